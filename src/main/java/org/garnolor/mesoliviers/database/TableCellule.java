package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Cellule;

/***********************************************************************
 *									*
 *	   C l a s s   T a b l e C e l l u l e   			*
 *									*
 ***********************************************************************/
public class TableCellule {

	/**
	 * This fails if Cellule already exists, because no "if not exists" is given.
	 */
	public void create( SQLiteDatabase db) {
		String strSql =	"create table Cellule("+
				"id integer primary key not null"+
				", Nom text not null"+
				", created text not null"+
				", modified text not null"+
				")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {
		String strSql = "drop table Cellule";
		db.execSQL( strSql);
	}

	public List<Cellule> readall( DatabaseManager dbMgr) {

		List<Cellule> cellules = new ArrayList<Cellule>();

		// The column order must match the indices passed to the Cellule constructor below.
		String strSql =	"select id, Nom, created, modified from Cellule";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// On an empty table, isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new Cellule
			//

			Cellule cellule = new Cellule(cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getString(3));

			//
			// Update the List
			//
			cellules.add(cellule);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return(cellules);
	}
  
	/**
	 * This removes every row but keeps the table and its schema.
	 */
	public void clear (DatabaseManager dbMgr) {
		String strSql = "delete from Cellule";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
