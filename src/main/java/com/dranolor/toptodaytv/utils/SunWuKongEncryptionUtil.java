package com.dranolor.toptodaytv.utils;

/**
 * Encodes a list or series id for the server, which decodes it by the same rule:
 * code = (id + key) * key, so id = code / key - key.
 */
public class SunWuKongEncryptionUtil {

    public static String Encryption(int key, int id) {
        return String.valueOf(((long) id + key) * key);
    }
}
