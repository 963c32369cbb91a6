// Stand-in for the easytools library's Utils (com.easytools.tools): keeps the application, which
// the d.n.b stand-ins use.
package com.easytools.tools;

import android.app.Application;

public class Utils {

    private static Application app;

    public static void a(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
