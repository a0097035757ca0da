package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Secteur;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Secteur {

        public static final String BASE_URL = "http://api.mobile.example/app/secteur/";

        // Processus déclenché pour le traitement d'un SECTEUR selon Process_Type
        @GET("process.php")
        public Call<Secteur>  processSecteur(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("Nom") String Nom,
                @Query("Quartier") Integer Quartier,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les SECTEURS
        @GET("readall.php")
        public Call<List<Secteur>> getSecteur();

}
