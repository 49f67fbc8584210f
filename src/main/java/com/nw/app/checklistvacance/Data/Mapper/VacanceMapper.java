/*
 * Copies holidays between the Room entity VacanceEntity and the Vacance container in both
 * directions. Each direction copies ten fields, and list versions map each element through the
 * single-item convertir. The entities produced here are what VacanceDAO writes, so any field not
 * copied would be stored as its default.
 */
package com.nw.app.checklistvacance.Data.Mapper;

import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;

import java.util.ArrayList;
import java.util.List;

public class VacanceMapper {


    /**
     * Copies id, titre, both type codes, the two flags, both dates, couleur and lieu onto a new
     * Vacance. The Date objects are passed as they come from the getters.
     */
    public Vacance convertir(VacanceEntity vacanceEntity) {
        Vacance vacance = new Vacance();
        vacance.setId(vacanceEntity.getId());
        vacance.setTitre(vacanceEntity.getTitre());
        vacance.setTypeVacance(vacanceEntity.getTypeVacance());
        vacance.setTypeLogement(vacanceEntity.getTypeLogement());
        vacance.setAvecUnBebe(vacanceEntity.isAvecUnBebe());
        vacance.setAvecUnAnimal(vacanceEntity.isAvecUnAnimal());
        vacance.setDateDebut(vacanceEntity.getDateDebut());
        vacance.setDateFin(vacanceEntity.getDateFin());
        vacance.setCouleur(vacanceEntity.getCouleur());
        vacance.setLieu(vacanceEntity.getLieu());
        return vacance;
    }

    /**
     * Reverse mapping with the same ten fields in a different order. The order does not matter
     * because each setter is independent.
     */
    public VacanceEntity convertir(Vacance vacance) {
        VacanceEntity vacanceEntity = new VacanceEntity();
        vacanceEntity.setId(vacance.getId());
        vacanceEntity.setTypeVacance(vacance.getTypeVacance());
        vacanceEntity.setTypeLogement(vacance.getTypeLogement());
        vacanceEntity.setAvecUnBebe(vacance.isAvecUnBebe());
        vacanceEntity.setAvecUnAnimal(vacance.isAvecUnAnimal());
        vacanceEntity.setTitre(vacance.getTitre());
        vacanceEntity.setDateDebut(vacance.getDateDebut());
        vacanceEntity.setDateFin(vacance.getDateFin());
        vacanceEntity.setCouleur(vacance.getCouleur());
        vacanceEntity.setLieu(vacance.getLieu());

        return vacanceEntity;
    }

    /**
     * Keeps input order, so a list from getAll stays sorted by start date, newest first. An empty
     * input gives an empty list; a null list or element throws NullPointerException.
     */
    public List<Vacance> convertirListEntity(List<VacanceEntity> listVacanceEntity) {
        List<Vacance> listVacance = new ArrayList<>();
        for (VacanceEntity vacanceEntity : listVacanceEntity) {
            listVacance.add(convertir(vacanceEntity));
        }
        return listVacance;
    }

    /**
     * Container-to-entity counterpart of convertirListEntity, with the same ordering and null
     * behaviour.
     */
    public List<VacanceEntity> convertirListContainer(List<Vacance> listVacance) {
        List<VacanceEntity> listVacanceEntity = new ArrayList<>();
        for (Vacance vacance : listVacance) {
            listVacanceEntity.add(convertir(vacance));
        }
        return listVacanceEntity;
    }

}
