// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
    /**
     * Bukkit keeps the player in PlayerEvent, not Event.
     */
    private final Player player;
    protected Event(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
