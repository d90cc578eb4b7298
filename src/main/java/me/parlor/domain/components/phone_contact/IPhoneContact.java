/*
 * Read-only view of a contact's email, name and phone number.
 */
package me.parlor.domain.components.phone_contact;

public interface IPhoneContact {

    String getEmail();
    String getName();
    String getPhoneNumber();

}
