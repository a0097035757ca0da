/*
 * Drives loginActivity under Robolectric with a ChurchServer started before and stopped after each
 * test. The cases are an empty number, a number no member holds, a known number that becomes
 * GlobalClass's current user and opens MainActivity, an unreachable or failing server, and a
 * screen left and reopened twice; toasts, the progress bar, the current user and the next started
 * screen are what they check.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.garnolor.mesoliviers.ui.activities.MainActivity;
import org.garnolor.mesoliviers.ui.activities.loginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandIn standIn;

    @Before
    public void startServer() throws Exception {
        standIn = new StandIn(true);
    }

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    @Test
    public void anEmptyNumberIsAskedFor() {
        // The toast is read right after the click with no wait, so it has to be shown before any
        // answer comes back.
        StandIn.typeNumber("");
        assertEquals("Veuillez entrer votre numéro de téléphone svp !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNumberIsRefused() throws Exception {
        loginActivity login = StandIn.typeNumber("0799999999").get();
        View progress = login.findViewById(R.id.pgbConnection);
        // Read before waiting: the bar shows while the request is pending and must be hidden once
        // the refusal arrives.
        assertEquals(View.VISIBLE, progress.getVisibility());
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Votre numéro 0799999999 n'existe pas dans l'annuaire !"));
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertNull(StandIn.app().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aKnownNumberBecomesTheCurrentUserAndOpensTheMenu() throws Exception {
        loginActivity login = StandIn.typeNumber("2722334455").get();
        // The screen finishing itself marks that the member was found.
        StandIn.await(login::isFinishing);
        assertEquals(1, StandIn.app().getCurrentUser().getid());
        assertEquals("KOUASSI", StandIn.app().getCurrentUser().getNom());
        assertEquals("Cocody", StandIn.app().getCurrentUser().getmyCommune().getNom());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureOrAServerErrorShowsItsMessage() throws Exception {
        // The proxy still names the stopped server's port, so the connection is refused and the
        // toast holds the error text, which contains the proxy address.
        standIn.server.stop();
        assertTrue(failedLogin().contains("127.0.0.1"));
        HttpServer failing = StandIn.answering(500);
        try {
            assertEquals("HTTP 500 Internal Server Error", failedLogin());
        } finally {
            failing.stop(0);
        }
    }

    /** Types a known number, waits for the toast, checks that no one is logged in, and returns the toast. */
    private static String failedLogin() throws InterruptedException {
        // Cleared first, so the toast of the earlier call in the same test can't end this wait.
        ShadowToast.reset();
        loginActivity login = StandIn.typeNumber("0701020304").get();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.pgbConnection).getVisibility());
        assertNull(StandIn.app().getCurrentUser());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theScreenCanBeLeftAndComeBackToTwice() {
        // Passes as long as no lifecycle step throws.
        Robolectric.buildActivity(loginActivity.class).setup().pause().stop()
                .restart().start().resume().pause().stop().destroy();
    }
}
