/*
 * Database implementation for the documents and pages tables, built on Room. createOpenHelper
 * gives SQLite a RoomOpenHelper with a delegate and two schema hashes, and attachOpenedDatabase
 * keeps the opened database and starts change tracking. Each DAO is built once, on first request,
 * with double-checked locking over a volatile field. clearAllTables empties both tables in one
 * transaction.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style.database;

import app.base.ScanActivity;

import app.support.DataHolder;
import app.support.QueryBinder;

import app.documents.DatabaseSession;
import app.documents.PageDao;
import app.documents.PageSqlStatement;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile DataHolder documentDaoInstance;

  public volatile PageDao pageDaoInstance;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares the two hash strings with those stored in the opened database to
    // decide whether the schema matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new ScanActivity(this, 1, 2), "ed180924ad0b0f67f7be794dda6b13c2", "919eafa1cf71391860acbdb77dc5697b");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _helperConfig = _builder.build();
    return config.sqliteOpenHelperFactory.create(_helperConfig);
  }

  /** Called by the open helper's delegate once the database is open. */
  public final void attachOpenedDatabase(final SupportSQLiteDatabase db) {
    mDatabase = db;
    // Sets the database first, because the invalidation tracker works on the database it is given
    // and must be set up before tables are observed.
    internalInitInvalidationTracker(db);
  }

  @Override
  public final void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Both deletes run in one transaction; if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `pages`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs a full WAL checkpoint after the transaction, so the deletions are written into the
      // main database file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Observes only these two tables; the empty maps mean there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "documents", "pages");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(DatabaseSession.class, Collections.emptyList());
    _typeConvertersMap.put(PageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final DatabaseSession documentDao() {
    // The volatile read skips locking once the DAO exists; the second check inside the lock stops
    // two threads from each building one.
    if (documentDaoInstance != null) {
      return documentDaoInstance;
    } else {
      synchronized(this) {
        if(documentDaoInstance == null) {
          documentDaoInstance = new DataHolder(this, 11);
        }
        return documentDaoInstance;
      }
    }
  }

  @Override
  public final PageDao pageDao() {
    if (pageDaoInstance != null) {
      return pageDaoInstance;
    } else {
      synchronized(this) {
        if(pageDaoInstance == null) {
          // The DAO's fields are all filled in before it is published to the volatile field, so
          // other threads never see a partly built instance.
          final PageDao _dao = new PageDao();
          _dao.db = this;
          _dao.queryBinder = new QueryBinder(_dao, this, 9);
          _dao.firstQuery = new PageSqlStatement(this, 0);
          _dao.secondQuery = new PageSqlStatement(this, 1);
          _dao.thirdQuery = new PageSqlStatement(this, 2);
          pageDaoInstance = _dao;
        }
        return pageDaoInstance;
      }
    }
  }
}
