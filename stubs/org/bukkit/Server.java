// Stand-in for the game server: loads the plug-in by plugin.yml and runs console lines (see README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<Listener> listeners = new ArrayList<>();
	final PrintStream out;
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;

	public Server(File plugins, PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, new File(plugins, (String) yml.get("name")));
		plugin.setEnabled(true);
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins"), System.out).run(System.in);
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, unlike Bukkit, which ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void run(InputStream in) throws Exception {
		Scanner lines = new Scanner(in);
		while (lines.hasNextLine()) {
			String[] words = lines.nextLine().trim().split(" +");
			Sender sender = words[0].startsWith("/") ? new Sender() : new Gamer(words[0]);
			int at = sender instanceof Player ? 1 : 0;
			if (at == 1 && words.length == 2 && words[1].equals("join")) {
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every @EventHandler method of every listener gets the join event,
							// whatever its parameter type, unlike Bukkit, which calls only
							// handlers declared for that event.
							method.invoke(listener, (PlayerJoinEvent) () -> (Player) sender);
						}
					}
				}
			} else if (words.length > at && words[at].startsWith("/")) {
				String label = words[at].substring(1), name = label.toLowerCase();
				if (commands.containsKey(name) && !plugin.onCommand(sender, () -> name, label, Arrays.copyOfRange(words, at + 1, words.length))) {
					sender.sendMessage(commands.get(name).get("usage").replace("<command>", label));
				}
			}
		}
	}

	class Sender implements CommandSender {
		String name = "CONSOLE";

		public void sendMessage(String message) {
			out.println(name + ": " + message.replaceAll("\u00a7.", ""));
		}

		public String getName() {
			return name;
		}
	}

	class Gamer extends Sender implements Player {
		Gamer(String name) {
			this.name = name;
		}
	}
}
