/*
 * Copies checklist items between the Room entity ObjetEntity and the Objet container in both
 * directions. Each direction copies five fields, and list versions map each element through the
 * single-item convertir.
 */
package com.nw.app.checklistvacance.Data.Mapper;

import com.nw.app.checklistvacance.Container.Objet;
import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;

import java.util.ArrayList;
import java.util.List;

public class ObjetMapper {


    /**
     * Creates a new Objet and copies id, idCategorie, nom, quantite and the checked flag onto it.
     */
    public Objet convertir(ObjetEntity objetEntity) {
        Objet objet = new Objet();
        objet.setId(objetEntity.getId());
        objet.setIdCategorie(objetEntity.getIdCategorie());
        objet.setNom(objetEntity.getNom());
        objet.setQuantite(objetEntity.getQuantite());
        objet.setChecked(objetEntity.isChecked());
        return objet;
    }

    /**
     * Copies the same five fields onto a new ObjetEntity, keeping the id so the entity maps to the
     * same stored item.
     */
    public ObjetEntity convertir(Objet objet) {
        ObjetEntity objetEntity = new ObjetEntity();
        objetEntity.setId(objet.getId());
        objetEntity.setIdCategorie(objet.getIdCategorie());
        objetEntity.setNom(objet.getNom());
        objetEntity.setQuantite(objet.getQuantite());
        objetEntity.setChecked(objet.isChecked());

        return objetEntity;
    }

    /**
     * Keeps input order and gives an empty list for an empty input. A null list or null element
     * throws NullPointerException.
     */
    public List<Objet> convertirListEntity(List<ObjetEntity> listObjetEntity) {
        List<Objet> listObjet = new ArrayList<>();
        for (ObjetEntity objetEntity : listObjetEntity) {
            listObjet.add(convertir(objetEntity));
        }
        return listObjet;
    }

    /**
     * Container-to-entity counterpart of convertirListEntity, with the same ordering and null
     * behaviour.
     */
    public List<ObjetEntity> convertirListContainer(List<Objet> listObjet) {
        List<ObjetEntity> listObjetEntity = new ArrayList<>();
        for (Objet objet : listObjet) {
            listObjetEntity.add(convertir(objet));
        }
        return listObjetEntity;
    }

}
