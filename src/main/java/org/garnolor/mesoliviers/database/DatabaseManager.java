/*
 * Opens the app's SQLite file through SQLiteOpenHelper. On first creation it builds the schema by
 * calling each table class's create. On a version change it drops those tables in reverse order
 * and rebuilds them. runQuery hands read cursors to the table classes' readall methods.
 */
package org.garnolor.mesoliviers.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/***********************************************************************
 *									*
 *	C l a s s   D a t a b a s e M a n a g e r   			*
 *									*
 ***********************************************************************/
public class DatabaseManager extends SQLiteOpenHelper{

	/**
	 * Raising this number makes the framework call onUpgrade, which drops and recreates the listed
	 * tables and erases their rows.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseManager( Context context) {

		super(context,DATABASE_NAME,null,DATABASE_VERSION);
	}


	@Override
	public void onCreate( SQLiteDatabase db) {

		TableCommune tbCommune = new TableCommune();
		TableQuartier tbQuartier = new TableQuartier();
		TableSecteur tbSecteur = new TableSecteur();
		TableCellule tbCellule = new TableCellule();
		TableMembre tbMembre = new TableMembre();
		TableNumero tbNumero = new TableNumero();
		TableEMail tbEMail = new TableEMail();
		TableUtilisateur tbUtilisateur = new TableUtilisateur();

		tbCommune.create( db);
		tbQuartier.create( db);
		tbSecteur.create( db);
		tbCellule.create( db);
		tbMembre.create( db);
		tbNumero.create( db);
		tbEMail.create( db);
		tbUtilisateur.create( db);
	}

	@Override
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion) {

		TableCommune tbCommune = new TableCommune();
		TableQuartier tbQuartier = new TableQuartier();
		TableSecteur tbSecteur = new TableSecteur();
		TableCellule tbCellule = new TableCellule();
		TableMembre tbMembre = new TableMembre();
		TableNumero tbNumero = new TableNumero();
		TableEMail tbEMail = new TableEMail();
		TableUtilisateur tbUtilisateur = new TableUtilisateur();

		// Tables are dropped in the reverse of their creation order, then onCreate rebuilds them
		// empty.
		tbUtilisateur.drop( db);
		tbEMail.drop( db);
		tbNumero.drop( db);
		tbMembre.drop( db);
		tbCellule.drop( db);
		tbSecteur.drop( db);
		tbQuartier.drop( db);
		tbCommune.drop( db);
		onCreate( db);
	}

	public Cursor runQuery( String strSql) {

		SQLiteDatabase dbTemple = this.getReadableDatabase();
		// The caller owns the returned cursor and must close it, as the readall methods do after
		// their loop. No selection arguments are bound, so the string runs as given.
		Cursor cursor = dbTemple.rawQuery( strSql, null);

		return( cursor);
	}

	private static final String DATABASE_NAME = "MesOliviers.db";
}
