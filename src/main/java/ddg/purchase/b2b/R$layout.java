/*
 * Maps each layout name to a distinct int so other code can refer to a layout by a named constant
 * instead of a literal number. Every field is public static final with a literal initializer,
 * which makes each one a compile-time constant that Java copies into any class that uses it, so a
 * changed value here only reaches callers after they are recompiled. The values start at
 * 2130903040 and rise by exactly one per field in the order listed, ending at 2130903207 after 168
 * fields, so no two names share a value. The class holds no state and needs no call order; it is
 * only read.
 */
package ddg.purchase.b2b;

/**
 * Declared final so no subclass can add or shadow identifiers; every use goes through the static
 * fields, never through an instance.
 */
public final class R$layout
{
    /**
     * First identifier in the sequence; each later field equals this value plus its zero-based
     * position, so abc_action_bar_up_container at position 1 is 2130903041.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    /**
     * Example of the offset rule: abc_screen_content_include is the 21st field, position 20, and
     * 2130903040 + 20 = 2130903060.
     */
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    /**
     * activity_cancel_order sits at position 27, giving 2130903040 + 27 = 2130903067; inserting a
     * field above it without renumbering would break the one-step sequence for every field below.
     */
    public static final int activity_cancel_order = 2130903067;
    public static final int activity_check_phone = 2130903068;
    public static final int activity_goods_image_detail_pager = 2130903069;
    public static final int activity_index = 2130903070;
    public static final int activity_login = 2130903071;
    public static final int activity_main = 2130903072;
    public static final int activity_pass_word_guide = 2130903073;
    /**
     * activity_pay_model at 2130903074 is position 34; reading a value as 2130903040 plus its
     * position is a quick check when a field seems out of place.
     */
    public static final int activity_pay_model = 2130903074;
    public static final int activity_register = 2130903075;
    public static final int activity_register_success = 2130903076;
    public static final int activity_second_register = 2130903077;
    public static final int activity_settings = 2130903078;
    public static final int activity_splash = 2130903079;
    public static final int activity_web = 2130903080;
    public static final int activity_withdrawal = 2130903081;
    public static final int agg_loader_more_foot_view = 2130903082;
    public static final int agg_ptr_default_header_view = 2130903083;
    public static final int app_update_dialog = 2130903084;
    /**
     * Fields with and without the b2b_ prefix are separate identifiers:
     * b2b_simple_title_with_fragment below is 2130903108 while simple_title_with_fragment is
     * 2130903198, so choosing the wrong name selects a different value.
     */
    public static final int b2b_base_search = 2130903085;
    public static final int b2b_bill_list_item = 2130903086;
    public static final int b2b_cart_fragment = 2130903087;
    public static final int b2b_cart_list_item = 2130903088;
    public static final int b2b_evalute_fragment = 2130903089;
    public static final int b2b_fragment_account_management = 2130903090;
    public static final int b2b_fragment_goods_list_double_category = 2130903091;
    public static final int b2b_fragment_my_info = 2130903092;
    public static final int b2b_fragment_my_warehouse = 2130903093;
    public static final int b2b_fragment_new_product = 2130903094;
    public static final int b2b_fragment_order = 2130903095;
    public static final int b2b_goods_grid_item = 2130903096;
    /**
     * b2b_goods_grid_item2 is its own entry, one above b2b_goods_grid_item, not a variant of it;
     * the two values differ by one.
     */
    public static final int b2b_goods_grid_item2 = 2130903097;
    public static final int b2b_item_end = 2130903098;
    public static final int b2b_item_goods = 2130903099;
    public static final int b2b_my_fragment = 2130903100;
    public static final int b2b_my_purchase_list_item = 2130903101;
    public static final int b2b_order_detail_fragment = 2130903102;
    public static final int b2b_order_list_item = 2130903103;
    public static final int b2b_pay_fragment = 2130903104;
    public static final int b2b_purchase_list_item = 2130903105;
    public static final int b2b_search_good_item = 2130903106;
    public static final int b2b_simple_title_btn_with_fragment = 2130903107;
    public static final int b2b_simple_title_with_fragment = 2130903108;
    public static final int banner_viewpage = 2130903109;
    public static final int base_fragment = 2130903110;
    public static final int bottom_no_more_view = 2130903111;
    public static final int cancel_order_reason_item = 2130903112;
    public static final int cart_item_goods = 2130903113;
    public static final int cart_supplire_detail_view = 2130903114;
    public static final int choose_url = 2130903115;
    /**
     * Because the values are constant expressions, any of them can appear as a switch case label;
     * two fields with equal values used in one switch would be a compile error for duplicate
     * labels, which is another reason to keep every value distinct.
     */
    public static final int cmbkeyboard = 2130903116;
    public static final int collection_item = 2130903117;
    public static final int common_act_container = 2130903118;
    public static final int common_base_dialog = 2130903119;
    public static final int common_dialog = 2130903120;
    public static final int common_headview_search = 2130903121;
    public static final int common_loadding_view = 2130903122;
    public static final int cube_ptr_classic_default_header = 2130903123;
    public static final int cube_ptr_simple_loading = 2130903124;
    public static final int cube_views_load_more_default_footer = 2130903125;
    public static final int custom_toast = 2130903126;
    public static final int default_search_page = 2130903127;
    public static final int dialog_single_choice_item = 2130903128;
    /**
     * fragment_b2b_home (2130903129) and the base_ptr fragment fields after it follow the same
     * one-step rule: 2130903129 + 1 = 2130903130 for fragment_base_ptr_load_more_grid.
     */
    public static final int fragment_b2b_home = 2130903129;
    public static final int fragment_base_ptr_load_more_grid = 2130903130;
    public static final int fragment_base_ptr_load_more_list = 2130903131;
    public static final int fragment_base_ptr_load_more_null_divider_list = 2130903132;
    public static final int fragment_goods_deatil = 2130903133;
    public static final int fragment_imageview = 2130903134;
    public static final int fragment_index_imageview = 2130903135;
    public static final int fragment_market_good_search = 2130903136;
    public static final int fragment_modify_password = 2130903137;
    public static final int fragment_my_collection = 2130903138;
    public static final int fragment_news_list = 2130903139;
    public static final int fragment_search_good_list = 2130903140;
    public static final int fragment_suggest = 2130903141;
    /**
     * general_empty_view is 2130903142, position 102, and grid_layout right after it is
     * 2130903143, matching the same arithmetic.
     */
    public static final int general_empty_view = 2130903142;
    public static final int grid_layout = 2130903143;
    public static final int home_base_search = 2130903144;
    public static final int home_goods_item = 2130903145;
    public static final int home_recommend_good_view = 2130903146;
    public static final int home_tab_layout = 2130903147;
    public static final int icon_item = 2130903148;
    public static final int include_pickerview_topbar = 2130903149;
    public static final int item_banner = 2130903150;
    public static final int item_goods_category = 2130903151;
    public static final int item_home_good = 2130903152;
    public static final int item_home_recommend_good = 2130903153;
    public static final int layout_basepickerview = 2130903154;
    /**
     * main_bottom_tab, main_cart_tab and main_simple_title_bar occupy 2130903155 to 2130903157;
     * main_simple_title_bar is a different constant from simple_title_bar at 2130903195.
     */
    public static final int main_bottom_tab = 2130903155;
    public static final int main_cart_tab = 2130903156;
    public static final int main_simple_title_bar = 2130903157;
    public static final int market_cart_layout = 2130903158;
    public static final int masonry_item = 2130903159;
    public static final int net_error_page = 2130903160;
    public static final int new_cart_item_goods = 2130903161;
    public static final int new_cart_supplire = 2130903162;
    public static final int news_item = 2130903163;
    /**
     * The notification_ group runs over fifteen consecutive values, 2130903164 through 2130903178,
     * with no gaps between its members.
     */
    public static final int notification_action = 2130903164;
    public static final int notification_action_tombstone = 2130903165;
    public static final int notification_media_action = 2130903166;
    public static final int notification_media_cancel_action = 2130903167;
    public static final int notification_template_big_media = 2130903168;
    public static final int notification_template_big_media_custom = 2130903169;
    public static final int notification_template_big_media_narrow = 2130903170;
    public static final int notification_template_big_media_narrow_custom = 2130903171;
    public static final int notification_template_custom_big = 2130903172;
    public static final int notification_template_icon_group = 2130903173;
    public static final int notification_template_lines_media = 2130903174;
    public static final int notification_template_media = 2130903175;
    public static final int notification_template_media_custom = 2130903176;
    public static final int notification_template_part_chronometer = 2130903177;
    public static final int notification_template_part_time = 2130903178;
    public static final int order_confirm_result = 2130903179;
    public static final int order_detail_goods_grid_item = 2130903180;
    public static final int order_tab_view = 2130903181;
    public static final int pay_goods_item = 2130903182;
    public static final int pay_goodsinfo_item = 2130903183;
    public static final int pay_result = 2130903184;
    /**
     * pickerview_options and pickerview_time are adjacent values, 2130903185 and 2130903186,
     * separate from include_pickerview_topbar at 2130903149 and layout_basepickerview at
     * 2130903154.
     */
    public static final int pickerview_options = 2130903185;
    public static final int pickerview_time = 2130903186;
    public static final int pop_window_dialog = 2130903187;
    public static final int progress_dialog = 2130903188;
    public static final int search_title_bar = 2130903189;
    public static final int search_title_with_fragment = 2130903190;
    public static final int select_dialog_item_material = 2130903191;
    public static final int select_dialog_multichoice_material = 2130903192;
    public static final int select_dialog_singlechoice_material = 2130903193;
    /**
     * share_dialog and the four simple_title_ fields after it form a run of five values from
     * 2130903194 to 2130903198; simple_title_bar and simple_title_bar_btn differ by one.
     */
    public static final int share_dialog = 2130903194;
    public static final int simple_title_bar = 2130903195;
    public static final int simple_title_bar_btn = 2130903196;
    public static final int simple_title_btn_with_fragment = 2130903197;
    public static final int simple_title_with_fragment = 2130903198;
    public static final int specification_textview = 2130903199;
    public static final int split_gap = 2130903200;
    public static final int submit_activity = 2130903201;
    public static final int submit_and_pay_item = 2130903202;
    public static final int support_simple_spinner_dropdown_item = 2130903203;
    public static final int textview_category = 2130903204;
    public static final int textview_layout = 2130903205;
    public static final int view_amount = 2130903206;
    /**
     * Last identifier, 2130903207; a field appended after it would take 2130903208 to keep the
     * sequence, and the int range leaves 16580440 more values before Integer.MAX_VALUE.
     */
    public static final int webview_fragment = 2130903207;
    
    /**
     * Public no-argument constructor with an empty body; an instance carries no fields of its own,
     * so creating one gives nothing the static constants do not already provide.
     */
    public R$layout()
    {
    }
}
