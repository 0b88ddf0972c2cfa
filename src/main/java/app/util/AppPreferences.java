/*
 * Wraps a Context and, when constructed, opens the app-private SharedPreferences file named after
 * the package with a "_pref" suffix.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public Context context;

    public AppPreferences(Context context) {
        this.context = context;

        SharedPreferences connectionPref = context.getSharedPreferences(context.getPackageName()+"_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = connectionPref.edit();
    }
}
