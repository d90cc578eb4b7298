/*
 * Wraps another ContactRepository and keeps the first non-null contact list it returns, so later
 * getAll calls skip the underlying read and get that same list instance.
 */
package me.parlor.repositoriy.phone_contact;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.parlor.domain.components.phone_contact.IPhoneContact;

public class CachingContactRepositoryDecorator
        implements ContactRepository {

    private final AtomicReference<List<IPhoneContact>> contactsRef = new AtomicReference<>();

    private final ContactRepository origin;

    public CachingContactRepositoryDecorator(ContactRepository origin) {
        this.origin = origin;
    }

    @Override
    public List<IPhoneContact> getAll() {
        List<IPhoneContact> result = contactsRef.get();
        // If origin returns null, nothing is stored and the next call reads again. Concurrent
        // first callers may each read, but compareAndSet keeps only the first list, and each
        // losing caller returns its own list.
        if (result == null) {
            result = origin.getAll();
            contactsRef.compareAndSet(null, result);
        }
        return result;
    }
}
