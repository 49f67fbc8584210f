/*
 * Builds a version-1 database by hand with raw SQL, at the file path the app opens, holding one
 * holiday row. It then reads that row back through VacanceRepository, checking that opening the
 * database migrates it while keeping old values and leaving the place empty.
 */
package com.nw.app.checklistvacance.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nw.app.checklistvacance.Data.Entity.VacanceEntity;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    @Test
    public void uneBaseEnVersion1EstMigreeEtSesVacancesRestentLisibles() {
        Context context = RuntimeEnvironment.getApplication();
        // The name must be the one the app's database uses, or the repository would open a
        // different, empty file.
        File fichier = context.getDatabasePath("db_check_list");
        // A fresh Robolectric application may not have the databases directory yet.
        fichier.getParentFile().mkdirs();
        SQLiteDatabase version1 = SQLiteDatabase.openOrCreateDatabase(fichier, null);
        // The version-1 holiday table has no place column.
        version1.execSQL("CREATE TABLE `VacanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeVacance` INTEGER NOT NULL, `typeLogement` INTEGER NOT NULL, `avecUnBebe` INTEGER NOT NULL, `avecUnAnimal` INTEGER NOT NULL, `titre` TEXT, `dateDebut` INTEGER, `dateFin` INTEGER, `couleur` INTEGER NOT NULL)");
        version1.execSQL("CREATE TABLE `CategorieEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idVacance` INTEGER NOT NULL, `numeroDrawable` INTEGER NOT NULL, `titre` TEXT)");
        version1.execSQL("CREATE TABLE `ObjetEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCategorie` INTEGER NOT NULL, `nom` TEXT, `quantite` INTEGER NOT NULL, `checked` INTEGER NOT NULL)");
        // Dates are stored as epoch milliseconds.
        version1.execSQL("INSERT INTO VacanceEntity (typeVacance, typeLogement, avecUnBebe, avecUnAnimal, titre, dateDebut, dateFin, couleur) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1, 1, 1, 0, "Ski 2021", 1612137600000L, 1612742400000L, R.color.orange});
        // Setting user_version to 1 makes the app's open step see an old schema and migrate from
        // version 1.
        version1.setVersion(1);
        // Closed so that the repository opens the file on its own.
        version1.close();

        // This first repository read triggers the open and the migration.
        List<VacanceEntity> vacances = new VacanceRepository(context).getAll();

        assertEquals(1, vacances.size());
        VacanceEntity vacance = vacances.get(0);
        assertEquals("Ski 2021", vacance.getTitre());
        // The end date survives the migration unchanged.
        assertEquals(1612742400000L, vacance.getDateFin().getTime());
        assertTrue(vacance.isAvecUnBebe());
        assertEquals(R.color.orange, vacance.getCouleur());
        // Rows written before the place column existed read back with no place.
        assertNull(vacance.getLieu());
    }
}
