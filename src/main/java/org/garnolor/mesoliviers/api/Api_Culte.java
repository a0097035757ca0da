/*
 * Declares the Retrofit calls for cultes: process.php takes an action name in Process_Type plus
 * the culte's fields as query parameters and returns one Culte, while readall.php returns them
 * all.
 */
package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Culte;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Culte {

        /**
         * The trailing slash keeps relative paths under culte/, and Retrofit leaves null arguments
         * out of the query.
         */
        public static final String BASE_URL = "http://api.mobile.example/app/culte/";

        // Processus déclenché pour le traitement d'un CULTE selon Process_Type
        @GET("process.php")
        public Call<Culte>  processCulte(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("DateCulte") String DateCulte,
                @Query("Horaire") String Horaire,
                @Query("Numero_d_Ordre") Integer Numero_d_Ordre,
                @Query("Statut") String REF_Statut,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les CULTES
        @GET("readall.php")
        public Call<List<Culte>> getCulte();

}
