/*
 * Exit screen with buttons to quit, stay, rate the app or open the privacy policy, and a grid of
 * other apps listed by a remote server. onCreate binds the buttons and, only when a network is
 * connected, starts ShuffleTask with this activity; offline it shows an alert that cannot be
 * cancelled. fetchApps POSTs this app's package name, parses the JSON "data" array, and adds every
 * entry except this app to appItems and to AppInfo's static list. showApps binds a given list to
 * the grid. Quitting sends the task to the back and kills the process.
 */
package quality.photo.eraser.apps.labs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class Exit_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView yesButtonView;
    private TextView noButtonView;
    private TextView rateButtonView;
    private TextView privacyButtonView;
    String serverUrl = "https://www.catalog-host.example/demo/exit/appback.php";
    /**
     * Raw list of AppInfo entries that fetchApps only ever appends to, so a second call adds every
     * entry again.
     */
    ArrayList appItems = new ArrayList();
    ArrayList pendingItems = new ArrayList();
    Handler handler = new ExitHandler(this);
    ArrayList pickedIndices;
    String response, packageName;
    private TwoWayGridView appGrid;

    /**
     * The click listener receives the same list as the adapter, so a clicked grid position indexes
     * the matching entry.
     */
    void showApps(ArrayList list) {
        if (0 <= list.size()) {
            this.appGrid = findViewById(R.id.rvAppList);
            AppListAdapter adapter = new AppListAdapter(this, list);
            this.appGrid.setAdapter(adapter);
            this.appGrid.setOnItemClickListener(new ExitItemClickListener(this, list));
        }
    }

    /**
     * Performs blocking network I/O on the calling thread, so it must run off the main thread. The
     * request body is one URL-encoded form field, packagename set to this app's package; the
     * capacity of 3 is only an initial size.
     */
    final void fetchApps() {

        DefaultHttpClient httpClient = new DefaultHttpClient();

        HttpPost httpPost = new HttpPost(this.serverUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

            nameValuePairs.add(new BasicNameValuePair("packagename", getApplicationContext().getPackageName()));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse = null;
            try {
                // Any exception from the request or from reading the body is swallowed, leaving
                // response at its previous value, which is null on the first call.
                httpResponse = httpClient.execute(httpPost);
                this.response = EntityUtils.toString(httpResponse.getEntity());
            } catch (Exception e) {
                e.toString();
            }

            Log.i("Response : ", this.response);
            // The reply must be an object whose "data" array holds objects with AppName, PkgName
            // and AppIcon. A missing key raises a JSONException that ends the loop, and entries
            // added before it stay in appItems.
            JSONObject root = new JSONObject(this.response);
            JSONArray appArray = root.getJSONArray("data");

            for (int i = 0; i < appArray.length(); ++i) {
                JSONObject appObject = appArray.getJSONObject(i);
                String appName = appObject.getString("AppName");
                String packageName = appObject.getString("PkgName");
                String appIcon = appObject.getString("AppIcon");
                this.packageName = getApplicationContext().getPackageName().trim();
                // This app's own entry is skipped; e.g. with three entries where one PkgName
                // equals getPackageName(), appItems grows by two.
                if (!packageName.equals(this.packageName)) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(appName);
                    appInfo.setPackageName(packageName);
                    appInfo.setAppIcon(appIcon);
                    this.appItems.add(appInfo);
                    // The static list is given the same appItems reference after each addition, so
                    // it tracks this activity's list.
                    AppInfo.setAppList(this.appItems);
                }
            }
        } catch (JSONException | IOException e) {
            ;
        } finally {
            // Runs on every path, including the swallowed-error paths, and releases the client's
            // connections.
            httpClient.getConnectionManager().shutdown();
        }


    }

    private void setupButtons() {
        yesButtonView = findViewById(R.id.btnYes);
        yesButtonView.setOnClickListener(this);

        noButtonView = findViewById(R.id.btnNo);
        noButtonView.setOnClickListener(this);

        rateButtonView = findViewById(R.id.btnRate);
        rateButtonView.setOnClickListener(this);

        privacyButtonView = findViewById(R.id.btnPrivacy);
        privacyButtonView.setOnClickListener(this);
    }

    public void showAlert(String messages) {
        AlertDialog alertDialog = new AlertDialog.Builder(Exit_Activity.this).create();

        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(messages);
        // With cancellation off, the back key and outside touches do not dismiss the dialog; only
        // the OK button does, and its listener receives the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DialogDismissListener(this, alertDialog));
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, then the task moves to the back and the whole
        // process is killed.
        super.onBackPressed();

        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnYes) {
            // Yes runs the same sequence as the back key; No only finishes, which returns to the
            // activity below on the stack.
            super.onBackPressed();
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            finish();
        } else if (v.getId() == R.id.btnNo) {
            finish();
        } else if (v.getId() == R.id.btnRate) {
            rateApp();
        } else if (v.getId() == R.id.btnPrivacy) {
            startActivity(new Intent(Exit_Activity.this, PrivacyPolicyActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        setupButtons();
        // The app list is fetched only when a connection exists; otherwise the user gets the alert
        // and the grid stays unbound.
        if (isNetworkAvailable()) {
            ShuffleTask mytask = new ShuffleTask(this);
            mytask.execute();
        } else {
            showAlert("Please Connect Internet !!!!");
        }
    }

    /**
     * True only when an active network exists that is connected or connecting, available and
     * connected; a null active network, for example with no connection at all, gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    public void rateApp() {
        try {
            // The market scheme needs an installed handler; without one, startActivity throws
            // ActivityNotFoundException and a Toast is shown.
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        return intent;
    }

}
