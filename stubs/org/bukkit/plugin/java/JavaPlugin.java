// Stand-in for Bukkit's JavaPlugin, with config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	Server server;
	File file;
	ConfigurationSection config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		file = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public Server getServer() {
		return server;
	}

	public ConfigurationSection getConfig() {
		return config;
	}

	// No file yet: an empty config
	public void reloadConfig() {
		try (Reader in = new FileReader(file)) {
			config = new ConfigurationSection(new Yaml().load(in));
		} catch (IOException e) {
			// Bukkit would also attach defaults from the jar's config.yml; none are added here.
			config = new ConfigurationSection(null);
		}
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(config.map, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setEnabled(boolean enabled) {
		// Disabling does nothing here, unlike Bukkit, which calls onDisable.
		if (enabled) {
			onEnable();
		}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
