/*
 * Keeps kicked players connected by cancelling the kick and asking a BungeeCord proxy to move them
 * to a server picked at random from the config list KickToServer.random. It then shows them the
 * lines in Messages.KickReason. onEnable must register the outgoing "BungeeCord" channel before
 * sendToServer can deliver its payload. An in-game admin command shows help or reloads the config.
 */
package com.dorderia.moveto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class KickMoveToServer extends JavaPlugin implements Listener {
	
    @Override
    public void onEnable() {
        getLogger().info("KickMoveToServer By ExampleAuthor");
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(this, this);
        // Without this registration, Bukkit rejects sendPluginMessage on this channel, so no
        // player could be moved.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        // Fills in missing keys from the default config and writes the result to the plugin's
        // config file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {
    }

    // Asks BungeeCord to connect the player to the given server
    public void sendToServer(Player player, String targetServer) {
        // The payload is two writeUTF strings, each with a two-byte length prefix: "Connect" and
        // then the target name. For example, "lobby" becomes length 5 followed by its 5 bytes.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream stream = new DataOutputStream(buffer);
        try {
            stream.writeUTF("Connect");
            stream.writeUTF(targetServer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The message travels over this player's own connection, which is how the proxy knows
        // which player to move.
        player.sendPluginMessage(this, "BungeeCord", buffer.toByteArray()); 
    }
    
    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        // The index is drawn from 0 to size-1, so a list of 3 names yields 0, 1 or 2. An empty or
        // missing list makes nextInt(0) throw IllegalArgumentException, and none of the steps
        // below run.
        String server = getConfig().getStringList("KickToServer.random").get(new Random().nextInt(getConfig().getStringList("KickToServer.random").size()));
            // Cancelling keeps the player on this server so the proxy can transfer them instead.
            event.setCancelled(true);
        sendToServer(event.getPlayer(), server);
        // Each configured line gets %player% and %reason% replaced, and then its &-codes turned
        // into colours.
        for(String msg: getConfig().getStringList("Messages.KickReason")) {
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', msg
              		.replace("%player%", event.getPlayer().getName())
              		.replace("%reason%", event.getReason())));
        }
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {       
      
        // Checked before the cast below, so the console gets a message rather than a
        // ClassCastException.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e[KickMoveToServer] &ctype in game."));
            return true;
        }
        Player p = (Player) sender;
        
        if (cmd.getName().equalsIgnoreCase("kickmovetoserver")) {
          
          if (sender.hasPermission("kickmovetoserver.admin")) {
          
            if (args.length == 0) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&l KickMoveToServer &fhelp menu"));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + " Hello! &b" + p.getDisplayName()));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a /kmts help &7all commands"));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + " Version: &b" + this.getDescription().getVersion()));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + " By &7ExampleAuthor"));
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&m        &c&m             &d&m        "));
              return true;
            }
            
            if (args[0].equalsIgnoreCase("help")) {
              
              // Always true here, since the outer check already passed.
              if (sender.hasPermission("kickmovetoserver.admin")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&l KickMoveToServer &fmenu 1/1"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a /kmts reload &7- reload plugin!"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + " Version: &b" + this.getDescription().getVersion()));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + " By &7ExampleAuthor"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&m        &c&m             &d&m        "));
                return true;
              }
            } else if (args[0].equalsIgnoreCase("reload")) {
              if (sender.hasPermission("kickmovetoserver.admin")) {
                // The config is read from disk, written back with saveConfig, and read again.
                reloadConfig();
                saveConfig();
                reloadConfig();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aReloaded config!"));
                return true;
              }
              
            }
          } else {
            // After this message, the method falls through to return false.
            p.sendMessage(ChatColor.RED + "You don't have permission!");
          }
        }
        // Returning false makes Bukkit also show the command's usage text, after an unknown
        // subcommand or a refusal.
        return false;
      }
    
}
