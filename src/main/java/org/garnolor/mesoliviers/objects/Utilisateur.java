/*
 * Holds one Utilisateur row: a login, a Mot_de_Passe value, three device identifier strings and a
 * linked Membre number. It writes the row to SQLite with one insert built by concatenation. The
 * five text fields have setters, while id, Membre and the timestamps keep their constructor
 * values.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Utilisateur {
	private Integer id          ;
	private String  Login       ;
	/**
	 * Held and returned as the same String it was given; insert writes it into the statement as
	 * text.
	 */
	private String  Mot_de_Passe;
	private String  IMEI        ;
	private String  AndroidId   ;
	private String  IMSI        ;
	private Integer Membre      ;
	private String  created     ;
	private String  modified    ;

	public Utilisateur(
		Integer pid          ,
		String  pLogin       ,
		String  pMot_de_Passe,
		String  pIMEI        ,
		String  pAndroidId   ,
		String  pIMSI        ,
		Integer pMembre      ,
		String  pcreated     ,
		String  pmodified    
	)	{
		id             = pid          ;
		Login          = pLogin       ;
		Mot_de_Passe   = pMot_de_Passe;
		IMEI           = pIMEI        ;
		AndroidId      = pAndroidId   ;
		IMSI           = pIMSI        ;
		Membre         = pMembre      ;
		created        = pcreated     ;
		modified       = pmodified    ;
	}

	public Integer getid() {
		return id;
	}

	public String getLogin() {
		return Login;
	}

	public String getMot_de_Passe() {
		return Mot_de_Passe;
	}

	public String getIMEI() {
		return IMEI;
	}

	public String getAndroidId() {
		return AndroidId;
	}

	public String getIMSI() {
		return IMSI;
	}

	public Integer getMembre() {
		return Membre;
	}

	public String getcreated() {
		return created;
	}

	public String getmodified() {
		return modified;
	}


	public void setLogin(String pLogin) {
		Login = pLogin ;
	}

	public void setMot_de_Passe(String pMot_de_Passe) {
		Mot_de_Passe = pMot_de_Passe ;
	}

	public void setIMEI(String pIMEI) {
		IMEI = pIMEI ;
	}

	public void setAndroidId(String pAndroidId) {
		AndroidId = pAndroidId ;
	}

	public void setIMSI(String pIMSI) {
		IMSI = pIMSI ;
	}

	/**
	 * Builds the column list id, Login, Mot_de_Passe, IMEI, AndroidId, IMSI, Membre, created,
	 * modified, with values in the same order.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vLogin;
		String vMot_de_Passe;
		String vIMEI;
		String vAndroidId;
		String vIMSI;
		// All five text fields have single quotes doubled. Every one must be non-null, because a
		// single null makes replace throw NullPointerException and no row is written.
		vLogin = Login.replace("'", "''") ;
		vMot_de_Passe = Mot_de_Passe.replace("'", "''") ;
		vIMEI = IMEI.replace("'", "''") ;
		vAndroidId = AndroidId.replace("'", "''") ;
		vIMSI = IMSI.replace("'", "''") ;
		strSql = "insert into Utilisateur("	;
		strSql += "id," ;
		strSql += "Login," ;
		strSql += "Mot_de_Passe," ;
		strSql += "IMEI," ;
		strSql += "AndroidId," ;
		strSql += "IMSI," ;
		strSql += "Membre," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vLogin + "', ";
		strSql += "'" + vMot_de_Passe + "', ";
		strSql += "'" + vIMEI + "', ";
		strSql += "'" + vAndroidId + "', ";
		strSql += "'" + vIMSI + "', ";
		// Membre is appended unquoted, so null becomes SQL NULL.
		strSql += Membre + ", ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		// The statement runs at once on the given database. A failure reported by SQLite is thrown
		// from execSQL as an android.database.SQLException.
		db.execSQL(strSql);
	}
}
