/*
 * Checks permissionsActivity with three of four permissions granted: their buttons are off and
 * only READ_SMS's is on. Tapping it requests READ_SMS; a denial leaves the button on and starts
 * nothing, and a grant turns it off, starts splashActivity and finishes the screen.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Button;

import org.garnolor.mesoliviers.ui.activities.permissionsActivity;
import org.garnolor.mesoliviers.ui.activities.splashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void grantedPermissionsAreOffAndTheLastGrantGoesBackToTheSplash() {
        // Robolectric grants no permission unless told, so READ_SMS is the only one of the four
        // still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS);
        permissionsActivity activity = Robolectric.buildActivity(permissionsActivity.class).setup().get();
        assertFalse(((Button) activity.findViewById(R.id.btnReadPhoneState)).isEnabled());
        assertFalse(((Button) activity.findViewById(R.id.btnSendSMS)).isEnabled());
        assertFalse(((Button) activity.findViewById(R.id.btnReceiveSMS)).isEnabled());
        Button btnReadSMS = activity.findViewById(R.id.btnReadSMS);
        assertTrue(btnReadSMS.isEnabled());

        btnReadSMS.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_SMS, request.requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog

        // refused: the button stays on and the screen stays
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(btnReadSMS.isEnabled());
        // Null means nothing was started after the denial, since the dialog's Intent was already
        // taken off the list above.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Granted in the application before the result is sent, so the permission's state agrees
        // with the result array as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(btnReadSMS.isEnabled());
        assertEquals(splashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen closes itself after sending the user back to the splash.
        assertTrue(activity.isFinishing());
    }
}
