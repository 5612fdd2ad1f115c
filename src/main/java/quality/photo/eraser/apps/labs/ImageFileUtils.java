/*
 * Turns image URIs into filesystem paths and orientation strings by querying MediaStore, and
 * creates the app's folders under external storage. getOrientation and getImagePath branch on the
 * URI scheme: file URIs are matched against stored paths by suffix, and content URIs are queried
 * directly. Each query helper uses managedQuery below Honeycomb and a synchronously run
 * CursorLoader otherwise, and reads only the first row. Most failures become a null path or an
 * orientation of "0" rather than an exception.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class ImageFileUtils
{
	/**
	 * Loop variable of readRawResource; being static, it keeps its value between calls.
	 */
	static String line;
	static FileWriter logWriter = null;

	
	/**
	 * Each line gets a trailing "\n", so text "a\r\nb" comes back as "a\nb\n" and an empty
	 * resource as an empty string; IOExceptions are printed, not thrown.
	 */
	public static String readRawResource(int rawResource, Context context)
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawResource)));

		StringBuilder result = new StringBuilder();
		
		while (true)
		{
			try {
				line = reader.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			if (line == null)
				break;

			result.append(line).append("\n");
		}
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result.substring(0);
	}
	
	/**
	 * The orientation string from getOrientationFromPath or getOrientationFromUri. It returns null
	 * for URIs containing "androzip", for schemes other than file or content, and on
	 * IllegalArgumentException.
	 */
	public static String getOrientation(Uri mImageUri, Activity context)
	{		
		// Any URI whose text contains "androzip" skips the lookup.
		if (mImageUri.toString().contains("androzip"))
			return null;
		
		try 
		{
			if (mImageUri.getScheme().equalsIgnoreCase("file"))
				return getOrientationFromPath(mImageUri.getPath(), context);
			else if (mImageUri.getScheme().equalsIgnoreCase("content"))
				return getOrientationFromUri(mImageUri, context);
		}
		catch (IllegalArgumentException e) 
		{			
		}
		
		return null;
	}
	
	/**
	 * Only the last dot counts: "photo.old.jpg" gives "photo.old", "photo" stays as is, and
	 * ".nomedia" gives an empty string.
	 */
	public static String stripExtension (String str) 
	{
		// Handle null case specially.

		if (str == null) return null;

		// Get position of last '.'.

		int pos = str.lastIndexOf(".");

		// If there wasn't any '.' just return the string as is.

		if (pos == -1) return str;

		// Otherwise return the string, up to the dot.

		return str.substring(0, pos);
	}
	
	
	/**
	 * The LIKE pattern is "%" plus the path, so "/DCIM/a.jpg" matches a stored
	 * "/sdcard/DCIM/a.jpg", and underscores in the path match any single character; the first
	 * matching row wins.
	 */
	public static String getOrientationFromPath(String imagePath, Activity context)
	{		
		String[] mImageOrientationColumns =
		{
			"orientation"
		};
		String orientation;
		try
		{
			// managedQuery is used below Honeycomb; from Honeycomb on, loadInBackground runs the
			// same query on the calling thread.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				Cursor cur = context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageOrientationColumns, "_data LIKE ?", new String[] {"%" + imagePath}, null);
				int col_orient_index = cur.getColumnIndexOrThrow("orientation");
				logWarning("Touch and Retouch", "col_orient_index = " + col_orient_index);
				// moveToFirst's result is ignored; with no matching row getString throws, and the
				// catch below turns that into "0".
				cur.moveToFirst();
				orientation = cur.getString(col_orient_index);
				cur.close();
			}
			else
			{
				CursorLoader cursorLoader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageOrientationColumns, "_data LIKE ?", new String[] {"%" + imagePath}, null);
	    		Cursor cursor = cursorLoader.loadInBackground();
	    		cursor.moveToFirst();
	    		
	    		int col_orient_index = cursor.getColumnIndexOrThrow("orientation");
	    		orientation = cursor.getString(col_orient_index);
	    		cursor.close();
			}				    		
    	} 
    	catch (Exception e)
    	{
    		logWarning("Touch and Retouch", "Can't take image orientation");
    		// Callers can't tell a failed lookup from a stored "0".
    		orientation = "0";
    	}
		
		return orientation;
	}
	
	
	
	/**
	 * logWriter must be assigned before this is called, since only IOException is caught.
	 */
	public static void closeLogWriter()
	{
		try {
			logWriter.flush();
			logWriter.close();
        } catch (IOException e) {
        	e.printStackTrace();
        }
	}
	
	
	
	
	/**
	 * All of this class's Log output goes through here at warning level; printStackTrace calls
	 * bypass it.
	 */
	public static void logWarning(String tag, String warning)
	{
		Log.w(tag, warning);		
	}
	
	/**
	 * mkdirs also creates missing parents; its result is not checked, and the File is returned
	 * either way.
	 */
	public static File getCacheDirectory()
	{
		String cacheSubfolder = Environment.getExternalStorageDirectory().toString() + File.separator + "Touch and Retouch" + File.separator + ".temp" + File.separator + ".cache";
		File workingFolder = new File(cacheSubfolder);
		
		if (!workingFolder.exists())
			workingFolder.mkdirs();
		
		return workingFolder;
	}
	
	public static String getImagePath(Uri mImageUri, Activity context)
	{
		String imagePath = null;
		try {
			if (mImageUri.getScheme().equalsIgnoreCase("file"))
			{
				imagePath = queryImagePath(mImageUri.getPath(), context);
				if (imagePath == null && mImageUri.toString().contains("/sdcard"))
					imagePath = mImageUri.toString().substring(mImageUri.toString().indexOf("/sdcard"));				
			}
			else if (mImageUri.getScheme().equalsIgnoreCase("content"))
			{
				if (mImageUri.toString().contains("content://media/external/images/media/"))
				{
					imagePath = getMediaPath(mImageUri, context);
					logWarning("Touch and Retouch", "path = "+imagePath);
				}
				else if (mImageUri.toString().contains("/sdcard"))
				{
					imagePath = mImageUri.toString().substring(mImageUri.toString().indexOf("/sdcard"));
					logWarning("Touch and Retouch", "looking for a path = "+imagePath);
					String qPath = queryImagePath(imagePath, context);
					if (qPath != null)
						imagePath = qPath;
				}				
			}			
		}
		catch (IllegalArgumentException e) 
		{			
			imagePath = null;
		} 
    	catch (Exception e)
    	{
    		// Also reached for a null scheme, where equalsIgnoreCase on null throws
    		// NullPointerException.
    		imagePath = null;
    	}		
		
		return imagePath;
	}
	
	/**
	 * Returns the first matching row's full DATA value, using the same suffix LIKE as
	 * getOrientationFromPath; no match or any failure gives null.
	 */
	private static String queryImagePath(String imagePath, Activity context)
	{
		String[] mImageColumns =
		{
			MediaStore.Images.Media.DATA
		};
		String mImagePath = null;
		try
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				Cursor cur = context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageColumns, MediaStore.Images.Media.DATA + " LIKE ?", new String[] {"%" + imagePath}, null);
				int col_data_index = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				logWarning("Touch and Retouch", "col_data_index = " + col_data_index);
				cur.moveToFirst();
				mImagePath = cur.getString(col_data_index);
				cur.close();
			}
			else
			{
				CursorLoader cursorLoader = new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mImageColumns, MediaStore.Images.Media.DATA + " LIKE ?", new String[] {"%" + imagePath}, null);
	    		Cursor cursor = cursorLoader.loadInBackground();
	    		cursor.moveToFirst();
	    		
	    		int col_data_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    		mImagePath = cursor.getString(col_data_index);	    		
	    		cursor.close();
			}				    		
    	} 
    	catch (Exception e)
    	{
    		logWarning("Touch and Retouch", "Catched exception");
    		mImagePath = null;
    	}
		
		return mImagePath;
	}
	
	/**
	 * "6" maps to "90", "3" to "180" and "8" to "270", but only when mediaOrientation is null.
	 * Every other input returns null.
	 */
	public static String getRotationDegrees(String orientation, String mediaOrientation)
	{
		// orientation must not be null, since equals is called on it. Example: ("6", null) gives
		// "90", and ("6", "90") gives null.
		if (orientation.equals("6") && mediaOrientation == null)
			return "90";
		if (orientation.equals("3") && mediaOrientation == null)
			return "180";
		if (orientation.equals("8") && mediaOrientation == null)
			return "270";
		return null;
	}
	
	/**
	 * Works like getCacheDirectory but for .share, returning the path String instead of a File.
	 */
	public static String getShareDirectory()
	{
		String shareSubfolder = Environment.getExternalStorageDirectory().toString() + File.separator + "Touch and Retouch" + File.separator + ".temp" + File.separator + ".share";
		File workingFolder = new File(shareSubfolder);
		
		if (!workingFolder.exists())
			workingFolder.mkdirs();
		
		return shareSubfolder;
	}

	/**
	 * No catch here: an empty result or null cursor throws to the caller, and getImagePath turns
	 * that into null.
	 */
	public static String getMediaPath(Uri contentUri, Activity activity)
	{
		String mImagePath;
		String[] mImageColumns =
		{
			MediaStore.Images.Media.DATA
		};
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			Cursor cur = activity.managedQuery(contentUri, mImageColumns, null, null, null);
			int col_data_index = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cur.moveToFirst();
			mImagePath = cur.getString(col_data_index);
			cur.close();
		}
		else
		{
			CursorLoader cursorLoader = new CursorLoader(activity, contentUri, mImageColumns, null, null, null);
	        Cursor cursor = cursorLoader.loadInBackground();

	        cursor.moveToFirst();
	        
	        int col_data_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		    mImagePath = cursor.getString(col_data_index);			        
		    cursor.close();
		}
		
		return mImagePath;
	}



	/**
	 * getCacheDirectory and getShareDirectory spell out the same folder name themselves, so
	 * renaming it here alone does not move them.
	 */
	public static String getAppDirectory()
	{
		String mainDirectorySuffix = Environment.getExternalStorageDirectory().toString() + File.separator + "Touch and Retouch";
		File workingFolder = new File(mainDirectorySuffix);
		
		if (!workingFolder.exists())
			workingFolder.mkdirs();
		
		return mainDirectorySuffix;
	}
	
	/**
	 * The content URI names the row, so no selection is passed; failures return "0" without
	 * logging.
	 */
	public static String getOrientationFromUri(Uri imageUri, Activity context)
	{		
		String[] mImageOrientationColumns =
		{
			"orientation"
		};
		String orientation;
		try
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				Cursor cur = context.managedQuery(imageUri, mImageOrientationColumns, null, null, null);
				int col_orient_index = cur.getColumnIndexOrThrow("orientation");
				cur.moveToFirst();
				orientation = cur.getString(col_orient_index);
				cur.close();
			}
			else
			{
				CursorLoader cursorLoader = new CursorLoader(context, imageUri, mImageOrientationColumns, null, null, null);
	    		Cursor cursor = cursorLoader.loadInBackground();
	    		cursor.moveToFirst();
	    		
	    		int col_orient_index = cursor.getColumnIndexOrThrow("orientation");
	    		orientation = cursor.getString(col_orient_index);
	    		cursor.close();
			}				    		
    	} 
    	catch (Exception e)
    	{
    		orientation = "0";
    	}
		
		return orientation;
	}
	
	/**
	 * Case-sensitive substring test: only a brand containing lowercase "htc" returns true.
	 */
	public static boolean isHtcDevice()
	{
		return Build.BRAND.contains("htc");
	}
}
