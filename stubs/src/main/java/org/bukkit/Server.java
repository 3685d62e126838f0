// Stand-in for the Bukkit Server API and for the Minecraft server that hosts one plug-in, written for this
// project. Started with a plug-in jar (or a folder of its classes), it reads the plug-in's plugin.yml, loads
// its main class, registers its commands, enables it and puts one player in the flat world "world". Then
// each line typed on standard input is one of:
//   /<command> [args]                      typed by the player
//   world <name> <NORMAL|NETHER|THE_END>   moves the player to that world's spawn
//   perm <node>                            gives the player a permission
//   stop                                   disables the plug-in and exits, as the end of input does
//   anything else                          a command typed on the console, which has every permission
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface the game server implements, this class also loads
 * and runs the plug-in.
 */
public class Server {
    /** The server whose plug-in is being built or runs. */
    public static Server running;

    public final Console console = new Console();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final File folder;
    public File dataFolder;
    public URLClassLoader loader;
    public JavaPlugin plugin;
    public Player player;

    public Server(File folder) {
        this.folder = folder;
        running = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.type(line);
        }
        server.type("stop");
    }

    public void load(File jar) throws Exception {
        loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), plugin));
        }
        plugin.onEnable();
        player = new Player("Steve", new World("world", World.Environment.NORMAL).getSpawnLocation());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "":
                return;
            case "world":
                player.teleport(new World(words[1], World.Environment.valueOf(words[2])).getSpawnLocation());
                return;
            case "perm":
                player.permissions.add(words[1]);
                return;
            case "stop":
                plugin.onDisable();
                return;
        }
        CommandSender sender = words[0].startsWith("/") ? player : console;
        String label = words[0].substring(sender == player ? 1 : 0);
        PluginCommand command = getPluginCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        try {
            // The executor's result is ignored; Bukkit sends the command's usage message when
            // onCommand returns false.
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while running " + label + ": " + e);
        }
    }

    /** The server's console: it has every permission, and what it receives is printed and kept. */
    public static class Console implements CommandSender {
        public final List<String> received = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            received.add(message);
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String node) { return true; }

        @Override
        public String getName() { return "CONSOLE"; }
    }
}
