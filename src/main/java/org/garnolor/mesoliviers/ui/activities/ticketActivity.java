/*
 * Shows a reservation ticket: a welcome line built from the current user held in GlobalClass, plus
 * a title, image and code taken from the DateCulte, NumeroCulte and NumeroResa intent extras. The
 * image is looked up by name at runtime, so NumeroCulte "3" with NumeroResa "12" loads drawable c3
 * and shows the code C3-12.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.garnolor.mesoliviers.GlobalClass;
import org.garnolor.mesoliviers.R;

public class ticketActivity extends AppCompatActivity {

    private String Numero_Culte;
    private String Numero_Resa;
    private String Date_Culte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        // The application object must be a GlobalClass whose current user has at least one phone
        // number, because get(0) below is read without a check.
        GlobalClass globalClass = (GlobalClass) getApplicationContext();


        TextView welcomeMessage = findViewById(R.id.tvWelcome);
        welcomeMessage.setText("Bienvenue !" + "\n" + globalClass.getCurrentUser().getNom() + " "
                + globalClass.getCurrentUser().getPrenoms()
                + "\nTéléphone : " + globalClass.getCurrentUser().getListeNumeros().get(0).getNumero());

        Intent intent = getIntent();
        Date_Culte = intent.getStringExtra("DateCulte");
        Numero_Culte = intent.getStringExtra("NumeroCulte");
        Numero_Resa = intent.getStringExtra("NumeroResa");

        TextView ticketTitle = findViewById(R.id.MenuHeader);
        ticketTitle.setText("Votre Ticket du " + Date_Culte);

        ImageView ivTicket = findViewById(R.id.ivTicket);
        ivTicket.setImageResource(getImageId( this, "c" + Numero_Culte));

        TextView tvNumResa = findViewById(R.id.tvNumResa);
        tvNumResa.setText("C" + Numero_Culte + "-" + Numero_Resa);

    }

    /**
     * Resolves a drawable by name through Resources.getIdentifier, which returns 0 when no
     * resource of that name exists in this package.
     */
    public static int getImageId( Context context, String imageName) {
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }
}
