/*
 * Maps the Culte table to Culte objects. create and drop take a raw SQLiteDatabase so they can run
 * inside the open helper's callbacks, while readall and clear reach the database through
 * DatabaseManager.
 */
package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Culte;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e C u l t e   				*
 *									*
 ***********************************************************************/
public class TableCulte {

	public void create( SQLiteDatabase db) {
		String strSql =	"create table Culte("+
				"id integer primary key not null"+
				", DateCulte text not null"+
				", Horaire text not null"+
				", Numero_d_Ordre integer not null" +
				", Statut text not null" +
				", created text not null"+
				", modified text not null" +
				")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table Culte";
		
		db.execSQL( strSql);
	}

	public List<Culte> readall( DatabaseManager dbMgr) {

		List<Culte> cultes = new ArrayList<Culte>();


		// Column order here must match the Culte constructor's argument order. Index 3,
		// Numero_d_Ordre, and id are read as ints, and every other column as a string.
		String strSql =	"select id, DateCulte, Horaire, Numero_d_Ordre," +
					" Statut, created, modified" +
					" from Culte";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// On an empty table moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Culte
			//

			Culte culte = new Culte(cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getInt(3),cursor.getString(4),
				cursor.getString(5),cursor.getString(6));

			//
			// Update the List
			//
			cultes.add( culte);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return( cultes);
	}

	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Culte";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
