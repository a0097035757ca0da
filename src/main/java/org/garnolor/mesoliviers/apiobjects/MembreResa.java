/*
 * Carries a member's profile in the lighter form that ResaCulte embeds. It has the same scalar
 * fields as Membre360 but links only Secteur and Cellule objects, with no Utilisateur, Quartier,
 * Commune, Numero or EMail data. The 26-argument constructor fixes every field and the getters
 * only read them, so an instance does not change after it is built.
 */
package org.garnolor.mesoliviers.apiobjects;

import org.garnolor.mesoliviers.objects.Cellule;
import org.garnolor.mesoliviers.objects.Secteur;

public class MembreResa {
    private int id;
    private String Nom;
    private String Prenoms;
    /**
     * Date_Naissance, created and modified are stored as raw strings with no parsing or format
     * check.
     */
    private String Date_Naissance;
    private String Nom_Jeune_Fille;
    private String Nom_Usuel;
    private String Sexe;
    private String Civilite;
    private String Titre;
    private String Photo;
    /**
     * The int fields from here on accept any value, 0 and negatives included. No check ties
     * Annee_Bapteme_Eau to Baptise_d_Eau, or any other pair of these fields.
     */
    private int Annee_Conversion;
    private int Baptise_d_Eau;
    private int Annee_Bapteme_Eau;
    private int Baptise_du_St_Esprit;
    private int Annee_Bapteme_St_Esprit;
    private String Situation_Matrimoniale;
    private int Nombre_Enfants;
    private String Profession;
    private String Lieu_Habitation;
    /**
     * As int fields, Secteur and Cellule share their names with the imported classes. Java
     * resolves types and fields separately, and the object links live in mySecteur and myCellule.
     */
    private int Secteur;
    private int Cellule;
    private int Departement;
    private String created;
    private String modified;

    /**
     * These are held by reference from the constructor and are not checked against the int Secteur
     * and Cellule values. A null argument stays null, and getmySecteur or getmyCellule then return
     * null.
     */
    private Secteur mySecteur;
    private Cellule myCellule;

    /**
     * Argument order matches field order, with the two object links last. Since many neighbours
     * share a type, a swapped pair such as iSecteur and iCellule compiles and silently lands in
     * the wrong field.
     */
    public MembreResa(
            int iid,
            String iNom,
            String iPrenoms,
            String iDate_Naissance,
            String iNom_Jeune_Fille,
            String iNom_Usuel,
            String iSexe,
            String iCivilite,
            String iTitre,
            String iPhoto,
            int iAnnee_Conversion,
            int iBaptise_d_Eau,
            int iAnnee_Bapteme_Eau,
            int iBaptise_du_St_Esprit,
            int iAnnee_Bapteme_St_Esprit,
            String iSituation_Matrimoniale,
            int iNombre_Enfants,
            String iProfession,
            String iLieu_Habitation,
            int iSecteur,
            int iCellule,
            int iDepartement,
            String icreated,
            String imodified,
            Secteur imySecteur,
            Cellule imyCellule
    ) {
        id = iid;
        Nom = iNom;
        Prenoms = iPrenoms;
        Date_Naissance = iDate_Naissance;
        Nom_Jeune_Fille = iNom_Jeune_Fille;
        Nom_Usuel = iNom_Usuel;
        Sexe = iSexe;
        Civilite = iCivilite;
        Titre = iTitre;
        Photo = iPhoto;
        Annee_Conversion = iAnnee_Conversion;
        Baptise_d_Eau = iBaptise_d_Eau;
        Annee_Bapteme_Eau = iAnnee_Bapteme_Eau;
        Baptise_du_St_Esprit = iBaptise_du_St_Esprit;
        Annee_Bapteme_St_Esprit = iAnnee_Bapteme_St_Esprit;
        Situation_Matrimoniale = iSituation_Matrimoniale;
        Nombre_Enfants = iNombre_Enfants;
        Profession = iProfession;
        Lieu_Habitation = iLieu_Habitation;
        Secteur = iSecteur;
        Cellule = iCellule;
        Departement = iDepartement;
        created = icreated;
        modified = imodified;
        mySecteur = imySecteur;
        myCellule = imyCellule;
    }

    public int getid() {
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

    public String getPhoto() { return Photo; }

    public int getAnnee_Conversion() { return Annee_Conversion; }

    public int getBaptise_d_Eau() { return Baptise_d_Eau; }

    public int getAnnee_Bapteme_Eau() {return Annee_Bapteme_Eau;}

    public int getBaptise_du_St_Esprit() {return Baptise_du_St_Esprit;}

    public int getAnnee_Bapteme_St_Esprit() { return Annee_Bapteme_St_Esprit; }

    public String getSituation_Matrimoniale() { return Situation_Matrimoniale; }

    public int getNombre_Enfants() { return Nombre_Enfants; }

    public String getProfession() { return Profession; }

    public String getLieu_Habitation() {return Lieu_Habitation;}

    public int getSecteur() {return Secteur;}

    public int getCellule() {return Cellule;}

    public int getDepartement() { return Departement; }

    public String getcreated() {return created;}

    public String getmodified() { return modified;}

    public Secteur getmySecteur() {return mySecteur;}

    public Cellule getmyCellule() { return myCellule;}
}
