/*
 * Writes Page entities into the pages table through Room with INSERT OR REPLACE. bind fills the
 * six placeholders in column order for each row, turning null image URIs into SQL NULL.
 */
package app.support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.documents.Page;

/**
 * Inserts a Page row; a pageId of 0 lets the database pick the next id.
 */
public final class QueryBinder extends EntityInsertionAdapter<Page> {
    public final Object dao;
    public final int kind;

    public QueryBinder(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns a pageId of 0 into NULL, so SQLite assigns a new id. A nonzero id
        // that already exists replaces that row.
        return "INSERT OR REPLACE INTO `pages` (`pageId`,`originalImageUri`,`croppedImageUri`,`filteredImageUri`,`documentId`,`pageNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Page page) {
        statement.bindLong(1, page.pageId);
        bindText(statement, 2, page.originalImageUri);
        bindText(statement, 3, page.croppedImageUri);
        bindText(statement, 4, page.filteredImageUri);
        statement.bindLong(5, page.documentId);
        statement.bindLong(6, page.pageNumber);
    }

    /**
     * Null URIs are bound with bindNull instead of going through bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
