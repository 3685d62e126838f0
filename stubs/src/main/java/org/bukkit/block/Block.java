// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
package org.bukkit.block;

public class Block {
    private final int y;

    public Block(int y) {
        this.y = y;
    }

    public int getY() { return y; }
}
