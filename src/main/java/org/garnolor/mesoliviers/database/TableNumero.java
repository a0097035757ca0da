package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Numero;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e N u m e r o   				*
 *									*
 ***********************************************************************/
public class TableNumero {

	public void create( SQLiteDatabase db) {

		// Membre holds a member id as an integer. No constraint is declared on it.
		String strSql =	"create table Numero("+
			"id integer primary key not null"+
			", Numero text not null"+
			", Type_Numero text not null" +
			", Membre integer not null" +
			", created text not null"+
			", modified text not null" +
			")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table Numero";
		
		db.execSQL( strSql);
	}

	public List<Numero> readall( DatabaseManager dbMgr) {

		List<Numero> phones = new ArrayList<Numero>();


		// The column order must match the indices below: Membre is index 3 and is read with
		// getInt.
		String strSql =	"select id, Numero, Type_Numero, Membre," +
			" created, modified from Numero";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// With no rows, isAfterLast is true at once and the list comes back empty.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Numero object
			//
			Numero numero = new Numero(cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getInt(3),cursor.getString(4),
				cursor.getString(5));

			//
			// Update the List
			//
			phones.add( numero);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return( phones);
	}
	
	/**
	 * This deletes all rows and keeps the table, using the writable database.
	 */
	public void clear( DatabaseManager dbMgr) {
		String strSql = "delete from Numero";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
