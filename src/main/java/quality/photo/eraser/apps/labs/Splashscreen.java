/*
 * Start screen that makes sure storage and camera permissions are granted, then loads an
 * interstitial ad. Below Android M, or when checkPermissions finds both permissions already
 * granted, onCreate loads the ad at once. Otherwise the system prompt's answer arrives in
 * onRequestPermissionsResult, which loads the ad only when both permissions are granted.
 * loadInterstitialAd attaches SplashLaunchCallback to the ad and also posts LaunchTask to run
 * after 10 seconds.
 */
package quality.photo.eraser.apps.labs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splashscreen extends Activity {

	InterstitialAd interstitialAd;
	boolean adStarted = false;

	private static final int permissionRequestCode = 100;

	/**
	 * The same listener serves both buttons, so it has to tell them apart by the which value it
	 * receives.
	 */
	private void showAlert(String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener).create().show();
	}

	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		adStarted = true;
		interstitialAd.setAdListener(new SplashLaunchCallback(this));

		// Continue after a fixed delay even if the ad never shows
		new Handler().postDelayed(new LaunchTask(this), 10000);
	}

	/**
	 * Returns true only when both permissions are already held. Otherwise it asks the system for
	 * just the missing ones under request code 100 and returns false, leaving the next step to
	 * onRequestPermissionsResult.
	 */
	public boolean checkPermissions() {
		int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

		List<String> permissions = new ArrayList<String>();

		if (writePermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.CAMERA);
		}

		if (!permissions.isEmpty()) {
			ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequestCode);
			return false;
		}

		else {
			return true;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_activity);

		// Before Android M, permissions are granted at install time, so no runtime check is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			loadInterstitialAd();
		}

		else if (checkPermissions()) {
			loadInterstitialAd();
		}

	}

	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case permissionRequestCode:
				// Both entries start at 0, the value of PERMISSION_GRANTED, so a permission that
				// checkPermissions left out of the request because it was already granted still
				// counts as granted.
				Map<String, Integer> permissionsList = new HashMap<String, Integer>();
				permissionsList.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
				permissionsList.put(Manifest.permission.CAMERA, 0);

				// An empty grantResults array skips all handling, so neither the ad nor a message
				// follows.
				if (grantResults.length > 0) {

					for (int i = 0; i < permissions.length; i++) {
						permissionsList.put(permissions[i], grantResults[i]);
					}

					if (permissionsList.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& permissionsList.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
						loadInterstitialAd();
						Toast.makeText(getApplicationContext(), "Please wait App will be start", 100).show();
					}

					else {

						// True after a plain denial and false once asking is suppressed, so the
						// first branch explains the need and the second points to settings.
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								|| ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
							// Both buttons of this alert go to ExitDialogClickListener.
							showAlert("Permission required for this app", new ExitDialogClickListener(Splashscreen.this));
						}

						else {
							Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
						}

					}

				}

				break;
		}
	}

}
