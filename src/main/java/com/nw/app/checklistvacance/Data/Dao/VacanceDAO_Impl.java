/*
 * Implements VacanceDAO on a Room database. Writes go through three statement adapters built once
 * in the constructor. Reads run raw queries and map each row back to a VacanceEntity by hand. Each
 * write opens its own transaction, runs one adapter, marks success and ends the transaction in a
 * finally block, so an exception rolls the change back. Booleans are stored as 0/1, dates as the
 * Long values from Converter, and null text or dates as SQL NULL; getAll reverses these steps when
 * reading.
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

import com.nw.app.checklistvacance.Data.Converters.Converter;
import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VacanceDAO_Impl implements VacanceDAO {
  // Shared database handle used by every adapter and query. It is the only state these methods
  // share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VacanceEntity> __insertionAdapterOfVacanceEntity;

  private final EntityDeletionOrUpdateAdapter<VacanceEntity> __deletionAdapterOfVacanceEntity;

  private final EntityDeletionOrUpdateAdapter<VacanceEntity> __updateAdapterOfVacanceEntity;

  public VacanceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert statement with OR REPLACE. A row that conflicts with the new one is replaced instead
    // of making the insert fail.
    this.__insertionAdapterOfVacanceEntity = new EntityInsertionAdapter<VacanceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks the key. Any other id is
        // kept as given, so inserting an entity with id 5 targets key 5.
        return "INSERT OR REPLACE INTO `VacanceEntity` (`id`,`typeVacance`,`typeLogement`,`avecUnBebe`,`avecUnAnimal`,`titre`,`dateDebut`,`dateFin`,`couleur`,`lieu`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VacanceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeVacance());
        stmt.bindLong(3, value.getTypeLogement());
        // Booleans become 1 or 0 because SQLite has no boolean column type; getAll reads any
        // non-zero value back as true.
        final int _tmp;
        _tmp = value.isAvecUnBebe() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAvecUnAnimal() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getTitre() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitre());
        }
        // A date is written as whatever Long Converter returns for it. When that is null, the
        // column is bound as NULL instead.
        final Long _tmp_2 = Converter.dateToTimestamp(value.getDateDebut());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = Converter.dateToTimestamp(value.getDateFin());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        stmt.bindLong(9, value.getCouleur());
        if (value.getLieu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLieu());
        }
      }
    };
    // Delete binds only the id, so all other fields of the passed entity are ignored. If no row
    // has that id, nothing changes.
    this.__deletionAdapterOfVacanceEntity = new EntityDeletionOrUpdateAdapter<VacanceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VacanceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VacanceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update binds all ten columns, then binds the id again for the WHERE clause. OR ABORT cancels
    // the statement on a constraint conflict.
    this.__updateAdapterOfVacanceEntity = new EntityDeletionOrUpdateAdapter<VacanceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `VacanceEntity` SET `id` = ?,`typeVacance` = ?,`typeLogement` = ?,`avecUnBebe` = ?,`avecUnAnimal` = ?,`titre` = ?,`dateDebut` = ?,`dateFin` = ?,`couleur` = ?,`lieu` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VacanceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTypeVacance());
        stmt.bindLong(3, value.getTypeLogement());
        final int _tmp;
        _tmp = value.isAvecUnBebe() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAvecUnAnimal() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getTitre() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitre());
        }
        final Long _tmp_2 = Converter.dateToTimestamp(value.getDateDebut());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = Converter.dateToTimestamp(value.getDateFin());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        stmt.bindLong(9, value.getCouleur());
        if (value.getLieu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLieu());
        }
        // The same id fills both the SET and WHERE parts, so an update can never move a row to a
        // different key.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long insert(final VacanceEntity vacanceEntity) {
    // Room checks that this blocking call does not run inside a suspending transaction before it
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the database reports for the inserted row, including the key chosen
      // when the entity's id was 0.
      long _result = __insertionAdapterOfVacanceEntity.insertAndReturnId(vacanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VacanceEntity vacanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the statement once for this entity. The count of affected rows is discarded,
      // so a missing row is not reported.
      __deletionAdapterOfVacanceEntity.handle(vacanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VacanceEntity vacanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVacanceEntity.handle(vacanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VacanceEntity> getAll() {
    // Newest start dates come first. SQLite sorts NULL below every value, so rows with no
    // dateDebut end up last in DESC order.
    final String _sql = "SELECT * FROM VacanceEntity ORDER BY dateDebut DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow fails fast if
      // the table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeVacance = CursorUtil.getColumnIndexOrThrow(_cursor, "typeVacance");
      final int _cursorIndexOfTypeLogement = CursorUtil.getColumnIndexOrThrow(_cursor, "typeLogement");
      final int _cursorIndexOfAvecUnBebe = CursorUtil.getColumnIndexOrThrow(_cursor, "avecUnBebe");
      final int _cursorIndexOfAvecUnAnimal = CursorUtil.getColumnIndexOrThrow(_cursor, "avecUnAnimal");
      final int _cursorIndexOfTitre = CursorUtil.getColumnIndexOrThrow(_cursor, "titre");
      final int _cursorIndexOfDateDebut = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDebut");
      final int _cursorIndexOfDateFin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFin");
      final int _cursorIndexOfCouleur = CursorUtil.getColumnIndexOrThrow(_cursor, "couleur");
      final int _cursorIndexOfLieu = CursorUtil.getColumnIndexOrThrow(_cursor, "lieu");
      // Sized from the row count. An empty table yields an empty list, not null.
      final List<VacanceEntity> _result = new ArrayList<VacanceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VacanceEntity _item;
        _item = new VacanceEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTypeVacance;
        _tmpTypeVacance = _cursor.getInt(_cursorIndexOfTypeVacance);
        _item.setTypeVacance(_tmpTypeVacance);
        final int _tmpTypeLogement;
        _tmpTypeLogement = _cursor.getInt(_cursorIndexOfTypeLogement);
        _item.setTypeLogement(_tmpTypeLogement);
        final boolean _tmpAvecUnBebe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAvecUnBebe);
        _tmpAvecUnBebe = _tmp != 0;
        _item.setAvecUnBebe(_tmpAvecUnBebe);
        final boolean _tmpAvecUnAnimal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAvecUnAnimal);
        _tmpAvecUnAnimal = _tmp_1 != 0;
        _item.setAvecUnAnimal(_tmpAvecUnAnimal);
        final String _tmpTitre;
        // Nullable text columns are tested with isNull first, so a stored NULL stays null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfTitre)) {
          _tmpTitre = null;
        } else {
          _tmpTitre = _cursor.getString(_cursorIndexOfTitre);
        }
        _item.setTitre(_tmpTitre);
        final Date _tmpDateDebut;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateDebut)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateDebut);
        }
        // A NULL date is passed to Converter as null rather than as 0, so the conversion can tell
        // "no date" from epoch.
        _tmpDateDebut = Converter.fromTimestamp(_tmp_2);
        _item.setDateDebut(_tmpDateDebut);
        final Date _tmpDateFin;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateFin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateFin);
        }
        _tmpDateFin = Converter.fromTimestamp(_tmp_3);
        _item.setDateFin(_tmpDateFin);
        final int _tmpCouleur;
        _tmpCouleur = _cursor.getInt(_cursorIndexOfCouleur);
        _item.setCouleur(_tmpCouleur);
        final String _tmpLieu;
        if (_cursor.isNull(_cursorIndexOfLieu)) {
          _tmpLieu = null;
        } else {
          _tmpLieu = _cursor.getString(_cursorIndexOfLieu);
        }
        _item.setLieu(_tmpLieu);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. It closes the cursor and returns the query object to Room's
      // pool, which acquire drew from.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLastId() {
    // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds there.
    // The 0 fallback only covers a cursor with no row at all.
    final String _sql = "SELECT MAX(id) FROM VacanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // The date conversions call Converter's static methods directly, so no converter instances are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
