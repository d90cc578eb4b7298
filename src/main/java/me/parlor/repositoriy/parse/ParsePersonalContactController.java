/*
 * Syncs the phone's contacts with the signed-in user's PersonalContact rows on the Parse server.
 * addAbsentContacts takes the list that getPersonalContacts returned, saves only the phone
 * contacts that list lacks, and appends them to the same list so later calls see them. Both
 * methods block and turn Parse errors into their own exceptions.
 */
package me.parlor.repositoriy.parse;

import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import me.parlor.domain.components.phone_contact.IPhoneContact;
import me.parlor.repositoriy.parse.tables.PersonalContact;

/**
 * The signed-in user's phone contacts as PersonalContact rows on the Parse server.
 */
public class ParsePersonalContactController implements IParsePersonalContactController {

    private final IUsersManager userService;

    public ParsePersonalContactController(IUsersManager userService) {
        this.userService = userService;
    }

    @Override
    public void addAbsentContacts(List<IPhoneContact> phoneContactsList, List<PersonalContact> parseContactsList) {
        String owner = userService.getUserObjectId();
        List<PersonalContact> absent = new ArrayList<>();
        for (IPhoneContact phoneContact : phoneContactsList) {
            PersonalContact contact = new PersonalContact(owner, phoneContact.getName(),
                    phoneContact.getEmail(), phoneContact.getPhoneNumber());
            // Matching uses PersonalContact.equals, both against the server list and against
            // contacts already picked, so a phone entry that appears twice is saved once.
            if (!parseContactsList.contains(contact) && !absent.contains(contact)) {
                absent.add(contact);
            }
        }
        if (absent.isEmpty()) return;
        try {
            ParseObject.saveAll(absent);
            // The caller's list grows only after saveAll succeeds; on failure it is left
            // unchanged.
            parseContactsList.addAll(absent);
        } catch (ParseException e) {
            throw new ContactsAdditionException(e);
        }
    }

    @Override
    public List<PersonalContact> getPersonalContacts() {
        try {
            return PersonalContact.findForLocalUser(userService.getUserObjectId())
                    .include(PersonalContact.FIELD_MATCH)
                    .find();
        } catch (ParseException e) {
            throw new ContactsRetrievalException(e);
        }
    }
}
