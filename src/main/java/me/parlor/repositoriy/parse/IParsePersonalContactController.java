/*
 * Declares two operations: adding the phone contacts absent from a given PersonalContact list, and
 * fetching PersonalContact entries synchronously.
 */
package me.parlor.repositoriy.parse;

import java.util.List;

import me.parlor.domain.components.phone_contact.IPhoneContact;
import me.parlor.repositoriy.parse.tables.PersonalContact;

public interface IParsePersonalContactController {

    void addAbsentContacts(List<IPhoneContact> phoneContactsList, List<PersonalContact> parseContactsList);

    List<PersonalContact> getPersonalContacts();
}
