// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
// Ready before the plug-in's own field initializers run: its server, and through it the data folder
// plugins/<name>/ and the jar whose config.yml gives the defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
    private final Server server = Server.running;
    private FileConfiguration config;

    public Server getServer() { return server; }

    public void onEnable() {}

    public void onDisable() {}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Malformed YAML throws out of here; Bukkit logs it and keeps the jar's defaults.
     */
    public void reloadConfig() {
        File file = configFile();
        try {
            config = new FileConfiguration(read(file.exists() ? file.toURI().toURL() : null),
                    read(server.loader.findResource("config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        File file = configFile();
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = server.loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(server.dataFolder, "config.yml");
    }

    private static Map<?, ?> read(URL url) throws IOException {
        if (url == null) {
            return Map.of();
        }
        try (InputStream in = url.openStream()) {
            Map<?, ?> values = new Yaml().load(in);
            return values == null ? Map.of() : values;
        }
    }
}
