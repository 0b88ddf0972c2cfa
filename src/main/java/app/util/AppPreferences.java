package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppPreferences {

    public Context context;

    public AppPreferences(Context context) {
        this.context = context;
        Gson gson = new Gson();

        SharedPreferences connectionPref = context.getSharedPreferences(context.getPackageName()+"_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = connectionPref.edit();
    }
}
