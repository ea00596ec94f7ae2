/*
 * Room open-helper delegate for the scanner database. It creates two tables, documents and pages,
 * and writes Room's master table row. It drops the two tables when asked. On every open it hands
 * the database to the AppDatabase_Impl it was built for. The schema check always passes, and the
 * create and migrate hooks do nothing.
 */
package app.base;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database.AppDatabase_Impl;

/**
 * Creates, opens and checks the scanner database's tables (documents and their pages) for
 * AppDatabase_Impl's open helper.
 */
public final class ScanActivity extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;
    public final int kind;

    /**
     * version goes to the Room delegate base, which compares it with the version stored in the
     * database file.
     */
    public ScanActivity(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Only document_type must be set on a document; its name and default image URI may be
        // null, and SQLite assigns documentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentName` TEXT, `defaultImageUri` TEXT, `document_type` TEXT NOT NULL)");
        // A page keeps three nullable image URIs plus a required documentId and pageNumber; no
        // foreign key or index is declared on documentId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalImageUri` TEXT, `croppedImageUri` TEXT, `filteredImageUri` TEXT, `documentId` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves a single master row even when this runs on a database that
        // already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed180924ad0b0f67f7be794dda6b13c2')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table stays in place; the next createAllTables replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `documents`");
        db.execSQL("DROP TABLE IF EXISTS `pages`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Runs on each open, so the owning AppDatabase_Impl gets the opened database here.
        database.attachOpenedDatabase(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Accepts any schema: no table is read, and the message is null.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
