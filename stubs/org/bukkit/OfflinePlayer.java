// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit;

public interface OfflinePlayer {
	
	String getName();
	
}
