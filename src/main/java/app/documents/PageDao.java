/*
 * Reads, inserts and deletes rows of the pages table through the Room database and the statements
 * stored in its fields. Each write is marked successful only after its statement returns, so an
 * exception ends the transaction rolled back. The read closes its cursor and returns its pooled
 * query on every exit.
 */
package app.documents;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The scanner database's page queries (the DAO that AppDatabase.pageDao() hands out; AppDatabase_Impl
 * sets its fields).
 */
public final class PageDao {
    /**
     * Every method dereferences this, so it must be set before the first call.
     */
    public RoomDatabase db;
    /** Inserts a page row (app.support.QueryBinder kind 9). */
    public EntityInsertionAdapter<Page> queryBinder;
    /** UPDATE of croppedImageUri. */
    public SharedSQLiteStatement firstQuery;
    /** UPDATE of filteredImageUri. */
    public SharedSQLiteStatement secondQuery;
    /** DELETE by pageId. */
    public SharedSQLiteStatement thirdQuery;

    /** Inserts the page and gives its new row id. */
    public long insertPage(Page page) {
        // Room's check that no suspending transaction is active, done first so nothing is opened
        // if it throws.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls it back.
            long rowId = queryBinder.insertAndReturnId(page);
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    public long insert(Page page) {
        return insertPage(page);
    }

    /** The page pageId of the document documentId, or null. */
    public Page getPage(int pageId, int documentId) {
        // A pooled query with two bind slots, 1-based: slot 1 is pageId and slot 2 is documentId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pages WHERE pageId = ? AND documentId = ?", 2);
        query.bindLong(1, pageId);
        query.bindLong(2, documentId);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are looked up by name, so a column missing from the table throws here.
            return new Page(
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pageId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalImageUri")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "croppedImageUri")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filteredImageUri")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "documentId")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pageNumber")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    public Page findPage(int pageId, int documentId) {
        return getPage(pageId, documentId);
    }

    /** Deletes the rows of pageId. */
    public void delete(int pageId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is released in finally whatever happens, so later deletes can
        // acquire it again.
        SupportSQLiteStatement statement = thirdQuery.acquire();
        statement.bindLong(1, pageId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            thirdQuery.release(statement);
        }
    }
}
