package com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database;

import app.documents.DatabaseSession;
import app.documents.PageDao;

import app.invalidation.BaseDatabase;

/**
 * Driver class for the Database
 */
public abstract class AppDatabase extends BaseDatabase {

    /**
     * Subclasses supply both DAOs; AppDatabase_Impl caches one instance of each.
     */
    public abstract DatabaseSession documentDao();

    public abstract PageDao pageDao();
}
