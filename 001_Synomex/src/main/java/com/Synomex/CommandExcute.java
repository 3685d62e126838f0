/*
 * Handles the btReload command for players who hold the reload permission: it sends progress
 * messages and then asks the plugin to re-read radius and cooldown from its config. Non-players
 * get no message and false.
 */
package com.Synomex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExcute implements CommandExecutor {
    /**
     * Kept only so onCommand can call reloadSettings on the owning plugin.
     */
    Main plugin;

    public CommandExcute(Main plugin) {
         this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player){
            if (command.getName().equalsIgnoreCase("btReload") && sender.hasPermission("RandomTeleport.reloadConfig")) {
                sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "ConfigReport > " + ChatColor.GREEN + "Config.yml is reloading !");
                sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "ConfigReport > " + ChatColor.GREEN + "10% done");
                sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "ConfigReport > " + ChatColor.GREEN + "90% done");
                sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "ConfigReport > " + ChatColor.GREEN + "Config.yml has been reloaded");
                // All four messages, including the "reloaded" one, are sent before this call runs.
                plugin.reloadSettings();
                return true;
            }


            else {
                // Also reached when the command name is not btReload, even if the permission is
                // held.
                sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "BetterTeleport > " + ChatColor.GREEN + "You don't have permission for this !");}
        }

        // Returns true only after a reload.
        return false;
    }


}
