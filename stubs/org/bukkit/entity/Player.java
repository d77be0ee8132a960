// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public interface Player extends OfflinePlayer {
	
}
