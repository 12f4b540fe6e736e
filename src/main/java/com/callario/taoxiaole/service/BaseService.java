/*
 * Gives each service one way to reach the server. post builds a form body from the params and
 * opens the connection with open, then reads and parses the reply with read and toPlain, all on a
 * shared thread pool. The listener is called on that pool thread, so callers must post their view
 * work to the main thread. success gets a parsed map for any 2xx or 3xx status. fail gets the
 * parsed error body, or an empty map, with a msg always present.
 */
package com.callario.taoxiaole.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.callario.base.Url;
import com.callario.base.liftful.OnLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a service call to the server (Url.BASEURL + path, a form POST) on a background thread
 * and hands the JSON reply, as HashMap (in the server's key order) and ArrayList with whole
 * numbers kept whole, to the listener.
 */
abstract class BaseService {
    /**
     * The pool is shared by every service. It makes threads as needed, so concurrent calls do not
     * wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected void post(final String path, final Map<String, String> params, final OnLoadListener<HashMap> listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HashMap reply = null;
                // The status stays -1 when the connection fails before any response.
                int status = -1;
                try {
                    HttpURLConnection connection = open(path, params);
                    status = connection.getResponseCode();
                    reply = read(connection);
                } catch (Exception e) {
                    // no usable reply: status and reply stay as they are
                }
                // A 2xx or 3xx status with a parsed body counts as success, even when its code
                // marks a refusal. Callers check code themselves.
                if (status >= 200 && status < 400 && reply != null) {
                    listener.success(reply);
                    return;
                }
                // A 4xx or 5xx JSON body is passed on as the error, so the server's own msg
                // reaches the user.
                HashMap error = reply != null ? reply : new HashMap();
                if (error.get("msg") == null) {
                    error.put("msg", "网络异常,请稍后重试");
                }
                listener.fail(error);
            }
        });
    }

    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // The arguments pair up as key, value. A trailing key without a value is dropped, and a
        // repeated key keeps its last value. So params("type", "1", "kw") gives {type=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private HttpURLConnection open(String path, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        // Each key and value is URL-encoded, so "a&b" is sent as a%26b. The pairs follow the
        // HashMap's iteration order. A null value is sent as the text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(Url.getInstance().BASEURL + path).openConnection();
        // The connect timeout is 10 s and the read timeout 15 s. Either one throws into post's
        // catch.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        // Closing the stream finishes the body. The request completes when post asks for the
        // response code.
        out.close();
        return connection;
    }

    /** The reply of a request, or of a refused one the error body, parsed; null when it is no JSON object. */
    private HashMap read(HttpURLConnection connection) throws Exception {
        // Below 400 the normal stream is read, otherwise the error stream. The error stream may be
        // null, and then the body is empty.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        connection.disconnect();
        return (HashMap) toPlain(new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject());
    }

    private static Object toPlain(JsonElement element) {
        if (element.isJsonObject()) {
            HashMap map = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            ArrayList list = new ArrayList();
            for (JsonElement item : (JsonArray) element) {
                list.add(toPlain(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            // Zero counts as whole by its sign alone. 3.00 strips to scale 0 and stays whole,
            // while 2.50 strips to 2.5, scale 1, and becomes the double 2.5.
            if (number.signum() == 0 || number.stripTrailingZeros().scale() <= 0) {
                long whole = number.longValue();
                // A whole number is an Integer when the int cast gives it back unchanged. So 100
                // or 1E+2 gives 100, while 5000000000 does not fit and stays a Long.
                return whole == (int) whole ? (Object) (int) whole : (Object) whole;
            }
            return number.doubleValue();
        }
        // Any other primitive is a JSON string and is returned as text.
        return primitive.getAsString();
    }
}
