/*
 * Holds a fixed table of public static final int constants, one per name, which other code reads
 * by plain field reference. Names run in ascending character order and each value is larger than
 * the one before it, so the two orders agree and no two names share a value. The values form
 * unbroken runs grouped by name prefix, with unused gaps between some runs. Every field is a
 * compile-time constant, so the compiler copies the number itself into each class that refers to
 * it.
 */
package com.jakewharton.rxbinding3.leanback;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace for
 * its fields and can be neither subclassed nor instantiated from outside. Every field below is a
 * constant expression, so a switch in another class may use any of them as a case label, and since
 * each value here is distinct no two such labels collide.
 */
public final class R$dimen {
  /**
   * The seven compat_ constants occupy one unbroken run from 0x7f070059 through 0x7f07005f; within
   * the run each value is one more than the line before it, e.g. 0x7f070059 + 1 = 0x7f07005a for
   * the vertical inset that follows.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070059;
  public static final int compat_button_inset_vertical_material = 0x7f07005a;
  public static final int compat_button_padding_horizontal_material = 0x7f07005b;
  public static final int compat_button_padding_vertical_material = 0x7f07005c;
  public static final int compat_control_corner_material = 0x7f07005d;
  public static final int compat_notification_large_icon_max_height = 0x7f07005e;
  public static final int compat_notification_large_icon_max_width = 0x7f07005f;
  /**
   * After the compat_ run the values jump from 0x7f07005f to 0x7f070093, so no field in this class
   * takes the 51 integers 0x7f070060 through 0x7f070092; the three fastscroll_ values then run
   * without a gap.
   */
  public static final int fastscroll_default_thickness = 0x7f070093;
  public static final int fastscroll_margin = 0x7f070094;
  public static final int fastscroll_minimum_range = 0x7f070095;
  /**
   * A second gap, 31 values wide (0x7f070096 through 0x7f0700b4), sits before these three; from
   * 0x7f0700b5 on, the numbering runs without a break through the whole lb_ block that follows.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b5;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700b6;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700b7;
  /**
   * The lb_ block spans 238 fields, from 0x7f0700b8 here to 0x7f0701a5 at its last entry: 0x1a5 -
   * 0xb8 = 237, plus one for the first entry, gives 238, which matches the field count, so there
   * is no hole anywhere inside it. Digits sort ahead of letters, which is why 1_line comes before
   * 2_lines and both come before button.
   */
  public static final int lb_action_1_line_height = 0x7f0700b8;
  public static final int lb_action_2_lines_height = 0x7f0700b9;
  public static final int lb_action_button_corner_radius = 0x7f0700ba;
  public static final int lb_action_icon_margin = 0x7f0700bb;
  public static final int lb_action_padding_horizontal = 0x7f0700bc;
  public static final int lb_action_text_size = 0x7f0700bd;
  public static final int lb_action_with_icon_padding_end = 0x7f0700be;
  public static final int lb_action_with_icon_padding_start = 0x7f0700bf;
  /**
   * The twelve lb_basic_card_ entries occupy 0x7f0700c0 through 0x7f0700cb in name order;
   * info_height precedes info_height_no_content because a name that is a prefix of another sorts
   * first.
   */
  public static final int lb_basic_card_content_text_size = 0x7f0700c0;
  public static final int lb_basic_card_info_badge_margin = 0x7f0700c1;
  public static final int lb_basic_card_info_badge_size = 0x7f0700c2;
  public static final int lb_basic_card_info_height = 0x7f0700c3;
  public static final int lb_basic_card_info_height_no_content = 0x7f0700c4;
  public static final int lb_basic_card_info_padding_bottom = 0x7f0700c5;
  public static final int lb_basic_card_info_padding_horizontal = 0x7f0700c6;
  public static final int lb_basic_card_info_padding_top = 0x7f0700c7;
  public static final int lb_basic_card_info_text_margin = 0x7f0700c8;
  public static final int lb_basic_card_main_height = 0x7f0700c9;
  public static final int lb_basic_card_main_width = 0x7f0700ca;
  public static final int lb_basic_card_title_text_size = 0x7f0700cb;
  /**
   * The lb_browse_ group holds 30 fields, from 0x7f0700cc to 0x7f0700e9.
   */
  public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f0700cc;
  public static final int lb_browse_expanded_selected_row_top_padding = 0x7f0700cd;
  /**
   * An underscore sorts before a lowercase letter, so the seven header_ names (0x7f0700ce to
   * 0x7f0700d4) come before the three headers_ names (0x7f0700d5 to 0x7f0700d7), even though
   * header is the shorter word.
   */
  public static final int lb_browse_header_description_text_size = 0x7f0700ce;
  public static final int lb_browse_header_fading_length = 0x7f0700cf;
  public static final int lb_browse_header_height = 0x7f0700d0;
  public static final int lb_browse_header_padding_end = 0x7f0700d1;
  public static final int lb_browse_header_select_duration = 0x7f0700d2;
  public static final int lb_browse_header_select_scale = 0x7f0700d3;
  public static final int lb_browse_header_text_size = 0x7f0700d4;
  public static final int lb_browse_headers_vertical_spacing = 0x7f0700d5;
  public static final int lb_browse_headers_width = 0x7f0700d6;
  public static final int lb_browse_headers_z = 0x7f0700d7;
  public static final int lb_browse_item_horizontal_spacing = 0x7f0700d8;
  public static final int lb_browse_item_vertical_spacing = 0x7f0700d9;
  public static final int lb_browse_padding_bottom = 0x7f0700da;
  public static final int lb_browse_padding_end = 0x7f0700db;
  public static final int lb_browse_padding_start = 0x7f0700dc;
  public static final int lb_browse_padding_top = 0x7f0700dd;
  public static final int lb_browse_row_hovercard_description_font_size = 0x7f0700de;
  public static final int lb_browse_row_hovercard_max_width = 0x7f0700df;
  public static final int lb_browse_row_hovercard_title_font_size = 0x7f0700e0;
  public static final int lb_browse_rows_fading_edge = 0x7f0700e1;
  public static final int lb_browse_rows_margin_start = 0x7f0700e2;
  public static final int lb_browse_rows_margin_top = 0x7f0700e3;
  public static final int lb_browse_section_header_text_size = 0x7f0700e4;
  public static final int lb_browse_selected_row_top_padding = 0x7f0700e5;
  public static final int lb_browse_title_height = 0x7f0700e6;
  public static final int lb_browse_title_icon_height = 0x7f0700e7;
  public static final int lb_browse_title_icon_max_width = 0x7f0700e8;
  public static final int lb_browse_title_text_size = 0x7f0700e9;
  /**
   * The seven lb_control_ fields take 0x7f0700ea through 0x7f0700f0; button_secondary_diameter
   * falls between button_height and button_secondary_height purely because of name order.
   */
  public static final int lb_control_button_diameter = 0x7f0700ea;
  public static final int lb_control_button_height = 0x7f0700eb;
  public static final int lb_control_button_secondary_diameter = 0x7f0700ec;
  public static final int lb_control_button_secondary_height = 0x7f0700ed;
  public static final int lb_control_button_text_size = 0x7f0700ee;
  public static final int lb_control_icon_height = 0x7f0700ef;
  public static final int lb_control_icon_width = 0x7f0700f0;
  /**
   * The lb_details_ names split into cover_, description_, overview_, rows_ and v2_ entries, all
   * contiguous from 0x7f0700f1 to 0x7f07011b, which makes 43 fields in all.
   */
  public static final int lb_details_cover_drawable_parallax_movement = 0x7f0700f1;
  /**
   * The eleven description_ fields take 0x7f0700f2 through 0x7f0700fc.
   */
  public static final int lb_details_description_body_line_spacing = 0x7f0700f2;
  public static final int lb_details_description_body_text_size = 0x7f0700f3;
  public static final int lb_details_description_subtitle_text_size = 0x7f0700f4;
  public static final int lb_details_description_title_baseline = 0x7f0700f5;
  public static final int lb_details_description_title_line_spacing = 0x7f0700f6;
  public static final int lb_details_description_title_padding_adjust_bottom = 0x7f0700f7;
  public static final int lb_details_description_title_padding_adjust_top = 0x7f0700f8;
  public static final int lb_details_description_title_resized_text_size = 0x7f0700f9;
  public static final int lb_details_description_title_text_size = 0x7f0700fa;
  public static final int lb_details_description_under_subtitle_baseline_margin = 0x7f0700fb;
  public static final int lb_details_description_under_title_baseline_margin = 0x7f0700fc;
  /**
   * The eighteen overview_ fields take 0x7f0700fd through 0x7f07010e.
   */
  public static final int lb_details_overview_action_items_spacing = 0x7f0700fd;
  public static final int lb_details_overview_action_select_duration = 0x7f0700fe;
  public static final int lb_details_overview_actions_fade_size = 0x7f0700ff;
  /**
   * actions_fade_size is 0x7f0700ff and actions_height is 0x7f070100, so the low byte rolls over
   * from ff to 00 while the value still grows by exactly one, and the run stays unbroken across
   * that carry.
   */
  public static final int lb_details_overview_actions_height = 0x7f070100;
  public static final int lb_details_overview_actions_padding_end = 0x7f070101;
  public static final int lb_details_overview_actions_padding_start = 0x7f070102;
  public static final int lb_details_overview_description_margin_bottom = 0x7f070103;
  public static final int lb_details_overview_description_margin_end = 0x7f070104;
  public static final int lb_details_overview_description_margin_start = 0x7f070105;
  public static final int lb_details_overview_description_margin_top = 0x7f070106;
  public static final int lb_details_overview_height_large = 0x7f070107;
  public static final int lb_details_overview_height_small = 0x7f070108;
  public static final int lb_details_overview_image_margin_horizontal = 0x7f070109;
  public static final int lb_details_overview_image_margin_vertical = 0x7f07010a;
  public static final int lb_details_overview_margin_bottom = 0x7f07010b;
  public static final int lb_details_overview_margin_end = 0x7f07010c;
  public static final int lb_details_overview_margin_start = 0x7f07010d;
  public static final int lb_details_overview_z = 0x7f07010e;
  public static final int lb_details_rows_align_top = 0x7f07010f;
  /**
   * The v2_ names sort after rows_ because v comes after r, which gives them the twelve values
   * 0x7f070110 to 0x7f07011b that end the lb_details_ run.
   */
  public static final int lb_details_v2_actions_height = 0x7f070110;
  public static final int lb_details_v2_align_pos_for_actions = 0x7f070111;
  public static final int lb_details_v2_align_pos_for_description = 0x7f070112;
  public static final int lb_details_v2_blank_height = 0x7f070113;
  public static final int lb_details_v2_card_height = 0x7f070114;
  public static final int lb_details_v2_description_margin_end = 0x7f070115;
  public static final int lb_details_v2_description_margin_start = 0x7f070116;
  public static final int lb_details_v2_description_margin_top = 0x7f070117;
  public static final int lb_details_v2_left = 0x7f070118;
  public static final int lb_details_v2_logo_margin_start = 0x7f070119;
  public static final int lb_details_v2_logo_max_height = 0x7f07011a;
  public static final int lb_details_v2_logo_max_width = 0x7f07011b;
  /**
   * Five lb_error_ fields, 0x7f07011c to 0x7f070120.
   */
  public static final int lb_error_image_max_height = 0x7f07011c;
  public static final int lb_error_message_max_width = 0x7f07011d;
  public static final int lb_error_message_text_size = 0x7f07011e;
  public static final int lb_error_under_image_baseline_margin = 0x7f07011f;
  public static final int lb_error_under_message_baseline_margin = 0x7f070120;
  /**
   * lb_guidedactions_ is the other 30-field group, 0x7f070121 to 0x7f07013e; the single
   * lb_guidedbuttonactions_ entry follows it, then lb_guidedstep_, because a, b and s sort in that
   * order after guided.
   */
  public static final int lb_guidedactions_elevation = 0x7f070121;
  public static final int lb_guidedactions_item_bottom_padding = 0x7f070122;
  public static final int lb_guidedactions_item_checkmark_diameter = 0x7f070123;
  public static final int lb_guidedactions_item_delimiter_padding = 0x7f070124;
  public static final int lb_guidedactions_item_description_font_size = 0x7f070125;
  public static final int lb_guidedactions_item_disabled_chevron_alpha = 0x7f070126;
  public static final int lb_guidedactions_item_disabled_description_text_alpha = 0x7f070127;
  public static final int lb_guidedactions_item_disabled_text_alpha = 0x7f070128;
  public static final int lb_guidedactions_item_enabled_chevron_alpha = 0x7f070129;
  public static final int lb_guidedactions_item_end_padding = 0x7f07012a;
  public static final int lb_guidedactions_item_icon_height = 0x7f07012b;
  public static final int lb_guidedactions_item_icon_width = 0x7f07012c;
  public static final int lb_guidedactions_item_space_between_title_and_description = 0x7f07012d;
  public static final int lb_guidedactions_item_start_padding = 0x7f07012e;
  public static final int lb_guidedactions_item_text_width = 0x7f07012f;
  public static final int lb_guidedactions_item_text_width_no_icon = 0x7f070130;
  public static final int lb_guidedactions_item_title_font_size = 0x7f070131;
  public static final int lb_guidedactions_item_top_padding = 0x7f070132;
  public static final int lb_guidedactions_item_unselected_description_text_alpha = 0x7f070133;
  public static final int lb_guidedactions_item_unselected_text_alpha = 0x7f070134;
  public static final int lb_guidedactions_list_padding_end = 0x7f070135;
  public static final int lb_guidedactions_list_padding_start = 0x7f070136;
  public static final int lb_guidedactions_list_vertical_spacing = 0x7f070137;
  public static final int lb_guidedactions_section_shadow_width = 0x7f070138;
  public static final int lb_guidedactions_sublist_bottom_margin = 0x7f070139;
  public static final int lb_guidedactions_sublist_padding_bottom = 0x7f07013a;
  public static final int lb_guidedactions_sublist_padding_top = 0x7f07013b;
  public static final int lb_guidedactions_vertical_padding = 0x7f07013c;
  public static final int lb_guidedactions_width_weight = 0x7f07013d;
  public static final int lb_guidedactions_width_weight_two_panels = 0x7f07013e;
  public static final int lb_guidedbuttonactions_width_weight = 0x7f07013f;
  public static final int lb_guidedstep_height_weight = 0x7f070140;
  public static final int lb_guidedstep_height_weight_translucent = 0x7f070141;
  public static final int lb_guidedstep_keyline = 0x7f070142;
  public static final int lb_guidedstep_slide_ime_distance = 0x7f070143;
  /**
   * lb_list_row_height and the three lb_material_shadow_ fields sit between the guided groups and
   * lb_onboarding_, taking 0x7f070144 through 0x7f070147.
   */
  public static final int lb_list_row_height = 0x7f070144;
  public static final int lb_material_shadow_details_z = 0x7f070145;
  public static final int lb_material_shadow_focused_z = 0x7f070146;
  public static final int lb_material_shadow_normal_z = 0x7f070147;
  /**
   * Nine lb_onboarding_ fields, 0x7f070148 to 0x7f070150, followed by six lb_page_indicator_
   * fields that run up to 0x7f070156.
   */
  public static final int lb_onboarding_content_margin_bottom = 0x7f070148;
  public static final int lb_onboarding_content_margin_top = 0x7f070149;
  public static final int lb_onboarding_content_width = 0x7f07014a;
  public static final int lb_onboarding_header_height = 0x7f07014b;
  public static final int lb_onboarding_header_margin_top = 0x7f07014c;
  public static final int lb_onboarding_navigation_height = 0x7f07014d;
  public static final int lb_onboarding_start_button_height = 0x7f07014e;
  public static final int lb_onboarding_start_button_margin_bottom = 0x7f07014f;
  public static final int lb_onboarding_start_button_translation_offset = 0x7f070150;
  public static final int lb_page_indicator_arrow_gap = 0x7f070151;
  public static final int lb_page_indicator_arrow_radius = 0x7f070152;
  public static final int lb_page_indicator_arrow_shadow_offset = 0x7f070153;
  public static final int lb_page_indicator_arrow_shadow_radius = 0x7f070154;
  public static final int lb_page_indicator_dot_gap = 0x7f070155;
  public static final int lb_page_indicator_dot_radius = 0x7f070156;
  /**
   * lb_playback_ is the largest prefix group, 50 fields from 0x7f070157 to 0x7f070188: 0x188 -
   * 0x157 = 49, plus one, matches the count, so this run has no holes either.
   */
  public static final int lb_playback_controls_card_height = 0x7f070157;
  public static final int lb_playback_controls_child_margin_bigger = 0x7f070158;
  public static final int lb_playback_controls_child_margin_biggest = 0x7f070159;
  public static final int lb_playback_controls_child_margin_default = 0x7f07015a;
  public static final int lb_playback_controls_margin_bottom = 0x7f07015b;
  public static final int lb_playback_controls_margin_end = 0x7f07015c;
  public static final int lb_playback_controls_margin_start = 0x7f07015d;
  public static final int lb_playback_controls_padding_bottom = 0x7f07015e;
  public static final int lb_playback_controls_time_text_size = 0x7f07015f;
  public static final int lb_playback_controls_z = 0x7f070160;
  public static final int lb_playback_current_time_margin_start = 0x7f070161;
  public static final int lb_playback_description_margin_end = 0x7f070162;
  public static final int lb_playback_description_margin_start = 0x7f070163;
  public static final int lb_playback_description_margin_top = 0x7f070164;
  public static final int lb_playback_major_fade_translate_y = 0x7f070165;
  public static final int lb_playback_media_item_radio_icon_size = 0x7f070166;
  public static final int lb_playback_media_radio_width_with_padding = 0x7f070167;
  public static final int lb_playback_media_row_details_selector_width = 0x7f070168;
  public static final int lb_playback_media_row_horizontal_padding = 0x7f070169;
  public static final int lb_playback_media_row_radio_selector_width = 0x7f07016a;
  public static final int lb_playback_media_row_selector_round_rect_radius = 0x7f07016b;
  public static final int lb_playback_media_row_separator_height = 0x7f07016c;
  public static final int lb_playback_minor_fade_translate_y = 0x7f07016d;
  public static final int lb_playback_now_playing_bar_height = 0x7f07016e;
  public static final int lb_playback_now_playing_bar_left_margin = 0x7f07016f;
  public static final int lb_playback_now_playing_bar_margin = 0x7f070170;
  public static final int lb_playback_now_playing_bar_top_margin = 0x7f070171;
  public static final int lb_playback_now_playing_bar_width = 0x7f070172;
  public static final int lb_playback_now_playing_view_size = 0x7f070173;
  public static final int lb_playback_other_rows_center_to_bottom = 0x7f070174;
  public static final int lb_playback_play_icon_size = 0x7f070175;
  public static final int lb_playback_time_padding_top = 0x7f070176;
  public static final int lb_playback_total_time_margin_end = 0x7f070177;
  public static final int lb_playback_transport_control_info_margin_bottom = 0x7f070178;
  public static final int lb_playback_transport_control_row_padding_bottom = 0x7f070179;
  public static final int lb_playback_transport_controlbar_margin_start = 0x7f07017a;
  public static final int lb_playback_transport_hero_thumbs_height = 0x7f07017b;
  public static final int lb_playback_transport_hero_thumbs_width = 0x7f07017c;
  public static final int lb_playback_transport_image_height = 0x7f07017d;
  public static final int lb_playback_transport_image_margin_end = 0x7f07017e;
  public static final int lb_playback_transport_progressbar_active_bar_height = 0x7f07017f;
  public static final int lb_playback_transport_progressbar_active_radius = 0x7f070180;
  public static final int lb_playback_transport_progressbar_bar_height = 0x7f070181;
  public static final int lb_playback_transport_progressbar_height = 0x7f070182;
  public static final int lb_playback_transport_thumbs_bottom_margin = 0x7f070183;
  public static final int lb_playback_transport_thumbs_height = 0x7f070184;
  public static final int lb_playback_transport_thumbs_margin = 0x7f070185;
  public static final int lb_playback_transport_thumbs_width = 0x7f070186;
  public static final int lb_playback_transport_time_margin = 0x7f070187;
  public static final int lb_playback_transport_time_margin_top = 0x7f070188;
  /**
   * lb_rounded_rect_corner_radius stands alone at 0x7f070189, between the playback and search
   * groups.
   */
  public static final int lb_rounded_rect_corner_radius = 0x7f070189;
  /**
   * The lb_search_ names split into bar_ (eighteen fields, 0x7f07018a to 0x7f07019b), browse_
   * (two) and orb_ (seven), in that order because ba sorts before br and both sort before o.
   */
  public static final int lb_search_bar_edit_text_margin_start = 0x7f07018a;
  public static final int lb_search_bar_height = 0x7f07018b;
  public static final int lb_search_bar_hint_margin_start = 0x7f07018c;
  public static final int lb_search_bar_icon_height = 0x7f07018d;
  public static final int lb_search_bar_icon_margin_start = 0x7f07018e;
  public static final int lb_search_bar_icon_width = 0x7f07018f;
  public static final int lb_search_bar_inner_margin_bottom = 0x7f070190;
  public static final int lb_search_bar_inner_margin_top = 0x7f070191;
  public static final int lb_search_bar_items_height = 0x7f070192;
  public static final int lb_search_bar_items_layout_margin_top = 0x7f070193;
  public static final int lb_search_bar_items_margin_start = 0x7f070194;
  public static final int lb_search_bar_items_width = 0x7f070195;
  public static final int lb_search_bar_padding_start = 0x7f070196;
  public static final int lb_search_bar_padding_top = 0x7f070197;
  public static final int lb_search_bar_speech_orb_margin_start = 0x7f070198;
  public static final int lb_search_bar_speech_orb_size = 0x7f070199;
  public static final int lb_search_bar_text_size = 0x7f07019a;
  public static final int lb_search_bar_unfocused_text_size = 0x7f07019b;
  public static final int lb_search_browse_row_padding_start = 0x7f07019c;
  public static final int lb_search_browse_rows_align_top = 0x7f07019d;
  public static final int lb_search_orb_focused_z = 0x7f07019e;
  public static final int lb_search_orb_margin_bottom = 0x7f07019f;
  public static final int lb_search_orb_margin_end = 0x7f0701a0;
  public static final int lb_search_orb_margin_start = 0x7f0701a1;
  public static final int lb_search_orb_margin_top = 0x7f0701a2;
  public static final int lb_search_orb_size = 0x7f0701a3;
  public static final int lb_search_orb_unfocused_z = 0x7f0701a4;
  /**
   * This is the final lb_ entry, at 0x7f0701a5; the next field jumps to 0x7f0701e2, so no field
   * here takes the 60 values 0x7f0701a6 through 0x7f0701e1.
   */
  public static final int lb_vertical_grid_padding_bottom = 0x7f0701a5;
  /**
   * Fifteen notification_ fields fill 0x7f0701e2 to 0x7f0701f0 without a break; top_pad precedes
   * top_pad_large_text because the shorter name is a prefix of the longer one.
   */
  public static final int notification_action_icon_size = 0x7f0701e2;
  public static final int notification_action_text_size = 0x7f0701e3;
  public static final int notification_big_circle_margin = 0x7f0701e4;
  public static final int notification_content_margin_start = 0x7f0701e5;
  public static final int notification_large_icon_height = 0x7f0701e6;
  public static final int notification_large_icon_width = 0x7f0701e7;
  public static final int notification_main_column_padding_top = 0x7f0701e8;
  public static final int notification_media_narrow_margin = 0x7f0701e9;
  public static final int notification_right_icon_size = 0x7f0701ea;
  public static final int notification_right_side_padding_top = 0x7f0701eb;
  public static final int notification_small_icon_background_padding = 0x7f0701ec;
  public static final int notification_small_icon_size_as_large = 0x7f0701ed;
  public static final int notification_subtext_size = 0x7f0701ee;
  public static final int notification_top_pad = 0x7f0701ef;
  public static final int notification_top_pad_large_text = 0x7f0701f0;
  /**
   * The one value between the notification_ and picker_ runs, 0x7f0701f1, has no field here; the
   * four picker_ fields then take 0x7f0701f2 to 0x7f0701f5.
   */
  public static final int picker_column_horizontal_padding = 0x7f0701f2;
  public static final int picker_item_height = 0x7f0701f3;
  public static final int picker_item_spacing = 0x7f0701f4;
  public static final int picker_separator_horizontal_padding = 0x7f0701f5;
  /**
   * A 20-value gap (0x7f0701f6 through 0x7f070209) precedes the four subtitle_ fields, whose last
   * value, 0x7f07020d, is the largest in the class. Every value starts with 0x7f, which is below
   * 0x80, so all of them are positive ints; 0x7f07020d, for instance, is 2131165709 in decimal.
   */
  public static final int subtitle_corner_radius = 0x7f07020a;
  public static final int subtitle_outline_width = 0x7f07020b;
  public static final int subtitle_shadow_offset = 0x7f07020c;
  public static final int subtitle_shadow_radius = 0x7f07020d;

  /**
   * This private, empty constructor is the only one, so code outside the class cannot create an
   * instance and all access goes through the static fields. Java inlines each of those constant
   * fields where it is used, so a class compiled against this table keeps the old number if a
   * value here changes, until that class is compiled again.
   */
  private R$dimen() { }
}
