package com.Synomex;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {
	double radius = 5000D;
	int cooldown = 10;
	public HashMap<String,Long> cooldowns = new HashMap<>();
	
	
 	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"Rtp is enabled");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED+"V0.20 BETA");
		}

	@Override 
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW+"Rtp is disabled");
	}

	@Override	public boolean onCommand(CommandSender sender,
			Command command, String label, String[] args) {
		
		//only players can be teleported
		if(!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;

		//if player not null
		if(sender != null) {
		if(cooldowns.containsKey(sender.getName())) {
			//check his time with hashmap
			long secondsLeft = ((cooldowns.get(sender.getName()) / 1000)
					+ cooldown) - (System.currentTimeMillis() /
							1000);
			//if still on cooldown send message
			if(secondsLeft > 0) {
				sender.sendMessage(ChatColor.BLUE+""+ChatColor.BOLD +"RandomTeleport > "+ChatColor.DARK_PURPLE +" You Still on cooldown "+ChatColor.LIGHT_PURPLE+secondsLeft+" Seconds");
			return false;
			}
		//if /rtp
		if(command.getName().equalsIgnoreCase("Rtp") && !player.getWorld().getEnvironment().equals(World.Environment.NETHER) && !player.getWorld().getEnvironment().equals(World.Environment.THE_END)
				&& player.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
		
			//create location
				Location target = new
						Location(player.getWorld(),	player.getWorld().getSpawnLocation().getX() + 1000d , 0, player.getWorld().getSpawnLocation().getZ() + 1000d);
				//set x,z to random number
					target.setX(player.getLocation().getX() + Math.random() * radius * 2d - radius);
						// Each axis gets an offset in [-radius, +radius) from the player's current
						// position, so with radius 5000 the target lies within a 10,000-block
						// square; the spawn-based values set above are overwritten.
						target.setZ(player.getLocation().getZ() + Math.random() * radius * 2d -radius);
							// Y is one above the highest block, so the player lands on top of it.
							target.setY(player.getWorld().getHighestBlockAt(target.getBlockX(), target.getBlockZ()).getY() + 1);
								//tp player
					player.teleport(target);
			//put him in map
			cooldowns.put(sender.getName(), System.currentTimeMillis());
				player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 5));
				
				// Volume and pitch of 20 exceed the usual 0 to 1 range; pitch is clamped by the
				// client.
				player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT , 20, 20);
				
				player.sendMessage(ChatColor.BLUE+""+ChatColor.BOLD +"RandomTeleport > "+ChatColor.LIGHT_PURPLE +"You have teleported to a random location out of spawn");
				
				// Compares the position after teleport with the target height; when the player
				// ends up higher, a jump effect is added.
				if(player.getLocation().getY() > (target.getY())) {
					player.addPotionEffect(PotionEffectType.JUMP.createEffect(200, 20));
				}
				return true;
				 }
			else if(player.getWorld().getEnvironment().equals(World.Environment.NETHER)|| player.getWorld().getEnvironment().equals(World.Environment.THE_END)) {
				sender.sendMessage(ChatColor.BLUE+""+ChatColor.BOLD +"RandomTeleport > "+ChatColor.DARK_PURPLE +"You could teleport only on the OverWorld");
				return false;
			}
		
			
		//if hashmap not contains player
			} else if (!cooldowns.containsKey(sender.getName())) {
				// && binds tighter than ||, so a world named "resource" passes whatever the
				// command name is.
				if(command.getName().equalsIgnoreCase("Rtp") && player.getWorld().getName().equalsIgnoreCase("World") || (player.getWorld().getName().equalsIgnoreCase("resource")) ) {
					
					Location target = new
							Location(player.getWorld(),	player.getWorld().getSpawnLocation().getX() + 1000D , 0, player.getWorld().getSpawnLocation().getZ() + 1000d);
					target.setX(player.getLocation().getX() + Math.random() * radius * 2D - radius);
							target.setZ(player.getLocation().getZ() +Math.random() * radius * 2D - radius);
					target.setY(player.getWorld().getHighestBlockAt(target.getBlockX(), target.getBlockZ()).getY() + 1);
						player.teleport(target);
				//and put him to hashmap
				cooldowns.put(sender.getName(), System.currentTimeMillis());
					player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT , 20, 20);
							player.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(100, 5));
						
						player.sendMessage(ChatColor.BLUE+""+ChatColor.BOLD +"RandomTeleport > "+ChatColor.LIGHT_PURPLE +"You have teleported to a random location out of spawn");
						if(player.getLocation().getY() > (target.getY())) {
								player.addPotionEffect(PotionEffectType.JUMP.createEffect(200, 20));			
							}
						return true;
						
				}else if(!player.getWorld().getName().equalsIgnoreCase("World") || (!player.getWorld().getName().equalsIgnoreCase("resource"))){
					sender.sendMessage(ChatColor.BLUE+""+ChatColor.BOLD +"RandomTeleport > "+ChatColor.LIGHT_PURPLE +"You could teleport only on Main World and resource world");
					return false;
				
			}
		}
		
		}
		// Reached when the command is not /rtp; JavaPlugin's default onCommand returns false, so
		// the server may also print the command's usage message.
		return super.onCommand(sender, command, label, args);
	}
}
