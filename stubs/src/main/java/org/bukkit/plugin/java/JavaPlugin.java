// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	// Set by the server.
	public File dataFolder;
	private FileConfiguration config;
	
	/**
	 * These are abstract here, whereas Bukkit gives empty defaults and an onCommand returning
	 * false.
	 */
	public abstract void onEnable();
	
	public abstract void onDisable();
	
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	
	public FileConfiguration getConfig()
	{
		if(config==null) {
			config=new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}
	
	public void saveConfig()
	{
		getConfig().save();
	}
}
