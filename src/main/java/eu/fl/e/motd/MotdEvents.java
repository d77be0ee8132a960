/*
 * Supplies the server-list MOTD from MotdFunctions.getMotd on each ping, so the current mode
 * applies to every request.
 */
package eu.fl.e.motd;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdEvents implements Listener {
	
	@EventHandler
	public void onServerListPing(ServerListPingEvent e) {
		e.setMotd(MotdFunctions.getMotd());
	}
	
}
