/*
 * Runtime exception that carries a server result code. ResultMapper throws it, and ResultObserver
 * shows that code in a toast.
 */
package com.galtavia.card.assistant.network;

public class ApiException extends RuntimeException{
    private int code;
    private String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }


}
