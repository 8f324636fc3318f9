// Stand-in for Bukkit's JavaPlugin: a plug-in with its description, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private FileConfiguration config;

	public Logger getLogger() {
		// This is a plain named logger, so messages lack the [name] prefix that Bukkit's
		// PluginLogger adds.
		return Logger.getLogger(description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(Server.folder, description.getName() + "/config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public Command getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
