/*
 * Declares the Room operations on ObjetEntity rows grouped by idCategorie. It covers insert with
 * replace on conflict, delete and update by key, a name-ordered list per category, and two counts
 * that together give ticked versus total items for one category.
 */
package com.nw.app.checklistvacance.Data.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;

import java.util.List;

@Dao
public interface ObjetDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ObjetEntity objetEntity);

    @Delete
    void delete(ObjetEntity objetEntity);

    @Update
    void update(ObjetEntity objetEntity);

    @Query("SELECT * FROM ObjetEntity WHERE idCategorie = :id ORDER BY nom")
    List<ObjetEntity> getObjetByIdCategorie(long id);

    @Query("SELECT count(*) FROM ObjetEntity WHERE idCategorie = :id")
    int getNombreObjet(long id);

    /**
     * Matches only rows stored with checked exactly 1, the value written for true.
     */
    @Query("SELECT count(*) FROM ObjetEntity WHERE idCategorie = :id AND checked = 1")
    int getNombreObjetCocher(long id);
}
