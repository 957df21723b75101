package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.a.b_2;

class LoginClickListener extends b_2 {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onItemClicked(view);
  }
}
