/*
 * Starts the quote detail screen with the extras that the quote list sends and checks that both
 * values are shown. It then taps share and checks the send intent that the tap starts.
 */
package app.drasarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.drasarix.__activities.__quotesinfo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteDetailTest {
    @Test
    public void showsTheQuoteAndSharesIt() {
        Intent intent = new Intent().putExtra("_quotes", "Be brave").putExtra("_author", "Ann");
        // setup() runs create, start and resume, so the views are filled before they are read.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals("Be brave", ((TextView) activity.findViewById(R.id.__Quote)).getText().toString());
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.__author)).getText().toString());
        activity.findViewById(R.id.button2).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the quote, a blank line, then the author sentence, so any change to
        // that wording must be made here too.
        assertEquals("Be brave\n\n: Download this amazing quote by Ann from https://play.google.com/store/apps/details?id=app.drasarix",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
