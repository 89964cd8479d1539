/*
 * Sets the default domain for RxHttp requests from a string resource, so it has to run before the
 * first request that relies on that domain is built.
 */
package widget.little.zujian.util;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;

import widget.little.zujian.R;

/**
 * Points the HTTP requests at the config server named by the base_url setting.
 */
public class AppInitializer {

    public static void init(Application application) {
        RxHttp.setDomain(application.getString(R.string.base_url));
    }
}
