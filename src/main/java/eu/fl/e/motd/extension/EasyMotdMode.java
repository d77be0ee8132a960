/*
 * Modes that getMotd chooses between, each with a numeric id returned by value().
 */
package eu.fl.e.motd.extension;

public enum EasyMotdMode {
	
	PING(1),
	DAILY(2),
	SINGLE(3);
	
	private final int id;
	EasyMotdMode(int id) {this.id = id;}
	
	public int value() {return id;}
	
}
