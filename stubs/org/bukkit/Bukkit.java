// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	/**
	 * Each new Server overwrites this from its constructor, whereas Bukkit's setServer refuses a
	 * second server.
	 */
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}
	
	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
	
	public static List<World> getWorlds() {
		return server.getWorlds();
	}
	
	public static String getIp() {
		return server.getIp();
	}
	
	public static String getVersion() {
		return server.getVersion();
	}
	
}
