package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Secteur;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e S e c t e u r   				*
 *									*
 ***********************************************************************/
public class TableSecteur {

	public void create(SQLiteDatabase db) {

		// Quartier holds the id of a row in Quartier as an integer. No constraint is declared on
		// it.
		String strSql =	"create table Secteur("+
			"id integer primary key not null"+
			", Nom text not null"+
			", Quartier integer not null"+
			", created text not null"+
			", modified text not null"+
			")";
		db.execSQL( strSql);
	}

	public void drop(SQLiteDatabase db) {
		String strSql = "drop table Secteur";
		db.execSQL( strSql);
	}

	public List<Secteur> readall( DatabaseManager dbMgr) {

		List<Secteur> secteurs = new ArrayList<Secteur>();

		// The column order must match the constructor indices: Quartier is index 2 and is read
		// with getInt.
		String strSql =	"select id, Nom, Quartier, created, modified" +
				" from Secteur";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// On an empty table the loop is skipped and an empty list is returned.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Secteur
			//
			Secteur secteur = new Secteur(cursor.getInt(0),
				cursor.getString(1),cursor.getInt(2),
				cursor.getString(3),cursor.getString(4));

			//
			// Update the List
			//
			secteurs.add(secteur);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return(secteurs);
	}
  
	/**
	 * This deletes all rows and keeps the table.
	 */
	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Secteur";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
