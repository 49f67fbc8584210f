/*
 * Drives the holiday creation form under Robolectric, starting from the home screen, and checks
 * both what the screen shows and what reaches the database. Each test starts from
 * OutilsTest.preparer. It opens the form through the home screen's create button or a list row's
 * edit icon, fills it with the helpers below and saves through the menu. Results are read back
 * through the repositories, including the item count of each seeded category; the creation test
 * also checks a fresh home screen list.
 */
package com.nw.app.checklistvacance.Activity;

import static com.nw.app.checklistvacance.OutilsTest.dansJours;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;
import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.Data.Script.SqlScriptInitDataBase;
import com.nw.app.checklistvacance.OutilsTest;
import com.nw.app.checklistvacance.R;
import com.nw.app.checklistvacance.Util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreationVacanceActivityTest {

    /**
     * The repositories use the same application context as the activities, so they see the rows
     * the screens write.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final VacanceRepository vacanceRepository = new VacanceRepository(context);
    private final CategorieRepository categorieRepository = new CategorieRepository(context);
    private final ObjetRepository objetRepository = new ObjetRepository(context);

    @Before
    public void setUp() throws Exception {
        OutilsTest.preparer();
    }

    /**
     * The form is reached the way a user reaches it, by clicking the home screen's create button.
     * OutilsTest.ecranSuivant picks up the CreationVacanceActivity that click starts.
     */
    private CreationVacanceActivity ouvrirFormulaire() {
        MainActivity accueil = Robolectric.buildActivity(MainActivity.class).setup().get();
        accueil.findViewById(R.id.floatingButtonCreate).performClick();
        return OutilsTest.ecranSuivant(accueil, CreationVacanceActivity.class);
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as showing a
     * dialog, so the next step sees its effect.
     */
    private static void cliquer(CreationVacanceActivity formulaire, int id) {
        formulaire.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the date field's picker, moves it to the given date's year, month and day, then
     * confirms with the positive button.
     */
    private static void choisirDate(CreationVacanceActivity formulaire, int id, Date date) {
        cliquer(formulaire, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Text is set directly, without focus or key events.
     */
    private static void saisir(CreationVacanceActivity formulaire, int id, String texte) {
        ((EditText) formulaire.findViewById(id)).setText(texte);
    }

    /**
     * Maps each category title of the holiday to its item count. A missing category shows up as an
     * absent key, not as zero.
     */
    private Map<String, Integer> objetsParCategorie(long idVacance) {
        Map<String, Integer> objets = new HashMap<>();
        for (CategorieEntity categorie : categorieRepository.getCategorieByIdVacance(idVacance)) {
            objets.put(categorie.getTitre(), objetRepository.getNombreObjet(categorie.getId()));
        }
        return objets;
    }

    @Test
    public void champManquantPuisDatesIncoherentes() {
        CreationVacanceActivity formulaire = ouvrirFormulaire();

        // Saving the empty form must first complain that the place is missing.
        shadowOf(formulaire).clickMenuItem(R.id.save);
        assertEquals(context.getString(R.string.Lieu_vacance_manquant), ShadowToast.getTextOfLatestToast());

        cliquer(formulaire, R.id.image_snow);
        choisirDate(formulaire, R.id.editText_date_aller, dansJours(10));
        // A return date one day before departure, with every other field filled, isolates the date
        // check. The form must show Date_incoherente, stay open and write nothing.
        choisirDate(formulaire, R.id.editText_date_retour, dansJours(9));
        saisir(formulaire, R.id.editText_nom_vacance, "Ski");
        saisir(formulaire, R.id.editText_lieu_vacance, "Tignes");
        shadowOf(formulaire).clickMenuItem(R.id.save);

        assertEquals(context.getString(R.string.Date_incoherente), ShadowToast.getTextOfLatestToast());
        assertFalse(formulaire.isFinishing());
        assertTrue(vacanceRepository.getAll().isEmpty());
    }

    @Test
    public void creeUneVacanceEteEnCampingAvecBebe() {
        CreationVacanceActivity formulaire = ouvrirFormulaire();
        // The camping option stays hidden until the summer kind is picked.
        assertEquals(View.INVISIBLE, formulaire.findViewById(R.id.buttonCamping).getVisibility());
        cliquer(formulaire, R.id.image_sun);
        assertEquals(View.VISIBLE, formulaire.findViewById(R.id.buttonCamping).getVisibility());
        cliquer(formulaire, R.id.buttonCamping);
        cliquer(formulaire, R.id.buttonBebe);
        choisirDate(formulaire, R.id.editText_date_aller, dansJours(10));
        choisirDate(formulaire, R.id.editText_date_retour, dansJours(20));
        saisir(formulaire, R.id.editText_nom_vacance, "Camping des Landes");
        saisir(formulaire, R.id.editText_lieu_vacance, "Mimizan");
        RecyclerView couleurs = formulaire.findViewById(R.id.recycler_couleur_vacance);
        // Position 2 of the color strip is expected to be rouge, both in the preview text color
        // and in the stored couleur, which holds the resource id.
        couleurs.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(context.getColor(R.color.rouge), ((TextView) formulaire.findViewById(R.id.textView)).getCurrentTextColor());

        shadowOf(formulaire).clickMenuItem(R.id.save);

        assertTrue(formulaire.isFinishing());
        List<VacanceEntity> vacances = vacanceRepository.getAll();
        assertEquals(1, vacances.size());
        VacanceEntity vacance = vacances.get(0);
        assertEquals("Mimizan", vacance.getLieu());
        assertEquals(Vacance.VACANCE_ETE, vacance.getTypeVacance());
        assertEquals(Vacance.CAMPING, vacance.getTypeLogement());
        assertTrue(vacance.isAvecUnBebe());
        assertFalse(vacance.isAvecUnAnimal());
        assertEquals(R.color.rouge, vacance.getCouleur());
        // Dates are compared as dd-MM-yyyy text, so the time of day set by the dialog and by
        // dansJours does not matter.
        assertEquals(DateUtil.convertir(dansJours(10)), DateUtil.convertir(vacance.getDateDebut()));
        Map<String, Integer> attendus = new HashMap<>();
        // Expected seed counts per category for summer camping with a baby. Autres starts empty,
        // and the edit test below shows that Bébé and Confort follow the baby and camping options.
        attendus.put("Vêtements", 13);
        attendus.put("Papiers", 11);
        attendus.put("Jeux", 10);
        attendus.put("Santé / Hygiène", 15);
        attendus.put("Autres", 0);
        attendus.put("Bébé", 10);
        attendus.put("Confort", 16);
        assertEquals(attendus, objetsParCategorie(vacance.getId()));

        // A fresh home screen lists the saved row. J - 10 follows from the departure date set ten
        // days ahead.
        ListView liste = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list_vacances);
        ShadowLooper.idleMainLooper();
        View ligne = liste.getChildAt(0);
        assertEquals("Camping des Landes", ((TextView) ligne.findViewById(R.id.titre_vacance)).getText().toString());
        assertEquals("J - 10", ((TextView) ligne.findViewById(R.id.jour_avant_vacance)).getText().toString());
    }

    @Test
    public void modifierPrerempliLeFormulaireEtAjusteLesCategoriesOptions() {
        // Two holidays are seeded so the test can check that editing one leaves the other's
        // categories alone. Bretagne keeps a baby and therefore its Bébé category.
        Vacance landes = new Vacance(Vacance.VACANCE_ETE, Vacance.CAMPING, true, false, "Landes", dansJours(10), dansJours(20), R.color.jaune, "Mimizan");
        long idLandes = vacanceRepository.insertVacance(new VacanceMapper().convertir(landes));
        SqlScriptInitDataBase.creerCategories(context, idLandes, true, true, false, true);
        Vacance bretagne = new Vacance(Vacance.VACANCE_ETE, Vacance.MAISON, true, false, "Bretagne", dansJours(5), dansJours(8), R.color.orange, "Vannes");
        long idBretagne = vacanceRepository.insertVacance(new VacanceMapper().convertir(bretagne));
        SqlScriptInitDataBase.creerCategories(context, idBretagne, true, true, false, false);

        MainActivity accueil = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView liste = accueil.findViewById(R.id.list_vacances);
        // Row 0 is expected to hold Landes, as the prefilled title checks below confirm.
        // OutilsTest.oui then accepts the prompt the edit icon raises.
        liste.getChildAt(0).findViewById(R.id.imageViewEdit).performClick();
        ShadowLooper.idleMainLooper();
        OutilsTest.oui();
        CreationVacanceActivity formulaire = OutilsTest.ecranSuivant(accueil, CreationVacanceActivity.class);

        assertEquals("Landes", ((EditText) formulaire.findViewById(R.id.editText_nom_vacance)).getText().toString());
        assertEquals("Mimizan", ((EditText) formulaire.findViewById(R.id.editText_lieu_vacance)).getText().toString());
        assertEquals(DateUtil.convertir(dansJours(20)), ((EditText) formulaire.findViewById(R.id.editText_date_retour)).getText().toString());
        assertEquals(View.VISIBLE, formulaire.findViewById(R.id.buttonCamping).getVisibility());
        // White text marks a selected option button, so camping and baby show as chosen from the
        // stored row.
        assertEquals(Color.WHITE, ((TextView) formulaire.findViewById(R.id.buttonCamping)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) formulaire.findViewById(R.id.buttonBebe)).getCurrentTextColor());

        // Baby and camping are turned off and the kind switches to winter. The color is left
        // untouched and must stay jaune.
        cliquer(formulaire, R.id.buttonBebe);
        cliquer(formulaire, R.id.buttonHouse);
        cliquer(formulaire, R.id.image_snow);
        saisir(formulaire, R.id.editText_nom_vacance, "Landes sans bébé");
        shadowOf(formulaire).clickMenuItem(R.id.save);

        assertTrue(formulaire.isFinishing());
        VacanceEntity modifiee = vacanceRepository.getAll().get(0);
        assertEquals(idLandes, modifiee.getId());
        assertEquals("Landes sans bébé", modifiee.getTitre());
        assertFalse(modifiee.isAvecUnBebe());
        assertEquals(Vacance.MAISON, modifiee.getTypeLogement());
        assertEquals(Vacance.VACANCE_HIVER, modifiee.getTypeVacance());
        assertEquals(R.color.jaune, modifiee.getCouleur());
        Map<String, Integer> landesApres = objetsParCategorie(idLandes);
        // Dropping the options deletes their categories for this holiday only. Five categories
        // remain for Landes, and Bretagne still has its ten baby items.
        assertNull(landesApres.get("Bébé"));
        assertNull(landesApres.get("Confort"));
        assertEquals(5, landesApres.size());
        assertEquals(Integer.valueOf(10), objetsParCategorie(idBretagne).get("Bébé"));
    }

    @Test
    public void retourDemandeConfirmationQuandUneDonneeEstSaisie() {
        // An untouched form closes at once on back. A form with any typed text stays open behind a
        // confirmation dialog until that dialog is accepted.
        CreationVacanceActivity vide = ouvrirFormulaire();
        shadowOf(vide).clickMenuItem(R.id.back);
        assertTrue(vide.isFinishing());

        CreationVacanceActivity saisi = ouvrirFormulaire();
        saisir(saisi, R.id.editText_nom_vacance, "Ski");
        shadowOf(saisi).clickMenuItem(R.id.back);
        ShadowLooper.idleMainLooper();
        assertFalse(saisi.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        OutilsTest.oui();
        assertTrue(saisi.isFinishing());
    }
}
