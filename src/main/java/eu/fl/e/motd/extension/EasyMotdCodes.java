/*
 * Static helpers that turn server and clock state into the strings EasyMotd substitutes for its
 * placeholders. The list helpers join names with ", " and return a fixed sentence from the fields
 * below when the list is empty. The on/off helpers return one of two fixed sentences.
 */
package eu.fl.e.motd.extension;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class EasyMotdCodes {
	
	/**
	 * Fixed English texts that are returned in place of data.
	 */
	private static String WEATHER_STORMY = "Stormy";
	private static String WEATHER_SUNNY = "Sunny";
	
	private static String THE_NETHER_ENABLED = "The Nether is enabled on this Server.";
	private static String THE_NETHER_DISABLED = "The Nether is disabled on this Server.";
	private static String THE_END_ENABLED = "The End is enabled on this Server.";
	private static String THE_END_DISABLED = "The End is disabled on this Server.";
	private static String FLIGHT_ENABLED = "Flying is allowed on this Server.";
	private static String FLIGHT_DISABLED = "Flying is not allowed on this Server.";
	private static String WHITELIST_ENABLED = "Whitelist is enabled on this Server.";
	private static String WHITELIST_DISABLED = "Whitelist is disabled on this Server.";
	
	private static String NO_PLAYERS_ONLINE = "The Server is currently empty.";
	private static String NO_PLAYERS_BANNED = "We did not ban any player yet.";
	private static String NO_PLUGINS_INSTALLED = "We do not use any plugins.";
	
	/**
	 * Builds a new formatter on each call, using the JVM's default time zone and locale.
	 */
	private static String getCurrentSystemTime(String pattern) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(date);
	}
	
	public static String getCurrentSystemTime() {
		// The pattern "hh" together with "a" gives a 12-hour clock with an AM/PM marker, whereas
		// getCurrentSystemHour uses "HH", which runs 0 to 23.
		return getCurrentSystemTime("MM/dd/yyyy hh:mm a");
	}
	
	public static String getCurrentSystemYear() {
		return getCurrentSystemTime("yyyy");
	}
	
	public static String getCurrentSystemMonth() {
		return getCurrentSystemTime("MM");
	}
	
	public static String getCurrentSystemDay() {
		return getCurrentSystemTime("dd");
	}
	
	public static String getCurrentSystemHour() {
		return getCurrentSystemTime("HH");
	}
	
	public static String getCurrentSystemMinute() {
		return getCurrentSystemTime("mm");
	}
	
	/**
	 * Indexes into Bukkit.getWorlds in its list order. An index past the end throws
	 * IndexOutOfBoundsException.
	 */
	public static String getWorld(int world) {
		return Bukkit.getWorlds().get(world).getName();
	}
	
	/**
	 * Reads the first world's flags. It returns Sunny only when that world neither has a storm nor
	 * is thundering; otherwise it returns Stormy.
	 */
	public static String getWorldWeather(int world) {
		final boolean hasStorm = Bukkit.getWorlds().get(0).hasStorm(); 
		final boolean isThundering = Bukkit.getWorlds().get(0).isThundering();
		
		if(!hasStorm && !isThundering) {
			return WEATHER_SUNNY;
		} else {
			return WEATHER_STORMY;
		}
	}
	
	/**
	 * Each name is followed by ", " and the last two characters are then cut. For example, plugins
	 * A and B give "A, B, " and then "A, B".
	 */
	public static String getServerPlugins() {
		String full = "";
		
		for(Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			full += plugin.getName() + ", ";
		}
		
		if(!full.isEmpty()) {
			full = full.substring(0, full.length() - 2);
			return full;
		} else {
			return NO_PLUGINS_INSTALLED;
		}
	}
	
	public static String getServerIp() {
		return Bukkit.getIp();
	}
	
	public static String getServerVersion() {
		return Bukkit.getVersion();
	}
	
	public static String getServerName() {
		return Bukkit.getServer().getName();
	}
	
	public static String getAllowNether() {
		if(Bukkit.getServer().getAllowNether()) {
			return THE_NETHER_ENABLED;
		} else {
			return THE_NETHER_DISABLED;
		}
	}
	
	public static String getAllowEnd() {
		if(Bukkit.getServer().getAllowEnd()) {
			return THE_END_ENABLED;
		} else {
			return THE_END_DISABLED;
		}
	}
	
	public static String getAllowFlight() {
		if(Bukkit.getServer().getAllowFlight()) {
			return FLIGHT_ENABLED;
		} else {
			return FLIGHT_DISABLED;
		}
	}
	
	public static String getWhitelist() {
		if(Bukkit.getServer().hasWhitelist()) {
			return WHITELIST_ENABLED;
		} else {
			return WHITELIST_DISABLED;
		}
	}
	
	/**
	 * Uses the same join as getServerPlugins, over the banned players; an empty ban list gives
	 * NO_PLAYERS_BANNED.
	 */
	public static String getBannedPlayers() {
		String full = "";
		
		for(OfflinePlayer player : Bukkit.getServer().getBannedPlayers()) {
			full += player.getName() + ", ";
		}
		
		if(!full.isEmpty()) {
			full = full.substring(0, full.length() - 2);
			return full;
		} else {
			return NO_PLAYERS_BANNED;
		}
	}
	
	public static String getOnlinePlayers() {
		String full = "";
		
		for(Player player : Bukkit.getServer().getOnlinePlayers()) {
			full += player.getName() + ", ";
		}
		
		if(!full.isEmpty()) {
			full = full.substring(0, full.length() - 2);
			return full;
		} else {
			return NO_PLAYERS_ONLINE;
		}
	}
	
	/**
	 * With the whitelist on but empty, this returns an empty string rather than a sentence. With
	 * the whitelist off, it returns WHITELIST_DISABLED.
	 */
	public static String getWhitelistedPlayers() {
		if(Bukkit.getServer().hasWhitelist()) {
			String full = "";
			
			for(OfflinePlayer player : Bukkit.getServer().getWhitelistedPlayers()) {
				full += player.getName() + ", ";
			}
			
			if(!full.isEmpty()) {
				full = full.substring(0, full.length() - 2);
			}
			
			return full;
		} else {
			return WHITELIST_DISABLED;
		}
	}
	
	/**
	 * Returns the number of online players as decimal text, for example "3".
	 */
	public static String getOnlinePlayersAmount() {
		return Integer.toString(Bukkit.getServer().getOnlinePlayers().size());
	}
	
}
