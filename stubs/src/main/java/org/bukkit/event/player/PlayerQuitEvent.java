// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
    /**
     * Fixed uncolored default, whereas Bukkit takes the message as a constructor argument.
     */
    private String quitMessage = getPlayer().getName() + " left the game";
    public PlayerQuitEvent(Player player) { super(player); }
    public String getQuitMessage() { return quitMessage; }
    public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}
