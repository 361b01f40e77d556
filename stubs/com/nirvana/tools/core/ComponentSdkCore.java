/*
 * Stand-in for the core of the one-key sign-in SDK: the application context it was started with.
 */
package com.nirvana.tools.core;

import android.content.Context;

public final class ComponentSdkCore {
    private static Context applicationContext;

    private ComponentSdkCore() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
