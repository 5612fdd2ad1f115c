/*
 * Builds a before-and-after picture from the start and finish image paths given as extras and
 * shows it. loadPictures picks the landscape or portrait layout from the orientation extra or,
 * when that is 0, from the start image's bounds. Each layout loads both images downsampled and
 * stretched to a fixed frame, tilts them in opposite directions and draws them over a raw template
 * at fixed offsets. When the composite is wider than the display width, it is kept in
 * displayedBitmap and a smaller copy is shown; saveToFolder later writes the kept bitmap, dialogs
 * 503 to 505 drive saving, and onDestroy recycles it.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.advasoft.touchretouch.TouchRetouchLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Quality_ViewContestActivity extends Activity implements View.OnClickListener
{
	public static final String EXTRA_START_PIC_ORIENT = "StartPicOrient";
	public static final String EXTRA_START_PICTURE_PATH = "StartPicturePath";
	public static final String EXTRA_FINISH_PICTURE_PATH = "FinishPicturePath";
	/**
	 * Each picture's frame is 400 by 535 in portrait and 535 by 400 in landscape.
	 */
	public static final int SHORT_SIDE = 400;
	public static final int LONG_SIDE = 535;
	/**
	 * Full-size composite kept for saving; it is set only when a smaller copy is displayed, and
	 * onDestroy recycles it.
	 */
	private Bitmap displayedBitmap = null;
	/**
	 * Base name offered in the save dialog and the file name saveToFolder writes to.
	 */
	String saveFileName = "contest";
	/**
	 * Picks a power-of-two decode factor from the longer side: 1 below 1280, 2 from 1280, 4 from
	 * 2560 and 8 from 5120. For example, 3000 by 2000 gives 4, so the decode is 750 by 500.
	 */
	private int computeSampleSize(int width, int height)
	{
		if (width>height) height = width;
		int inSampleSize = 1;
		if (height>=1280) inSampleSize*=2;
		if (height>=2560) inSampleSize*=2;
		if (height>=5120) inSampleSize*=2;
		return inSampleSize;
	}
	// Orientation codes: 0 = normal, 1 = rotated 90, 2 = rotated 180, 3 = rotated 270
	private Bitmap loadScaledBitmap(String path,int ORIENT,boolean isSecond)
	{
		// Decodes the file twice, first for bounds only and then with the factor from
		// computeSampleSize. It rotates the start picture when its source is landscape or square,
		// then stretches the result to the fixed frame without keeping the aspect ratio.
		// Orientation codes outside 0 to 3 leave the result null.
		Bitmap bitmap;
		int bmpWidth, bmpHeight;
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path,options);
        bmpWidth = options.outWidth;
        bmpHeight = options.outHeight;
        options.inSampleSize = computeSampleSize(bmpWidth, bmpHeight);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path,options);
	   	// Only the start picture (isSecond true) whose bounds are not taller than wide is rotated;
	   	// for codes 1 to 3, rotateBitmap recycles the decoded bitmap itself.
	   	if ((bmpHeight<=bmpWidth)&&isSecond)
	   	{
	   		bitmap = rotateBitmap(bitmap,ORIENT);
	   	}
	   	Bitmap scaledBitmap=null;
	   	switch (ORIENT)
	   	{
	   	case 2:
	   	case 0:
	   		// Codes 0 and 2 give a 535 by 400 frame and codes 1 and 3 a 400 by 535 frame, both
	   		// with filtering off.
	   		scaledBitmap = Bitmap.createScaledBitmap(bitmap, LONG_SIDE, SHORT_SIDE, false);
	   	break;
	   	case 3:
	   	case 1:	
	   		scaledBitmap = Bitmap.createScaledBitmap(bitmap, SHORT_SIDE, LONG_SIDE, false);
	   	break;
	   	}
	   	// The decoded or rotated bitmap is released once the scaled copy exists, so only the
	   	// scaled one is returned.
	   	bitmap.recycle();
	   	return scaledBitmap;	
	}
	/**
	 * Reads only the bounds and returns 0 when width is at least height, otherwise 1, so a square
	 * image counts as 0.
	 */
	private int checkOrientation(String path)
	{
		int ORIENT = 1;
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path,options);
        if (options.outWidth>=options.outHeight) 
        {
        	ImageFileUtils.logWarning("Touch and Retouch", "CheckOrient width>=height");
        	ORIENT = 0;
        } 
        else 
        {
        	ImageFileUtils.logWarning("Touch and Retouch", "CheckOrient portrait");
        }
        return ORIENT;
	}
	/**
	 * Returns the source itself for code 0. For 1 to 3 it returns a new rotated bitmap and
	 * recycles the source, so callers must not reuse it; any other code logs and returns null.
	 */
	private Bitmap rotateBitmap(Bitmap source, int orientation)
	{
		Matrix matrix = new Matrix();
		switch (orientation)
		{
		    case 0:
		        return source;
		    case 2:
		        matrix.postRotate(180);
		        ImageFileUtils.logWarning("Touch and Retouch", "w = "+source.getWidth()+" h = "+source.getHeight());
		        Bitmap res =  Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		        source.recycle();
		        return res;
		    case 1:
		        matrix.postRotate(90);
		        ImageFileUtils.logWarning("Touch and Retouch", "w = "+source.getWidth()+" h = "+source.getHeight());
		        res = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		        source.recycle();
		        return res;
		    case 3:
		        matrix.postRotate(270);
		        ImageFileUtils.logWarning("Touch and Retouch", "w = "+source.getWidth()+" h = "+source.getHeight());
		        res = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		        source.recycle();
		        return res;
		    default:
		        ImageFileUtils.logWarning("Touch and Retouch", "GetRotatedBitmap no orient found");
		        break;
		}
		return null;
	}
	/**
	 * Writes the bitmap as a JPEG at quality 90 to share_t.jpg in the share directory, replacing
	 * an earlier file; any failure shows a short toast.
	 */
	private void saveShareCopy(Bitmap bmp)
	{
		try{
			String shareDir;
			shareDir = ImageFileUtils.getShareDirectory();
			File f = new File(shareDir, "share"+"_t.jpg");
			if (f!=null)
			{
				FileOutputStream out = new FileOutputStream(f);
				bmp.compress(Bitmap.CompressFormat.JPEG,90,out);
				out.close();
			}
			
		}
		catch (Exception e)
		{
			Toast.makeText(this,"Can't save file",Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Portrait layout: both pictures come out 400 by 535 and are drawn over the portrait template.
	 */
	private void preparePortraitPictures(String startPic,String finishPic,int ORIENT)
	{
		ImageFileUtils.logWarning("Touch and Retouch", "Portrait pictures preparing");

		// The start picture is loaded with isSecond true, so only it may be rotated.
		Bitmap bmp1 = loadScaledBitmap(startPic,ORIENT,true);
		Bitmap bmp2 = loadScaledBitmap(finishPic,ORIENT,false);
		ImageFileUtils.logWarning("Touch and Retouch", "bmp1 w = "+bmp1.getWidth()+", bmp1 h = "+bmp1.getHeight());
		ImageFileUtils.logWarning("Touch and Retouch", "bmp2 w = "+bmp2.getWidth()+", bmp2 h = "+bmp2.getHeight());
		InputStream template = getResources().openRawResource(R.raw.bg_for_port_pics);
		Bitmap tmp = BitmapFactory.decodeStream(template);
		try {
			template.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap screenBm;
		Canvas canvas = new Canvas();
		ImageFileUtils.logWarning("Touch and Retouch", "template width = "+tmp.getWidth()+", height = "+tmp.getHeight());
    	// A blank bitmap the size of the template is the drawing target; the template is drawn
    	// onto it first so the tilted pictures sit on top.
    	screenBm = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
    	canvas.setBitmap(screenBm);
    	Matrix m1 = new Matrix();
    	Matrix m2 = new Matrix();
    	final float angle1 = -6.9f;
    	final float angle2 = 5.4f;
    	
    	// Opposite small tilts; the filtered rotation makes each result larger than 400 by 535,
    	// with transparent corners.
    	m1.postRotate(angle1);
    	m2.postRotate(angle2);
    	
    	Bitmap bmp1rot = Bitmap.createBitmap(bmp1, 0, 0, SHORT_SIDE, LONG_SIDE, m1, true);
    	Bitmap bmp2rot = Bitmap.createBitmap(bmp2, 0, 0, SHORT_SIDE, LONG_SIDE, m2, true);
    	
    	Paint paint =  new Paint();
    	canvas.drawBitmap(tmp,0,0,paint);
		// Offsets are in the template's own pixel coordinates, measured before any display
		// scaling.
		canvas.drawBitmap(bmp1rot,74,40,paint);
		canvas.drawBitmap(bmp2rot,630,40,paint);
		bmp2rot.recycle();
		bmp1rot.recycle();
		
		DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int w = dm.widthPixels;
    	// On API 11 and above, the display width is replaced by 480.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    		w = 480;
    	Bitmap displayBm;
    	// Templates wider than w are scaled to width w keeping their ratio; for example, a 1000 by
    	// 700 template with w at 480 becomes 480 by 336. Narrower templates are shown at full
    	// size, and displayedBitmap stays unset.
    	if (tmp.getWidth()>w)
    	{
    		ImageFileUtils.logWarning("Touch and Retouch", "creating an image with w = "+w+", h = "+(int)(tmp.getHeight()*((float)w/tmp.getWidth())));
    		displayBm = Bitmap.createScaledBitmap(screenBm, w, (int)(tmp.getHeight()*((float)w/tmp.getWidth())), false);
    		displayedBitmap = screenBm;
    	}
    	else
    	{
    		displayBm = screenBm;
    	}
    	// The template is released after drawing; screenBm keeps the composite.
    	tmp.recycle();
    	ImageView iv = findViewById(R.id.contestPicView);
    	iv.setImageBitmap(displayBm);
	}
	private String getFileId(String path)
	{
		String str = TouchRetouchLib.GetFileId(path);
		ImageFileUtils.logWarning("Touch and Retouch", "str = "+str);
		return str;
	}
	/**
	 * A missing or 0 orientation extra falls back to checkOrientation, which returns 0 or 1, while
	 * 1, 2 or 3 are used as given. Codes 0 and 2 choose the landscape layout, and 1 and 3 the
	 * portrait one.
	 */
	private void loadPictures()
	{
		String startPic = getIntent().getStringExtra(EXTRA_START_PICTURE_PATH);
		final String finishPic = getIntent().getStringExtra(EXTRA_FINISH_PICTURE_PATH);
		
		int ORIENT = getIntent().getIntExtra(EXTRA_START_PIC_ORIENT, 0);
		
		if (ORIENT==0)
		{
			ORIENT = checkOrientation(startPic);
		}
		switch (ORIENT)
		{
		case 0:
		case 2:
			prepareLandscapePictures(startPic,finishPic,ORIENT);
			break;
		case 1:
		case 3:
			preparePortraitPictures(startPic, finishPic, ORIENT);
		break;
		}
	}
	/**
	 * Landscape layout: same steps as preparePortraitPictures, but with 535 by 400 pictures, the
	 * landscape template and its own angles and offsets.
	 */
	private void prepareLandscapePictures(String startPic,String finishPic,int ORIENT)
	{
		ImageFileUtils.logWarning("Touch and Retouch", "Landscape pictures preparing");

		
    	Bitmap bmp1 = loadScaledBitmap(startPic,ORIENT,true);
    	ImageFileUtils.logWarning("Touch and Retouch", "Opened start picture w = "+bmp1.getWidth()+" h = "+bmp1.getHeight());
    	Bitmap bmp2 = loadScaledBitmap(finishPic,ORIENT,false);
    	ImageFileUtils.logWarning("Touch and Retouch", "Opened finish picture w = "+bmp2.getWidth()+" h = "+bmp2.getHeight());
    	InputStream template = getResources().openRawResource(R.raw.bg_for_land_pics);
    	Bitmap tmp = BitmapFactory.decodeStream(template);
    	try {
    		template.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	Bitmap screenBm;
    	ImageFileUtils.logWarning("Touch and Retouch", "template width = "+tmp.getWidth()+", height = "+tmp.getHeight());
    	screenBm = Bitmap.createBitmap(tmp.getWidth(), tmp.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(screenBm);
    	Matrix m1 = new Matrix();
    	Matrix m2 = new Matrix();
    	final float angle1 = -6.6f;
    	final float angle2 = 5.3f;
    	
    	m1.postRotate(angle1);
    	m2.postRotate(angle2);
    	
    	Bitmap bmp1rot = Bitmap.createBitmap(bmp1, 0, 0, LONG_SIDE, SHORT_SIDE, m1, true);
    	Bitmap bmp2rot = Bitmap.createBitmap(bmp2, 0, 0, LONG_SIDE, SHORT_SIDE, m2, true);
    	Paint paint = new Paint();
    	canvas.drawBitmap(tmp,0,0,paint);
		// The two pictures are placed at different heights, with the finish picture lower and to
		// the right.
		canvas.drawBitmap(bmp1rot,25,27,paint);
		canvas.drawBitmap(bmp2rot,608,166,paint);
		bmp2rot.recycle();
		bmp1rot.recycle();
		ImageFileUtils.logWarning("Touch and Retouch", "display metrics");
		DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int w = dm.widthPixels;
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    		w = 480;
    	Bitmap displayBm;
    	if (tmp.getWidth()>w)
    	{
    		ImageFileUtils.logWarning("Touch and Retouch", "creating an image with w = "+w+", h = "+(int)(tmp.getHeight()*((float)w/tmp.getWidth())));
    		displayBm = Bitmap.createScaledBitmap(screenBm, w, (int)(tmp.getHeight()*((float)w/tmp.getWidth())), false);
    		displayedBitmap = screenBm;
    	}
    	else
    	{
    		displayBm = screenBm;
    	}
    	tmp.recycle();
    	ImageView iv = findViewById(R.id.contestPicView);
    	iv.setImageBitmap(displayBm);
	
	}
	private void bindButtons()
	{
		Button btnSave = findViewById(R.id.btnSaveToGallery);
		btnSave.setOnClickListener(this);
		btnSave = findViewById(R.id.btnSendToContest);
		btnSave.setOnClickListener(this);

	}
	/**
	 * Id 503 makes onCreateDialog build the save dialog.
	 */
	private void showSaveDialog()
	{
	    showDialog(503);
	}
	/**
	 * Prefills the name box with the name Quality_TouchRetouch.findFreeFileName returns for
	 * saveFileName, minus its extension.
	 */
	private Dialog createSaveDialog()
	{
		View dv = LayoutInflater.from(this).inflate(R.layout.quality_dialog_text_entry, null);
		EditText name = dv.findViewById(R.id.username_edit);
		String fullName = Quality_TouchRetouch.findFreeFileName(saveFileName);
		name.setText(ImageFileUtils.stripExtension(fullName));
	    return new AlertDialog.Builder(this).setTitle(getString(R.string.select_save_dialog_title))
	        .setView(dv)
	  	    .setPositiveButton(getString(R.string.text_btn_ok), new SaveConfirmListener(this,dv))
	        .setNegativeButton(getString(R.string.text_btn_cancel), new NoOpClickListener(this))
	        .create();
	}
	/**
	 * Dialog 504; dialog 505 below is the overwrite warning.
	 */
	private Dialog createErrorDialog()
	  {
	    return new AlertDialog.Builder(this).setTitle(getString(R.string.text_error))
	      .setMessage(getString(R.string.text_error_cant_save))
	      .setPositiveButton(getString(R.string.text_btn_ok), new CancelClickListener(this))
	      .create();
	  }

	  private Dialog createOverwriteDialog()
	  {
	    return new AlertDialog.Builder(this).setTitle(getString(R.string.text_warning))
	      .setMessage(getString(R.string.text_warning_file_exist))
	      .setPositiveButton(getString(R.string.text_btn_ok), new SaveClickListener(this))
	      .setNegativeButton(getString(R.string.text_btn_cancel), new DismissClickListener(this))
	      .create();
	  }
	/**
	 * Writes displayedBitmap as a JPEG at quality 90 into the app directory under saveFileName; an
	 * exception at any step shows a short toast.
	 */
	protected void saveToFolder()
	{
		File file =  new File(ImageFileUtils.getAppDirectory(),saveFileName);
		ImageFileUtils.logWarning("Touch and Retouch", "Saving to folder "+file.getAbsolutePath());
		try{
		FileOutputStream out = new FileOutputStream(file);
		displayedBitmap.compress(Bitmap.CompressFormat.JPEG,90,out);
		out.close();
		}
		catch (Exception e)
		{
			Toast.makeText(this,"Can't save file",Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onClick(View v)
	{
		if (v==findViewById(R.id.btnSaveToGallery))
		{
			showSaveDialog();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_contest);
		// Buttons are bound before the pictures are built.
		bindButtons();
		loadPictures();
	}
	@Override
	protected Dialog onCreateDialog(int Id)
	{
		// Unknown ids leave this null, and null is returned.
		Dialog dialog = null;
		switch (Id)
		{
			case 503:
				dialog = createSaveDialog();
				break;
			case 504:
				dialog = createErrorDialog();
				break;
			case 505:
				dialog = createOverwriteDialog();
				break;
		}
		return dialog;
	}
	@Override
    protected void onDestroy() 
    {
		ImageFileUtils.logWarning("touchetouch", "OnDestroy Contest");
		// Recycles the kept composite only if it is present and not already recycled.
		if ((displayedBitmap!=null)&&(!displayedBitmap.isRecycled()))
			displayedBitmap.recycle();
		super.onDestroy();
    }
}
