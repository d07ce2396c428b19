// Stand-in for Bukkit's kick event; the host kicks the player unless it is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent {
    private final Player player;
    private final String reason;
    public boolean cancelled;

    public PlayerKickEvent(Player player, String reason) {
        this.player = player;
        this.reason = reason;
    }

    public Player getPlayer() {
        return player;
    }

    public String getReason() {
        return reason;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
