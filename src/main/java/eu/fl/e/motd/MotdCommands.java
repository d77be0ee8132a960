/*
 * Handles /motd reload by re-reading the config and MOTD files through MotdFunctions.load.
 */
package eu.fl.e.motd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MotdCommands implements CommandExecutor {

	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		
		// Senders without op or emotd.reload get true with no reply. Authorised senders with any
		// other arguments fall through to false, so Bukkit shows the command's usage.
		if(s.isOp() || s.hasPermission("emotd.reload")) {
			if(c.getName().equalsIgnoreCase("motd")) {
				if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
						MotdFunctions.load();
						s.sendMessage(ChatColor.DARK_PURPLE + Motd.getPluginPrefix() + ChatColor.GREEN + "Motd successfully reloaded.");
						return true;
					}
			}
		} else {
			return true;
		}
		
		return false;
	}

}
