/*
 * Models one checklist item with a quantity, a checked flag and the ids that link it to a
 * category, and supplies preset item lists for each kind of category. Each static list builds new
 * items from localized string resources. So every preset item starts at quantity 0 and unchecked,
 * with id and idCategorie left at 0 until set. quantitePlusUn and quantiteMoinsUn keep the
 * quantity between 0 and 999, while the setters store values as given.
 */
package com.nw.app.checklistvacance.Container;

import android.content.Context;

import com.nw.app.checklistvacance.R;

import java.util.Arrays;
import java.util.List;

public class Objet {
    private long id;
    private long idCategorie;
    private String nom;
    /**
     * Only the two step methods keep this between 0 and 999; setQuantite and the three-argument
     * constructor do not check the range.
     */
    private int quantite;
    private boolean checked;

    public Objet() {
    }

    /**
     * Takes the values as given; id and idCategorie stay at 0 until their setters are called.
     */
    public Objet(String nom, int quantite, boolean checked) {
        this.nom = nom;
        this.quantite = quantite;
        this.checked = checked;
    }

    /**
     * Every preset list below uses this constructor, so a new item has quantity 0 and is
     * unchecked.
     */
    public Objet(String nom) {
        this.nom = nom;
        this.quantite = 0;
        this.checked = false;
    }

    /**
     * Stops at 999: at 998 the quantity becomes 999, and at 999 it stays unchanged.
     */
    public void quantitePlusUn() {
        if (this.quantite < 999) {
            this.quantite++;
        }
    }

    /**
     * Stops at 0, so this method never makes the quantity negative: at 1 it becomes 0, and at 0 it
     * stays 0.
     */
    public void quantiteMoinsUn() {
        if (this.quantite > 0) {
            this.quantite--;
        }
    }

