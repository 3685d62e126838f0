/*
 * Exercises the RandomTeleport plug-in by typing lines to a fresh Server, as the player with a
 * leading slash or as the console without one, and checking what each receives. Each test starts
 * over: the Server is built over an empty temp folder, then load reads plugin.yml from
 * target/classes, enables the plug-in and places Steve at the spawn of the flat "world". Tests
 * read and reset the plug-in's public cooldowns map to get past cooldowns. They also edit or
 * delete the config file in the data folder so that btReload has a changed file to read.
 */
package com.Synomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server loads this module's plugin.yml and classes, and lines are typed to it. */
class MainTest {
    @TempDir
    File folder;
    Server server;
    Main main;
    Player player;

    @BeforeEach
    void enable() throws Exception {
        // The constructor sets Server.running, which JavaPlugin reads in a field initializer, so
        // it must run before load creates the plug-in.
        server = new Server(folder);
        server.load(new File("target/classes"));
        main = (Main) server.plugin;
        player = server.player;
    }

    /** What the player receives for the typed line. */
    List<String> type(String line) {
        // Only the entries added after this size belong to the typed line; copyOf keeps later
        // messages out of the returned list.
        int before = player.received.size();
        server.type(line);
        return List.copyOf(player.received.subList(before, player.received.size()));
    }

    Path config() {
        // The folder name comes from the name in plugin.yml, through Server.dataFolder.
        return folder.toPath().resolve("plugins/RandomTeleport/config.yml");
    }

    void assertRtpTeleports(double radius) {
        Location from = player.getLocation();
        List<String> got = type("/rtp");
        Location to = player.getLocation();
        // The radius is checked on each axis: from spawn (0, 64, 0) with radius 5000, X and Z must
        // each lie in [-5000, 5000].
        assertTrue(Math.abs(to.getX() - from.getX()) <= radius && Math.abs(to.getZ() - from.getZ()) <= radius, to::toString);
        // Every column's highest block is at GROUND (64), so landing one above it gives Y 65.
        assertEquals(World.GROUND + 1, to.getY());
        assertEquals(List.of("teleport " + to, "effect BLINDNESS 100 5",
                "§9§lRandomTeleport > §dYou have teleported to a random location out of spawn"), got);
    }

    @Test
    void enableRegistersReloadAndWritesDefaultConfig() throws Exception {
        assertEquals(List.of("§aRtp v0.1.5 Alpha is enabled", "§aConfig File is loaded !"), server.console.received);
        assertInstanceOf(CommandExcute.class, server.getPluginCommand("btReload").getExecutor());
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));
        // "stop" calls onDisable, which adds a third console line after the two enable lines.
        server.type("stop");
        assertEquals("§eRtp is disabled", server.console.received.get(2));
    }

    @Test
    void rtpTeleportsWithinRadiusOntoHighestBlock() {
        assertRtpTeleports(5000);
    }

    @Test
    void rtpWithinCooldownIsRefusedWithSecondsLeft() {
        type("/rtp");
        Location at = player.getLocation();
        // The default cooldown is 10 seconds; 9 is also accepted because time passes between the
        // two commands.
        assertTrue(type("/rtp").get(0).matches("§9§lRandomTeleport > §5 You Still on cooldown §d(9|10) Seconds"));
        assertEquals(at, player.getLocation());
        // A stored time 10,000 ms in the past puts Steve just past the 10-second cooldown.
        main.cooldowns.put("Steve", System.currentTimeMillis() - 10_000);
        assertRtpTeleports(5000);
    }

    @Test
    void rtpOutsideConfiguredOverworldOrFromConsoleIsRefused() {
        type("world world_nether NETHER");
        assertEquals(List.of("§cHi, You can't access those worlds yet"), type("/rtp"));
        // Putting 0L, like removing the entry, makes the next /rtp pass the cooldown, so it
        // reaches the world checks.
        main.cooldowns.put("Steve", 0L);
        type("world other NORMAL");
        assertEquals(List.of("§cHi, You can't teleport on the world that you are in right now",
                "§ccontact admins to fix this :)"), type("/rtp"));
        // With RandomTeleport.Admin, the messages for the end and for an unlisted world differ
        // from those the plain player got.
        type("perm RandomTeleport.Admin");
        main.cooldowns.put("Steve", 0L);
        type("world world_the_end THE_END");
        assertEquals(List.of("§cHi, End and the Nether are not supported yet"), type("/rtp"));
        main.cooldowns.remove("Steve");
        type("world other NORMAL");
        assertEquals(List.of("§cHi, the world that you are in right now , is not supported in the config file",
                "§cplease change the name of the world in the ConfigFile"), type("/rtp"));
        server.type("rtp");
        // The console's /rtp attempt adds nothing to its two enable lines.
        assertEquals(2, server.console.received.size());
    }

    @Test
    void btReloadReadsEditedConfigAndRewritesDeletedFile() throws Exception {
        assertEquals(List.of("§9§lBetterTeleport > §aYou don't have permission for this !"), type("/btReload"));
        type("perm RandomTeleport.reloadConfig");
        // Radius 10, cooldown 100 and "other" as the allowed world must all come from this file
        // once btReload has run.
        Files.writeString(config(), "radius: 10\nCooldown: 100\nWorlds: other\n");
        String report = "§9§lConfigReport > §a";
        assertEquals(List.of(report + "Config.yml is reloading !", report + "10% done", report + "90% done",
                report + "Config.yml has been reloaded"), type("/btReload"));
        type("world other NORMAL");
        assertRtpTeleports(10);
        assertTrue(type("/rtp").get(0).matches(".* §d(99|100) Seconds"));

        Files.delete(config());
        server.type("btReload");
        // Reloading from the console after deleting the file sends the console nothing and does
        // not recreate the file.
        assertEquals(2, server.console.received.size());
        assertFalse(Files.exists(config()));
        type("/btReload");
        assertTrue(Files.exists(config()));
    }
}
