/*
 * Builds request URLs. buildSignedUrl appends each key-value pair from params as a query
 * parameter, then adds a Unix-seconds timestamp and a signature. SignUtils computes the signature
 * over the map from buildParamMap plus the timestamp, using the token from TokenConfig. Both
 * methods skip entries that are not exactly two strings long and entries whose key is null or
 * empty.
 */
package com.weldarix.educoding.net;

import android.net.Uri;
import android.text.TextUtils;

import com.weldarix.educoding.common.util.LogUtils;
import com.weldarix.educoding.common.util.SignUtils;
import com.weldarix.educoding.net.api.TokenConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * 给url追加查询参数，并附上时间戳和签名
     */
    public static String buildSignedUrl(String url, String[][] params) {
        // A null params array returns the URL unchanged, with no timestamp or signature.
        if (params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String[] s : params) {
                if (s.length != 2) {
                    LogUtils.warn("HTTP Utils","you has passed a short wrong url parameter!");
                    continue;
                }
                String key = s[0];
                String value = s[1];
                if (key != null
                        && !TextUtils.isEmpty(key)) {
                    // An action pair is left out of the query string but still goes into the
                    // signed map, because buildParamMap does not skip it.
                    if (key.equals("action")) {
                        continue;
                    }

                    System.out.println("参数：key-" + key + "值：" + value);
                    // Uri.Builder percent-encodes both key and value.
                    builder.appendQueryParameter(key, value);
                }
            }
            Map<String, String> map = buildParamMap(params);
            // Milliseconds divided down to whole seconds, e.g. 1700000000123 becomes 1700000000.
            Long timestamp = System.currentTimeMillis() / 1000;
            // The cast holds because buildParamMap always builds a HashMap.
            HashMap<String, String> newMap = (HashMap<String, String>) map;
            System.out.println("参数：时间-值：" + timestamp.toString());
            newMap.put("timestamp", timestamp.toString());
            // If signing throws IOException, the URL keeps its parameters but gets neither
            // timestamp nor sign.
            try {
              String sign = SignUtils.sign(newMap, TokenConfig.getToken());
              System.out.println("参数：签名-值："+sign);
              builder.appendQueryParameter("timestamp", timestamp.toString());
              builder.appendQueryParameter("sign", sign);
            } catch (IOException e) {
              e.printStackTrace();
            }
            url = builder.build().toString();
            System.out.println("参数：地址-值："+url);
        }
        return url;
    }

    public static Map<String, String> buildParamMap(String[][] params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            for (String[] arr : params) {
                // A repeated key overwrites the earlier value here while the query string keeps
                // both, so only the last value of a repeated key is signed.
                if (arr.length != 2) {
                    LogUtils.warn("HTTP Utils","you has passed a short wrong url parameter!");
                    continue;
                }
                String key = arr[0];
                String value = arr[1];
                if (key != null
                        && !TextUtils.isEmpty(key)) {
                    map.put(key, value);
                }
            }
        }
        LogUtils.info("info","post.params:" + map);
        return map;
    }
}
