/*
 * Stops vanished players from setting off blocks by physical contact, such as pressure plates or
 * farmland, by cancelling those interact events. Registering happens in the constructor.
 */
package net.almerex.simplevanish.listeners;

import net.almerex.simplevanish.SimpleVanish;
import net.almerex.simplevanish.files.Database;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {
    private final Database database = SimpleVanish.getDatabase();
    public PlayerInteract(SimpleVanish simpleVanish) {
        simpleVanish.getServer().getPluginManager().registerEvents(this, simpleVanish);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!database.isVanished(event.getPlayer())) {
            return;
        }
        // Only PHYSICAL actions, which come from touching a block rather than clicking it, are
        // cancelled; normal clicks go through.
        if (!event.getAction().equals(Action.PHYSICAL)) {
            return;
        }
        if (event.getClickedBlock() == null) {
            return;
        }
        event.setCancelled(true);
    }
}
