// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.command;

public interface CommandExecutor {
	
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	
}
