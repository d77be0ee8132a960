// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit;

/**
 * A class with its weather fixed at construction; Bukkit's World is an interface.
 */
public class World {
	
	private final String name;
	private final boolean storm;
	private final boolean thundering;
	
	public World(String name, boolean storm, boolean thundering) {
		this.name = name;
		this.storm = storm;
		this.thundering = thundering;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean hasStorm() {
		return storm;
	}
	
	public boolean isThundering() {
		return thundering;
	}
	
}
