/*
 * Reads the device's contacts through the Android ContentResolver and turns each one into a
 * PhoneContact of display name, phone number and email. For each row of the Contacts table it runs
 * up to two more queries keyed by the contact ID: one for a phone number, made only when the
 * contact reports having one, and one for an email. Missing values become empty strings, so every
 * contact row yields exactly one PhoneContact.
 */
package me.parlor.repositoriy.phone_contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;

import me.parlor.domain.components.phone_contact.IPhoneContact;
import me.parlor.domain.components.phone_contact.PhoneContact;

public class ContentResolverContactRepository
        implements ContactRepository {

    private static final String DEFAULT_REGION = "US";

    private static final String EMPTY_FIELD = "";

    /**
     * Appended to a CONTACT_ID column name to form a selection such as "contact_id = ?", with the
     * contact ID bound as its argument.
     */
    private static final String SELECTION = " = ?";

    private final ContentResolver contentResolver;

    public ContentResolverContactRepository(Context context) {
        contentResolver = context.getContentResolver();
    }

    @Override
    public List<IPhoneContact> getAll() {
        List<IPhoneContact> result = new ArrayList<>();

        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor or an empty Contacts table returns an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String phoneNumber = EMPTY_FIELD;
                if (hasPhoneNumber > 0) {
                    // Only the first phone row is used; later numbers for the same contact are
                    // ignored.
                    Cursor numberCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + SELECTION, new String[]{ contactId }, null);
                    if (numberCursor != null && numberCursor.moveToFirst()) {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        phoneNumber = numberCursor.getString(numberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        try {
                            // Numbers without a country code are read as US, so "(415) 555-0100"
                            // becomes "+14155550100". If parsing fails, the raw string from the
                            // database is kept.
                            Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber, DEFAULT_REGION);
                            phoneNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
                        } catch (NumberParseException e) {
                            e.printStackTrace();
                        }
                        numberCursor.close();
                    } else if (numberCursor != null) {
                        numberCursor.close();
                    }
                }

                String email = EMPTY_FIELD;
                // Despite its name, this cursor reads the Email table. Only the first email row is
                // kept, and a contact with no email row keeps the empty string.
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + SELECTION, new String[]{ contactId }, null);
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    email = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    phoneCursor.close();
                } else if (phoneCursor != null) {
                    phoneCursor.close();
                }

                result.add(new PhoneContact(displayName, phoneNumber, email));
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }
}
