package com.dranoren.digitalsignaturemaker.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.document.DocumentItem;

import java.util.ArrayList;
import java.util.List;

/** The rows of table Document: one per file that the user marked in a file list. */
public final class DocumentDao {
    public final AppDatabase database;

    public DocumentDao(AppDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /** How many rows name this path (0 when the file is not marked). */
    public int isFileExit(String path) {
        try (Cursor cursor = db().query("SELECT COUNT(*) FROM `Document` WHERE `Path` = ?", new Object[]{path})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Adds the row; an id of 0 lets the table number it. */
    public void insert(DocumentItem item) {
        if (item.id == 0) {
            db().execSQL("INSERT INTO `Document` (`Name`, `Path`, `Fav`, `DocType`) VALUES (?, ?, ?, ?)",
                    new Object[]{item.name, item.path, item.favorite ? 1 : 0, item.docType});
        } else {
            db().execSQL("INSERT OR REPLACE INTO `Document` (`Id`, `Name`, `Path`, `Fav`, `DocType`) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{item.id, item.name, item.path, item.favorite ? 1 : 0, item.docType});
        }
    }

    public void deleteByPath(String path) {
        db().execSQL("DELETE FROM `Document` WHERE `Path` = ?", new Object[]{path});
    }

    /** The rows whose mark equals fav (1 marked, 0 not). */
    public List<DocumentItem> getFav(int fav) {
        List<DocumentItem> items = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT `Id`, `Name`, `Path`, `Fav`, `DocType` FROM `Document` WHERE `Fav` = ?", new Object[]{fav})) {
            while (cursor.moveToNext()) {
                items.add(new DocumentItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0, cursor.getInt(4)));
            }
        }
        return items;
    }
}
