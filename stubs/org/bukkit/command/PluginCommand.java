// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.command;

/**
 * A command of plugin.yml; when its executor returns false, the sender gets the command's usage.
 */
public class PluginCommand extends Command {
	
	private final String usage;
	private CommandExecutor executor;
	
	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public void execute(CommandSender sender, String label, String[] args) {
		if(!executor.onCommand(sender, this, label, args)) {
			// Bukkit puts the label in for <command> here.
			sender.sendMessage(usage);
		}
	}
	
}
