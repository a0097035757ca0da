/*
 * Carries one 24-column Membre row in memory and writes it to SQLite through a single insert built
 * as text. The constructor takes every column by position. The name, personal and profile columns
 * have setters, while id, the Secteur, Cellule and Departement numbers and both timestamps are
 * fixed at construction. insert reads the fields at call time, so any setter meant to affect the
 * stored row must run before it.
 */
package org.garnolor.mesoliviers.objects;

import android.database.sqlite.SQLiteDatabase;

public class Membre {
	private Integer id                      ;
	private String  Nom                     ;
	private String  Prenoms                 ;
	/**
	 * Kept as a String and written between quotes exactly as held.
	 */
	private String  Date_Naissance          ;
	private String  Nom_Jeune_Fille         ;
	private String  Nom_Usuel               ;
	private String  Sexe                    ;
	private String  Civilite                ;
	private String  Titre                   ;
	private String  Photo                   ;
	/**
	 * This Integer and the four after it are written unquoted, as is Nombre_Enfants. A null in any
	 * of them becomes SQL NULL rather than a number.
	 */
	private Integer Annee_Conversion        ;
	private Integer Baptise_d_Eau           ;
	private Integer Annee_Bapteme_Eau       ;
	private Integer Baptise_du_St_Esprit    ;
	private Integer Annee_Bapteme_St_Esprit ;
	private String  Situation_Matrimoniale  ;
	private Integer Nombre_Enfants          ;
	private String  Profession              ;
	private String  Lieu_Habitation         ;
	/**
	 * Secteur, Cellule and Departement are Integers written as bare numbers, the same form as the
	 * id columns written by the Secteur and Cellule classes. None of the three has a setter.
	 */
	private Integer Secteur                 ;
	private Integer Cellule                 ;
	private Integer Departement             ;
	/**
	 * Both timestamps are plain Strings with no setters, inserted between quotes as given.
	 */
	private String  created                 ;
	private String  modified                ;

	/**
	 * Arguments must follow the column order exactly. Many neighbouring parameters share a type,
	 * so swapping Nom and Prenoms, or two of the year values, compiles without complaint and
	 * stores the data in the wrong columns.
	 */
	public Membre(
		Integer pid                      ,
		String  pNom                     ,
		String  pPrenoms                 ,
		String  pDate_Naissance          ,
		String  pNom_Jeune_Fille         ,
		String  pNom_Usuel               ,
		String  pSexe                    ,
		String  pCivilite                ,
		String  pTitre                   ,
		String  pPhoto                   ,
		Integer pAnnee_Conversion        ,
		Integer pBaptise_d_Eau           ,
		Integer pAnnee_Bapteme_Eau       ,
		Integer pBaptise_du_St_Esprit    ,
		Integer pAnnee_Bapteme_St_Esprit ,
		String  pSituation_Matrimoniale  ,
		Integer pNombre_Enfants          ,
		String  pProfession              ,
		String  pLieu_Habitation         ,
		Integer pSecteur                 ,
		Integer pCellule                 ,
		Integer pDepartement             ,
		String  pcreated                 ,
		String  pmodified                
	)	{
		id                       = pid                      ;
		Nom                      = pNom                     ;
		Prenoms                  = pPrenoms                 ;
		Date_Naissance           = pDate_Naissance          ;
		Nom_Jeune_Fille          = pNom_Jeune_Fille         ;
		Nom_Usuel                = pNom_Usuel               ;
		Sexe                     = pSexe                    ;
		Civilite                 = pCivilite                ;
		Titre                    = pTitre                   ;
		Photo                    = pPhoto                   ;
		Annee_Conversion         = pAnnee_Conversion        ;
		Baptise_d_Eau            = pBaptise_d_Eau           ;
		Annee_Bapteme_Eau        = pAnnee_Bapteme_Eau       ;
		Baptise_du_St_Esprit     = pBaptise_du_St_Esprit    ;
		Annee_Bapteme_St_Esprit  = pAnnee_Bapteme_St_Esprit ;
		Situation_Matrimoniale   = pSituation_Matrimoniale  ;
		Nombre_Enfants           = pNombre_Enfants          ;
		Profession               = pProfession              ;
		Lieu_Habitation          = pLieu_Habitation         ;
		Secteur                  = pSecteur                 ;
		Cellule                  = pCellule                 ;
		Departement              = pDepartement             ;
		created                  = pcreated                 ;
		modified                 = pmodified                ;
	}

