/*
 * Supplies Room with the concrete database for version 2 of the schema. It creates, drops,
 * validates and empties the VacanceEntity, CategorieEntity and ObjetEntity tables, and hands out
 * one shared DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * open helper built from the configuration. A fresh file runs createAllTables; an existing file is
 * checked by onValidateSchema against the expected columns; onOpen then stores the connection and
 * starts invalidation tracking. Each DAO getter builds its instance lazily on the first call and
 * returns the same one afterwards.
 */
package com.nw.app.checklistvacance.Data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nw.app.checklistvacance.Data.Dao.CategorieDAO;
import com.nw.app.checklistvacance.Data.Dao.CategorieDAO_Impl;
import com.nw.app.checklistvacance.Data.Dao.ObjetDAO;
import com.nw.app.checklistvacance.Data.Dao.ObjetDAO_Impl;
import com.nw.app.checklistvacance.Data.Dao.VacanceDAO;
import com.nw.app.checklistvacance.Data.Dao.VacanceDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of DataBase, found by Room under this name at build(). The tables hold
 * exactly the columns that the DAO _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Volatile, so a thread that reads a non-null value outside the lock also sees a fully built
  // instance. It is written only inside categorieDAO, under the lock.
  private volatile CategorieDAO _categorieDAO;

  private volatile ObjetDAO _objetDAO;

  private volatile VacanceDAO _vacanceDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 2 and the identity hash passed at the end of this call must agree
    // with the DataBase annotation and with the hash written into room_master_table.
    // RoomOpenHelper reads the stored hash on open and rejects a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This column list must match onValidateSchema below exactly: name, type, NOT NULL and
        // primary-key position. The boolean and Date fields sit in INTEGER columns, and lieu is
        // nullable because MIGRATION_1_2 adds it without a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VacanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeVacance` INTEGER NOT NULL, `typeLogement` INTEGER NOT NULL, `avecUnBebe` INTEGER NOT NULL, `avecUnAnimal` INTEGER NOT NULL, `titre` TEXT, `dateDebut` INTEGER, `dateFin` INTEGER, `couleur` INTEGER NOT NULL, `lieu` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategorieEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idVacance` INTEGER NOT NULL, `numeroDrawable` INTEGER NOT NULL, `titre` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObjetEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCategorie` INTEGER NOT NULL, `nom` TEXT, `quantite` INTEGER NOT NULL, `checked` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash under one fixed row id. INSERT OR REPLACE
        // keeps that table at a single row even when the tables are recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0a3f1e2b7d54e8a9f6b1c2d3e4f5a6b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity tables are dropped. For a destructive migration Room calls this and then
        // recreates them with createAllTables; each registered callback is told through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `VacanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CategorieEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ObjetEntity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker and the callbacks run,
        // because both work on this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each expected column is given as name, type, not-null flag, primary-key position and
        // default; only id has position 1. TableInfo.read loads the live table and equals compares
        // the two. Any column that was added, removed or retyped fails the open with the
        // Expected/Found text.
        final HashMap<String, TableInfo.Column> _columnsVacanceEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsVacanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("typeVacance", new TableInfo.Column("typeVacance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("typeLogement", new TableInfo.Column("typeLogement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("avecUnBebe", new TableInfo.Column("avecUnBebe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("avecUnAnimal", new TableInfo.Column("avecUnAnimal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("titre", new TableInfo.Column("titre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("dateDebut", new TableInfo.Column("dateDebut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("dateFin", new TableInfo.Column("dateFin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("couleur", new TableInfo.Column("couleur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacanceEntity.put("lieu", new TableInfo.Column("lieu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVacanceEntity = new TableInfo("VacanceEntity", _columnsVacanceEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVacanceEntity = TableInfo.read(db, "VacanceEntity");
        if (!_infoVacanceEntity.equals(_existingVacanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VacanceEntity(com.nw.app.checklistvacance.Data.Entity.VacanceEntity).\n"
                  + " Expected:\n" + _infoVacanceEntity + "\n"
                  + " Found:\n" + _existingVacanceEntity);
        }
        // Tables are checked in order and the first mismatch is returned. A broken ObjetEntity is
        // therefore reported only after the two tables before it have passed.
        final HashMap<String, TableInfo.Column> _columnsCategorieEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCategorieEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorieEntity.put("idVacance", new TableInfo.Column("idVacance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorieEntity.put("numeroDrawable", new TableInfo.Column("numeroDrawable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorieEntity.put("titre", new TableInfo.Column("titre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCategorieEntity = new TableInfo("CategorieEntity", _columnsCategorieEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCategorieEntity = TableInfo.read(db, "CategorieEntity");
        if (!_infoCategorieEntity.equals(_existingCategorieEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategorieEntity(com.nw.app.checklistvacance.Data.Entity.CategorieEntity).\n"
                  + " Expected:\n" + _infoCategorieEntity + "\n"
                  + " Found:\n" + _existingCategorieEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsObjetEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsObjetEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjetEntity.put("idCategorie", new TableInfo.Column("idCategorie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjetEntity.put("nom", new TableInfo.Column("nom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjetEntity.put("quantite", new TableInfo.Column("quantite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjetEntity.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoObjetEntity = new TableInfo("ObjetEntity", _columnsObjetEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingObjetEntity = TableInfo.read(db, "ObjetEntity");
        if (!_infoObjetEntity.equals(_existingObjetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjetEntity(com.nw.app.checklistvacance.Data.Entity.ObjetEntity).\n"
                  + " Expected:\n" + _infoObjetEntity + "\n"
                  + " Found:\n" + _existingObjetEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0a3f1e2b7d54e8a9f6b1c2d3e4f5a6b");
    // The file name comes from the configuration; in Room a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // exactly the three entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VacanceEntity", "CategorieEntity", "ObjetEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes share one transaction, so either every table is emptied or none is.
      _db.execSQL("DELETE FROM `VacanceEntity`");
      _db.execSQL("DELETE FROM `CategorieEntity`");
      _db.execSQL("DELETE FROM `ObjetEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after endTransaction, even when a delete failed.
      // The checkpoint first folds the write-ahead log back into the file. VACUUM is skipped while
      // an outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CategorieDAO categorieDAO() {
    // Double-checked lazy creation: the unlocked read serves later calls without taking the lock,
    // and the second check under the lock stops two threads from each building a
    // CategorieDAO_Impl. objetDAO and vacanceDAO follow the same pattern with their own fields and
    // the same lock.
    if (_categorieDAO != null) {
      return _categorieDAO;
    } else {
      synchronized(this) {
        if(_categorieDAO == null) {
          _categorieDAO = new CategorieDAO_Impl(this);
        }
        return _categorieDAO;
      }
    }
  }

  @Override
  public ObjetDAO objetDAO() {
    if (_objetDAO != null) {
      return _objetDAO;
    } else {
      synchronized(this) {
        if(_objetDAO == null) {
          _objetDAO = new ObjetDAO_Impl(this);
        }
        return _objetDAO;
      }
    }
  }

  @Override
  public VacanceDAO vacanceDAO() {
    if (_vacanceDAO != null) {
      return _vacanceDAO;
    } else {
      synchronized(this) {
        if(_vacanceDAO == null) {
          _vacanceDAO = new VacanceDAO_Impl(this);
        }
        return _vacanceDAO;
      }
    }
  }
}
