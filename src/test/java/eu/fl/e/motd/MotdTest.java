package eu.fl.e.motd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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
	static ByteArrayOutputStream console = new ByteArrayOutputStream();
	static Server server;
	
	@BeforeAll
	static void start() throws Exception {
		server = new Server(folder.toFile(), new PrintStream(console, true, StandardCharsets.UTF_8));
		server.start();
	}
	
	static String command(String line) {
		console.reset();
		server.dispatchCommand(server.getConsoleSender(), line);
		return console.toString(StandardCharsets.UTF_8);
	}
	
	static void writeConfig(String mode, String motd) throws IOException {
		Files.writeString(folder.resolve("plugins/EasyMotd/config.yml"), "settings:\n  default:\n    default-motd: '" + motd + "'\n    default-mode: " + mode + "\n");
	}
	
	static void reload(String mode, String motd) throws IOException {
		writeConfig(mode, motd);
		assertTrue(command("motd reload").contains("Motd successfully reloaded."));
	}
	
	@Test
	@Order(1)
	void enablingWritesTheDefaultConfigAndPingShowsItsMotd() throws Exception {
		assertTrue(console.toString(StandardCharsets.UTF_8).contains("Enabled EasyMotd successfully!"));
		String config = Files.readString(folder.resolve("plugins/EasyMotd/config.yml"));
		assertTrue(config.contains("default-motd: '&6Welcome to &lEasyMotd&r!\\n&7Online: &e%online_players%'"), config);
		assertTrue(config.contains("default-mode: SINGLE"), config);
		assertEquals("§6Welcome to §lEasyMotd§r!\n§7Online: §eThe Server is currently empty.", server.ping());
	}
	
	@Test
	void reloadFromTheConsoleShowsTheChangedMotdOthersChangeNothing() throws Exception {
		reload("SINGLE", "&aFirst");
		assertEquals("§aFirst", server.ping());
		
		writeConfig("SINGLE", "&cSecond");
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
		assertEquals("§aFirst", server.ping());
		
		assertEquals("/motd reload", command("motd").trim());
	}
	
}
