/*
 * Home screen with the app-name toolbar, a banner and interstitial ad, a start area handled by
 * StartMainClickListener, and a linkLayout section holding a grid of other apps from a remote
 * server. onCreate starts LoadPhotosTask when a network is connected and hides linkLayout when
 * offline. fetchApps POSTs this app's package name and fills apps and AppInfo's static list from
 * the JSON reply. showApps reveals linkLayout and binds a list to the grid with
 * PlayStoreConfirmListener. Back opens Exit_Activity without finishing this screen.
 */
package quality.photo.eraser.apps.labs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quality.photo.eraser.apps.labs.utils.AppInfo;
import quality.photo.eraser.apps.labs.utils.AppListAdapter;
import quality.photo.eraser.apps.labs.utils.TwoWayGridView;

@SuppressLint("NewApi")

public class FirstActivity extends AppCompatActivity
{
    RelativeLayout startLayout, linkLayout;
    InterstitialAd interstitialAd;
    // *******Custom toolbar*******
    TextView titleView;
    ImageView arrowView;
    ActionBar actionBar;
    /**
     * Set in onCreate and read by fetchApps, so it is null until onCreate has run.
     */
    private Context context;
    String serverUrl = "https://www.catalog-host.example/demo/home/apphome.php";
    /**
     * Raw list of AppInfo entries; fetchApps only appends to it, so repeated calls duplicate
     * entries.
     */
    ArrayList apps = new ArrayList();
    ArrayList pendingItems = new ArrayList();
    Handler handler = new ItemsHandler(this);
    ArrayList pickedIndices;

    @SuppressLint("NewApi")
    String response, packageName;

    private TwoWayGridView appGrid;

    /**
     * Touches views, so it must run on the main thread and after onCreate has assigned linkLayout;
     * the listener gets the same list as the adapter, so grid positions match entries.
     */
    void showApps(ArrayList list)
    {
        if (0 <= list.size())
        {
            linkLayout.setVisibility(View.VISIBLE);
            this.appGrid = findViewById(R.id.start_app_list);
            AppListAdapter adapter = new AppListAdapter(this, list);
            this.appGrid.setAdapter(adapter);
            this.appGrid.setOnItemClickListener(new PlayStoreConfirmListener(this, list));
        }
    }

    //********************** toolbar setup ****************
    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.app_name));
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(22);
        arrowView = findViewById(R.id.arrow);
        // The back arrow is hidden on this screen, since it has no screen to return to.
        arrowView.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    //**************** Ads Setup ******************
    private void setupAds()
    {
        // Look up the AdView as a resource and load a request.
        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        // ad View setup ends here

        // *************Interstitial Ad setup Starts from here************
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new FirstAdListener(this));
        // Loading starts at creation, so showAd has an ad ready only once this request completes.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * An interstitial can be shown once, so a fresh load is needed before showAd can show another.
     */
    final void loadAd()
    {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing if no ad has finished loading; the show is not queued for later.
     */
    final void showAd()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    /**
     * Blocks on network I/O, so it must run off the main thread, and it needs context, which
     * onCreate sets. The body carries one form field, packagename; 3 is only the list's initial
     * capacity.
     */
    final void fetchApps()
    {

        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpPost httpPost = new HttpPost(this.serverUrl);
        try
        {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse = null;
            try
            {
                httpResponse = httpClient.execute(httpPost);
                // Failures here are swallowed and response keeps its previous value, which is null
                // on the first call.
                this.response = EntityUtils.toString(httpResponse.getEntity());
            } catch (Exception e)
            {
                e.toString();
            }

            Log.i("Response : ", this.response);
            // Expects an object with a "data" array of objects holding AppName, PkgName and
            // AppIcon; a missing key throws JSONException, which is caught below and ends parsing
            // with the earlier entries kept.
            JSONObject root = new JSONObject(this.response);
            JSONArray appArray = root.getJSONArray("data");

            for (int i = 0; i < appArray.length(); ++i)
            {
                JSONObject appObject = appArray.getJSONObject(i);
                String appName = appObject.getString("AppName");
                String packageName = appObject.getString("PkgName");
                String appIcon = appObject.getString("AppIcon");
                this.packageName = getApplicationContext().getPackageName().trim();
                // Entries naming this app's own package are left out, so the grid never lists the
                // running app.
                if (!packageName.equals(this.packageName))
                {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(appName);
                    appInfo.setPackageName(packageName);
                    appInfo.setAppIcon(appIcon);
                    this.apps.add(appInfo);
                    // Hands AppInfo the same list reference after each addition.
                    AppInfo.setAppList(this.apps);
                }
            }
        } catch (JSONException | IOException e)
        {
            ;
        }
        finally
        {
            httpClient.getConnectionManager().shutdown();
        }

    }

    @Override
    public void onBackPressed()
    {
        // Neither calls super nor finishes, so this screen stays on the stack under Exit_Activity,
        // and that screen's No button returns here.
        startActivity(new Intent(getApplicationContext(), Exit_Activity.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        setupToolbar();
        setupAds();
        linkLayout=findViewById(R.id.link_layout);
        startLayout=findViewById(R.id.start_lay);
        startLayout.setOnClickListener(new StartMainClickListener(this));
        // context is assigned before the loading task starts, because fetchApps reads it.
        context = this;
        if (isNetworkAvailable())
        {
            LoadPhotosTask loadingTask = new LoadPhotosTask(this);
            loadingTask.execute();

        }
        else
        {
            // Offline, the whole link section is hidden rather than shown empty.
            linkLayout.setVisibility(View.GONE);
        }
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
        {
            return true;
        } else
        {
            return false;
        }
    }
}
