/*
 * Reads a direct-call configuration row from Parse. It holds a country string and pointers to a
 * primary and a secondary IceServersParse row. The returned server objects may be unfetched, and
 * their own getters load them on demand.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("DirectCallConfig")
public class DirectCallConfig extends ParseObject {

	private static final String ICE_SERVER = "iceServer";
	private static final String SECONDARY_ICE_SERVER = "secondaryIceServer";
	public static final String COUNTRY = "country";

	public DirectCallConfig() {
		super();
	}

	/**
	 * Any exception, such as a non-String value under the key, yields "" instead of propagating.
	 */
	public String getCountry(){
		try {
			return (String) get(COUNTRY);
		} catch (Exception e) {
			return "";
		}
	}

	public IceServersParse getServers(){
		// Returns null when no primary server is set. Otherwise the cast expects an
		// IceServersParse pointer.
		Object obj = get(ICE_SERVER);
		if (obj != null)
			return(IceServersParse)obj;
		else
			return null;
	}

	public IceServersParse getSecondaryServers() {
		Object obj = get(SECONDARY_ICE_SERVER);
		if (obj != null)
			return(IceServersParse)obj;
		else
			return null;
	}

	@Override
	public String toString() {
		// May block on a network fetch. A ParseException is only printed, and the method still
		// returns the country text read by getCountry.
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "cuntry: "+getCountry();
	}
}
