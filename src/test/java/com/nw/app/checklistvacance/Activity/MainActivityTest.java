/*
 * Robolectric tests of the home screen's holiday list. Each test stores holidays through
 * enregistrer and opens MainActivity. It then checks row order, the date line, the countdown text
 * and colour, the type icon, the baby and animal icons, and the background colour. The last test
 * deletes a holiday by long press and checks that its categories and their items go with it.
 */
package com.nw.app.checklistvacance.Activity;

import static com.nw.app.checklistvacance.OutilsTest.dansJours;
import static com.nw.app.checklistvacance.OutilsTest.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp, after preparer.
     */
    private VacanceRepository vacanceRepository;

    @Before
    public void setUp() throws Exception {
        OutilsTest.preparer();
        vacanceRepository = new VacanceRepository(context);
    }

    /**
     * Every holiday here is a MAISON stay without an animal, located in Annecy. Only the title,
     * type, baby flag, dates and colour vary.
     */
    private long enregistrer(String titre, int type, boolean bebe, Date debut, Date fin, int couleur) {
        return vacanceRepository.insertVacance(new VacanceMapper().convertir(
                new Vacance(type, Vacance.MAISON, bebe, false, titre, debut, fin, couleur, "Annecy")));
    }

    private MainActivity ouvrir() {
        // setup() runs create, start and resume. Draining the looper lets the list fill before
        // rows are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listeLesVacancesDerniereDateDeDepartDAbord() {
        // Plage has colour 0.
        enregistrer("Plage", Vacance.VACANCE_ETE, false, dansJours(10), dansJours(20), 0);
        enregistrer("Ski", Vacance.VACANCE_HIVER, true, dansJours(40), dansJours(47), R.color.bleu_clair);

        // Ski starts later (day 40 against day 10), so it is listed first.
        ListView liste = ouvrir().findViewById(R.id.list_vacances);

        assertEquals(2, liste.getChildCount());
        View ski = liste.getChildAt(0);
        View plage = liste.getChildAt(1);
        assertEquals("Ski", texte(ski, R.id.titre_vacance));
        assertEquals("Annecy", texte(ski, R.id.lieu_vacance));
        // The date line is built from DateUtil.convertir for the start and end dates.
        assertEquals("du " + DateUtil.convertir(dansJours(40)) + " au " + DateUtil.convertir(dansJours(47)), texte(ski, R.id.date_vacance));
        // The countdown counts days until the start: 40 gives "J - 40".
        assertEquals("J - 40", texte(ski, R.id.jour_avant_vacance));
        assertEquals(context.getColor(R.color.teal_200), ((TextView) ski.findViewById(R.id.jour_avant_vacance)).getCurrentTextColor());
        assertEquals(context.getColor(R.color.bleu_clair), ((ColorDrawable) ski.getBackground()).getColor());
        // A winter holiday shows the snow icon, and the summer one below shows the sun.
        assertEquals(R.drawable.ic_snow, shadowOf(((ImageView) ski.findViewById(R.id.image_vacance)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, ski.findViewById(R.id.imageViewBebe).getVisibility());
        // Hidden because every holiday in these tests has no animal.
        assertEquals(View.INVISIBLE, ski.findViewById(R.id.imageViewAnimal).getVisibility());
        assertEquals("Plage", texte(plage, R.id.titre_vacance));
        assertEquals(R.drawable.ic_sun, shadowOf(((ImageView) plage.findViewById(R.id.image_vacance)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, plage.findViewById(R.id.imageViewBebe).getVisibility());
        // Recycling the Ski row for Plage, whose colour is 0, must clear Ski's background instead
        // of keeping it.
        assertNull(liste.getAdapter().getView(1, ski, liste).getBackground());
    }

    @Test
    public void vacanceEnCoursEtVacanceTerminee() {
        // Three summer holidays: one started 2 days ago and ends in 3, one ended 10 days ago, and
        // one ends today.
        enregistrer("En cours", Vacance.VACANCE_ETE, false, dansJours(-2), dansJours(3), R.color.jaune);
        enregistrer("Finie", Vacance.VACANCE_ETE, false, dansJours(-20), dansJours(-10), R.color.rouge);
        enregistrer("Dernier jour", Vacance.VACANCE_ETE, false, dansJours(-5), dansJours(0), R.color.orange);

        // By start date, latest first, the rows are En cours (-2), Dernier jour (-5) and Finie
        // (-20).
        ListView liste = ouvrir().findViewById(R.id.list_vacances);

        View enCours = liste.getChildAt(0);
        assertEquals("Vacance en cours", texte(enCours, R.id.jour_avant_vacance));
        assertEquals(context.getColor(R.color.purple_700), ((TextView) enCours.findViewById(R.id.jour_avant_vacance)).getCurrentTextColor());
        // Row 1 is Dernier jour: ending today still counts as in progress.
        assertEquals("Vacance en cours", texte(liste.getChildAt(1), R.id.jour_avant_vacance));
        View finie = liste.getChildAt(2);
        assertEquals("Vacance terminé", texte(finie, R.id.jour_avant_vacance));
        assertEquals(context.getColor(android.R.color.holo_red_dark), ((TextView) finie.findViewById(R.id.jour_avant_vacance)).getCurrentTextColor());
    }

    @Test
    public void unAppuiLongSupprimeLaVacanceSesCategoriesEtSesObjets() {
        // The kept holiday starts at day 30 and the deleted one at day 3, so the deleted one is on
        // row 1.
        long gardee = enregistrer("Gardée", Vacance.VACANCE_HIVER, false, dansJours(30), dansJours(35), R.color.jaune);
        SqlScriptInitDataBase.creerCategories(context, gardee, false, false, false, false);
        long supprimee = enregistrer("Supprimée", Vacance.VACANCE_ETE, true, dansJours(3), dansJours(5), R.color.rouge);
        // The other flag values give the deleted holiday its own category set and items.
        SqlScriptInitDataBase.creerCategories(context, supprimee, true, true, false, true);
        CategorieRepository categorieRepository = new CategorieRepository(context);
        // Read before the delete, so their ids can be checked for items afterwards.
        List<CategorieEntity> categories = categorieRepository.getCategorieByIdVacance(supprimee);

        ListView liste = ouvrir().findViewById(R.id.list_vacances);
        // Calls the long-click listener directly for row 1, then confirms.
        liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(1), 1, 1);
        OutilsTest.oui();

        assertEquals(1, liste.getAdapter().getCount());
        assertEquals(1, vacanceRepository.getAll().size());
        assertEquals("Gardée", vacanceRepository.getAll().get(0).getTitre());
        assertTrue(categorieRepository.getCategorieByIdVacance(supprimee).isEmpty());
        // The kept holiday still has all five of its categories.
        assertEquals(5, categorieRepository.getCategorieByIdVacance(gardee).size());
        ObjetRepository objetRepository = new ObjetRepository(context);
        for (CategorieEntity categorie : categories) {
            // No items remain under any category of the deleted holiday.
            assertEquals(0, objetRepository.getNombreObjet(categorie.getId()));
        }
    }
}
