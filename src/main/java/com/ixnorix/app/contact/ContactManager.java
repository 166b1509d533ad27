/*
 * Keeps a process-wide cache of the device contact list and hands it to callers through
 * ContactLoaderCallback. loadContacts answers from the cache when a list is present. Otherwise it
 * starts a ContactAsyncLoader with the application context and wraps the caller's callback, so the
 * loaded list is cached before the caller sees it. A failed load leaves the cache empty, so the
 * next call loads again, and forceLoad drops the cache first. getInsertContactIntent builds an
 * intent for the system insert-contact screen, independent of the cache.
 */
package com.ixnorix.app.contact;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixnorix.app.App;
import com.ixnorix.app.log.LogFactory;

import java.util.List;

public class ContactManager {
    private static final LogFactory.Log log = LogFactory.getLog(ContactManager.class);
    private static final ContactManager instance = new ContactManager();

    /**
     * Null means not loaded, which is exactly what isCached checks.
     */
    private List<Contact> contactList;

    public static ContactManager get() {
        return instance;
    }

    private ContactManager() {
    }

    public void loadContacts(ContactLoaderCallback callback) {
        loadContacts(callback, false);
    }

    public void loadContacts(final ContactLoaderCallback callback, boolean forceLoad) {
        // A null callback returns at once without loading, so that call caches nothing.
        if (callback == null) {
            log.error("loadContacts return, callback parameter can not be null.");
            return;
        }
        if (forceLoad) {
            log.debug("loadContacts force load, reset cache");
            resetCache();
        }
        log.debug("loadContacts called, cached data ? " + (contactList != null));
        if (isCached()) {
            callback.onLoaded(contactList);
        } else {
            // Calls made before the first load finishes each start their own loader, and whichever
            // finishes last sets the cache.
            ContactAsyncLoader loader = new ContactAsyncLoader();
            loader.startAsyncLoading(App.getInstance(), new ContactLoaderCallback() {
                @Override
                public void onLoaded(List<Contact> contacts) {
                    log.info("loadContacts onLoaded size: " + contacts.size());
                    // The cache is stored before the callback runs, and exceptions thrown by the
                    // callback are caught and logged, so they cannot undo the caching.
                    contactList = contacts;

                    try {
                        callback.onLoaded(contactList);
                    } catch(Exception e) {
                        log.error("loadContacts callback onLoaded threw: "
                                + android.util.Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onFailed() {
                    log.warn("loadContacts onFailed");
                    try {
                        callback.onFailed();
                    } catch(Exception e) {
                        log.error("loadContacts callback onFailed threw: "
                                + android.util.Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    private void resetCache() {
        log.debug("resetCache called");
        contactList = null;
    }

    public Intent getInsertContactIntent(String contactName, String phoneNumber, String email) {
        Intent i = new Intent(ContactsContract.Intents.Insert.ACTION);
        // Sets the MIME type to match the Contacts Provider
        i.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // Each value is added only when it is non-empty, so a null or empty argument leaves that
        // field blank on the insert screen. Phone and email are tagged as work entries.
        if (!TextUtils.isEmpty(contactName))
            i.putExtra(ContactsContract.Intents.Insert.NAME, contactName);
        if (!TextUtils.isEmpty(phoneNumber)) {
            i.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            i.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }
        if (!TextUtils.isEmpty(email)) {
            i.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
            i.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        }
        return i;
    }

    public boolean isCached() {
        return contactList != null;
    }

    public interface ContactLoaderCallback {
        void onLoaded(List<Contact> contacts);
        void onFailed();
    }
}
