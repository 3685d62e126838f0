// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
// A flat world: the highest block of every column stands at GROUND.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    public static final int GROUND = 64;

    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final Environment environment;

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() { return name; }
    public Environment getEnvironment() { return environment; }

    public Location getSpawnLocation() {
        return new Location(this, 0, GROUND, 0);
    }

    /**
     * Ignores x and z, unlike Bukkit's per-column top.
     */
    public Block getHighestBlockAt(int x, int z) {
        return new Block(GROUND);
    }
}
