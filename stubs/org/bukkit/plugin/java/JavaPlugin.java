// Stand-in for Bukkit's plugin base class: its server, plugin.yml and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
        // The config loads at once here, where Bukkit waits until the first getConfig call.
        reloadConfig();
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            config.save(configFile);
        } catch (IOException ex) {
            // A failed save throws here, unlike Bukkit, which logs the error and carries on.
            throw new UncheckedIOException(ex);
        }
    }

    public void reloadConfig() {
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
