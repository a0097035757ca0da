package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Quartier;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e Q u a r t i e r   			*
 *									*
 ***********************************************************************/
public class TableQuartier {

	public void create(SQLiteDatabase db) {

		// Commune holds the id of a row in Commune as an integer. No constraint is declared on it.
		String strSql =	"create table Quartier("+
			"id integer primary key not null"+
			", Nom text not null"+
			", Commune integer not null"+
			", created text not null"+
			", modified text not null"+
			")";
		db.execSQL( strSql);
	}

	public void drop(SQLiteDatabase db) {
		String strSql = "drop table Quartier";
		db.execSQL(strSql);
	}

	public List<Quartier> readall( DatabaseManager dbMgr) {

		List<Quartier> quartiers = new ArrayList<Quartier>();


		// The column order must match the constructor indices: Commune is index 2 and is read with
		// getInt.
		String strSql =	"select id, Nom, Commune, created, modified" +
				" from Quartier";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// On an empty table the loop is skipped and an empty list is returned.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Quartier
			//
			Quartier quartier = new Quartier(cursor.getInt(0),
				cursor.getString(1),cursor.getInt(2),
				cursor.getString(3),cursor.getString(4));

			//
			// Update the List
			//
			quartiers.add(quartier);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return(quartiers);
	}

	/**
	 * This deletes all rows and keeps the table.
	 */
	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Quartier";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
