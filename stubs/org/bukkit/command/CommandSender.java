// Stand-in for Bukkit's command sender; by default the console, which has every permission.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    /**
     * Always true here; Bukkit checks the sender's permissions.
     */
    default boolean hasPermission(String permission) {
        return true;
    }
}
