/*
 * Wraps one raw MOTD line. The & colour codes are translated once at construction. The
 * %placeholder% codes are filled with live server data on each getLine call, and a typed \n then
 * splits the result into at most two lines.
 */
package eu.fl.e.motd.extension;

import org.bukkit.ChatColor;

public class EasyMotd {

	public EasyMotd(String fullLine) {
		this.fullLine = fullLine;
		
		translateAlternateColorCodes();
	}
	
	/**
	 * As a regex this matches a literal backslash followed by n, the two characters a user types
	 * in the file, not a real newline character.
	 */
	private static final String SPLIT_CODE = "\\\\n";
	private String fullLine;
	
	/**
	 * Translates lines prefixed with color character <code>&</code>
	 */
	private void translateAlternateColorCodes() {
		fullLine = ChatColor.translateAlternateColorCodes('&', fullLine);
	}
	
	/**
	 * 
	 * Translates specific codes into game data.
	 * For example:<br>
	 * <code>%banned_players%</code> will list all banned players on the server<br>
	 * 
	 */
	private String translateAlternateTextCodes() {
		// Works on a local copy so the stored line keeps its placeholders and each call sees
		// current values.
		String fullLine = this.fullLine;
		fullLine = fullLine.replaceAll("%time%", EasyMotdCodes.getCurrentSystemTime());
		fullLine = fullLine.replaceAll("%year%", EasyMotdCodes.getCurrentSystemYear());
		fullLine = fullLine.replaceAll("%month%", EasyMotdCodes.getCurrentSystemMonth());
		fullLine = fullLine.replaceAll("%day%", EasyMotdCodes.getCurrentSystemDay());
		fullLine = fullLine.replaceAll("%hour%", EasyMotdCodes.getCurrentSystemHour());
		fullLine = fullLine.replaceAll("%minute%", EasyMotdCodes.getCurrentSystemMinute());
		
		fullLine = fullLine.replaceAll("%ip%", EasyMotdCodes.getServerIp());
		fullLine = fullLine.replaceAll("%version%", EasyMotdCodes.getServerVersion());
		fullLine = fullLine.replaceAll("%plugins%", EasyMotdCodes.getServerPlugins());
		
		fullLine = fullLine.replaceAll("%online_players%", EasyMotdCodes.getOnlinePlayers());
		fullLine = fullLine.replaceAll("%banned_players%", EasyMotdCodes.getBannedPlayers());
		fullLine = fullLine.replaceAll("%listed_players%", EasyMotdCodes.getWhitelistedPlayers());
		
		fullLine = fullLine.replaceAll("%end_allowed%", EasyMotdCodes.getAllowEnd());
		fullLine = fullLine.replaceAll("%nether_allowed%", EasyMotdCodes.getAllowNether());
		fullLine = fullLine.replaceAll("%flight_allowed%", EasyMotdCodes.getAllowFlight());
		
		fullLine = fullLine.replaceAll("%online_players_amount%", EasyMotdCodes.getOnlinePlayersAmount());
		
		fullLine = fullLine.replaceAll("%whitelist%", EasyMotdCodes.getWhitelist());
		
		// The world and weather codes both refer to the first entry in Bukkit's world list.
		fullLine = fullLine.replaceAll("%world%", EasyMotdCodes.getWorld(0));
		fullLine = fullLine.replaceAll("%weather%", EasyMotdCodes.getWorldWeather(0));
		return fullLine;
	}
	
	public String getLine() {
		// With limit 2, "A\nB\nC" splits into "A" and "B\nC", so any later \n stays as typed text.
		String[] multiline = translateAlternateTextCodes().split(SPLIT_CODE, 2); // Limit = maximum of 2 lines.
		
		if(multiline.length == 2) {
			return multiline[0] + "\n" + multiline[1];
		} else {
			return multiline[0];
		}
	}
	
}
