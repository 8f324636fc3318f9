/*
 * Bukkit entry point that creates the logger, damage listener and command executor at
 * construction, passing this instance to each, and holds the PvPToggler flag they share. On enable
 * it requires PlaceholderAPI, then prints the banner and registers config defaults, the listener
 * and the commands in that order. Without PlaceholderAPI it logs an error and disables itself.
 */
package buy.ultraverse.net;

import buy.ultraverse.net.AdvanceLogger.PvPTogglerLogger;
import buy.ultraverse.net.Commands.PvPTogglerCommand;
import buy.ultraverse.net.Events.PvPTogglerPvP;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPTogglerMain extends JavaPlugin {
	public Logger logger = getLogger();
	
	//loggers
	public final PvPTogglerLogger ptl = new PvPTogglerLogger(this);
	
	//Events
	public final PvPTogglerPvP onpvp = new PvPTogglerPvP(this);
	
	//Commands
	public final PvPTogglerCommand pvpcommand = new PvPTogglerCommand(this);
	
	/**
	 * True means player-versus-player damage is cancelled. The flag starts false on every load and
	 * is never saved to the config, so PvP is allowed again after a restart.
	 */
	public boolean PvPToggler = false;
	
	public void onDisable() {
		ptl.Message(false);
	}
	
	public void onEnable() {
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			ptl.Message(true);
			registerConfig();
			registerEvents();
			registerCommands();
		}else {
			logger.severe("This plugin has disabled you are not using PlaceholderAPI!");
			logger.severe("If you want this plugin to work download PlaceholderAPI.");
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}
	
	public void registerConfig() {
		PluginDescriptionFile pdf = this.getDescription();
		FileConfiguration config = this.getConfig();
		config.options().header(pdf.getName() + " version: " + pdf.getVersion()
				+ "\nAuthor: " + pdf.getAuthors()
				+ "\nWebsite: " + pdf.getWebsite()
				+ "\nValid PlaceHolders:"
				+ "\nPlease refer to the link provided!"
				+ "\nhttps://www.spigotmc.org/wiki/placeholderapi-placeholders/");
		config.addDefault("Plugin Prefix", "&5[&1&lPvPToggler&5] ");
		config.addDefault("PvP Disabled Message", "&cYou have disabled PVP!");
		config.addDefault("PvP Enabled Message", "&aYou have enabled PVP!");
		config.addDefault("Not allowed to PVP", "&cIm sorry but pvp is disabled!");
		// copyDefaults adds the four default keys where the loaded config lacks them and keeps
		// values already in the file. saveConfig then writes them out along with the header.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	public void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(onpvp, this);
	}
	
	public void registerCommands() {
		// getCommand returns null for a name not declared in plugin.yml, so all three names must
		// be declared there.
		this.getCommand("PvPToggler").setExecutor(pvpcommand);
		this.getCommand("ptoggler").setExecutor(pvpcommand);
		this.getCommand("PVP").setExecutor(pvpcommand);
	}

}
