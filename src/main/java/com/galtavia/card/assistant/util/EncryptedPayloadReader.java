package com.galtavia.card.assistant.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

public class EncryptedPayloadReader {

    public static String read(String base64) throws Exception {
        byte[] compressed = Base64.decode(CryptoUtil.decrypt(base64).getBytes("UTF-8"), Base64.NO_WRAP);
        f.n gunzip = new f.n(f.s.a(new ByteArrayInputStream(compressed)));
        f.i source = f.s.a(gunzip);
        String text = source.a(Charset.forName("UTF-8"));
        source.close();
        gunzip.close();
        return text;
    }
}
