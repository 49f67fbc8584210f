/*
 * Robolectric tests of the category screen, which lists a category's items with plus, minus and
 * check controls and lets the user add or delete items. Before each test, setUp stores one holiday
 * with a single category "Valise" holding three items. Each test then reaches the category screen
 * as a user would, through the home list and the holiday screen. Results are checked on screen and
 * through enBase, which reads the stored items back. The holiday screen kept by ouvrirCategorie
 * lets a test watch that category's summary row change while items are checked on the other
 * screen.
 */
package com.nw.app.checklistvacance.Activity;

import static com.nw.app.checklistvacance.OutilsTest.dansJours;
import static com.nw.app.checklistvacance.OutilsTest.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.Container.Objet;
import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;
import com.nw.app.checklistvacance.Data.Mapper.CategorieMapper;
import com.nw.app.checklistvacance.Data.Mapper.ObjetMapper;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.OutilsTest;
import com.nw.app.checklistvacance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestionCategorieTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ObjetRepository objetRepository = new ObjetRepository(context);
    /**
     * Id of the only category. It is set in setUp, and inserer and enBase read it.
     */
    private long idValise;
    /**
     * Filled by ouvrirCategorie, so it is null until that call. The check-box test reads its
     * category list after acting on the category screen.
     */
    private GestionVacance gestionVacance;

    @Before
    public void setUp() throws Exception {
        // Runs background tasks inline, so repository writes finish before the next line. Also
        // points the weather URL at a port that was free when probed.
        OutilsTest.preparer();
        // Dates are relative to the current day, 30 and 37 days ahead, so the data never goes
        // stale.
        long idVacance = new VacanceRepository(context).insertVacance(new VacanceMapper().convertir(new Vacance(Vacance.VACANCE_HIVER,
                Vacance.CAMPING, false, false, "Alpes", dansJours(30), dansJours(37), R.color.jaune, "Annecy")));
        idValise = new CategorieRepository(context).insertCategorie(new CategorieMapper().convertir(new Categorie("Valise", Categorie.VETEMENT, idVacance)));
        // Quantities 0 and 999 sit on the bounds the plus/minus test checks: minus on 0 stays 0,
        // and plus on 999 stays 999.
        inserer("Pull", 2);
        inserer("Chaussettes", 0);
        inserer("Bonnet", 999);
    }

    /**
     * Stores one unchecked item in the category.
     */
    private void inserer(String nom, int quantite) {
        Objet objet = new Objet(nom, quantite, false);
        objet.setIdCategorie(idValise);
        objetRepository.insertObjet(new ObjetMapper().convertir(objet));
    }

    /**
     * Accueil, puis la vacance, puis sa catégorie, comme l'utilisateur les ouvre.
     */
    private GestionCategorie ouvrirCategorie() {
        // setup() creates, starts and resumes the activity. Draining the looper then lets the list
        // fill before row 0 is read.
        MainActivity accueil = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView vacances = accueil.findViewById(R.id.list_vacances);
        // The stored holiday is the only row, so position 0 opens it. ecranSuivant checks that the
        // started screen is GestionVacance and builds it.
        vacances.performItemClick(vacances.getChildAt(0), 0, 0);
        gestionVacance = OutilsTest.ecranSuivant(accueil, GestionVacance.class);
        ListView categories = gestionVacance.findViewById(R.id.list_categorie);
        // Row 0 is "Valise", the only category of this holiday.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        return OutilsTest.ecranSuivant(gestionVacance, GestionCategorie.class);
    }

    /**
     * Order is whatever the repository returns for the category. The expected lists below are in
     * name order.
     */
    private List<String> enBase() {
        List<String> objets = new ArrayList<>();
        for (ObjetEntity objet : objetRepository.getObjetByIdCategorie(idValise)) {
            // For example, a checked Pull with quantity 3 gives "Pull 3 coché".
            objets.add(objet.getNom() + " " + objet.getQuantite() + (objet.isChecked() ? " coché" : ""));
        }
        return objets;
    }

    /**
     * Both values are passed as typed text, so an empty or out-of-range quantity reaches the
     * screen's own parsing.
     */
    private void ajouter(GestionCategorie ecran, String nom, String quantite) {
        ecran.findViewById(R.id.floatingButtonCreate).performClick();
        ShadowLooper.idleMainLooper();
        // The root view is taken from the name field, so both fields are looked up inside the same
        // dialog.
        View dialogue = ShadowDialog.getLatestDialog().findViewById(R.id.editText_nom_objet).getRootView();
        ((EditText) dialogue.findViewById(R.id.editText_nom_objet)).setText(nom);
        ((EditText) dialogue.findViewById(R.id.editText_quatite_objet)).setText(quantite);
        // Presses the positive button of the latest dialog and drains the looper.
        OutilsTest.oui();
    }

    @Test
    public void ouvreLaCategorieAvecSesObjetsTriesParNom() {
        // Items were stored as Pull, Chaussettes, Bonnet, so the expected Bonnet, Chaussettes,
        // Pull order shows sorting by name rather than by insertion.
        GestionCategorie ecran = ouvrirCategorie();

        assertEquals("Valise", ((TextView) ecran.findViewById(R.id.titre_categorie)).getText().toString());
        ListView liste = ecran.findViewById(R.id.list_objet);
        assertEquals(3, liste.getChildCount());
        assertEquals("Bonnet", texte(liste.getChildAt(0), R.id.nom_objet));
        assertEquals("999", texte(liste.getChildAt(0), R.id.quantite));
        assertEquals("Chaussettes", texte(liste.getChildAt(1), R.id.nom_objet));
        assertEquals("Pull", texte(liste.getChildAt(2), R.id.nom_objet));
        // Pull was stored unchecked, so its box starts cleared.
        assertFalse(((CheckBox) liste.getChildAt(2).findViewById(R.id.checkBox_objet)).isChecked());

        shadowOf(ecran).clickMenuItem(R.id.back);
        assertTrue(ecran.isFinishing());
    }

    @Test
    public void ajouteDesObjetsNomParDefautQuantiteBornee() {
        GestionCategorie ecran = ouvrirCategorie();
        // An empty name and an empty quantity are stored as "------" with quantity 0.
        ajouter(ecran, "", "");
        // A typed 1500 is capped, so Tente is stored with 999.
        ajouter(ecran, "Tente", "1500");

        ListView liste = ecran.findViewById(R.id.list_objet);
        assertEquals(5, liste.getAdapter().getCount());
        // "------" comes first in the stored list, ahead of every name that starts with a letter.
        assertEquals(Arrays.asList("------ 0", "Bonnet 999", "Chaussettes 0", "Pull 2", "Tente 999"), enBase());
    }

    @Test
    public void plusMoinsEtCocherSontEnregistresEtLaCategorieDevientComplete() {
        GestionCategorie ecran = ouvrirCategorie();
        ListView liste = ecran.findViewById(R.id.list_objet);
        View bonnet = liste.getChildAt(0);
        View chaussettes = liste.getChildAt(1);
        View pull = liste.getChildAt(2);

        // Bonnet at 999 stays 999 and Chaussettes at 0 stays 0. Pull goes 2, +1, +1, -1, giving 3.
        bonnet.findViewById(R.id.buttonPlus).performClick();
        chaussettes.findViewById(R.id.buttonMoin).performClick();
        pull.findViewById(R.id.buttonPlus).performClick();
        pull.findViewById(R.id.buttonPlus).performClick();
        pull.findViewById(R.id.buttonMoin).performClick();
        assertEquals("999", texte(bonnet, R.id.quantite));
        assertEquals("0", texte(chaussettes, R.id.quantite));
        assertEquals("3", texte(pull, R.id.quantite));
        // Each click is already stored, with no save step in between.
        assertEquals(Arrays.asList("Bonnet 999", "Chaussettes 0", "Pull 3"), enBase());

        // The holiday screen is still alive behind this one. Rebuilding its row with a null
        // convertView shows the current counts.
        ListView categories = gestionVacance.findViewById(R.id.list_categorie);
        bonnet.findViewById(R.id.checkBox_objet).performClick();
        chaussettes.findViewById(R.id.checkBox_objet).performClick();
        // The summary reads "checked sur total": two of three boxes are ticked.
        assertEquals("2 sur 3", texte(categories.getAdapter().getView(0, null, categories), R.id.text_categorie));
        pull.findViewById(R.id.checkBox_objet).performClick();

        assertEquals(Arrays.asList("Bonnet 999 coché", "Chaussettes 0 coché", "Pull 3 coché"), enBase());
        View complete = categories.getAdapter().getView(0, null, categories);
        // With all three checked, the summary becomes the "complet" string. Its text colour must
        // differ from the row background.
        assertEquals(context.getString(R.string.complet), texte(complete, R.id.text_categorie));
        assertNotEquals(((ColorDrawable) complete.getBackground()).getColor(), ((TextView) complete.findViewById(R.id.text_categorie)).getCurrentTextColor());

        // Unchecking Pull drops the count back to 2 of 3.
        pull.findViewById(R.id.checkBox_objet).performClick();
        int texteNeuf = ((TextView) categories.getAdapter().getView(0, null, categories).findViewById(R.id.text_categorie)).getCurrentTextColor();
        // Reusing the former "complete" row as convertView must restore the normal text colour and
        // the "2 sur 3" text, exactly as a freshly built row does.
        assertEquals(texteNeuf, ((TextView) categories.getAdapter().getView(0, complete, categories).findViewById(R.id.text_categorie)).getCurrentTextColor());
        assertEquals("2 sur 3", texte(complete, R.id.text_categorie));
    }

    @Test
    public void unAppuiLongSupprimeLObjet() {
        GestionCategorie ecran = ouvrirCategorie();
        ListView liste = ecran.findViewById(R.id.list_objet);
        // Row 1 is Chaussettes. The long press opens a confirm dialog, which oui accepts.
        liste.getChildAt(1).performLongClick();
        ShadowLooper.idleMainLooper();
        OutilsTest.oui();

        assertEquals(2, liste.getAdapter().getCount());
        assertEquals(Arrays.asList("Bonnet 999", "Pull 2"), enBase());
    }
}
