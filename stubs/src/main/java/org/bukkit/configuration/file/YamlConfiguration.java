// Stand-in for the Bukkit API's YamlConfiguration, on SnakeYAML. A Location is written as a map
// tagged "==: org.bukkit.Location" and read back as an equal Location.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Only Location is serialized, without yaw or pitch, and its world is looked up by name through
 * Bukkit.getWorld. A top level that is not a map loads as empty, where Bukkit throws
 * InvalidConfigurationException. Save does not create missing parent folders as Bukkit does.
 */
public class YamlConfiguration extends FileConfiguration {
    private static final String LOCATION = "org.bukkit.Location";

    @Override
    public void load(File file) throws IOException, InvalidConfigurationException {
        load(Files.newInputStream(file.toPath()));
    }

    @SuppressWarnings("unchecked")
    public void load(InputStream in) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(reader);
            map = data instanceof Map ? (Map<String, Object>) fromYaml(data) : new LinkedHashMap<>();
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toYaml(map), writer);
        }
    }

    private static Object toYaml(Object value) {
        if (value instanceof Location) {
            Location location = (Location) value;
            Map<String, Object> tagged = new LinkedHashMap<>();
            tagged.put("==", LOCATION);
            tagged.put("world", location.getWorld().getName());
            tagged.put("x", location.getX());
            tagged.put("y", location.getY());
            tagged.put("z", location.getZ());
            return tagged;
        }
        return convert(value, true);
    }

    private static Object fromYaml(Object value) {
        if (value instanceof Map && LOCATION.equals(((Map<?, ?>) value).get("=="))) {
            Map<?, ?> tagged = (Map<?, ?>) value;
            return new Location(Bukkit.getWorld((String) tagged.get("world")), ((Number) tagged.get("x")).doubleValue(),
                    ((Number) tagged.get("y")).doubleValue(), ((Number) tagged.get("z")).doubleValue());
        }
        return convert(value, false);
    }

    private static Object convert(Object value, boolean toYaml) {
        if (value instanceof Map) {
            Map<String, Object> converted = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                converted.put(String.valueOf(entry.getKey()), toYaml ? toYaml(entry.getValue()) : fromYaml(entry.getValue()));
            }
            return converted;
        }
        if (value instanceof List) {
            List<Object> converted = new ArrayList<>();
            for (Object element : (List<?>) value) {
                converted.add(toYaml ? toYaml(element) : fromYaml(element));
            }
            return converted;
        }
        return value;
    }
}
