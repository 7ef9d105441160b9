// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File file;
	private Config config;

	/** Called by the server before onEnable. */
	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		file = new File(dataFolder, "config.yml");
		config = new Config(new Yaml().load(bundled()));
		Map<?, ?> values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
		config.putAll(values == null ? new HashMap<>() : values);
	}
	public Server getServer() { return server; }
	public Config getConfig() { return config; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	private InputStream bundled() { return getClass().getResourceAsStream("/config.yml"); }

	public void saveDefaultConfig() {
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				Files.copy(bundled(), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends HashMap<Object, Object> {
		private final Map<?, ?> defaults;

		Config(Map<?, ?> defaults) { this.defaults = defaults; }
		public Config options() { return this; }
		/**
		 * Reads only top-level keys, with no fallback to defaults, whereas Bukkit resolves dotted
		 * paths and falls back to the bundled defaults.
		 */
		public String getString(String path) { return (String) get(path); }

		public Config copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(this::putIfAbsent);
			}
			return this;
		}
	}
}
