/*
 * Mirrors one Commune row and copies it into SQLite through a single concatenated insert. Only the
 * name has a setter, so id and both timestamps keep their constructor values.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Commune {
	private Integer id            ;
	private String  Nom           ;
	private String  created       ;
	private String  modified      ;

	public Commune(
		Integer pid            ,
		String  pNom           ,
		String  pcreated       ,
		String  pmodified      
	)	{
		id             = pid            ;
		Nom            = pNom           ;
		created        = pcreated       ;
		modified       = pmodified      ;
	}

	public Integer getid() {
		return id;
	}

	public String getNom() {
		return Nom;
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

	/**
	 * Builds the statement from the current fields in column order id, Nom, created, modified.
	 * Only the name goes through quote doubling, and it must be non-null or replace throws before
	 * execSQL runs.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vNom;
		vNom = Nom.replace("'", "''") ;
		strSql = "insert into Commune("	;
		strSql += "id," ;
		strSql += "Nom," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vNom + "', ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
