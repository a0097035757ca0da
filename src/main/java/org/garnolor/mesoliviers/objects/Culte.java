/*
 * Keeps one Culte row in memory and copies it into SQLite through one insert statement built by
 * string concatenation. The id and the two timestamps come only from the constructor. The date,
 * time slot, order number and status have setters, and insert uses whatever values they hold when
 * it runs.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Culte {
	private Integer id              ;
	private String  DateCulte       ;
	private String  Horaire         ;
	private Integer Numero_d_Ordre  ;
	private String  Statut          ;
	private String  created         ;
	private String  modified        ;

	public Culte(
		Integer pid              ,
		String  pDateCulte       ,
		String  pHoraire         ,
		Integer pNumero_d_Ordre  ,
		String  pStatut          ,
		String  pcreated         ,
		String  pmodified        
	)	{
		id               = pid              ;
		DateCulte        = pDateCulte       ;
		Horaire          = pHoraire         ;
		Numero_d_Ordre   = pNumero_d_Ordre  ;
		Statut           = pStatut          ;
		created          = pcreated         ;
		modified         = pmodified        ;
	}

	public Integer getid() {
		return id;
	}

	public String getDateCulte() {
		return DateCulte;
	}

	public String getHoraire() {
		return Horaire;
	}

	public Integer getNumero_d_Ordre() {
		return Numero_d_Ordre;
	}

	public String getStatut() {
		return Statut;
	}

	public String getcreated() {
		return created;
	}

	public String getmodified() {
		return modified;
	}


	public void setDateCulte(String pDateCulte) {
		DateCulte = pDateCulte ;
	}

	public void setHoraire(String pHoraire) {
		Horaire = pHoraire ;
	}

	public void setNumero_d_Ordre(Integer pNumero_d_Ordre) {
		Numero_d_Ordre = pNumero_d_Ordre ;
	}

	public void setStatut(String pStatut) {
		Statut = pStatut ;
	}

	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vHoraire;
		String vStatut;
		// Horaire and Statut have their single quotes doubled. Both must be non-null, or replace
		// throws NullPointerException before any SQL is built.
		vHoraire = Horaire.replace("'", "''") ;
		vStatut = Statut.replace("'", "''") ;
		strSql = "insert into Culte("	;
		strSql += "id," ;
		strSql += "DateCulte," ;
		strSql += "Horaire," ;
		strSql += "Numero_d_Ordre," ;
		strSql += "Statut," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		// DateCulte is wrapped in quotes as given, without going through replace.
		strSql += "'" + DateCulte + "', ";
		strSql += "'" + vHoraire + "', ";
		// The order number is written without quotes, so 4 yields "4, ". A null Integer
		// concatenates as the bare word null, which SQLite reads as NULL.
		strSql += Numero_d_Ordre + ", ";
		strSql += "'" + vStatut + "', ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
