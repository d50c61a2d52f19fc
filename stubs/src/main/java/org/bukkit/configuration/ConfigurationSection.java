// Stand-in for the Bukkit API's ConfigurationSection: values under dotted paths, in file order;
// a path this section lacks is read from its defaults.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sections from getConfigurationSection share the parent's map but keep no defaults, unlike
 * Bukkit; set with null stores a null entry instead of removing the key as Bukkit does, so get
 * then falls back to defaults.
 */
public class ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<>();
    protected ConfigurationSection defaults;

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        if (!(value instanceof Map)) {
            return null;
        }
        ConfigurationSection section = new ConfigurationSection();
        section.map = (Map<String, Object>) value;
        return section;
    }

    /**
     * The keys directly below this section; the stand-in does not list deeper ones.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        section.put(keys[keys.length - 1], value);
    }
}
