/*
 * Reads and writes checklist item rows in the shared Room database file through a database handle
 * of its own. Single inserts, the list of items by category, and the total and ticked counts run
 * synchronously. Update, delete and both list operations run on an AsyncTask, so they return
 * before the rows are written. insertListObjet stamps each item with the given category id before
 * inserting it, which is how items built without a category are attached to one.
 */
package com.nw.app.checklistvacance.Data.Repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import com.nw.app.checklistvacance.Data.DataBase;
import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;

import java.util.List;

public  class ObjetRepository{
    private final String DB_NAME = "db_check_list";
    private final DataBase dataBase;

    public ObjetRepository(Context context) {
        dataBase = Room.databaseBuilder(context, DataBase.class, DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(DataBase.MIGRATION_1_2)
                .build();
    }

    public long insertObjet(final ObjetEntity objetEntity) {
        return dataBase.objetDAO().insert(objetEntity);
    }

    public void updateObjet(final ObjetEntity objetEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.objetDAO().update(objetEntity);
                return null;
            }
        }.execute();
    }

    public void deleteObjet(final ObjetEntity objetEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.objetDAO().delete(objetEntity);
                return null;
            }
        }.execute();
    }

    /**
     * Deletes the items one by one inside a single background task; an empty list still queues a
     * task, which then does nothing.
     */
    public void deleteListObjet(final List<ObjetEntity> listObjetEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                for (ObjetEntity objetEntity : listObjetEntity) {
                    dataBase.objetDAO().delete(objetEntity);
                }
                return null;
            }
        }.execute();
    }

    public List<ObjetEntity> getObjetByIdCategorie(long idCategorie){
       return dataBase.objetDAO().getObjetByIdCategorie(idCategorie);
    }

    public int getNombreObjet(long idCategorie){
        return dataBase.objetDAO().getNombreObjet(idCategorie);
    }

    public int getNombreObjetCocher(long idCategorie){
        return dataBase.objetDAO().getNombreObjetCocher(idCategorie);
    }

    /**
     * The task reads idCategorie when it runs, but as a captured parameter its value is fixed at
     * call time, so later changes to the caller's variable do not move these items.
     */
    public void insertListObjet(final List<ObjetEntity> listObjetEntity, long idCategorie){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids)
            {
                for (ObjetEntity objetEntity : listObjetEntity) {
                    // Changes the caller's objects in place before each is inserted.
                    objetEntity.setIdCategorie(idCategorie);
                    dataBase.objetDAO().insert(objetEntity);
                }
                return null;
            }
        }.execute();
    }
}
