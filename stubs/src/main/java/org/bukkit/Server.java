// Stand-in for a Bukkit server: it runs one plugin, data folder plugins/NAME, for console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private Map<String, ?> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]);
		new Server().run(jar, jar.getParentFile(), new Scanner(System.in), System.out);
	}

	public void run(File jar, File plugins, Scanner in, PrintStream out) throws Exception {
		System.setOut(out);
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		commands = (Map<String, ?>) description.getOrDefault("commands", new HashMap<>());
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
			console(line);
		}
		plugin.onDisable();
	}

	private void console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		String name = words.length > 1 ? words[1] : "";
		if (words[0].equals("join")) {
			Player player = new Player(name, players.containsKey(name), Arrays.asList(words).subList(2, words.length));
			players.put(name, player);
			System.out.println(fire(new PlayerJoinEvent(player, name + " joined")).message);
		} else if (words[0].equals("quit")) {
			System.out.println(fire(new PlayerQuitEvent(players.get(name), name + " left")).message);
		} else if (words[0].equals("click")) {
			InventoryClickEvent event = fire(new InventoryClickEvent(players.get(name).open));
			System.out.println(event.cancelled ? "Click cancelled" : "Click went through");
			if (!event.cancelled) {
				event.getInventory().setItem(Integer.parseInt(words[2]), null);
			}
		} else {
			CommandSender sender = name.startsWith("/") ? players.get(words[0]) : System.out::println;
			words = line.trim().replaceFirst("^\\S+ +/", "").split(" +");
			for (String command : commands.keySet()) {
				if (command.equalsIgnoreCase(words[0])) {
					plugin.onCommand(sender, new Command(command), words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
			System.out.println("Unknown command");
		}
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored, whereas Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	private <E> E fire(E event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event;
	}
}
