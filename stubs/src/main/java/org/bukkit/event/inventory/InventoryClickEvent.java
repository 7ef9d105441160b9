// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Inventory inventory;
	public boolean cancelled;

	/**
	 * Unlike Bukkit, no clicked slot or clicking player is recorded.
	 */
	public InventoryClickEvent(Inventory inventory) { this.inventory = inventory; }
	public Inventory getInventory() { return inventory; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
