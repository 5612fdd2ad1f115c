/*
 * Shows the saved image whose path arrives in the launching Intent under "pathimage", and offers
 * four ways to share it. onCreate builds the toolbar and ads and registers every share view with
 * onClick. It then stores the path in imagePath, decodes it through loadBitmap and displays the
 * result. The same imagePath string feeds every share Intent: two branches send it unchanged as
 * EXTRA_STREAM, while the other two first copy the file into the MediaStore and send the returned
 * content URI. Going back finishes MainActivity.mainInstance when it is set, then either shows the
 * preloaded interstitial or returns to FirstActivity.
 */
package quality.photo.eraser.apps.labs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Activity_Share extends AppCompatActivity implements View.OnClickListener
{
    /**
     * All four share views use this activity as their click listener, so onClick tells them apart
     * only by view id.
     */
    ImageView imageView,facebookButton,whatsappButton,instagramButton,moreShareButton;
    /**
     * Raw path string from the launching Intent, or null when the extra is absent; it is read as a
     * URL for decoding and parsed as a Uri for sharing.
     */
    String imagePath;
    /**
     * Decoded preview; null whenever loadBitmap fails, and the ImageView is then given null.
     */
    Bitmap bitmap;
    //************custom toolbar**********************
    TextView titleView;
    ImageView arrowView;
    ActionBar actionBar;
    //************* Google Ads ***********************
    InterstitialAd interstitialAd;

    //*************** toolbar setup ********************
    private void setupToolbar()
    {
        Toolbar toolbar=findViewById(R.id.main_toolbar_actionbar);
        titleView=findViewById(R.id.toolbar_title);
        titleView.setText("Share Your Photo");
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(25);
        arrowView=findViewById(R.id.arrow);
        arrowView.setOnClickListener(new ShareBackListener(this));
        // setSupportActionBar has to run before getSupportActionBar, otherwise actionBar would not
        // refer to this toolbar; the built-in title is turned off because titleView draws the
        // title instead.
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    //********************** Adds Setup ****************************
    private void setupAds()
    {
        // Look up the AdView as a resource and load a request.
        AdView adView = findViewById(R.id.google_ad_banner);
        // The banner loads on its own and does not depend on the interstitial below.
        adView.loadAd(new AdRequest.Builder().build());
        // ad View setup ends here

        // Interstitial Ad setup Starts from here
        interstitialAd=new InterstitialAd(this);
        // Loading starts as soon as the screen is created; onBackPressed shows the ad only if this
        // load has completed by then.
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new AdCloseListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public Bitmap loadBitmap(String url)
    {
        URL newurl = null;
        Bitmap bmp = null;
        BufferedInputStream bis = null;
        InputStream is = null;
        try
        {
            newurl = new URL(url);
            URLConnection conn=newurl.openConnection();
            conn.connect();
            is=conn.getInputStream();
            // An 8192-byte buffer lets decodeStream read the source in blocks instead of byte by
            // byte.
            bis = new BufferedInputStream(is, 8192);
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image, so bmp stays null.
            bmp= BitmapFactory.decodeStream(bis);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Closing bis also closes the stream it wraps; the separate close of is covers the
            // case where is was opened but wrapping it failed.
            if(bis!=null)
            {
                try
                {
                    bis.close();
                }
                catch(IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            if(is!=null)
            {
                try
                {
                    is.close();
                } catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return bmp;
    }

    @Override
    public void onBackPressed()
    {
        // The MainActivity instance held in the static field is finished first, whichever branch
        // follows.
        if(MainActivity.mainInstance!=null)
        {
            MainActivity.mainInstance.finish();
        }
        // When the ad is shown, this method neither finishes this activity nor starts another;
        // only the not-loaded path opens FirstActivity and finishes itself.
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            startActivity(new Intent(Activity_Share.this,FirstActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.whatsup:
                try
                {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    // setPackage limits resolution to that single package, so if it is not
                    // installed startActivity throws ActivityNotFoundException, which the first
                    // catch reports.
                    waIntent.setPackage("com.whatsapp");
                    String shareBody = getString(R.string.app_name)+" Create By Example Apps Group : "+" https://play.google.com/store/apps/details?id="+ getPackageName();
                    waIntent.setType("image/*");
                    waIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // The path is sent as a Uri without copying, so the receiver gets whatever
                    // form imagePath has, e.g. a Uri with no scheme for a bare path.
                    waIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                    startActivity(waIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(this, "Whatsapp App is not Found", Toast.LENGTH_SHORT).show();
                }
                catch (Exception e)
                {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.facebook:
                PackageManager packageManager = getPackageManager();
                // The launch intent is used only as an installed-check: it is non-null only when
                // the package is present with a launchable activity, and it is never started.
                Intent intent1 = packageManager.getLaunchIntentForPackage("com.facebook.katana");

                if(intent1 != null)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.facebook.katana");
                    try
                    {
                        String shareBody = getString(R.string.app_name)+" Create By Example Apps Group : "+" https://play.google.com/store/apps/details?id="+ getPackageName();
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver (), Uri.parse(imagePath).getPath(), "I am Happy", "Share happy !")));
                        intent.setType("image/jpeg");
                        // Grants the receiving app read access to the content URI it is handed.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch (FileNotFoundException e)
                    {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(this,"Facebook App is not Found.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.instagram:
                PackageManager packageManager1 = getPackageManager();
                // Same installed-check and MediaStore copy as the facebook branch, aimed at a
                // different package.
                Intent intent2 = packageManager1.getLaunchIntentForPackage("com.instagram.android");

                if(intent2 != null)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.instagram.android");
                    try
                    {
                        String shareBody = getString(R.string.app_name)+" Create By Example Apps Group : "+" https://play.google.com/store/apps/details?id="+ getPackageName();
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // As in the facebook branch, every tap adds a fresh MediaStore entry, and
                        // a FileNotFoundException from the copy is shown as a Toast.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver (), Uri.parse(imagePath).getPath(), "I am Happy", "Share happy !")));
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                    catch (FileNotFoundException e)
                    {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(this,"Instagram App is not Found.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.moreshare:
                try
                {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // No package is set, so the chooser lists every app that accepts an image/png
                    // send, and the user picks one.
                    share.setType("image/png");
                    String shareBody = getString(R.string.app_name)+" Create By Example Apps Group : "+" https://play.google.com/store/apps/details?id="+ getPackageName();
                    share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                    startActivity(Intent.createChooser(share, "My Photo"));
                }
                catch(Exception e)
                {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_share);
        // Both setup methods call findViewById, so they must run after setContentView.
        setupToolbar();
        setupAds();
        imageView=findViewById(R.id.imageview);
        facebookButton=findViewById(R.id.facebook);
        whatsappButton=findViewById(R.id.whatsup);
        instagramButton=findViewById(R.id.instagram);
        moreShareButton=findViewById(R.id.moreshare);
        facebookButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        moreShareButton.setOnClickListener(this);
        // The path is stored before decoding because loadBitmap and every share branch read it.
        imagePath = getIntent().getStringExtra("pathimage");
        bitmap = loadBitmap(imagePath);
        imageView.setImageBitmap(bitmap);
    }
}
