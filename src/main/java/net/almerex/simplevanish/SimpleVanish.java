/*
 * Plug-in entry point: on enable it publishes itself and a freshly reloaded Database through
 * statics, then constructs the interact, join, move and quit listeners.
 */
package net.almerex.simplevanish;

import net.almerex.simplevanish.files.Database;
import net.almerex.simplevanish.listeners.PlayerInteract;
import net.almerex.simplevanish.listeners.PlayerJoin;
import net.almerex.simplevanish.listeners.PlayerMove;
import net.almerex.simplevanish.listeners.PlayerQuit;

import org.bukkit.plugin.java.JavaPlugin;

public class SimpleVanish extends JavaPlugin {
    /**
     * Every enable overwrites this, so references taken from an earlier load keep the old plug-in
     * and Database.
     */
    private static SimpleVanish instance;
    private static Database database;
    // Database and the listeners read these fields as they are created.
    public void onEnable() {
        instance = this;
        database = new Database();
        database.reload();
        new PlayerInteract(this);
        new PlayerJoin(this);
        new PlayerMove(this);
        new PlayerQuit(this);
    }
    public static SimpleVanish getInstance() {
        return instance;
    }
    public static Database getDatabase() {
        return database;
    }
    public void sendLog(String message) {
        // Logs at WARNING level whatever the message.
        getLogger().warning(message);
    }
}
