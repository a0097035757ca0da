/*
 * Bundles one member's full profile for reading: scalar columns, the linked Utilisateur, Cellule,
 * Secteur, Quartier and Commune objects, and lists of Numero and EMail entries. All state is set
 * once by the 31-argument constructor and read back through getters; no method here changes a
 * field after construction. Arguments are positional, so two neighbouring arguments of the same
 * type, such as the several int years, can be swapped without a compile error.
 */
package org.garnolor.mesoliviers.apiobjects;

import java.util.List;

import org.garnolor.mesoliviers.objects.Cellule;
import org.garnolor.mesoliviers.objects.Commune;
import org.garnolor.mesoliviers.objects.EMail;
import org.garnolor.mesoliviers.objects.Numero;
import org.garnolor.mesoliviers.objects.Quartier;
import org.garnolor.mesoliviers.objects.Secteur;
import org.garnolor.mesoliviers.objects.Utilisateur;

public class Membre360 {
    private int id;
    private String Nom;
    private String Prenoms;
    /**
     * Dates and timestamps in this class are plain strings, and nothing here parses or checks
     * their format.
     */
    private String Date_Naissance;
    private String Nom_Jeune_Fille;
    private String Nom_Usuel;
    private String Sexe;
    private String Civilite;
    private String Titre;
    private String Photo;
    /**
     * These int fields take any value, including 0 or negatives. The class applies no range or
     * consistency check, for example between Baptise_d_Eau and Annee_Bapteme_Eau.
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
     * Secteur and Cellule are int fields that share their names with the imported Secteur and
     * Cellule classes. Java keeps field names and type names apart, so both compile, and the types
     * used below still resolve to the classes.
     */
    private int Secteur;
    private int Cellule;
    private int Departement;
    private String created;
    private String modified;

    /**
     * The linked objects are held alongside the int ids above, and nothing checks that myCellule
     * or mySecteur match the Cellule and Secteur numbers. Any of them is null if the caller passes
     * null.
     */
    private Utilisateur myUtilisateur;
    private Cellule myCellule;
    private Secteur mySecteur;
    private Quartier myQuartier;
    private Commune myCommune;

    /**
     * Both lists are stored by reference. getListeNumeros and getListeEMails return the caller's
     * own list objects, so edits made through a getter reach this instance too.
     */
    private List<Numero> ListeNumeros;
    private List<EMail> ListeEMails;

    public Membre360(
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
            Utilisateur imyUtilisateur,
            Cellule imyCellule,
            Secteur imySecteur,
            Quartier imyQuartier,
            Commune imyCommune,
            List<Numero> iListeNumeros,
            List<EMail> iListeEMails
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
        // The int Secteur is assigned from iSecteur here, while the Secteur object goes to
        // mySecteur below. Keep the two apart when reordering arguments.
        Secteur = iSecteur;
        Cellule = iCellule;
        Departement = iDepartement;
        created = icreated;
        modified = imodified;

        myUtilisateur = imyUtilisateur;
        myCellule = imyCellule;
        mySecteur = imySecteur;
        myQuartier = imyQuartier;
        myCommune = imyCommune;

        ListeNumeros = iListeNumeros;
        ListeEMails = iListeEMails;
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

    public String getTitre() { return Titre; }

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

    /**
     * Returns the int id, not the linked object; getmySecteur gives the Secteur instance.
     */
    public int getSecteur() {return Secteur;}

    public int getCellule() {return Cellule;}

    public int getDepartement() { return Departement; }

    public String getcreated() {return created;}

    public String getmodified() { return modified;}

    public Utilisateur getmyUtilisateur() {return myUtilisateur;}

    public Cellule getmyCellule() {return myCellule;}

    public Secteur getmySecteur() {return mySecteur;}

    public Quartier getmyQuartier() {return myQuartier;}

    public Commune getmyCommune() {return myCommune;}

    public List<Numero> getListeNumeros() { return ListeNumeros; }

    public List<EMail> getListeEMails() { return ListeEMails; }
}
