/*
 * Holds a second table of public static final int constants laid out the same way: names in
 * ascending character order, each value one above the previous within a run, all values distinct,
 * and every one beginning with 0x7f08. The fields are compile-time constants, so each class that
 * refers to them carries its own copy of each number.
 */
package com.jakewharton.rxbinding3.leanback;

/**
 * The class is final and has only a private constructor, so it acts only as a holder for these
 * fields.
 */
public final class R$drawable {
  /**
   * The 50 lb_ fields run unbroken from 0x7f0800b7 to 0x7f0800e8 (0xe8 - 0xb7 = 49, plus one);
   * within them lb_ic_ comes before lb_in_ because c sorts before n.
   */
  public static final int lb_action_bg = 0x7f0800b7;
  public static final int lb_action_bg_focused = 0x7f0800b8;
  public static final int lb_background = 0x7f0800b9;
  public static final int lb_card_foreground = 0x7f0800ba;
  public static final int lb_card_shadow_focused = 0x7f0800bb;
  public static final int lb_card_shadow_normal = 0x7f0800bc;
  public static final int lb_control_button_primary = 0x7f0800bd;
  public static final int lb_control_button_secondary = 0x7f0800be;
  public static final int lb_headers_right_fading = 0x7f0800bf;
  public static final int lb_ic_actions_right_arrow = 0x7f0800c0;
  public static final int lb_ic_cc = 0x7f0800c1;
  public static final int lb_ic_fast_forward = 0x7f0800c2;
  public static final int lb_ic_fast_rewind = 0x7f0800c3;
  public static final int lb_ic_guidedactions_item_chevron = 0x7f0800c4;
  public static final int lb_ic_hq = 0x7f0800c5;
  public static final int lb_ic_in_app_search = 0x7f0800c6;
  public static final int lb_ic_loop = 0x7f0800c7;
  public static final int lb_ic_loop_one = 0x7f0800c8;
  public static final int lb_ic_more = 0x7f0800c9;
  public static final int lb_ic_nav_arrow = 0x7f0800ca;
  public static final int lb_ic_pause = 0x7f0800cb;
  public static final int lb_ic_pip = 0x7f0800cc;
  /**
   * lb_ic_play, lb_ic_play_fit and lb_ic_playback_loop appear in this order because a name sorts
   * before any longer name it prefixes, and an underscore sorts before b.
   */
  public static final int lb_ic_play = 0x7f0800cd;
  public static final int lb_ic_play_fit = 0x7f0800ce;
  public static final int lb_ic_playback_loop = 0x7f0800cf;
  public static final int lb_ic_replay = 0x7f0800d0;
  public static final int lb_ic_sad_cloud = 0x7f0800d1;
  public static final int lb_ic_search_mic = 0x7f0800d2;
  public static final int lb_ic_search_mic_out = 0x7f0800d3;
  public static final int lb_ic_shuffle = 0x7f0800d4;
  public static final int lb_ic_skip_next = 0x7f0800d5;
  public static final int lb_ic_skip_previous = 0x7f0800d6;
  public static final int lb_ic_stop = 0x7f0800d7;
  public static final int lb_ic_thumb_down = 0x7f0800d8;
  public static final int lb_ic_thumb_down_outline = 0x7f0800d9;
  public static final int lb_ic_thumb_up = 0x7f0800da;
  public static final int lb_ic_thumb_up_outline = 0x7f0800db;
  public static final int lb_in_app_search_bg = 0x7f0800dc;
  public static final int lb_in_app_search_shadow_focused = 0x7f0800dd;
  public static final int lb_in_app_search_shadow_normal = 0x7f0800de;
  public static final int lb_onboarding_start_button_background = 0x7f0800df;
  public static final int lb_playback_now_playing_bar = 0x7f0800e0;
  public static final int lb_playback_progress_bar = 0x7f0800e1;
  public static final int lb_search_orb = 0x7f0800e2;
  public static final int lb_selectable_item_rounded_rect = 0x7f0800e3;
  public static final int lb_speech_orb = 0x7f0800e4;
  public static final int lb_text_dot_one = 0x7f0800e5;
  public static final int lb_text_dot_one_small = 0x7f0800e6;
  public static final int lb_text_dot_two = 0x7f0800e7;
  public static final int lb_text_dot_two_small = 0x7f0800e8;
  /**
   * No field here takes the six values 0x7f0800e9 through 0x7f0800ee; the twelve notification_ and
   * notify_ fields then fill 0x7f0800ef to 0x7f0800fa, with notify_ last because y sorts after i.
   */
  public static final int notification_action_background = 0x7f0800ef;
  public static final int notification_bg = 0x7f0800f0;
  public static final int notification_bg_low = 0x7f0800f1;
  public static final int notification_bg_low_normal = 0x7f0800f2;
  public static final int notification_bg_low_pressed = 0x7f0800f3;
  public static final int notification_bg_normal = 0x7f0800f4;
  public static final int notification_bg_normal_pressed = 0x7f0800f5;
  public static final int notification_icon_background = 0x7f0800f6;
  public static final int notification_template_icon_bg = 0x7f0800f7;
  public static final int notification_template_icon_low_bg = 0x7f0800f8;
  public static final int notification_tile_bg = 0x7f0800f9;
  public static final int notify_panel_notification_icon_bg = 0x7f0800fa;

  /**
   * This private, empty constructor keeps other code from creating instances; the class exists
   * only for its static fields.
   */
  private R$drawable() { }
}
