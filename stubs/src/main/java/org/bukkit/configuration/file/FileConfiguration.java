// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
// Values read from the data folder's config.yml, with the jar's config.yml as defaults.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<?, ?> values, defaults;

    public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /**
     * Keys aren't split at dots, unlike Bukkit's nested paths.
     */
    private Object get(String key) {
        return values.containsKey(key) ? values.get(key) : defaults.get(key);
    }

    public double getDouble(String key) {
        return get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public int getInt(String key) {
        return get(key) instanceof Number n ? n.intValue() : 0;
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
