/*
 * Exercises a RandomTeleport build without a config file by typing lines to a fresh Server and
 * checking what Steve and the console receive. Teleports are allowed in the overworlds named
 * "world" and "resource". The four messages a teleport produces, now including an enderman sound,
 * are compared as a set, so their order is not fixed. Cooldowns are skipped by editing the
 * plug-in's public cooldowns map.
 */
package com.Synomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server loads this module's plugin.yml and classes, and lines are typed to it. */
class MainTest {
    /**
     * The nether and the end both get this message, unlike an overworld with another name.
     */
    static final String OVERWORLD_ONLY = "§9§lRandomTeleport > §5You could teleport only on the OverWorld";

    @TempDir
    File folder;
    Server server;
    Main main;
    Player player;

    @BeforeEach
    void enable() throws Exception {
        server = new Server(folder);
        server.load(new File("target/classes"));
        main = (Main) server.plugin;
        player = server.player;
    }

    /** What the player receives for the typed line. */
    List<String> type(String line) {
        int before = player.received.size();
        server.type(line);
        return List.copyOf(player.received.subList(before, player.received.size()));
    }

    /**
     * The size check, together with the set comparison, rejects both extra messages and duplicates
     * that the set alone would hide.
     */
    void assertRtpTeleports() {
        Location from = player.getLocation();
        List<String> got = type("/rtp");
        Location to = player.getLocation();
        assertTrue(Math.abs(to.getX() - from.getX()) <= 5000 && Math.abs(to.getZ() - from.getZ()) <= 5000, to::toString);
        assertEquals(World.GROUND + 1, to.getY());
        assertEquals(4, got.size());
        assertEquals(Set.of("teleport " + to, "effect BLINDNESS 100 5", "sound ENTITY_ENDERMAN_TELEPORT 20.0 20.0",
                "§9§lRandomTeleport > §dYou have teleported to a random location out of spawn"), Set.copyOf(got));
    }

    @Test
    void enableAndDisableLog() {
        // Enabling logs exactly these two console lines, with no config message.
        assertEquals(List.of("§aRtp is enabled", "§cV0.20 BETA"), server.console.received);
        server.type("stop");
        assertEquals("§eRtp is disabled", server.console.received.get(2));
    }

    @Test
    void rtpTeleportsInWorldAndResource() {
        assertRtpTeleports();
        // Without this removal, the second teleport in "resource" would fall inside the first
        // one's cooldown.
        main.cooldowns.remove("Steve");
        type("world resource NORMAL");
        assertRtpTeleports();
    }

    @Test
    void rtpWithinCooldownIsRefusedWithSecondsLeft() {
        type("/rtp");
        Location at = player.getLocation();
        assertTrue(type("/rtp").get(0).matches("§9§lRandomTeleport > §5 You Still on cooldown §d(9|10) Seconds"));
        assertEquals(at, player.getLocation());
        main.cooldowns.put("Steve", System.currentTimeMillis() - 10_000);
        assertRtpTeleports();
    }

    @Test
    void rtpElsewhereOrFromConsoleIsRefused() {
        type("world other NORMAL");
        // An overworld not named "world" or "resource" is refused with its own message.
        assertEquals(List.of("§9§lRandomTeleport > §dYou could teleport only on Main World and resource world"), type("/rtp"));
        main.cooldowns.put("Steve", 0L);
        type("world world_nether NETHER");
        assertEquals(List.of(OVERWORLD_ONLY), type("/rtp"));
        main.cooldowns.put("Steve", 0L);
        type("world world_the_end THE_END");
        assertEquals(List.of(OVERWORLD_ONLY), type("/rtp"));
        server.type("rtp");
        // The console's attempt adds nothing beyond the two enable lines.
        assertEquals(2, server.console.received.size());
    }
}
