/*
 * Mirrors one Numero row linked to a member by an integer, and inserts it into SQLite with one
 * statement built by concatenation. The number and its type can be changed after construction; id,
 * Membre and the timestamps cannot.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Numero {
	private Integer id           ;
	private String  Numero       ;
	private String  Type_Numero  ;
	private Integer Membre       ;
	private String  created      ;
	private String  modified     ;

	public Numero(
		Integer pid           ,
		String  pNumero       ,
		String  pType_Numero  ,
		Integer pMembre       ,
		String  pcreated      ,
		String  pmodified     
	)	{
		id            = pid           ;
		Numero        = pNumero       ;
		Type_Numero   = pType_Numero  ;
		Membre        = pMembre       ;
		created       = pcreated      ;
		modified      = pmodified     ;
	}

	public Integer getid() {
		return id;
	}

	public String getNumero() {
		return Numero;
	}

	public String getType_Numero() {
		return Type_Numero;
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


	public void setNumero(String pNumero) {
		Numero = pNumero ;
	}

	public void setType_Numero(String pType_Numero) {
		Type_Numero = pType_Numero ;
	}

	/**
	 * Writes the columns in the order id, Numero, Type_Numero, Membre, created, modified. The
	 * number text and its type have their single quotes doubled and must both be non-null, or
	 * NullPointerException is thrown before the statement is built.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vNumero;
		String vType_Numero;
		vNumero = Numero.replace("'", "''") ;
		vType_Numero = Type_Numero.replace("'", "''") ;
		strSql = "insert into Numero("	;
		strSql += "id," ;
		strSql += "Numero," ;
		strSql += "Type_Numero," ;
		strSql += "Membre," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		strSql += id + ", ";
		strSql += "'" + vNumero + "', ";
		strSql += "'" + vType_Numero + "', ";
		// Membre goes in without quotes, so 7 gives "7, " and a null member becomes SQL NULL.
		strSql += Membre + ", ";
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		db.execSQL(strSql);
	}
}
