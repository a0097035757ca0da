/*
 * Splash screen that waits two seconds and then decides where the user goes next. If any of the
 * four required permissions is missing it hands off to permissionsActivity. Otherwise it reads
 * device identifiers according to the API level and compares them with the first user stored in
 * the local database, opening MainActivity on a match or loginActivity, with the identifiers as
 * extras, when they differ. Every branch finishes this activity so it is never returned to.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;

import org.garnolor.mesoliviers.R;
import org.garnolor.mesoliviers.database.DatabaseManager;
import org.garnolor.mesoliviers.database.TableUtilisateur;
import org.garnolor.mesoliviers.objects.Utilisateur;

public class splashActivity extends AppCompatActivity {
    /**
     * Filled in by the delayed task. deviceId and subscriberId are always null on API 29 and
     * above; all three are passed to localAuthentication and then to loginActivity.
     */
    String deviceId;
    String androidId;
    String subscriberId;
    int deviceApiLevel;

    /**
     * Delay in milliseconds before the routing runs, so 2000 gives two seconds of splash.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 2000;
    private DatabaseManager dbMgr;
    private static final int PERMISSION_READ_STATE = 0;
    /**
     * Assigned in the delayed task before getMyDeviceId or getMySubscriberId is called; both
     * dereference it, so neither may run earlier.
     */
    TelephonyManager phoneManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // A Handler created without arguments binds to the current thread's Looper, here the main
        // thread, so run() executes on the UI thread after the timeout.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                // Missing permissions send the user to permissionsActivity, which starts this
                // screen again once all four are granted.
                if (!allPermissionsGranted()) {
                    Intent i = new Intent(splashActivity.this, permissionsActivity.class);
                    startActivity(i);
                    finish();

                } else if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(splashActivity.this, permissionsActivity.class);
                    startActivity(i);
                    finish();

                } else {
                    // Permission déjà accordée

                    phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    deviceApiLevel = Build.VERSION.SDK_INT;
                    // Below O (API 25 and lower), the IMEI comes from
                    // TelephonyManager.getDeviceId; for API 26 to 28 it comes from getImei through
                    // getMyDeviceId; from Q (API 29) both identifiers are left null.
                    if (deviceApiLevel < Build.VERSION_CODES.O) {// 25 : pour api level <= 25
                        deviceId = phoneManager.getDeviceId();
                        subscriberId = getMySubscriberId();
                    } else if (deviceApiLevel < Build.VERSION_CODES.Q) {// api level 26 à 28

                        deviceId = getMyDeviceId();
                        subscriberId = getMySubscriberId();
                    } else {// api level >=29

                        deviceId = null;
                        subscriberId = null;
                    }

                    // ANDROID_ID is read on every API level, so it is the one identifier still
                    // present when deviceId and subscriberId are null.
                    androidId = Settings.Secure.getString(splashActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

                    // rechercher l'utilisateur dans la base de données
                    boolean authenticated = localAuthentication(deviceId, androidId, subscriberId);

                    // A match goes straight to MainActivity; otherwise loginActivity receives the
                    // three identifiers under the keys deviceId, androidId and subscriberId.
                    if (authenticated) {
                        Intent i = new Intent(splashActivity.this, MainActivity.class);
                        startActivity(i);
                    } else {

                        Intent i = new Intent(splashActivity.this, loginActivity.class);
                        i.putExtra("deviceId", deviceId);
                        i.putExtra("androidId", androidId);
                        i.putExtra("subscriberId", subscriberId);
                        startActivity(i);
                    }finish();
                }
            }
        }, SPLASH_SCREEN_TIME_OUT);
    }

    /**
     * Same four-permission check as permissionsActivity.allPermissionsGranted; the two must list
     * the same permissions.
     */
    boolean allPermissionsGranted() {
        boolean permissionGranted = true;

        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
        }
        return permissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_READ_STATE: {
                // If request is cancelled, the result arrays are empty.
                int permissionGranted = PackageManager.PERMISSION_DENIED;
                if (grantResults.length > 0) {
                    permissionGranted = grantResults[0];
                }
            }
        }
    }

    /**
     * Returns the IMEI only while READ_PHONE_STATE is held, and null otherwise; phoneManager must
     * already be set.
     */
    public String getMyDeviceId() {

        String deviceId = null;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = phoneManager.getImei();
        }
        return deviceId;
    }

    public void getMyAndroidId() {
    }

    /**
     * Same guard as getMyDeviceId, returning the subscriber id or null.
     */
    public String getMySubscriberId() {

        String subsId = null;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            subsId = phoneManager.getSubscriberId();
        }
        return subsId;
    }

    /**
     * Compares the three identifiers with the first row returned by TableUtilisateur.readall; an
     * empty table means not authenticated. Objects.equals treats two nulls as equal, so on API 29
     * and above, where IMEI and IMSI are null, a stored user with a null IMEI and IMSI matches on
     * AndroidId alone. The non-short-circuit & evaluates all three comparisons, and the result is
     * true only if every one is true.
     */
    public boolean localAuthentication(String IMEI, String AndroidId, String IMSI) {

        // vérifier l'existence d'un UserListe dans la base de données locale
        dbMgr = new DatabaseManager(this);
        TableUtilisateur tbUser = new TableUtilisateur();
        List<Utilisateur> userList = tbUser.readall(dbMgr);

        boolean userLocallyAuthenticated = false;

        if (userList.size() > 0) {

            Utilisateur storedUser = userList.get(0);

            userLocallyAuthenticated = Objects.equals(IMEI, storedUser.getIMEI()) & Objects.equals(AndroidId, storedUser.getAndroidId()) & Objects.equals(IMSI, storedUser.getIMSI());

        }
        return userLocallyAuthenticated;
    }
}
