/*
 * Cancels damage while the plugin's PvPToggler flag is true and both victim and damager are
 * players, then sends the damager the configured "Not allowed to PVP" text after placeholder and
 * colour-code expansion. The flag is the one the toggle command sets.
 */
package buy.ultraverse.net.Events;

import buy.ultraverse.net.PvPTogglerMain;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvPTogglerPvP implements Listener {
	public static PvPTogglerMain plugin;

	public PvPTogglerPvP(PvPTogglerMain instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPVP(EntityDamageByEntityEvent e) {
		
		// Fetched on every damage event, even when nothing ends up blocked.
		FileConfiguration config = plugin.getConfig();
		
		// Only player-versus-player damage is blocked while PvP is off
		if (plugin.PvPToggler) {
			if (e.getEntity() instanceof Player) {
				// Only a direct player hitter counts; an arrow's damager is the arrow entity, so
				// that damage passes.
				if (e.getDamager() instanceof Player) {
					e.setCancelled(true);
					String notallowed = config.getString("Not allowed to PVP");
					notallowed = PlaceholderAPI.setPlaceholders((Player) e.getDamager(), notallowed);
					e.getDamager().sendMessage(cc(notallowed));
				}
			}
		}

	}

	public String cc(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

}