	public Integer getid() {
		return id;
	}

	public String getNom() {
		return Nom;
	}

	public String getPrenoms() {
		return Prenoms;
	}

	public String getDate_Naissance() {
		return Date_Naissance;
	}

	public String getNom_Jeune_Fille() {
		return Nom_Jeune_Fille;
	}

	public String getNom_Usuel() {
		return Nom_Usuel;
	}

	public String getSexe() {
		return Sexe;
	}

	public String getCivilite() {
		return Civilite;
	}

	public String getTitre() {
		return Titre;
	}

	public String getPhoto() {
		return Photo;
	}

	public Integer getAnnee_Conversion() {
		return Annee_Conversion;
	}

	public Integer getBaptise_d_Eau() {
		return Baptise_d_Eau;
	}

	public Integer getAnnee_Bapteme_Eau() {
		return Annee_Bapteme_Eau;
	}

	public Integer getBaptise_du_St_Esprit() {
		return Baptise_du_St_Esprit;
	}

	public Integer getAnnee_Bapteme_St_Esprit() {
		return Annee_Bapteme_St_Esprit;
	}

	public String getSituation_Matrimoniale() {
		return Situation_Matrimoniale;
	}

	public Integer getNombre_Enfants() {
		return Nombre_Enfants;
	}

	public String getProfession() {
		return Profession;
	}

	public String getLieu_Habitation() {
		return Lieu_Habitation;
	}

	public Integer getSecteur() {
		return Secteur;
	}

	public Integer getCellule() {
		return Cellule;
	}

