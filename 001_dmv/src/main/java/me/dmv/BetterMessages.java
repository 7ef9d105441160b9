/*
 * Replaces the server's join and quit broadcasts with templates read from the plugin config,
 * swapping "%player" for the player's name and turning '&' color codes into chat colors. On
 * enable, the plugin registers itself as its own event listener and writes the bundled default
 * config.
 */
package me.dmv;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterMessages extends JavaPlugin implements Listener {

    public void onEnable() {
        System.out.println("Thanks For Using BetterMessages!");
        getServer().getPluginManager().registerEvents(this, this);
        getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();
    }

    public void onDisable() {}

    @EventHandler
    public void OnJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        String joinmsg = getConfig().getString("JoinMessage");
        joinmsg = joinmsg.replace("%player", p.getName());
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinmsg));

        // A first-time player gets FirstJoinMessage, which overwrites the normal one. A first-time
        // player with the donator permission then gets DonatorJoinMessage, so returning donators
        // see only JoinMessage.
        if (!p.hasPlayedBefore()){
            String firstjoin = getConfig().getString("FirstJoinMessage");
            firstjoin = firstjoin.replace("%player", p.getName());
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', firstjoin));
            if(p.hasPermission("bettermessages.join.donator")) {
                String djoin = getConfig().getString("DonatorJoinMessage");
                // replaceAll reads "%player" as a regular expression, which matches only that
                // literal text.
                djoin = djoin.replaceAll("%player", p.getName());
                e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', djoin));
            }
        }
    }
    @EventHandler
    public void onLeave(PlayerQuitEvent e){


        Player player = e.getPlayer();
        String LeaveMSG =getConfig().getString("PlayerLeaveMessage");
        LeaveMSG = LeaveMSG.replace("%player", player.getName());


        // Quit messages use the same name substitution and color translation as join messages.
        e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', LeaveMSG));

    }


}
