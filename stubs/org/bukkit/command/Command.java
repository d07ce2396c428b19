// Stand-in for a Bukkit command as plugin.yml declares it.
package org.bukkit.command;

public record Command(String getName) {
}
