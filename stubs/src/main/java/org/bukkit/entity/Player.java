// Stand-in for Bukkit's Player: an operator has every permission, anyone else none.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;

	public Player(String name) {
		super(name);
	}

	public boolean hasPermission(String name) {
		return op;
	}

}
