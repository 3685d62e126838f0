// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    public static CommandSender getConsoleSender() {
        return Server.running.console;
    }
}
