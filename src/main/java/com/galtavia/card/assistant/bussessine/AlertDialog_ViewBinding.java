package com.galtavia.card.assistant.bussessine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

public class AlertDialog_ViewBinding implements Unbinder {
    private AlertDialog target;

    private View clickedView;

    public AlertDialog_ViewBinding(final AlertDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = butterknife.a.c_2.b(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDesc = butterknife.a.c_2.b(source, 2131361930, "field 'mDesc'", TextView.class);
        target.mImg = butterknife.a.c_2.b(source, 2131362044, "field 'mImg'", ImageView.class);
        view = butterknife.a.c_2.a(source, 2131361896, "method 'onClickedView'");
        clickedView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClickedView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDesc = null;
        target.mImg = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
