/*
 * Hosts the start screen: an ad banner, a toolbar, and camera and gallery buttons that each lead
 * to the editor activity Quality_TouchRetouch. Gallery picks come back through onActivityResult
 * under REQUEST_GALLERY and open the editor by Uri. Camera shots go through the PhotoCaptureHelper
 * created in initButtons, which is handed the camera result intent, and onPhotoReady opens the
 * editor by file path. The editor's result decides whether this screen finishes too, and onDestroy
 * empties the cache folder under external storage.
 */
package quality.photo.eraser.apps.labs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements View.OnClickListener,PhotoCallback
{
	/**
	 * Request code shared by both editor launches, so onActivityResult handles a Uri launch and a
	 * path launch the same way.
	 */
	static final  int EDITOR_REQUEST_CODE = 302;
	/**
	 * Id passed to showDialog by onCaptureError and matched in onCreateDialog.
	 */
	private static final int ERROR_DIALOG_ID = 801;
	/**
	 * Static reference set in onCreate to the latest instance; it is never cleared here.
	 */
	static MainActivity mainInstance;
	TextView titleView;
	ImageView arrowView;
	ActionBar actionBar;
	/**
	 * Created in initButtons, so openCamera and the REQUEST_CAMERA branch depend on onCreate
	 * having run initButtons first.
	 */
	private PhotoCaptureHelper imagePicker;
	

	/**
	 * Opens a connection to the URL and parses its whole body into a DOM Document with a default
	 * factory. The stream is closed in finally, so it is released even when parsing throws, and
	 * connection and parse errors go to the caller.
	 */
	public static Document loadXmlDocument(String url)
			throws IOException, ParserConfigurationException, SAXException {
		URLConnection connection = new URL(url).openConnection();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputStream inputStream = null;
		try {
			inputStream = connection.getInputStream();
			return builder.parse(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}
	/**
	 * Returns the cache folder under external storage, or null when it does not exist; unlike
	 * getTempDirectory, it never creates the folder.
	 */
	public static File getCacheDirectory()
	{
	    File dir = new File(Environment.getExternalStorageDirectory().toString()
				+ File.separator
				+ "Touch and Retouch"
				+ File.separator
				+".temp"
				+ File.separator
				+".cache");
	    if (!dir.exists()) {
	        return null;
	    }
	    return dir;
	}
	private void initBanner(){
		AdView mAdView = findViewById(R.id.banner_ad);
		mAdView.loadAd(new AdRequest.Builder().build());
	}
	@SuppressWarnings("deprecation")
	private void initToolbar(){
		Toolbar toolbar = findViewById(R.id.main_toolbar_actionbar);
		titleView = findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getString(R.string.app_name));
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setTextSize(25.0f);
		arrowView = findViewById(R.id.arrow);
		arrowView.setOnClickListener(new BackButtonListener(this));
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
	}
	private void openCamera()
	{
		imagePicker.startCamera();
	}
	private void openGallery()
	{
		pickImageFromGallery();
	}
	/**
	 * Deletes every entry directly inside the cache folder and logs each one. A failed delete,
	 * such as a non-empty subfolder, is logged and skipped, and nothing happens when the folder is
	 * absent.
	 */
	private void clearCache()
	{
		File cacheDir = getCacheDirectory();
		if (cacheDir!=null)
		{
			File[] files = cacheDir.listFiles();
			ImageFileUtils.logWarning("Touch and Retouch", "List of files to delete "+files.length);
			for (int i=0;i<files.length;i++)
			{
				ImageFileUtils.logWarning("Touch and Retouch", "File "+i+" "+files[i].getPath());	
				if (!files[i].delete())
				{
					ImageFileUtils.logWarning("Touch and Retouch", "File wasn't deleted : "+files[i].getPath());
				}
			}
		}
	}
	/**
	 * Sends the picked image to the editor as the intent data rather than as extras; openEditor is
	 * the file-path variant.
	 */
	public void openEditorWithUri(Uri imageUri)
	{
		Intent intent = new Intent();
		intent.setClass(this, Quality_TouchRetouch.class);
		intent.setData(imageUri);
		startActivityForResult(intent, EDITOR_REQUEST_CODE);
	}
	@Override
	public void onError(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onPhotoReady(String path,String orientation,int source)
	{
		openEditor(path, orientation, source);
	}
	@Override
	public void onCaptureError(String errorText)
	{
		// The error text is not shown; the dialog always displays the fixed error string.
		showDialog(ERROR_DIALOG_ID);
	}
	/**
	 * Passes the file path, orientation string and source code as the picpath, picorient and
	 * picsource extras.
	 */
	public void openEditor(String photoPath, String orientation, int source)
	{
		Intent intent = new Intent();
		intent.setClass(this, Quality_TouchRetouch.class);
		intent.putExtra("picsource", source);
		intent.putExtra("picpath", photoPath);
		intent.putExtra("picorient", orientation);
		startActivityForResult(intent, EDITOR_REQUEST_CODE);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ImageFileUtils.logWarning("Touch and Retouch", "OnactivityResult firstPage");
		switch (requestCode)
		{
			case PhotoCaptureHelper.REQUEST_GALLERY:
				ImageFileUtils.logWarning("Touch and Retouch", "PICK_IMAGE_REQUEST");
				if (resultCode == RESULT_OK)
				{
					
					Uri imageUri = data.getData();
					openEditorWithUri(imageUri);
				}
				break;
			case EDITOR_REQUEST_CODE:
				// RESULT_FIRST_USER from the editor is passed on to this activity's own caller and
				// closes this screen as well, so both leave together.
				if (resultCode==RESULT_FIRST_USER)
				{
					ImageFileUtils.logWarning("Touch and Retouch", "Finish Activity");
					setResult(RESULT_FIRST_USER);
					finish();
				}
				if (resultCode==RESULT_CANCELED)
				{
					ImageFileUtils.logWarning("Touch and Retouch", "resultCode canceled");
				}
				break;
			case PhotoCaptureHelper.REQUEST_CAMERA:
				if (resultCode == RESULT_OK) 
				{
					// Only a successful capture is handed back to the helper; canceled captures
					// are ignored.
					imagePicker.handleIntentResult(data);   
				}
			break;
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == ERROR_DIALOG_ID) {
			return new AlertDialog.Builder(this).setMessage(getString(R.string.text_error))
					.setPositiveButton(getString(R.string.text_btn_ok), null).create();
		}
		return super.onCreateDialog(id);
	}
	@Override
	public void onBackPressed() {
		// Finishes without setting a result, so a caller sees the default canceled result.
		finish();
	}
	@Override
	public void onClick(View v) {
		// Buttons are told apart by comparing the clicked view with the instances findViewById
		// returns.
		if (v==findViewById(R.id.CameraBtn))
		{
			openCamera();
		}
		if (v==findViewById(R.id.GalleryBtn))
		{
			openGallery();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainInstance = this;
		initBanner();
		initToolbar();
		initButtons();
		ImageFileUtils.logWarning("Touch and Retouch", "locale = "+Locale.getDefault().getLanguage());
		// Below API 11 the screen is always locked to portrait. From API 13 it is locked only when
		// the smallest screen width is under 600dp, so a 360dp phone locks but a 720dp tablet
		// rotates freely. API 11 and 12 are never locked.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			ImageFileUtils.logWarning("Touch and Retouch", "sdk_int < 11");
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}
    	else
    	{
    			ImageFileUtils.logWarning("Touch and Retouch", "sdk_int >>>> 11");
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
    		{
    			ImageFileUtils.logWarning("Touch and Retouch", "sdk_int >>>> 13");
    			if (getResources().getConfiguration().smallestScreenWidthDp<600)
    			{
    				ImageFileUtils.logWarning("Touch and Retouch", "smallestScreenWidthDp 600");
    				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    			}
    		}
    	}
	}
	@Override
	protected void onDestroy()
	{
		// Cache files are removed before the activity goes away.
		clearCache();
		super.onDestroy();
	}
	protected void initButtons()
	{
		ImageView cameraBtn = findViewById(R.id.CameraBtn);
		cameraBtn.setOnClickListener(this);
		
		ImageView galleryBtn = findViewById(R.id.GalleryBtn);
		galleryBtn.setOnClickListener(this);
		
		imagePicker = new PhotoCaptureHelper();
		// Hands this activity, which implements PhotoCallback, to the helper.
		imagePicker.attach(this);
	}
	/**
	 * Builds the temp folder path and creates any missing folders. It returns the path string
	 * whether or not mkdirs succeeded.
	 */
	public String getTempDirectory()
	{
		String workDirName = Environment.getExternalStorageDirectory().toString()+File.separator+"Touch and Retouch"+File.separator+".temp";
		File workDir = new File(workDirName);
			if (!workDir.exists()) workDir.mkdirs();
		return workDirName;
	}
	public void pickImageFromGallery()
	{
		Intent intent = new Intent (Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Wraps the request in a chooser and uses REQUEST_GALLERY, so the result reaches the
		// gallery branch of onActivityResult.
		startActivityForResult(Intent.createChooser(intent, getString(R.string.select_open_source_title)),PhotoCaptureHelper.REQUEST_GALLERY);
	}
}
