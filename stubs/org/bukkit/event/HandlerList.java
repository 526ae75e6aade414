// Stand-in for Bukkit's HandlerList.
package org.bukkit.event;

public class HandlerList {
	public static void unregisterAll(org.bukkit.plugin.java.JavaPlugin plugin) {
		// Clears every registered listener, unlike Bukkit, which removes only those of the given
		// plugin.
		plugin.getServer().listeners.clear();
	}
}
