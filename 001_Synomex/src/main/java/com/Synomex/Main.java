package com.Synomex;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {
    /**
     * Both values are read when the plugin object is built, before onEnable and
     * saveDefaultConfig, and again by reloadSettings.
     */
    double radius = getConfig().getDouble("radius");
    int cooldown = getConfig().getInt("Cooldown");

    // cooldown based on a hashmap: player name -> time of the last teleport in millis
    public HashMap<String, Long> cooldowns = new HashMap<>();

    @Override
    public void onEnable() {
        // logger info
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Rtp v0.1.5 Alpha is enabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Config File is loaded !");


        // Throws if "btReload" is not declared in plugin.yml. Enable then stops before the default
        // config is written.
        Objects.requireNonNull(getServer().getPluginCommand("btReload")).setExecutor(new CommandExcute(this));

        // create the default config file if there's none
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        // log info when the plugins disable
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "Rtp is disabled");
    }

    /**
     * Every command routed to the plugin itself comes here. Only players are handled. The cooldown
     * timestamp is stored when the teleport is made.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;


        if (sender != null){
            // if the player is in the hashmap list
            if (cooldowns.containsKey(sender.getName())){
                // getting the difference of the time and is that now based on the config cooldown
                long secondsLeft = ((cooldowns.get(sender.getName()) / 1000) + cooldown) - (System.currentTimeMillis() / 1000);

                // checking if the time is bigger than 0 ( easy soo ok )
                if (secondsLeft>0){
                    sender.sendMessage(ChatColor.BLUE  + "" + ChatColor.BOLD + "RandomTeleport > " + ChatColor.DARK_PURPLE + " You Still on cooldown " + ChatColor.LIGHT_PURPLE + secondsLeft + " Seconds");
                    return false;
                }
                if (command.getName().equalsIgnoreCase("rtp")) {

                    // The Nether and the End are rejected before the world name is checked.
                    if (player.getWorld().getEnvironment()==World.Environment.NETHER || player.getWorld().getEnvironment() == World.Environment.THE_END) {

                        if (player.getWorld().getEnvironment() == World.Environment.NETHER || player.getWorld().getEnvironment() == World.Environment.THE_END) {
                            if (player.hasPermission("RandomTeleport.Admin")) {
                                player.sendMessage(ChatColor.RED + "Hi, End and the Nether are not supported yet");
                            } else {
                                player.sendMessage(ChatColor.RED + "Hi, You can't access those worlds yet");
                            }
                        }


                    }
                    // checking for the world name if the player is in a overworld so he can teleport there
                    else if (player.getWorld().getName().equalsIgnoreCase(getConfig().getString("Worlds"))) {

                        // The spawn+1000 X and Z given here are overwritten just below. Only the
                        // world and the Y of 0 matter until Y is set.
                        Location target = new Location(player.getWorld(),player.getWorld().getSpawnLocation().getX() + 1000,0,player.getWorld().getSpawnLocation().getZ()+1000);
                        // position for axes: X Z Y
                        target.setX(player.getLocation().getX() + Math.random() * (radius*2) - radius);
                        // The offset is uniform in [-radius, radius) around the player's current
                        // position, not around spawn. For example, with radius 500 and random
                        // 0.25, the offset is 0.25*1000-500 = -250.
                        target.setZ(player.getLocation().getZ() + Math.random() * (radius*2) - radius);
                        // Y is one above the highest block of the column at the chosen block X/Z.
                        target.setY(player.getWorld().getHighestBlockAt(target.getBlockX(),target.getBlockZ()).getY() + 1);

                        player.teleport(target);
                        // the cooldown restarts only when the player is teleported
                        cooldowns.put(sender.getName(),System.currentTimeMillis());

                        // 100 ticks is about 5 seconds at 20 ticks per second, with amplifier 5.
                        player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100,5));
                        player.sendMessage(ChatColor.BLUE  + "" + ChatColor.BOLD + "RandomTeleport > " + ChatColor.LIGHT_PURPLE + "You have teleported to a random location out of spawn");

                        // if the player is higher than the target y, give him a jump potion

                        if (player.getLocation().getY() > target.getY()){
                            // 200 ticks is about 10 seconds, with amplifier 20.
                            player.addPotionEffect(PotionEffectType.JUMP.createEffect(200, 20));}
                        return true;
                    }

                    // if the worldName is not supported :) [ admins and user messages ]

                    else if (!player.getWorld().getName().equalsIgnoreCase(getConfig().getString("Worlds"))) {
                        // The world name comparison ignores case. If "Worlds" is absent from the
                        // config, the comparison is false and every overworld ends up here.
                        if (player.hasPermission("RandomTeleport.Admin")) {
                            player.sendMessage(ChatColor.RED + "Hi, the world that you are in right now , is not supported in the config file");
                            player.sendMessage(ChatColor.RED + "please change the name of the world in the ConfigFile");
                        } else {
                            player.sendMessage(ChatColor.RED + "Hi, You can't teleport on the world that you are in right now");
                            player.sendMessage(ChatColor.RED + "contact admins to fix this :)");
                        }

                    }

                }


           }
             else if (!cooldowns.containsKey(sender.getName())){
                 // This branch is the first use by this name, so no cooldown check applies. The
                 // rest mirrors the branch above.
                 if (command.getName().equalsIgnoreCase("rtp")) {

                     if (player.getWorld().getEnvironment()==World.Environment.NETHER || player.getWorld().getEnvironment() == World.Environment.THE_END) {

                         if (player.getWorld().getEnvironment() == World.Environment.NETHER || player.getWorld().getEnvironment() == World.Environment.THE_END) {
                             if (player.hasPermission("RandomTeleport.Admin")) {
                                 player.sendMessage(ChatColor.RED + "Hi, End and the Nether are not supported yet");
                             } else {
                                 player.sendMessage(ChatColor.RED + "Hi, You can't access those worlds yet");
                             }
                         }


                     }
                     // checking for the world name if the player is in a overworld so he can teleport there
                     else if (player.getWorld().getName().equalsIgnoreCase(getConfig().getString("Worlds"))) {

                         Location target = new Location(player.getWorld(),player.getWorld().getSpawnLocation().getX() + 1000,0,player.getWorld().getSpawnLocation().getZ()+1000);
                         // position for axes: X Z Y
                         target.setX(player.getLocation().getX() + Math.random() * (radius*2) - radius);
                         target.setZ(player.getLocation().getZ() + Math.random() * (radius*2) - radius);
                         target.setY(player.getWorld().getHighestBlockAt(target.getBlockX(),target.getBlockZ()).getY() + 1);

                         player.teleport(target);
                         // adding the player to the hashmap list
                         cooldowns.put(sender.getName(),System.currentTimeMillis());

                         player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100,5));
                         player.sendMessage(ChatColor.BLUE  + "" + ChatColor.BOLD + "RandomTeleport > " + ChatColor.LIGHT_PURPLE + "You have teleported to a random location out of spawn");

                         // if the player is higher than the target y, give him a jump potion

                         if (player.getLocation().getY() > target.getY()){
                             player.addPotionEffect(PotionEffectType.JUMP.createEffect(200, 20));}
                         return true;
                     }

                     // if the worldName is not supported :) [ admins and user messages ]

                     else if (!player.getWorld().getName().equalsIgnoreCase(getConfig().getString("Worlds"))) {
                         if (player.hasPermission("RandomTeleport.Admin")) {
                             player.sendMessage(ChatColor.RED + "Hi, the world that you are in right now , is not supported in the config file");
                             player.sendMessage(ChatColor.RED + "please change the name of the world in the ConfigFile");
                         } else {
                             player.sendMessage(ChatColor.RED + "Hi, You can't teleport on the world that you are in right now");
                             player.sendMessage(ChatColor.RED + "contact admins to fix this :)");
                         }

                     }

                 }
             }




        else {
               // These replies stop the command. In any other case, control falls through to the
               // super call.
               if (player.getWorld().getEnvironment().equals(World.Environment.NETHER) || player.getWorld().getEnvironment().equals(World.Environment.THE_END)) {
                   sender.sendMessage(ChatColor.BLUE  + "" + ChatColor.BOLD + "RandomTeleport > " + ChatColor.DARK_PURPLE + "You could teleport only on the OverWorld");return false;}
                else {
                 // Unlike the "Worlds" check above, this compares against the literal "world" and
                 // is case-sensitive.
                 if (!player.getWorld().getName().equals("world")){
                     sender.sendMessage(ChatColor.BLUE  + "" + ChatColor.BOLD + "RandomTeleport > " + ChatColor.LIGHT_PURPLE + "You could teleport only on Main World");return false;}
               }

        }

    }

        // JavaPlugin's default onCommand returns false.
        return super.onCommand(sender, command, label, args);
    }

    /**
     * The file is reread first. saveDefaultConfig then writes the bundled default only when no
     * config file exists, so an existing file is kept.
     */
    public void reloadSettings() {
        reloadConfig();
        radius = getConfig().getDouble("radius");
        cooldown = getConfig().getInt("Cooldown");
        saveDefaultConfig();

    }
}
