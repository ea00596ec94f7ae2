package com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database;

import app.documents.DatabaseSession;
import app.documents.PageDao;

import androidx.room.RoomDatabase;

/**
 * Driver class for the Database
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Subclasses supply both DAOs; AppDatabase_Impl caches one instance of each.
     */
    public abstract DatabaseSession documentDao();

    public abstract PageDao pageDao();

    /** The document DAO, as the callers that speak of the database session name it. */
    public DatabaseSession getSession() {
        return documentDao();
    }

    public DatabaseSession session() {
        return documentDao();
    }
}
