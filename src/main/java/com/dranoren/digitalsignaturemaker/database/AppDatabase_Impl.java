/*
 * Gives AppDatabase its SQLite schema and open helper. createOpenHelper wraps a schema-version-1
 * delegate, which creates or drops table Document, in a RoomOpenHelper and passes it to the
 * configured open-helper factory. When the database opens, the delegate stores the handle and
 * starts the invalidation tracker, which watches table Document. documentDao creates one
 * DocumentDao for this database on first use.
 */
package com.dranoren.digitalsignaturemaker.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** What Room's builder creates for {@link AppDatabase}: the schema of table Document (version 1). */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile DocumentDao documentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // DocumentDao's queries use these columns; Fav holds 1 or 0 for a boolean and Id
                // is numbered by the table when a row is added without one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `Path` TEXT NOT NULL, `Fav` INTEGER NOT NULL, `DocType` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Document`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle must be stored before the tracker starts, because Room's database
                // calls work on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "digital_signature_document_1", "digital_signature_document_1");
        // The file name comes from the configuration, which AppDatabase's builder sets to
        // "digital_signature".
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to track.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Document");
    }

    @Override
    public void clearAllTables() {
        // Only rows are deleted; the table and its schema stay.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Document`");
    }

    @Override
    public DocumentDao documentDao() {
        // Double-checked locking on the volatile field makes two threads share one DocumentDao.
        if (documentDao == null) {
            synchronized (this) {
                if (documentDao == null) {
                    documentDao = new DocumentDao(this);
                }
            }
        }
        return documentDao;
    }
}
