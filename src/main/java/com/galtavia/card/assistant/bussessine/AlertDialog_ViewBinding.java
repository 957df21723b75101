/*
 * ButterKnife view binding for AlertDialog. The constructor assigns the title, description and
 * image views from the source view and routes confirm clicks to onClickedView. unbind clears these
 * again.
 */
package com.galtavia.card.assistant.bussessine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.card.assistant.R;
import butterknife.Unbinder;

public class AlertDialog_ViewBinding implements Unbinder {
    private AlertDialog target;

    private View clickedView;

    public AlertDialog_ViewBinding(final AlertDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or has another view
        // type, so dialog_alert must contain title, desc, tip_img and confirm.
        target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.mImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'mImg'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.confirm, "method 'onClickedView'");
        clickedView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClickedView(v);
            }
        });
    }

    @Override
    public void unbind() {
        AlertDialog target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDesc = null;
        target.mImg = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
