/*
 * Checks how SMS reach the login screen: an SMS_RECEIVED broadcast, with the inbox that
 * StandIn.inbox serves, must hide the screen's progress bar and lead to one local broadcast per
 * message, and MyBroadcastReceiver.readSMS must toast and pass on the code of the logged-in
 * member's first message, or nothing when none is from that member. A receiver registered before
 * each test counts the local broadcasts whose action is loginActivity's class name.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.garnolor.mesoliviers.ui.activities.loginActivity;
import org.garnolor.mesoliviers.utils.MyBroadcastReceiver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    private StandIn standIn;
    private final List<Intent> localBroadcasts = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // LocalBroadcastManager is a singleton: drop the one that earlier tests' screens registered with
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static field null, the next getInstance builds a new manager, so only the
        // receiver below hears this test's broadcasts.
        instance.set(null, null);
        standIn = new StandIn(true);
        // Logs in the member whose messages the second test expects to be picked.
        StandIn.logInAs("0701020304");
        LocalBroadcastManager.getInstance(StandIn.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                localBroadcasts.add(intent);
            }
        }, new IntentFilter("org.garnolor.mesoliviers.ui.activities.loginActivity"));
    }

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    @Test
    public void anSmsReceivedOnTheLoginScreenReachesItsHandler() throws Exception {
        // Waiting for the refusal toast ensures the login request is over, and the screen stays
        // open, before any SMS arrives.
        loginActivity login = StandIn.typeNumber("0799999999").get();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        View progress = login.findViewById(R.id.pgbConnection);
        // a code, then an SMS from a short sender, then one too short to hold a code
        String[][] inboxes = {{"0701020304", "Votre code : AB12cd34"}, {"MTN", "Votre forfait est actif"},
                {"0701020304", "Merci"}};
        for (String[] sms : inboxes) {
            // Shown again each round, so each message must hide it anew.
            progress.setVisibility(View.VISIBLE);
            StandIn.inbox(sms);
            // The broadcast carries no message; what arrives has to be read from the inbox served
            // just above.
            StandIn.app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
            shadowOf(Looper.getMainLooper()).idle();
            // the handler read the SMS, whose code matches no code of the screen's own
            assertEquals(View.INVISIBLE, progress.getVisibility());
        }
        // One local broadcast per message, including the one from another sender and the one too
        // short for a code.
        assertEquals(inboxes.length, localBroadcasts.size());
    }

    @Test
    public void readSmsSendsOnTheCodeOfTheUsersFirstSms() {
        StandIn.inbox(new String[]{"0505050505", "Bonjour, votre code : 12345678"},
                new String[]{"0701020304", "Votre code : AB12cd34"},
                new String[]{"0701020304", "Ancien code : XX99yy88"});
        new MyBroadcastReceiver().readSMS(StandIn.app());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AB12cd34", ShadowToast.getTextOfLatestToast());
        assertEquals(1, localBroadcasts.size());
        assertEquals("AB12cd34", localBroadcasts.get(0).getStringExtra("code"));

        // no SMS from the user: nothing is sent on
        StandIn.inbox(new String[]{"0505050505", "Bonjour, votre code : 12345678"});
        new MyBroadcastReceiver().readSMS(StandIn.app());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, localBroadcasts.size());
    }
}
