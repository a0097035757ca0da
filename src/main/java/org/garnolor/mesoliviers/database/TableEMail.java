/*
 * Maps the EMail table, one row per address with its type and a Membre integer, to EMail objects.
 * create and drop work on a given SQLiteDatabase, while readall and clear go through
 * DatabaseManager.
 */
package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.EMail;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e E M a i l   				*
 *									*
 ***********************************************************************/
public class TableEMail {

	public void create( SQLiteDatabase db) {
		String strSql =	"create table EMail("+
			"id integer primary key not null"+
			", EMail text not null"+
			", Type_Email text not null" +
			", Membre integer not null" +
			", created text not null"+
			", modified text not null" +
			")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table EMail";
		
		db.execSQL( strSql);
	}

	public List<EMail> readall( DatabaseManager dbMgr) {

		List<EMail> eMails = new ArrayList<EMail>();


		// Positions 0 and 3 (id, Membre) are read with getInt and the others with getString, so
		// reordering columns here needs the same change in the constructor call.
		String strSql =	"select id, EMail, Type_Email, Membre," +
			" created, modified from EMail";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new EMail object
			//
			EMail email = new EMail(cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getInt(3),cursor.getString(4),
				cursor.getString(5));

			//
			// Update the List
			//
			eMails.add( email);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return( eMails);
	}

	public void clear (DatabaseManager dbMgr) {
		// Removes all rows but keeps the table and its schema, unlike drop, and opens a writable
		// connection through the helper.
		String strSql = "delete from EMail";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
