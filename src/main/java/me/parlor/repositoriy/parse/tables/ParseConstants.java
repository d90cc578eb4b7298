/*
 * Holds the Parse table name for purchases as a shared string constant.
 */
package me.parlor.repositoriy.parse.tables;

public interface ParseConstants {
	//table name
	public static final String TABLE_PURCHASES = "Purchases";
}
