/*
 * Handles push events from Firebase. A new token is saved through SharedPrefManager and then
 * announced by broadcast. Each incoming message goes to MyNotificationManager together with an
 * intent for the topic screen.
 */
package app.drasarix.__fcm;

import android.content.Intent;

import app.drasarix.__activities.__quoteschoose.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Called by the push host: stores each new device token and shows each message as the app's
 * notification, whose tap opens the topic screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        SharedPrefManager.getmInstance(getApplicationContext()).storeToken(token);
        // The topic screen listens for this action to take the new token.
        sendBroadcast(new Intent("myfcmtokenbroadcast"));
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Title and text are read from the data payload, and a key missing there gives null.
        new MyNotificationManager(getApplicationContext()).showNotification(remoteMessage.getData().get("title"),
                remoteMessage.getData().get("message"), new Intent(getApplicationContext(), MainActivity.class));
    }
}
