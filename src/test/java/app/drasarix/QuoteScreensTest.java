/*
 * Robolectric tests of the topic screen and the quote list against a local MockWebServer. Each
 * test queues canned replies before the screen starts, and the screen's client reaches the server
 * through the quotes.server property. loadedList waits until the reply has been handled. The
 * checks then cover the request path, toolbar title, dialog state, row texts and the extras of the
 * intent a tapped row starts.
 */
package app.drasarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // server.url("/") ends in a slash, as Retrofit needs. The property is set before any
        // screen starts, because getApiClient reads it each time a screen loads.
        System.setProperty("quotes.server", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that tests running later in the same JVM fall back to the default address.
        System.clearProperty("quotes.server");
        server.shutdown();
    }

    /** Runs the main looper until the screen's request has answered, then lays the list out. */
    static RecyclerView loadedList(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Retrofit posts its callback to the main looper, which runs posted work only when the
        // test idles it, so each pass gives the network thread 10 ms and then idles. The loop ends
        // once an adapter is set (success) or a toast shows (failure), or after 1000 passes, about
        // 10 seconds.
        for (int i = 0; i < 1000 && list.getAdapter() == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rows get view holders only after layout; without it findViewHolderForAdapterPosition
        // returns null. 480 by 2000 pixels leaves room for the few test rows.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void topicScreenListsTopicsAndOpensTheTappedOne() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"id\":\"1\",\"topic\":\"Courage\"},{\"id\":\"2\",\"topic\":\"Hope\"}]"));
        Activity activity = Robolectric.setupActivity(app.drasarix.__activities.__quoteschoose.MainActivity.class);
        RecyclerView list = loadedList(activity, R.id.choosequoterecyclerview);

        assertEquals("/topicload.php", server.takeRequest().getPath());
        assertEquals("Choose a quote topic", title(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Courage", text(list, 0, R.id.topicid_));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.drasarix.__activities.__home.MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hope", next.getStringExtra("_topic"));
        assertEquals("2", next.getStringExtra("_id"));
    }

    @Test
    public void topicScreenToastsWhenTheRequestFails() throws Exception {
        // On the first launch the connection drops, so Retrofit calls onFailure. The second launch
        // gets a 500, which reaches onResponse with a null body. Both must end in the same toast
        // with the dialog closed.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            // Clears the first launch's toast, which loadedList would otherwise take as the second
            // reply.
            ShadowToast.reset();
            Activity activity = Robolectric.setupActivity(app.drasarix.__activities.__quoteschoose.MainActivity.class);
            loadedList(activity, R.id.choosequoterecyclerview);

            assertEquals("A error has occured: Try again", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void topicScreenReleasesItsTokenReceiverWhenDestroyed() {
        Robolectric.buildActivity(app.drasarix.__activities.__quoteschoose.MainActivity.class).setup().destroy();
        // A receiver for the token action that stayed registered after destroy would be listed
        // here.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("myfcmtokenbroadcast")).isEmpty());
    }

    @Test
    public void quoteListLoadsTheTopicsQuotesAndOpensTheTappedOne() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"quote\":\"Be brave\",\"author\":\"Ann\"}]"));
        Intent intent = new Intent().putExtra("_topic", "Courage").putExtra("_id", "7");
        Activity activity = Robolectric.buildActivity(app.drasarix.__activities.__home.MainActivity.class, intent).setup().get();
        RecyclerView list = loadedList(activity, R.id.quotesrecyclerview);

        // The _id extra becomes the id_ query parameter.
        assertEquals("/topicloadinfo.php?id_=7", server.takeRequest().getPath());
        assertEquals("Courage", title(activity));
        // The row shows the quote inside double quotes and the author after a dash.
        assertEquals("\"Be brave\"", text(list, 0, R.id.quoteaz_));
        assertEquals("-Ann", text(list, 0, R.id.authoraz_));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.drasarix.__activities.__quotesinfo.MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Be brave", next.getStringExtra("_quotes"));
        assertEquals("Ann", next.getStringExtra("_author"));
    }
}
