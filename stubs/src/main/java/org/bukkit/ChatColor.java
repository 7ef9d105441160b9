// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GRAY('7');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }

	/**
	 * Unlike Bukkit, this does not lowercase the code letter that follows.
	 */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
