/*
 * Keeps one Reservation row linking a Membre number and a Culte number, and writes it to SQLite
 * with a single hand-built insert. The two link numbers, id and timestamps come only from the
 * constructor. The reservation date, reservation number and status can be changed before insert
 * runs.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Reservation {
	private Integer id          ;
	private Integer Membre      ;
	private Integer Culte       ;
	private String  DateResa    ;
	private Integer Numero_Resa ;
	private String  Statut      ;
	private String  created     ;
	private String  modified    ;

	public Reservation(
		Integer pid          ,
		Integer pMembre      ,
		Integer pCulte       ,
		String  pDateResa    ,
		Integer pNumero_Resa ,
		String  pStatut      ,
		String  pcreated     ,
		String  pmodified    
	)	{
		id           = pid          ;
		Membre       = pMembre      ;
		Culte        = pCulte       ;
		DateResa     = pDateResa    ;
		Numero_Resa  = pNumero_Resa ;
		Statut       = pStatut      ;
		created      = pcreated     ;
		modified     = pmodified    ;
	}

	public Integer getid() {
		return id;
	}

	public Integer getMembre() {
		return Membre;
	}

	public Integer getCulte() {
		return Culte;
	}

	public String getDateResa() {
		return DateResa;
	}

	public Integer getNumero_Resa() {
		return Numero_Resa;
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


	public void setDateResa(String pDateResa) {
		DateResa = pDateResa ;
	}

	public void setNumero_Resa(Integer pNumero_Resa) {
		Numero_Resa = pNumero_Resa ;
	}

	public void setStatut(String pStatut) {
		Statut = pStatut ;
	}

	/**
	 * Values follow the column order id, Membre, Culte, DateResa, Numero_Resa, Statut, created,
	 * modified. Only Statut has its quotes doubled, and it must be non-null or replace throws
	 * NullPointerException.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vStatut;
		vStatut = Statut.replace("'", "''") ;
		strSql = "insert into Reservation("	;
		strSql += "id," ;
		strSql += "Membre," ;
		strSql += "Culte," ;
		strSql += "DateResa," ;
		strSql += "Numero_Resa," ;
		strSql += "Statut," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		// Membre, Culte and Numero_Resa are appended unquoted, so 5 gives "5, " and a null becomes
		// SQL NULL.
		strSql += Membre + ", ";
		strSql += Culte + ", ";
		// DateResa is wrapped in quotes as given, without going through replace.
		strSql += "'" + DateResa + "', ";
		strSql += Numero_Resa + ", ";
		strSql += "'" + vStatut + "', ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
