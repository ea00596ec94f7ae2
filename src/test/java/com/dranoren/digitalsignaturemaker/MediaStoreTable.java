package com.dranoren.digitalsignaturemaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.Robolectric;

/** The device's media store as the tests need it: a files table that answers the app's queries with SQLite. */
public final class MediaStoreTable extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the table under the media authority; the files that a test writes are added with {@link #scan}. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreTable.class, MediaStore.AUTHORITY);
    }

    /** Records a file as the media scanner would. */
    public static void scan(Context context, File file, String mimeType) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("date_added", file.lastModified() / 1000);
        row.put("media_type", 0);
        row.put("mime_type", mimeType);
        row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put("_size", file.length());
        context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, media_type INTEGER, mime_type TEXT, title TEXT, _size INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, selection, selectionArgs);
    }
}
