// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), BOLD('l'), GREEN('a'), YELLOW('e'), RED('c'), DARK_PURPLE('5'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
