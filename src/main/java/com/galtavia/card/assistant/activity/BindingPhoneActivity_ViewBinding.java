package com.galtavia.card.assistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.widget.CustomToolbar;

/**
 * Connects BindingPhoneActivity to its layout: the constructor looks up the toolbar, both inputs
 * and the get-code button, failing on any missing id, and installs debounced listeners on get_code
 * and binding that call onItemClicked. It keeps the target and the two clicked views so unbind can
 * clear the fields and listeners exactly once.
 */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View getCodeView;

  private View bindingView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    // get_code is fetched once as a plain View, then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onItemClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new BindingPhoneGetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.binding, "method 'onItemClicked'");
    bindingView = view;
    view.setOnClickListener(new BindingPhoneBindClickListener(this, target));
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPhone = null;
    target.mCode = null;
    target.mGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
  }
}
