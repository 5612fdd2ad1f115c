/*
 * Screen that shows the privacy policy page in a WebView and uses an interstitial ad as its exit
 * step. onCreate loads the ad and the page only when a network connection is reported; otherwise
 * it shows a toast and leaves the WebView unset. Back shows the ad if it has loaded, and
 * InterstitialCloseListener finishes the activity when that ad is closed. Without a loaded ad,
 * back finishes the activity straight away.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PrivacyPolicyActivity extends Activity {
    protected WebView webView;
    private static final String PRIVACY_POLICY_URL = "http://www.policy.example/privacy_policy.html";

    /**
     * Stays null when onCreate found no network, which is why onBackPressed checks it before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * The ad unit id comes from a string resource, and loading starts at once, so the ad may be
     * ready by the time the user presses back.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new InterstitialCloseListener(this));

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }



    public boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // Connected-or-connecting, available and connected must all hold, so a connection that is
        // still being set up counts as no network.
        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // If the ad has not finished loading yet, back finishes the activity directly and that ad
        // is never shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        // The ad and the page are both set up only when online, so when offline neither webView
        // nor interstitialAd is assigned.
        if (isNetworkAvailable()) {
            loadInterstitial();
            webView = findViewById(R.id.webView);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the fixed policy address into webView. That field is assigned only in onCreate's
     * network branch, so this needs a connection at startup.
     */
    public void refreshWebView(View v) {

        webView.loadUrl(PRIVACY_POLICY_URL);

    }

}
