/*
 * When a vanished player logs out, removes them from the in-memory list and hides the quit
 * message.
 */
package net.almerex.simplevanish.listeners;

import net.almerex.simplevanish.SimpleVanish;
import net.almerex.simplevanish.files.Database;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
    private final Database database = SimpleVanish.getDatabase();
    public PlayerQuit(SimpleVanish simpleVanish) {
        simpleVanish.getServer().getPluginManager().registerEvents(this, simpleVanish);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (!database.isVanished(event.getPlayer())) {
            return;
        }
        // The file entry stays, so isVanished still reports true for the offline player and vanish
        // persists.
        database.getVanished().remove(event.getPlayer());
        event.setQuitMessage(null);
    }
}
