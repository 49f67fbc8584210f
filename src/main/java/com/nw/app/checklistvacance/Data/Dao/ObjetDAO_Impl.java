/*
 * Implements ObjetDAO over a RoomDatabase. The constructor builds one insertion adapter and two
 * delete-or-update adapters, which every write reuses, each inside its own transaction that
 * commits only if the statement completes. Reads bind a category id into a pooled query, then copy
 * cursor rows into new ObjetEntity objects or read one count, and always close the cursor and
 * release the query. The boolean checked is stored as 1 or 0, which the ticked-item count depends
 * on.
 */
package com.nw.app.checklistvacance.Data.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjetDAO_Impl implements ObjetDAO {
  // Database every adapter and query runs against and whose transactions wrap each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObjetEntity> __insertionAdapterOfObjetEntity;

  private final EntityDeletionOrUpdateAdapter<ObjetEntity> __deletionAdapterOfObjetEntity;

  private final EntityDeletionOrUpdateAdapter<ObjetEntity> __updateAdapterOfObjetEntity;

  public ObjetDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjetEntity = new EntityInsertionAdapter<ObjetEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL so SQLite assigns a fresh key, and OR REPLACE swaps out
        // any row already holding the same key, so re-inserting a stored item overwrites it.
        return "INSERT OR REPLACE INTO `ObjetEntity` (`id`,`idCategorie`,`nom`,`quantite`,`checked`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjetEntity value) {
        // Slots 1 to 5 follow the column list in createQuery, and nom is the only field that may
        // bind NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCategorie());
        if (value.getNom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNom());
        }
        stmt.bindLong(4, value.getQuantite());
        final int _tmp;
        // true is written as 1 and false as 0, so a ticked item stores 1, the value
        // getNombreObjetCocher counts.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfObjetEntity = new EntityDeletionOrUpdateAdapter<ObjetEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so the rest of the passed entity is not consulted.
        return "DELETE FROM `ObjetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjetEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfObjetEntity = new EntityDeletionOrUpdateAdapter<ObjetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails and undoes this statement on a constraint violation, and the exception
        // skips setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `ObjetEntity` SET `id` = ?,`idCategorie` = ?,`nom` = ?,`quantite` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjetEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCategorie());
        if (value.getNom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNom());
        }
        stmt.bindLong(4, value.getQuantite());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth slot repeats id for the WHERE clause, so an id with no row changes nothing and
        // throws nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final ObjetEntity objetEntity) {
    // Rejects calls made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      final long _result = __insertionAdapterOfObjetEntity.insertAndReturnId(objetEntity);
      // Only this mark makes endTransaction commit; an exception above leaves it unset and the
      // insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ObjetEntity objetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count from handle is dropped, so deleting an item that is not stored
      // passes silently.
      __deletionAdapterOfObjetEntity.handle(objetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ObjetEntity objetEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfObjetEntity.handle(objetEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ObjetEntity> getObjetByIdCategorie(final long id) {
    final String _sql = "SELECT * FROM ObjetEntity WHERE idCategorie = ? ORDER BY nom";
    // Pooled query with one slot for the category id, released in finally whatever happens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by column name once, before the loop, so the loop does not depend on the
      // column order of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdCategorie = CursorUtil.getColumnIndexOrThrow(_cursor, "idCategorie");
      final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
      final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      // A category with no items gives an empty list, and rows arrive sorted by nom, with NULL
      // names first because SQLite orders NULL lowest.
      final List<ObjetEntity> _result = new ArrayList<ObjetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ObjetEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpIdCategorie;
        _tmpIdCategorie = _cursor.getLong(_cursorIndexOfIdCategorie);
        final String _tmpNom;
        if (_cursor.isNull(_cursorIndexOfNom)) {
          _tmpNom = null;
        } else {
          _tmpNom = _cursor.getString(_cursorIndexOfNom);
        }
        final int _tmpQuantite;
        _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
        final boolean _tmpChecked;
        final int _tmp;
        // Any non-zero stored value reads as true, and the insert and update bindings always write
        // 1 or 0.
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item = new ObjetEntity();
        _item.setId(_tmpId);
        _item.setIdCategorie(_tmpIdCategorie);
        _item.setNom(_tmpNom);
        _item.setQuantite(_tmpQuantite);
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNombreObjet(final long id) {
    // count(*) always yields exactly one row, 0 for a category with no items, so the else branch
    // is only a guard.
    final String _sql = "SELECT count(*) FROM ObjetEntity WHERE idCategorie = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  @Override
  public int getNombreObjetCocher(final long id) {
    // Paired with getNombreObjet this gives progress, for example 3 ticked out of 5 items in the
    // same category.
    final String _sql = "SELECT count(*) FROM ObjetEntity WHERE idCategorie = ? AND checked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  // Reports that no type converters are needed, since every column maps to a long, int, String or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
