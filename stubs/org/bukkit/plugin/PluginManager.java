// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	
	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}
	
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}
	
	public void registerEvents(Listener listener, Plugin plugin) {
		// Ignores the plug-in.
		listeners.add(listener);
	}
	
	/**
	 * Invokes each @EventHandler method of the listeners whose parameter takes the event.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener listener : listeners) {
			// Public methods only; Bukkit also finds non-public handlers.
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	
}
