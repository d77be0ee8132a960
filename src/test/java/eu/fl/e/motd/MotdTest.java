package eu.fl.e.motd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * EasyMotd in the stand-in server, enabled as its main does it; one server for the class, since Motd and MotdFile keep static state.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MotdTest {
	
	@TempDir
	static Path folder;
	/**
	 * The console sender prints here through an autoflushing PrintStream, so output is in the
	 * buffer as soon as a command returns.
	 */
	static ByteArrayOutputStream console = new ByteArrayOutputStream();
	static Server server;
	
	@BeforeAll
	static void start() throws Exception {
		// The Server constructor also makes itself Bukkit's static server, which the plug-in
		// reaches through Bukkit's static methods.
		server = new Server(folder.toFile(), new PrintStream(console, true, StandardCharsets.UTF_8));
		server.start();
	}
	
	static void write(String file, String text) throws IOException {
		Files.writeString(folder.resolve(file), text);
	}
	
	static String command(String line) {
		console.reset();
		server.dispatchCommand(server.getConsoleSender(), line);
		return console.toString(StandardCharsets.UTF_8);
	}
	
	static void writeConfig(String mode, String motd) throws IOException {
		// Replaces all of config.yml with only the default section: the mode is unquoted and the
		// MOTD is single-quoted.
		write("plugins/EasyMotd/config.yml", "settings:\n  default:\n    default-motd: '" + motd + "'\n    default-mode: " + mode + "\n");
	}
	
	static void reload(String mode, String motd) throws IOException {
		writeConfig(mode, motd);
		// Fails the test unless the reload reports success, so later pings read the file just
		// written.
		assertTrue(command("motd reload").contains("Motd successfully reloaded."));
	}
	
	@Test
	@Order(1)
	void enablingWritesItsFilesAndPingShowsTheDefaultMotd() throws Exception {
		assertTrue(console.toString(StandardCharsets.UTF_8).contains("Enabled EasyMotd successfully!"));
		String config = Files.readString(folder.resolve("plugins/EasyMotd/config.yml"));
		// In single-quoted YAML, \n stays a backslash followed by n; the ping below shows the
		// plug-in turns it into a line break.
		assertTrue(config.contains("default-motd: '&6Welcome to &lEasyMotd&r!\\n&7Online: &e%online_players%'"), config);
		assertTrue(config.contains("default-mode: SINGLE"), config);
		for(String file : new String[] {"motd/ping-motd.txt", "motd/daily-motd.txt", "lang/en-en.yml", "lang/de-de.yml"}) {
			assertTrue(Files.isRegularFile(folder.resolve("plugins/EasyMotd/" + file)), file);
		}
		// Here & codes become §, and %online_players% gives the empty-server text, because no
		// server.properties exists yet.
		assertEquals("§6Welcome to §lEasyMotd§r!\n§7Online: §eThe Server is currently empty.", server.ping());
	}
	
	@Test
	void reloadFromTheConsoleShowsTheChangedMotdOthersChangeNothing() throws Exception {
		reload("SINGLE", "&aFirst");
		assertEquals("§aFirst", server.ping());
		
		writeConfig("SINGLE", "&cSecond");
		// A sender with neither op nor permissions, whose messages are dropped.
		CommandSender player = new CommandSender() {
			public boolean isOp() {
				return false;
			}
			
			public boolean hasPermission(String name) {
				return false;
			}
			
			public void sendMessage(String message) {
			}
		};
		server.dispatchCommand(player, "motd reload");
		// The refused reload keeps the earlier MOTD even though config.yml now says Second.
		assertEquals("§aFirst", server.ping());
		
		assertEquals("/motd reload", command("motd").trim());
	}
	
	@Test
	void pingModeShowsWholeLinesOfItsFileOrElseTheDefault() throws Exception {
		write("plugins/EasyMotd/motd/ping-motd.txt", "");
		reload("PING", "Default");
		assertEquals("Default", server.ping());
		
		write("plugins/EasyMotd/motd/ping-motd.txt", "&aWelcome to my server\nHave a nice day\n");
		reload("PING", "Default");
		Set<String> answers = new HashSet<String>();
		// If each ping picks one of the two lines evenly at random, 30 pings miss one with a
		// chance of 2^-29. The set must hold exactly the whole lines, not the default.
		for(int i = 0; i < 30; i++) {
			answers.add(server.ping());
		}
		assertEquals(Set.of("§aWelcome to my server", "Have a nice day"), answers);
	}
	
	@Test
	void dailyModeShowsTodaysLineMondayFirst() throws Exception {
		String week = "";
		for(DayOfWeek day : DayOfWeek.values()) {
			// DayOfWeek.values() runs from MONDAY to SUNDAY, so the first line of the file belongs
			// to Monday.
			week += "Motd of " + day + "\n";
		}
		write("plugins/EasyMotd/motd/daily-motd.txt", week);
		reload("DAILY", "Default");
		assertEquals("Motd of " + LocalDate.now().getDayOfWeek(), server.ping());
	}
	
	@Test
	void placeholdersShowTheServerAtEachPing() throws Exception {
		write("plugins/EasyMotd/motd/ping-motd.txt", "%online_players%|%online_players_amount%|%banned_players%|%whitelist%|%weather%");
		reload("PING", "Default");
		
		write("server.properties", "online-players=Alice,Bob\n");
		// The names are joined with a comma and a space. No storm key is set, so the weather reads
		// Sunny.
		assertEquals("Alice, Bob|2|We did not ban any player yet.|Whitelist is disabled on this Server.|Sunny", server.ping());
		write("server.properties", "online-players=Carol\nbanned-players=Eve\nwhite-list=true\nstorm=true\n");
		assertEquals("Carol|1|Eve|Whitelist is enabled on this Server.|Stormy", server.ping());
	}
	
}
