/*
 * Runs one HTTP request per execute call, turns the JSON reply into a flat ArrayMap off the main
 * thread, and hands it to the AsyncCallBack on the main thread, choosing success or failure by its
 * code field. An instance can be executed only once, as with any AsyncTask. Transport and parse
 * errors become a map holding the exception text as msg, so those failures reach onFail with a
 * message too.
 */
package www.lxs.ldbs.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.ArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the app's backend off the main thread; the JSON reply goes to onSuccess when its code is 200, else
 * to onFail (code -1 when no JSON came). The system property ldbs.api replaces the URL's scheme and host.
 */

public class AsyncConnection extends AsyncTask<String, Void, ArrayMap<String, Object>> {
    private final Context mContext;
    private final AsyncCallBack callBack;
    /**
     * Passed unchecked to setRequestMethod, which throws ProtocolException, an IOException, for an
     * unknown verb, so that request ends as code -1.
     */
    private final String method;

    public AsyncConnection(Context mContext, AsyncCallBack callBack, String method) {
        this.mContext = mContext;
        this.callBack = callBack;
        this.method = method;
    }

    @Override
    protected ArrayMap<String, Object> doInBackground(String... params) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        try {
            URL url = new URL(params[0]);
            String base = System.getProperty("ldbs.api");
            // getFile keeps path and query, so a request for /api/v2/ads/action/load?x=1 goes to
            // the base plus that same path and query; the tests point the base at a local
            // AdBackend.
            if (base != null) url = new URL(base + url.getFile());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            // getInputStream throws for HTTP statuses of 400 and above, so such replies end as
            // code -1 even when their body is JSON.
            try (InputStream in = connection.getInputStream()) {
                // The whole body must be one JSON object; an array or an empty body throws
                // JSONException.
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // Only top-level keys are copied: nested objects stay JSONObject values, and a
                // JSON null stays JSONObject.NULL rather than Java null.
                json.keys().forEachRemaining(key -> map.put(key, json.opt(key)));
            }
        } catch (IOException | JSONException e) {
            map.put("code", -1);
            map.put("msg", e.toString());
        }
        return map;
    }

    @Override
    protected void onPostExecute(ArrayMap<String, Object> map) {
        if (callBack == null) return;
        // Compares text, so a numeric 200 and the string "200" both count as success; a missing
        // code gives "null" and goes to onFail, as does -1.
        if ("200".equals(String.valueOf(map.get("code")))) {
            callBack.onSuccess(map);
        } else {
            callBack.onFail(map, mContext);
        }
    }
}
