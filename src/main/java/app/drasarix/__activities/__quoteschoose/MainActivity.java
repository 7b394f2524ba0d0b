/*
 * Shows the list of quote topics fetched from the server and opens the home screen for whichever
 * topic is tapped. onCreate sets up the toolbar, reads any stored token, and registers a receiver
 * that refreshes that token when the matching broadcast arrives. It then loads a banner ad and
 * starts the fetch. displayresults configures the list and shows a blocking progress dialog before
 * displaydata sends the asynchronous request; both response callbacks dismiss that dialog.
 */
package app.drasarix.__activities.__quoteschoose;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import app.drasarix.R;
import app.drasarix.__adapter.__adapterchoose;
import app.drasarix.__api.__apichoose;
import app.drasarix.__fcm.SharedPrefManager;
import app.drasarix.__interface.__interfacechoose;
import app.drasarix.__modal.__feedchoose;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class MainActivity extends AppCompatActivity {
    private RecyclerView __recyclerView;
    private List<__feedchoose> __feedchoose;
    private __interfacechoose __interfacechoose;
    private ProgressDialog pd;
    /**
     * Starts empty and is replaced by the stored token, both at creation and each time the token
     * broadcast is received.
     */
    private String __mytoken="";
    private AdView mAdView;
    private BroadcastReceiver broadcastReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quoteschoose);
        Toolbar toolbar=this.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Choose a quote topic");
        __recyclerView =this.findViewById(R.id.choosequoterecyclerview);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               __mytoken= SharedPrefManager.getmInstance(MainActivity.this).getToken();


            }
        };
        // Reads the stored token up front because the receiver only catches broadcasts sent after
        // it is registered; a null result leaves the empty default in place.
        if (SharedPrefManager.getmInstance(this).getToken()!=null) {
            __mytoken = SharedPrefManager.getmInstance(this).getToken();

        }
        registerReceiver(broadcastReceiver, new IntentFilter("myfcmtokenbroadcast"));
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        displayresults();

    }
    @Override
    protected void onDestroy() {
        // Balances the registration made in onCreate, so the receiver lives no longer than this
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    private void displayresults(){
        __recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        __recyclerView.setHasFixedSize(true);
        __recyclerView.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        pd=new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        // Not cancelable, so only the response callbacks in displaydata can close it.
        pd.setCancelable(false);
        pd.show();
        displaydata();
    }
    private void displaydata(){
        __interfacechoose=__apichoose.getApiClient().create(__interfacechoose.class);
        __interfacechoose.getfeedTopics().enqueue(new Callback<List<__feedchoose>>() {
            @Override
            public void onResponse(Call<List<__feedchoose>> call, Response<List<__feedchoose>> response) {
                // A response with no body, such as an error status, is routed to onFailure with a
                // null throwable, which onFailure never reads, so the dialog is still dismissed
                // and the error toast shown.
                if (response.body()==null) { onFailure(call,null); return; }
                pd.dismiss();
                __feedchoose= response.body();
                // Each tap starts the home screen for the clicked topic, passing its topic text
                // and id under the keys that screen must read.
                __recyclerView.setAdapter(new __adapterchoose(__feedchoose, new __adapterchoose.OnItemClickListener() {
                    @Override
                    public void onItemClick(__feedchoose __feedchoose_) {
                        Intent __intent=new Intent(MainActivity.this, app.drasarix.__activities.__home.MainActivity.class);
                        __intent.putExtra("_topic",__feedchoose_.getTopic_());
                        __intent.putExtra("_id",__feedchoose_.getId_());
                        startActivity(__intent);
                    }
                }));
            }
            @Override
            public void onFailure(Call<List<__feedchoose>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(MainActivity.this, "A error has occured: Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
