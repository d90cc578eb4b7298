/*
 * Wraps a Parse "IceServers" row holding url, username, credential and country. Each getter first
 * loads the row from the server when its data is not available, then reads its key. Any getter can
 * therefore block on the network. All four getters turn any exception into "".
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;

@ParseClassName("IceServers")
public class IceServersParse extends ParseObject {
	private static final String USERNAME = "username";
	private static final String CREDENTIAL = "credential";
	public static final String URL = "url";
	public static final String COUNTRY = "country";

	public IceServersParse() {
		super();
	}



	/**
	 * A failed fetch and a non-String value both return "", so callers cannot tell a missing url
	 * from a failed load.
	 */
	public String getUrl(){
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
			return (String)get(URL);
		} catch (Exception e) {
			return "";
		}
	}


	public String getCredential(){
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
			return (String)get(CREDENTIAL);
		} catch (Exception e) {
			return "";
		}
	}

	public String getUsername(){
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
			return (String)get(USERNAME);
		} catch (Exception e) {
			return "";
		}
	}

	public String getCountry(){
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
			return (String)get(COUNTRY);
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public String toString() {
		// Loads the row once up front, so the four getters used in the string below normally find
		// the data already present.
		try {
			if (!isDataAvailable()) {
				fetch();
			}
			fetchIfNeeded();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "username: "+getUsername()+", credential: "+getCredential()+", url: "+getUrl()+", country: "+getCountry();
	}
}
