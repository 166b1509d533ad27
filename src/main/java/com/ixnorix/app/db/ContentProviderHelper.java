/*
 * Serves a ContentProvider over the app's SQLite helper, with one URI path per attached table
 * under a single authority. onCreate sets the static authority and UriMatcher, so attachTable must
 * run after it; attachTable gives the table a match code and passes its SQL to SQLiteDBHelper.
 * Every CRUD method resolves its table through getMatchingDetailsForUri, which also reads the
 * optional limit and q-silent query parameters, and a silent URI suppresses change notifications.
 * insert trims the oldest rows once a table holds 60, while bulkInsert writes the whole array in
 * one transaction without trimming.
 */
package com.ixnorix.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.ixnorix.app.App;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.log.LogFactory;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ContentProviderHelper extends ContentProvider {

    /**
     * Gives each attached table a distinct match code, 1, 2, 3 and so on in attach order; the code
     * lands in QueryDetail.matchedConstant, but tables are resolved by name.
     */
    private static final AtomicInteger ADD_URI_ATOMIC_CODE = new AtomicInteger(1);
    private static final LogFactory.Log log = LogFactory.getLog(ContentProviderHelper.class);
    private static final String LIMIT_QUERY_PARAM = "limit";
    private static final String SILENT_QUERY_PARAM = "q-silent";
    /**
     * Both are static and stay null until onCreate runs, so attachTable and every CRUD method
     * depend on onCreate having set them first.
     */
    private static UriMatcher URI_MATCHER;
    private static String AUTHORITY;

    /**
     * Insert threshold: once a table holds this many rows, insert first deletes the
     * BUFFER_DELETE_LIMIT rows with the smallest _id.
     */
    private final int ROW_LIMIT = 60;
    private final int BUFFER_DELETE_LIMIT = 15;

    /**
     * Creates a table.
     *
     * @param tableName       Name of table to create.
     * @param createStatement Creation statement
     * @param dropStatement   Optional drop statement
     * @param dynamic         Whether table created dynamically. Otherwise, it will be created at creation of the database.
     */
    public static synchronized Uri attachTable(String tableName, String createStatement, String dropStatement, boolean dynamic) {

        // The method is synchronized on the class, as is the matcher lookup in
        // getMatchingDetailsForUri, so registering a path and matching a URI never run at the same
        // time.
        log.debug("attachTable called with: tableName = [" + tableName + "], " +
                "createStatement = [" + createStatement + "], dropStatement = [" + dropStatement + "], dynamic = [" + dynamic + "]");

        URI_MATCHER.addURI(AUTHORITY, tableName, ADD_URI_ATOMIC_CODE.getAndIncrement());

        SQLiteDBHelper.registerTable(tableName, createStatement, dropStatement, dynamic);

        return getContentUriForTable(tableName);
    }

    public static Uri getContentUriForTable(String tableName) {
        return Uri.parse("content://" + AUTHORITY + "/" + tableName);
    }

    @Override
    public boolean onCreate() {
        // Reads the subclass authority; the new matcher starts empty and is filled by later
        // attachTable calls.
        this.AUTHORITY = getAppSpecificAuthority();
        this.URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        return false;
    }
    
    
    public abstract String getAppSpecificAuthority();

    @Override
    public String getType(Uri uri) {
        return null;
    }

    protected static UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    protected static String getAuthority() {
        return AUTHORITY;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = AppDelegate.get().getDBHelper().getReadableDatabase();
        log.info("==>> query", uri);
        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        Cursor cursor = null;
        if (attachedTable.tableName != null) {
            cursor = db.query(attachedTable.tableName, projection, selection, selectionArgs, null, null, sortOrder, attachedTable.limit);
        }
        if (cursor != null)
        {
            // Ties the cursor to this URI so it can refresh when a write through the provider
            // calls notifyChange.
            cursor.setNotificationUri(App.getInstance().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        log.info("==>> insert", uri, values);
        SQLiteDatabase db = AppDelegate.get().getDBHelper().getWritableDatabase();
        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        String tableName = attachedTable.tableName;
        // Make room by dropping the oldest rows once the table reaches its row limit.
        if (QueryNumEntries(tableName) >= ROW_LIMIT){
            // For example, at 60 rows the 15 oldest are removed, leaving 45, and the new row makes
            // 46.
            deleteOldRecords(uri);
        }
        long added = -1;
        if (tableName != null) {
            log.info("==>> insert into table:", tableName);
            added = db.insert(tableName, null, values);
        }

        Uri resultUri = (added != -1) ? ContentUris.withAppendedId(uri, added) : null;
        if (!attachedTable.silent && (added != -1)) //notifyChange only when table is not silent and added.
            getContext().getContentResolver().notifyChange(resultUri, null);


        return resultUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        log.debug("==>> bulkInsert", uri);
        if (values == null || values.length == 0) return 0;

        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        String tableName = attachedTable.tableName;
        log.debug("==>> bulkInsert tableName: " + tableName);
        if (tableName == null) {
            log.error("No matching found", "==>> bulkInsert", uri);
            return 0;
        }

        SQLiteDatabase db = AppDelegate.get().getDBHelper().getWritableDatabase();
        // One transaction covers the whole array: a thrown exception skips
        // setTransactionSuccessful, so endTransaction rolls back every row and the exception is
        // only logged.
        db.beginTransaction();
        log.debug("==>> bulkInsert Transaction Begin");
        try {
            for (ContentValues cv : values) {
                db.insert(tableName, null, cv);

            }
            db.setTransactionSuccessful();
            log.debug("==>> bulkInsert Transaction Successful");
        } catch (Exception e) {
            log.error("==>> bulkInsert Transaction Exception", e);
        } finally {
            db.endTransaction();
            log.debug("==>> bulkInsert Transaction End");
        }
        if (!attachedTable.silent) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // The returned count is the input length; the per-row db.insert results are not checked.
        int numInserted = values.length;
        log.debug("==>> bulkInsert numInserted " + numInserted);
        return numInserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = AppDelegate.get().getDBHelper().getWritableDatabase();

        log.debug("==>> delete", uri);
        int rows = 0;
        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        String tableName = attachedTable.tableName;
        if (tableName != null) {
            log.debug("==>> delete from table:", tableName, "selection", selection, "args", selectionArgs);
            // selection and selectionArgs pass straight through, so a null selection deletes every
            // row of the table.
            rows = db.delete(tableName, selection, selectionArgs);

            if (!attachedTable.silent && rows != 0) // Only notifyChange when table is not silent, and rows != 0.
            {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } else {
            log.error("No matching found", "==>> delete", uri);
        }
        return rows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = AppDelegate.get().getDBHelper().getWritableDatabase();
        log.info("==>> update", uri, values);
        int rowsAffected = 0;
        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        if (attachedTable.tableName != null) {
            rowsAffected = db.update(attachedTable.tableName, values, selection, selectionArgs);

            if (!attachedTable.silent && (rowsAffected > 0)) //notifyChange only when table is not silent and rowsAffected > 0.
            {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } else {
            log.error("No matching found", "==>> update", uri);
        }
        return rowsAffected;
    }

    protected QueryDetail getMatchingDetailsForUri(Uri uri) {
        QueryDetail details = new QueryDetail();
        synchronized (ContentProviderHelper.class) {
            // matchedConstant comes from the full URI, so it is UriMatcher.NO_MATCH (-1) when
            // extra segments follow the table name.
            details.matchedConstant = URI_MATCHER.match(uri);
            String tableSegment = uri.getPathSegments().get(0);
            Uri tableUri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(tableSegment).build();
            // Rebuilding the bare table URI confirms the segment was attached; an unknown segment
            // leaves tableName null, which every caller treats as no match.
            if (URI_MATCHER.match(tableUri) != UriMatcher.NO_MATCH) {
                details.tableName = tableSegment;
            }
        }
        details.limit = uri.getQueryParameter(LIMIT_QUERY_PARAM);
        // Only the exact value true marks the request silent; any other value, or no parameter,
        // notifies as usual.
        details.silent = TextUtils.equals(uri.getQueryParameter(SILENT_QUERY_PARAM), "true");
        log.debug("getMatchingDetailsForUri", uri, "Table: " + details.tableName + " Limit: " + details.limit + " Silent: " + details.silent);
        return details;
    }


    public long QueryNumEntries(String tableName) {

        SQLiteDatabase db = AppDelegate.get().getDBHelper().getReadableDatabase();
        // A table that does not exist counts as 0 rows, so insert does not trim it.
        if(!doesTableExist(db, tableName)) return 0;
        long numRows;
        numRows = DatabaseUtils.queryNumEntries(db, tableName);

        return numRows;

    }

    public boolean doesTableExist(SQLiteDatabase db, String tableName) {

        // Looks the name up in sqlite_master with a bound argument; any returned row means the
        // table exists.
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tableName)});
        if(cursor != null) {
            if(cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;

    }

    public void deleteOldRecords(Uri uri) {

        int numRowsDeleted = 0;
        SQLiteDatabase db = AppDelegate.get().getDBHelper().getWritableDatabase();
        QueryDetail attachedTable = getMatchingDetailsForUri(uri);
        String tableName = attachedTable.tableName;
        if (tableName != null) {
            // The subquery picks the BUFFER_DELETE_LIMIT smallest _id values, so the table needs
            // an _id column and the rows with the lowest ids go first.
            String whereClause = "_id IN (SELECT _id FROM " + tableName + " ORDER BY _id ASC LIMIT " + BUFFER_DELETE_LIMIT + ")";
            numRowsDeleted = db.delete(tableName, whereClause, null);

            if (!attachedTable.silent && numRowsDeleted != 0) // Only notifyChange when table is not silent, and rows != 0.
            {
                getContext().getContentResolver().notifyChange(uri, null);
            }

        } else {
            log.error("No matching found", "==>> delete", uri);
        }
    }

    /**
     * Marks a URI so that inserts, updates and deletes through it skip notifyChange.
     */
    public static Uri.Builder appendSilentParam(Uri.Builder uri) {
        return uri.appendQueryParameter(SILENT_QUERY_PARAM, "true");
    }

    /**
     * The value becomes the LIMIT clause of SQLiteDatabase.query, for example 10, or 5,10 for an
     * offset of 5 and a count of 10.
     */
    public static Uri.Builder appendLimitParam(Uri.Builder uri, String limit) {
        return uri.appendQueryParameter(LIMIT_QUERY_PARAM, limit);
    }

    /**
     * Result of resolving a URI: the attached table name or null, the raw limit string, and
     * whether notifications are suppressed.
     */
    protected static class QueryDetail {
        int matchedConstant;
        String tableName;
        String limit;
        boolean silent;
    }

}
