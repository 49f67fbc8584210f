/*
 * Room row for one holiday: its kind, lodging, baby and animal options, title, start and end
 * dates, display color and place. Each field maps one to one onto a VacanceEntity column checked
 * in DataBase_Impl. Because the class is Serializable, a whole row can be put into an Intent extra
 * or a Bundle.
 */
package com.nw.app.checklistvacance.Data.Entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity
public class VacanceEntity implements Serializable {

    /**
     * The column is INTEGER whether the field is an int, as here, or a long, as in ObjetEntity. A
     * value of 0 leaves the choice of id to SQLite on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int typeVacance;
    private int typeLogement;
    private boolean avecUnBebe;
    private boolean avecUnAnimal;
    private String titre;
    /**
     * SQLite has no Date type. Room stores these values through the Converter registered on
     * DataBase, in the INTEGER columns dateDebut and dateFin, and either column can be null.
     */
    private Date dateDebut;
    private Date dateFin;
    /**
     * couleur holds a color resource id such as R.color.rouge, not a resolved ARGB value.
     */
    private int couleur;
    /**
     * Absent de la version 1 de la base : null pour les vacances enregistrées avant la migration.
     */
    private String lieu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeVacance() {
        return typeVacance;
    }

    public void setTypeVacance(int typeVacance) {
        this.typeVacance = typeVacance;
    }

    public int getTypeLogement() {
        return typeLogement;
    }

    public void setTypeLogement(int typeLogement) {
        this.typeLogement = typeLogement;
    }

    public boolean isAvecUnBebe() {
        return avecUnBebe;
    }

    public void setAvecUnBebe(boolean avecUnBebe) {
        this.avecUnBebe = avecUnBebe;
    }

    public boolean isAvecUnAnimal() {
        return avecUnAnimal;
    }

    public void setAvecUnAnimal(boolean avecUnAnimal) {
        this.avecUnAnimal = avecUnAnimal;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public Date getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(Date dateDebut) {
        this.dateDebut = dateDebut;
    }

    public Date getDateFin() {
        return dateFin;
    }

    public void setDateFin(Date dateFin) {
        this.dateFin = dateFin;
    }

    public int getCouleur() {
        return couleur;
    }

    public void setCouleur(int couleur) {
        this.couleur = couleur;
    }

    public String getLieu() {
        return lieu;
    }

    public void setLieu(String lieu) {
        this.lieu = lieu;
    }
}
