/*
 * Checks a phone string against one precompiled pattern.
 */
package com.galtavia.card.assistant.bussessine.helper;

import java.util.regex.Pattern;

/**
 * 手机号校验: 中国大陆 11 位手机号, 1 开头, 第二位 3-9
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String phone) {
        // matches() requires the whole string to fit, and a null phone throws.
        return MOBILE.matcher(phone).matches();
    }
}
