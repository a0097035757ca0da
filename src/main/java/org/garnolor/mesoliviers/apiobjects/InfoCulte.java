/*
 * Carries one InfoCulte record together with its ResaCulte entries. The constructor stores every
 * argument as given, and each getter hands it back, so an instance is built in one call and read
 * afterwards.
 */
package org.garnolor.mesoliviers.apiobjects;

import java.util.List;

public class InfoCulte {
    private int id;
    private String DateCulte;
    private String Horaire;
    private int Numero_d_Ordre;
    private String Statut;
    private String created;
    private String modified;

    /**
     * The list is kept by reference, not copied. getListeResaCultes returns that same list, so
     * changes a caller makes through it show here, and a null passed in stays null.
     */
    private List<ResaCulte> ListeResaCultes;

    public InfoCulte(
            int iid,
            String iDateCulte,
            String iHoraire,
            int iNumero_d_Ordre,
            String iStatut,
            String icreated,
            String imodified,
            List<ResaCulte> iListeResaCultes
    ) {
        id = iid;
        DateCulte = iDateCulte;
        Horaire = iHoraire;
        Numero_d_Ordre = iNumero_d_Ordre;
        Statut = iStatut;
        created = icreated;
        modified = imodified;
        ListeResaCultes = iListeResaCultes;
    }

    public int getid() {
        return id;
    }

    public String getDateCulte() { return DateCulte; }

    public String getHoraire() {return Horaire;}

    public int getNumero_d_Ordre() {return Numero_d_Ordre;}

    public String getStatut() {return Statut;}

    public String getcreated() {return created;}

    public String getmodified() { return modified;}

    public List<ResaCulte> getListeResaCultes() { return ListeResaCultes; }
}
