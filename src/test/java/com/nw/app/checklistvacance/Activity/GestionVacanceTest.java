/*
 * Robolectric tests of the holiday screen: its category list, its weather panel, and adding or
 * long-press deleting a category. setUp stores Alpes with the default categories and Océan with
 * none. Alpes departs later, which puts it on row 0 of the home list. Weather tests set the
 * weatherapi.url system property before opening the screen, pointing it at a local ServeurMeteo,
 * at a port nothing listens on, or at a URL the server rejects. They then drain the looper until
 * the panel fills or time runs out. verifierMeteo takes its expected values from the same server,
 * so no weather figure is hard-coded.
 */
package com.nw.app.checklistvacance.Activity;

import static com.nw.app.checklistvacance.OutilsTest.dansJours;
import static com.nw.app.checklistvacance.OutilsTest.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.Data.Script.SqlScriptInitDataBase;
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

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weatherapi.ServeurMeteo;

@RunWith(RobolectricTestRunner.class)
public class GestionVacanceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads categories straight from storage to confirm that screen actions were persisted.
     */
    private final CategorieRepository categorieRepository = new CategorieRepository(context);
    private long idAlpes;

    @Before
    public void setUp() throws Exception {
        OutilsTest.preparer();
        VacanceRepository vacanceRepository = new VacanceRepository(context);
        idAlpes = vacanceRepository.insertVacance(new VacanceMapper().convertir(new Vacance(Vacance.VACANCE_HIVER, Vacance.CAMPING,
                false, false, "Alpes", dansJours(30), dansJours(37), R.color.bleu_clair, "Annecy")));
        // Alpes gets its categories with all four flags false. The tests expect five categories,
        // with Papiers holding 11 items.
        SqlScriptInitDataBase.creerCategories(context, idAlpes, false, false, false, false);
        // Océan gets no categories. Its place, Biarritz, is what the weather test expects on its
        // screen.
        vacanceRepository.insertVacance(new VacanceMapper().convertir(new Vacance(Vacance.VACANCE_ETE, Vacance.MAISON,
                false, false, "Océan", dansJours(10), dansJours(17), R.color.jaune, "Biarritz")));
    }

    /**
     * Ouvre depuis l'accueil la vacance de la ligne donnée (0 : Alpes, 1 : Océan).
     */
    private GestionVacance ouvrirVacance(int ligne) {
        MainActivity accueil = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView liste = accueil.findViewById(R.id.list_vacances);
        // Position and id are both the row index.
        liste.performItemClick(liste.getChildAt(ligne), ligne, ligne);
        return OutilsTest.ecranSuivant(accueil, GestionVacance.class);
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), draining the main looper each time until
     * the place label shows. On timeout it returns quietly, so the failure appears in
     * verifierMeteo's assertions.
     */
    private static void attendreMeteo(GestionVacance ecran) throws InterruptedException {
        for (int i = 0; i < 200 && ecran.findViewById(R.id.textViewLieu).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void verifierMeteo(GestionVacance ecran, String lieu, int port) throws Exception {
        // Fetches the server's current JSON for the same place, so expected values match whatever
        // the server answers.
        JsonNode actuel = new ObjectMapper().readTree(new URL("http://localhost:" + port + "/current.json?q=" + lieu)).get("current");
        View panneau = ecran.findViewById(R.id.constraintLayoutInfoMeteo);
        assertEquals(lieu, texte(panneau, R.id.textViewLieu));
        assertEquals(actuel.get("temp_c").asText() + "°C", texte(panneau, R.id.textViewTemperature));
        assertEquals("Vent : " + actuel.get("wind_kph").asText(), texte(panneau, R.id.textViewVent));
        assertEquals("Humidité : " + actuel.get("humidity").asText() + "%", texte(panneau, R.id.textViewHumidite));
        assertEquals("UV : " + actuel.get("uv").asText(), texte(panneau, R.id.textViewUV));
        // The no-info label is hidden once data is shown.
        assertEquals(View.INVISIBLE, ecran.findViewById(R.id.textViewAucuneInfo).getVisibility());
        AnimationDrawable fond = (AnimationDrawable) ecran.findViewById(R.id.constraintLayoutInfoMeteo).getBackground();
        assertTrue(fond.isRunning());
        // Cloud cover above 50 expects the cloud animation, and anything else expects the sun. For
        // example, cloud 50 gives the sun.
        int attendu = actuel.get("cloud").asInt() > 50 ? R.drawable.animated_meteo_nuage : R.drawable.animation_meteo_soleil;
        assertEquals(attendu, shadowOf(fond).getCreatedFromResId());
    }

    @Test
    public void ouvreLaVacanceAvecSesCategoriesTriees() {
        // Row 0 is Alpes.
        GestionVacance ecran = ouvrirVacance(0);

        assertEquals("Alpes", texte(ecran.getWindow().getDecorView(), R.id.titre_vacance));
        ListView liste = ecran.findViewById(R.id.list_categorie);
        List<String> titres = new ArrayList<>();
        // Titles are read through the adapter, so rows not yet laid out are counted too.
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            titres.add(((Categorie) liste.getAdapter().getItem(i)).getTitre());
        }
        // Categories come back in title order.
        assertEquals(Arrays.asList("Autres", "Jeux", "Papiers", "Santé / Hygiène", "Vêtements"), titres);
        View papiers = liste.getAdapter().getView(2, null, liste);
        // None of the 11 Papiers items is checked.
        assertEquals("0 sur 11", texte(papiers, R.id.text_categorie));
        assertEquals(R.drawable.ic_papier, shadowOf(((ImageView) papiers.findViewById(R.id.image_categorie)).getDrawable()).getCreatedFromResId());

        shadowOf(ecran).clickMenuItem(R.id.back);
        assertTrue(ecran.isFinishing());
    }

    @Test
    public void laMeteoDuLieuDeChaqueVacanceSAffiche() throws Exception {
        // Port 0 here, and the real port is read back with getPort after demarrer.
        ServeurMeteo serveur = new ServeurMeteo(0);
        serveur.demarrer();
        try {
            // Set before the screen opens, because opening the screen sends the request.
            System.setProperty("weatherapi.url", "http://localhost:" + serveur.getPort() + "/current.json?q=");
            GestionVacance alpes = ouvrirVacance(0);
            attendreMeteo(alpes);
            verifierMeteo(alpes, "Annecy", serveur.getPort());

            GestionVacance ocean = ouvrirVacance(1);
            attendreMeteo(ocean);
            verifierMeteo(ocean, "Biarritz", serveur.getPort());
        } finally {
            serveur.arreter();
        }
    }

    @Test
    public void sansReponseAucuneInfoResteEtUnAppuiSurLePanneauRedemande() throws Exception {
        // The port was free when probed, so the request made on opening finds nothing listening.
        int port = OutilsTest.portLibre();
        System.setProperty("weatherapi.url", "http://localhost:" + port + "/current.json?q=");
        GestionVacance ecran = ouvrirVacance(0);
        // A fixed one-second wait, then draining the looper, gives the failed request time to
        // finish before visibility is checked.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ecran.findViewById(R.id.textViewAucuneInfo).getVisibility());
        assertEquals(View.VISIBLE, ecran.findViewById(R.id.textViewAucuneInfo2).getVisibility());
        assertEquals(View.INVISIBLE, ecran.findViewById(R.id.textViewLieu).getVisibility());

        // A server on that same port means the retry triggered by the panel click can succeed.
        ServeurMeteo serveur = new ServeurMeteo(port);
        serveur.demarrer();
        try {
            ecran.findViewById(R.id.constraintLayoutInfoMeteo).performClick();
            attendreMeteo(ecran);
            verifierMeteo(ecran, "Annecy", port);
        } finally {
            serveur.arreter();
        }
    }

    @Test
    public void uneReponseEnErreurDuServiceLaisseAucuneInfoSansPlanter() throws Exception {
        ServeurMeteo serveur = new ServeurMeteo(0);
        serveur.demarrer();
        // The previous handler is kept for restoring. Meanwhile every uncaught exception from any
        // thread is collected, so a crash in the background request fails the test.
        Thread.UncaughtExceptionHandler avant = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> erreurs = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, erreur) -> erreurs.add(erreur));
        try {
            // Sans paramètre q, le serveur répond 400 avec un JSON d'erreur.
            System.setProperty("weatherapi.url", "http://localhost:" + serveur.getPort() + "/current.json?lieu=");
            GestionVacance ecran = ouvrirVacance(0);
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, ecran.findViewById(R.id.textViewAucuneInfo).getVisibility());
            assertEquals(View.INVISIBLE, ecran.findViewById(R.id.textViewLieu).getVisibility());
            // The message lists any collected errors.
            assertTrue(erreurs.toString(), erreurs.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(avant);
            serveur.arreter();
        }
    }

    @Test
    public void ajouteUneCategorieSansNomAvecSonIcone() {
        GestionVacance ecran = ouvrirVacance(0);
        ecran.findViewById(R.id.floatingButtonCreate).performClick();
        ShadowLooper.idleMainLooper();
        View dialogue = ShadowDialog.getLatestDialog().findViewById(R.id.spinner_icone_categorie).getRootView();
        // The name field starts empty, and it is left that way.
        assertEquals("", ((EditText) dialogue.findViewById(R.id.editText_nom_vacance)).getText().toString());
        ((Spinner) dialogue.findViewById(R.id.spinner_icone_categorie)).setSelection(2);
        OutilsTest.oui();

        ListView liste = ecran.findViewById(R.id.list_categorie);
        // Five default categories plus the new one.
        assertEquals(6, liste.getAdapter().getCount());
        // On screen the new row is last, at index 5, while the repository returns it first.
        View ligne = liste.getAdapter().getView(5, null, liste);
        assertEquals("------", texte(ligne, R.id.titre_categorie));
        assertEquals(R.drawable.ic_child, shadowOf(((ImageView) ligne.findViewById(R.id.image_categorie)).getDrawable()).getCreatedFromResId());
        List<CategorieEntity> enBase = categorieRepository.getCategorieByIdVacance(idAlpes);
        assertEquals("------", enBase.get(0).getTitre());
        assertEquals(Categorie.BEBE, enBase.get(0).getNumeroDrawable());
    }

    @Test
    public void unAppuiLongSupprimeLaCategorie() {
        GestionVacance ecran = ouvrirVacance(0);
        ListView liste = ecran.findViewById(R.id.list_categorie);
        // Calls the long-click listener directly for row 1, which is Jeux.
        liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        OutilsTest.oui();

        assertEquals(4, liste.getAdapter().getCount());
        List<String> titres = new ArrayList<>();
        for (CategorieEntity categorie : categorieRepository.getCategorieByIdVacance(idAlpes)) {
            titres.add(categorie.getTitre());
        }
        // Only Jeux is gone from storage, and the other four remain in order.
        assertEquals(Arrays.asList("Autres", "Papiers", "Santé / Hygiène", "Vêtements"), titres);
    }
}
