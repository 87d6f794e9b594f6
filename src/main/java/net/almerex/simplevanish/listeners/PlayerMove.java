/*
 * Sends the enabled notice to the action bar again on every move event of a vanished player, so
 * the notice stays on screen while they move.
 */
package net.almerex.simplevanish.listeners;

import net.almerex.simplevanish.SimpleVanish;
import net.almerex.simplevanish.files.Database;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
    private final Database database = SimpleVanish.getDatabase();
    public PlayerMove(SimpleVanish simpleVanish) {
        simpleVanish.getServer().getPluginManager().registerEvents(this, simpleVanish);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMove(PlayerMoveEvent event) {
        // This reads the config keys on every move event, so this check runs very often.
        if (!database.isVanished(event.getPlayer())) {
            return;
        }
        sendActionBar(event.getPlayer(), "&6&lVanish:&a Enabled");
    }
    private void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', message)));
    }
}
