// Stand-in for an SQLite ORM library (not served): initialize, then order(...).find(type) reads rows.
package org.litepal;

import android.content.Context;

public final class LitePal {
    static Context context;

    private LitePal() {
    }

    /** Stores the application context; call once at start-up. */
    public static void initialize(Context appContext) {
        Context app = appContext.getApplicationContext();
        context = app != null ? app : appContext;
    }

    /** A query ordered by the given SQL ORDER BY clause, e.g. "id desc". */
    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }
}
