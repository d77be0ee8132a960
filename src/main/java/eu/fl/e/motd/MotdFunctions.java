/*
 * Keeps the loaded lists, default text and mode in static state that load rebuilds from the config
 * and files. getMotd then dispatches on the mode: ping picks a random line, daily picks the
 * weekday's line, single uses the configured default. Ping and daily fall back to the default when
 * no line fits.
 */
package eu.fl.e.motd;

import eu.fl.e.motd.extension.EasyMotd;
import eu.fl.e.motd.extension.EasyMotdMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class MotdFunctions {
	
	private static ArrayList<EasyMotd> ping;
	private static ArrayList<EasyMotd> day;
	private static String defaultMotd = "";
	
	private static EasyMotdMode defaultMode = EasyMotdMode.SINGLE;
	
	public static void load() {
		
		Motd.getPluginInstance().reloadConfig();
		
		ping = MotdFile.loadPingList();
		day = MotdFile.loadDailyList();

		defaultMotd = Motd.getPluginInstance().getConfig().getString("settings.default.default-motd");
		
		String mode = Motd.getPluginInstance().getConfig().getString("settings.default.default-mode");
		if(mode.isEmpty()) {
			Motd.getPluginInstance().getConfig().set("settings.default.default-mode", "SINGLE");
		}
		
		// Matches the configured mode against the enum names without regard to case. With no
		// match, including an empty value, defaultMode keeps its previous value, which starts as
		// SINGLE.
		for(EasyMotdMode e : EasyMotdMode.values()) {
			if(e.name().toLowerCase().equals(mode.toLowerCase())) {
				defaultMode = e;
				break;
			}
		}
	}
	
	public static String getPingMotd() {
		if(!ping.isEmpty()) {
			EasyMotd motd = ping.get(new Random().nextInt(ping.size()));
			return motd.getLine();
		} else {
			return getDefaultMotd();
		}
	}
	
	public static String getDailyMotd() {
		if(!day.isEmpty()) {
			Calendar calendar = Calendar.getInstance();
			int today = calendar.get(Calendar.DAY_OF_WEEK);
			
			// Monday is the first line, Sunday the seventh
			today -= 2;
			
			// Calendar counts Sunday as 1 and Monday as 2, so Monday becomes index 0 and Sunday's
			// -1 is moved to index 6.
			if(today < 0) {
				today = 6;
			}
			
			// A daily file with fewer lines than the index falls back to the default. For example,
			// a file with 5 lines on a Saturday needs index 5 and so returns the default.
			if(day.size() > today) {
				return day.get(today).getLine();
			} else {
				return getDefaultMotd();
			}
		} else {
			return getDefaultMotd();
		}
	}
	
	public static String getDefaultMotd() {
		if(!defaultMotd.isEmpty()) {
			EasyMotd motd = new EasyMotd(defaultMotd);
			return motd.getLine();
		} else {
			return "";
		}
	}
	
	public static String getMotd() {
		if(defaultMode.equals(EasyMotdMode.PING)) {
			return getPingMotd();
		} else if(defaultMode.equals(EasyMotdMode.DAILY)) {
			return getDailyMotd();
		} else if(defaultMode.equals(EasyMotdMode.SINGLE)) {
			return getDefaultMotd();
		} else {
			return null;
		}
	}
	
}
