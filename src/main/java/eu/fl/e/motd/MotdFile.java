/*
 * Creates the plugin's data folder, its motd and lang subfolders and four empty files when they
 * are absent. It also reads the ping and daily MOTD files into EasyMotd lists, capped by line
 * count. load runs once on enable, while the list loaders are called by MotdFunctions.load on
 * every load or reload.
 */
package eu.fl.e.motd;

import eu.fl.e.motd.extension.EasyMotd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MotdFile {
	private static File motdFilePING = new File(Motd.getPluginInstance().getDataFolder() +"/motd/", "ping-motd.txt");
	private static File motdFileDAILY = new File(Motd.getPluginInstance().getDataFolder() +"/motd/", "daily-motd.txt");
	private static File motdDirectory = new File(Motd.getPluginInstance().getDataFolder(), "motd");
	
	private static File langFileEN = new File(Motd.getPluginInstance().getDataFolder() +"/lang/", "en-en.yml");
	private static File langFileDE = new File(Motd.getPluginInstance().getDataFolder() +"/lang/", "de-de.yml");
	private static File langDirectory = new File(Motd.getPluginInstance().getDataFolder(), "lang");
	
	/**
	 * At most 30 ping lines and 7 daily lines (one per weekday) are read, and any further lines
	 * are ignored.
	 */
	private static final int PING_MOTD_LIMIT = 30;
	private static final int DAILY_MOTD_LIMIT = 7;
	
	public static void load() {
		// File.mkdir does not create parents, so the data folder is made before its subfolders,
		// and the subfolders before the files.
		Motd.getPluginInstance().getDataFolder().mkdir();
		
		motdDirectory.mkdir();
		langDirectory.mkdir();
		
		create(motdFilePING);
		create(motdFileDAILY);
		
		create(langFileEN);
		create(langFileDE);
		
		Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Done!");
	}
	
	private static void create(File file) {
		if(!file.exists()) {
			Bukkit.getConsoleSender().sendMessage(Motd.getPluginPrefix() + "Creating " + file.getName() + " ...");
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + Motd.getPluginPrefix() + "Could not create needed file \"" + file.getName() + "\"!");
			}
		}
	}

	/**
	 * Reads lines in file order and stops at the limit, so a 40-line ping file yields its first
	 * 30. A path that is missing or is a directory gives an empty list, which callers treat as a
	 * reason to fall back to the default MOTD.
	 */
	private static ArrayList<EasyMotd> loadLinesFromFile(File file, int limit) {
		ArrayList<EasyMotd> list = new ArrayList<EasyMotd>();
		
		if(file.isFile()) {
			try {
				Scanner s = new Scanner(file);
				
				while(s.hasNextLine() && limit > 0) {
					limit--;
					list.add(new EasyMotd(s.nextLine()));
				}
				
				s.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} 
		}
		
		return list;
	}
	
	public static ArrayList<EasyMotd> loadPingList() {
		return loadLinesFromFile(motdFilePING, PING_MOTD_LIMIT);
	}
	
	public static ArrayList<EasyMotd> loadDailyList() {
		return loadLinesFromFile(motdFileDAILY, DAILY_MOTD_LIMIT);
	}
	
}
