/*
 * Holds one Quartier row, made of a name and an integer Commune reference, and writes it to SQLite
 * via a concatenated insert. Only the name has a setter.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Quartier {
	private Integer id        ;
	private String  Nom       ;
	private Integer Commune   ;
	private String  created   ;
	private String  modified  ;

	public Quartier(
		Integer pid        ,
		String  pNom       ,
		Integer pCommune   ,
		String  pcreated   ,
		String  pmodified  
	)	{
		id         = pid        ;
		Nom        = pNom       ;
		Commune    = pCommune   ;
		created    = pcreated   ;
		modified   = pmodified  ;
	}

	public Integer getid() {
		return id;
	}

	public String getNom() {
		return Nom;
	}

	public Integer getCommune() {
		return Commune;
	}

	public String getcreated() {
		return created;
	}

	public String getmodified() {
		return modified;
	}


	public void setNom(String pNom) {
		Nom = pNom ;
	}

	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vNom;
		// A null name throws NullPointerException here. Otherwise each ' is doubled, so l'Est is
		// stored from 'l''Est'.
		vNom = Nom.replace("'", "''") ;
		strSql = "insert into Quartier("	;
		strSql += "id," ;
		strSql += "Nom," ;
		strSql += "Commune," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vNom + "', ";
		// Commune is written unquoted; null becomes SQL NULL.
		strSql += Commune + ", ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
