/*
 * A Volley request that turns a JSON response into an instance of clazz with Gson.
 * parseNetworkResponse, which Volley runs on a worker thread, decodes the body, wraps a top-level
 * array, expands backslash escapes through unescapeUnicode, parses with Gson and attaches cache
 * headers. Encoding and JSON syntax failures come back as a ParseError, which Volley routes to the
 * error listener. A parsed result reaches deliverResponse and the listener on the main thread. The
 * initial timeout is 15 seconds, with Volley's default retry count and backoff.
 */
package com.weldarix.educoding.net.request;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonRequest<T> extends JsonRequest<T> {
    /**
     * A new Gson for each request, created in the constructor.
     */
    private final Gson gson;
    private final Class<T> clazz;
    /**
     * Kept here because deliverResponse has to call it with the parsed value.
     */
    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, String requestBody,
            Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errListener) {
        // JsonRequest holds the request body and marks it as JSON; the listener goes up to it and
        // is also stored below.
        super(method, url, requestBody, listener, errListener);
        this.clazz = clazz;
        this.listener = listener;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        setRetryPolicy(retryPolicy);
        gson = new Gson();
    }

    /**
     * Walks the string once, copying ordinary characters and rewriting each backslash escape in
     * place; null or empty input gives an empty string.
     */
    public static String unescapeUnicode(final String unicodeString) {
        if (unicodeString == null || "".equals(unicodeString)) {
            return "";
        }
        final int len = unicodeString.length();
        final StringBuffer result = new StringBuffer(len);
        for (int startIndex = 0; startIndex < len;) {
            final char currentChar = unicodeString.charAt(startIndex++);
            if (currentChar == '\\') {
                final char nextChar = unicodeString.charAt(startIndex++);
                if (nextChar == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        final char digit = unicodeString
                                .charAt(startIndex++);
                        switch (digit) {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            value = (value << 4) + digit - '0';
                            break;
                        case 'a':
                        case 'b':
                        case 'c':
                        case 'd':
                        case 'e':
                        case 'f':
                            value = (value << 4) + 10 + digit - 'a';
                            break;
                        case 'A':
                        case 'B':
                        case 'C':
                        case 'D':
                        case 'E':
                        case 'F':
                            value = (value << 4) + 10 + digit - 'A';
                            break;
                        default:
                            // Any character that is not a hex digit in the four digit slots throws
                            // here.
                            throw new IllegalArgumentException(
                                    "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    // Exactly four digits make one UTF-16 unit, so a character outside the BMP
                    // needs two escapes in a row. A quote or backslash stays escaped for the parser.
                    if (value == '"' || value == '\\') {
                        result.append('\\');
                    }
                    result.append((char) value);
                } else if (nextChar == '"' || nextChar == '\\') {
                    // Kept escaped, or the quote or backslash would end or break the JSON string.
                    result.append('\\').append(nextChar);
                } else {
                    // t, r, n and f become tab, carriage return, newline and form feed; any other
                    // escaped character, e.g. the slash in \/, is copied without its backslash.
                    char output = nextChar;
                    if (output == 't') {
                        output = '\t';
                    } else if (output == 'r') {
                        output = '\r';
                    } else if (output == 'n') {
                        output = '\n';
                    } else if (output == 'f') {
                        output = '\f';
                    }
                    result.append(output);
                }
            } else {
                result.append(currentChar);
            }
        }
        return result.toString();
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread, and only after parseNetworkResponse returned a
        // success.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decoded with the charset from the Content-Type header; Volley falls back to
            // ISO-8859-1 when the header names none.
            String responseStr = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // 顶层为数组时包装到data字段中
            if (responseStr.startsWith("[")) {
                // For example, [1,2] becomes {"data":[1,2]}, so the response fits a model class
                // with a data field.
                JSONArray array = new JSONArray(responseStr);
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt("data", array);
                responseStr = jsonObject.toString();
            }
            // getBytes uses the platform default charset, which is UTF-8 on Android, so this round
            // trip leaves the text as it was before unescaping.
            responseStr = unescapeUnicode(new String(responseStr.getBytes(),
                    "utf-8"));

            System.out.println("返回数据json------>" + responseStr);
            // Gson fills the fields of clazz by name; fields with no match keep their defaults,
            // and malformed JSON throws JsonSyntaxException, which is caught below.
            T data = gson.fromJson(responseStr, clazz);
            // Built from the Cache-Control, Expires and ETag headers; it is null when the headers
            // forbid caching, and then Volley does not cache the response.
            final Cache.Entry dataCache = HttpHeaderParser
                    .parseCacheHeaders(response);
            return Response.success(data, dataCache);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
