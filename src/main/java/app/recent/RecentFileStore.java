/*
 * Reads and writes rows of the Files table in recent.db through one shared instance holding a
 * writable database and a fixed column list. Each query selects those columns in the same order,
 * and fromCursor turns the current cursor row into a RecentFile by position, so the list and
 * fromCursor's indexes must change together. Deletes and page updates each run in their own
 * transaction.
 */
package app.recent;

import colors.ColorUtils;
import format.Formatter2;
import app.util.FileNameFactory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class RecentFileStore {
    public String[] columns;

    public static RecentFileStore instance;

    public SQLiteDatabase database;

    // Joins the names with commas and drops the trailing separator
    public static String joinColumns(final String[] columnNames) {
        String joined = "";
        for (int i = 0; i < columnNames.length; ++i) {
            joined = FileNameFactory.appendPair(ColorUtils.builderOf(joined), columnNames[i], ",");
        }
        return com.documentreader.docxreader.xs.fc.hssf.formula.CommonOps.trimEnd(joined, 1, 0);
    }

    /**
     * The first call builds the instance from its context; later calls return that instance and
     * ignore their context.
     */
    public static RecentFileStore getInstance(final Context context) {
        if (RecentFileStore.instance == null) {
            final RecentFileStore instance = new RecentFileStore();
            // Positions 0 to 7 here are the indexes fromCursor reads and isUriChanged compares,
            // with 4 as _uri and 7 as _original_uri.
            instance.columns = new String[] { "_id", "_name", "_size", "_last_view", "_uri", "_last_page_view", "_is_password_protected", "_original_uri" };
            instance.database = new RecentDatabaseHelper(context).getWritableDatabase();
            RecentFileStore.instance = instance;
        }
        return RecentFileStore.instance;
    }

    /**
     * Reads the current row by column position; originalUri stays null when _original_uri is null.
     */
    public static RecentFile fromCursor(final Cursor cursor) {
        final RecentFile recentFile = new RecentFile();
        recentFile.id = cursor.getInt(0);
        recentFile.name = cursor.getString(1);
        cursor.getLong(2);
        new Date(cursor.getLong(3));
        recentFile.uri = Uri.parse(cursor.getString(4));
        recentFile.lastPageView = cursor.getInt(5);
        if (cursor.getInt(6) != 0) {
            cursor.getInt(6);
        }
        RecentFile recentFile2;
        if (cursor.getString(7) == null) {
            recentFile2 = recentFile;
        }
        else {
            recentFile.originalUri = Uri.parse(cursor.getString(7));
            recentFile2 = recentFile;
        }
        return recentFile2;
    }

    public final void delete(final RecentFile recentFile) {
        try {
            // The stored uri string is tried as a file path; any failure goes to Crashlytics and
            // the row is still deleted.
            final File file = new File(recentFile.uri.toString());
            if (file.exists()) {
                file.delete();
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        final long id = recentFile.id;
        System.out.println("recentFile deleted with id: " + id);
        // Marking the transaction successful before ending it commits the delete; without that
        // call endTransaction would roll it back.
        this.database.beginTransaction();
        this.database.delete("Files", Formatter2.concat("_id = ", id), (String[])null);
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    public final RecentFile findById(final Integer id) {
        final RecentFile recentFile = null;
        // Returns null for a null id or when no row has that _id; errors while reading the row go
        // to Crashlytics.
        if (id == null) {
            return null;
        }
        final SQLiteDatabase database = this.database;
        final StringBuilder sb = new StringBuilder("_id = ");
        sb.append(id);
        final Cursor query = database.query("Files", this.columns, sb.toString(), (String[])null, (String)null, (String)null, (String)null);
        RecentFile fromCursor;
        if (query == null) {
            fromCursor = recentFile;
        }
        else {
            fromCursor = recentFile;
            try {
                if (query.moveToFirst()) {
                    fromCursor = fromCursor(query);
                }
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        query.close();
        return fromCursor;
    }

    public final RecentFile findByUriAndName(final String originalUri, final String name) {
        final SQLiteDatabase database = this.database;
        final StringBuilder sb = new StringBuilder("SELECT ");
        sb.append(joinColumns(this.columns));
        sb.append(" FROM Files WHERE _original_uri = ");
        // sqlEscapeString quotes each value and doubles embedded single quotes, so a name with a
        // quote still forms valid SQL.
        sb.append(DatabaseUtils.sqlEscapeString(originalUri));
        sb.append(" AND _name = ");
        sb.append(DatabaseUtils.sqlEscapeString(name));
        final Cursor rawQuery = database.rawQuery(sb.toString(), (String[])null);
        RecentFile fromCursor = null;
        try {
            // With no match moveToFirst fails and reading the row throws, which the empty catch
            // turns into null; with several matches the first row returned wins.
            rawQuery.moveToFirst();
            fromCursor = fromCursor(rawQuery);
        }
        catch (Exception ex) {}
        rawQuery.close();
        return fromCursor;
    }

    /**
     * Returns at most 250 entries, most recently viewed first; an empty table gives an empty list
     * because the cursor is already after its last row.
     */
    public final ArrayList getAll() {
        final ArrayList<RecentFile> list = new ArrayList<RecentFile>();
        final SQLiteDatabase database = this.database;
        final StringBuilder sb = new StringBuilder("SELECT ");
        sb.append(joinColumns(this.columns));
        sb.append(" FROM Files ORDER BY _last_view DESC LIMIT ");
        sb.append(String.valueOf(250));
        final Cursor rawQuery = database.rawQuery(sb.toString(), (String[])null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            list.add(fromCursor(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }

    /**
     * Returns false only when a row with this _uri has an equal _original_uri; a null
     * _original_uri gives true, and with no row getString throws and the default true stays.
     * Example: stored a and a give false, a and b give true.
     */
    public final boolean isUriChanged(final Uri uri) {
        final SQLiteDatabase database = this.database;
        final StringBuilder sb = new StringBuilder("SELECT ");
        sb.append(joinColumns(this.columns));
        sb.append(" FROM Files WHERE _uri = ");
        sb.append(DatabaseUtils.sqlEscapeString(uri.toString()));
        final Cursor rawQuery = database.rawQuery(sb.toString(), (String[])null);
        boolean equals = true;
        try {
            rawQuery.moveToFirst();
            equals = (rawQuery.getString(4).equals(rawQuery.getString(7)) ^ true);
        }
        catch (Exception ex) {}
        rawQuery.close();
        return equals;
    }

    /**
     * Sets _last_page_view on the row with this id; when no row matches, nothing changes and no
     * error is raised.
     */
    public final void updatePageView(final int page, final long id) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("_last_page_view", Integer.valueOf(page));
        this.database.beginTransaction();
        this.database.update("Files", contentValues, Formatter2.concat("_id = ", id), (String[])null);
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }
}
