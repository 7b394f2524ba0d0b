/*
 * Robolectric tests of the push service. One test passes a data message to onMessageReceived and
 * inspects the single notification that gets posted. The other passes a token to onNewToken and
 * checks both the stored value and the broadcast.
 */
package app.drasarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.drasarix.__fcm.MyFirebaseMessagingService;
import app.drasarix.__fcm.SharedPrefManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * create() attaches the service to the test application before its callbacks run, which the
     * getApplicationContext calls inside them need.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void messageIsPostedAsANotificationThatOpensTheTopicScreen() {
        service.onMessageReceived(new RemoteMessage.Builder("sender")
                .addData("title", "New quotes").addData("message", "Ten on courage").build());

        // Robolectric's NotificationManager shadow records every posted notification, so exactly
        // one must be there after one message.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New quotes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten on courage", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The notification's PendingIntent is unwrapped to the intent it would start, and that
        // intent's component must be the topic screen.
        assertEquals(app.drasarix.__activities.__quoteschoose.MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsStoredAndBroadcast() {
        service.onNewToken("token-1");

        assertEquals("token-1", SharedPrefManager.getmInstance(app).getToken());
        // get(0) is this test's own first broadcast, because Robolectric gives each test a fresh
        // application.
        assertEquals("myfcmtokenbroadcast", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
