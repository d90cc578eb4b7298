/*
 * Parse class CallType whose three constants are object ids of fixed rows. CallRecord points at
 * the TOPIC and DIRECT rows with createWithoutData.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("CallType")
public class CallType extends ParseObject {
	public static final String CELEBRITY = "kGVtM8VuCV";
	public static final String TOPIC = "JBOQ6ZEZb9";
	public static final String DIRECT = "o611nMAMDc";

	public CallType() {
	}
}
