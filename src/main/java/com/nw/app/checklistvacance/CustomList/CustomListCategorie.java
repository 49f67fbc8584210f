/*
 * Binds categories to list rows that show the title, the icon, and either a count of checked items
 * out of the total or the complete label. The counts come from ObjetRepository for the category's
 * id on every bind. The row background is then derived from the text just set: the primary colour
 * when the text equals the complete label, white otherwise.
 */
package com.nw.app.checklistvacance.CustomList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.R;

import java.util.List;

public class CustomListCategorie extends ArrayAdapter {
    private ObjetRepository objetRepository;
    /**
     * Holds the text view of the current bind. creerMessageObjet recolours it, so it must be
     * assigned before that call.
     */
    private TextView textCategorie;

    public CustomListCategorie(@NonNull Context context, List<Categorie> dataLists) {
        super(context, 0, dataLists);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        Categorie item = (Categorie) getItem(position);
        // A new repository is built on each bind and stored in the field that creerMessageObjet
        // uses.
        objetRepository = new ObjetRepository(getContext());
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_categorie, parent, false);
        }

        TextView titreCategorie = convertView.findViewById(R.id.titre_categorie);
        textCategorie = convertView.findViewById(R.id.text_categorie);
        ImageView imageCategorie = convertView.findViewById(R.id.image_categorie);

        titreCategorie.setText(item.getTitre());
        textCategorie.setText(creerMessageObjet(item));
        imageCategorie.setImageDrawable(getContext().getDrawable(item.recupererImage()));
        // Must follow the setText above, because the colour is chosen by comparing the displayed
        // text with the complete label.
        convertView.setBackgroundColor(getBackgroundColor(getContext().getString(R.string.complet).contentEquals(textCategorie.getText())));

        return convertView;
    }

    private int getBackgroundColor(boolean estComplet) {
        int couleur;
        if (estComplet) {
            couleur = R.color.design_default_color_primary;
        } else {
            couleur = R.color.white;
        }
        return getContext().getColor(couleur);
    }

    private String creerMessageObjet(Categorie categorie) {
        int nombreObjetCocher = objetRepository.getNombreObjetCocher(categorie.getId());
        int nombreObjet = objetRepository.getNombreObjet(categorie.getId());

        String message = nombreObjetCocher + " sur " + nombreObjet;
        // Set on every bind, so a recycled row that showed the complete label gets its colour back.
        textCategorie.setTextColor(getContext().getColor(R.color.black));

        // Needs a non-zero total: 3 of 3 becomes the complete label, while 0 of 0 stays "0 sur 0"
        // on a white background.
        if (nombreObjetCocher > 0 && nombreObjet > 0 && nombreObjetCocher == nombreObjet) {
            message = getContext().getString(R.string.complet);
            // White, to be read on the primary background of a complete row.
            textCategorie.setTextColor(getContext().getColor(R.color.white));
        }

        return message;
    }

    /**
     * Dropdowns reuse the same row layout and binding.
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
