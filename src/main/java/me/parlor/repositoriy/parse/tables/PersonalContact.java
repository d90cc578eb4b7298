/*
 * Represents an address-book contact row owned by one user, optionally linked to a matching user.
 * Contacts are built with the owner pointer and only the non-null name, email and number. The
 * static query selects up to 1000 rows for one owner. The string getters return "" for missing
 * values, and equals and hashCode compare contacts by those strings, not by object id.
 */
package me.parlor.repositoriy.parse.tables;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

@ParseClassName("PersonalContact")
public class PersonalContact extends ParseObject {
	public static final java.lang.String EMPTY_FIELD = "";

	public static final String FIELD_OWNER = "owner";
	public static final String FIELD_MATCH = "match";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_EMAIL = "email";
	public static final String FIELD_NUMBER = "number";

	public PersonalContact() {
		super();
	}

	public PersonalContact(String localUser, String name, String mail, String phone) {
		// Null strings are not stored, so their getters later return "".
		put(FIELD_OWNER, ParseUser.createWithoutData(ParseUser.class, localUser));
		if (name != null) put(FIELD_NAME, name);
		if (mail != null) put(FIELD_EMAIL, mail);
		if (phone != null) put(FIELD_NUMBER, phone);
	}

	public static ParseQuery<PersonalContact> findForLocalUser(String localUserId) {
		// Builds but does not run the query. The caller executes it, and at most 1000 contacts of
		// that owner come back.
		ParseObject localUser = ParseObject.createWithoutData(ParseUser.class, localUserId);

		ParseQuery<PersonalContact> query = ParseQuery.getQuery(PersonalContact.class);
		query.whereEqualTo(PersonalContact.FIELD_OWNER,localUser);
		query.setLimit(1000);
		return query;
	}

	public ParseUserWrapper getUser() {
		return (ParseUserWrapper) getParseUser(FIELD_OWNER);
	}

	public String getName() {
		String val = getString(FIELD_NAME);
		return val != null ? val : EMPTY_FIELD;
	}

	public String getEmail() {
		String val = getString(FIELD_EMAIL);
		return val != null ? val : EMPTY_FIELD;
	}

	public String getNumber() {
		String val = getString(FIELD_NUMBER);
		return val != null ? val : EMPTY_FIELD;
	}

	public ParseUserWrapper getMatch() {
		// Returns null when the contact is not linked to any user.
		return (ParseUserWrapper) getParseUser(FIELD_MATCH);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Contacts with different email or number can be rejected by the hash check alone. Equal
		// hashes still go on to the full comparison below.
		if (other == null || this.hashCode() != other.hashCode()) return false;
		if (other instanceof PersonalContact) {
			PersonalContact contact = (PersonalContact) other;
			// All three strings must match. The same email and number with a different name gives
			// equal hashes but unequal contacts.
			if (!getName().equals(contact.getName())
					|| !getEmail().equals(contact.getEmail())
					|| !getNumber().equals(contact.getNumber())
					) return false;
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The name is left out of the hash, so contacts that differ only by name share a hash
		// code. This is still consistent with equals.
		return getEmail().hashCode() + getNumber().hashCode();
	}
}
