// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final boolean playedBefore;
	private final List<String> permissions;
	/** Own inventory until another is opened. */
	public Inventory open = new Inventory(36, "Inventory");

	public Player(String name, boolean playedBefore, List<String> permissions) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.permissions = permissions;
	}
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean hasPlayedBefore() { return playedBefore; }
	/**
	 * Only the listed strings count, whereas Bukkit also applies permission defaults and operator
	 * status.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void openInventory(Inventory inventory) { sendMessage("opens " + (open = inventory)); }
}
