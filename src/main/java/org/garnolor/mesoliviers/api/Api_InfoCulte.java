package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.apiobjects.InfoCulte;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_InfoCulte {

    public static final String BASE_URL = "http://api.mobile.example/app/infoculte/";

    // Processus déclenché pour la récupération des informations des cultes ouverts
    @GET("get_infoculte_open.php")
    public Call<List<InfoCulte>> get_InfoCulte_Open();

    // Processus déclenché pour la récupération des informations des cultes par date et par statut
    @GET("get_infoculte_bydate.php")
    public Call<List<InfoCulte>> get_InfoCulte_ByDate(

            @Query("DateCulte") String DateCulte,
            @Query("StatutCulte") String StatutCulte,
            @Query("StatutResa") String StatutResa
    );
}
