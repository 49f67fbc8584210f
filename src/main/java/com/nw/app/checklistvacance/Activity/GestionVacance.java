/*
 * Shows one vacation's categories, lets the user add, open or delete them, and displays live
 * weather for the vacation's place. onStart reads the id, title and place from the launching
 * intent, loads the categories from CategorieRepository into a CustomListCategorie adapter, and
 * asks WeatherAPIService for weather, passing this activity, which implements Observer. The
 * weather JSON reaches update, which parses it with Jackson, converts it to MeteoTempsReel and
 * fills the weather panel on the UI thread. Until then only the two "no information" texts are
 * visible. Adding or deleting a category changes both the adapter and the database.
 */
package com.nw.app.checklistvacance.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.nw.app.checklistvacance.API.WeatherAPI.Container.MeteoTempsReel;
import com.nw.app.checklistvacance.API.WeatherAPI.Container.RealTimeWeather;
import com.nw.app.checklistvacance.API.WeatherAPI.Mapper.RealTimeWeatherToMeteoTempsReel;
import com.nw.app.checklistvacance.API.WeatherAPI.WeatherAPIService;
import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.CustomList.CustomListCategorie;
import com.nw.app.checklistvacance.Data.Mapper.CategorieMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GestionVacance extends AppCompatActivity implements Observer {

    private ListView listView;
    private int idVacance;
    private CategorieRepository categorieRepository;
    private CustomListCategorie customListCategorie;
    /**
     * Starts empty and is replaced in onStart by the list loaded from the database for idVacance.
     */
    private List<Categorie> listCategorie = new ArrayList<>();
    private TextView titre;

    private TextView lieuMeteo;
    private TextView temperature;
    private TextView humidite;
    private TextView vitesseVent;
    private TextView infoUV;
    private TextView infoIndisponible;
    private TextView infoIndisponibleSupp;

    private ImageView imageViewMeteo;
    private ConstraintLayout constraintLayout;
    /**
     * One service per activity instance, reused by the first request and by every tap on the
     * weather panel.
     */
    private WeatherAPIService weatherAPIService = new WeatherAPIService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_vacance);
        // setDefaultNightMode applies to the whole app, so every screen stays in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Repository de gestion de la base de donnée
        categorieRepository = new CategorieRepository(this);

        //Selection des differents elements du layout
        listView = findViewById(R.id.list_categorie);
        titre = findViewById(R.id.titre_vacance);
        lieuMeteo = findViewById(R.id.textViewLieu);
        // The weather values start hidden and the placeholder texts shown; updateInfoMeteo swaps
        // these visibilities once data arrives.
        lieuMeteo.setVisibility(View.INVISIBLE);
        temperature = findViewById(R.id.textViewTemperature);
        temperature.setVisibility(View.INVISIBLE);
        vitesseVent = findViewById(R.id.textViewVent);
        vitesseVent.setVisibility(View.INVISIBLE);
        humidite = findViewById(R.id.textViewHumidite);
        humidite.setVisibility(View.INVISIBLE);
        infoUV = findViewById(R.id.textViewUV);
        infoUV.setVisibility(View.INVISIBLE);
        infoIndisponibleSupp = findViewById(R.id.textViewAucuneInfo2);
        infoIndisponible = findViewById(R.id.textViewAucuneInfo);
        infoIndisponible.setVisibility(View.VISIBLE);
        infoIndisponibleSupp.setVisibility(View.VISIBLE);
        constraintLayout = findViewById(R.id.constraintLayoutInfoMeteo);
        imageViewMeteo = findViewById(R.id.imageViewMeteo);

        //Appel de la méthode qui initialise la publicite dans l'application
        initPub();
    }

    /**
     * Runs each time the screen becomes visible, so the categories are reloaded and the weather
     * re-requested when returning from GestionCategorie.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //Recuperation des informations contenu dans l'intent
        Intent monIntent = getIntent();
        // -1 is the value used when the launching intent has no "idVacance" extra.
        idVacance = monIntent.getIntExtra("idVacance", -1);
        final String localisation = monIntent.getStringExtra("lieu");
        // This activity is passed as the Observer whose update receives the response string.
        weatherAPIService.getClientMeteoTempsReel(localisation, this);

        //Insertion du titre de la vacance en cours que l'on consulte
        titre.setText(monIntent.getStringExtra("titreVacance"));

        //Recuperation des categories
        listCategorie = new CategorieMapper().convertirListEntity(categorieRepository.getCategorieByIdVacance(idVacance));

        //Initialisation de l'adaper
        customListCategorie = new CustomListCategorie(this, listCategorie);

        final FloatingActionButton floatingButton = findViewById(R.id.floatingButtonCreate);
        floatingButton.setOnClickListener(v -> {
            creerCategorie();
        });

        //Configuration de la liste
        listView.setAdapter(customListCategorie);

        // Items come from customListCategorie as Categorie objects; their id and title are the
        // extras GestionCategorie receives.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //Recuperation de l'objet en fonction de la position
            final Categorie categorie = (Categorie) listView.getItemAtPosition(position);
            //Configuration de l'intent pour ouvrir l'activite GestionCategorie
            Intent gestionCategorieIntent = new Intent(this, GestionCategorie.class);
            gestionCategorieIntent.putExtra("idCategorie", categorie.getId());
            gestionCategorieIntent.putExtra("titreCategorie", categorie.getTitre());
            startActivity(gestionCategorieIntent);
        });

        // Tapping the weather panel sends the same request again with the "lieu" extra, refreshing
        // the displayed data.
        constraintLayout.setOnClickListener(v -> {
            weatherAPIService.getClientMeteoTempsReel(monIntent.getStringExtra("lieu"), this);
        });

        // Returning true consumes the long click, so the item click listener does not also open
        // the category.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {

            new MaterialAlertDialogBuilder(GestionVacance.this)
                    .setTitle(getString(R.string.suppression))
                    .setMessage(getString(R.string.question_supp_categorie))
                    .setPositiveButton(getString(R.string.oui), (dialog, which) -> {
                        // The item is looked up by the position captured at long-press time, and
                        // only once the user confirms.
                        Categorie categorieDelete = (Categorie) customListCategorie.getItem(position);
                        customListCategorie.remove(categorieDelete);
                        // The adapter copy is removed first, then the matching row, via an entity
                        // built by CategorieMapper.
                        categorieRepository.deleteCategorie(new CategorieMapper().convertir(categorieDelete));
                        customListCategorie.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.non), (dialog, which) -> {})
                    .show();

            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate de la barre de menu
        getMenuInflater().inflate(R.menu.menu_vacance, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The back menu item closes this activity, returning to the screen that started it.
        if(item.getItemId() == R.id.back){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an add-category dialog with a name field and an icon spinner filled from the
     * categorie string array.
     */
    private void creerCategorie() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(GestionVacance.this);

        View view = getLayoutInflater().inflate(R.layout.dialog_add_categorie, null);

        builder.setView(view);

        final EditText editText = view.findViewById(R.id.editText_nom_vacance);
        Spinner spinnerIcone = view.findViewById(R.id.spinner_icone_categorie);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.categorie, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIcone.setAdapter(adapter);

        builder.setTitle(getString(R.string.ajouter_categorie))
                .setPositiveButton(getString(R.string.valider), (dialog, which) -> {
                    Categorie categorie = new Categorie();
                    // An empty name is stored as "------", so a category never has an empty title.
                    categorie.setTitre(editText.getText().toString().isEmpty() ? "------" : editText.getText().toString());
                    categorie.setIdVacance(idVacance);
                    // Spinner positions start at 0 while drawable numbers start at 1: picking the
                    // third icon (position 2) stores 3.
                    categorie.setNumeroDrawable(spinnerIcone.getSelectedItemPosition() + 1);

                    // The value returned by insertCategorie becomes the id, so a later delete or
                    // open of this new item uses the stored row.
                    categorie.setId(categorieRepository.insertCategorie(new CategorieMapper().convertir(categorie)));
                    customListCategorie.add(categorie);
                    customListCategorie.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.annuler), (dialog, which) -> {})
                .show();
    }

    /**
     * Loads the banner ad in the adView of the layout; onCreate calls this after finding the
     * views.
     */
    private void initPub() {
        MobileAds.initialize(this);

        //Initialisation publication
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

    /**
     * arg is expected to be the raw JSON response; if parsing fails the stack trace is printed and
     * the panel is left unchanged.
     */
    @Override
    public void update(Observable o, Object arg) {

        final String response = (String) arg;

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            RealTimeWeather realTimeWeather = objectMapper.readValue(response, RealTimeWeather.class);
            updateInfoMeteo(RealTimeWeatherToMeteoTempsReel.convertir(realTimeWeather));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The image is fetched first on the calling thread; the view updates are posted with
     * runOnUiThread because Android views must be changed on the UI thread.
     */
    private void updateInfoMeteo(final MeteoTempsReel meteoTempsReel) {

        initImageMeteo(meteoTempsReel.getUrlImage());
        runOnUiThread(() -> {
            infoIndisponible.setVisibility(View.INVISIBLE);
            infoIndisponibleSupp.setVisibility(View.INVISIBLE);

            lieuMeteo.setVisibility(View.VISIBLE);
            lieuMeteo.setText(meteoTempsReel.getLieu());

            temperature.setVisibility(View.VISIBLE);
            temperature.setText(meteoTempsReel.getTemperatureCelsius() +"°C");

            vitesseVent.setVisibility(View.VISIBLE);
            vitesseVent.setText(getString(R.string.vent) + meteoTempsReel.getVentKmh());

            humidite.setVisibility(View.VISIBLE);
            humidite.setText(getString(R.string.humidite) + meteoTempsReel.getHumidite() + "%");

            infoUV.setVisibility(View.VISIBLE);
            infoUV.setText("UV : " + meteoTempsReel.getUv());
            // getCloud must hold an integer string; above 50 picks the cloud animation, so "75"
            // gives clouds while "50" gives the sun.
            if(Integer.parseInt(meteoTempsReel.getCloud()) > 50){
                constraintLayout.setBackground(getDrawable(R.drawable.animated_meteo_nuage));
            }
            else{
                constraintLayout.setBackground(getDrawable(R.drawable.animation_meteo_soleil));
            }


            // The background set just above is cast to AnimationDrawable so it can be animated,
            // with a 5000 ms fade between frames.
            AnimationDrawable meteoAnimation = (AnimationDrawable) constraintLayout.getBackground();
            meteoAnimation.setExitFadeDuration(5000);

            meteoAnimation.start();
        });
    }

    private void initImageMeteo(String urlImage){
        try {
            new ImageTask().doInBackground(new URL("https:" + urlImage));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a weather icon and puts it into imageViewMeteo; image stays null when opening or
     * reading the stream fails.
     */
    private class ImageTask extends AsyncTask<URL, Void, Bitmap> {

        Bitmap image = null;

        @Override
        protected Bitmap doInBackground(URL... url) {
            // Try-with-resources closes the stream; FirebasePerfUrlConnection.openStream opens the
            // URL while recording it for Firebase Performance Monitoring.
            try (InputStream flux = FirebasePerfUrlConnection.openStream(url[0])) {
                image = BitmapFactory.decodeStream(flux);
                // The decoded bitmap is set from the UI thread, as doInBackground may run
                // elsewhere.
                runOnUiThread(() -> {
                    imageViewMeteo.setImageBitmap(image);
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns the decoded bitmap, or null after an IOException.
            return image;
        }
    }
}
