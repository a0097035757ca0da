package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Reservation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Reservation {
    
        // Url d'accès au service REST
        public static final String BASE_URL = "http://api.mobile.example/app/reservation/";

        // Processus déclenché pour le traitement d'une RESERVATION selon Process_Type
        @GET("process.php")
        public Call<Reservation>  processReservation(

                    @Query("Process_Type") String PROCESS_ACTION,
                    @Query("id") Integer id,
                    @Query("Membre") Integer Membre,
                    @Query("Culte") Integer Culte,
                    @Query("DateResa") String DateResa,
                    @Query("Numero_Resa") Integer Numero_Resa,
                    @Query("Statut") String Statut,
                    @Query("created") String created,
                    @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de toutes les RESERVATIONS
        @GET("readall.php")
        public Call<List<Reservation>> getReservation();
}
