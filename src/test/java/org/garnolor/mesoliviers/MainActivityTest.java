/*
 * Checks that each MainActivity button starts its screen, reading the started Intents back from
 * the activity's shadow, and that AnnuaireActivity sets up without throwing.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.garnolor.mesoliviers.ui.activities.AnnuaireActivity;
import org.garnolor.mesoliviers.ui.activities.MainActivity;
import org.garnolor.mesoliviers.ui.activities.bookingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theMenuOpensTheDirectoryAndTheBooking() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnAnnuaire).performClick();
        assertEquals(AnnuaireActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnBooking).performClick();
        // getNextStartedActivity takes each Intent off the recorded list, so this click's Intent
        // is the next one.
        assertEquals(bookingActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Nothing is asserted: the directory screen only has to open.
        Robolectric.buildActivity(AnnuaireActivity.class).setup();
    }
}
