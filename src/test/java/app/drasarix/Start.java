/*
 * Runs the topic screen and, when tap is set, the quote list, and prints each screen through
 * print. print waits on QuoteScreensTest.loadedList and writes the toolbar title, any toast and
 * every row's texts. The quote list is built from the intent that the tapped row started, so it
 * gets the same _topic and _id a real tap would pass.
 */
package app.drasarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, with Robolectric as its host: launches the topic screen against the server at
 * -Dquotes.server (the stub server by default) and prints what it shows; with -Dtap=N it taps
 * topic N and prints that topic's quotes. Left out of the test run; run by name:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(app.drasarix.__activities.__quoteschoose.MainActivity.class, launch).setup().get();
        RecyclerView list = print(activity, R.id.choosequoterecyclerview, R.id.topicid_);
        if (System.getProperty("tap") != null) {
            // tap counts from 1, so tap=2 clicks position 1. A value that is not a number throws,
            // and a row that was not laid out gives no view holder.
            list.findViewHolderForAdapterPosition(Integer.parseInt(System.getProperty("tap")) - 1).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            print(Robolectric.buildActivity(app.drasarix.__activities.__home.MainActivity.class, next).setup().get(),
                    R.id.quotesrecyclerview, R.id.quoteaz_, R.id.authoraz_);
        }
    }

    private static RecyclerView print(Activity activity, int listId, int... rowIds) throws InterruptedException {
        RecyclerView list = QuoteScreensTest.loadedList(activity, listId);
        System.out.println(QuoteScreensTest.title(activity));
        // A toast appears only when the request failed, so printing it reports the error.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println(ShadowToast.getTextOfLatestToast());
        // With no adapter no rows print. Otherwise each row prints one line per id in rowIds, with
        // the quote before the author.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            for (int id : rowIds) {
                System.out.println("  " + QuoteScreensTest.text(list, position, id));
            }
        }
        return list;
    }
}
