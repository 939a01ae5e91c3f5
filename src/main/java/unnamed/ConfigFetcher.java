/*
 * Sends JSON configuration requests through a shared Volley queue, with the endpoint family and
 * result handling chosen once by which constructor ran. Each constructor fixes variant from its
 * callback type, and getPrimaryUrl and getFallbackUrl map that variant to matching paths on a
 * primary and a fallback host. requestConfig checks the context and POSTs the JSON to the primary
 * URL via postJson. sendGet issues a GET against a caller-supplied base plus a state number. The
 * listeners receive this object and a numeric tag that tells them which path produced the
 * response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Objects;

import org.json.JSONObject;

public final class ConfigFetcher {
    // Chosen by the constructor; selects the endpoint and the callbacks used.
    public final int variant;
    /**
     * Holds whichever callback the constructor received; only the DelegateProvider constructor
     * rejects null.
     */
    public final Object delegate;

    /**
     * Variants 0–2 have their own paths; variant 3 (the DelegateProvider constructor) falls to
     * default.
     */
    public final String getPrimaryUrl() {
        switch (this.variant) {
            case 0: {
                return "https://config-api.example/prod/client/getconfig";
            }
            case 1: {
                return "https://config-api.example/prod/client/getiaa/";
            }
            case 2: {
                return "https://config-api.example/prod/client/getiaa";
            }
            default: {
                return "https://config-api.example/prod/client/register";
            }
        }
    }

    /**
     * Same variant-to-path mapping as getPrimaryUrl, on the fallback host.
     */
    public final String getFallbackUrl() {
        switch (this.variant) {
            case 0: {
                return "https://config-fallback.example/prod/client/getconfig";
            }
            case 1: {
                return "https://config-fallback.example/prod/client/getiaa/";
            }
            case 2: {
                return "https://config-fallback.example/prod/client/getiaa";
            }
            default: {
                return "https://config-fallback.example/prod/client/register";
            }
        }
    }

    public ConfigFetcher(RequestCallback delegate) {
        super();
        this.variant = 1;
        this.delegate = delegate;
    }

    /**
     * n is never read; the extra int only selects this overload and thus variant 2.
     */
    public ConfigFetcher(RequestCallback delegate, int n) {
        super();
        this.variant = 2;
        this.delegate = delegate;
    }

    public ConfigFetcher(DelegateProvider delegate) {
        super();
        this.variant = 3;
        Preconditions2.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public ConfigFetcher(ConfigCallback delegate) {
        super();
        this.variant = 0;
        this.delegate = delegate;
    }

    /**
     * All four branches behave the same: context must be non-null, json is passed on unchecked,
     * and the target is always the primary URL.
     */
    public final void requestConfig(JSONObject json, Context context) {
        switch (this.variant) {
            case 0: {
                Preconditions2.checkNotNull(context, "context");
                this.postJson(context, this.getPrimaryUrl(), json);
                break;
            }
            case 1: {
                Preconditions2.checkNotNull(context, "context");
                this.postJson(context, this.getPrimaryUrl(), json);
                break;
            }
            case 2: {
                Preconditions2.checkNotNull(context, "context");
                this.postJson(context, this.getPrimaryUrl(), json);
                break;
            }
            default: {
                Preconditions2.checkNotNull(context, "context");
                this.postJson(context, this.getPrimaryUrl(), json);
            }
        }
    }

    public final void postJson(Context context, String url, JSONObject json) {
        Objects.toString(json);
        // Variants 1 and 3 share the default branch, so they get listener tags 16 and 8; variant 0
        // uses 13 and 6, variant 2 uses 15 and 7.
        switch (this.variant) {
            case 0: {
                // Method 1 is Volley's POST; the error listener is given the URL, context and body
                // so it holds everything about the failed request.
                Volley2.Companion.getInstance(context).addToRequestQueue(new JsonObjectRequest(1, url, json, new SuccessListener(this, 13), new ResponseErrorListener(url, this, context, json, 6)));
                break;
            }
            case 2: {
                Volley2.Companion.getInstance(context).addToRequestQueue(new JsonObjectRequest(1, url, json, new SuccessListener(this, 15), new ResponseErrorListener(url, this, context, json, 7)));
                break;
            }
            default: {
                Volley2.Companion.getInstance(context).addToRequestQueue(new JsonObjectRequest(1, url, json, new SuccessListener(this, 16), new ResponseErrorListener(url, this, context, json, 8)));
            }
        }
    }

    public final void sendGet(int state, Context context, String fallback) {
        // Example: base "B/" and state 3 give "B/3?uuid=<uuid>&appId=<package name>"; the base
        // must end in whatever separator the path needs.
        String url = fallback + state + "?uuid=" + AccountUtils.getUuid(context) + "&appId=" + context.getPackageName();
        // Method 0 is GET with no body; success tag 14 is shared by every variant, and the error
        // listener keeps the base and state.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null, new SuccessListener(this, 14), new FallbackErrorListener(fallback, this, context, state));
        Volley2.Companion.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
}
