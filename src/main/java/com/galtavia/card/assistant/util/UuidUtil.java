/*
 * Returns a new random UUID in its standard 36-character text form.
 */
package com.galtavia.card.assistant.util;

import java.util.UUID;

public class UuidUtil {

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
