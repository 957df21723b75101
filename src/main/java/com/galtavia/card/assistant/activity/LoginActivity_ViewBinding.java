/*
 * Links LoginActivity's widget fields to views in the inflated layout and installs its click
 * handling, then undoes all of it on unbind. Each required lookup throws, naming the field, if the
 * id is missing or has the wrong type. The get-code, login and WeChat views get debounced
 * listeners that call onItemClicked. Their View references are kept so that unbind can clear those
 * listeners.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.widget.CustomToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View wxLoginView;

  private View getCodeView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mEDhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEDhone'", EditText.class);
    target.mEDNoteCode = Utils.findRequiredViewAsType(source, R.id.ed_nodecode, "field 'mEDNoteCode'", EditText.class);
    // One lookup serves both the field and the listener. castView converts the view after it is
    // found, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_get_codone, "field 'mGetCode' and method 'onItemClicked'");
    target.mGetCode = Utils.castView(view, R.id.tv_get_codone, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login, "field 'mLoginAction' and method 'onItemClicked'");
    target.mLoginAction = Utils.castView(view, R.id.login, "field 'mLoginAction'", TextView.class);
    loginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'mWxLogin' and method 'onItemClicked'");
    target.mWxLogin = Utils.castView(view, R.id.wx_login, "field 'mWxLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new WxLoginClickListener(this, target));
    // No listener is set for mUserProtocol here because LoginActivity.initView attaches its own.
    // For the same reason unbind does not clear it.
    target.mUserProtocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'mUserProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEDhone = null;
    target.mEDNoteCode = null;
    target.mGetCode = null;
    target.mLoginAction = null;
    target.mWxLogin = null;
    target.mUserProtocol = null;

    // Removing the listeners drops their references to this binding and to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
