/*
 * Holds one EMail row that refers to a member by an integer, and writes it to SQLite in a single
 * insert. The address and its type are editable, while the other fields keep their constructor
 * values.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class EMail {
	private Integer id          ;
	private String  EMail       ;
	private String  Type_Email  ;
	private Integer Membre      ;
	private String  created     ;
	private String  modified    ;

	public EMail(
		Integer pid          ,
		String  pEMail       ,
		String  pType_Email  ,
		Integer pMembre      ,
		String  pcreated     ,
		String  pmodified    
	)	{
		id           = pid          ;
		EMail        = pEMail       ;
		Type_Email   = pType_Email  ;
		Membre       = pMembre      ;
		created      = pcreated     ;
		modified     = pmodified    ;
	}

	public Integer getid() {
		return id;
	}

	public String getEMail() {
		return EMail;
	}

	public String getType_Email() {
		return Type_Email;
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


	public void setEMail(String pEMail) {
		EMail = pEMail ;
	}

	public void setType_Email(String pType_Email) {
		Type_Email = pType_Email ;
	}

	/**
	 * Both text columns pass through quote doubling first, so an address containing ' is written
	 * with '' inside its literal. A null address or type throws NullPointerException and nothing
	 * is executed.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vEMail;
		String vType_Email;
		vEMail = EMail.replace("'", "''") ;
		vType_Email = Type_Email.replace("'", "''") ;
		strSql = "insert into EMail("	;
		strSql += "id," ;
		strSql += "EMail," ;
		strSql += "Type_Email," ;
		strSql += "Membre," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vEMail + "', ";
		strSql += "'" + vType_Email + "', ";
		// Membre is appended unquoted, so 12 gives "12, " and null becomes SQL NULL.
		strSql += Membre + ", ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
