/*
 * Binds checklist items to rows with a name, a quantity, a checkbox and plus and minus buttons,
 * and writes each change straight to the database. Every listener is set again on each bind and
 * captures that bind's item, so a recycled row acts on the item it now shows. Each change updates
 * the Objet in memory, converts it with ObjetMapper and passes it to ObjetRepository. A long press
 * asks for confirmation before removing the item from both the adapter and the repository.
 */
package com.nw.app.checklistvacance.CustomList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nw.app.checklistvacance.Container.Objet;
import com.nw.app.checklistvacance.Data.Mapper.ObjetMapper;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.R;

import java.util.List;

public class CustomListObjet extends ArrayAdapter {


    private ObjetRepository objetRepository;

    public CustomListObjet(@NonNull Context context, List<Objet> dataLists) {
        super(context, 0, dataLists);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        Objet item = (Objet) getItem(position);
        // Rebuilt on each bind; the listeners below read this field when they are clicked.
        objetRepository = new ObjetRepository(getContext());
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_objet, parent, false);
        }

        TextView nomObjet = convertView.findViewById(R.id.nom_objet);
        TextView quantite = convertView.findViewById(R.id.quantite);
        CheckBox box = convertView.findViewById(R.id.checkBox_objet);
        ImageView buttonPlus = convertView.findViewById(R.id.buttonPlus);
        ImageView buttonMoin = convertView.findViewById(R.id.buttonMoin);

        if (item != null) {
            nomObjet.setText(item.getNom());
            quantite.setText(String.valueOf(item.getQuantite()));
            box.setChecked(item.isChecked());

        }

        // The step methods keep the quantity between 0 and 999, so the displayed text and the
        // stored value stay equal at the bounds.
        buttonPlus.setOnClickListener(v -> {
            item.quantitePlusUn();
            quantite.setText(String.valueOf(item.getQuantite()));
            objetRepository.updateObjet(new ObjetMapper().convertir(item));
        });

        buttonMoin.setOnClickListener(v -> {
            item.quantiteMoinsUn();
            quantite.setText(String.valueOf(item.getQuantite()));
            objetRepository.updateObjet(new ObjetMapper().convertir(item));
        });

        // Toggles from the item's own flag rather than reading the checkbox, then saves the
        // result.
        box.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            objetRepository.updateObjet(new ObjetMapper().convertir(item));
        });


        convertView.setOnLongClickListener(v -> {
            new MaterialAlertDialogBuilder(getContext())
                    .setTitle(getContext().getString(R.string.suppression))
                    .setMessage(getContext().getString(R.string.question_supp_objet))
                    .setPositiveButton(getContext().getString(R.string.oui), (dialog, which) -> {
                        // The row leaves the adapter first, then the record is deleted, and
                        // notifyDataSetChanged redraws the list.
                        remove(item);
                        objetRepository.deleteObjet(new ObjetMapper().convertir(item));
                        notifyDataSetChanged();
                    })
                    .setNegativeButton(getContext().getString(R.string.non), (dialog, which) -> {
                    })
                    .show();
            // Returning true marks the long press as handled.
            return true;
        });

        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
