/*
 * Keeps static, insertion-ordered registries of create statements, drop statements and trigger
 * SQL, filled through registerTable and registerTrigger. When the database is first created it
 * runs every create statement and then every trigger. On a version change it runs the registered
 * drops and then recreates everything. Dynamic tables are created at once on the app's helper.
 * Statements run through one execSQL wrapper that logs failures and continues.
 */
package com.ixnorix.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.log.LogFactory;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SQLiteDBHelper extends SQLiteOpenHelper {
    private static final LogFactory.Log log = LogFactory.getLog(SQLiteDBHelper.class);
    /**
     * Bumping this makes the next open call onUpgrade, which drops the tables that have drop
     * statements and reruns every create.
     */
    private static final int DATABASE_VERSION = 2;

    private final String currentDbName;
    /**
     * Insertion-ordered so tables are created in attach order; re-registering a name replaces its
     * statement but keeps its original position.
     */
    private static final Map<String, String> tableCreationMap = new LinkedHashMap<String, String>();
    private static final Map<String, String> tableDropMap = new LinkedHashMap<String, String>();
    private static final List<String> triggerList = new LinkedList<String>();

    static void registerTable(String name, String createStatement, String dropStatement, boolean dynamic) {
        tableCreationMap.put(name, createStatement);
        // A table without a drop statement is not dropped on upgrade; its create statement still
        // reruns, and any error from it is only logged.
        if (!TextUtils.isEmpty(dropStatement)) {
            tableDropMap.put(name, dropStatement);
        }
        if (dynamic) {
            // Dynamic tables are created on the open database right away, because onCreate runs
            // only when the database is first made.
            SQLiteDBHelper helper = AppDelegate.get().getDBHelper();
            helper.execSQL(helper.getWritableDatabase(), name, createStatement);
        }
    }

    static void registerTrigger(String createStatement) {
        if (!TextUtils.isEmpty(createStatement)) {
            triggerList.add(createStatement);
        }
    }

    public SQLiteDBHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        currentDbName = dbName;
    }

    public String getCurrentDbName() {
        return currentDbName;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        log.debug("onCreate database version: " + sqLiteDatabase.getVersion());
        createTables(sqLiteDatabase);
    }

    /**
     * Create table using statements in {@link SQLiteDBHelper#tableCreationMap }.
     */
    private void createTables(SQLiteDatabase sqLiteDatabase) {
        log.debug("createTables called with table count: " + tableCreationMap.size());
        for (String tableName : tableCreationMap.keySet()) {
            log.debug("createTables create table " + tableName);
            execSQL(sqLiteDatabase, tableName, tableCreationMap.get(tableName));
        }
        // Triggers run after all tables so they can reference any registered table.
        createTriggers(sqLiteDatabase);
    }

    private void createTriggers(SQLiteDatabase sqLiteDatabase) {
        for (String triggerSQL : triggerList) {
            log.debug("createTriggers " + triggerSQL);
            execSQL(sqLiteDatabase, "trigger", triggerSQL);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        log.debug("onUpgrade called with: oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");
        for (String tableName : tableDropMap.keySet()) {
            log.debug("onCreate drop table " + tableName);
            execSQL(sqLiteDatabase, tableName, tableDropMap.get(tableName));
        }
        createTables(sqLiteDatabase);
    }

    private void execSQL(SQLiteDatabase sqLiteDatabase, String tableName, String sql) {
        log.debug("DB.execSQL " + tableName + " - " + sql);

        try {
            sqLiteDatabase.execSQL(sql);
        } catch (Exception e) {
            log.error("DB.execSQL Ex: " + e.getMessage(), tableName, sql,e);
        }
    }
}
