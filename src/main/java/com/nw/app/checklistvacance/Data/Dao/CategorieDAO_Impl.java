/*
 * Implements CategorieDAO over a RoomDatabase. The constructor builds one prepared adapter or
 * shared statement per write, and every call reuses it. Each write runs in its own transaction,
 * which commits only if the statement finishes without throwing. Reads bind the holiday id into a
 * pooled query, copy cursor rows into new CategorieEntity objects or read a single value, and
 * always close the cursor and release the query.
 */
package com.nw.app.checklistvacance.Data.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategorieDAO_Impl implements CategorieDAO {
  // Database that every adapter, shared statement and query runs against, and that owns the
  // transactions opened below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategorieEntity> __insertionAdapterOfCategorieEntity;

  private final EntityDeletionOrUpdateAdapter<CategorieEntity> __deletionAdapterOfCategorieEntity;

  private final EntityDeletionOrUpdateAdapter<CategorieEntity> __updateAdapterOfCategorieEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNameAndIdVacance;

  public CategorieDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, idVacance, titre and numeroDrawable in the order of the column list in
    // createQuery; changing one without the other puts values in the wrong columns.
    this.__insertionAdapterOfCategorieEntity = new EntityInsertionAdapter<CategorieEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL so SQLite picks a fresh key instead of storing 0, while
        // OR REPLACE removes any existing row with the same key before inserting.
        return "INSERT OR REPLACE INTO `CategorieEntity` (`id`,`idVacance`,`titre`,`numeroDrawable`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorieEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVacance());
        // titre is the only field here that may be bound as NULL; the numeric fields are always
        // bound as longs.
        if (value.getTitre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitre());
        }
        stmt.bindLong(4, value.getNumeroDrawable());
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entity play no part.
    this.__deletionAdapterOfCategorieEntity = new EntityDeletionOrUpdateAdapter<CategorieEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CategorieEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorieEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategorieEntity = new EntityDeletionOrUpdateAdapter<CategorieEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail and undo this statement, and the resulting
        // exception skips setTransactionSuccessful in update.
        return "UPDATE OR ABORT `CategorieEntity` SET `id` = ?,`idVacance` = ?,`titre` = ?,`numeroDrawable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorieEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVacance());
        if (value.getTitre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitre());
        }
        stmt.bindLong(4, value.getNumeroDrawable());
        // The id is bound twice: slot 1 rewrites it in SET and slot 5 picks the row in WHERE, so
        // an entity whose id has no row changes nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    // Compiled once and then lent out through acquire and release on each call to
    // deleteByNameAndIdVacance.
    this.__preparedStmtOfDeleteByNameAndIdVacance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategorieEntity WHERE idVacance = ? AND titre = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CategorieEntity categorieEntity) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      final long _result = __insertionAdapterOfCategorieEntity.insertAndReturnId(categorieEntity);
      // Only this mark makes endTransaction commit; if the insert throws, it is skipped and the
      // work rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategorieEntity categorieEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is dropped, so deleting a category that is not stored passes
      // silently.
      __deletionAdapterOfCategorieEntity.handle(categorieEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategorieEntity categorieEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategorieEntity.handle(categorieEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNameAndIdVacance(final long idVacance, final String nom) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens, and the statement is released in finally
    // after endTransaction so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndIdVacance.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idVacance);
    _argIndex = 2;
    // A null nom binds NULL, and titre = NULL is never true in SQL, so such a call deletes
    // nothing.
    if (nom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nom);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNameAndIdVacance.release(_stmt);
    }
  }

  @Override
  public List<CategorieEntity> getCategorieByIdVacance(final long idVacance) {
    final String _sql = "SELECT * FROM CategorieEntity WHERE idVacance = ? ORDER BY titre";
    // Pooled query with one bind slot for idVacance; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idVacance);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdVacance = CursorUtil.getColumnIndexOrThrow(_cursor, "idVacance");
      final int _cursorIndexOfTitre = CursorUtil.getColumnIndexOrThrow(_cursor, "titre");
      final int _cursorIndexOfNumeroDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroDrawable");
      // Sized to the row count. A holiday with no categories gives an empty list, not null, and
      // rows come ordered by titre with NULL titles first.
      final List<CategorieEntity> _result = new ArrayList<CategorieEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategorieEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpIdVacance;
        _tmpIdVacance = _cursor.getLong(_cursorIndexOfIdVacance);
        final String _tmpTitre;
        // A NULL titre in the table stays null on the entity instead of becoming a string.
        if (_cursor.isNull(_cursorIndexOfTitre)) {
          _tmpTitre = null;
        } else {
          _tmpTitre = _cursor.getString(_cursorIndexOfTitre);
        }
        final int _tmpNumeroDrawable;
        _tmpNumeroDrawable = _cursor.getInt(_cursorIndexOfNumeroDrawable);
        // Each row becomes a new entity filled through setters, so no two rows share an object.
        _item = new CategorieEntity();
        _item.setId(_tmpId);
        _item.setIdVacance(_tmpIdVacance);
        _item.setTitre(_tmpTitre);
        _item.setNumeroDrawable(_tmpNumeroDrawable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLastId() {
    // MAX(id) returns exactly one row even for an empty table, where its value is NULL, so the 0
    // fallback below covers only a cursor with no rows.
    final String _sql = "SELECT MAX(id) FROM CategorieEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed here, since every column maps to a long, int or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
