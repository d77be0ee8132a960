// Stand-in for Bukkit (see README), written from EasyMotd's calls.
package org.bukkit;

public enum ChatColor {
	
	DARK_PURPLE('5'),
	GREEN('a'),
	RED('c');
	
	private final char code;
	ChatColor(char code) {this.code = code;}
	
	@Override
	public String toString() {
		return "§" + code;
	}
	
	/**
	 * Turns the given character into § where a colour or format code follows it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Bukkit also lowercases the code letter.
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "§");
	}
	
}
