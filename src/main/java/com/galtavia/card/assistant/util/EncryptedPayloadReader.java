/*
 * Unwraps a payload in three layers: CryptoUtil.decrypt yields Base64 text, which is decoded to
 * gzip bytes and then decompressed into a UTF-8 string.
 */
package com.galtavia.card.assistant.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class EncryptedPayloadReader {

    public static String read(String base64) throws Exception {
        // If decrypt returns null, getBytes throws NullPointerException, which reaches the caller
        // through the throws clause.
        byte[] compressed = Base64.decode(CryptoUtil.decrypt(base64).getBytes("UTF-8"), Base64.NO_WRAP);
        GzipSource gunzip = new GzipSource(Okio.source(new ByteArrayInputStream(compressed)));
        BufferedSource source = Okio.buffer(gunzip);
        String text = source.readString(Charset.forName("UTF-8"));
        source.close();
        gunzip.close();
        return text;
    }
}
