/*
 * Bukkit entry point that, on enable, stores the plugin instance and a "[name][V.version] " prefix
 * in static fields, writes default config values, creates the MOTD and language files, then loads
 * the MOTD data. It then registers the ping listener and the /motd executor. Other classes read
 * the instance and prefix through the static getters.
 */
package eu.fl.e.motd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Motd extends JavaPlugin {
	
	public static PluginDescriptionFile pluginDescriptionFile;
	public static String pluginPrefix;
	
	protected static Plugin pluginInstance;
	
	@Override
	public void onEnable() {
		// This must be set first because MotdFile's static fields call getPluginInstance when that
		// class initialises, which happens during MotdFile.load below.
		pluginInstance = this;
		pluginDescriptionFile = getDescription();
		pluginPrefix = "[" + pluginDescriptionFile.getName() + "][V." + pluginDescriptionFile.getVersion() + "] ";
		
		loadDefaultConfigurationFile();
		// This runs before MotdFunctions.load so that the files it reads already exist.
		MotdFile.load();
		MotdFunctions.load();
		
		Bukkit.getPluginManager().registerEvents(new MotdEvents(), pluginInstance);
		Bukkit.getPluginCommand("motd").setExecutor(new MotdCommands());
		
		Bukkit.getConsoleSender().sendMessage("§A" + getPluginPrefix() + "Enabled " + pluginDescriptionFile.getName() + " successfully!");
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§A" + getPluginPrefix() + "Disabled " + pluginDescriptionFile.getName() + " successfully!");
		super.onDisable();
	}
	
	private void loadDefaultConfigurationFile() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public static Plugin getPluginInstance() {
		return pluginInstance;
	}
	
	public static String getPluginPrefix() {
		return pluginPrefix;
	}
	
}
