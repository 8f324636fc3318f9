/*
 * Handles the admin toggle command by rejecting non-player senders and players without
 * PvPToggler.Admin, showing usage for no or unknown arguments, and otherwise setting the plugin's
 * shared PvPToggler flag. Prefix and message text come from the plugin config, go through
 * PlaceholderAPI for the sending player, then have their & colour codes converted before sending.
 */
package buy.ultraverse.net.Commands;

import buy.ultraverse.net.PvPTogglerMain;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PvPTogglerCommand implements CommandExecutor {

	/**
	 * Static, so every instance uses the plugin from the last constructor call; the constructor
	 * must run before onCommand.
	 */
	public static PvPTogglerMain plugin;

	public PvPTogglerCommand(PvPTogglerMain instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any of three names matches, ignoring case; for other commands nothing is sent but true
		// is still returned.
		if (cmd.getName().equalsIgnoreCase("PvPToggler") || cmd.getName().equalsIgnoreCase("ptoggler")
				|| cmd.getName().equalsIgnoreCase("PVP")) {

			if (!(sender instanceof Player)) {

				sender.sendMessage(cc("&4You must be a player in-game to use the command &c" + cmd.getName() + "&4."));

			} else {

				Player player = (Player) sender;

				if (!(player.hasPermission("PvPToggler.Admin"))) {

					player.sendMessage(cc("&4You do not have access to that command."));

				} else {

					if (args.length == 0) {

						player.sendMessage(cc("&b&m----------------------------"));

						player.sendMessage(cc("&8/&aPtoggler &cOFF &f- Disables PvP"));

						player.sendMessage(cc("&8/&aPtoggler &cON &f- Enables PvP"));

						player.sendMessage(cc("&b&m----------------------------"));

					} else {

						// Matching ignores case, so "Off" and "OFF" both hit this branch;
						// arguments after the first are ignored.
						if (args[0].equalsIgnoreCase("off")) {

							FileConfiguration config = plugin.getConfig();

							String prefix = config.getString("Plugin Prefix");
							prefix = PlaceholderAPI.setPlaceholders(player, prefix);

							String disabled = config.getString("PvP Disabled Message");
							disabled = PlaceholderAPI.setPlaceholders(player, disabled);
							// True means PvP is blocked; the damage listener reads this same
							// field.
							plugin.PvPToggler = true;
							player.sendMessage(cc(prefix + disabled));

						} else if (args[0].equalsIgnoreCase("ON")) {

							FileConfiguration config = plugin.getConfig();

							String prefix = config.getString("Plugin Prefix");
							prefix = PlaceholderAPI.setPlaceholders(player, prefix);

							String enabled = config.getString("PvP Enabled Message");
							enabled = PlaceholderAPI.setPlaceholders(player, enabled);
							plugin.PvPToggler = false;
							player.sendMessage(cc(prefix + enabled));

						} else {

							player.sendMessage(cc("&b&m----------------------------"));

							player.sendMessage(cc("&8/&aPtoggler &cOFF &f- Disables PvP"));

							player.sendMessage(cc("&8/&aPtoggler &cON &f- Enables PvP"));

							player.sendMessage(cc("&b&m----------------------------"));

						}
					}
				}
			}
		}
		
		// Returning true on every path stops Bukkit from printing the command's usage text, even
		// for rejected senders.
		return true;

	}

	/**
	 * Converts & codes into section-sign colour codes, so "&4You" becomes "You" in dark red.
	 */
	public String cc(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

}
