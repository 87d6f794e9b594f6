/*
 * Handles joins: vanished players are hidden from every newcomer, and a newcomer who is vanished
 * is vanished again and joins without a message.
 */
package net.almerex.simplevanish.listeners;

import net.almerex.simplevanish.SimpleVanish;
import net.almerex.simplevanish.files.Database;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    /**
     * Read when the listener is built, so SimpleVanish must create the Database first.
     */
    private final Database database = SimpleVanish.getDatabase();
    public PlayerJoin(SimpleVanish simpleVanish) {
        simpleVanish.getServer().getPluginManager().registerEvents(this, simpleVanish);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) {
        database.hideVanished(event.getPlayer());
        if (!database.isVanished(event.getPlayer())) {
            return;
        }
        // Vanishing after the hiding above lets vanished players see each other.
        database.setVanish(event.getPlayer(), true);
        // A null join message means none is broadcast.
        event.setJoinMessage(null);
    }
}
