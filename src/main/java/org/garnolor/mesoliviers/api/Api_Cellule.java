package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Cellule;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Cellule {

        public static final String BASE_URL = "http://api.mobile.example/app/cellule/";

        // Processus déclenché pour le traitement d'une CELLULE selon Process_Type
        @GET("process.php")
        public Call<Cellule>  processCellule(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("Nom") String Nom,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les CELLULE
        @GET("readall.php")
        public Call<List<Cellule>> getCellule();

}
