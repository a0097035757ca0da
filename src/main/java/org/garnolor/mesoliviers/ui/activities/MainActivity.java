/*
 * Shows the main menu, whose two buttons each start a screen through an explicit Intent,
 * AnnuaireActivity or bookingActivity; the menu is not finished, so Back returns to it.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.garnolor.mesoliviers.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);

        Button btnAnnuaire = findViewById(R.id.btnAnnuaire);

        btnAnnuaire.setOnClickListener(view -> {
            Intent i = new Intent(MainActivity.this, AnnuaireActivity.class);
            startActivity(i);
        });

        Button btnBooking = findViewById(R.id.btnBooking);

        btnBooking.setOnClickListener(view -> {
            Intent i = new Intent(MainActivity.this, bookingActivity.class);
            startActivity(i);
        });
    }
}
