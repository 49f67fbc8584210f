/*
 * Gives the app access to category rows in the Room database file "db_check_list" through a
 * database handle it opens itself. Insert, reads, delete by name and holiday id, and the last-id
 * call run synchronously on the caller's thread. Update and delete are handed to an AsyncTask and
 * return before the write has happened.
 */
package com.nw.app.checklistvacance.Data.Repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import com.nw.app.checklistvacance.Data.DataBase;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;

import java.util.List;

public  class CategorieRepository {
    private final String DB_NAME = "db_check_list";
    private final DataBase dataBase;

    public CategorieRepository(Context context) {
        // Main-thread queries are allowed because the synchronous methods below call the DAO
        // directly, and the same migration is registered as in the other repositories that open
        // this file.
        dataBase = Room.databaseBuilder(context, DataBase.class, DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(DataBase.MIGRATION_1_2)
                .build();
    }

    public long insertCategorie(final CategorieEntity categorieEntity) {
        return dataBase.categorieDAO().insert(categorieEntity);
    }

    public void updateCategorie(final CategorieEntity categorieEntity) {
        // The caller gets no signal when the update finishes, so a read made right after this call
        // may still see the old values.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.categorieDAO().update(categorieEntity);
                return null;
            }
        }.execute();
    }

    public void deleteCategorie(final CategorieEntity categorieEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.categorieDAO().delete(categorieEntity);
                return null;
            }
        }.execute();
    }

    public List<CategorieEntity> getCategorieByIdVacance(long idVacance){
        return dataBase.categorieDAO().getCategorieByIdVacance(idVacance);
    }

    public void deleteByNameAndIdVacance(long idVacance, String titre){
         dataBase.categorieDAO().deleteByNameAndIdVacance(idVacance,titre);
    }

    public int getLastId()
    {
        return dataBase.categorieDAO().getLastId();
    }
}
