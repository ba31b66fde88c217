/*
 * Holds the integer identifiers that other code uses to refer to named elements, one public static
 * final int per name, all in a single final class that has no methods and no state other than
 * these constants. Every value is a compile-time constant, so the Java compiler copies the number
 * into each class that reads it instead of loading it from here at run time. A class compiled
 * against an earlier copy of this file keeps the earlier numbers until that class is rebuilt. All
 * 562 values share the upper sixteen bits 0x7f0d, and their lower halves run from 0x0000 to
 * 0x0231.
 */
package ddg.purchase.b2b;

/**
 * Declared final, so no class can extend it. It declares no constructor, so Java supplies a
 * default one, but every member is static and reading a field never needs an instance.
 * Declarations are sorted by name in case-sensitive character-code order, not by value, so a new
 * name has to be placed by that ordering for the list to stay searchable by eye.
 */
public final class R$id {
    /**
     * Character-code sorting puts the two names with an upper-case first letter ahead of every
     * lower-case name. Normal here (0x7f0d002d) and normal further down (0x7f0d001d) are separate
     * constants with different values, because Java identifiers are case-sensitive, and a
     * one-letter slip between them still compiles.
     */
    public static final int Normal = 0x7f0d002d;
    /**
     * Each literal is below 0x80000000, so it fits a signed int without an L suffix and every
     * value in the class is positive. For example, 0x7f0d002e is about 2.13 billion, which is
     * under the int maximum of 0x7fffffff. Sorting or comparing these ints therefore gives the
     * same order as comparing their lower sixteen bits.
     */
    public static final int Number = 0x7f0d002e;
    public static final int about = 0x7f0d00bc;
    public static final int account_management = 0x7f0d0112;
    public static final int account_password = 0x7f0d00bb;
    /**
     * action0 sorts ahead of action_bar because the digit 0 has a lower character code than the
     * underscore. That is why 0x7f0d01e1 sits between 0x7f0d00bb and 0x7f0d0075: neighbouring
     * lines do not have neighbouring values, and no value can be inferred from its position in the
     * list.
     */
    public static final int action0 = 0x7f0d01e1;
    public static final int action_bar = 0x7f0d0075;
    /**
     * 0x7f0d0000 is the smallest value in the class. Because the upper half is the same for every
     * constant, subtracting 0x7f0d0000 from any value here leaves a number from 0 to 0x231, which
     * is 561. For example, id_webview gives 0x0231 and this one gives 0.
     */
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_bar_container = 0x7f0d0074;
    public static final int action_bar_root = 0x7f0d0070;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_bar_subtitle = 0x7f0d0053;
    public static final int action_bar_title = 0x7f0d0052;
    public static final int action_container = 0x7f0d01de;
    public static final int action_context_bar = 0x7f0d0076;
    public static final int action_divider = 0x7f0d01e5;
    public static final int action_image = 0x7f0d01df;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int action_mode_bar = 0x7f0d0072;
    public static final int action_mode_bar_stub = 0x7f0d0071;
    public static final int action_mode_close_button = 0x7f0d0054;
    public static final int action_text = 0x7f0d01e0;
    public static final int actions = 0x7f0d01ee;
    public static final int activity_chooser_view_content = 0x7f0d0055;
    public static final int add = 0x7f0d0026;
    public static final int alertTitle = 0x7f0d0069;
    public static final int alignBounds = 0x7f0d0031;
    public static final int alignMargins = 0x7f0d0032;
    public static final int all_goods_total = 0x7f0d014c;
    public static final int always = 0x7f0d0043;
    public static final int amount_view = 0x7f0d0108;
    public static final int anchor = 0x7f0d01b0;
    public static final int app_version = 0x7f0d012c;
    public static final int auto_focus = 0x7f0d0004;
    public static final int banner = 0x7f0d019e;
    public static final int banner_pager_indicator = 0x7f0d0157;
    public static final int banner_viewpager_pager = 0x7f0d0156;
    public static final int beginning = 0x7f0d0041;
    public static final int bottom = 0x7f0d0033;
    public static final int bottom_button_container = 0x7f0d00cf;
    public static final int bottom_button_line = 0x7f0d00ce;
    public static final int bottom_two_button_container = 0x7f0d0178;
    /**
     * btnCancel and btnSubmit precede every btn_ name because the capital letters C and S have
     * lower character codes than the underscore. btnSubmit (0x7f0d01c2) and btn_submit
     * (0x7f0d0086) are distinct values, so code that compares against one will not match the
     * other.
     */
    public static final int btnCancel = 0x7f0d01c0;
    public static final int btnSubmit = 0x7f0d01c2;
    public static final int btn_add_goods = 0x7f0d0160;
    public static final int btn_back_login = 0x7f0d00b8;
    public static final int btn_clear = 0x7f0d0224;
    public static final int btn_decrease = 0x7f0d022d;
    public static final int btn_delete = 0x7f0d0162;
    public static final int btn_delete_image = 0x7f0d0097;
    public static final int btn_finish = 0x7f0d01f4;
    public static final int btn_increase = 0x7f0d022f;
    public static final int btn_load_reapplication = 0x7f0d01d6;
    public static final int btn_login = 0x7f0d009d;
    public static final int btn_reduce_goods = 0x7f0d015e;
    public static final int btn_register = 0x7f0d009e;
    public static final int btn_rescan_order = 0x7f0d0203;
    public static final int btn_select = 0x7f0d015a;
    public static final int btn_set_as_main_image = 0x7f0d0098;
    public static final int btn_sign_order = 0x7f0d01cc;
    public static final int btn_submit = 0x7f0d0086;
    public static final int business_scope = 0x7f0d00f5;
    public static final int buttonPanel = 0x7f0d005c;
    public static final int button_divider = 0x7f0d0179;
    public static final int buy_limit = 0x7f0d0107;
    public static final int buyable_mark = 0x7f0d0228;
    public static final int cache_size = 0x7f0d00c0;
    /**
     * canClear and canWatchPwd sort before cancel_action because upper-case C and W come before
     * lower-case c. Their values are adjacent (0x004a and 0x004b), but cancel_action jumps to
     * 0x01e2, which again shows that the value order is independent of the name order.
     */
    public static final int canClear = 0x7f0d004a;
    public static final int canWatchPwd = 0x7f0d004b;
    public static final int cancel_action = 0x7f0d01e2;
    public static final int cart_goods_count = 0x7f0d01cb;
    public static final int cart_image = 0x7f0d01d1;
    /**
     * cart_layout (0x7f0d01b1) and id_cart_layout (0x7f0d01ce) are different numbers even though
     * their names differ only by a prefix. A lookup made with one never finds what was registered
     * under the other.
     */
    public static final int cart_layout = 0x7f0d01b1;
    public static final int cash_delivery = 0x7f0d014a;
    public static final int categories_view = 0x7f0d00ef;
    public static final int category_image = 0x7f0d01ba;
    public static final int category_list = 0x7f0d00f1;
    public static final int category_name = 0x7f0d01c4;
    public static final int center = 0x7f0d0034;
    public static final int center_horizontal = 0x7f0d0035;
    public static final int center_vertical = 0x7f0d0036;
    public static final int check_text = 0x7f0d008b;
    public static final int check_text_input = 0x7f0d008c;
    public static final int checkbox = 0x7f0d006c;
    public static final int checkbox_alipay = 0x7f0d00a6;
    public static final int checkbox_cash_delivery = 0x7f0d00ab;
    public static final int checkbox_wxpay = 0x7f0d00a9;
    public static final int choice_line = 0x7f0d019b;
    public static final int choice_type = 0x7f0d0215;
    public static final int chronometer = 0x7f0d01ea;
    /**
     * clean_button (0x7f0d008d) and clean_button2 (0x7f0d0091) are unrelated values four apart,
     * with send_button and two password names taking the numbers in between. Adding 1 or any other
     * offset to one of them never yields the other.
     */
    public static final int clean_button = 0x7f0d008d;
    public static final int clean_button2 = 0x7f0d0091;
    public static final int clean_cache = 0x7f0d00bf;
    public static final int clear_special_cart = 0x7f0d00d9;
    public static final int clip_horizontal = 0x7f0d0037;
    public static final int clip_vertical = 0x7f0d0038;
    public static final int cmbkb_contentLayout = 0x7f0d016c;
    public static final int cmbkb_ivNote = 0x7f0d016e;
    public static final int cmbkb_safeSign = 0x7f0d016d;
    public static final int cmbkb_tvComplete = 0x7f0d0170;
    public static final int cmbkb_tvLabel = 0x7f0d0171;
    public static final int cmbkb_tvNote = 0x7f0d016f;
    public static final int cmbkeyboard_view = 0x7f0d0173;
    public static final int collapseActionView = 0x7f0d0044;
    public static final int common_ly = 0x7f0d0177;
    public static final int common_question = 0x7f0d0120;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch
     * statement. Java requires the labels in one switch to be distinct, so a switch that lists two
     * names holding the same number would fail to compile rather than silently pick one.
     */
    public static final int container = 0x7f0d00c7;
    public static final int contentPanel = 0x7f0d005f;
    public static final int content_container = 0x7f0d01c7;
    public static final int content_txt = 0x7f0d0193;
    public static final int content_view = 0x7f0d00cb;
    public static final int cube_views_load_more_default_footer_text_view = 0x7f0d0192;
    public static final int custom = 0x7f0d0066;
    public static final int customPanel = 0x7f0d0065;
    public static final int data = 0x7f0d0005;
    public static final int data_container = 0x7f0d00f0;
    public static final int day = 0x7f0d021d;
    public static final int debug_address = 0x7f0d016a;
    public static final int decode = 0x7f0d0006;
    public static final int decode_failed = 0x7f0d0007;
    public static final int decode_succeeded = 0x7f0d0008;
    public static final int decor_content_parent = 0x7f0d0073;
    public static final int default_activity_button = 0x7f0d0058;
    public static final int dialog_btn_bottom_closed = 0x7f0d0181;
    public static final int dialog_btn_closed = 0x7f0d017b;
    public static final int dialog_content = 0x7f0d00cc;
    public static final int dialog_edit_text = 0x7f0d017c;
    public static final int dialog_left_btn = 0x7f0d00d0;
    public static final int dialog_mid_btn = 0x7f0d017a;
    public static final int dialog_right_btn = 0x7f0d00d1;
    public static final int dialog_single_choice_area = 0x7f0d017e;
    public static final int dialog_single_choice_click_area = 0x7f0d017f;
    public static final int dialog_single_choice_container = 0x7f0d017d;
    public static final int dialog_title = 0x7f0d00ca;
    public static final int disableHome = 0x7f0d001f;
    public static final int discount_price = 0x7f0d014f;
    public static final int divider_line = 0x7f0d010a;
    public static final int drag_handle = 0x7f0d0009;
    public static final int edit_check_text = 0x7f0d01ad;
    public static final int edit_cmbinput = 0x7f0d0172;
    public static final int edit_query = 0x7f0d0077;
    public static final int empty_btn = 0x7f0d01b7;
    public static final int empty_image = 0x7f0d01b5;
    public static final int empty_text = 0x7f0d01b6;
    /**
     * empty_view (0x7f0d01b4) and id_empty_view (0x7f0d00e2) are separate constants. The same
     * holds for error_view and id_error_view below, so the version with the id_ prefix and the one
     * without it cannot be swapped.
     */
    public static final int empty_view = 0x7f0d01b4;
    public static final int encode_failed = 0x7f0d000a;
    public static final int encode_succeeded = 0x7f0d000b;
    public static final int end = 0x7f0d0039;
    public static final int end_padder = 0x7f0d01f3;
    /**
     * error_view is 0x7f0d01d5, while id_error_view further down is 0x7f0d0189. Code that checks
     * for one by equality will treat the other as unknown.
     */
    public static final int error_view = 0x7f0d01d5;
    public static final int et_amount = 0x7f0d022e;
    public static final int et_input = 0x7f0d00e9;
    public static final int expand_activities_button = 0x7f0d0056;
    public static final int expanded_menu = 0x7f0d006b;
    public static final int fill = 0x7f0d003a;
    public static final int fill_horizontal = 0x7f0d003b;
    public static final int fill_vertical = 0x7f0d003c;
    public static final int forget_password = 0x7f0d009c;
    public static final int fragment_container = 0x7f0d00a2;
    public static final int frame_layout = 0x7f0d0221;
    public static final int free_delivery = 0x7f0d015c;
    public static final int full_cut = 0x7f0d010b;
    public static final int full_of_gifts = 0x7f0d010d;
    public static final int get_check_code = 0x7f0d01ae;
    public static final int get_validation_code = 0x7f0d00ba;
    public static final int gift_good = 0x7f0d020c;
    public static final int gift_good_item = 0x7f0d020a;
    public static final int gift_good_num = 0x7f0d0210;
    public static final int gift_good_subtotal = 0x7f0d0211;
    public static final int gift_goods_image = 0x7f0d020b;
    public static final int gift_goods_name = 0x7f0d020d;
    public static final int gift_goods_price = 0x7f0d020f;
    public static final int gift_goods_specification = 0x7f0d020e;
    public static final int go_cart = 0x7f0d01d0;
    public static final int good_activity = 0x7f0d0174;
    public static final int good_collection = 0x7f0d01a3;
    public static final int good_full_cut = 0x7f0d0209;
    public static final int good_name = 0x7f0d0102;
    public static final int good_num = 0x7f0d0204;
    public static final int good_price = 0x7f0d01cf;
    public static final int good_size = 0x7f0d0103;
    public static final int good_subtotal = 0x7f0d022a;
    public static final int goods_activity = 0x7f0d01c5;
    public static final int goods_brand = 0x7f0d00f9;
    public static final int goods_buy_count = 0x7f0d015f;
    public static final int goods_commodity_price = 0x7f0d01a4;
    public static final int goods_count = 0x7f0d01d2;
    public static final int goods_image = 0x7f0d0105;
    public static final int goods_info_list_view = 0x7f0d0165;
    public static final int goods_list = 0x7f0d014b;
    public static final int goods_list_container = 0x7f0d00f2;
    public static final int goods_must_pay_shipping_fee = 0x7f0d01b8;
    public static final int goods_name = 0x7f0d00f8;
    public static final int goods_price = 0x7f0d00fb;
    public static final int goods_size = 0x7f0d0175;
    public static final int goods_special_price = 0x7f0d0208;
    public static final int goods_specification = 0x7f0d00fa;
    public static final int goods_subtotal = 0x7f0d01d8;
    public static final int grid_view = 0x7f0d019f;
    public static final int his_flowlayout = 0x7f0d0197;
    public static final int his_layout = 0x7f0d0195;
    /**
     * home sorts before homeAsUp because a name that is a prefix of another comes first. Their
     * values, 0x000c and 0x0020, are unrelated.
     */
    public static final int home = 0x7f0d000c;
    public static final int homeAsUp = 0x7f0d0020;
    public static final int home_recommend_good = 0x7f0d01a0;
    public static final int horizontal = 0x7f0d002f;
    public static final int hot_flowlayout = 0x7f0d0199;
    public static final int hot_layout = 0x7f0d0198;
    public static final int hour = 0x7f0d021e;
    public static final int how_many_poor = 0x7f0d00e0;
    public static final int ic_toofer = 0x7f0d015d;
    public static final int icon = 0x7f0d005a;
    public static final int icon_group = 0x7f0d01ef;
    public static final int id_about_us = 0x7f0d0129;
    public static final int id_all_orders = 0x7f0d0113;
    public static final int id_alpha_view = 0x7f0d0163;
    public static final int id_bottom = 0x7f0d012f;
    public static final int id_bottom_btn = 0x7f0d01a9;
    public static final int id_bottom_btn_l = 0x7f0d0134;
    public static final int id_bottom_btn_r = 0x7f0d0136;
    public static final int id_cart = 0x7f0d0176;
    public static final int id_cart_layout = 0x7f0d01ce;
    public static final int id_cartsubmitdetailview = 0x7f0d0164;
    public static final int id_category = 0x7f0d00d4;
    public static final int id_checkbox = 0x7f0d00dd;
    public static final int id_clear_his = 0x7f0d0196;
    public static final int id_contact_us = 0x7f0d012a;
    public static final int id_contanct_shop = 0x7f0d01a6;
    public static final int id_content_view = 0x7f0d00da;
    public static final int id_count = 0x7f0d0206;
    public static final int id_default_page = 0x7f0d01ab;
    public static final int id_delivery_count = 0x7f0d0119;
    public static final int id_desc = 0x7f0d01a5;
    public static final int id_detail_bottom = 0x7f0d0158;
    public static final int id_divider = 0x7f0d022c;
    public static final int id_drag_handle = 0x7f0d01c3;
    /**
     * This value, 0x7f0d00e2, differs from empty_view's 0x7f0d01b4. Both names therefore stay in
     * use independently, and renaming one to the other would change the number that callers see.
     */
    public static final int id_empty_view = 0x7f0d00e2;
    public static final int id_error_icon = 0x7f0d018a;
    public static final int id_error_msg = 0x7f0d018b;
    public static final int id_error_view = 0x7f0d0189;
    public static final int id_et_search = 0x7f0d0184;
    public static final int id_go_market = 0x7f0d00e3;
    public static final int id_goods_count = 0x7f0d00e6;
    public static final int id_goods_info_container = 0x7f0d0145;
    public static final int id_goods_layout = 0x7f0d013a;
    public static final int id_goods_money = 0x7f0d00e5;
    public static final int id_goods_name = 0x7f0d0207;
    public static final int id_goods_price = 0x7f0d0213;
    public static final int id_goods_select = 0x7f0d01d7;
    public static final int id_goods_size = 0x7f0d0212;
    public static final int id_goods_tag = 0x7f0d0101;
    public static final int id_grid = 0x7f0d00e8;
    public static final int id_has_pay = 0x7f0d0135;
    public static final int id_imageview = 0x7f0d01a8;
    /**
     * id_loadding (0x7f0d0142) and id_loadding_view (0x7f0d0187) are spelled as they appear and
     * are referenced under these exact names. Correcting the spelling here would break every
     * compiled caller that names them until those callers are changed too.
     */
    public static final int id_loadding = 0x7f0d0142;
    public static final int id_loadding_view = 0x7f0d0187;
    public static final int id_mid = 0x7f0d00e4;
    public static final int id_more = 0x7f0d00e7;
    public static final int id_my_info = 0x7f0d00ed;
    public static final int id_order_evaluted = 0x7f0d0132;
    public static final int id_order_left_time = 0x7f0d0147;
    public static final int id_order_money = 0x7f0d00d6;
    public static final int id_order_sn = 0x7f0d00d5;
    public static final int id_order_state = 0x7f0d0144;
    public static final int id_order_time = 0x7f0d00d7;
    public static final int id_pay_lefttime = 0x7f0d0138;
    public static final int id_pay_money = 0x7f0d0150;
    public static final int id_rating = 0x7f0d0154;
    public static final int id_rating_quality = 0x7f0d00ea;
    public static final int id_rating_speed = 0x7f0d00ec;
    public static final int id_rating_status = 0x7f0d00eb;
    public static final int id_ready_to_delivery = 0x7f0d0118;
    public static final int id_ready_to_pay = 0x7f0d0115;
    public static final int id_ready_to_pay_count = 0x7f0d0116;
    public static final int id_ready_to_receive = 0x7f0d011b;
    public static final int id_receive_count = 0x7f0d011c;
    public static final int id_s_name = 0x7f0d0152;
    public static final int id_s_top = 0x7f0d0151;
    public static final int id_search = 0x7f0d0183;
    public static final int id_search_view = 0x7f0d00d3;
    public static final int id_select = 0x7f0d01cd;
    public static final int id_settlement_view = 0x7f0d00dc;
    public static final int id_state_finish = 0x7f0d011e;
    public static final int id_store_desc = 0x7f0d0153;
    public static final int id_suggest_us = 0x7f0d012b;
    public static final int id_title = 0x7f0d0205;
    public static final int id_top_view = 0x7f0d00ff;
    public static final int id_total_money = 0x7f0d0146;
    public static final int id_try_again = 0x7f0d018c;
    public static final int id_wait_pay = 0x7f0d0137;
    public static final int id_wait_pay_money = 0x7f0d00df;
    /**
     * 0x7f0d0231 is the largest value in the class. Together with the smallest, 0x7f0d0000, it
     * bounds a span of 0x232, which is 562 numbers, the same as the count of constants declared
     * here. web_view further down is a different value, 0x7f0d00c2.
     */
    public static final int id_webview = 0x7f0d0231;
    public static final int ifRoom = 0x7f0d0045;
    public static final int image = 0x7f0d0057;
    public static final int image_pager = 0x7f0d0095;
    public static final int include_freight = 0x7f0d014d;
    public static final int index = 0x7f0d000d;
    public static final int info = 0x7f0d01eb;
    public static final int input_mobile = 0x7f0d0087;
    public static final int input_password = 0x7f0d009b;
    public static final int input_remark = 0x7f0d0141;
    public static final int input_remark_title = 0x7f0d0140;
    public static final int input_search_text = 0x7f0d0223;
    public static final int intelligent_replenishment = 0x7f0d0143;
    public static final int invisible = 0x7f0d0048;
    public static final int item_container = 0x7f0d00fe;
    public static final int item_delivery_order = 0x7f0d0117;
    public static final int item_finish_order = 0x7f0d011d;
    public static final int item_goods = 0x7f0d0104;
    public static final int item_goods_image = 0x7f0d0100;
    public static final int item_receive_order = 0x7f0d011a;
    public static final int item_to_pay_order = 0x7f0d0114;
    public static final int item_touch_helper_previous_elevation = 0x7f0d000e;
    public static final int key_del_imageView = 0x7f0d0185;
    public static final int launch_product_query = 0x7f0d000f;
    /**
     * layout1 to layout4 rise with their suffix but are not consecutive: 0x00a5, 0x00a8, 0x00aa
     * and 0x00ac. A loop that tried to step from layout1 to layout4 by adding 1 would reach values
     * that belong to other names, such as textView2 at 0x00a7, so each must be referenced by name.
     */
    public static final int layout1 = 0x7f0d00a5;
    public static final int layout2 = 0x7f0d00a8;
    public static final int layout3 = 0x7f0d00aa;
    public static final int layout4 = 0x7f0d00ac;
    public static final int left = 0x7f0d003d;
    public static final int left_bottom = 0x7f0d004c;
    public static final int left_top = 0x7f0d004d;
    public static final int limit_good_num = 0x7f0d0229;
    public static final int line1 = 0x7f0d01f0;
    public static final int line3 = 0x7f0d01f2;
    public static final int linearLayout_ciclefriend = 0x7f0d0226;
    public static final int linearLayout_weixin = 0x7f0d0225;
    public static final int linkman = 0x7f0d00b4;
    public static final int linkman_tel = 0x7f0d00b6;
    public static final int linkman_tel_text = 0x7f0d00b5;
    public static final int listMode = 0x7f0d001c;
    public static final int list_item = 0x7f0d0059;
    public static final int list_view = 0x7f0d00db;
    public static final int load_more_container = 0x7f0d01a2;
    public static final int loading_anim = 0x7f0d0188;
    public static final int loading_container = 0x7f0d0186;
    public static final int loading_progress = 0x7f0d00c5;
    public static final int loading_text = 0x7f0d00c6;
    public static final int login_name = 0x7f0d009a;
    public static final int look_more = 0x7f0d01bb;
    public static final int lv_bottom = 0x7f0d0133;
    public static final int lv_discount_price = 0x7f0d014e;
    public static final int lv_full_of_gifts = 0x7f0d010c;
    public static final int lv_home_table_first = 0x7f0d01bc;
    public static final int lv_home_table_second = 0x7f0d01bd;
    public static final int lv_increase = 0x7f0d0109;
    public static final int lv_order_discount = 0x7f0d0168;
    public static final int ly = 0x7f0d015b;
    public static final int main = 0x7f0d0194;
    public static final int main_bottom_tab_container = 0x7f0d00a0;
    public static final int main_root = 0x7f0d009f;
    public static final int mascot_fly = 0x7f0d00c8;
    public static final int mascot_stand = 0x7f0d00c9;
    public static final int masonry_item_img = 0x7f0d01d3;
    public static final int masonry_item_title = 0x7f0d01d4;
    public static final int media_actions = 0x7f0d01e4;
    public static final int message_content = 0x7f0d01dd;
    public static final int message_display = 0x7f0d0111;
    public static final int message_notification = 0x7f0d0110;
    public static final int message_state = 0x7f0d01da;
    public static final int message_time = 0x7f0d01dc;
    public static final int message_title = 0x7f0d01db;
    public static final int message_type = 0x7f0d01d9;
    public static final int middle = 0x7f0d0042;
    public static final int middle_divider = 0x7f0d00a1;
    public static final int min = 0x7f0d021f;
    public static final int modify_info_tips = 0x7f0d00f3;
    public static final int modify_password = 0x7f0d00a3;
    public static final int mongolia_layer = 0x7f0d022b;
    public static final int month = 0x7f0d021c;
    /**
     * multiply, screen and the three src_ names follow add in both name order and value (0x0026
     * through 0x002b). Any such run of adjacent values is incidental and no code should rely on
     * it.
     */
    public static final int multiply = 0x7f0d0027;
    public static final int my_collection = 0x7f0d0121;
    public static final int my_warehouse = 0x7f0d011f;
    public static final int my_warehouse_name = 0x7f0d00f4;
    public static final int nav_btn_right = 0x7f0d0010;
    public static final int nav_left = 0x7f0d0096;
    public static final int never = 0x7f0d0046;
    public static final int new_product_require = 0x7f0d0122;
    public static final int next_btn = 0x7f0d00b7;
    public static final int none = 0x7f0d0021;
    public static final int normal = 0x7f0d001d;
    public static final int notification_background = 0x7f0d01ed;
    public static final int notification_main_column = 0x7f0d01e7;
    public static final int notification_main_column_container = 0x7f0d01e6;
    public static final int number_progress_bar = 0x7f0d00cd;
    public static final int one_more_note = 0x7f0d0131;
    /**
     * options1, options2 and options3 happen to be consecutive (0x0217, 0x0218, 0x0219), unlike
     * the layout names above. The consecutive run is not guaranteed by anything in this class, so
     * code should still refer to each name rather than adding an offset to options1.
     */
    public static final int options1 = 0x7f0d0217;
    public static final int options2 = 0x7f0d0218;
    public static final int options3 = 0x7f0d0219;
    public static final int optionspicker = 0x7f0d0216;
    public static final int order_actual_price = 0x7f0d01f8;
    public static final int order_cancel_reason = 0x7f0d0085;
    public static final int order_confirm_remark = 0x7f0d00fc;
    public static final int order_deliver_price_value = 0x7f0d01fe;
    public static final int order_detail_layout = 0x7f0d01fb;
    public static final int order_detail_shipping_fee = 0x7f0d0167;
    public static final int order_discount = 0x7f0d0169;
    public static final int order_goods_price_value = 0x7f0d01fd;
    public static final int order_make_time = 0x7f0d013d;
    public static final int order_make_time_value = 0x7f0d0200;
    public static final int order_money = 0x7f0d0166;
    public static final int order_num = 0x7f0d013b;
    public static final int order_price_layout = 0x7f0d01f7;
    public static final int order_receiver_favourable_money_value = 0x7f0d01ff;
    public static final int order_receiver_remark_value = 0x7f0d0202;
    public static final int order_receiver_time_value = 0x7f0d0201;
    public static final int order_sn_value = 0x7f0d01fc;
    public static final int order_total_price = 0x7f0d01f9;
    public static final int order_verify_result_image = 0x7f0d01f5;
    public static final int order_verify_result_text = 0x7f0d01f6;
    public static final int other_check_method = 0x7f0d0094;
    public static final int outmost_container = 0x7f0d01c6;
    public static final int pager_tab_strip = 0x7f0d00fd;
    public static final int parentPanel = 0x7f0d005e;
    public static final int password_new = 0x7f0d0090;
    public static final int password_text = 0x7f0d008f;
    public static final int pay_mb = 0x7f0d00ad;
    public static final int pay_model_ly = 0x7f0d013e;
    public static final int pay_model_name = 0x7f0d013f;
    public static final int pay_online_mode = 0x7f0d0149;
    /**
     * pb_progressbar (0x7f0d0180), progressBar (0x7f0d0230) and progress_bar (0x7f0d00c3) are
     * three distinct constants with similar names. Choosing among them by spelling alone is
     * error-prone because all three compile equally well.
     */
    public static final int pb_progressbar = 0x7f0d0180;
    public static final int phone_number = 0x7f0d0088;
    public static final int phone_number_text = 0x7f0d00b9;
    public static final int position = 0x7f0d0011;
    public static final int progressBar = 0x7f0d0230;
    public static final int progress_bar = 0x7f0d00c3;
    public static final int progress_circular = 0x7f0d0012;
    public static final int progress_horizontal = 0x7f0d0013;
    public static final int ptr_classic_header_rotate_view = 0x7f0d0190;
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0d018f;
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0d018d;
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0d018e;
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0d0191;
    public static final int ptr_frame = 0x7f0d019c;
    public static final int quit = 0x7f0d0014;
    public static final int radio = 0x7f0d006e;
    public static final int reason_list = 0x7f0d0084;
    public static final int reason_text = 0x7f0d0159;
    public static final int receiver_address = 0x7f0d012e;
    public static final int receiver_name = 0x7f0d0139;
    public static final int receiver_phone = 0x7f0d012d;
    public static final int recommend_goods_grid_view = 0x7f0d01a7;
    public static final int recommend_grid_view = 0x7f0d00f7;
    public static final int region = 0x7f0d00b1;
    public static final int region_text = 0x7f0d00b2;
    public static final int release_address = 0x7f0d016b;
    public static final int reset_password = 0x7f0d00a4;
    public static final int restart_preview = 0x7f0d0015;
    public static final int return_scan_result = 0x7f0d0016;
    public static final int right = 0x7f0d003e;
    public static final int right_bottom = 0x7f0d004e;
    public static final int right_icon = 0x7f0d01ec;
    public static final int right_side = 0x7f0d01e8;
    public static final int right_top = 0x7f0d004f;
    public static final int rl_bottom = 0x7f0d0130;
    public static final int root_container = 0x7f0d00ee;
    public static final int root_view = 0x7f0d00d8;
    public static final int rv_topbar = 0x7f0d01bf;
    public static final int save_modify_password = 0x7f0d01af;
    public static final int scan_failed_container = 0x7f0d01fa;
    public static final int screen = 0x7f0d0028;
    public static final int scrollIndicatorDown = 0x7f0d0064;
    public static final int scrollIndicatorUp = 0x7f0d0060;
    /**
     * scrollView (0x7f0d0061) and scrollview (0x7f0d019d) differ only in the case of one letter.
     * scrollView sorts first because upper-case V has the lower character code, and a lookup with
     * the wrong one returns nothing for the other.
     */
    public static final int scrollView = 0x7f0d0061;
    public static final int scrollview = 0x7f0d019d;
    public static final int search_badge = 0x7f0d0079;
    public static final int search_bar = 0x7f0d0078;
    public static final int search_book_contents_failed = 0x7f0d0017;
    public static final int search_book_contents_succeeded = 0x7f0d0018;
    public static final int search_button = 0x7f0d007a;
    public static final int search_close_btn = 0x7f0d007f;
    public static final int search_edit_frame = 0x7f0d007b;
    public static final int search_go_btn = 0x7f0d0081;
    public static final int search_layout = 0x7f0d00d2;
    public static final int search_mag_icon = 0x7f0d007c;
    public static final int search_plate = 0x7f0d007d;
    public static final int search_result = 0x7f0d01aa;
    public static final int search_src_text = 0x7f0d007e;
    public static final int search_voice_btn = 0x7f0d0082;
    public static final int second = 0x7f0d0220;
    public static final int select_dialog_listview = 0x7f0d0083;
    public static final int selected_specification = 0x7f0d0222;
    public static final int selection_region = 0x7f0d00b0;
    public static final int send_button = 0x7f0d008e;
    public static final int send_mobile = 0x7f0d0089;
    public static final int send_mobile_num = 0x7f0d008a;
    public static final int share_cancel = 0x7f0d0227;
    public static final int shipping_fee = 0x7f0d0128;
    public static final int shipping_fee_container = 0x7f0d0127;
    public static final int shop_address = 0x7f0d00b3;
    public static final int shop_name = 0x7f0d00ae;
    public static final int shop_open_time = 0x7f0d0123;
    public static final int shop_open_time_tv = 0x7f0d0124;
    public static final int shop_state = 0x7f0d0125;
    public static final int shop_state_tv = 0x7f0d0126;
    public static final int shop_tel = 0x7f0d00af;
    public static final int shortcut = 0x7f0d006d;
    public static final int showCustom = 0x7f0d0022;
    public static final int showHome = 0x7f0d0023;
    public static final int showTitle = 0x7f0d0024;
    public static final int show_checkbox = 0x7f0d0092;
    public static final int sign_out = 0x7f0d00c1;
    public static final int since_send_price = 0x7f0d00f6;
    public static final int single_choice_item_text = 0x7f0d019a;
    public static final int spacer = 0x7f0d005d;
    public static final int special_sale = 0x7f0d0106;
    public static final int split_action_bar = 0x7f0d0019;
    public static final int src_atop = 0x7f0d0029;
    public static final int src_in = 0x7f0d002a;
    public static final int src_over = 0x7f0d002b;
    public static final int start = 0x7f0d003f;
    public static final int status_bar_latest_event_content = 0x7f0d01e3;
    public static final int stockout = 0x7f0d0161;
    public static final int store_tel = 0x7f0d01ac;
    public static final int submenuarrow = 0x7f0d006f;
    public static final int submit_area = 0x7f0d0080;
    public static final int submit_btn = 0x7f0d0093;
    public static final int suggest_edit = 0x7f0d01b2;
    public static final int sure_pay = 0x7f0d00e1;
    public static final int tabMode = 0x7f0d001e;
    public static final int tab_content = 0x7f0d01c8;
    public static final int tab_image = 0x7f0d01c9;
    public static final int tab_text = 0x7f0d01ca;
    public static final int tell_me_what_you_need = 0x7f0d01a1;
    public static final int text = 0x7f0d01be;
    public static final int text2 = 0x7f0d01f1;
    public static final int textSpacerNoButtons = 0x7f0d0063;
    public static final int textSpacerNoTitle = 0x7f0d0062;
    public static final int textView2 = 0x7f0d00a7;
    public static final int textView3 = 0x7f0d013c;
    /**
     * time (0x01e9) and timepicker (0x021a) share a prefix but not a range of values. The shorter
     * name sorts first, as the prefix rule requires.
     */
    public static final int time = 0x7f0d01e9;
    public static final int timepicker = 0x7f0d021a;
    public static final int title = 0x7f0d005b;
    public static final int titleDividerNoCustom = 0x7f0d006a;
    public static final int title_bar = 0x7f0d0148;
    public static final int title_container = 0x7f0d0182;
    public static final int title_template = 0x7f0d0068;
    public static final int top = 0x7f0d0040;
    public static final int topPanel = 0x7f0d0067;
    public static final int total_button = 0x7f0d01b9;
    public static final int triangle = 0x7f0d0050;
    /**
     * tvTitle sorts before tv_submit because upper-case T precedes the underscore in character
     * order. Their values, 0x01c1 and 0x01b3, run the other way, which again shows that name order
     * says nothing about value order.
     */
    public static final int tvTitle = 0x7f0d01c1;
    public static final int tv_submit = 0x7f0d01b3;
    public static final int type = 0x7f0d001a;
    public static final int underline = 0x7f0d0051;
    public static final int up = 0x7f0d001b;
    public static final int useLogo = 0x7f0d0025;
    public static final int user_avatar = 0x7f0d010e;
    public static final int user_name = 0x7f0d010f;
    public static final int version_name = 0x7f0d00bd;
    public static final int version_name_tv = 0x7f0d00be;
    public static final int vertical = 0x7f0d0030;
    public static final int vertical_divider = 0x7f0d0155;
    public static final int view_last = 0x7f0d0214;
    public static final int view_pager = 0x7f0d0099;
    public static final int visible = 0x7f0d0049;
    public static final int wait_pay_money = 0x7f0d00de;
    /**
     * web_view (0x7f0d00c2) is separate from id_webview (0x7f0d0231). Since both are inlined into
     * callers at compile time, changing either number here affects only classes that are
     * recompiled afterward.
     */
    public static final int web_view = 0x7f0d00c2;
    public static final int withText = 0x7f0d0047;
    public static final int withdraw_web = 0x7f0d00c4;
    public static final int wrap_content = 0x7f0d002c;
    /**
     * year is the last name in sort order. Its value 0x7f0d021b is the lowest of the six values
     * running year, month, day, hour, min and second, which ascend by one from 0x021b to 0x0220.
     * That run is a property of these particular numbers, not a rule callers may compute with.
     */
    public static final int year = 0x7f0d021b;
}
