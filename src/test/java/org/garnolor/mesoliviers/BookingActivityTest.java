/*
 * Drives bookingActivity under Robolectric against the ChurchServer that StandIn starts: each test
 * logs a member in, builds the booking screen and runs the main looper until its message is filled
 * in, then checks the seats, a booking and its SMS, the ticket, an earlier booking, closed
 * services and failures. standIn is set only in bookingAs, which every test calls first, so
 * stopServer has a server to stop.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.garnolor.mesoliviers.ui.activities.bookingActivity;
import org.garnolor.mesoliviers.ui.activities.ticketActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingActivityTest {

    private StandIn standIn;

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    /**
     * Closed services come from a copy of the data with no open service. Logging in first gives
     * GlobalClass a current user before the screen is created.
     */
    private bookingActivity bookingAs(boolean servicesOpen, String numero) throws Exception {
        standIn = new StandIn(servicesOpen);
        StandIn.logInAs(numero);
        bookingActivity booking = Robolectric.buildActivity(bookingActivity.class).setup().get();
        StandIn.await(() -> text(booking, R.id.tvBookingMsg).length() > 0);
        return booking;
    }

    private static String text(bookingActivity booking, int id) {
        return ((TextView) booking.findViewById(id)).getText().toString();
    }

    private static boolean enabled(bookingActivity booking, int id) {
        return booking.findViewById(id).isEnabled();
    }

    @Test
    public void theOpenServicesShowTheirSeatsAndATapBooksOne() throws Exception {
        bookingActivity booking = bookingAs(true, "0701020304");
        assertEquals("Bienvenue !\nKOUASSI Jean Marc\nTéléphone : 0701020304", text(booking, R.id.tvWelcome));
        assertEquals("Veuillez choisir votre Culte \ndu 2026-12-20", text(booking, R.id.tvBookingMsg));
        // The second service's first booking is numbered 001 in the next test, so it holds no
        // booking and shows all 325 of ChurchServer's PLACES.
        assertEquals("323 places disponibles", text(booking, R.id.tv1erCulteEffectif));
        assertEquals("325 places disponibles", text(booking, R.id.tv2emeCulteEffectif));
        assertTrue(enabled(booking, R.id.btn1erCulte));
        assertTrue(enabled(booking, R.id.btn2emeCulte));
        assertFalse(enabled(booking, R.id.btnShowTicket));
        // idle runs what is still queued on the main looper, so the views are placed before their
        // edges are compared.
        shadowOf(Looper.getMainLooper()).idle();
        View count = booking.findViewById(R.id.tv1erCulteEffectif);
        assertTrue(count.getTop() >= booking.findViewById(R.id.btn1erCulte).getBottom());
        assertTrue(count.getBottom() <= booking.findViewById(R.id.btn2emeCulte).getTop());

        booking.findViewById(R.id.btn1erCulte).performClick();
        StandIn.await(() -> text(booking, R.id.tvBookingMsg).startsWith("Réservation effectuée"));
        // The 003 is one past the highest Numero_Resa that ChurchServer holds for that service, as
        // reserve numbers each seat with nextId.
        assertTrue(text(booking, R.id.tvBookingMsg).endsWith("Votre numéros de réservation est : C01-003"));
        assertFalse(enabled(booking, R.id.btn1erCulte));
        assertFalse(enabled(booking, R.id.btn2emeCulte));
        assertTrue(enabled(booking, R.id.btnShowTicket));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(
                SmsManager.getDefaultSmsSubscriptionId())).getLastSentTextMessageParams();
        assertEquals("0701020304", sms.getDestinationAddress());
        assertTrue(sms.getText().contains("culte N° 10 du 2026-12-20 est :C01-003"));
    }

    @Test
    public void theTicketShowsTheBookedService() throws Exception {
        bookingActivity booking = bookingAs(true, "0701020304");
        booking.findViewById(R.id.btn2emeCulte).performClick();
        StandIn.await(() -> text(booking, R.id.tvBookingMsg).startsWith("Réservation effectuée"));
        booking.findViewById(R.id.btnShowTicket).performClick();
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(ticketActivity.class.getName(), next.getComponent().getClassName());

        // Built from the Intent the booking screen started, so it gets that screen's extras; 001
        // is what nextId gives a service with no booking.
        ticketActivity ticket = Robolectric.buildActivity(ticketActivity.class, next).setup().get();
        assertEquals("Votre Ticket du 2026-12-20", ((TextView) ticket.findViewById(R.id.MenuHeader)).getText().toString());
        assertEquals("C02-001", ((TextView) ticket.findViewById(R.id.tvNumResa)).getText().toString());
        assertTrue(((TextView) ticket.findViewById(R.id.tvWelcome)).getText().toString().contains("KOUASSI Jean Marc"));
        ImageView picture = ticket.findViewById(R.id.ivTicket);
        // getCreatedFromResId names the drawable resource the ImageView was given.
        assertEquals(R.drawable.c02, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMemberWhoHoldsASeatSeesIt() throws Exception {
        bookingActivity booking = bookingAs(true, "0708091011");
        assertEquals("vous avez déjà réservé le culte N° 1\n pour la date du 2026-12-20", text(booking, R.id.tvBookingMsg));
        assertTrue(enabled(booking, R.id.btnShowTicket));
        assertFalse(enabled(booking, R.id.btn1erCulte));
    }

    @Test
    public void noOpenServiceShowsItsMessage() throws Exception {
        // Every "Ouvert" status has become "Fermé", so openCultes sends an empty array and neither
        // service can be booked.
        bookingActivity booking = bookingAs(false, "0701020304");
        assertEquals("Aucun culte n'est encore disponible pour réservation !", text(booking, R.id.tvBookingMsg));
        assertFalse(enabled(booking, R.id.btn1erCulte));
        assertFalse(enabled(booking, R.id.btn2emeCulte));
    }

    @Test
    public void aRefusedBookingOrAServerErrorShowsItsToast() throws Exception {
        bookingActivity booking = bookingAs(true, "0701020304");
        Runnable tap = () -> booking.findViewById(R.id.btn1erCulte).performClick();
        String refused = "Votre réservation n'a pu aboutir !\nVeuillez contacter le secrétariat de l'église.";
        // This server starts on the closed data and moves the proxy port to itself, so reserve
        // finds the service not open and returns no Numero_Resa.
        StandIn closed = new StandIn(false);
        try {
            assertEquals(refused, toastAfter(tap));
        } finally {
            closed.server.stop();
        }
        // Moves the proxy port to a server that gives 500 to every request; a booking gets the
        // same toast, while a new screen loading its services toasts the status line.
        HttpServer failing = StandIn.answering(500);
        try {
            assertEquals(refused, toastAfter(tap));
            assertEquals(View.INVISIBLE, booking.findViewById(R.id.pgbConnection).getVisibility());
            assertEquals("HTTP 500 Internal Server Error",
                    toastAfter(() -> Robolectric.buildActivity(bookingActivity.class).setup()));
        } finally {
            failing.stop(0);
        }
        // Neither failure booked a seat, so nothing changed.
        assertTrue(enabled(booking, R.id.btn1erCulte));
        assertFalse(enabled(booking, R.id.btnShowTicket));
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        // Cleared first so a toast left by an earlier step can't end the wait; the action's toast
        // is then awaited for up to ten seconds.
        ShadowToast.reset();
        action.run();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
