// Stand-in for Bukkit's view of plugin.yml.
package org.bukkit.plugin;

public record PluginDescriptionFile(String getVersion) {
}
