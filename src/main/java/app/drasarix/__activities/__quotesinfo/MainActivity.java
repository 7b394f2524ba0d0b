/*
 * Displays one quote and its author taken from the launching intent, offers a button that shares
 * them as plain text, and loads a banner ad.
 */
package app.drasarix.__activities.__quotesinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.drasarix.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    private String quote_,author_;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotesinfo);
        Button shareback=findViewById(R.id.button2);
        TextView authorView=findViewById(R.id.__author);
        TextView quoteView=findViewById(R.id.__Quote);
        Bundle bundle=getIntent().getExtras();
        // Without extras the text views keep their layout defaults and both fields stay null.
        if (bundle!=null)
        {
            authorView.setText(bundle.getString("_author"));
            quoteView.setText(bundle.getString("_quotes"));
            quote_=bundle.getString("_quotes");
            author_=bundle.getString("_author");


        }
        shareback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Builds the shared text as the quote, a blank line, then an attribution line
                // naming the author and a download link; with quote Be kind and author Anon it
                // starts with Be kind, two newlines, then the line naming Anon.
                shareIntent.putExtra(Intent.EXTRA_TEXT,quote_+"\n\n: Download this amazing quote by "+ author_+" from https://play.google.com/store/apps/details?id=app.drasarix");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);

            }
        });
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }
}
