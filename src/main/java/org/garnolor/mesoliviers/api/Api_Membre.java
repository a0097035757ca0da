/*
 * Describes two Retrofit GET calls on the membre service: processMembre puts an action name in
 * Process_Type and each member field in the query string of process.php, answering with one
 * Membre, while getMembre reads the full list from readall.php. Every field is a boxed Integer or
 * a String, so a caller can pass null, and Retrofit then leaves that parameter out of the request.
 * Dates and timestamps travel as plain strings, and the baptism fields as integers.
 */
package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Membre;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

// Interface définissant les modalités de connexion
// avec le WS Rest par la librairie Retrofit

public interface Api_Membre {

        /**
         * Ends with a slash so process.php and readall.php resolve beneath membre/, since Retrofit
         * rejects a base URL without one.
         */
        public static final String BASE_URL = "http://api.mobile.example/app/membre/";


        // Processus déclenché pour le traitement d'un MEMBRE selon Process_Type
        @GET("process.php")
        public Call<Membre> processMembre(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("Nom") String Nom,
                @Query("Prenoms") String Prenoms,
                @Query("Date_Naissance") String Date_Naissance,
                @Query("Nom_Jeune_Fille") String Nom_Jeune_Fille,
                @Query("Nom_Usuel") String Nom_Usuel,
                @Query("Sexe") String Sexe,
                @Query("Civilite") String Civilite,
                @Query("Titre") String Titre,
                @Query("Photo") String Photo,
                @Query("Annee_Conversion") Integer Annee_Conversion,
                @Query("Baptise_d_Eau") Integer Baptise_d_Eau,
                @Query("Annee_Bapteme_Eau") Integer Annee_Bapteme_Eau,
                @Query("Baptise_du_St_Esprit") Integer Baptise_du_St_Esprit,
                @Query("Annee_Bapteme_St_Esprit") Integer Annee_Bapteme_St_Esprit,
                @Query("Situation_Matrimoniale") String Situation_Matrimoniale,
                @Query("Nombre_Enfants") Integer Nombre_Enfants,
                @Query("Profession") String Profession,
                @Query("Lieu_Habitation") String Lieu_Habitation,
                @Query("Secteur") Integer Secteur,
                @Query("Cellule") Integer Cellule,
                @Query("Departement") Integer Departement,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les membres
        @GET("readall.php")
        public Call<List<Membre>> getMembre();


}
