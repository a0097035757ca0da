/*
 * Pulls a login code out of the device's SMS inbox and hands it to in-app listeners through
 * LocalBroadcastManager under one action string. onReceive relays any broadcast it gets as a bare
 * local broadcast with that action. readSMS scans the inbox for a message from the signed-in
 * user's first number, takes its last eight characters, shows them in a toast and broadcasts them
 * as the "code" extra.
 */
package org.garnolor.mesoliviers.utils;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.garnolor.mesoliviers.GlobalClass;
import org.garnolor.mesoliviers.objects.Numero;

public class MyBroadcastReceiver extends BroadcastReceiver {

    private static final String INBOX_URI = "content://sms/inbox";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the same action that readSMS sends, but without the "code" extra, so the two
        // broadcasts differ only by that extra.
        Intent myIntent = new Intent("org.garnolor.mesoliviers.ui.activities.loginActivity");
        LocalBroadcastManager.getInstance(context).sendBroadcast(myIntent);
    }

    public void readSMS(Context c){
        ContentResolver contentResolver = c.getContentResolver();
        Cursor smsInboxCursor = contentResolver.query(Uri.parse(INBOX_URI),
                null, null, null, null);
        int indexAddress = smsInboxCursor.getColumnIndex("address"); // Numero de téléphone de l'expéditeur
        int indexBody = smsInboxCursor.getColumnIndex("body");      // Contenu du SMS
        // With no body column or no rows there is nothing to read, so the cursor is closed before
        // returning.
        if (indexBody < 0 || !smsInboxCursor.moveToFirst()) { smsInboxCursor.close(); return; }
        String sender = null;
        String body = null;

        GlobalClass globalClass = (GlobalClass) c.getApplicationContext();
        // Only the first number in the user's list is compared with each sender.
        String currentUserNumero = globalClass.getCurrentUser().getListeNumeros().get(0).getNumero(); // Le numéro de téléphone de l'utilisateur connecté

        do {
            sender = smsInboxCursor.getString(indexAddress);
            if (TextUtils.equals(sender, currentUserNumero)){
                body = smsInboxCursor.getString(indexBody);
            }
        } while ((smsInboxCursor.moveToNext()) && !TextUtils.equals(sender, currentUserNumero));
        smsInboxCursor.close();
        // Stops quietly too if no message comes from that number.
        if (body == null) return;

        // Le code correspond aux 8 derniers caractères du SMS
        String code = body.subSequence(Math.max(0, body.length()-8),body.length()).toString();
        Toast.makeText(c, code, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("org.garnolor.mesoliviers.ui.activities.loginActivity");
        intent.putExtra("code", code);
        LocalBroadcastManager.getInstance(c).sendBroadcast(intent);
    }
}
