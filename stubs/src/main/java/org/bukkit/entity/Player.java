// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements OfflinePlayer {
    private final Server server;
    private final String name;
    private final Set<Player> hidden = new HashSet<>();
    private final Set<String> permissions = new HashSet<>();
    private final List<String> actionBars = new ArrayList<>();
    private boolean allowFlight;
    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean isOnline() { return server.getOnlinePlayers().contains(this); }
    public Player getPlayer() { return isOnline() ? this : null; }
    /**
     * The plugin is ignored; Bukkit tracks hiding per plugin.
     */
    public void hidePlayer(JavaPlugin plugin, Player player) { hidden.add(player); }
    public void showPlayer(JavaPlugin plugin, Player player) { hidden.remove(player); }
    public boolean canSee(Player player) { return !hidden.contains(player); }
    public void setAllowFlight(boolean flight) { allowFlight = flight; }
    public boolean getAllowFlight() { return allowFlight; }
    /**
     * These four do nothing here; Bukkit applies them.
     */
    public void setInvulnerable(boolean flag) {}
    public void setSleepingIgnored(boolean isSleeping) {}
    public void setSilent(boolean flag) {}
    public void setCanPickupItems(boolean pickup) {}
    public void grantPermission(String permission) { permissions.add(permission); }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public List<String> getActionBars() { return actionBars; }
    public Player spigot() { return this; }
    /**
     * Records the plain text of any message type instead of sending it.
     */
    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        actionBars.add(ChatColor.stripColor(BaseComponent.toPlainText(components)));
    }
}
