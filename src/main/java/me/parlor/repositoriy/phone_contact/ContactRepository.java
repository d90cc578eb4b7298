/*
 * Defines the single operation of loading all phone contacts as a list.
 */
package me.parlor.repositoriy.phone_contact;

import java.util.List;

import me.parlor.domain.components.phone_contact.IPhoneContact;

public interface ContactRepository {

    List<IPhoneContact> getAll();
}
