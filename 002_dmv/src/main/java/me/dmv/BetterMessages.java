package me.dmv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterMessages extends JavaPlugin implements Listener{

	
	public void onEnable() {
		System.out.println("Thanks For Using BetterMessages");
		// Without this registration the join, quit and click handlers never run.
		getServer().getPluginManager().registerEvents(this, this);
		// Any keys missing from config.yml fall back to the bundled defaults, and the default file
		// is written only when none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
	
		
	}
	
	public void onDisable() {
		
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders have no player; only the bminfo GUI needs one
		Player p = sender instanceof Player ? (Player)sender : null;
			if(cmd.getName().equalsIgnoreCase("bminfo")){
				if(sender instanceof Player) {
					if(p.hasPermission("bettermessages.info")) {
					
						//Opens main GUI of BetterMessages
						Inventory inv = Bukkit.createInventory(null, 36, ChatColor.AQUA + "BetterMessages");
						
						//Creates a new Item Stack
						//Joins Message Item
						ItemStack joinstack = new ItemStack(Material.GRASS);
						//Gets meta data of Item
						ItemMeta joinmeta = joinstack.getItemMeta();
						//String variable of E.G : join1
						String join1 = getConfig().getString("JoinMessage");
						//Replace %player with there in game name
						join1 = join1.replace("%player", p.getDisplayName());
						//Sets item name to join message
						joinmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', join1));
						//Sets Meta data to Item stack
						joinstack.setItemMeta(joinmeta);
						//Sets it to slot 0
						inv.setItem(0, joinstack);
						
						
						//First Join Item
						ItemStack fjoinstack = new ItemStack(Material.DIAMOND_ORE);
						//Gets meta data of Item
						ItemMeta fjoinmeta = fjoinstack.getItemMeta();
						//String variable of E.G : fjoin1
						String fjoin1 = getConfig().getString("FirstJoinMessage");
						//Replace %player with there in game name
						fjoin1 = fjoin1.replace("%player", p.getDisplayName());
						//Sets item name to first join message
						fjoinmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', fjoin1));
						//Sets Meta data to Item stack
						fjoinstack.setItemMeta(fjoinmeta);
						//Sets it to slot 1
						inv.setItem(1, fjoinstack);
						
						
						//Leave Message Item
						ItemStack leavestack = new ItemStack(Material.DIAMOND);
						//Gets meta data of Item
						ItemMeta leavemeta = leavestack.getItemMeta();
						//String variable of E.G : leave1
						String leave1 = getConfig().getString("LeaveMessage");
						//Replace %player with there in game name
						leave1 = leave1.replace("%player", p.getDisplayName());
						//Sets item name to leave message
						leavemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', leave1));
						//Sets Meta data to Item stack
						leavestack.setItemMeta(leavemeta);
						//Sets it to slot 2
						inv.setItem(2, leavestack);
						
						p.openInventory(inv);
						
					}
				}	
				// Returns true even for console or players without bettermessages.info, so Bukkit
				// shows no usage text; they just get no response.
				return true;
				
			}if(cmd.getName().equalsIgnoreCase("BetterMessages")){
				sender.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=-=" +ChatColor.AQUA + "BetterMessages" + ChatColor.GRAY + "=-=-=-=-=-=-=-=-");
				sender.sendMessage("Made By ExampleDev");
				sender.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=-=" +ChatColor.AQUA + "BetterMessages" + ChatColor.GRAY + "=-=-=-=-=-=-=-=-");
				return true;
		}
				
		// Returning false makes Bukkit print the command's usage message.
		return false;
		
	}

	
	//Join Message
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// JoinMessage must exist in the config, because replace is called on the value directly.
		String join = getConfig().getString("JoinMessage");
		// The name is inserted before '&' codes are translated, so '&' codes inside a display name
		// are coloured too.
		join = join.replace("%player", p.getDisplayName());
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', join));
		
		
		// Runs after the normal join message is set, so on a player's first join the
		// FirstJoinMessage replaces it and only one message is shown.
		if(!p.hasPlayedBefore()) {
			String fjoin = getConfig().getString("FirstJoinMessage");
			fjoin = fjoin.replace("%player", p.getDisplayName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', fjoin));
			}
		}
	
	//Leave Message
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		String leave = getConfig().getString("LeaveMessage");
		leave = leave.replace("%player", p.getDisplayName());
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leave));
	}
	 
	
		
		//Cancels GUI Clicks
		@EventHandler
		public void onClick(InventoryClickEvent e) {
			// Matches on the exact title passed to createInventory in bminfo; any inventory with
			// this title has its clicks cancelled, so the GUI items cannot be taken.
			if(e.getInventory().getTitle().equals(ChatColor.AQUA + "BetterMessages")) {
				e.setCancelled(true);
			}
		}
		
			
	}
