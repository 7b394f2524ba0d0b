/*
 * Shows the quotes of one topic. onCreate reads the topic name and id from the launching intent,
 * sets up the toolbar, ad banner and list, and puts up a progress dialog before it calls
 * displaydata. displaydata sends an asynchronous request for that id's quotes, and the answer
 * arrives in a callback. Both callback paths dismiss the dialog: success installs an adapter whose
 * row taps open the detail screen, and failure shows a toast.
 */
package app.drasarix.__activities.__home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import app.drasarix.R;
import app.drasarix.__adapter.__adapterquotes;
import app.drasarix.__api.__apichoose;
import app.drasarix.__interface.__interfacequotes;
import app.drasarix.__modal.__feedquotes;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quote list of the topic that the topic screen passes as _topic and _id; a tapped quote opens
 * the detail screen.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView __recyclerView;
    private List<__feedquotes> __feedquotes;
    private __interfacequotes __interfacequotes;
    private ProgressDialog pd;
    /**
     * Both stay null when the intent carries no extras, and null is then what the toolbar title
     * and the request receive.
     */
    private String __topic,__id;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null) {
            __topic=bundle.getString("_topic");
            __id=bundle.getString("_id");
        }
        Toolbar toolbar=this.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(__topic);
        __recyclerView =this.findViewById(R.id.quotesrecyclerview);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        __recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        __recyclerView.setHasFixedSize(true);
        __recyclerView.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        pd=new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        // The dialog cannot be cancelled, so it stays up until one of the two callbacks below
        // dismisses it.
        pd.setCancelable(false);
        pd.show();
        displaydata();
    }
    private void displaydata(){
        __interfacequotes=__apichoose.getApiClient().create(__interfacequotes.class);
        // Retrofit runs the call off the main thread and posts onResponse or onFailure back to it,
        // so the callbacks may touch views. The id goes out as the request's query, as in
        // /topicloadinfo.php?id_=7.
        __interfacequotes.getfeedQuotes(__id).enqueue(new Callback<List<__feedquotes>>() {
            @Override
            public void onResponse(Call<List<__feedquotes>> call, Response<List<__feedquotes>> response) {
                // Retrofit gives a null body for non-2xx replies such as a 500, so that case goes
                // to onFailure with a null Throwable, which onFailure never reads. The return
                // keeps the adapter code from running.
                if (response.body()==null) { onFailure(call,null); return; }
                pd.dismiss();
                __feedquotes= response.body();
                // A fresh adapter is set on each response, and its listener receives the tapped
                // row's item.
                __recyclerView.setAdapter(new __adapterquotes(__feedquotes, new __adapterquotes.OnItemClickListener() {
                    @Override
                    public void onItemClick(__feedquotes __feedquotes_) {
                        // Both keys must match what the detail screen reads back from its intent.
                        Intent __intent=new Intent(MainActivity.this, app.drasarix.__activities.__quotesinfo.MainActivity.class);
                        __intent.putExtra("_quotes",__feedquotes_.getQuote_());
                        __intent.putExtra("_author",__feedquotes_.getAuthor_());
                        startActivity(__intent);
                    }
                }));
            }
            @Override
            public void onFailure(Call<List<__feedquotes>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(MainActivity.this, "A error has occured: Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
