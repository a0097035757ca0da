package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.apiobjects.Membre360;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

// L'API retourne une collection d'objet

public interface Api_Membre360 {

    public static final String BASE_URL = "http://api.mobile.example/app/membre360/";

    // Processus déclenché pour la génération de la liste de tous les membres 360 d'un cellule
    @GET("get_membre360_bycellule.php")
    public Call<List<Membre360>> get_Membre360_ByCellule(

            @Query("IdCellule") int Cellule_id
    );

    // Processus déclenché pour la génération de la liste des membres 360 correspondant à un numéro
    @GET("get_membre360_bynumero.php")
    public Call<List<Membre360>> get_Membre360_ByNumero(

            @Query("Numero") String Numero
    );

    // Processus déclenché pour la génération de la liste de tous les membres 360 d'un secteur
    @GET("get_membre360_bysecteur.php")
    public Call<List<Membre360>> get_Membre360_BySecteur(

            @Query("IdSecteur") int Secteur_id
    );
}
