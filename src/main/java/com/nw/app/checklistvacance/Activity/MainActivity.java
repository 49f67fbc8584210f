/*
 * Lists all stored vacations, opens GestionVacance on a tap, deletes one after a long-press
 * confirmation, and starts CreationVacanceActivity from the floating button. onCreate creates the
 * repository, a placeholder adapter and the banner ad. onStart rebuilds the adapter from
 * VacanceRepository each time the screen becomes visible, so vacations created elsewhere appear on
 * return. Deleting a vacation clears, for each of its categories, the objects and then the
 * category, before removing the vacation row. modifierVacance opens CreationVacanceActivity with a
 * Vacance extra for editing, and the adapter is given this activity as its third argument.
 */
package com.nw.app.checklistvacance.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.CustomList.CustomListVacance;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ListView listView;
    private CustomListVacance customListVacance;
    private VacanceRepository vacanceRepository;

    /**
     * Uses the given context to start CreationVacanceActivity, passing the vacation under the key
     * "Vacance".
     */
    public void modifierVacance(Context context, Vacance vacance){
        Intent vacanceIntentModifier = new Intent(context, CreationVacanceActivity.class);
        vacanceIntentModifier.putExtra("Vacance", vacance);
        context.startActivity(vacanceIntentModifier);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Applies light mode app-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        //Création du repository
        vacanceRepository = new VacanceRepository(this);

        //Creation d'une ArrayList pour initialisation du customListVacance
        // Placeholder adapter over an empty list; onStart replaces it with one built from the
        // database.
        customListVacance = new CustomListVacance(this, new ArrayList<>(), this);

        //Selection de la listView du layout
        listView = findViewById(R.id.list_vacances);
        initPub();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Recuperation des vacances
        List<Vacance> listVacance = new VacanceMapper().convertirListEntity(vacanceRepository.getAll());
        // A fresh adapter is built on every onStart from the current database contents, replacing
        // the one from onCreate.
        customListVacance = new CustomListVacance(this, listVacance, this);

        listView.setAdapter(customListVacance);

        listView.setOnItemClickListener((parent, view, position, id) -> {
           final Vacance vacance = (Vacance) listView.getItemAtPosition(position);
           Intent gestionVacanceIntent = new Intent(this, GestionVacance.class);
           // These three keys are the ones GestionVacance reads in onStart: "idVacance",
           // "titreVacance" and "lieu".
           gestionVacanceIntent.putExtra("idVacance", vacance.getId());
           gestionVacanceIntent.putExtra("titreVacance", vacance.getTitre());
           gestionVacanceIntent.putExtra("lieu", vacance.getLieu());
           startActivity(gestionVacanceIntent);
        });

        listView.setOnItemLongClickListener((parent, view, position, id) -> {

            new MaterialAlertDialogBuilder(MainActivity.this)
                    .setTitle(getString(R.string.suppression))
                    .setMessage(getString(R.string.question_supp_vacance))
                    .setPositiveButton(getString(R.string.oui), (dialog, which) -> {
                        // The vacation is taken from the adapter at the long-pressed position once
                        // the user confirms.
                        Vacance vacanceDelete = (Vacance) customListVacance.getItem(position);

                        //Recuperation de toutes les categories pour supprimer tous les items de la liste
                        CategorieRepository categorieRepository = new CategorieRepository(this);
                        List<CategorieEntity> categorieEntities = categorieRepository.getCategorieByIdVacance(vacanceDelete.getId());

                        ObjetRepository objetRepository = new ObjetRepository(this);
                        // For each category, its objects are deleted before the category itself,
                        // so none of the vacation's objects or categories remain stored.
                        for(CategorieEntity categorieEntity : categorieEntities){
                            objetRepository.deleteListObjet(objetRepository.getObjetByIdCategorie(categorieEntity.getId()));
                            categorieRepository.deleteCategorie(categorieEntity);
                        }

                        // The item is removed from the adapter before its row is deleted, then the
                        // list is redrawn.
                        customListVacance.remove(vacanceDelete);
                        vacanceRepository.deleteVacance(new VacanceMapper().convertir(vacanceDelete));
                        customListVacance.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.non), (dialog, which) -> {})
                    .show();

            // Returning true consumes the long click, so the item click does not also open the
            // vacation.
            return true;
        });

        final FloatingActionButton floatingButton = findViewById(R.id.floatingButtonCreate);
        floatingButton.setOnClickListener(v -> {
            // Started without a "Vacance" extra, unlike modifierVacance.
            Intent intentCreationVacance = new Intent(getApplicationContext(), CreationVacanceActivity.class);
            startActivity(intentCreationVacance);
        });
    }

    /**
     * Initializes the Mobile Ads SDK, then loads a banner into the adView of the layout.
     */
    private void initPub(){
        MobileAds.initialize(this);

        //Initialisation publication
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }
}
