// Stand-in for Bukkit's plugin channels; this host sends on any channel.
package org.bukkit.plugin.messaging;

public class Messenger {
    /**
     * Registers nothing; Bukkit records the channel for the plugin.
     */
    public void registerOutgoingPluginChannel(Object plugin, String channel) {
    }
}
