/*
 * Debounced click listener that hands each click it accepts on its view to ZQFragment.onViewClick,
 * so quick repeated taps reach the fragment once.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeadImgClickListener extends DebouncingOnClickListener {
  final ZQFragment_ViewBinding binding;
  final ZQFragment fragment;

  HeadImgClickListener(ZQFragment_ViewBinding binding, ZQFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
