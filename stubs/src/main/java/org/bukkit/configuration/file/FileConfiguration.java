// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    /**
     * Ignores deep; Bukkit with true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
    public void set(String path, Object value) {
        values.compute(path, (key, old) -> value);
    }
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) {}
}
