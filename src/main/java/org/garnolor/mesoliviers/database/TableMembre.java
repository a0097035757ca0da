package org.garnolor.mesoliviers.database;

import android.database.sqlite.SQLiteDatabase;

/***********************************************************************
 *									*
 *	C l a s s   T a b l e M e m b r e   				*
 *									*
 ***********************************************************************/
public class TableMembre {

	/**
	 * The columns are those that Membre.insert writes, in the same order and with the same types.
	 */
	public void create( SQLiteDatabase db) {

		String strSql =	"create table Membre("+
			"id integer primary key not null"+
			", Nom text not null"+
			", Prenoms text not null"+
			", Date_Naissance text not null"+
			", Nom_Jeune_Fille text not null"+
			", Nom_Usuel text not null"+
			", Sexe text not null"+
			", Civilite text not null"+
			", Titre text not null"+
			", Photo text not null"+
			", Annee_Conversion integer not null"+
			", Baptise_d_Eau integer not null"+
			", Annee_Bapteme_Eau integer not null"+
			", Baptise_du_St_Esprit integer not null"+
			", Annee_Bapteme_St_Esprit integer not null"+
			", Situation_Matrimoniale text not null"+
			", Nombre_Enfants integer not null"+
			", Profession text not null"+
			", Lieu_Habitation text not null"+
			", Secteur integer not null"+
			", Cellule integer not null"+
			", Departement integer not null"+
			", created text not null"+
			", modified text not null" +
			")";
		db.execSQL( strSql);
	}

	public void drop( SQLiteDatabase db) {

		String strSql =	"drop table Membre";

		db.execSQL( strSql);
	}
}
