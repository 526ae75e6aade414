// Stand-in for Bukkit's ConfigurationSection (the config too): nested maps on dotted paths.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	public final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map == null ? new LinkedHashMap<>() : map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if (keys.length == 2) {
			map.computeIfAbsent(keys[0], key -> new LinkedHashMap<>());
			getConfigurationSection(keys[0]).set(keys[1], value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	// Sections here hold values only
	public Map<String, Object> getValues(boolean deep) {
		// Returns the live backing map and ignores deep, unlike Bukkit, which returns a new map.
		return map;
	}
}
