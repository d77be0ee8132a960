// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	
	String getName();
	
	PluginDescriptionFile getDescription();
	
	File getDataFolder();
	
	FileConfiguration getConfig();
	
	void reloadConfig();
	
}
