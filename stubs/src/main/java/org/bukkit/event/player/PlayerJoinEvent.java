// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
    /**
     * Fixed uncolored default, whereas Bukkit takes the message as a constructor argument.
     */
    private String joinMessage = getPlayer().getName() + " joined the game";
    public PlayerJoinEvent(Player player) { super(player); }
    public String getJoinMessage() { return joinMessage; }
    public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
}
