/*
 * Represents one reservation row that links a member and an InfoCulte by their int ids and also
 * embeds a MembreResa. The constructor sets all fields, and the getters only read them.
 */
package org.garnolor.mesoliviers.apiobjects;

public class ResaCulte {
    private int id;
    private int Membre;
    private int Culte;
    private String DateResa;
    private int Numero_Resa;
    private String Statut;
    private String created;
    private String modified;

    /**
     * Nothing checks that myMembreResa.getid() equals Membre. The id and the embedded object are
     * taken as given, so they can disagree, or the object can be null.
     */
    private MembreResa myMembreResa;

    public ResaCulte(
            int iid,
            int iMembre,
            int iCulte,
            String iDateResa,
            int iNumero_Resa,
            String iStatut,
            String icreated,
            String imodified,
            MembreResa imyMembreResa
    ) {
        id = iid;
        Membre = iMembre;
        Culte = iCulte;
        DateResa = iDateResa;
        Numero_Resa = iNumero_Resa;
        Statut = iStatut;
        created = icreated;
        modified = imodified;
        myMembreResa = imyMembreResa;
    }

    public int getid() {return id;}

    public int getMembre() {return Membre;}

    public int getCulte() {return Culte;}

    public String getDateResa() { return DateResa; }

    public int getNumero_Resa() {return Numero_Resa;}

    public String getStatut() {return Statut;}

    public String getcreated() {return created;}

    public String getmodified() { return  modified;}

    public MembreResa getmyMembreResa() {return myMembreResa;}
}
