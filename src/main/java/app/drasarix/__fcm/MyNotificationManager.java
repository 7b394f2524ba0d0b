/*
 * Posts a notification with the given title and message, the default notification sound and the
 * launcher icon; tapping it opens the supplied intent and dismisses the notification.
 */
package app.drasarix.__fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import app.drasarix.R;

public class MyNotificationManager {
    /**
     * Used as both the PendingIntent request code and the notification id, so each call replaces
     * the notification already shown and, through FLAG_UPDATE_CURRENT, overwrites the extras of
     * the earlier pending intent.
     */
    public static final int NOTIFICATION_ID=234;
    private Context ctx;
    public MyNotificationManager(Context ctx) {
        this.ctx=ctx;
    }
    public void showNotification(String title,String message, Intent intent){
        PendingIntent pendingIntent=PendingIntent.getActivity(ctx,NOTIFICATION_ID,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder=new NotificationCompat.Builder(ctx);
        Uri soundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification=builder.setSmallIcon(R.mipmap.ic_launcher_round).setAutoCancel(true).setContentIntent(pendingIntent).setContentTitle(title).setSound(soundUri).
                setDefaults(Notification.DEFAULT_SOUND).setContentText(message).setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(),R.mipmap.ic_launcher_round)).build();notification.flags|= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager=(NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID,notification);

    }
}
