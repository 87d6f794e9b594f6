// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final List<Player> onlinePlayers = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    /**
     * Returns the mutable backing list, unlike Bukkit's unmodifiable view.
     */
    public List<Player> getOnlinePlayers() { return onlinePlayers; }
    public PluginManager getPluginManager() { return pluginManager; }
}
