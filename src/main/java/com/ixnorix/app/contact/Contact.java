/*
 * Holds one device contact, made of an id and a display name plus de-duplicated sets of email
 * addresses and phone numbers, and flattens it into a Parcel. writeToParcel writes the id, the
 * name, the emails list and the numbers list in that order. fromParcel reads them back in the same
 * order and rebuilds the sets.
 */
package com.ixnorix.app.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnorix.app.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holder for a local contact on the device.
 */
public class Contact implements Parcelable {
    public final String id;
    public final String name;

    public Set<String> numbers;
    public Set<String> emails;

    public Contact(String id, String name) {
        this.id = id;
        this.name = name;
        emails = new HashSet<>();
        numbers = new HashSet<>();
    }

    private static Contact fromParcel(Parcel in) {
        String id = in.readString();
        String name = in.readString();
        Contact contact = new Contact(id, name);

        List<String> emails = new ArrayList<>();
        in.readList(emails, Contact.class.getClassLoader());
        contact.emails = new HashSet<>(emails);

        List<String> numbers = new ArrayList<>();
        in.readList(numbers, Contact.class.getClassLoader());
        contact.numbers = new HashSet<>(numbers);

        return contact;
    }

    void addEmail(String email) {
        emails.add(email);
    }

    void addNumber(String number) {
        // Numbers are normalised before being stored, so two spellings collapse into one set entry
        // when parseAndReturnValidMobileNumber returns the same string for both.
        String parsedNumber = DeviceUtils.parseAndReturnValidMobileNumber(number);
        numbers.add(parsedNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);

        // The sets are copied into lists because Parcel.writeList takes a List, and the read order
        // in fromParcel must match this write order.
        out.writeList(new ArrayList<String>(emails));
        out.writeList(new ArrayList<String>(numbers));
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
