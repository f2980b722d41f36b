/*
 * Builds a request signature. The map's values and the secret are sorted as strings, concatenated,
 * hashed with SHA-1 over UTF-8 bytes, and returned as lowercase hex. Keys take no part in the
 * result.
 */
package com.weldarix.educoding.common.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 签名
 *
 */

public class SignUtils {

    /**
     * 签名
     *
     * @param param  参数
     * @param secret 秘钥
     * @return 签名
     * @throws IOException IO异常
     */
    public static String sign(HashMap<String,String> param, String secret) throws IOException {
        // The TreeMap orders entries by key, but that order is discarded by the later sort of the
        // values.
        TreeMap<String,String> treeMap=new TreeMap<String,String>(param);
        Collection<String> paramValues= treeMap.values();
        List<String> value=new ArrayList<String>(paramValues);
        value.add(secret);
        // Sorts by value with the secret included; for example, values "b" and "a" with secret "c"
        // hash the string "abc".
        Collections.sort(value);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.size(); i++) {
            sb.append(value.get(i));
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA1");
            byte[] bytes = digest.digest(sb.toString().getBytes("UTF-8"));
            sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns negative bytes positive, and single digits get a leading
                // zero, so every byte gives two characters and the digest is always 40 characters
                // long.
                String shaHex = Integer.toHexString(bytes[i] & 0xFF);
                if (shaHex.length() == 1) sb.append("0");
                sb.append(shaHex);
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            // A missing SHA1 provider reaches callers as an IOException.
            throw new IOException(e);
        }
    }
}
