/*
 * Event class with no fields; its type alone is the signal.
 */
package com.galtavia.card.assistant.bussessine.event;

public class BindingPhoneEvent {
}
