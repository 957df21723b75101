/*
 * Decodes standard Base64 text into bytes by hand. decode collects output in memory through
 * decodeTo, which walks the input four characters at a time and skips whitespace and control
 * characters between groups, while decodeChar maps each character to its six-bit value. Padding
 * '=' counts as zero and ends decoding after the partial group.
 */
package com.galtavia.card.assistant.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Decoder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps one Base64 character to 0..63 by range arithmetic; e.g. 'a' gives 26, '5' gives 52 + 5
     * = 57, '=' gives 0, and any other character throws.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return 26 + c - 'a';
        }
        if (c >= '0' && c <= '9') {
            return 26 + 26 + c - '0';
        }
        switch (c) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }


    /**
     * Decodes the given Base64 encoded input.
     *
     * @param encoded the Base64 encoded string
     * @return the Base64-decoded data
     */
    public static byte[] decode(String encoded) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            decodeTo(encoded, output);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so decode needs no throws clause.
            throw new RuntimeException();
        }

        byte[] buf = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return buf;
    }


    /**
     * Decodes the given Base64 encoded input to an output stream.
     *
     * @param encoded the Base64 encoded string
     * @param output  the output stream
     * @throws java.io.IOException if an I/O error occurs
     */
    private static void decodeTo(String encoded, OutputStream output) throws IOException {
        int caret = 0;
        final int encodedLength = encoded.length();
        while (true) {
            while (caret < encodedLength && encoded.charAt(caret) <= ' ') caret++;
            if (caret == encodedLength) return;
            // Four six-bit values pack into 24 bits; e.g. "TWFu" gives 19, 22, 5, 46, which is
            // 0x4D616E, written as bytes 0x4D, 0x61, 0x6E. Input must come in full groups of four;
            // a trailing partial group makes charAt throw.
            int code = (decodeChar(encoded.charAt(caret)) << 18) +
                    (decodeChar(encoded.charAt(caret + 1)) << 12) +
                    (decodeChar(encoded.charAt(caret + 2)) << 6) +
                    decodeChar(encoded.charAt(caret + 3));
            output.write((code >> 16) & 0xFF);
            // A '=' in the third slot means only one byte was encoded; e.g. "TQ==" packs to
            // 0x4D0000 and yields just 0x4D. Anything after padding is ignored.
            if (encoded.charAt(caret + 2) == '=') return;
            output.write((code >> 8) & 0xFF);
            // A '=' only in the fourth slot means two bytes were encoded.
            if (encoded.charAt(caret + 3) == '=') return;
            output.write(code & 0xFF);
            caret += 4;
        }
    }
}
