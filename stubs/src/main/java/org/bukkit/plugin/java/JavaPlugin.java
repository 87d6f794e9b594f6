// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    // The server's part of loading a plug-in.
    public static void load(Server server, File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, description.get("name"));
        plugin.onEnable();
    }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    /**
     * A global logger by folder name, so its filters outlast each load.
     */
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
    public void onEnable() {}
}
