/*
 * Lets the user grant four runtime permissions (phone state, sending, receiving and reading SMS),
 * each through its own button, and moves on to the splash screen once all four are held. onCreate
 * disables any button whose permission is already granted and wires each click either to a
 * rationale dialog or to a direct system request, tagged with a per-permission request code. The
 * system later reports the user's answer to onRequestPermissionsResult, which switches on that
 * code to enable or disable the matching button. It then calls allPermissionsGranted and, if that
 * returns true, starts splashActivity and finishes this screen.
 */
package org.garnolor.mesoliviers.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.garnolor.mesoliviers.R;

/**
 * Screen that splashActivity opens when any of the four permissions is missing. It keeps no fields
 * of its own: buttons are looked up by id in onCreate and looked up again in
 * onRequestPermissionsResult.
 */
public class permissionsActivity extends AppCompatActivity {

    /**
     * Request codes passed to requestPermissions and echoed back as requestCode in
     * onRequestPermissionsResult. They must stay distinct from one another, or a result would
     * update the wrong button.
     */
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 100;
    private static final int PERMISSION_REQUEST_SEND_SMS = 200;
    private static final int PERMISSION_REQUEST_RECEIVE_SMS = 201;
    private static final int PERMISSION_REQUEST_READ_SMS = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the four button ids looked up below; a missing id makes
        // findViewById return null, and the following setEnabled or setOnClickListener call would
        // then throw.
        setContentView(R.layout.activity_permissions);

