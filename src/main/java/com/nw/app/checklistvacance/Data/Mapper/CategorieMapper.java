/*
 * Copies categories field by field between the Room entity CategorieEntity and the Categorie
 * container, in both directions. The list methods map each element through the matching
 * single-item convertir.
 */
package com.nw.app.checklistvacance.Data.Mapper;

import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;

import java.util.ArrayList;
import java.util.List;

public class CategorieMapper {


    /**
     * Builds a new Categorie on every call from the entity's four fields: id, idVacance, titre and
     * numeroDrawable.
     */
    public Categorie convertir(CategorieEntity categorieEntity) {
        Categorie categorie = new Categorie();
        categorie.setId(categorieEntity.getId());
        categorie.setIdVacance(categorieEntity.getIdVacance());
        categorie.setTitre(categorieEntity.getTitre());
        categorie.setNumeroDrawable(categorieEntity.getNumeroDrawable());
        return categorie;
    }

    /**
     * Reverse mapping. The id is copied as well, so the entity targets the same row as the
     * container.
     */
    public CategorieEntity convertir(Categorie categorie) {
        CategorieEntity categorieEntity = new CategorieEntity();
        categorieEntity.setId(categorie.getId());
        categorieEntity.setIdVacance(categorie.getIdVacance());
        categorieEntity.setTitre(categorie.getTitre());
        categorieEntity.setNumeroDrawable(categorie.getNumeroDrawable());

        return categorieEntity;
    }

    /**
     * Keeps input order and gives an empty list for an empty input. A null list or a null element
     * throws NullPointerException.
     */
    public List<Categorie> convertirListEntity(List<CategorieEntity> listCategorieEntity) {
        List<Categorie> listCategorie = new ArrayList<>();
        for (CategorieEntity categorieEntity : listCategorieEntity) {
            listCategorie.add(convertir(categorieEntity));
        }
        return listCategorie;
    }

    /**
     * Same rules as convertirListEntity, applied in the container-to-entity direction.
     */
    public List<CategorieEntity> convertirListContainer(List<Categorie> listCategorie) {
        List<CategorieEntity> listCategorieEntity = new ArrayList<>();
        for (Categorie categorie : listCategorie) {
            listCategorieEntity.add(convertir(categorie));
        }
        return listCategorieEntity;
    }

}