    /**
     * Each call reads the strings through the given Context and builds fresh Objet instances, so
     * changing one returned item does not affect a later call. Arrays.asList returns a fixed-size
     * list: set works, but add or remove throw UnsupportedOperationException, so copy it into an
     * ArrayList before resizing.
     */
    public static List<Objet> getListVetementCommun(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.pull)),
                new Objet(context.getString(R.string.veste)),
                new Objet(context.getString(R.string.pantalon)),
                new Objet(context.getString(R.string.sous_vetement)),
                new Objet(context.getString(R.string.chaussette)),
                new Objet(context.getString(R.string.lunette_de_soleil)),
                new Objet(context.getString(R.string.chaussure_ferme)),
                new Objet(context.getString(R.string.robe)),
                new Objet(context.getString(R.string.tshirt))
        );
    }

    /**
     * Winter-only clothing items, returned as a separate fixed-size list of new unchecked items.
     */
    public static List<Objet> getListVetementHiver(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.bonnet)),
                new Objet(context.getString(R.string.gant)),
                new Objet(context.getString(R.string.moufle)),
                new Objet(context.getString(R.string.echarpe)),
                new Objet(context.getString(R.string.tenue_de_ski))
        );
    }

    /**
     * Four summer clothing items, each new at quantity 0 and unchecked.
     */
    public static List<Objet> getListVetementEte(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.maillot_de_bain)),
                new Objet(context.getString(R.string.shoort)),
                new Objet(context.getString(R.string.jupe)),
                new Objet(context.getString(R.string.tongue))
        );
    }

    /**
     * Six indoor game and reading items.
     */
    public static List<Objet> getListObjetJeux(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.carte_a_jouer)),
                new Objet(context.getString(R.string.console_de_jeux)),
                new Objet(context.getString(R.string.jeux_de_societe)),
                new Objet(context.getString(R.string.grille_de_jeux)),
                new Objet(context.getString(R.string.livre)),
                new Objet(context.getString(R.string.crayon_feutre))
        );
    }

    /**
     * Summer game items, kept apart from the general game list.
     */
    public static List<Objet> getListObjetJeuxEte(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.raquette_de_plage)),
                new Objet(context.getString(R.string.ballon)),
                new Objet(context.getString(R.string.pelle_seau)),
                new Objet(context.getString(R.string.bouee))
        );
    }

    /**
     * Eleven identity, insurance, booking and payment items.
     */
    public static List<Objet> getListObjetPapiers(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.carte_identite)),
                new Objet(context.getString(R.string.passeport)),
                new Objet(context.getString(R.string.permis_de_conduire)),
                new Objet(context.getString(R.string.papiers_assurances)),
                new Objet(context.getString(R.string.carte_vitale)),
                new Objet(context.getString(R.string.carte_mutuelle)),
                new Objet(context.getString(R.string.papiers_reservations)),
                new Objet(context.getString(R.string.carte_bancaire)),
                new Objet(context.getString(R.string.coordonnees_du_banquier)),
                new Objet(context.getString(R.string.carnet_de_cheque)),
                new Objet(context.getString(R.string.especes))
        );
    }

    /**
     * Fourteen health and hygiene items. The medicament string also appears in the baby list, so
     * both lists can yield items with the same name.
     */
    public static List<Objet> getListObjetSante(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.masque_de_sommeil)),
                new Objet(context.getString(R.string.trousse_de_toilette)),
                new Objet(context.getString(R.string.coussin_de_voyage)),
                new Objet(context.getString(R.string.shampoing_gel_douche)),
                new Objet(context.getString(R.string.numero_medecin)),
                new Objet(context.getString(R.string.coton_tige)),
                new Objet(context.getString(R.string.creme_solaire)),
                new Objet(context.getString(R.string.trousse_de_secours)),
                new Objet(context.getString(R.string.medicament)),
                new Objet(context.getString(R.string.ordonnance_medical)),
                new Objet(context.getString(R.string.dentifrice_brosse_dent)),
                new Objet(context.getString(R.string.savon)),
                new Objet(context.getString(R.string.drap)),
                new Objet(context.getString(R.string.serviette))
        );
    }

    /**
     * A single-element list, still fixed-size like the others.
     */
    public static List<Objet> getListObjetSanteEte(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.anti_moustique))
        );
    }

    /**
     * Sixteen camping items.
     */
    public static List<Objet> getListObjetCamping(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.tente_piquet)),
                new Objet(context.getString(R.string.couverture)),
                new Objet(context.getString(R.string.parasol)),
                new Objet(context.getString(R.string.lampe_torche)),
                new Objet(context.getString(R.string.balai)),
                new Objet(context.getString(R.string.glaciere)),
                new Objet(context.getString(R.string.chaise_pliante)),
                new Objet(context.getString(R.string.ustensile_de_cuisine)),
                new Objet(context.getString(R.string.oreiller)),
                new Objet(context.getString(R.string.matelas_gonflable)),
                new Objet(context.getString(R.string.couvert_assiette)),
                new Objet(context.getString(R.string.fil_pince_linge)),
                new Objet(context.getString(R.string.gonfleur)),
                new Objet(context.getString(R.string.plaque_chauffante)),
                new Objet(context.getString(R.string.maillet)),
                new Objet(context.getString(R.string.table_pliante))
        );
    }

    public static List<Objet> getListObjetBebe(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.couche)),
                new Objet(context.getString(R.string.biberon)),
                new Objet(context.getString(R.string.lait)),
                new Objet(context.getString(R.string.jouet)),
                new Objet(context.getString(R.string.medicament)),
                new Objet(context.getString(R.string.tetine)),
                new Objet(context.getString(R.string.bavoir)),
                new Objet(context.getString(R.string.chaise_haute)),
                new Objet(context.getString(R.string.creme_bebe)),
                new Objet(context.getString(R.string.doudou))
        );
    }

    /**
     * The jouet string also appears in the baby list, so two items with the same name can come
     * from different lists.
     */
    public static List<Objet> getListObjetAnimal(Context context) {
        return Arrays.asList(
                new Objet(context.getString(R.string.croquette)),
                new Objet(context.getString(R.string.pate)),
                new Objet(context.getString(R.string.gamelle)),
                new Objet(context.getString(R.string.bac_litiere)),
                new Objet(context.getString(R.string.jouet)),
                new Objet(context.getString(R.string.laisse)),
                new Objet(context.getString(R.string.museliere)),
                new Objet(context.getString(R.string.gourmandise))
        );
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The id of the owning category; it stays 0 until set, because no constructor assigns it.
     */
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

    /**
     * Stores any int, bypassing the 0 to 999 bounds of the step methods.
     */
    public void setQuantite(int quantite) {
        this.quantite = quantite;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the flag directly; CustomListObjet toggles it by passing the negation of isChecked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