        Button btnReadPhoneState = findViewById(R.id.btnReadPhoneState);
        // Initial state: a button starts disabled when its permission is already held, so only
        // missing permissions stay clickable. The same check repeats for each of the other three
        // buttons, reusing permissionCheck.
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//PERMISSION déjà accordée
            btnReadPhoneState.setEnabled(false);
        }
        // When the permission is missing, the click either shows a rationale dialog or asks the
        // system directly. Either way the answer arrives later in onRequestPermissionsResult, not
        // in this method.
        btnReadPhoneState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Set to true only when the permission was already held at click time; a request
                // just fired leaves it false.
                boolean permissionGranted = false;
                if (ContextCompat.checkSelfPermission(permissionsActivity.this,
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity.this,
                            Manifest.permission.READ_PHONE_STATE)) {

                        // Show an explanation to the user *asynchronously* -- don't block
                        // this thread waiting for the user's response! After the user
                        // sees the explanation, try again to request the permission.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(permissionsActivity.this);
                        // Cancelling the dialog with Back sends no request and leaves the button
                        // enabled for another try.
                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission nécessaire");
                        alertBuilder.setMessage("Permission requise pour envoyer des SMS");
                        // Only the positive button fires the request; the dialog has no negative
                        // button, so cancelling it is the only way to decline.
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Asynchronous; the outcome returns to onRequestPermissionsResult
                                // with PERMISSION_REQUEST_READ_PHONE_STATE as requestCode.
                                ActivityCompat.requestPermissions(permissionsActivity.this,
                                        new String[]{Manifest.permission.READ_PHONE_STATE},
                                        PERMISSION_REQUEST_READ_PHONE_STATE);
                            }
                        });

                        AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {

                        // No explanation needed; request the permission
                        ActivityCompat.requestPermissions(permissionsActivity.this,
                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                PERMISSION_REQUEST_READ_PHONE_STATE);
                    }

                } else {
                    // Permission has already been granted
                    permissionGranted = true;
                }

                // Also reached right after a request has been fired, but then permissionGranted is
                // still false, so the button stays enabled until the callback decides.
                if (permissionGranted) {
                    btnReadPhoneState.setEnabled(false);
                }
            }
        });

        // SEND_SMS button: same initial-state check and click flow as the phone-state button,
        // under PERMISSION_REQUEST_SEND_SMS.
        Button btnSendSMS = findViewById(R.id.btnSendSMS);
        permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.SEND_SMS);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//PERMISSION déjà accordée
                btnSendSMS.setEnabled(false);
        }
        btnSendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean permissionGranted = false;

                // Runtime permission requests exist only from API 23 (Build.VERSION_CODES.M). On
                // older devices the else branch treats SEND_SMS as already held and just disables
                // the button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(permissionsActivity.this,
                            Manifest.permission.SEND_SMS)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity.this,
                                Manifest.permission.SEND_SMS)) {

                            // Show an explanation to the user *asynchronously* -- don't block
                            // this thread waiting for the user's response! After the user
                            // sees the explanation, try again to request the permission.
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(permissionsActivity.this);
                            // Rationale dialog built the same way as the phone-state one; only the
                            // text, permission and request code differ.
                            alertBuilder.setCancelable(true);
                            alertBuilder.setTitle("Permission nécessaire");
                            alertBuilder.setMessage("Permission requise pour envoyer des SMS");
                            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Answer comes back to onRequestPermissionsResult under
                                    // PERMISSION_REQUEST_SEND_SMS.
                                    ActivityCompat.requestPermissions(permissionsActivity.this,
                                            new String[]{Manifest.permission.SEND_SMS},
                                            PERMISSION_REQUEST_SEND_SMS);
                                }
                            });

                            AlertDialog alert = alertBuilder.create();
                            alert.show();

                        } else {

                            // No explanation needed; request the permission
                            ActivityCompat.requestPermissions(permissionsActivity.this,
                                    new String[]{Manifest.permission.SEND_SMS},
                                    PERMISSION_REQUEST_SEND_SMS);
                        }

                    } else {
                        // Permission has already been granted
                        permissionGranted = true;
                    }
                } else {
                    permissionGranted = true;
                }

                // Disables the button only for an already held permission or a pre-M device.
                if (permissionGranted) {
                    btnSendSMS.setEnabled(false);
                }
            }
        });

        // RECEIVE_SMS button: same flow as the SEND_SMS button, with its own message and
        // PERMISSION_REQUEST_RECEIVE_SMS.
        Button btnReceiveSMS = findViewById(R.id.btnReceiveSMS);
        permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_SMS);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//PERMISSION déjà accordée
            btnReceiveSMS.setEnabled(false);
        }
        btnReceiveSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean permissionGranted = false;

                // Below API 23 the permission counts as held, and the else branch disables the
                // button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(permissionsActivity.this,
                            Manifest.permission.RECEIVE_SMS)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity.this,
                                Manifest.permission.RECEIVE_SMS)) {

                            // Show an explanation to the user *asynchronously* -- don't block
                            // this thread waiting for the user's response! After the user
                            // sees the explanation, try again to request the permission.
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(permissionsActivity.this);
                            alertBuilder.setCancelable(true);
                            alertBuilder.setTitle("Permission nécessaire");
                            alertBuilder.setMessage("Permission requise pour recevoir des SMS");
                            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Answer comes back to onRequestPermissionsResult under
                                    // PERMISSION_REQUEST_RECEIVE_SMS.
                                    ActivityCompat.requestPermissions(permissionsActivity.this,
                                            new String[]{Manifest.permission.RECEIVE_SMS},
                                            PERMISSION_REQUEST_RECEIVE_SMS);
                                }
                            });

                            AlertDialog alert = alertBuilder.create();
                            alert.show();

                        } else {

                            // No explanation needed; request the permission
                            ActivityCompat.requestPermissions(permissionsActivity.this,
                                    new String[]{Manifest.permission.RECEIVE_SMS},
                                    PERMISSION_REQUEST_RECEIVE_SMS);
                        }

                    } else {
                        // Permission has already been granted
                        permissionGranted = true;
                    }
                } else {
                    permissionGranted = true;
                }

                if (permissionGranted) {
                    btnReceiveSMS.setEnabled(false);
                }
            }
        });

        // READ_SMS button, last of the four: same flow as the RECEIVE_SMS button, under
        // PERMISSION_REQUEST_READ_SMS.
        Button btnReadSMS = findViewById(R.id.btnReadSMS);
        permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_SMS);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//PERMISSION déjà accordée
            btnReadSMS.setEnabled(false);
        }
        btnReadSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean permissionGranted = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(permissionsActivity.this,
                            Manifest.permission.READ_SMS)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(permissionsActivity.this,
                                Manifest.permission.READ_SMS)) {

                            // Show an explanation to the user *asynchronously* -- don't block
                            // this thread waiting for the user's response! After the user
                            // sees the explanation, try again to request the permission.
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(permissionsActivity.this);
                            alertBuilder.setCancelable(true);
                            alertBuilder.setTitle("Permission nécessaire");
                            alertBuilder.setMessage("Permission requise pour lire des SMS");
                            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Answer comes back to onRequestPermissionsResult under
                                    // PERMISSION_REQUEST_READ_SMS.
                                    ActivityCompat.requestPermissions(permissionsActivity.this,
                                            new String[]{Manifest.permission.READ_SMS},
                                            PERMISSION_REQUEST_READ_SMS);
                                }
                            });

                            AlertDialog alert = alertBuilder.create();
                            alert.show();

                        } else {

                            // No explanation needed; request the permission
                            ActivityCompat.requestPermissions(permissionsActivity.this,
                                    new String[]{Manifest.permission.READ_SMS},
                                    PERMISSION_REQUEST_READ_SMS);
                        }

                    } else {
                        // Permission has already been granted
                        permissionGranted = true;
                    }
                } else {
                    permissionGranted = true;
                }

                if (permissionGranted) {
                    btnReadSMS.setEnabled(false);
                }

            }
        });
    }

    /**
     * Called by the system once the user answers a dialog started by requestPermissions. Each
     * request here asks for exactly one permission, so grantResults[0] is that permission's
     * result. The length check covers a cancelled request, whose arrays come back empty and fall
     * into the branch that re-enables the button. After updating the button, the method re-checks
     * all four permissions live instead of relying on this single result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Any other request code skips the switch but still reaches the all-granted check below.
        switch (requestCode) {
            case PERMISSION_REQUEST_READ_PHONE_STATE: {

                // If request is cancelled, the result arrays are empty.
                Button btnReadPhoneState = findViewById(R.id.btnReadPhoneState);
                // Example: the user taps Allow, grantResults is {PERMISSION_GRANTED}, and the
                // button is disabled. On Deny the array holds PERMISSION_DENIED, or it is empty on
                // cancel, and the button is re-enabled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Desable the button
                    btnReadPhoneState.setEnabled(false);

                } else {

                    // permission denied, boo! Keep the button enabled
                    btnReadPhoneState.setEnabled(true);
                }

                break;
            }

            case PERMISSION_REQUEST_SEND_SMS: {
                // Same grant/deny handling as the phone-state case, applied to the SEND_SMS
                // button.
                Button btnSendSMS = findViewById(R.id.btnSendSMS);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Desable the button
                    btnSendSMS.setEnabled(false);

                } else {

                    // permission denied, boo! Keep the button enabled
                    btnSendSMS.setEnabled(true);
                }
                break;
            }
            case PERMISSION_REQUEST_RECEIVE_SMS: {
                // Same handling for the RECEIVE_SMS button.
                Button btnReceiveSMS = findViewById(R.id.btnReceiveSMS);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Desable the button
                    btnReceiveSMS.setEnabled(false);

                } else {

                    // permission denied, boo! Keep the button enabled
                    btnReceiveSMS.setEnabled(true);
                }
                break;
            }
            case PERMISSION_REQUEST_READ_SMS: {
                // Same handling for the READ_SMS button.
                Button btnReadSMS = findViewById(R.id.btnReadSMS);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Desable the button
                    btnReadSMS.setEnabled(false);

                } else {

                    // permission denied, boo! Keep the button enabled
                    btnReadSMS.setEnabled(true);
                }
                break;
            }
        }

        // Passes only once the last missing permission has been granted; splashActivity then runs
        // its own check again before routing further.
        if (allPermissionsGranted()) {

            // Toutes les autorisations ont été accordées
            // On peut passer à la suite
            Intent i = new Intent(this, splashActivity.class);
            startActivity(i);
            // Removes this screen from the back stack, so Back from the next screen does not
            // return here.
            finish();
        }
    }

    /**
     * Queries all four permissions live on each call and returns false if any one is missing;
     * there is no early return, so all four checks always run. splashActivity has an identical
     * copy, and the two lists must match, or one screen could keep sending the user back to the
     * other.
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
}
