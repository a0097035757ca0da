package org.garnolor.mesoliviers.api;

import java.util.List;

import org.garnolor.mesoliviers.objects.Utilisateur;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api_Utilisateur {
    
        // Url d'accès au service REST
        public static final String BASE_URL = "http://api.mobile.example/app/utilisateur/";
        
        // Processus déclenché pour le traitement d'un UTILISATEUR selon Process_Type
        @GET("process.php")
        public Call<Utilisateur>  processUtilisateur(

                    @Query("Process_Type") String PROCESS_ACTION,
                    @Query("id") Integer id,
                    @Query("Login") String Login,
                    @Query("Mot_de_Passe") String Mot_de_Passe,
                    @Query("IMEI") String IMEI,
                    @Query("AndroidId") String AndroidId,
                    @Query("IMSI") String IMSI, 
                    @Query("Membre") Integer Membre,
                    @Query("created") String created,
                    @Query("modified") String modified

        );

        // Processus déclenché pour la récupération de tous les UTILISATEURS
        @GET("readall.php")
        public Call<List<Utilisateur>> getUtilisateur();
}
