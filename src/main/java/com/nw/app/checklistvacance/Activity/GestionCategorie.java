/*
 * Shows the objects of one category and lets the user add more. onCreate finds the views, creates
 * the ObjetRepository and loads a banner ad. Each onStart reads the category id and title from the
 * intent, reloads the objects from the database through ObjetMapper into a new list adapter, and
 * wires the floating button. The button's visibility follows the list's scroll position, and a tap
 * opens creerObjet. creerObjet inserts the new object into the database and appends it to the
 * adapter in memory.
 */
package com.nw.app.checklistvacance.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nw.app.checklistvacance.Container.Objet;
import com.nw.app.checklistvacance.CustomList.CustomListObjet;
import com.nw.app.checklistvacance.Data.Mapper.ObjetMapper;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class GestionCategorie extends AppCompatActivity {

    /**
     * Is -1 when the intent has no "idCategorie" extra, and that value is still used both for the
     * query and for new objects.
     */
    private long idCategorie;
    private String titreCategorie;
    private ObjetRepository objetRepository;
    private TextView titre;
    private List<Objet> listObjet = new ArrayList<>();
    private ListView listView;
    private CustomListObjet customListObjet;
    private FloatingActionButton floatingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_categorie);

        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        // initPub calls MobileAds.initialize again before loading the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        titre = findViewById(R.id.titre_categorie);
        objetRepository = new ObjetRepository(this);
        listView = findViewById(R.id.list_objet);
        floatingButton = findViewById(R.id.floatingButtonCreate);

        initPub();
    }

    @Override
    protected void onStart() {
        super.onStart();

        floatingButton = findViewById(R.id.floatingButtonCreate);

        Intent intent = getIntent();
        // Both extras are read again on every start, so the screen always reflects the intent it
        // was launched with.
        idCategorie = intent.getLongExtra("idCategorie", -1);
        titreCategorie = intent.getStringExtra("titreCategorie");
        titre.setText(titreCategorie);

        // Liste objet
        listObjet = new ObjetMapper().convertirListEntity(objetRepository.getObjetByIdCategorie(idCategorie));
        customListObjet = new CustomListObjet(this, listObjet);
        listView.setAdapter(customListObjet);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    floatingButton.show();
                }
                // Hides the button when the last row is visible and its bottom lies inside the
                // list, so the button cannot cover that row.
                if (absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1 &&
                        absListView.getChildAt(absListView.getChildCount() - 1).getBottom() <= absListView.getHeight()) {
                    floatingButton.hide();
                }
                // Liste non défilable : le bouton reste affiché
                if (!absListView.canScrollList(1) && !absListView.canScrollList(0)) {
                    floatingButton.show();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Any non-empty list hides the button on each scroll callback.
                if ((totalItemCount > 0 || (totalItemCount < 0 && floatingButton.isShown()))) {
                    floatingButton.hide();
                }
                // While the top row is visible the button is shown again, overriding the hide
                // above.
                if (firstVisibleItem == 0) {
                    floatingButton.show();
                }
            }
        });
        // Each tap opens the add dialog; nothing is written until the user confirms it.
        floatingButton.setOnClickListener(view -> {
            creerObjet();
        });

        floatingButton.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_categorie, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // finish() is called, but the method still returns the superclass result rather than true.
        if (item.getItemId() == R.id.back) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Création d'un objet
     */
    private void creerObjet() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        // The layout is inflated without a parent because the dialog builder attaches it.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_objet, null);
        builder.setView(view);
        EditText editTextNomObjet = view.findViewById(R.id.editText_nom_objet);
        EditText editTextQuatiteObjet = view.findViewById(R.id.editText_quatite_objet);

        builder.setTitle(getString(R.string.ajouter_objet))
                // Validation
                .setPositiveButton(getString(R.string.valider), (dialogInterface, i) -> {
                    // Quantite
                    int quantite = 0;
                    if (!editTextQuatiteObjet.getText().toString().isEmpty()) {
                        // BigInteger parses digit strings of any length without overflow, and min
                        // caps the value at 999, so "12345" gives 999; negative values are not
                        // capped, and text that is not an integer makes the constructor throw
                        // NumberFormatException.
                        quantite = new BigInteger(editTextQuatiteObjet.getText().toString()).min(BigInteger.valueOf(999)).intValue();
                    }
                    // Nom objet
                    String nom = "------";
                    if (!editTextNomObjet.getText().toString().isEmpty()) {
                        nom = editTextNomObjet.getText().toString();
                    }

                    Objet objet = new Objet(nom, quantite, false);
                    objet.setIdCategorie(idCategorie);
                    // The row id returned by insertObjet is set on the object before it joins the
                    // list, so the displayed item carries its database id.
                    objet.setId(objetRepository.insertObjet(new ObjetMapper().convertir(objet)));
                    // The adapter is updated in place, so the new object appears without reloading
                    // from the database.
                    customListObjet.add(objet);
                    customListObjet.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.annuler), (dialogInterface, i) -> {

                })
                .show();
    }

    /**
     * Init la pub
     */
    private void initPub() {
        // Initializes the ads SDK, then loads a standard request into the banner found in the
        // layout.
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

}
