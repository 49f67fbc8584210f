/*
 * Describes one holiday: its season type, lodging type, whether a baby or pet comes along, title,
 * place, start and end dates, and a colour. It also maps the season to a sun or snow icon. It
 * implements Serializable, so an instance can be stored whole, Date fields included, in a Bundle
 * or Intent extra.
 */
package com.nw.app.checklistvacance.Container;

import com.nw.app.checklistvacance.R;

import java.io.Serializable;
import java.util.Date;

public class Vacance implements Serializable {
    /**
     * The season and lodging constants share the values 0 and 1 but apply to different fields.
     * VACANCE_ETE and VACANCE_HIVER go in typeVacance, while MAISON and CAMPING go in
     * typeLogement.
     */
    public static final int VACANCE_ETE = 0;

    public static final int MAISON = 0;
    public static final int VACANCE_HIVER = 1;
    public static final int CAMPING = 1;


    private int id;
    /**
     * Read by getNumeroImageVacance; only VACANCE_ETE (0) counts as summer.
     */
    private int typeVacance;
    private int typeLogement;
    private boolean avecUnBebe;
    private boolean avecUnAnimal;
    private String titre;
    private Date dateDebut;
    private Date dateFin;
    /**
     * CustomListVacance treats a value above 5 as a colour resource id, and any value of 5 or less
     * as no colour.
     */
    private int couleur;
    private String lieu;

    public Vacance() {
    }

    public Vacance(int typeVacance, int typeLogement, boolean avecUnBebe, boolean avecUnAnimal,
                   String titre, Date dateDebut, Date dateFin, int couleur, String lieu) {
        this.typeVacance = typeVacance;
        this.typeLogement = typeLogement;
        this.avecUnBebe = avecUnBebe;
        this.avecUnAnimal = avecUnAnimal;
        this.titre = titre;
        this.dateDebut = dateDebut;
        this.dateFin = dateFin;
        this.couleur = couleur;
        this.lieu = lieu;
    }

    /**
     * Any type other than 0 gets the snow icon, not just VACANCE_HIVER. A new instance from the
     * no-argument constructor has type 0 and shows the sun.
     */
    public int getNumeroImageVacance() {
        if (this.typeVacance == VACANCE_ETE) {
            return R.drawable.ic_sun;
        }
        return R.drawable.ic_snow;
    }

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
