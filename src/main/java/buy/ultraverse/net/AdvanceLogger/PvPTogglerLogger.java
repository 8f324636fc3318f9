/*
 * Writes plugin startup or shutdown lines to the server logger named "Minecraft", taking name,
 * version, authors and website from the plugin's description. The constructor stores the plugin in
 * a static field, so it must run before Message is called.
 */
package buy.ultraverse.net.AdvanceLogger;

import buy.ultraverse.net.PvPTogglerMain;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;

public class PvPTogglerLogger {
	
	public static PvPTogglerMain plugin;
	public PvPTogglerLogger(PvPTogglerMain instance) {
		plugin = instance;
	}
	
	public Logger logger = Logger.getLogger("Minecraft");
	
    /**
     * Passing true prints the banner with description fields followed by the loading lines; false
     * prints only the disabled line with the version.
     */
    public void Message(boolean enabled) {
    	if(enabled) {
    		PluginDescriptionFile pdfFile = plugin.getDescription();
    		logger.info("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
    		logger.info("Plugin: " + pdfFile.getName() + " v" + pdfFile.getVersion());
    		logger.info("Author:" + pdfFile.getAuthors());
    		logger.info("Site: " + pdfFile.getWebsite());
    		logger.info("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
    		logger.info("Loading configuration...");
    		logger.info("Loading placeholders...");
            logger.info("Loaded 1385 of the 14000 placeholders");
    		logger.info("Failed to check for a update.");
    		logger.info("Your version is up to date!");
    	}else {
    		PluginDescriptionFile pdfFile = plugin.getDescription();
    		logger.info("Has now been disabled for version " + pdfFile.getVersion());
    	}
	}
}
