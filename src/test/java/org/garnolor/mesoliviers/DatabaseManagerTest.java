/*
 * Checks DatabaseManager against the Robolectric application: a first open creates each expected
 * table and a Membre row reads back, an Utilisateur row survives a round trip through
 * TableUtilisateur until clear removes it, and onUpgrade leaves the tables empty. Each test builds
 * its own DatabaseManager through the field initialiser.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.database.DatabaseManager;
import org.garnolor.mesoliviers.database.TableUtilisateur;
import org.garnolor.mesoliviers.objects.Membre;
import org.garnolor.mesoliviers.objects.Utilisateur;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final DatabaseManager dbMgr = new DatabaseManager(RuntimeEnvironment.getApplication());

    /**
     * Its password holds a single quote, which must come back unchanged along with the id 7, the
     * IMSI and the member id 3.
     */
    private static Utilisateur utilisateur() {
        return new Utilisateur(7, "0700000001", "mot d'passe", "imei", "android", "imsi", 3,
                "2026.12.17.10.00.00", "2026.12.17.10.00.00");
    }

    @Test
    public void aFirstOpenCreatesEveryTable() {
        List<String> tables = new ArrayList<>();
        // sqlite_master also lists tables that SQLite or Android adds, such as android_metadata,
        // so each name is checked for presence rather than by count.
        Cursor cursor = dbMgr.runQuery("select name from sqlite_master where type = 'table'");
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : new String[]{"Commune", "Quartier", "Secteur", "Cellule", "Membre", "Numero", "EMail", "Utilisateur"}) {
            assertTrue(table, tables.contains(table));
        }

        // The arguments follow TableMembre's column order; 2007 is the fifteenth,
        // Annee_Bapteme_St_Esprit, and modified is the last column, so reading both back checks
        // that no value shifted.
        new Membre(1, "N'Guessan", "Awa", "1990-01-01", "", "", "F", "Mme", "", "", 2005, 1, 2006, 1, 2007,
                "Mariée", 2, "Infirmière", "Cocody", 4, 5, 6, "2026-01-01", "2026-01-02")
                .insert(dbMgr.getWritableDatabase());
        Cursor membre = dbMgr.runQuery("select Nom, Annee_Bapteme_St_Esprit, modified from Membre");
        assertTrue(membre.moveToFirst());
        assertEquals("N'Guessan", membre.getString(0));
        assertEquals(2007, membre.getInt(1));
        assertEquals("2026-01-02", membre.getString(2));
        membre.close();
    }

    @Test
    public void anUtilisateurReadsBackAndClearEmptiesItsTable() {
        utilisateur().insert(dbMgr.getWritableDatabase());
        TableUtilisateur tbUser = new TableUtilisateur();
        List<Utilisateur> users = tbUser.readall(dbMgr);
        assertEquals(1, users.size());
        Utilisateur back = users.get(0);
        assertEquals(Integer.valueOf(7), back.getid());
        assertEquals("mot d'passe", back.getMot_de_Passe());
        assertEquals("imsi", back.getIMSI());
        assertEquals(Integer.valueOf(3), back.getMembre());
        tbUser.clear(dbMgr);
        assertEquals(0, tbUser.readall(dbMgr).size());
    }

    @Test
    public void anUpgradeLeavesTheTablesEmpty() {
        utilisateur().insert(dbMgr.getWritableDatabase());
        SQLiteDatabase db = dbMgr.getWritableDatabase();
        // Called by hand, onUpgrade runs its steps on the open database but leaves the stored
        // version unchanged.
        dbMgr.onUpgrade(db, 1, 2);
        assertEquals(0, new TableUtilisateur().readall(dbMgr).size());
    }
}
