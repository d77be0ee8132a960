// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file read by dotted keys; a key missing from it is looked up in the defaults.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private boolean copyDefaults;
	
	public FileConfiguration(File file, Map<String, Object> defaults) throws IOException {
		Map<String, Object> loaded = file.isFile() ? new Yaml().load(Files.readString(file.toPath())) : null;
		this.values = loaded == null ? new LinkedHashMap<String, Object>() : loaded;
		this.defaults = defaults;
	}
	
	/**
	 * Stands for the configuration's options, which this stand-in keeps in the configuration itself.
	 */
	public FileConfiguration options() {
		return this;
	}
	
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
	
	public String getString(String path) {
		Object value = find(values, path);
		if(value == null) {
			value = find(defaults, path);
		}
		return value == null ? null : value.toString();
	}
	
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		// Here a null value is stored as a null entry, whereas Bukkit's set removes the key.
		section.put(keys[keys.length - 1], value);
	}
	
	public void save(File file) throws IOException {
		if(copyDefaults) {
			merge(values, defaults);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
	
	private static Object find(Object section, String path) {
		for(String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<String, Object>) section).get(key) : null;
		}
		return section;
	}
	
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = into.get(entry.getKey());
			if(value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			} else {
				into.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
	}
	
}
