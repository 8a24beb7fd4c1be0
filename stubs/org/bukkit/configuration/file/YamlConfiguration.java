// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Nested maps read and written by SnakeYAML, addressed by dot-separated paths. An ItemStack is written
// as its serialize() map tagged "==" with its class name and read back through ItemStack.deserialize.
public class YamlConfiguration {
    private static final String TAG = "==";
    private Map<String, Object> root = new LinkedHashMap<>();

    // An unreadable or missing file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.loadFromString(Files.readString(file.toPath()));
        } catch (IOException | InvalidConfigurationException ignored) {
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object data = new Yaml().load(contents);
            // A top-level scalar or list gives an empty configuration here, where Bukkit throws
            // InvalidConfigurationException.
            root = data instanceof Map<?, ?> map ? (Map<String, Object>) fromYaml(map) : new LinkedHashMap<>();
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
    }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(toYaml(root));
    }

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) Files.createDirectories(file.getParentFile().toPath());
        Files.writeString(file.toPath(), saveToString());
    }

    public Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> map)) return null;
            node = map.get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(map.get(parts[i]) instanceof Map<?, ?>)) {
                if (value == null) return;
                map.put(parts[i], new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) map.get(parts[i]);
        }
        if (value == null) map.remove(parts[parts.length - 1]);
        else map.put(parts[parts.length - 1], value);
    }

    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
    public ItemStack getItemStack(String path) { return get(path) instanceof ItemStack stack ? stack : null; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            // Any non-null value becomes its string form; Bukkit keeps only strings and primitive
            // wrappers.
            for (Object value : values) if (value != null) list.add(String.valueOf(value));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Object fromYaml(Object node) {
        if (node instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put(String.valueOf(k), fromYaml(v)));
            // Only ItemStack maps are revived; Bukkit deserializes any registered
            // ConfigurationSerializable class named under "==".
            return ItemStack.class.getName().equals(out.get(TAG)) ? ItemStack.deserialize(out) : out;
        }
        if (node instanceof List<?> list) return new ArrayList<>(list.stream().map(YamlConfiguration::fromYaml).toList());
        return node;
    }

    private static Object toYaml(Object node) {
        if (node instanceof ItemStack stack) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put(TAG, ItemStack.class.getName());
            out.putAll(stack.serialize());
            return toYaml(out);
        }
        if (node instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> out.put(String.valueOf(k), toYaml(v)));
            return out;
        }
        if (node instanceof List<?> list) return new ArrayList<>(list.stream().map(YamlConfiguration::toYaml).toList());
        return node;
    }
}
