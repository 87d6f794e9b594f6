/*
 * Keeps each player's vanish state in two places: a YAML file keyed by UUID string, which persists
 * and covers offline players, and an in-memory list of the vanished players who are online.
 * setVanish first writes the file, then, for online players, updates the list, changes who can see
 * whom, toggles the player's flags and shows an action-bar notice. isVanished reads only the file
 * keys, while hideVanished and the visibility loops use only the list, so the two must be kept in
 * step.
 */
package net.almerex.simplevanish.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.simplevanish.SimpleVanish;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Database {
    /**
     * Read when the object is built, so the plugin instance must already exist before a Database
     * is created; the data folder below depends on it.
     */
    private final SimpleVanish simpleVanish = SimpleVanish.getInstance();
    private final List<Player> vanished = new ArrayList<>();
    private final File file = new File(simpleVanish.getDataFolder(), "database.db");
    private FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    /**
     * Hides every listed vanished player from one viewer; the list holds only players who are
     * online.
     */
    public void hideVanished(Player viewer) {
        if (!vanished.isEmpty()) {
            for (Player player : vanished) {
                viewer.hidePlayer(simpleVanish, player);
            }
        }
    }
    /**
     * True when the UUID exists as a top-level key, whatever its value; setVanish(false) removes
     * the key by setting it to null.
     */
    public boolean isVanished(OfflinePlayer player) {
        return getConfig().getKeys(false).contains(player.getUniqueId().toString());
    }
    public void setVanish(OfflinePlayer player, boolean vanish) {
        if (vanish) {
            getConfig().set(player.getUniqueId().toString(), true);
            // An IOException is only logged; the in-memory config has already changed, so
            // isVanished reports the new state even if the file was not written.
            try {
                getConfig().save(file);
            } catch (IOException e) {
                simpleVanish.sendLog(e.getMessage());
            }
            if (player.isOnline()) {
                Player onlinePlayer = player.getPlayer();
                // The check keeps a player from appearing in the list twice when vanish is enabled
                // again.
                if (!getVanished().contains(onlinePlayer)) {
                    getVanished().add(onlinePlayer);
                }
                for (Player viewer : simpleVanish.getServer().getOnlinePlayers()) {
                    viewer.hidePlayer(simpleVanish, onlinePlayer);
                }
                onlinePlayer.setAllowFlight(true);
                onlinePlayer.setInvulnerable(true);
                onlinePlayer.setSleepingIgnored(true);
                onlinePlayer.setSilent(true);
                onlinePlayer.setCanPickupItems(false);
                // Every viewer has just lost sight of this player, so this loop makes vanished
                // players visible to one another again.
                for (Player vanishedPlayer : vanished) {
                    vanishedPlayer.showPlayer(simpleVanish, onlinePlayer);
                    onlinePlayer.showPlayer(simpleVanish, vanishedPlayer);
                }
                sendActionBar(onlinePlayer, "&6&lVanish:&a Enabled");
            }
        } else {
            getConfig().set(player.getUniqueId().toString(), null);
            try {
                getConfig().save(file);
            } catch (IOException e) {
                simpleVanish.sendLog(e.getMessage());
            }
            if (player.isOnline()) {
                Player onlinePlayer = player.getPlayer();
                if (getVanished().contains(onlinePlayer)) {
                    getVanished().remove(onlinePlayer);
                }
                for (Player viewer : simpleVanish.getServer().getOnlinePlayers()) {
                    viewer.showPlayer(simpleVanish, onlinePlayer);
                }
                // Players with this permission keep flight after unvanishing; everyone else loses
                // it.
                if (!onlinePlayer.hasPermission("simplevanish.keep-fly")) {
                    onlinePlayer.setAllowFlight(false);
                }
                onlinePlayer.setSleepingIgnored(false);
                onlinePlayer.setInvulnerable(false);
                onlinePlayer.setSilent(false);
                onlinePlayer.setCanPickupItems(true);
                // This player has already been removed from the list, so they now stop seeing
                // every player who is still vanished.
                for (Player vanishedPlayer : getVanished()) {
                    onlinePlayer.hidePlayer(simpleVanish, vanishedPlayer);
                }
                sendActionBar(onlinePlayer, "&6&lVanish:&c Disabled");
            }
        }
    }
    private void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', message)));
    }
    public FileConfiguration getConfig() {
        return config;
    }
    public void save() {
        try {
            getConfig().save(file);
        } catch (Exception e) {
            simpleVanish.sendLog(e.getMessage());
        }
    }
    public List<Player> getVanished() {
        return vanished;
    }
    /**
     * An existing file is read again and written back; otherwise the current config is saved,
     * which creates the file.
     */
    public void reload() {
        if (file.exists()) {
            config = YamlConfiguration.loadConfiguration(file);
            save();
        } else {
            getConfig().options().copyDefaults(true);
            save();
        }
    }
}
