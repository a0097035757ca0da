/*
 * Holds one Secteur row, made of a name and an integer Quartier reference, and inserts it into
 * SQLite with a concatenated statement. The name is the only field with a setter.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Secteur {
	private Integer id        ;
	private String  Nom       ;
	private Integer Quartier  ;
	private String  created   ;
	private String  modified  ;

	public Secteur(
		Integer pid        ,
		String  pNom       ,
		Integer pQuartier  ,
		String  pcreated   ,
		String  pmodified  
	)	{
		id         = pid        ;
		Nom        = pNom       ;
		Quartier   = pQuartier  ;
		created    = pcreated   ;
		modified   = pmodified  ;
	}

	public Integer getid() {
		return id;
	}

	public String getNom() {
		return Nom;
	}

	public Integer getQuartier() {
		return Quartier;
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
		// The name must be non-null; its single quotes are doubled, so l'Est becomes 'l''Est'.
		vNom = Nom.replace("'", "''") ;
		strSql = "insert into Secteur("	;
		strSql += "id," ;
		strSql += "Nom," ;
		strSql += "Quartier," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vNom + "', ";
		// Quartier is written as a bare number; null becomes SQL NULL.
		strSql += Quartier + ", ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
