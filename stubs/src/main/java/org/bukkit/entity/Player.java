// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
// What the player receives (messages, teleports, potion effects, sounds) is printed and kept in received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    public final List<String> received = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) { receive(message); }

    /**
     * Only nodes added with perm count, unlike Bukkit, which also applies permission defaults.
     */
    @Override
    public boolean hasPermission(String node) { return permissions.contains(node); }

    @Override
    public String getName() { return name; }

    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }

    public void teleport(Location target) {
        location = target;
        receive("teleport " + target);
    }

    public void addPotionEffect(PotionEffect effect) { receive("effect " + effect); }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " " + volume + " " + pitch);
    }

    private void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
