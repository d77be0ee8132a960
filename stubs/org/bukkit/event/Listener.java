// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.event;

public interface Listener {
	
}
