/*
 * Models one checklist category tied to a holiday by idVacance. It carries a database id, a title
 * and an icon number, and recupererImage turns that number into a drawable resource id for
 * display.
 */
package com.nw.app.checklistvacance.Container;

import com.nw.app.checklistvacance.R;

public class Categorie {
    private long id;
    private long idVacance;
    private String titre;
    /**
     * Expected to hold one of the constants below; recupererImage reads it to pick the icon.
     */
    private int numeroDrawable;

    /**
     * The values 1 to 8 are all distinct, so each constant selects at most one branch in
     * recupererImage.
     */
    public final static int VETEMENT = 8;
    public final static int SANTE_HYGIENE = 7;
    public final static int PAPIERS = 6;
    public final static int JEUX = 5;
    public final static int CONFORT = 4;
    public final static int BEBE = 3;
    public final static int ANIMAL = 1;
    public final static int AUTRES = 2;

    public Categorie() {
    }

    public Categorie(String titre, int numeroDrawable, long idVacance) {
        this.titre = titre;
        this.numeroDrawable = numeroDrawable;
        this.idVacance = idVacance;
    }

    /**
     * Matches the icon number against seven constants. Anything else falls to the clothing icon,
     * including VETEMENT (8) and the 0 left by the no-argument constructor.
     */
    public int recupererImage() {
        switch (this.numeroDrawable) {
            case SANTE_HYGIENE:
                return R.drawable.ic_sante;
            case JEUX:
                return R.drawable.ic_jeux;
            case PAPIERS:
                return R.drawable.ic_papier;
            case CONFORT:
                return R.drawable.ic_confort;
            case BEBE:
                return R.drawable.ic_child;
            case ANIMAL:
                return R.drawable.ic_pets;
            case AUTRES:
                return R.drawable.ic_autre;
            default:
                return R.drawable.ic_vetement;
        }
    }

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
