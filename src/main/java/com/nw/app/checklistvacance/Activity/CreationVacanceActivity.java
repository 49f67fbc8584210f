/*
 * Screen that creates a holiday, or edits one passed in as the "Vacance" intent extra. The user
 * picks a season (summer or winter, exclusive), a lodging shown only for summer, baby and animal
 * toggles, two dates through pickers, a name, a place and a colour. Each click handler keeps its
 * boolean flag and its button styling in step. In edit mode initDonnees replays those handlers to
 * rebuild the choices. save validates the input and builds a Vacance, then inserts or updates it
 * through VacanceRepository, creates or adjusts its categories through SqlScriptInitDataBase,
 * shows the interstitial ad if one has loaded, and closes the screen.
 */
package com.nw.app.checklistvacance.Activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.CustomRecyclerAdapter.CouleurAdapter;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.Data.Script.SqlScriptInitDataBase;
import com.nw.app.checklistvacance.R;
import com.nw.app.checklistvacance.Util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CreationVacanceActivity extends AppCompatActivity implements CouleurAdapter.OnClickCouleurAdapter {

    private ImageButton imageButtonSun;
    private ImageButton imageButtonSnow;
    /**
     * sunClicked and snowClicked hold the season; majIconeSoleil and majIconeNeige keep at most
     * one of them true, and save reads only sunClicked to choose summer or winter.
     */
    private boolean sunClicked;
    private boolean snowClicked;
    /**
     * modifEte lets majIconeSoleil redo the summer styling when sunClicked is already set, and
     * makes majIconeNeige return at once. It is true only while initDonnees shows a summer
     * holiday, so the winter button still changes the season afterwards.
     */
    private boolean modifEte = false;
    private boolean modifHiver = false;

    private Button buttonCamping;
    private Button buttonHouse;
    /**
     * House and camping exclude each other; once set, a flag stays set until the other lodging is
     * picked, even after the winter button hides both buttons.
     */
    private boolean houseClicked;
    private boolean campingClicked;

    private Button buttonBebe;
    /**
     * bebeClicked and animalClicked flip on each tap and are passed to SqlScriptInitDataBase when
     * saving.
     */
    private boolean bebeClicked;
    private Button buttonAnimal;
    private boolean animalClicked;

    private EditText editTextDateAller;
    private EditText editTextDateRetour;
    private EditText editTextNomVacance;
    private EditText editTextLieuVacance;

    /**
     * Holds a colour resource id taken from getListeCouleur, not a colour value; getColor turns it
     * into a colour when the titles are tinted, and save stores the id itself.
     */
    private int couleurChoisi;

    private RecyclerView recyclerViewCouleurVacance;
    private LinearLayoutManager linearLayoutManager;
    private CouleurAdapter couleurAdapter;

    private TextView titre;
    private TextView sousTitre;

    /**
     * Null for a new holiday; in edit mode its id is copied by save so that the row is updated
     * instead of inserted.
     */
    private Vacance vacance = null;
    // AdMob
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Null until initPub's load callback delivers an ad, and reset to null once the ad is
     * dismissed or fails to show, so save only calls show on a loaded ad.
     */
    private InterstitialAd interstitialAd;

    // Repository BDD
    private VacanceRepository vacanceRepository;

    /**
     * Views, the repository and the colour list are set up before initDonnees runs, because it
     * restyles the buttons, fills the text fields and replaces the default colour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_vacance);

        // setDefaultNightMode applies to the whole app process, not only this activity.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        if (getIntent() != null) {
            // getSerializableExtra gives null when no "Vacance" extra was put, which leaves the
            // screen in create mode.
            vacance = (Vacance) getIntent().getSerializableExtra("Vacance");
        }

        titre = findViewById(R.id.textView);
        sousTitre = findViewById(R.id.textView5);
        vacanceRepository = new VacanceRepository(this);

        imageButtonSun = findViewById(R.id.image_sun);
        imageButtonSnow = findViewById(R.id.image_snow);

        buttonCamping = findViewById(R.id.buttonCamping);
        buttonHouse = findViewById(R.id.buttonHouse);

        buttonBebe = findViewById(R.id.buttonBebe);
        buttonAnimal = findViewById(R.id.buttonAnimal);

        editTextDateAller = findViewById(R.id.editText_date_aller);
        editTextDateRetour = findViewById(R.id.editText_date_retour);
        editTextNomVacance = findViewById(R.id.editText_nom_vacance);
        editTextLieuVacance = findViewById(R.id.editText_lieu_vacance);

        // The default matches position 0 of the color list until the user picks another; in edit
        // mode initDonnees replaces it with the holiday's colour.
        couleurChoisi = getListeCouleur().get(0);
        recyclerViewCouleurVacance = findViewById(R.id.recycler_couleur_vacance);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        // This activity is passed as the OnClickCouleurAdapter listener, so a tap on a colour
        // reaches onClickCouleurAdapter.
        couleurAdapter = new CouleurAdapter(getListeCouleur(), this, this);
        recyclerViewCouleurVacance.setLayoutManager(linearLayoutManager);
        recyclerViewCouleurVacance.setAdapter(couleurAdapter);

        if (vacance != null) {
            initDonnees();
        }

        // The completion callback is empty, and initPub starts loading the ad right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        initPub();
    }

    /**
     * Retourne la liste des couleurs à afficher
     *
     * @return la liste des couleurs
     */
    private ArrayList<Integer> getListeCouleur() {
        // A new list is built on each call; its order matters because onClickCouleurAdapter maps
        // an adapter position back through this same list, so position 2 gives R.color.rouge.
        ArrayList<Integer> listeCouleur = new ArrayList<>();
        listeCouleur.add(R.color.teal_700);
        listeCouleur.add(R.color.jaune);
        listeCouleur.add(R.color.rouge);
        listeCouleur.add(R.color.bleu_fonce);
        listeCouleur.add(R.color.orange);
        listeCouleur.add(R.color.bleu_clair);
        return listeCouleur;
    }

    /**
     * Méthode d'initialisation des données dans le cas d'un modif d'une Vacance
     */
    private void initDonnees() {
        // UI
        modifEte = vacance.getTypeVacance() == Vacance.VACANCE_ETE;
        // This always runs because sunClicked starts false: summer styling is applied first, and
        // for a winter holiday the majIconeNeige call below undoes it.
        majIconeSoleil();
        modifHiver = !modifEte;
        // For summer modifEte is still true, so this returns at once; for winter it clears
        // sunClicked, restyles both icons, hides the lodging buttons and sets snowClicked.
        majIconeNeige();
        modifEte = false;
        imageButtonSnow.setSelected(!imageButtonSun.isSelected());

        // Each flag is cleared before its handler is called, because clickCamping and clickMaison
        // return early when already set and clickBebe and clickAnimal would toggle off; null is
        // passed because the handlers never read their View.
        if (vacance.getTypeLogement() == Vacance.CAMPING) {
            campingClicked = false;
            clickCamping(null);
        }
        if (vacance.getTypeLogement() == Vacance.MAISON) {
            houseClicked = false;
            clickMaison(null);
        }
        if (vacance.isAvecUnBebe()) {
            bebeClicked = false;
            clickBebe(null);
        }
        if (vacance.isAvecUnAnimal()) {
            animalClicked = false;
            clickAnimal(null);
        }
        // save reads these two fields back through DateUtil.convertir, so the text written here
        // must be in the form it accepts.
        editTextDateAller.setText(DateUtil.convertir(vacance.getDateDebut()));
        editTextDateRetour.setText(DateUtil.convertir(vacance.getDateFin()));
        editTextNomVacance.setText(vacance.getTitre());
        // A null place becomes an empty field, which makes the required-place check fail on save
        // until the user fills it in.
        editTextLieuVacance.setText((vacance.getLieu() != null) ? vacance.getLieu() : "");
        // The saved colour is kept unless the user picks another.
        couleurChoisi = vacance.getCouleur();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_creation_vacance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Back asks for confirmation only when uneDonneeRenseigner finds something entered; after
        // initDonnees one season flag is always set, so in edit mode the dialog always appears,
        // and "no" just dismisses it.
        if (item.getItemId() == R.id.back) {
            if (uneDonneeRenseigner()) {
                new MaterialAlertDialogBuilder(this)
                        .setTitle(getString(R.string.confirmationAvantQuitter))
                        .setPositiveButton(getString(R.string.oui), (dialogInterface, i) -> finish())
                        .setNegativeButton(getString(R.string.non), (dialogInterface, i) -> {
                        })
                        .show();
            } else {
                finish();
            }
            return true;
        }
        // Unlike back, this branch does not return true, so the event also reaches the superclass
        // after save has run.
        if (item.getItemId() == R.id.save) {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retourne vrai si au moins une donnée a été renseignée
     *
     * @return vrai si au moins une donnée a été renseignée
     */
    private boolean uneDonneeRenseigner() {
        boolean uneDonneeRenseigner = false;
        // Lodging and colour are not checked here, so a user who picked only those leaves on back
        // without being asked.
        if (sunClicked || snowClicked || bebeClicked || animalClicked) {
            uneDonneeRenseigner = true;
        }
        if (!editTextDateAller.getText().toString().isEmpty() || !editTextDateRetour.getText().toString().isEmpty()) {
            uneDonneeRenseigner = true;
        }
        if (!editTextNomVacance.getText().toString().isEmpty()) {
            uneDonneeRenseigner = true;
        }
        if (!editTextLieuVacance.getText().toString().isEmpty()) {
            uneDonneeRenseigner = true;
        }
        return uneDonneeRenseigner;
    }


    /**
     * Enregistrement en base de données
     * Sauvegarde de la nouvelle Vacance dans la table VACANCE
     * <p>
     * Création des Catégories et les Options s'il s'agit d'une nouvelle Vacance
     * Modification des options s'il s'agit d'une modification
     */
    private void save() {
        // Champs obligatoire
        if (unChampEstManquant()) return;
        // Date cohérente
        if (dateIncoherente()) {
            Toast.makeText(CreationVacanceActivity.this, getString(R.string.Date_incoherente), Toast.LENGTH_SHORT).show();
            return;
        }

        // Vacance
        Vacance vacanceSaisie = new Vacance();
        // Copying the existing id is what makes updateVacance below target the same row.
        if (vacance != null) {
            // Modif
            vacanceSaisie.setId(vacance.getId());
        }
        vacanceSaisie.setTitre(editTextNomVacance.getText().toString());
        // Winter is chosen whenever sunClicked is false; unChampEstManquant has already required
        // one of the two seasons.
        vacanceSaisie.setTypeVacance(sunClicked ? Vacance.VACANCE_ETE : Vacance.VACANCE_HIVER);
        // Any state without houseClicked, including a winter holiday where no lodging was ever
        // picked, is stored as CAMPING.
        vacanceSaisie.setTypeLogement(houseClicked ? Vacance.MAISON : Vacance.CAMPING);
        vacanceSaisie.setAvecUnBebe(bebeClicked);
        vacanceSaisie.setAvecUnAnimal(animalClicked);
        vacanceSaisie.setDateDebut(DateUtil.convertir(editTextDateAller.getText().toString()));
        vacanceSaisie.setDateFin(DateUtil.convertir(editTextDateRetour.getText().toString()));
        vacanceSaisie.setCouleur(couleurChoisi);
        vacanceSaisie.setLieu(editTextLieuVacance.getText().toString());

        if (vacance != null) {
            // Update
            vacanceRepository.updateVacance(new VacanceMapper().convertir(vacanceSaisie));
            // Creation ou delete des categories/option
            SqlScriptInitDataBase.creerSupprimerCategoriesOption(this, vacanceSaisie.getId(), sunClicked, bebeClicked, animalClicked, campingClicked);
        } else {
            // insertVacance's long result is the id that creerCategories uses to attach the new
            // categories to this holiday.
            long idVacance = vacanceRepository.insertVacance(new VacanceMapper().convertir(vacanceSaisie));
            // Insertion des catégories et des options associées
            SqlScriptInitDataBase.creerCategories(this, idVacance, sunClicked, bebeClicked, animalClicked, campingClicked);
        }

        // Pub
        if (interstitialAd != null) {
            // The ad is shown just before finish(); if the load has not completed yet, the screen
            // simply closes without an ad.
            interstitialAd.show(CreationVacanceActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        finish();

    }

    /**
     * Retourne vrai si les dates d'allée et de retour sont incohérentes
     *
     * @return vrai si les dates d'allée et de retour sont incohérentes
     */
    private boolean dateIncoherente() {
        // Both strings come straight from the date fields, which unChampEstManquant has already
        // checked are not empty; the departure is passed first and the return second.
        return DateUtil.isDateInferieur(editTextDateAller.getText().toString(), editTextDateRetour.getText().toString());
    }

    /**
     * Vérifie si un champ est manquant
     *
     * @return vrai si un champ est manquant
     */
    private boolean unChampEstManquant() {
        // Every check runs and each hit overwrites message, so only the last missing item in this
        // order is shown; with no season and no name, the toast shows only the name message.
        boolean champManquant = false;
        String message = "";

        if (!sunClicked && !snowClicked) {
            champManquant = true;
            message = getString(R.string.Vacance_manquante);
        }
        // Lodging is required only for summer, in line with its buttons being visible only then.
        if (sunClicked && !houseClicked && !campingClicked) {
            champManquant = true;
            message = getString(R.string.Logement_manquant);
        }
        if (editTextDateAller.getText().toString().isEmpty() || editTextDateRetour.getText().toString().isEmpty()) {
            champManquant = true;
            message = getString(R.string.Date_manquant);
        }
        if (editTextNomVacance.getText().toString().isEmpty()) {
            champManquant = true;
            message = getString(R.string.Nom_vacance_manquant);
        }
        if (editTextLieuVacance.getText().toString().isEmpty()) {
            champManquant = true;
            message = getString(R.string.Lieu_vacance_manquant);
        }
        if (champManquant) {
            Toast.makeText(CreationVacanceActivity.this, message, Toast.LENGTH_SHORT).show();
        }


        return champManquant;
    }

    /**
     * Sélectionne les vacances d'été
     *
     * @param view
     */
    public void clickSun(View view) {
        majIconeSoleil();
    }

    private void majIconeSoleil() {
        if (sunClicked && !modifEte) {
            return;
        }

        // Summer and winter exclude each other, so the winter flag and icon are cleared before
        // summer is applied.
        if (snowClicked) {
            // Reset Hiver
            snowClicked = false;
            imageButtonSnow.setBackgroundColor(Color.WHITE);
            imageButtonSnow.setImageDrawable(getDrawable(R.drawable.ic_snow));
        }
        // Init ete
        imageButtonSun.setBackgroundColor(getColor(R.color.teal_700));
        imageButtonSun.setImageDrawable(getDrawable(R.drawable.ic_sun_white));
        // Affichage les choix de logement
        buttonHouse.setVisibility(View.VISIBLE);
        buttonCamping.setVisibility(View.VISIBLE);

        sunClicked = true;
    }

    /**
     * Sélectionne les vacances d'hiver
     *
     * @param view
     */
    public void clickSnow(View view) {
        majIconeNeige();
    }

    private void majIconeNeige() {
        // Also blocked while initDonnees shows a summer holiday.
        if (snowClicked || modifEte) {
            return;
        }
        // Both lodging buttons are restyled as unselected before they are hidden below, but
        // houseClicked and campingClicked keep their values.
        resetButton(buttonCamping);
        resetButton(buttonHouse);
        if (sunClicked) {
            // Reset Ete
            sunClicked = false;
            imageButtonSun.setBackgroundColor(Color.WHITE);
            imageButtonSun.setImageDrawable(getDrawable(R.drawable.ic_sun));
        }
        // init hiver
        imageButtonSnow.setBackgroundColor(getColor(R.color.teal_700));
        imageButtonSnow.setImageDrawable(getDrawable(R.drawable.ic_snow_white));
        // Masquage des choix de logement
        buttonHouse.setVisibility(View.INVISIBLE);
        buttonCamping.setVisibility(View.INVISIBLE);
        snowClicked = true;
    }

    /**
     * Gives a button the same white background and teal text that clickMaison and clickCamping use
     * for an unselected button.
     */
    private void resetButton(Button button) {
        button.setBackgroundColor(Color.WHITE);
        button.setTextColor(getColor(R.color.teal_700));
    }

    /**
     * Init les boutons maisons
     *
     * @param view
     */
    public void clickMaison(View view) {
        // A second tap does not deselect: house and camping act like radio buttons, unlike the
        // baby and animal toggles.
        if (houseClicked) {
            return;
        }
        // Reset camping
        if (campingClicked) {
            campingClicked = false;
            buttonCamping.setBackgroundColor(Color.WHITE);
            buttonCamping.setTextColor(getColor(R.color.teal_700));
        }
        // Init Maison
        buttonHouse.setBackgroundColor(getColor(R.color.teal_700));
        buttonHouse.setTextColor(Color.WHITE);
        houseClicked = true;
    }

    /**
     * Init les boutons Camping
     *
     * @param view
     */
    public void clickCamping(View view) {
        if (campingClicked) {
            return;
        }
        // Reset Maison
        if (houseClicked) {
            houseClicked = false;
            buttonHouse.setBackgroundColor(Color.WHITE);
            buttonHouse.setTextColor(getColor(R.color.teal_700));
        }
        // Init camping
        buttonCamping.setBackgroundColor(getColor(R.color.teal_700));
        buttonCamping.setTextColor(Color.WHITE);
        campingClicked = true;
    }

    /**
     * Init/Reset les boutons animaux
     *
     * @param view
     */
    public void clickAnimal(View view) {
        // Flips on each tap; a teal background with white text marks the selected state, and white
        // with teal text marks the unselected one.
        if (animalClicked) {
            animalClicked = false;
            buttonAnimal.setBackgroundColor(Color.WHITE);
            buttonAnimal.setTextColor(getColor(R.color.teal_700));
        } else {
            animalClicked = true;
            buttonAnimal.setBackgroundColor(getColor(R.color.teal_700));
            buttonAnimal.setTextColor(Color.WHITE);
        }
    }

    /**
     * Init/Reset les boutons bébés
     *
     * @param view
     */
    public void clickBebe(View view) {
        if (bebeClicked) {
            bebeClicked = false;
            buttonBebe.setBackgroundColor(Color.WHITE);
            buttonBebe.setTextColor(getColor(R.color.teal_700));
        } else {
            bebeClicked = true;
            buttonBebe.setBackgroundColor(getColor(R.color.teal_700));
            buttonBebe.setTextColor(Color.WHITE);
        }
    }

    /**
     * Affiche un dialog permettant de sélectionner une date
     *
     * @param view
     */
    public void clickDateDepart(View view) {
        // The dialog opens on today's date, not on the date already in the field.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view1, year, monthOfYear, dayOfMonth) -> {
                    String jour = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                    // DatePickerDialog months are zero-based, so a month index of 2 on day 5 is
                    // written as "05-03-" followed by the year.
                    monthOfYear++;
                    String mois = (monthOfYear < 10) ? "0" + monthOfYear : String.valueOf(monthOfYear);
                    editTextDateAller.setText(jour + "-" + mois + "-" + year);
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * Affiche un dialog permettant de sélectionner une date
     *
     * @param view
     */
    public void clickDateRetour(View view) {
        // Same as clickDateDepart, but the result is written into the return field.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view1, year, monthOfYear, dayOfMonth) -> {
                    String jour = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                    monthOfYear++;
                    String mois = (monthOfYear < 10) ? "0" + monthOfYear : String.valueOf(monthOfYear);
                    editTextDateRetour.setText(jour + "-" + mois + "-" + year);
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Init la pub
     */
    private void initPub() {
        // Loads one interstitial ad; it is only kept in interstitialAd once onAdLoaded fires, and
        // save reads that field.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                // After a failed load no ad is kept, so save closes the screen without showing
                // one.
                interstitialAd = null;
            }
        });

    }

    @Override
    public void onClickCouleurAdapter(int couleur) {
        // couleur is a position in the adapter list, mapped to a colour resource id through
        // getListeCouleur (position 0 gives R.color.teal_700); a position outside 0 to 5 throws
        // IndexOutOfBoundsException. The title and subtitle take the chosen colour as a preview.
        couleurChoisi = getListeCouleur().get(couleur);
        titre.setTextColor(getColor(couleurChoisi));
        sousTitre.setTextColor(getColor(couleurChoisi));
    }
}
