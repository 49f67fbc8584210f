/*
 * A Room table row for a category: an id, an idVacance value, a drawable number and a title, with
 * plain accessors. The class is Serializable.
 */
package com.nw.app.checklistvacance.Data.Entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class CategorieEntity implements Serializable {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets the database assign
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long idVacance;
    private int numeroDrawable;
    private String titre;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdVacance() {
        return idVacance;
    }

    public void setIdVacance(long idVacance) {
        this.idVacance = idVacance;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public int getNumeroDrawable() {
        return numeroDrawable;
    }

    public void setNumeroDrawable(int numeroDrawable) {
        this.numeroDrawable = numeroDrawable;
    }
}
