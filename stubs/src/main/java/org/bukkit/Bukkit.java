// Stand-in for Bukkit's Bukkit; main is the server.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
	private static final CommandSender console=new CommandSender("console", true);
	private static List<Player> players, operators;
	
	public static List<Player> getOnlinePlayers()
	{
		return players;
	}
	
	public static List<Player> getOperators()
	{
		return operators;
	}
	
	/**
	 * This returns nothing and reaches every player regardless of permission, unlike Bukkit, which
	 * returns the recipient count.
	 */
	public static void broadcastMessage(String message)
	{
		for(Player player:players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
	
	// Arguments: the plugin's jar, then the players, NAME:op for an operator. Input: SENDER /command args...
	public static void main(String[] args) throws Exception
	{
		players=new ArrayList<>();
		operators=new ArrayList<>();
		Map<String, CommandSender> senders=new HashMap<>(Map.of("console", console));
		for(int i=1;i<args.length;i++) {
			String[] name=args[i].split(":");
			Player player=new Player(name[0], name.length>1);
			players.add(player);
			if(name.length>1) {
				operators.add(player);
			}
			senders.put(name[0], player);
		}
		File jar=new File(args[0]);
		URLClassLoader loader=new URLClassLoader(new URL[]{jar.toURI().toURL()}, Bukkit.class.getClassLoader());
		Map<String, Object> description=new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin=(JavaPlugin)loader.loadClass((String)description.get("main")).getConstructor().newInstance();
		// The data folder sits beside the classes path, named from plugin.yml, not under a plugins
		// folder.
		plugin.dataFolder=new File(jar.getParentFile(), (String)description.get("name"));
		plugin.onEnable();
		Map<String, Map<String, List<String>>> commands=(Map)description.get("commands");
		BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
		for(String line;(line=in.readLine())!=null;) {
			String[] words=line.split(" ");
			String label=words[1].substring(1);
			commands.forEach((name, command)->{
				if(name.equalsIgnoreCase(label)||command.get("aliases").contains(label.toLowerCase())) {
					plugin.onCommand(senders.get(words[0]), new Command(name), label, Arrays.copyOfRange(words, 2, words.length));
				}
			});
		}
		plugin.onDisable();
	}
}
