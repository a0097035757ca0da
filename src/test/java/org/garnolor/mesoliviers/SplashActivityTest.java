/*
 * Checks where splashActivity goes once its two-second wait ends: to permissionsActivity while any
 * of four permissions is missing, or to loginActivity with the deviceId, androidId and
 * subscriberId extras once all are granted. The main looper's clock is moved by hand, so no test
 * sleeps.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.garnolor.mesoliviers.ui.activities.loginActivity;
import org.garnolor.mesoliviers.ui.activities.permissionsActivity;
import org.garnolor.mesoliviers.ui.activities.splashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent nextAfterTwoSeconds() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // Nothing is started before the delay.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // idleFor advances the paused main looper's clock by two seconds and runs whatever falls
        // due, including the delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aMissingPermissionOpensThePermissionsScreen() {
        // READ_SMS is left out, which alone sends the splash to the permissions screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS);
        Intent next = nextAfterTwoSeconds();
        assertEquals(permissionsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void allPermissionsAndNoStoredUserOpenTheLoginWithTheDeviceExtras() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        Intent next = nextAfterTwoSeconds();
        assertEquals(loginActivity.class.getName(), next.getComponent().getClassName());
        // The three extras are only checked for presence, not value.
        assertTrue(next.hasExtra("deviceId"));
        assertTrue(next.hasExtra("androidId"));
        assertTrue(next.hasExtra("subscriberId"));
    }
}
