package com.bravovik.smarterspro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravovik.smarterspro.model.ImportStatusModel;
import com.bravovik.smarterspro.model.PasswordDBModel;
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo;
import com.bravovik.smarterspro.utils.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The panel content of the saved users: what the import stores (categories, streams, series),
 * the parental passwords, the EPG sources and programmes, and the import status of each part.
 */
public class LiveStreamDBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "live_streams_db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_PASSWORD = "password";
    static final String TABLE_EPG = "epg";
    static final String TABLE_EPG_SOURCES = "epg_sources";
    static final String TABLE_IMPORT_STATUS = "import_status";

    private final Context context;

    public LiveStreamDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PASSWORD + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_detail TEXT, "
                + "user_password TEXT, user_id INTEGER, password_status TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EPG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id TEXT, "
                + "start TEXT, stop TEXT, title TEXT, desc TEXT, source_ref TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EPG_SOURCES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "type TEXT, url TEXT, default_source TEXT, user_id INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_IMPORT_STATUS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, "
                + "status TEXT, date TEXT, time TEXT, source_ref TEXT, user_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{TABLE_PASSWORD, TABLE_EPG, TABLE_EPG_SOURCES, TABLE_IMPORT_STATUS}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    private int userId() {
        return Common.INSTANCE.getUserID(context);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    // Parental passwords

    public ArrayList<PasswordDBModel> getAllPassword(int userID) {
        ArrayList<PasswordDBModel> passwords = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_PASSWORD, null, "user_id = ?",
                new String[]{String.valueOf(userID)}, null, null, "id")) {
            while (cursor.moveToNext()) {
                String detail = text(cursor, "user_detail");
                passwords.add(new PasswordDBModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        detail == null ? "" : detail, text(cursor, "user_password"), userID,
                        text(cursor, "password_status")));
            }
        }
        return passwords;
    }

    // EPG

    public String getEPGSourceUrl(String sourceRef) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_EPG_SOURCES, new String[]{"url"}, "id = ?",
                new String[]{sourceRef}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void makeEmptyEPGWithSourceRef(String sourceRef) {
        getWritableDatabase().delete(TABLE_EPG, "source_ref = ?", new String[]{sourceRef});
    }

    public int getEPGCountWithSourceRef(String sourceRef) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_EPG
                + " WHERE source_ref = ?", new String[]{sourceRef})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Stores parsed programmes (XMLTVProgrammePojo) in one transaction. */
    public void addEPGTesting2(ArrayList<?> programmes) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object item : programmes) {
                XMLTVProgrammePojo programme = (XMLTVProgrammePojo) item;
                ContentValues values = new ContentValues();
                values.put("channel_id", programme.getChannel());
                values.put("start", programme.getStart());
                values.put("stop", programme.getStop());
                values.put("title", programme.getTitle());
                values.put("desc", programme.getDesc());
                values.put("source_ref", programme.getSourceRef());
                db.insert(TABLE_EPG, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Import status

    /** The user's content import status rows (live, movies, series), in the order they were seeded. */
    public ArrayList<ImportStatusModel> getdateDBStatus(int userID) {
        ArrayList<ImportStatusModel> statuses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_IMPORT_STATUS, null,
                "user_id = ? AND (source_ref IS NULL OR source_ref = '')", new String[]{String.valueOf(userID)},
                null, null, "id")) {
            while (cursor.moveToNext()) {
                statuses.add(new ImportStatusModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")), text(cursor, "type"),
                        text(cursor, "status"), text(cursor, "date"), text(cursor, "time"), text(cursor, "source_ref")));
            }
        }
        return statuses;
    }

    /** Records the status of one part of the import (by its type) for the logged-in user. */
    public void updateImportStatus(String type, String status, String sourceRef) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("status", status);
        values.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        values.put("time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        values.put("source_ref", sourceRef);
        values.put("user_id", userId());
        SQLiteDatabase db = getWritableDatabase();
        int updated = db.update(TABLE_IMPORT_STATUS, values, "type = ? AND source_ref = ? AND user_id = ?",
                new String[]{type, sourceRef, String.valueOf(userId())});
        if (updated == 0) {
            db.insert(TABLE_IMPORT_STATUS, null, values);
        }
    }
}
