// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
package org.bukkit;

public enum Sound {
    ENTITY_ENDERMAN_TELEPORT
}
