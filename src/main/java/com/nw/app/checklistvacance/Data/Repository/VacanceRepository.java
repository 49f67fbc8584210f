/*
 * Stores holiday rows in the shared Room database file through a database handle of its own.
 * Insert, the full list and the last id are synchronous, while update and delete run on an
 * AsyncTask and finish after the call returns.
 */
package com.nw.app.checklistvacance.Data.Repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import com.nw.app.checklistvacance.Data.DataBase;
import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;

import java.util.List;

public  class VacanceRepository{
    private final String DB_NAME = "db_check_list";
    private final DataBase dataBase;

    public VacanceRepository(Context context) {
        dataBase = Room.databaseBuilder(context, DataBase.class, DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(DataBase.MIGRATION_1_2)
                .build();
    }

    /**
     * Runs synchronously, so the caller has the long returned by the DAO insert as soon as this
     * returns.
     */
    public long insertVacance(final VacanceEntity vacanceEntity) {
        return dataBase.vacanceDAO().insert(vacanceEntity);
    }

    public void updateVacance(final VacanceEntity vacanceEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.vacanceDAO().update(vacanceEntity);
                return null;
            }
        }.execute();
    }

    public void deleteVacance(final VacanceEntity vacanceEntity) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                dataBase.vacanceDAO().delete(vacanceEntity);
                return null;
            }
        }.execute();
    }

    public List<VacanceEntity> getAll()
    {
        return dataBase.vacanceDAO().getAll();
    }

    public int getLastId()
    {
        return dataBase.vacanceDAO().getLastId();
    }
}