	public Integer getDepartement() {
		return Departement;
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

	public void setPrenoms(String pPrenoms) {
		Prenoms = pPrenoms ;
	}

	public void setDate_Naissance(String pDate_Naissance) {
		Date_Naissance = pDate_Naissance ;
	}

	public void setNom_Jeune_Fille(String pNom_Jeune_Fille) {
		Nom_Jeune_Fille = pNom_Jeune_Fille ;
	}

	public void setNom_Usuel(String pNom_Usuel) {
		Nom_Usuel = pNom_Usuel ;
	}

	public void setSexe(String pSexe) {
		Sexe = pSexe ;
	}

	public void setCivilite(String pCivilite) {
		Civilite = pCivilite ;
	}

	public void setTitre(String pTitre) {
		Titre = pTitre ;
	}

	public void setPhoto(String pPhoto) {
		Photo = pPhoto ;
	}

	public void setAnnee_Conversion(Integer pAnnee_Conversion) {
		Annee_Conversion = pAnnee_Conversion ;
	}

	public void setBaptise_d_Eau(Integer pBaptise_d_Eau) {
		Baptise_d_Eau = pBaptise_d_Eau ;
	}

	public void setAnnee_Bapteme_Eau(Integer pAnnee_Bapteme_Eau) {
		Annee_Bapteme_Eau = pAnnee_Bapteme_Eau ;
	}

	public void setBaptise_du_St_Esprit(Integer pBaptise_du_St_Esprit) {
		Baptise_du_St_Esprit = pBaptise_du_St_Esprit ;
	}

	public void setAnnee_Bapteme_St_Esprit(Integer pAnnee_Bapteme_St_Esprit) {
		Annee_Bapteme_St_Esprit = pAnnee_Bapteme_St_Esprit ;
	}

	public void setSituation_Matrimoniale(String pSituation_Matrimoniale) {
		Situation_Matrimoniale = pSituation_Matrimoniale ;
	}

	public void setNombre_Enfants(Integer pNombre_Enfants) {
		Nombre_Enfants = pNombre_Enfants ;
	}

	public void setProfession(String pProfession) {
		Profession = pProfession ;
	}

	public void setLieu_Habitation(String pLieu_Habitation) {
		Lieu_Habitation = pLieu_Habitation ;
	}

	/**
	 * Builds one statement that names all 24 columns and lists the values in the same order.
	 * Adding a column means changing the field, the column list and the value list at matching
	 * positions; otherwise names and values no longer line up.
	 */
	public void insert(SQLiteDatabase db)	{
		String strSql;
		String vNom;
		String vPrenoms;
		String vNom_Jeune_Fille;
		String vNom_Usuel;
		String vSexe;
		String vCivilite;
		String vTitre;
		String vPhoto;
		String vSituation_Matrimoniale;
		String vProfession;
		String vLieu_Habitation;
		// Eleven text columns have single quotes doubled here, so a Nom_Usuel of l'Aine ends up as
		// 'l''Aine' in the statement. Each must be non-null, because replace on a null field
		// throws NullPointerException before the statement exists.
		vNom = Nom.replace("'", "''") ;
		vPrenoms = Prenoms.replace("'", "''") ;
		vNom_Jeune_Fille = Nom_Jeune_Fille.replace("'", "''") ;
		vNom_Usuel = Nom_Usuel.replace("'", "''") ;
		vSexe = Sexe.replace("'", "''") ;
		vCivilite = Civilite.replace("'", "''") ;
		vTitre = Titre.replace("'", "''") ;
		vPhoto = Photo.replace("'", "''") ;
		vSituation_Matrimoniale = Situation_Matrimoniale.replace("'", "''") ;
		vProfession = Profession.replace("'", "''") ;
		vLieu_Habitation = Lieu_Habitation.replace("'", "''") ;
		strSql = "insert into Membre("	;
		strSql += "id," ;
		strSql += "Nom," ;
		strSql += "Prenoms," ;
		strSql += "Date_Naissance," ;
		strSql += "Nom_Jeune_Fille," ;
		strSql += "Nom_Usuel," ;
		strSql += "Sexe," ;
		strSql += "Civilite," ;
		strSql += "Titre," ;
		strSql += "Photo," ;
		strSql += "Annee_Conversion," ;
		strSql += "Baptise_d_Eau," ;
		strSql += "Annee_Bapteme_Eau," ;
		strSql += "Baptise_du_St_Esprit," ;
		strSql += "Annee_Bapteme_St_Esprit," ;
		strSql += "Situation_Matrimoniale," ;
		strSql += "Nombre_Enfants," ;
		strSql += "Profession," ;
		strSql += "Lieu_Habitation," ;
		strSql += "Secteur," ;
		strSql += "Cellule," ;
		strSql += "Departement," ;
		strSql += "created," ;
		strSql += "modified)" ;
		strSql += " values(";
		// The value list begins with id as a bare number, matching the first column named above.
		strSql += id + ", ";
		strSql += "'" + vNom + "', ";
		strSql += "'" + vPrenoms + "', ";
		// Date_Naissance is wrapped in quotes as given, without going through replace.
		strSql += "'" + Date_Naissance + "', ";
		strSql += "'" + vNom_Jeune_Fille + "', ";
		strSql += "'" + vNom_Usuel + "', ";
		strSql += "'" + vSexe + "', ";
		strSql += "'" + vCivilite + "', ";
		strSql += "'" + vTitre + "', ";
		strSql += "'" + vPhoto + "', ";
		// Integer columns are concatenated without quotes. Java renders 3 as 3 and a null Integer
		// as null, which SQLite takes as NULL.
		strSql += Annee_Conversion + ", ";
		strSql += Baptise_d_Eau + ", ";
		strSql += Annee_Bapteme_Eau + ", ";
		strSql += Baptise_du_St_Esprit + ", ";
		strSql += Annee_Bapteme_St_Esprit + ", ";
		strSql += "'" + vSituation_Matrimoniale + "', ";
		strSql += Nombre_Enfants + ", ";
		strSql += "'" + vProfession + "', ";
		strSql += "'" + vLieu_Habitation + "', ";
		// The three numbers without setters are appended in the same order as their column names:
		// Secteur, Cellule, Departement.
		strSql += Secteur + ", ";
		strSql += Cellule + ", ";
		strSql += Departement + ", ";
		// created and modified are quoted as given, like Date_Naissance. The last value closes the
		// parenthesis opened by values(.
		strSql += "'" + created + "', ";
		strSql += "'" + modified + "')";
		// execSQL runs the finished statement immediately on the given database. An error reported
		// by SQLite surfaces here as an android.database.SQLException.
		db.execSQL(strSql);
	}
}
