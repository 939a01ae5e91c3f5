// Part of the stand-in for the in-app ad module (not in the tree): reading an in-app ad setting and
// the store package an ad leads to. The stand-in reads no ad settings, so no ad is shown.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DefaultFlag {

    /** Stand-in: no in-app ad setting is read (null, so the stored ones stay as they are). */
    public static IaaItem parseIaa(JSONObject json, Context context) {
        return null;
    }

    /**
     * The package a store link ("market://details?id=..." or a Play Store web link) leads to; null
     * for any other link.
     */
    public static String parsePackageName(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if ("market".equals(uri.getScheme()) || (host != null && host.endsWith("play.google.com"))) {
            return uri.getQueryParameter("id");
        }
        return null;
    }

    /** The packages no ad may lead to: this app itself and the given ones. */
    public static List getExcludedPackages(String packageName, ArrayList packages) {
        ArrayList excluded = packages == null ? new ArrayList() : new ArrayList(packages);
        excluded.add(packageName);
        return excluded;
    }
}
