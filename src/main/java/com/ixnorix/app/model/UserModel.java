/*
 * Represents a user profile and caches it in a local user table served by the app's content
 * provider. The scalar fields map to columns one to one. The nested UserOtherDetailModel is stored
 * as JSON text and parsed back when read. Table registers its schema with IMBBContentProvider on
 * class initialisation. Rows are keyed by user id, so inserting an existing id replaces the row.
 * Table also offers insert and a lookup by user name.
 */
package com.ixnorix.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ixnorix.app.App;
import com.ixnorix.app.db.IMBBContentProvider;
import com.ixnorix.app.utils.JsonUtils;

public class UserModel implements Cloneable{
    private int id;
    private String userName;
    private String name;
    private String phone;
    private String profileImageUrl;
    private String email;
    private UserOtherDetailModel detailModel;

    public int getId() {
        return id;
    }

    /**
     * Setters return this so a model can be built in one chained expression.
     */
    public UserModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public UserModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public UserModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserModel setName(String name) {
        this.name = name;
        return this;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public UserModel setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserOtherDetailModel getDetailModel() {
        return detailModel;
    }

    public UserModel setDetailModel(UserOtherDetailModel detailModel) {
        this.detailModel = detailModel;
        return this;
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the same UserOtherDetailModel
     * instance with the original, and changes through one show through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static class Table {
        private static final String NAME = "user";

        /**
         * Local row key, separate from the user id kept in userId.
         */
        private static final String COL_ID = "_id";
        private static final String COL_USER_ID_I = "userId";
        private static final String COL_USER_NAME_T = "userName";
        private static final String COL_NAME_T = "name";
        private static final String COL_MOBILE_T = "mobile";
        private static final String COL_EMAIL_T = "email";
        private static final String COL_PROFILE_IMG_URL_T = "profileImgUrl";
        private static final String COL_OTHER_DETAIL_T = "userOtherDetail";

        /**
         * userId is NOT NULL and UNIQUE with REPLACE, so a second row for the same user overwrites
         * the first.
         */
        private static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + NAME + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + COL_USER_ID_I + " INTEGER NOT NULL, "
                + COL_USER_NAME_T + " TEXT, "
                + COL_NAME_T + " TEXT, "
                + COL_MOBILE_T + " TEXT, "
                + COL_EMAIL_T + " TEXT, "
                + COL_PROFILE_IMG_URL_T + " TEXT, "
                + COL_OTHER_DETAIL_T + " TEXT, "
                + "UNIQUE (" + COL_USER_ID_I + ") ON CONFLICT REPLACE );";

        private static final String DROP_STATEMENT = "DROP TABLE IF EXISTS " + NAME + ";";

        /**
         * Registration happens as this static initialiser runs; attachToProvider below only
         * triggers it.
         */
        public static final Uri CONTENT_URI = IMBBContentProvider.attachTable(NAME, CREATE_STATEMENT, DROP_STATEMENT, false);

        public static void attachToProvider() {
            // to force class loading and table attaching
        }

        public static ContentValues toContentValues(UserModel userModel) {
            ContentValues cv = new ContentValues();
            cv.put(COL_USER_ID_I, userModel.id);
            cv.put(COL_USER_NAME_T, userModel.userName);
            cv.put(COL_NAME_T, userModel.name);
            cv.put(COL_MOBILE_T, userModel.phone);
            cv.put(COL_EMAIL_T, userModel.email);
            cv.put(COL_PROFILE_IMG_URL_T, userModel.profileImageUrl);
            // Details are turned into JSON text so the whole nested object fits in one TEXT
            // column.
            cv.put(COL_OTHER_DETAIL_T, JsonUtils.toJson(userModel.detailModel));
            return cv;
        }

        /**
         * Needs every column in the cursor. The detail column is parsed only when non-empty, so a
         * null or empty value leaves detailModel null.
         */
        public static UserModel fromCursor(Cursor c) {
            UserModel userModel = new UserModel();
            userModel.setId(c.getInt(c.getColumnIndex(COL_USER_ID_I)))
                    .setUserName(c.getString(c.getColumnIndex(COL_USER_NAME_T)))
                    .setName(c.getString(c.getColumnIndex(COL_NAME_T)))
                    .setPhone(c.getString(c.getColumnIndex(COL_MOBILE_T)))
                    .setEmail(c.getString(c.getColumnIndex(COL_EMAIL_T)))
                    .setProfileImageUrl(c.getString(c.getColumnIndex(COL_PROFILE_IMG_URL_T)));
            String detailModelStr = c.getString(c.getColumnIndex(COL_OTHER_DETAIL_T));
            if (!TextUtils.isEmpty(detailModelStr)) {
                userModel.detailModel = JsonUtils.fromJson(detailModelStr, UserOtherDetailModel.class);
            }
            return userModel;
        }

        public static UserModel getUserByUserName(String userName) {
            // Adds a limit of 1 to the URI through the provider's helper, so at most one row is
            // requested.
            Uri uri = IMBBContentProvider.appendLimitParam(CONTENT_URI.buildUpon(), "1").build();
            // String.valueOf of a null name gives "null", which searches for that literal text.
            Cursor cursor = App.getInstance().getContentResolver().query(uri,
                    null, COL_USER_NAME_T + "=?", new String[]{String.valueOf(userName)}, null);
            // Stays null when nothing matches or the query returns no cursor.
            UserModel userModel = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    userModel = fromCursor(cursor);
                }
                cursor.close();
            }
            return userModel;
        }

        /**
         * Replaces any stored row with the same user id because of the table's conflict rule.
         */
        public static void insert(UserModel userModel) {
            ContentValues contentValues = toContentValues(userModel);
            App.getInstance().getContentResolver().insert(UserModel.Table.CONTENT_URI, contentValues);

        }
    }
}
