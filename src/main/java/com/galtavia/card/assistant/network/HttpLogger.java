package com.galtavia.card.assistant.network;

final class HttpLogger implements e.b.a_2.b_2 {
    @Override
    public void log(String message) {
        b.e.a.f_2.a(message);
    }
}
