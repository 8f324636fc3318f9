// Stand-in for Bukkit's PluginManager: enables and disables plug-ins and calls their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Set<String> enabled = new HashSet<>();
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(String... running) {
		enabled.addAll(Arrays.asList(running));
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin.getDescription().getName());
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (enabled.remove(plugin.getDescription().getName())) {
			plugin.onDisable();
		}
	}

	/**
	 * The plug-in argument is ignored and listeners stay registered after disable. Bukkit
	 * unregisters a plug-in's listeners when it is disabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

}
