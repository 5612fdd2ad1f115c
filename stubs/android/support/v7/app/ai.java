// Stand-in for the support library's alert dialog builder: hands each call to the framework's AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ai {
    private final AlertDialog.Builder builder;

    public ai(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public ai a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public ai b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public ai a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public ai b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog c() {
        return builder.show();
    }
}
