// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public class Player extends org.bukkit.command.CommandSender
{
	public Player(String name, boolean op)
	{
		super(name, op);
	}
	
	/**
	 * Always the plain name here, unlike Bukkit, where the display name can be changed.
	 */
	public String getDisplayName()
	{
		return name;
	}
	
	public String getName()
	{
		return name;
	}
}
