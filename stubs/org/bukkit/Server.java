// Stand-in for a Bukkit server: enables the plugin that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

/**
 * Unlike Bukkit, where Server is an interface, this class itself loads plugin.yml and enables the
 * plugin.
 */
public class Server {
    public final JavaPlugin plugin;

    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.pluginManager = new PluginManager();
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
        plugin.init(this, new PluginDescriptionFile(yml.getString("version")), new File(folder, yml.getString("name")));
        plugin.onEnable();
    }

    public Messenger getMessenger() {
        return new Messenger();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        new Server(new File(args[0]));
    }
}
