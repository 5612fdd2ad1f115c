/*
 * Works like the resolution chooser, showing the strings from the "save_items" extra as a list.
 * Its heading shows the image size taken from the "width" and "height" extras. A tap stores the
 * position in the static selectedIndex and finishes with RESULT_OK and no result data.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class Quality_DialogSaveSendActivity extends Activity implements AdapterView.OnItemClickListener
{

	  public static final String EXTRA_CLICKED_ITEM = "clicked_item";
	  public static int                selectedIndex = -1;

	  @Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_LEFT_ICON);
	    setContentView(R.layout.quality_dialog_save_send);
	    getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, android.R.drawable.ic_dialog_info); 
	    ListView listview = this.findViewById(R.id.save_list);
	    listview.setOnItemClickListener(this);
	    listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getIntent().getStringArrayListExtra("save_items")));
	    	    
	    // Missing extras default to 0, giving a heading ending in "(0x0)"; a 1920 by 1080 image
	    // gives "(1920x1080)".
	    int x = getIntent().getIntExtra("width", 0);
	    int y = getIntent().getIntExtra("height", 0);
	    TextView tv = findViewById(R.id.save_title);
	    tv.setText(getString(R.string.select_save_dialog_title)+" ("+x+"x"+y+")");
	    // Clears the window title, leaving the save_title view as the only heading.
	    this.setTitle("");
	    
	  }
	 
	  @Override
	  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	  {
	    setResult(RESULT_OK);
	    selectedIndex = position;
	    finish();
	  }
}
