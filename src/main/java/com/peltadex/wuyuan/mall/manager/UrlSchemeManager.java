/*
 * Classifies URLs that web screens intercept, using one process-wide instance and a static table
 * of filter substrings mapped to type codes. handleUrl stops at the first filter the URL contains.
 * For a URL containing tel: it starts the dialer. Otherwise it reports the matched type to the
 * single registered listener, and if nothing matches the listener gets the URL back to handle
 * itself. A listener must be set before handleUrl runs.
 */
package com.peltadex.wuyuan.mall.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;

public class UrlSchemeManager {

    public static final int TYPE_WEB_GOBACK = 0;
    public static final int TYPE_TEL = 1;

    private static UrlSchemeManager instance;
    private static Context mContext;
    private onUrlHandleListener mUrlListener;
    private static HashMap<String, Integer> mFilters = new HashMap<>();

    private UrlSchemeManager() {
    }

    /**
     * Only the first call stores a context and loads the default filters; later calls ignore their
     * argument.
     */
    public static UrlSchemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new UrlSchemeManager();
            mContext = context.getApplicationContext();
            initDefaultFilter();
        }
        return instance;
    }

    private static void initDefaultFilter() {
        mFilters.put("close://current", TYPE_WEB_GOBACK);
        mFilters.put("tel:", TYPE_TEL);
    }

    public void setUrlHandleListener(onUrlHandleListener listener) {
        this.mUrlListener = listener;
    }

    /**
     * Filters match as substrings anywhere in the URL, and HashMap order is unspecified, so a URL
     * containing two filters may match either.
     */
    public void handleUrl(String url) {
        Iterator<String> it = mFilters.keySet().iterator();
        while (it.hasNext()) {
            String filter = it.next();
            if (url.contains(filter)) {
                // The dial branch tests the URL itself; e.g. tel:123 matches the tel: filter and
                // opens the dialer with that number.
                if (url.contains("tel:")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    // NEW_TASK is needed because mContext is the application context, not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    mUrlListener.onFilterMatched(mFilters.get(filter));
                }
                return;
            }
        }
        mUrlListener.onFilterFailed(url);
    }

    /**
     * Adds to the static table shared by all callers; any type code passes to onFilterMatched
     * unchanged.
     */
    public void addFilter(String filter, int filterType) {
        mFilters.put(filter, filterType);
    }

    public interface onUrlHandleListener {
        void onFilterMatched(int type);

        void onFilterFailed(String url);
    }
}
