// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final File file;
	private final Map<String, Object> defaults, values=new LinkedHashMap<>();
	private boolean copyDefaults;
	
	public FileConfiguration(File file, InputStream defaults)
	{
		this.file=file;
		this.defaults=new Yaml().load(defaults);
		try {
			values.putAll(Objects.requireNonNullElse(new Yaml().load(file.exists() ? Files.readString(file.toPath()) : ""), Map.of()));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration options()
	{
		return this;
	}
	
	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults=copyDefaults;
	}
	
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(values.getOrDefault(path, defaults.get(path)));
	}
	
	public String getString(String path)
	{
		// A missing key with no default gives the text "null" here, where Bukkit returns null.
		return ""+values.getOrDefault(path, defaults.get(path));
	}
	
	public void save()
	{
		if(copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
