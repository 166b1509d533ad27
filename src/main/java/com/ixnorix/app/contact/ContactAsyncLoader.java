/*
 * Loads every device contact in the background and reports the result through a
 * ContactManager.ContactLoaderCallback. startAsyncLoading first checks READ_CONTACTS and fails the
 * callback at once if it is not granted. Otherwise an AsyncTask queries the contacts table for ids
 * and display names and builds an id-keyed map of Contact objects. It then fills each contact's
 * numbers and emails from the phone and email data tables by matching contact_id. The list, in the
 * contacts cursor's order, goes back to the callback on the main thread, or onFailed runs if the
 * contacts query returned no cursor.
 */
package com.ixnorix.app.contact;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;

import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.utils.PermissionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactAsyncLoader {
    private static final LogFactory.Log log = LogFactory.getLog(ContactAsyncLoader.class);

    void startAsyncLoading(Context context, ContactManager.ContactLoaderCallback callback) {
        if (PermissionCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            log.debug("READ CONTACT PERMISSION NOT GRANTED");
            // A null callback is allowed, in which case the permission failure is only logged.
            if (callback != null) callback.onFailed();
            return;
        }
        log.debug("startAsyncLoading called");
        // Only the ContentResolver is passed to the task, which keeps no reference to the Context.
        new AsyncContactLoadTask(context.getContentResolver(), callback).execute();
    }

    private class AsyncContactLoadTask extends AsyncTask<Object, Integer, List<Contact>> {

        private final ContentResolver resolver;
        private ContactManager.ContactLoaderCallback callback;

        private AsyncContactLoadTask(
                ContentResolver resolver,
                ContactManager.ContactLoaderCallback callback
        ) {
            this.resolver = resolver;
            this.callback = callback;
        }

        /**
         * Loads all device contacts together with their numbers and emails.
         *
         * @param params The parameters of the task.
         * @return The loaded contacts, or null if the query failed.
         */
        @Override
        protected List<Contact> doInBackground(Object... params) {
            // This start time feeds the elapsed-time log line written after all three queries.
            long start = System.currentTimeMillis();
            String[] projection = new String[] {
                    "_id",
                    "display_name"
            };

            // Run query
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            Cursor cursor = ContentResolverCompat.query(
                    resolver,
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    null
            );
            // A null cursor makes the task return null, which onPostExecute turns into onFailed.
            if (cursor != null) {
                int size = cursor.getCount();
                // The map and the list share the same Contact objects: the map lets the number and
                // email passes find a contact by id, and the list keeps the query order for the
                // caller. Both are presized to the row count.
                Map<String, Contact> contactMap = new HashMap<>(size);
                List<Contact> contacts = new ArrayList<>(size);
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex("_id");
                    int nameIndex = cursor.getColumnIndex("display_name");
                    // A do-while fits here because moveToFirst has already placed the cursor on
                    // the first row.
                    do {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        Contact contact = new Contact(id, name);
                        contactMap.put(id, contact);
                        contacts.add(contact);
                    } while (cursor.moveToNext());
                }

                cursor.close();

                // Numbers and emails are added only after the contacts cursor is closed, and both
                // passes change the Contact objects already held in the list.
                matchContactNumbers(contactMap);
                matchContactEmails(contactMap);

                log.verbose("AsyncContactLoadTask time taken: " + (System.currentTimeMillis() - start) + "ms, for size: " + contacts.size());

                return contacts;
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<Contact> contacts) {
            // This runs on the main thread, so the callback is invoked there.
            super.onPostExecute(contacts);

            if (callback != null) {
                if (contacts != null) {
                    callback.onLoaded(contacts);
                } else {
                    callback.onFailed();
                }
            }
        }

        private void matchContactNumbers(Map<String, Contact> contactMap) {
            String[] projection = new String[] {
                    "data1",
                    "contact_id"
            };

            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            Cursor phones = ContentResolverCompat.query(
                    resolver,
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    null
            );

            // Walks every phone row and skips rows whose contact_id is not in the map, for example
            // a contact added after the first query. Each path must advance the cursor, or the
            // loop would not end.
            if (phones.moveToFirst()) {
                int phoneNumberIndex = phones.getColumnIndex("data1");
                int contactIdIndex = phones.getColumnIndex("contact_id");

                while (!phones.isAfterLast()) {
                    String number = phones.getString(phoneNumberIndex);
                    Contact contact = contactMap.get(phones.getString(contactIdIndex));
                    if (contact == null) {
                        phones.moveToNext();
                        continue;
                    }
                    // Duplicate numbers for one contact collapse in its set after normalisation in
                    // addNumber.
                    contact.addNumber(number);

                    phones.moveToNext();
                }
            }

            phones.close();
        }

        private void matchContactEmails(Map<String, Contact> contactMap) {
            String[] projection = new String[] {
                    "data1",
                    "contact_id"
            };

            Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            Cursor emails = ContentResolverCompat.query(
                    resolver,
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    null
            );
            // Uses the same row walk as matchContactNumbers, but addresses are added as read,
            // without normalisation.
            if (emails.moveToFirst()) {
                int emailIndex = emails.getColumnIndex("data1");
                int contactIdIndex = emails.getColumnIndex("contact_id");

                while (!emails.isAfterLast()) {
                    String email = emails.getString(emailIndex);
                    Contact contact = contactMap.get(emails.getString(contactIdIndex));
                    if (contact == null) {
                        emails.moveToNext();
                        continue;
                    }
                    contact.addEmail(email);

                    emails.moveToNext();
                }
            }

            emails.close();
        }
    }
}
