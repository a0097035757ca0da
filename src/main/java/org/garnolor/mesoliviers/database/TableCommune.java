package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Commune;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e C o m m u n e   				*
 *									*
 ***********************************************************************/
public class TableCommune {

	/**
	 * This fails if Commune already exists, because no "if not exists" is given.
	 */
	public void create( SQLiteDatabase db) {
		String strSql ="create table Commune(" +
			"id integer primary key not null"+
			", Nom text not null"+
			", created text not null"+
			", modified text not null"+
			")";
		db.execSQL(strSql);
	}

	public void drop( SQLiteDatabase db) {
		String strSql = "drop table Commune";
		db.execSQL( strSql);
	}

	public List<Commune> readall( DatabaseManager dbMgr) {

		List<Commune> communes = new ArrayList<Commune>();


		// The column order must match the indices read below: 0 is id, 1 is Nom, and 2 and 3 are
		// the timestamps.
		String strSql =	"select id, Nom, created, modified from Commune";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// With no rows the loop body never runs and the list stays empty.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Commune object
			//
			Commune commune = new Commune(cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getString(3));

			//
			// Update the List
			//
			communes.add(commune);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}	

		//
		// Close the cursor
		//
		cursor.close();

		return(communes);
	}

	/**
	 * This empties the table through the writable database and leaves the schema in place.
	 */
	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Commune";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
