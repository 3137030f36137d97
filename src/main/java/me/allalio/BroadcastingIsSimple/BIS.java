/*
 * Lets players broadcast a chat message to the whole server, turning ampersand colour codes and
 * dollar placeholders into text before sending it with a configured prefix. On enable, the config
 * defaults are written to disk, and the Disabled and Broadcast_Prefix keys are then read on each
 * command. The command handler checks, in order, that the sender is a player, that the plugin is
 * not disabled, the command name, the bsi.use permission and that arguments were given, replying
 * and returning early at each failed check.
 */
package me.allalio.BroadcastingIsSimple;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BIS extends JavaPlugin
{
	
	
	public static BIS plugin;
	
	@Override
	public void onEnable()
	{
		try {
			// Copying defaults and then saving writes any keys missing from the on-disk config, so
			// the later getBoolean and getString calls find them; a failure is only printed and
			// the plugin stays enabled.
			getConfig().options().copyDefaults(true);
			saveConfig();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDisable()
	{
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player)) {
			sender.sendMessage("[BroadcastingIsSimple] I am sorry, but you have to be a player to use this command!");
			return true;
		}
		// This check runs before the command name is tested, so a true Disabled value blocks every
		// command this handler receives.
		if(getConfig().getBoolean("Disabled")==true) {
			Player p=(Player)sender;
			p.sendMessage("§c§l[BroadcastingIsSimple] §9This plugin is disabled. Sorry!");
			p.sendMessage(" §9Please ask the server host to enabled it!");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("broadcast"))
		{
			Player p=(Player)sender;
			if(!p.hasPermission("bsi.use")) {
				p.sendMessage("§c§l[BroadcastingIsSimple] §9You do not have the permission : bsi.use");
				p.sendMessage(" §9Please ask an Admin or the Owner if you belive this is wrong!");
				p.sendMessage(" §9If this is a bug, contact blockbuilder77 on Bukkit dev!");
				return true;
			}
			if(args.length!=0) {
				String msg="";
				
				
				if(args.length>=1) {
					// Each word gets a trailing space, so args {"hi","all"} give "hi all " with a
					// space at the end.
					for(int i=0;i<args.length;i++){
						msg=msg+args[i]+" ";
					}
				}
				
				// Each &code becomes the matching section-sign colour code, so "&4Hi" becomes
				// "§4Hi".
				if(msg.contains("&0")) {
					msg=msg.replace("&0", ""+ChatColor.BLACK);
				}
				if(msg.contains("&1")) {
					msg=msg.replace("&1", ""+ChatColor.DARK_BLUE);
				}
				if(msg.contains("&2")) {
					msg=msg.replace("&2", ""+ChatColor.DARK_GREEN);
				}
				if(msg.contains("&3")) {
					msg=msg.replace("&3", ""+ChatColor.DARK_AQUA);
				}
				if(msg.contains("&4")) {
					msg=msg.replace("&4", ""+ChatColor.DARK_RED);
				}
				if(msg.contains("&5")) {
					msg=msg.replace("&5", ""+ChatColor.DARK_PURPLE);
				}
				if(msg.contains("&6")) {
					msg=msg.replace("&6", ""+ChatColor.GOLD);
				}
				if(msg.contains("&7")) {
					msg=msg.replace("&7", ""+ChatColor.GRAY);
				}
				if(msg.contains("&8")) {
					msg=msg.replace("&8", ""+ChatColor.DARK_GRAY);
				}
				if(msg.contains("&9")) {
					msg=msg.replace("&9", ""+ChatColor.BLUE);
				}
				if(msg.contains("&a")) {
					msg=msg.replace("&a", ""+ChatColor.GREEN);
				}
				if(msg.contains("&b")) {
					msg=msg.replace("&b", ""+ChatColor.AQUA);
				}
				if(msg.contains("&c")) {
					msg=msg.replace("&c", ""+ChatColor.RED);
				}
				if(msg.contains("&d")) {
					msg=msg.replace("&d", ""+ChatColor.LIGHT_PURPLE);
				}
				if(msg.contains("&e")) {
					msg=msg.replace("&e", ""+ChatColor.YELLOW);
				}
				if(msg.contains("&f")) {
					msg=msg.replace("&f", ""+ChatColor.WHITE);
				}
				if(msg.contains("&r")) {
					msg=msg.replace("&r", ""+ChatColor.RESET);
				}
				if(msg.contains("&k")) {
					msg=msg.replace("&k", ""+ChatColor.MAGIC);
				}
				if(msg.contains("&l")) {
					msg=msg.replace("&l", ""+ChatColor.BOLD);
				}
				if(msg.contains("&o")) {
					msg=msg.replace("&o", ""+ChatColor.ITALIC);
				}
				if(msg.contains("&m")) {
					msg=msg.replace("&m", ""+ChatColor.STRIKETHROUGH);
				}
				if(msg.contains("&n")) {
					msg=msg.replace("&n", ""+ChatColor.UNDERLINE);
				}
				
				if(msg.contains("$s")) {
					msg=msg.replace("$s", p.getDisplayName());
				}
				// $op must be replaced before $o, because $o is a prefix of $op; the other order
				// would turn "$op" into the online list followed by "p". A list's toString gives
				// text like "[Alex, Steve]".
				if(msg.contains("$op")) {
					msg=msg.replace("$op", Bukkit.getOperators().stream().map(o->o.getName()).toList()+"");
				}
				if(msg.contains("$o")) {
					msg=msg.replace("$o", Bukkit.getOnlinePlayers().stream().map(o->o.getName()).toList()+"");
				}
				// $s, $m and $p all resolve to the sender's display name.
				if(msg.contains("$m")) {
					msg=msg.replace("$m", p.getDisplayName());
				}
				if(msg.contains("$p")) {
					msg=msg.replace("$p", p.getDisplayName());
				}
				
				
				Bukkit.broadcastMessage(getConfig().getString("Broadcast_Prefix")+" "+msg);
				return true;
			} else {
				p.sendMessage("§c§l[BroadcastingIsSimple] §9Usage: /Broadcast <Message>");
				p.sendMessage(" §9If you want to write faster, and more text, enter /Bc <Message>");
				return true;
			}
		}
		
		// Returning false for any other command name lets Bukkit show that command's usage text.
		return false;
	}
}
