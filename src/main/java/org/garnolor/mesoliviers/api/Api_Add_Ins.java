package org.garnolor.mesoliviers.api;

import org.garnolor.mesoliviers.objects.Reservation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Add_Ins {

    public static final String BASE_URL = "http://api.mobile.example/app/add_ins/";

    // Processus déclenché pour la récupération de la réservation d'un membre pour un culte
    @GET("get_reservation.php")
    public Call<Reservation> get_Reservation(

            @Query("Membre") int IdMembre,
            @Query("Culte") Integer IdCulte
    );
}
