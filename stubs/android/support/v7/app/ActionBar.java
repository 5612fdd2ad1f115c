// Stand-in for the support library's ActionBar: wraps the framework's action bar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Show-title switch. */
    public void c(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Home-as-up switch. */
    public void d(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
