// Stand-in for the support library's activity base (the app's shrunk copy): hands each call to the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class aj extends Activity {
    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, wrapped. */
    public ActionBar l() {
        return new ActionBar(getActionBar());
    }
}
