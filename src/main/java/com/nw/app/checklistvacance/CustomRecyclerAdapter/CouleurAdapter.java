/*
 * Shows one swatch for each entry in a list of color resource ids and reports a click to the
 * caller as a position. Each bound row resolves its resource id to a color through the Context and
 * paints the row's view_couleur view. The click listener reads the holder's adapter position when
 * the click happens, not the position at bind time, so the reported index follows later moves.
 */
package com.nw.app.checklistvacance.CustomRecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.app.checklistvacance.R;

import java.util.ArrayList;

/**
 * Bandeau des couleurs proposées pour une vacance ; un clic rend la position de la couleur.
 */
public class CouleurAdapter extends RecyclerView.Adapter<CouleurAdapter.CouleurViewHolder> {

    public interface OnClickCouleurAdapter {
        void onClickCouleurAdapter(int position);
    }

    /**
     * Identifiants de ressources couleur
     */
    private final ArrayList<Integer> listeCouleur;
    private final Context context;
    private final OnClickCouleurAdapter onClickCouleurAdapter;

    public CouleurAdapter(ArrayList<Integer> listeCouleur, Context context, OnClickCouleurAdapter onClickCouleurAdapter) {
        this.listeCouleur = listeCouleur;
        this.context = context;
        this.onClickCouleurAdapter = onClickCouleurAdapter;
    }

    @NonNull
    @Override
    public CouleurViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_recycler_couleur, parent, false);
        return new CouleurViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouleurViewHolder holder, int position) {
        // The list holds resource ids, not colors. getColor turns the id into an ARGB value first,
        // because setBackgroundColor needs the resolved color.
        holder.couleur.setBackgroundColor(context.getColor(listeCouleur.get(position)));
        holder.couleur.setOnClickListener(v -> onClickCouleurAdapter.onClickCouleurAdapter(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list object. Changes to that list show on screen only
        // after the matching notify call.
        return listeCouleur.size();
    }

    static class CouleurViewHolder extends RecyclerView.ViewHolder {
        private final View couleur;

        CouleurViewHolder(@NonNull View itemView) {
            super(itemView);
            couleur = itemView.findViewById(R.id.view_couleur);
        }
    }
}
