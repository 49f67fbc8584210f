/*
 * Binds holidays to list rows that show the title, place, date range, a countdown or status text,
 * the season icon, baby and pet markers, and an optional background colour.
 * creerTexteJourAvantVacance builds the status text and also sets the enCours and terminer fields.
 * getView reads those fields right afterwards to colour that text, so the two steps must stay in
 * that order. The edit icon opens a confirmation dialog that hands the holiday to
 * MainActivity.modifierVacance.
 */
package com.nw.app.checklistvacance.CustomList;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nw.app.checklistvacance.Activity.MainActivity;
import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.R;
import com.nw.app.checklistvacance.Util.DateUtil;

import java.util.Date;
import java.util.List;

public class CustomListVacance extends ArrayAdapter {


    private final AppCompatActivity activity;
    /**
     * Scratch state for the current bind only: creerTexteJourAvantVacance resets and sets it, then
     * getView reads it once.
     */
    private boolean enCours;
    private boolean terminer;

    public CustomListVacance(@NonNull Context context, List<Vacance> dataLists, AppCompatActivity activity) {
        super(context, 0, dataLists);
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Vacance item = (Vacance) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_vacance, parent, false);
        }

        TextView titreVacance = convertView.findViewById(R.id.titre_vacance);
        TextView lieuVacance = convertView.findViewById(R.id.lieu_vacance);
        TextView dateVacance = convertView.findViewById(R.id.date_vacance);
        TextView jourAvantVacance = convertView.findViewById(R.id.jour_avant_vacance);
        ImageView imageVacance = convertView.findViewById(R.id.image_vacance);
        ImageView imageBebe = convertView.findViewById(R.id.imageViewBebe);
        ImageView imageAnimal = convertView.findViewById(R.id.imageViewAnimal);
        ImageView imageEdit = convertView.findViewById(R.id.imageViewEdit);

        // Set before the null check, so the listener is replaced on every bind, even for a null
        // item.
        imageEdit.setOnClickListener(v -> dialogEditVacance(item));

        if (item != null) {
            titreVacance.setText(item.getTitre());
            lieuVacance.setText(item.getLieu() != null ? item.getLieu() : "");
            dateVacance.setText(creerTextDateVacance(item));
            jourAvantVacance.setText(creerTexteJourAvantVacance(item.getDateDebut(), item.getDateFin()));
            // Purple means in progress, dark red means finished and teal means upcoming. One of
            // them is set on every bind of a non-null item, so a recycled row does not keep an old
            // colour.
            if (enCours) {
                jourAvantVacance.setTextColor(getContext().getColor(R.color.purple_700));
            } else if (terminer) {
                jourAvantVacance.setTextColor(getContext().getColor(android.R.color.holo_red_dark));
            } else {
                jourAvantVacance.setTextColor(getContext().getColor(R.color.teal_200));
            }
            imageVacance.setImageDrawable(getContext().getDrawable(item.getNumeroImageVacance()));
            imageBebe.setVisibility(item.isAvecUnBebe() ? View.VISIBLE : View.INVISIBLE);
            imageAnimal.setVisibility(item.isAvecUnAnimal() ? View.VISIBLE : View.INVISIBLE);
            // Only values above 5 count as a colour resource; smaller ones show no background,
            // even on a recycled view.
            if (item.getCouleur() > 5) {
                // A value above 5 that is not a colour resource makes getColor throw; the row then
                // turns gray and the error is logged.
                try {
                    convertView.setBackgroundColor(getContext().getColor(item.getCouleur()));
                } catch (Exception e) {
                    Log.i("Erreur couleur", e.getMessage(), e);
                    convertView.setBackgroundColor(Color.GRAY);
                }
            } else {
                convertView.setBackground(null);
            }
        }

        return convertView;
    }

    /**
     * The activity given to the constructor must be a MainActivity, or the cast throws
     * ClassCastException when the positive button is pressed. The negative button only closes the
     * dialog.
     */
    private void dialogEditVacance(Vacance vacance) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.edit_vacance))
                .setPositiveButton(getContext().getString(R.string.oui), (dialog, which) ->
                        ((MainActivity) activity).modifierVacance(getContext(), vacance))
                .setNegativeButton(getContext().getString(R.string.non), (dialog, which) -> {
                })
                .show();
    }

    private String creerTexteJourAvantVacance(Date dateDebut, Date dateFin) {
        enCours = false;
        terminer = false;
        String text;
        // The first check compares now with the start date, and the second compares now with the
        // end date. When the first check holds, the second decides between finished and in
        // progress; otherwise the text counts down the days to the start.
        if (DateUtil.isDateInferieur(new Date(), dateDebut)) {
            if (DateUtil.isDateInferieur(new Date(), dateFin)) {
                terminer = true;
                text = "Vacance terminé";
            } else {
                enCours = true;
                text = "Vacance en cours";
            }
        } else {
            // The day count comes from DateUtil.compterJourJusquaDate and is shown after the "J -
            // " prefix.
            text = "J - " + DateUtil.compterJourJusquaDate(dateDebut);
        }
        return text;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Joins the du label, the start date, the au label and the end date with single spaces; both
     * dates are formatted by DateUtil.convertir.
     */
    private String creerTextDateVacance(Vacance vacance) {
        return getContext().getString(R.string.du) + " " + DateUtil.convertir(vacance.getDateDebut())
                + " " + getContext().getString(R.string.au) + " " + DateUtil.convertir(vacance.getDateFin());
    }
}
