/*
 * Room row for one packing item. It links to a category through idCategorie, carries a name, a
 * quantity and a checked flag, and maps onto the ObjetEntity columns of the same names.
 */
package com.nw.app.checklistvacance.Data.Entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ObjetEntity implements Serializable {

    /**
     * id is 0 on a new object. With autoGenerate, Room treats 0 as unset and lets SQLite assign
     * the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long idCategorie;
    private String nom;
    private int quantite;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdCategorie() {
        return idCategorie;
    }

    public void setIdCategorie(long idCategorie) {
        this.idCategorie = idCategorie;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public int getQuantite() {
        return quantite;
    }

    public void setQuantite(int quantite) {
        this.quantite = quantite;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
