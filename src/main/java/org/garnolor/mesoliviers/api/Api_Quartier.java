package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Quartier;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Quartier {

        public static final String BASE_URL = "http://api.mobile.example/app/quartier/";

        // Processus déclenché pour le traitement d'un QUARTIER selon Process_Type
        @GET("process.php")
        public Call<Quartier>  processQuartier(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("Nom") String Nom,
                @Query("Commune") Integer Commune,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les QUARTIERS
        @GET("readall.php")
        public Call<List<Quartier>> getQuartier();

}
