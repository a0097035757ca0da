package org.garnolor.mesoliviers.ui.activities;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.garnolor.mesoliviers.GlobalClass;
import org.garnolor.mesoliviers.R;
import org.garnolor.mesoliviers.api.Api_Membre360;
import org.garnolor.mesoliviers.api.Api_Utilisateur;
import org.garnolor.mesoliviers.apiobjects.Membre360;
import org.garnolor.mesoliviers.database.DatabaseManager;
import org.garnolor.mesoliviers.objects.Utilisateur;
import org.garnolor.mesoliviers.utils.MyBroadcastReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class loginActivity extends AppCompatActivity {

    private static final String INBOX_URI = "content://sms/inbox";
    private static int OTP_LENGTH = 8;
    public String telephone;
    public String deviceId;
    public String subscriberId;
    public String androidId;
    private String OTP_message;
    private String OTP;
    ProgressBar progressBar;

    private boolean userRegistered;
    private boolean userAuthenticated;
    private boolean userDeviceMatches;

    private Membre360 userMembre;
    private Utilisateur currentUser;
    private List<Membre360> listeMembre360 ;
    private DatabaseManager dbMgr;
    private BroadcastReceiver smsReceiver;
    TextView myDevice ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        subscriberId = intent.getStringExtra("subscriberId");
        androidId = intent.getStringExtra("androidId");

        // broadcastmanager pour ecouter la reception des sms
        // route via la messagerie android
        smsReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);

        // sqlite pour lire les données
        dbMgr = new DatabaseManager(this);


        Button btnConnect = findViewById(R.id.btnConnect);

        btnConnect.setOnClickListener((arg0) -> {
            EditText txtTelephone = findViewById(R.id.txtNumero);
            telephone = txtTelephone.getText().toString();

            if ((telephone == null) || (telephone.length()<1))  {
                // l'utilisateur n'a pas tapé son numéro de téléphone
                // donc nous allons lui demander de le taper
                Toast.makeText(getApplicationContext(), "Veuillez entrer votre numéro de téléphone svp !", Toast.LENGTH_SHORT).show();
            }
            else {
                // fermons la virtual-keyboard
                txtTelephone.clearFocus();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);

                // chargeons l'iconeProgressBar
                progressBar = findViewById(R.id.pgbConnection);
                progressBar.setVisibility(View.VISIBLE);
                getMembreByNumero(telephone);
            }

        });


    }

    private void getMembreByNumero(String numeroTelephone) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://church.example/mesoliviers/membre360/")
                .addConverterFactory(GsonConverterFactory.create())
                .build() ;


        Api_Membre360 api = retrofit.create(Api_Membre360.class);

        Call<List<Membre360>> call = api.get_Membre360_ByNumero(numeroTelephone);
        call.enqueue(new Callback<List<Membre360>>() {
            @Override
            public void onResponse(Call<List<Membre360>> call,
                                   Response<List<Membre360>> response)
            {
                listeMembre360 = response.body();
                if (listeMembre360 == null) onFailure(call, new HttpException(response));
                else if (listeMembre360.size() == 0){
                    Toast.makeText(getApplicationContext(),"Votre numéro "+ telephone + " n\'existe pas dans l\'annuaire !\n" +
                            "Veuillez vous faire enregistrer avant d\'avoir accès à l\'Annuaire des Oliviers",Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    // GlobalClass partage l'objet currentUser entre les pages.
                    GlobalClass globalClass = (GlobalClass) getApplicationContext();
                    globalClass.setCurrentUser(listeMembre360.get(0));
                    userMembre = globalClass.getCurrentUser() ;
                    currentUser = userMembre.getmyUtilisateur() ;
                    progressBar.setVisibility(View.INVISIBLE);
                    // load MainActivity
                    Intent i = new Intent(loginActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<Membre360>> call, Throwable t) {
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    static String randomPassword(int len) {

        String Capital_chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String Small_chars = "abcdefghijklmnopqrstuvwxyz";
        String numbers = "0123456789";
        String symbols = "!@#$%^&*_=+-/.?<>)";

        String values = Capital_chars + Small_chars + numbers + symbols;

        // générateur aléatoire cryptographique pour le mot de passe
        SecureRandom random = new SecureRandom();

        char[] password = new char[len];

        for (int i = 0; i < len; i++)
        {
            // index aléatoire dans la liste de valeurs
            password[i] = values.charAt(random.nextInt(values.length()));
        }
        return new String(password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(otpReceiver,
                new IntentFilter("org.garnolor.mesoliviers.ui.activities.loginActivity"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver);
    }

    private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String receivedOTP = readSMS(context);

            if (receivedOTP == null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            else

                // verifier que l'OTP reçu est vraiment l' OTP généré !!! oui sinon on ne se connecte pas.
                if (receivedOTP.equals(OTP)) {
                    userAuthenticated = true;

                    if (!userRegistered) {
                        // l'OTP reçu est ok
                        // l'utilisateur n'est pas encore enregistré
                        // il est authentifié et nous stockons ses données d'identification dans la base de données.
                        String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());

                        // creation de l'objet newUser ; l'utilisateur ne sait pas son password dans un premier temps
                        // ses informations seront envoyé au webservice et stocké sur le serveur distant
                        Utilisateur newUser = new Utilisateur(null, telephone, OTP, deviceId, androidId, subscriberId, userMembre.getid(), timeStamp, null);
                        // l'utilisateur enregistré est stocké localement à la réponse du serveur
                        createUtilisateur(newUser);
                    }
                    if (!userDeviceMatches) {
                        // l'appareil ne correspond pas : rien n'est encore fait dans ce cas
                    }
                    // l'autentifiication s'est bien passé
                    // lançons le menu dans l'acitivité adéquate
                    if (userAuthenticated) {
                        Intent i = new Intent(loginActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
                else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
        }
    } ;

    public String readSMS(Context context) {

        // lecture du SMS le plus récent dans la boite de reception du téléphone Android

        ContentResolver cr = context.getContentResolver();
        Cursor smsInboxCursor = cr.query(Uri.parse(INBOX_URI), null, null, null, null);
        int indexAddress = smsInboxCursor.getColumnIndex("address");
        int indexBody = smsInboxCursor.getColumnIndex("body");

        if (indexBody < 0 || !smsInboxCursor.moveToFirst()) { smsInboxCursor.close(); return null ; }

        String smsCode = null;

        // prenons la configuration globale de l'utilisateur actuel
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        // extrayons-en le numéro de téléphone du currentUser
        String currentUserNumber = globalClass.getCurrentUser().getListeNumeros().get(0).getNumero();

        // on compare la fin du numero de l'expediteur avec le numero du currentUser
        String mysender = smsInboxCursor.getString(indexAddress);
        String sendingNumber = mysender.subSequence(Math.max(0, mysender.length() - currentUserNumber.length()),mysender.length()).toString();

        if (currentUserNumber.equals(sendingNumber)){
            // ce message provient de l'utilisateur authentique adresse (numero envoyant)
            // extrayons-en les OTP_LENGTH derniers caractères : le Mot de Passe
            String message = smsInboxCursor.getString(indexBody);
            smsCode = message.subSequence(Math.max(0, message.length() - OTP_LENGTH),message.length()).toString();
        }
        smsInboxCursor.close();
        return smsCode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }

    private void sendSms(String numero, String  message) {

        int subsId = SmsManager.getDefaultSmsSubscriptionId();
        SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(subsId);

        // scAddress à null : le centre SMS par défaut de l'opérateur est utilisé
        sms.sendTextMessage(numero, null, message, null, null);

    }

    private Utilisateur createUtilisateur(Utilisateur myUtilisateur) {

        // on envoie ses coordonnées afin de créer l'utilisateur si possible

        Utilisateur[] newUtilisateur = new Utilisateur[1];

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://church.example/mesoliviers/utilisateur/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api_Utilisateur api = retrofit.create(Api_Utilisateur.class);

                Call<Utilisateur> call = api.processUtilisateur("INSERT",null, myUtilisateur.getLogin(), myUtilisateur.getMot_de_Passe(),
                        myUtilisateur.getIMEI(), myUtilisateur.getAndroidId(), myUtilisateur.getIMSI(), myUtilisateur.getMembre(),
                        myUtilisateur.getcreated(), null);

        // le resultat sera récupéré par onResponse
        call.enqueue(new Callback<Utilisateur>() {
            @Override
            public void onResponse(Call<Utilisateur> call, Response<Utilisateur> response) {
                newUtilisateur[0] = response.body();
                if (newUtilisateur[0] == null) onFailure(call, new HttpException(response));
                else newUtilisateur[0].insert(dbMgr.getWritableDatabase());
            }

            @Override
            public void onFailure(Call<Utilisateur> call, Throwable t) {
                Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
        return newUtilisateur[0];
    }

}
