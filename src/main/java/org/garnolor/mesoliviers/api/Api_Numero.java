package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Numero;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Numero {

        public static final String BASE_URL = "http://api.mobile.example/app/numero/";

        // Processus déclenché pour le traitement d'un NUMERO selon Process_Type
        @GET("process.php")
        public Call<Numero>  processNumero(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("Numero") String Numero,
                @Query("Type_Numero") String Type_Numero,
                @Query("Membre") Integer Membre,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les NUMERO
        @GET("readall.php")
        public Call<List<Numero>> getNumero();

}
