/*
 * Checked exception whose message is the msg argument.
 */
package com.galtavia.card.assistant.bussessine.net;

public class ApiException  extends Exception {

    public ApiException(int code, String msg) {
        super(msg);
    }
}
