package me.parlor.domain.components.phone_contact;

/**
 * A contact read from the device's address book.
 */
public class PhoneContact implements IPhoneContact {

    private final String name;
    private final String phoneNumber;
    private final String email;

    public PhoneContact(String name, String phoneNumber, String email) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
