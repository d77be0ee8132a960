// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server: enables the plug-in of plugin.yml in plugins/<name>/ under its folder and reads its state from server.properties at each call.
 */
public class Server {
	
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console;
	private JavaPlugin plugin;
	
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.console = new CommandSender() {
			public boolean isOp() {
				return true;
			}
			
			public boolean hasPermission(String name) {
				return true;
			}
			
			public void sendMessage(String message) {
				out.println(message);
			}
		};
		Bukkit.server = this;
	}
	
	public void start() throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description;
		try(InputStream stream = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		for(Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), String.valueOf(command.getValue().get("usage"))));
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}
	
	public void stop() {
		plugin.onDisable();
	}
	
	/**
	 * Fires a ServerListPingEvent with the MOTD of server.properties and returns the MOTD that it ends with.
	 */
	public String ping() throws ReflectiveOperationException {
		ServerListPingEvent event = new ServerListPingEvent(properties().getProperty("motd", "A Minecraft Server"));
		pluginManager.callEvent(event);
		return event.getMotd();
	}
	
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// Commands run without a permission check here; Bukkit's PluginCommand tests the
			// command's permission before calling the executor.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	public CommandSender getConsoleSender() {
		return console;
	}
	
	/**
	 * A fixed name, which getVersion also returns, where Bukkit reports the implementation's name
	 * and version.
	 */
	public String getName() {
		return "Bukkit stand-in";
	}
	
	public String getVersion() {
		return getName();
	}
	
	public String getIp() {
		return properties().getProperty("server-ip", "");
	}
	
	public List<World> getWorlds() {
		Properties properties = properties();
		return List.of(new World(properties.getProperty("level-name", "world"), Boolean.parseBoolean(properties.getProperty("storm")), Boolean.parseBoolean(properties.getProperty("thundering"))));
	}
	
	public boolean getAllowNether() {
		return flag("allow-nether");
	}
	
	public boolean getAllowEnd() {
		return flag("allow-end");
	}
	
	public boolean getAllowFlight() {
		return flag("allow-flight");
	}
	
	public boolean hasWhitelist() {
		return flag("white-list");
	}
	
	/**
	 * These players carry only a name taken from server.properties. Bukkit gives live players, and
	 * it returns sets of OfflinePlayer for banned and whitelisted players.
	 */
	public List<Player> getOnlinePlayers() {
		return players("online-players");
	}
	
	public List<Player> getBannedPlayers() {
		return players("banned-players");
	}
	
	public List<Player> getWhitelistedPlayers() {
		return players("whitelisted-players");
	}
	
	/**
	 * The file is read again at every call, so tests change the server's state by rewriting it; a
	 * Bukkit server keeps this state in memory.
	 */
	private Properties properties() {
		Properties properties = new Properties();
		try(InputStream stream = new FileInputStream(new File(folder, "server.properties"))) {
			properties.load(stream);
		} catch(IOException e) {
			// no server.properties: an empty server
		}
		return properties;
	}
	
	private boolean flag(String key) {
		return Boolean.parseBoolean(properties().getProperty(key));
	}
	
	private List<Player> players(String key) {
		List<Player> players = new ArrayList<Player>();
		for(String name : properties().getProperty(key, "").split(",")) {
			if(!name.isBlank()) {
				players.add(name::trim);
			}
		}
		return players;
	}
	
	/**
	 * Runs the server in the working folder: "ping" prints the MOTD, "stop" or the end of input stops it, other lines are commands.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		server.start();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
			if(line.equals("ping")) {
				out.println(server.ping());
			} else if(!line.isEmpty()) {
				server.dispatchCommand(server.console, line);
			}
		}
		server.stop();
	}
	
}
