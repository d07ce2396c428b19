// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static PluginManager pluginManager;

    /**
     * Null until a Server is built, unlike Bukkit, which throws.
     */
    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
