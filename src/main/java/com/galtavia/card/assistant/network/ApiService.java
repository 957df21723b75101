package com.galtavia.card.assistant.network;

import com.galtavia.card.assistant.bean.HttpResult;

import e.M;

public interface ApiService {


    @h.c.l("upgrade")
    c.a.d_2<HttpResult> upgrade(@h.c.a_2 M body);

    @h.c.l("downloadClipboard")
    c.a.d_2<HttpResult> downloadClipboard(@h.c.a_2 M body);
}
