/*
 * Declares the Room operations on CategorieEntity rows, each tied to a holiday through idVacance.
 * Insert replaces a conflicting row and returns its row id, delete and update match by primary
 * key, and the queries remove or list one holiday's categories.
 */
package com.nw.app.checklistvacance.Data.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;

import java.util.List;

@Dao
public interface CategorieDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CategorieEntity categorieEntity);

    @Delete
    void delete(CategorieEntity categorieEntity);

    @Update
    void update(CategorieEntity categorieEntity);

    /**
     * Removes every category of that holiday whose title equals nom, so two categories sharing a
     * title both go.
     */
    @Query("DELETE FROM CategorieEntity WHERE idVacance = :idVacance AND titre = :nom")
    void deleteByNameAndIdVacance(long idVacance, String nom);

    @Query("SELECT * FROM CategorieEntity WHERE idVacance = :idVacance ORDER BY titre")
    List<CategorieEntity> getCategorieByIdVacance(long idVacance);

    @Query("SELECT MAX(id) FROM CategorieEntity")
    int getLastId();
}
