// Stand-in for Bukkit's EntityDamageByEntityEvent: one entity hits another.
package org.bukkit.event.entity;

import org.bukkit.command.CommandSender;

/**
 * The event carries no damage amount or cause, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent {
	private final CommandSender damager;
	private final CommandSender entity;
	private boolean cancelled;

	public EntityDamageByEntityEvent(CommandSender damager, CommandSender entity) {
		this.damager = damager;
		this.entity = entity;
	}

	public CommandSender getDamager() {
		return damager;
	}

	public CommandSender getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

}
