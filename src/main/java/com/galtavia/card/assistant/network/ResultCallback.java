/*
 * Receives a request's outcome along with the tag given when the request was made.
 */
package com.galtavia.card.assistant.network;

public interface ResultCallback<T> {
    void onSuccess(T data, String tag);
    void onFailure(String tag);

}
