/*
 * Turns the password in a request map into the lower-case hex MD5 form that the users table
 * stores.
 */
package com.cyvafen.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class AuthHelper {

    /**
     * Lower-case hex MD5 of the "password" entry, as users.password holds it.
     */
    public String getMD5(Map map) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest(String.valueOf(map.get("password")).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x prints each byte as two unsigned hex digits, for example -1 as ff and 10 as 0a,
            // so the 16 digest bytes always give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
