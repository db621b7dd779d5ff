// Replaces the maker's library.
package me.elnelix.commons.resource;

import com.google.common.collect.*;

import java.io.*;
import java.util.*;

import lombok.SneakyThrows;

import org.yaml.snakeyaml.Yaml;

public class ResourceSection {
    private final Map<String, Object> values;

    public ResourceSection(Object values) {
        this.values = values instanceof Map ? (Map<String, Object>) values : Maps.newHashMap();
    }

    @SneakyThrows
    public static ResourceSection load(File file) {
        try (FileReader reader = new FileReader(file)) {
            return new ResourceSection(new Yaml().load(reader));
        }
    }

    public Object get(String path) {
        Object value = this.values;

        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public ResourceSection getSection(String path) {
        return new ResourceSection(get(path));
    }

    public Set<String> getKeys() {
        return this.values.keySet();
    }

    private <T> T get(String path, T def) {
        Object value = get(path);
        return value == null ? def : (T) value;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        return get(path) == null ? def : get(path).toString();
    }

    public double getDouble(String path) {
        return get(path, (Number) 0).doubleValue();
    }

    public int getInt(String path, int def) {
        return get(path, def);
    }

    public boolean getBoolean(String path) {
        return get(path, false);
    }

    public List<String> getStringList(String path) {
        Object value = get(path, Lists.newArrayList());
        return Lists.newArrayList(value instanceof List ? (List<String>) value : Lists.newArrayList(value.toString()));
    }
}
