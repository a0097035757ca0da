package org.garnolor.mesoliviers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.objects.Utilisateur;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e U t i l i s a t e u r   			*
 *									*
 ***********************************************************************/
public class TableUtilisateur {

	public void create( SQLiteDatabase db) {

		// Every column is not null, so each insert must supply all of the text fields as well as
		// Membre.
		String strSql =	"create table Utilisateur("+
				"id integer primary key not null" +
				", Login text not null" +
				", Mot_de_Passe text not null" +
				", IMEI text not null" +
				", AndroidId text not null" +
				", IMSI text not null" +
			  	", Membre integer not null" +
			  	", created text not null"+
				", modified text not null" +
			  	")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table Utilisateur";
		db.execSQL( strSql);
	}

	public List<Utilisateur> readall( DatabaseManager dbMgr) {

		List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();

		// The order of these nine columns must match the constructor indices: Membre is index 6
		// and is read with getInt, and the other fields apart from id are read with getString.
		String strSql =	"select id, Login, Mot_de_Passe, IMEI" +
				", AndroidId, IMSI, Membre, created, modified" +
				" from Utilisateur";
		
		Cursor cursor = dbMgr.runQuery( strSql);

		// With no rows, isAfterLast is true at once and the list comes back empty.
		cursor.moveToFirst();
		while( !cursor.isAfterLast()) {
			//
			// Create the new User object
			//
			Utilisateur utilisateur = new Utilisateur( cursor.getInt(0),
				cursor.getString(1),cursor.getString(2),
				cursor.getString(3),cursor.getString(4),
				cursor.getString(5),cursor.getInt(6),
				cursor.getString(7),cursor.getString(8));

			//
			// Update the List
			//
			utilisateurs.add(utilisateur);

			//
			// Advance to the next record
			//
			cursor.moveToNext();
		}

		//
		// Close the cursor
		//
		cursor.close();

		return(utilisateurs);
	}
  
	/**
	 * This deletes every row and keeps the table, using the writable database.
	 */
	public void clear( DatabaseManager dbMgr) {
		String strSql = "delete from Utilisateur";
		dbMgr.getWritableDatabase().execSQL( strSql);
	}
}
