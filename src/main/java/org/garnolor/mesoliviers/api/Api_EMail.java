package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.EMail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_EMail {

        public static final String BASE_URL = "http://api.mobile.example/app/email/";

        // Processus déclenché pour le traitement d'un EMAIL selon Process_Type
        @GET("process.php")
        public Call<EMail>  processEMail(

                @Query("Process_Type") String PROCESS_ACTION,
                @Query("id") Integer id,
                @Query("EMail") String EMail,
                @Query("Type_Email") String Type_Email,
                @Query("Membre") Integer Membre,
                @Query("created") String created,
                @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les EMAIL
        @GET("readall.php")
        public Call<List<EMail>> getEMail();

}
