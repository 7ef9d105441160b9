// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	/**
	 * Bukkit's Inventory is an interface, while this class is built directly.
	 */
	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public String getTitle() { return title; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public String toString() {
		String text = title + ", " + items.length + " slots";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text += "\n" + slot + ": " + items[slot].getType() + " " + items[slot].getItemMeta().getDisplayName();
			}
		}
		return text;
	}
}
