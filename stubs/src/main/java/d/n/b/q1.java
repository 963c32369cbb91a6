// Stand-in for a SharedPreferences helper (obfuscated d.n.b.q1, probably from easytools): one
// store per name.
package d.n.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.easytools.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class q1 {

    private static final Map<String, q1> stores = new HashMap<>();
    private final SharedPreferences sp;

    private q1(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized q1 i(String name) {
        q1 store = stores.get(name);
        if (store == null) {
            store = new q1(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
            stores.put(name, store);
        }
        return store;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
