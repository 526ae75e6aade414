// Stand-in for Bukkit's ChatColor: each colour is its colour code.
package org.bukkit;

public class ChatColor {
	public static final String DARK_GREEN = "\u00a72", GOLD = "\u00a76", BLUE = "\u00a79", GREEN = "\u00a7a", RED = "\u00a7c", YELLOW = "\u00a7e";
}
