/*
 * Posts form-encoded parameters with HttpURLConnection on an RxJava io thread, parses the reply as
 * JSON and hands it to a Callback on the main thread. post wraps the blocking request in an
 * Observable and adds its subscription to the shared requests container, which destroyNet empties.
 * The reply's code decides between onSuccess, which gets the data object, and onFail, which gets
 * the message.
 */
package com.dasc.base_self_innovate.base_network.request;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Form POSTs to the backend. Answers are JSON objects {"code", "msg", "data"}; code 0 is success.
 * Requests run on an io thread and call back on the main thread.
 */
public class NetWork {

    /**
     * Every post call shares this container, from any screen, so clearing it disposes all pending
     * subscriptions at once, whichever screen started them.
     */
    public static CompositeDisposable requests = new CompositeDisposable();

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFail(String msg);
    }

    public static void post(String url, Map<String, String> params, Callback callback) {
        requests.add(Observable.fromCallable(() -> request(url, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // A missing or non-numeric code counts as -1, so only an explicit 0 succeeds.
                    // For example, {"code":1,"msg":"bad"} calls onFail("bad").
                    if (answer.optInt("code", -1) == 0) {
                        JSONObject data = answer.optJSONObject("data");
                        // A success without a data object still gets an empty JSONObject, so
                        // callers can use opt methods without a null check.
                        callback.onSuccess(data == null ? new JSONObject() : data);
                    } else {
                        callback.onFail(answer.optString("msg"));
                    }
                }, error -> callback.onFail(String.valueOf(error.getMessage()))));
    }

    /**
     * This call blocks, so it must run off the main thread, as post arranges. Null values are sent
     * as empty strings; for example, {a=1, b=null} is sent as a=1&b= in the map's iteration order.
     */
    public static JSONObject request(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // For statuses of 400 and above the body comes from the error stream, so a JSON error body
        // still reaches post as an answer. A body that is not JSON makes the JSONObject
        // constructor throw, and post turns that into onFail.
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop stops when read returns -1. A null stream leaves the body empty, and an empty
        // body then fails to parse as JSON.
        for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        connection.disconnect();
        return new JSONObject(body.toString("UTF-8"));
    }

    /**
     * Drops the requests still running, so their answers reach no screen.
     */
    public static void destroyNet() {
        requests.clear();
    }
}
