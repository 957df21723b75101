/*
 * Called when a loading dialog is cancelled; ResultObserver implements it.
 */
package com.galtavia.card.assistant.network;

public interface CancelCallback {
    void onCancel();
}
