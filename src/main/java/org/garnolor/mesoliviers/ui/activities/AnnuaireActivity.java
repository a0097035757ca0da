/*
 * Screen that, on creation, only inflates the activity_annuaire layout; it keeps no state and sets
 * up no listeners.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.garnolor.mesoliviers.R;

public class AnnuaireActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annuaire);
    }
}
