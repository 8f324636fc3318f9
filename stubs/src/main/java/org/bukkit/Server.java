// Stand-in for the Minecraft server: loads, enables, drives from console lines and disables the plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public static File folder = new File("plugins");
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final PluginManager pluginManager;
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(boolean placeholderAPI) {
		pluginManager = placeholderAPI ? new PluginManager("PlaceholderAPI") : new PluginManager();
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		new Server(!Arrays.asList(args).contains("--without-placeholderapi")).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	// Lines: "op NAME", "NAME /COMMAND ARGS...", "NAME hits NAME" (#NAME is no player), "stop".
	public void run(BufferedReader console) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		for (String name : description.getCommands().keySet()) {
			// Only the command names are registered, not plugin.yml aliases, unlike Bukkit, which
			// registers aliases too.
			commands.put(name.toLowerCase(), new Command(name));
		}
		pluginManager.enablePlugin(plugin);
		String line;
		while ((line = console.readLine()) != null && !line.equals("stop")) {
			String[] words = line.split(" ");
			if (words[0].equals("op")) {
				players.computeIfAbsent(words[1], Player::new).op = true;
			} else if (words[1].startsWith("/")) {
				dispatchCommand(sender(words[0]), line.substring(words[0].length() + 2));
			} else {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(sender(words[0]), sender(words[2]));
				pluginManager.callEvent(event);
				System.out.println(line + (event.isCancelled() ? ": cancelled" : ": went through"));
			}
		}
		pluginManager.disablePlugin(plugin);
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command /" + words[0]);
		} else if (!pluginManager.isPluginEnabled(description.getName())) {
			sender.sendMessage(description.getName() + " is disabled.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + command.getName());
		}
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	private CommandSender sender(String name) {
		return name.equals("console") || name.startsWith("#") ? new CommandSender(name) : players.computeIfAbsent(name, Player::new);
	}

}
