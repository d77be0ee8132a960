// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What plugin.yml says: name, version, main class and commands.
 */
public class PluginDescriptionFile {
	
	private final Map<String, Object> yaml;
	
	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}
	
	/**
	 * Missing keys give "null"; Bukkit rejects such a file.
	 */
	public String getName() {
		return String.valueOf(yaml.get("name"));
	}
	
	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}
	
	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
	}
	
}
