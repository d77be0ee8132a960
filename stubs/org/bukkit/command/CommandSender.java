// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.command;

public interface CommandSender {
	
	boolean isOp();
	
	boolean hasPermission(String name);
	
	void sendMessage(String message);
	
}
