/*
 * Holds named int identifiers as public static final fields, so callers refer to each value by
 * name rather than by a literal number. Almost every field is a compile-time constant, which javac
 * copies into each class that reads it; a changed value reaches callers only after they are
 * recompiled. The two blank finals are the exception: the static initializer fills them in once,
 * when the class is first initialized, and callers read them from this class at run time. There
 * are no methods and nothing changes after initialization.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would carry no state because every field is
 * static.
 */
public final class DrawableIds
{
  /**
   * Values rise strictly from each field to the next in file order and no two are equal, so a
   * duplicate or out-of-order value added here would break that pattern.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_voice_search_api_material = 2131230760;
  public static final int abc_item_background_holo_dark = 2131230761;
  public static final int abc_item_background_holo_light = 2131230762;
  public static final int abc_list_divider_material = 2131230763;
  public static final int abc_list_divider_mtrl_alpha = 2131230764;
  public static final int abc_list_focused_holo = 2131230765;
  public static final int abc_list_longpressed_holo = 2131230766;
  public static final int abc_list_pressed_holo_dark = 2131230767;
  public static final int abc_list_pressed_holo_light = 2131230768;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
  public static final int abc_list_selector_background_transition_holo_light = 2131230770;
  public static final int abc_list_selector_disabled_holo_dark = 2131230771;
  public static final int abc_list_selector_disabled_holo_light = 2131230772;
  public static final int abc_list_selector_holo_dark = 2131230773;
  public static final int abc_list_selector_holo_light = 2131230774;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
  public static final int abc_popup_background_mtrl_mult = 2131230776;
  public static final int abc_ratingbar_indicator_material = 2131230777;
  public static final int abc_ratingbar_material = 2131230778;
  public static final int abc_ratingbar_small_material = 2131230779;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
  public static final int abc_seekbar_thumb_material = 2131230785;
  public static final int abc_seekbar_tick_mark_material = 2131230786;
  public static final int abc_seekbar_track_material = 2131230787;
  public static final int abc_spinner_mtrl_am_alpha = 2131230788;
  /**
   * The sequence skips from 2131230789 to 2131230792, and later 2131230796 to 2131230800, so code
   * must not derive one identifier from another by adding an offset.
   */
  public static final int abc_spinner_textfield_background_material = 2131230789;
  public static final int abc_switch_thumb_material = 2131230792;
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  public static final int abc_tab_indicator_material = 2131230794;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  public static final int abc_text_cursor_material = 2131230796;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  public static final int abc_textfield_search_material = 2131230804;
  public static final int abc_vector_test = 2131230805;
  /**
   * A larger jump, from 2131230805 to 2131230904, separates the abc_ group from the btn_ group.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230904;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230905;
  public static final int btn_checkbox_unchecked_mtrl = 2131230906;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230907;
  public static final int btn_radio_off_mtrl = 2131230908;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230909;
  public static final int btn_radio_on_mtrl = 2131230910;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230911;
  /**
   * The com_facebook_ group runs 2131230953 through 2131230961 without gaps, counting the two
   * values set in the static block.
   */
  public static final int com_facebook_auth_dialog_background = 2131230953;
  public static final int com_facebook_auth_dialog_cancel_background = 2131230954;
  public static final int com_facebook_auth_dialog_header_background = 2131230955;
  public static final int com_facebook_button_background = 2131230956;
  /**
   * As a blank final this field is not a constant expression, so it cannot serve as a switch case
   * label or annotation element value, and it is not inlined into callers. Its value, 2131230957,
   * falls between its neighbours 2131230956 and 2131230958.
   */
  public static final int com_facebook_button_icon;
  public static final int com_facebook_button_like_background = 2131230958;
  public static final int com_facebook_button_like_icon_selected = 2131230959;
  /**
   * Same treatment as com_facebook_button_icon; its value 2131230960 sits between 2131230959 and
   * 2131230961.
   */
  public static final int com_facebook_close;
  public static final int com_facebook_favicon_blue = 2131230961;
  /**
   * Values jump from 2131230961 to 2131231224 at the notification_ group, which then runs without
   * gaps to 2131231235.
   */
  public static final int notification_action_background = 2131231224;
  public static final int notification_bg = 2131231225;
  public static final int notification_bg_low = 2131231226;
  public static final int notification_bg_low_normal = 2131231227;
  public static final int notification_bg_low_pressed = 2131231228;
  public static final int notification_bg_normal = 2131231229;
  public static final int notification_bg_normal_pressed = 2131231230;
  public static final int notification_icon_background = 2131231231;
  public static final int notification_template_icon_bg = 2131231232;
  public static final int notification_template_icon_low_bg = 2131231233;
  public static final int notification_tile_bg = 2131231234;
  public static final int notify_panel_notification_icon_bg = 2131231235;
  /**
   * The last two fields hold the largest values, 2131231397 and 2131231398.
   */
  public static final int tooltip_frame_dark = 2131231397;
  public static final int tooltip_frame_light = 2131231398;

  // Assigned at class initialization rather than as compile-time constants
  static {
    // Java requires each blank static final to be assigned exactly once before initialization
    // finishes, so dropping or repeating either assignment is a compile error. Code that reads
    // these fields while initialization is still in progress, for example through a circular
    // static dependency, sees 0 instead.
    com_facebook_button_icon = 2131230957;
    com_facebook_close = 2131230960;
  }
}
