/*
 * Lets the signed-in member book a seat at one of the services open for booking. onCreate reads
 * the member from the application-wide GlobalClass, greets them and starts an asynchronous fetch
 * of the open services. The fetch callback either shows the member's existing booking or stores
 * the services with order numbers 1 and 2 and enables their buttons by remaining seats. A service
 * button sends a booking request; its callback disables both buttons, sends a confirmation SMS and
 * enables the ticket button, which opens ticketActivity. The click handlers read fields that only
 * the network callbacks fill in, so they rely on those callbacks having run first.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.garnolor.mesoliviers.GlobalClass;
import org.garnolor.mesoliviers.R;
import org.garnolor.mesoliviers.api.Api_Add_Ins;
import org.garnolor.mesoliviers.api.Api_InfoCulte;
import org.garnolor.mesoliviers.apiobjects.InfoCulte;
import org.garnolor.mesoliviers.apiobjects.Membre360;
import org.garnolor.mesoliviers.apiobjects.ResaCulte;
import org.garnolor.mesoliviers.objects.Reservation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class bookingActivity extends AppCompatActivity {

    /**
     * Looked up again in reserverCulte and in each of its callbacks before it is shown or hidden.
     */
    ProgressBar progressBar;

    /**
     * Body of the last open-services response; the booking checks read only its first two entries.
     */
    private List<InfoCulte> listInfoCulte ;
    /**
     * Date of the first open service, shown as the date for the whole booking prompt.
     */
    private String dateDuProchainCulte;
    /**
     * Set once in onCreate; its id is matched against existing reservations and sent with each
     * booking request.
     */
    private Membre360 currentMembre;
    /**
     * Filled either from an existing reservation found by membreAdejaReserve or from the booking
     * response; the ticket button reads its number.
     */
    private Reservation myResa ;
    /**
     * Set by membreAdejaReserve or by a service button click; read by the ticket button and the
     * SMS text.
     */
    private InfoCulte selectedCulte;
    /**
     * Chosen by order number, not list position: premierCulte is the entry numbered 1 and
     * deuxiemeCulte the one numbered 2.
     */
    private InfoCulte premierCulte;
    private InfoCulte deuxiemeCulte;
    private InfoCulte troisiemeCulte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);

        GlobalClass globalClass = (GlobalClass) getApplicationContext();
        currentMembre = globalClass.getCurrentUser();

        TextView welcomeMessage = findViewById(R.id.tvWelcome);

        // Expects the member to have at least one phone number, since get(0) on an empty list
        // throws.
        welcomeMessage.setText("Bienvenue !\n" + globalClass.getCurrentUser().getNom() + " "+
                globalClass.getCurrentUser().getPrenoms() + "\n" +

                "Téléphone : "  + globalClass.getCurrentUser().getListeNumeros().get(0).getNumero()) ;

        // Returns at once; the buttons below are wired while premierCulte and deuxiemeCulte are
        // still unset.
        get_InfoCulte_Open();

        Button btn1erCulte = findViewById(R.id.btn1erCulte);

        btn1erCulte.setOnClickListener(view -> {
            // The request is asynchronous, so selectedCulte is assigned before its callback runs
            // on the main thread. This needs premierCulte to have been set by the fetch callback.
            reserverCulte(premierCulte.getid());
            selectedCulte = premierCulte;


        });

        Button btn2emeCulte = findViewById(R.id.btn2emeCulte);

        btn2emeCulte.setOnClickListener(view -> {
            reserverCulte(deuxiemeCulte.getid());
            selectedCulte = deuxiemeCulte;
        });

        Button btnShowTicket = findViewById(R.id.btnShowTicket);

        btnShowTicket.setOnClickListener(view -> {
            Intent i = new Intent(bookingActivity.this, ticketActivity.class);
            i.putExtra("DateCulte", selectedCulte.getDateCulte());
            // Pads to two digits, e.g. order number 1 becomes "01".
            i.putExtra("NumeroCulte", String.format("%02d", selectedCulte.getNumero_d_Ordre()));
            // Pads to three digits, e.g. reservation 7 becomes "007".
            i.putExtra("NumeroResa", String.format("%03d",myResa.getNumero_Resa()));
            startActivity(i);
        });

    }

    /**
     * Builds a Gson-backed Retrofit client on each call and enqueues the request for the services
     * open for booking.
     */
    private void get_InfoCulte_Open() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://church.example/mesoliviers/infoculte/")
                .addConverterFactory(GsonConverterFactory.create())
                .build() ;

        Api_InfoCulte api = retrofit.create(Api_InfoCulte.class);

        Call<List<InfoCulte>> call = api.get_InfoCulte_Open();
        call.enqueue(new Callback<List<InfoCulte>>() {
            @Override
            public void onResponse(Call<List<InfoCulte>> call,
                                   Response<List<InfoCulte>> response)
            {
                listInfoCulte = response.body();
                // il ne devrait y avoir que deux enregistrement dans InfoCulte
                TextView bookingMessage = findViewById(R.id.tvBookingMsg);

                // Retrofit leaves the body null on an unsuccessful response, so this case goes to
                // onFailure wrapped in an HttpException and shows the same toast.
                if (listInfoCulte == null) onFailure(call, new HttpException(response));
                else if (listInfoCulte.size() == 0){
                    // aucun culte ouvert à la réservation
                    bookingMessage.setText("Aucun culte n'est encore disponible pour réservation !");
                    }
                else {
                    dateDuProchainCulte = listInfoCulte.get(0).getDateCulte();
                    // testons si l'utilsateur a déjà réservé son siège pour un des deux cultes
                    if (membreAdejaReserve()) {
                        // membreAdejaReserve has already set selectedCulte and myResa when it
                        // returns true.
                        bookingMessage.setText("vous avez déjà réservé le culte N° " + selectedCulte.getNumero_d_Ordre() + "\n" + " pour la date du " + selectedCulte.getDateCulte());
                        Button btnShowTicket = findViewById(R.id.btnShowTicket);
                        // Enabled only here and after a successful booking, the two paths where
                        // myResa and selectedCulte are known.
                        btnShowTicket.setEnabled(true);
                        }
                    else {
                        // on va choisir l'Effectif pour chaque culte
                        bookingMessage.setText("Veuillez choisir votre Culte \n" + "du " + dateDuProchainCulte);
                        // grisons les Boutons si tous les sièges sont réservés
                        // on va donc griser puis dégriser chaque Button et Textes correspondants
                        Button btn1erCulte = findViewById(R.id.btn1erCulte);
                        Button btn2emeCulte = findViewById(R.id.btn2emeCulte);

                        TextView Effectif1erCulte = findViewById(R.id.tv1erCulteEffectif);
                        TextView Effectif2emeCulte = findViewById(R.id.tv2emeCulteEffectif);

                        // Looks at no more than two entries; an entry whose order number is
                        // neither 1 nor 2 leaves its button and text unchanged.
                        for (int i = 0; i < listInfoCulte.size() && i<2; i++) {
                            int numeroDOrdre = listInfoCulte.get(i).getNumero_d_Ordre();

                            if (numeroDOrdre == 1) {
                                premierCulte = listInfoCulte.get(i);
                                // Enabled while fewer than 325 reservations exist, e.g. 324 keeps
                                // it enabled and 325 disables it.
                                btn1erCulte.setEnabled((premierCulte.getListeResaCultes().size() < 325)) ;
                                int placedispo = EffectifDispo(premierCulte);
                                Effectif1erCulte.setText(placedispo +" places disponibles");
                                Effectif1erCulte.bringToFront();
                            }

                            if (numeroDOrdre == 2) {
                                deuxiemeCulte = listInfoCulte.get(i);
                                btn2emeCulte.setEnabled((deuxiemeCulte.getListeResaCultes().size() < 325)) ;
                                int placedispo = EffectifDispo(deuxiemeCulte);
                                Effectif2emeCulte.setText(placedispo +" places disponibles");
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<InfoCulte>> call, Throwable t) {
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Scans the reservations of the first two services for one whose member equals the current
     * member's id. On a match it records that service and copies the ResaCulte fields into a new
     * Reservation.
     */
    private boolean membreAdejaReserve() {
    // ce membre a-t-il déjà réservé sa place
        boolean ADejaReserve = false;

        for (int i =0 ; i<listInfoCulte.size() && i< 2; i++){

            for (ResaCulte resaculte: listInfoCulte.get(i).getListeResaCultes()){

                if (resaculte.getMembre() == currentMembre.getid()) {
                    selectedCulte = listInfoCulte.get(i);
                    myResa = new Reservation(resaculte.getid(), resaculte.getMembre(), resaculte.getCulte(), resaculte.getDateResa(),resaculte.getNumero_Resa(),resaculte.getStatut(),resaculte.getcreated(),resaculte.getmodified());

                    ADejaReserve = true;
                    // Leaves only the inner loop, so the second service is still scanned; a match
                    // there overwrites selectedCulte and myResa from the first.
                    break ;  // on sort de la boucle puisque l'utilsateur a déjà réservé une place
                }
            }
        }
        return ADejaReserve ;
    }

    /**
     * Returns 325 minus the reservation count, e.g. 300 reservations give 25. When the first
     * entry's id is 0, the list counts as having no reservations and the result is 325. The list
     * must hold at least one entry, because get(0) on an empty list throws.
     */
    private int EffectifDispo(InfoCulte vCulte) {

        int Effectif ;

        if (vCulte.getListeResaCultes().get(0).getid() == 0 ) {
            // cette Culte n'a pas de Reservation
            // càd que la Liste de Reservation est une liste vide
            Effectif = 325 ;
        } else {
            Effectif = 325 - vCulte.getListeResaCultes().size();
        }

    return Effectif;
    }



    /**
     * Shows the progress bar, then posts the member id and service id to the booking endpoint.
     */
    private void reserverCulte(Integer IdCulte) {

        progressBar = findViewById(R.id.pgbConnection);
        progressBar.setVisibility(View.VISIBLE);

        // on envoie ses coordonnées afin de réserver un numero de siege pour le culte choisi

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://church.example/mesoliviers/add_ins/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api_Add_Ins api = retrofit.create(Api_Add_Ins.class);

        Call<Reservation> call = api.get_Reservation(currentMembre.getid(), IdCulte);



        call.enqueue(new Callback<Reservation>() {
            @Override
            public void onResponse(Call<Reservation> call, Response<Reservation> response) {

                myResa = response.body();

                // A missing body or a missing reservation number both count as a failed booking.
                if (myResa == null || myResa.getNumero_Resa() == null) {
                    Toast.makeText(getApplicationContext(), "Votre réservation n\'a pu aboutir !\n" + "Veuillez contacter le secrétariat de l\'église.", Toast.LENGTH_SHORT).show();
                } else {
                    Button btn1erCulte = findViewById(R.id.btn1erCulte);
                    Button btn2emeCulte = findViewById(R.id.btn2emeCulte);

                    // Both buttons are disabled after a success so the member cannot book again
                    // from this screen.
                    btn1erCulte.setEnabled(false);
                    btn2emeCulte.setEnabled(false);

                    String NumCulte = "";

                    // NumCulte comes from matching the reservation's service id against the loaded
                    // services. It stays "" if neither matches. E.g. a match with deuxiemeCulte
                    // and reservation 7 give "C02-007".
                    if (premierCulte != null && premierCulte.getid() == myResa.getCulte()){
                        NumCulte = "1";
                    }

                    if (deuxiemeCulte != null && deuxiemeCulte.getid() == myResa.getCulte()){
                        NumCulte = "2";
                    }


                    // envoyons un sms de confirmation
                    sendSms(currentMembre.getListeNumeros().get(0).getNumero(),
                            "Shalom " + currentMembre.getNom() + " " + currentMembre.getPrenoms() + " !\n" +
                                    "Votre numéro de réservation pour le culte N° " + myResa.getCulte().toString() + " du " + selectedCulte.getDateCulte() +
                                    " est :C0" + NumCulte + "-" + String.format("%03d", myResa.getNumero_Resa()) +
                                    "Que Dieu vous bénisse !");

                    TextView bookingMessage = findViewById(R.id.tvBookingMsg);
                    bookingMessage.setText("Réservation effectuée avec succès !\n" + "Votre numéros de réservation est : " + "C0" + NumCulte + "-" + String.format("%03d", myResa.getNumero_Resa()));

                    Button btnShowTicket = findViewById(R.id.btnShowTicket);
                    btnShowTicket.setEnabled(true);


                }
                // Hidden on both the success path and the failed-body path.
                progressBar = findViewById(R.id.pgbConnection);
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<Reservation> call, Throwable t) {
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                // Also hidden when the request itself fails.
                progressBar = findViewById(R.id.pgbConnection);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });


    }


    /**
     * Sends through the default SMS subscription with no sent or delivery intents, so the outcome
     * is never reported back. It needs the SEND_SMS permission.
     */
    private void sendSms(String numero, String  message) {

        int subsId = SmsManager.getDefaultSmsSubscriptionId();
        SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(subsId);

        // scAddress à null : le centre SMS par défaut de l'opérateur est utilisé
        sms.sendTextMessage(numero, null, message, null, null);

    }

}
