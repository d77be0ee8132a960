// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.command;

/**
 * Abstract in Bukkit.
 */
public class Command {
	
	private final String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
}
