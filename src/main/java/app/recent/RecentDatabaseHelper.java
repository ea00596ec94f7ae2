/*
 * Opens and migrates the SQLite database recent.db at schema version 10, holding the recent-file
 * tables Files and LocalFiles with identical columns, plus Drive_folders and recent_emails. A new
 * database gets all four tables in their latest form from onCreate, while an existing one runs, in
 * order, each migration step whose version is above the old version and at or below the new one.
 */
package app.recent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class RecentDatabaseHelper extends SQLiteOpenHelper {
    public RecentDatabaseHelper(final Context context) {
        // Raising this version needs a matching step in onUpgrade and the same change in onCreate,
        // since new installs never run onUpgrade.
        super(context, "recent.db", (SQLiteDatabase.CursorFactory)null, 10);
    }
    
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table Files(_id integer primary key autoincrement, _name text not null,_size integer, _last_view integer,_last_page_view integer DEFAULT 0,_is_password_protected integer DEFAULT 2,_uri text,_original_uri text,_last_upload_date integer, _upload_id text);");
        sqLiteDatabase.execSQL("create table LocalFiles(_id integer primary key autoincrement, _name text not null,_size integer, _last_view integer,_last_page_view integer DEFAULT 0,_is_password_protected integer DEFAULT 2,_uri text,_original_uri text,_last_upload_date integer, _upload_id text);");
        sqLiteDatabase.execSQL("create table Drive_folders(_id integer primary key autoincrement, _name text,_drive_id text);");
        // DATETIME('now') fills _last_access with the current UTC time as text when an insert
        // omits it.
        sqLiteDatabase.execSQL("create table recent_emails(_id integer primary key autoincrement, _address text,_last_access DATE DEFAULT (DATETIME('now')));");
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // Example: going from version 6 to 10 runs the steps for 7, 8, 9 and 10; there is no step
        // for version 5.
        if (oldVersion < 2 && newVersion >= 2) {
            sqLiteDatabase.execSQL("ALTER TABLE Files ADD COLUMN _last_page_view INTEGER DEFAULT 0");
        }
        if (oldVersion < 3 && newVersion >= 3) {
            sqLiteDatabase.execSQL("ALTER TABLE Files ADD COLUMN _is_password_protected INTEGER DEFAULT 2");
        }
        if (oldVersion < 4 && newVersion >= 4) {
            sqLiteDatabase.execSQL("create table LocalFiles(_id integer primary key autoincrement, _name text not null,_size integer, _last_view integer,_last_page_view integer DEFAULT 0,_is_password_protected integer DEFAULT 2,_uri text,_original_uri text,_last_upload_date integer, _upload_id text);");
        }
        if (oldVersion < 6 && newVersion >= 6) {
            sqLiteDatabase.execSQL("ALTER TABLE Files ADD COLUMN _original_uri text");
        }
        // From here each step is wrapped, so a failing statement is printed and the upgrade goes
        // on; a failure in the first ALTER of a block skips the second.
        if (oldVersion < 7 && newVersion >= 7) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE Files ADD COLUMN _last_upload_date INTEGER DEFAULT 0");
                // LocalFiles made by the version 4 step already has this column, as it does
                // _upload_id below, so on such a database this ALTER fails after Files was altered
                // and the catch absorbs it.
                sqLiteDatabase.execSQL("ALTER TABLE LocalFiles ADD COLUMN _last_upload_date INTEGER DEFAULT 0");
            }
            catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }
        if (oldVersion < 8 && newVersion >= 8) {
            try {
                sqLiteDatabase.execSQL("create table Drive_folders(_id integer primary key autoincrement, _name text,_drive_id text);");
            }
            catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }
        if (oldVersion < 9 && newVersion >= 9) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE Files ADD COLUMN _upload_id text");
                sqLiteDatabase.execSQL("ALTER TABLE LocalFiles ADD COLUMN _upload_id text");
            }
            catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }
        if (oldVersion < 10 && newVersion >= 10) {
            try {
                sqLiteDatabase.execSQL("create table recent_emails(_id integer primary key autoincrement, _address text,_last_access DATE DEFAULT (DATETIME('now')));");
            }
            catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }
    }
}
