/*
 * Keeps saved logins in one SQLite table and turns its rows into MultiUserDBModel objects and
 * back. SQLiteOpenHelper opens the database on the first getReadableDatabase or
 * getWritableDatabase call. It runs onCreate once for a new file and onUpgrade when
 * DATABASE_VERSION is raised. Rows are written by addMultiUserDB and listed by getAllUsers.
 * getAutoIdLoggedInUser looks a row up by its field values to learn the generated id, and
 * deleteUserAPI removes a row by that id. All SQL here is built from the column constants, so the
 * CREATE statement and the queries use the same names.
 */
package com.bravovik.smarterspro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravovik.smarterspro.model.MultiUserDBModel;

import java.util.ArrayList;

/** The saved users (playlists) that the user list shows, one row per login. */
public class MultiUserDBHandler extends SQLiteOpenHelper {
    /**
     * Raising DATABASE_VERSION makes the helper call onUpgrade on devices that already have this
     * file, and onUpgrade empties the table.
     */
    private static final String DATABASE_NAME = "multi_user_db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_USERS = "users";
    static final String KEY_ID = "id";
    static final String KEY_NAME = "name";
    static final String KEY_USERNAME = "username";
    static final String KEY_PASSWORD = "password";
    static final String KEY_MAG_PORTAL = "magportal";
    static final String KEY_TYPE = "type";
    static final String KEY_M3U_TYPE = "m3u_type";
    static final String KEY_MAG_PORTAL2 = "magportal2";
    static final String KEY_LOGGED_IN_USING = "logged_in_using";
    static final String KEY_PLAYLIST_ICON = "playlist_icon";

    public MultiUserDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. With AUTOINCREMENT, SQLite never
        // gives out an id again once its row is deleted. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + TABLE_USERS + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NAME + " TEXT, " + KEY_USERNAME + " TEXT, " + KEY_PASSWORD + " TEXT, "
                + KEY_MAG_PORTAL + " TEXT, " + KEY_TYPE + " TEXT, " + KEY_M3U_TYPE + " TEXT, "
                + KEY_MAG_PORTAL2 + " TEXT, " + KEY_LOGGED_IN_USING + " TEXT, " + KEY_PLAYLIST_ICON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped and rebuilt empty, so no saved user survives a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
        onCreate(db);
    }

    public ArrayList<MultiUserDBModel> getAllUsers() {
        ArrayList<MultiUserDBModel> users = new ArrayList<>();
        // A null column list selects every column, and ordering by id returns rows in insertion
        // order. Try-with-resources closes the cursor even if getColumnIndexOrThrow throws for an
        // absent column. An empty table gives an empty list, never null.
        try (Cursor cursor = getReadableDatabase().query(TABLE_USERS, null, null, null, null, null, KEY_ID)) {
            while (cursor.moveToNext()) {
                // Every text column except playlist_icon is passed on exactly as read, so it may
                // be null. The icon goes through textOrEmpty and becomes "" when it is NULL.
                MultiUserDBModel user = new MultiUserDBModel(
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_USERNAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_PASSWORD)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAG_PORTAL)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_M3U_TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAG_PORTAL2)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOGGED_IN_USING)),
                        textOrEmpty(cursor, KEY_PLAYLIST_ICON));
                // The row id is read on its own and set on the model after construction.
                user.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                users.add(user);
            }
        }
        return users;
    }

    /** Saves a user and returns its row id. */
    public long addMultiUserDB(MultiUserDBModel user) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, user.getName());
        values.put(KEY_USERNAME, user.getUsername());
        values.put(KEY_PASSWORD, user.getPassword());
        values.put(KEY_MAG_PORTAL, user.getMagportal());
        values.put(KEY_TYPE, user.getType());
        values.put(KEY_M3U_TYPE, user.getM3uType());
        values.put(KEY_MAG_PORTAL2, user.getMagportal2());
        values.put(KEY_LOGGED_IN_USING, user.getLoggedInUsing());
        values.put(KEY_PLAYLIST_ICON, user.getPlaylistIcon());
        // A null getter value is stored as SQL NULL. SQLiteDatabase.insert returns -1 instead of
        // throwing when the insert fails, so callers must check for it.
        return getWritableDatabase().insert(TABLE_USERS, null, values);
    }

    /** The row id of the saved user with these details, or null when there is none. */
    public Integer getAutoIdLoggedInUser(String name, String username, String password, String magportal,
            String type, String magportal2) {
        // The two arrays are parallel: values[i] is matched against columns[i]. m3u_type,
        // logged_in_using and playlist_icon take no part in the match.
        String[] columns = {KEY_NAME, KEY_USERNAME, KEY_PASSWORD, KEY_MAG_PORTAL, KEY_TYPE, KEY_MAG_PORTAL2};
        String[] values = {name, username, password, magportal, type, magportal2};
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            // SQL never matches a row with "= NULL", and a null bind argument is rejected, so a
            // null value becomes IS NULL with no argument. For example, name "A" with every other
            // value null gives "name = ? AND username IS NULL AND ... AND magportal2 IS NULL" with
            // args ["A"].
            if (values[i] == null) {
                selection.append(columns[i]).append(" IS NULL");
            } else {
                selection.append(columns[i]).append(" = ?");
                args.add(values[i]);
            }
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE_USERS, new String[]{KEY_ID},
                selection.toString(), args.toArray(new String[0]), null, null, null)) {
            // Only the first matching row is read. With duplicate rows and no ORDER BY, SQLite
            // decides which id comes back. The conditional has type Integer, so null is returned
            // without being unboxed.
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }

    public void deleteUserAPI(int userID) {
        // An id with no row deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE_USERS, KEY_ID + " = ?", new String[]{String.valueOf(userID)});
    }

    /**
     * Turns a NULL text column into ""; only playlist_icon uses it.
     */
    private static String textOrEmpty(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
