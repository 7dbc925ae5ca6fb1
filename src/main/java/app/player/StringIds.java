/*
 * Holds a flat table of named int constants in one final class with only static members. Most
 * fields take their value in the declaration and are compile-time constants, which javac copies
 * into every class that reads them. The nine fields declared without a value are blank finals, set
 * once in the static block below, so readers fetch them at run time after class initialization.
 * Values rise strictly down the file, in the same order as the alphabetical names, with gaps, and
 * no two fields share a value.
 */
package app.player;

/**
 * There is no declared constructor, so the compiler adds a public no-argument one. An instance
 * holds no state, since every field is static.
 */
public final class StringIds {
  /**
   * Smallest value in the table. Counting each static-block value at its field's place, every
   * field below is larger than the one above it.
   */
  public static final int abc_action_bar_home_description = 2131820545;
  public static final int abc_action_bar_up_description = 2131820546;
  public static final int abc_action_menu_overflow_description = 2131820547;
  public static final int abc_action_mode_done = 2131820548;
  public static final int abc_activity_chooser_view_see_all = 2131820549;
  public static final int abc_activitychooserview_choose_application = 2131820550;
  public static final int abc_capital_off = 2131820551;
  public static final int abc_capital_on = 2131820552;
  public static final int abc_menu_alt_shortcut_label = 2131820553;
  public static final int abc_menu_ctrl_shortcut_label = 2131820554;
  public static final int abc_menu_delete_shortcut_label = 2131820555;
  public static final int abc_menu_enter_shortcut_label = 2131820556;
  public static final int abc_menu_function_shortcut_label = 2131820557;
  public static final int abc_menu_meta_shortcut_label = 2131820558;
  public static final int abc_menu_shift_shortcut_label = 2131820559;
  public static final int abc_menu_space_shortcut_label = 2131820560;
  public static final int abc_menu_sym_shortcut_label = 2131820561;
  public static final int abc_prepend_shortcut_label = 2131820562;
  public static final int abc_search_hint = 2131820563;
  public static final int abc_searchview_description_clear = 2131820564;
  public static final int abc_searchview_description_query = 2131820565;
  public static final int abc_searchview_description_search = 2131820566;
  public static final int abc_searchview_description_submit = 2131820567;
  public static final int abc_searchview_description_voice = 2131820568;
  public static final int abc_shareactionprovider_share_with = 2131820569;
  public static final int abc_shareactionprovider_share_with_application = 2131820570;
  public static final int abc_toolbar_collapse_description = 2131820571;
  /**
   * 2131820572 is skipped between the previous field and this one. Values are therefore not one
   * dense run, and none should be derived from a neighbour by adding one.
   */
  public static final int app_name = 2131820573;
  public static final int appbar_scrolling_view_behavior = 2131820574;
  public static final int application_name = 2131820575;
  public static final int auto = 2131820576;
  public static final int bottom_sheet_behavior = 2131820578;
  public static final int character_counter_content_description = 2131820585;
  public static final int character_counter_pattern = 2131820586;
  public static final int chrome_cast_default_recv_app_id = 2131820588;
  /**
   * Comes 109 above the previous value, 2131820588, the widest gap between neighbouring fields in
   * the table.
   */
  public static final int common_google_play_services_enable_button = 2131820697;
  public static final int common_google_play_services_enable_text = 2131820698;
  public static final int common_google_play_services_enable_title = 2131820699;
  public static final int common_google_play_services_install_button = 2131820700;
  public static final int common_google_play_services_install_text = 2131820701;
  public static final int common_google_play_services_install_title = 2131820702;
  public static final int common_google_play_services_notification_channel_name = 2131820703;
  public static final int common_google_play_services_notification_ticker = 2131820704;
  public static final int common_google_play_services_unknown_issue = 2131820705;
  public static final int common_google_play_services_unsupported_text = 2131820706;
  public static final int common_google_play_services_update_button = 2131820707;
  public static final int common_google_play_services_update_text = 2131820708;
  public static final int common_google_play_services_update_title = 2131820709;
  public static final int common_google_play_services_updating_text = 2131820710;
  public static final int common_google_play_services_wear_update_text = 2131820711;
  public static final int common_open_on_phone = 2131820712;
  public static final int common_signin_button_text = 2131820713;
  public static final int common_signin_button_text_long = 2131820714;
  /**
   * Having no initializer makes this a blank final, not a constant expression. It cannot appear as
   * a switch case label, and other classes read the field when they run instead of copying the
   * number at compile time. The static block gives it 2131820733, between 2131820714 above and
   * 2131820736 below.
   */
  public static final int device_limit_error_msg;
  public static final int download_ads_unsupported = 2131820736;
  public static final int download_drm_unsupported = 2131820737;
  public static final int download_playlist_unsupported = 2131820738;
  public static final int download_scheme_unsupported = 2131820739;
  public static final int download_start_error = 2131820740;
  public static final int error_cleartext_not_permitted = 2131820755;
  public static final int error_drm_not_supported = 2131820756;
  public static final int error_drm_unknown = 2131820757;
  public static final int error_drm_unsupported_scheme = 2131820758;
  public static final int error_generic = 2131820761;
  /**
   * Blank final like device_limit_error_msg. Its static-block value 2131820762 sits between
   * error_generic at 2131820761 and error_no_decoder at 2131820766.
   */
  public static final int error_instantiating_decoder;
  public static final int error_no_decoder = 2131820766;
  public static final int error_no_secure_decoder = 2131820767;
  public static final int error_querying_decoders = 2131820768;
  public static final int error_unrecognized_abr_algorithm = 2131820769;
  public static final int error_unrecognized_stereo_mode = 2131820770;
  /**
   * This pair gets 2131820771 and 2131820772 in the static block, consecutive and just below the
   * 2131820774 that follows.
   */
  public static final int error_unsupported_audio;
  public static final int error_unsupported_video;
  public static final int exo_controls_fastforward_description = 2131820774;
  public static final int exo_controls_fullscreen_description = 2131820775;
  public static final int exo_controls_hide = 2131820776;
  public static final int exo_controls_next_description = 2131820777;
  public static final int exo_controls_pause_description = 2131820778;
  public static final int exo_controls_play_description = 2131820779;
  public static final int exo_controls_previous_description = 2131820780;
  public static final int exo_controls_repeat_all_description = 2131820781;
  public static final int exo_controls_repeat_off_description = 2131820782;
  public static final int exo_controls_repeat_one_description = 2131820783;
  public static final int exo_controls_rewind_description = 2131820784;
  public static final int exo_controls_show = 2131820785;
  public static final int exo_controls_shuffle_off_description = 2131820786;
  public static final int exo_controls_shuffle_on_description = 2131820787;
  public static final int exo_controls_stop_description = 2131820788;
  public static final int exo_controls_vr_description = 2131820789;
  public static final int exo_download_completed = 2131820790;
  public static final int exo_download_description = 2131820791;
  public static final int exo_download_downloading = 2131820792;
  public static final int exo_download_failed = 2131820793;
  public static final int exo_download_notification_channel_name = 2131820794;
  public static final int exo_download_removing = 2131820795;
  public static final int exo_item_list = 2131820796;
  public static final int exo_track_bitrate = 2131820797;
  public static final int exo_track_mono = 2131820798;
  public static final int exo_track_resolution = 2131820799;
  public static final int exo_track_role_alternate = 2131820800;
  public static final int exo_track_role_closed_captions = 2131820801;
  public static final int exo_track_role_commentary = 2131820802;
  public static final int exo_track_role_supplementary = 2131820803;
  public static final int exo_track_selection_auto = 2131820804;
  public static final int exo_track_selection_none = 2131820805;
  /**
   * The three title fields are blank finals set to 2131820806, 2131820807 and 2131820808. They
   * fill the run bracketed by 2131820805 above and 2131820809 below.
   */
  public static final int exo_track_selection_title_audio;
  public static final int exo_track_selection_title_text;
  public static final int exo_track_selection_title_video;
  public static final int exo_track_stereo = 2131820809;
  public static final int exo_track_surround = 2131820810;
  public static final int exo_track_surround_5_point_1 = 2131820811;
  public static final int exo_track_surround_7_point_1 = 2131820812;
  public static final int exo_track_unknown = 2131820813;
  public static final int fab_transformation_scrim_behavior = 2131820814;
  public static final int fab_transformation_sheet_behavior = 2131820815;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820835;
  /**
   * Set to 2131820838 in the static block, between 2131820835 above and 2131820893 below.
   */
  public static final int ima_not_loaded;
  public static final int mtrl_chip_close_icon_content_description = 2131820893;
  public static final int password_toggle_content_description = 2131820903;
  public static final int path_password_eye = 2131820904;
  public static final int path_password_eye_mask_strike_through = 2131820905;
  public static final int path_password_eye_mask_visible = 2131820906;
  public static final int path_password_strike_through = 2131820907;
  public static final int prefer_extension_decoders = 2131820910;
  public static final int quality_1080 = 2131820914;
  public static final int quality_240 = 2131820915;
  public static final int quality_360 = 2131820916;
  public static final int quality_480 = 2131820917;
  public static final int quality_720 = 2131820918;
  public static final int random_abr = 2131820919;
  public static final int sample_list_load_error = 2131820935;
  public static final int search_menu_title = 2131820937;
  public static final int status_bar_notification_info_overflow = 2131820945;
  public static final int storage_permission_denied = 2131820946;
  public static final int tap_to_retry = 2131820948;
  /**
   * Blank final, given 2131820963 in the static block.
   */
  public static final int track_selection_title;
  public static final int unexpected_intent_action = 2131820964;

  static {
    // Each blank final above must be assigned exactly once in this block or the class does not
    // compile. The assignments run once, at class initialization. Order within the block does not
    // matter, since no value depends on another.
    device_limit_error_msg = 2131820733;
    error_instantiating_decoder = 2131820762;
    error_unsupported_audio = 2131820771;
    error_unsupported_video = 2131820772;
    exo_track_selection_title_audio = 2131820806;
    exo_track_selection_title_text = 2131820807;
    exo_track_selection_title_video = 2131820808;
    ima_not_loaded = 2131820838;
    // Places track_selection_title after tap_to_retry at 2131820948 and one below
    // unexpected_intent_action at 2131820964, which keeps the table ascending.
    track_selection_title = 2131820963;
  }
}
