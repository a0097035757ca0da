/*
 * Shares the screen tests' setup. A StandIn starts a ChurchServer on a loopback port, on the data
 * file or on a copy with every open service closed, and aims the JVM's HTTP proxy at it, so the
 * app's own URLs reach it. Static helpers run the main looper until a condition holds, log a
 * member in through the login screen, serve an SMS inbox, and swap in a server answering one
 * status. The proxy properties are global to the JVM, so the last server to set them gets every
 * request.
 */
package org.garnolor.mesoliviers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import church.ChurchServer;
import org.garnolor.mesoliviers.ui.activities.loginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

/** Test helper: runs the server's stand-in, points the JVM's proxy at it, and waits for its answers. */
final class StandIn {

    final ChurchServer server;

    StandIn(boolean servicesOpen) throws IOException {
        Path data = ChurchServer.DATA;
        // The copy replaces each quoted "Ouvert" with "Fermé", which ChurchServer's OPEN check
        // then turns away; the temp file is removed when the JVM exits.
        if (!servicesOpen) {
            data = Files.createTempFile("church", ".json");
            data.toFile().deleteOnExit();
            String all = new String(Files.readAllBytes(ChurchServer.DATA), StandardCharsets.UTF_8);
            Files.write(data, all.replace("\"Ouvert\"", "\"Fermé\"").getBytes(StandardCharsets.UTF_8));
        }
        server = new ChurchServer(data);
        pointAt();
    }

    void pointAt() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
    }

    /** Points the JVM's proxy, whose host a StandIn set, at a server that answers every request with this status and no body. */
    static HttpServer answering(int status) throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("http.proxyPort", Integer.toString(failing.getAddress().getPort()));
        return failing;
    }

    static GlobalClass app() {
        return (GlobalClass) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until done, as the answers come back on it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Fails with "no answer in time" after ten seconds. Idling once before the first check
        // lets work already queued count; later rounds sleep 10 ms so answers posted by other
        // threads can land, then idle again.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ActivityController<loginActivity> typeNumber(String numero) {
        // setup() creates, starts and resumes the screen, so the click reaches a resumed screen;
        // the caller does the waiting.
        ActivityController<loginActivity> login = Robolectric.buildActivity(loginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.txtNumero)).setText(numero);
        login.get().findViewById(R.id.btnConnect).performClick();
        return login;
    }

    /** Logs in through the login screen, which closes once the member is known. */
    static void logInAs(String numero) throws InterruptedException {
        ActivityController<loginActivity> login = typeNumber(numero);
        await(() -> login.get().isFinishing());
        // Then destroyed, so the finished screen doesn't outlive the call.
        login.pause().stop().destroy();
    }

    /** Serves content://sms/inbox with these (address, body) rows. */
    static void inbox(String[]... rows) {
        // Each call registers a new provider for the sms authority in place of the last one; every
        // query returns all rows, whatever its projection, selection or order.
        ShadowContentResolver.registerProviderInternal("sms", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"address", "body"});
                for (String[] row : rows) cursor.addRow(row);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
