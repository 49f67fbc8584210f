package com.nw.app.checklistvacance.Data.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;

import java.util.List;

/**
 * Holidays are listed newest start first; getLastId reads 0 when the table is empty, since MAX gives NULL.
 */
@Dao
public interface VacanceDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VacanceEntity vacanceEntity);

    @Delete
    void delete(VacanceEntity vacanceEntity);

    @Update
    void update(VacanceEntity vacanceEntity);

    @Query("SELECT * FROM VacanceEntity ORDER BY dateDebut DESC")
    List<VacanceEntity> getAll();

    @Query("SELECT MAX(id) FROM VacanceEntity")
    int getLastId();
}
