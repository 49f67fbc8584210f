package com.nw.app.checklistvacance.Data;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.nw.app.checklistvacance.Data.Converters.Converter;
import com.nw.app.checklistvacance.Data.Dao.CategorieDAO;
import com.nw.app.checklistvacance.Data.Dao.ObjetDAO;
import com.nw.app.checklistvacance.Data.Dao.VacanceDAO;
import com.nw.app.checklistvacance.Data.Entity.CategorieEntity;
import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;
import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;

/**
 * Base Room de l'application ; son implémentation DataBase_Impl est écrite à la main, comme les
 * DAO _Impl, car le build ne lance pas le processeur d'annotations de Room.
 */
@Database(entities = {VacanceEntity.class, CategorieEntity.class, ObjetEntity.class}, version = 2, exportSchema = false)
@TypeConverters({Converter.class})
public abstract class DataBase extends RoomDatabase {

    public abstract CategorieDAO categorieDAO();

    public abstract ObjetDAO objetDAO();

    public abstract VacanceDAO vacanceDAO();

    /**
     * La version 1 ne connaissait pas le lieu des vacances : la colonne est ajoutée, vide pour les
     * vacances existantes.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `VacanceEntity` ADD COLUMN `lieu` TEXT");
        }
    };
}
