package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Reservation;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e R e s e r v a t i o n 			*
 *									*
 ***********************************************************************/
public class TableReservation {

	public void create( SQLiteDatabase db) {

		// Membre and Culte hold ids as integers, and Numero_Resa is an integer too. No constraints
		// are declared on them.
		String strSql =	"create table Reservation("+
			"id integer primary key not null"+
			", Membre integer not null" +
			", Culte integer not null" +
			", DateResa text not null" +
			", Numero_Resa integer not null"+
			", Statut text not null" +
			", created text not null"+
			", modified text not null" +
			")";
		
		db.execSQL( strSql);
	}
  
	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table Reservation";
		
		db.execSQL( strSql);
	}

	public List<Reservation> readall( DatabaseManager dbMgr) {

		List<Reservation> reservations = new ArrayList<Reservation>();


		// The order of these eight columns must match the constructor indices: 1, 2 and 4 are read
		// with getInt, and 3 and 5 to 7 with getString.
		String strSql =	"select id, Membre, Culte, DateResa," +
					" Numero_Resa, Statut, created, modified" +
					" from Reservation";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// An empty result leaves isAfterLast true, so an empty list is returned.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Reservation
			//
			Reservation reservation = new Reservation(cursor.getInt(0),
				cursor.getInt(1),cursor.getInt(2),
				cursor.getString(3),cursor.getInt(4),
				cursor.getString(5),cursor.getString(6),
				cursor.getString(7));

			//
			// Update the List
			//
			reservations.add(reservation);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return( reservations);
	}

	/**
	 * This removes every row but keeps the table.
	 */
	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Reservation";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
