/*
 * Runs the plugin in target/classes inside the stub server's main, with command lines fed through
 * System.in and everything senders print captured from System.out. run writes the starting
 * config.yml, then adds an end-of-input stream whose first read copies config.yml into enabled and
 * deletes it. main reaches that read only after every command, so enabled shows the config as
 * saved before onDisable. A config.yml found afterwards was written by onDisable.
 */
package me.allalio.BroadcastingIsSimple;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class BISTest
{
	static final Path CONFIG=Path.of("target/BroadcastingIsSimple/config.yml");
	static String enabled;
	
	// At the end of input, config.yml is kept in enabled and deleted.
	static String run(String config, String input) throws Exception
	{
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		System.setIn(new SequenceInputStream(new ByteArrayInputStream(input.getBytes()), new InputStream()
		{
			public int read() throws IOException
			{
				enabled=Files.readString(CONFIG);
				Files.delete(CONFIG);
				return -1;
			}
		}));
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Steve is the only operator, and the data folder comes out as
		// target/BroadcastingIsSimple, the parent of CONFIG.
		Bukkit.main(new String[]{"target/classes", "Steve:op", "Alex"});
		return out.toString("UTF-8");
	}
	
	@Test
	public void enableAndDisableSaveConfig() throws Exception
	{
		run("Other: 1", "");
		assertEquals("{Other: 1, Disabled: false, Broadcast_Prefix: '[Broadcast]'}\n", enabled);
		assertEquals(enabled, Files.readString(CONFIG));
	}
	
	@Test
	public void broadcast() throws Exception
	{
		String message=" [Broadcast] §8a §lb Steve [Steve] [Steve, Alex] \n";
		// One copy goes to each player in argument order and then one to console, because
		// broadcastMessage reaches players before console.
		assertEquals("[Steve]"+message+"[Alex]"+message+"[console]"+message, run("", "Steve /bc &8a &lb $s $op $o"));
	}
	
	@Test
	public void refusals() throws Exception
	{
		String out=run("Disabled: true", "Steve /bc a")+run("", "console /bc a\nAlex /bc a\nSteve /broadcast");
		for(String refusal:new String[]{"[console] [BroadcastingIsSimple] I am", "[Alex] §c§l[BroadcastingIsSimple] §9You", "/Bc", "disabled."}) {
			assertTrue(out, out.contains(refusal));
		}
		assertFalse(out.contains("[Broadcast]"));
	}
}
