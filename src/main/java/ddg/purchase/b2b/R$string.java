/*
 * Holds 451 int constants, one per string resource, each giving the ID that Resources.getString,
 * Context.getString, TextView.setText(int) and similar platform calls take to fetch localized
 * text. There is no method, no state and no call order; callers only read fields, and the text
 * itself lives in the app's resource table, not here. Every field is a static final int set from a
 * literal, so Java treats it as a constant variable and copies the number into each class that
 * reads it; a changed value reaches a reader only once that reader is compiled again.
 */
package ddg.purchase.b2b;

/**
 * Marked final so it cannot be subclassed; with no constructor written Java still supplies a
 * default one, but nothing needs an instance because every member is static and is read through
 * the class name.
 */
public final class R$string {
    /**
     * Field order does not follow value order. This first field holds the smallest value in the
     * class, 2131165184, which is 0x7f070000 in hex, yet abc_font_family_body_1_material a few
     * lines down jumps to 2131165228, and abc_search_hint after that block falls back to
     * 2131165194. Code that needs IDs in ascending order has to sort by value rather than trust
     * the order of declaration.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    /**
     * Every value here is a compile-time constant, so any field may serve as a case label in a
     * switch over an int or as an annotation argument; no two fields share a value, so a switch
     * listing several of them never hits a duplicate label.
     */
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    /**
     * These twelve entries run from 2131165228 to 2131165239, numbered after
     * cube_ptr_seconds_ago's 2131165227 rather than after abc_capital_on's 2131165193 above. A
     * check that treats the abc_ prefix as one numeric range would miss them, because the prefix
     * spans two separate runs.
     */
    public static final int abc_font_family_body_1_material = 2131165228;
    public static final int abc_font_family_body_2_material = 2131165229;
    public static final int abc_font_family_button_material = 2131165230;
    public static final int abc_font_family_caption_material = 2131165231;
    public static final int abc_font_family_display_1_material = 2131165232;
    public static final int abc_font_family_display_2_material = 2131165233;
    public static final int abc_font_family_display_3_material = 2131165234;
    public static final int abc_font_family_display_4_material = 2131165235;
    public static final int abc_font_family_headline_material = 2131165236;
    public static final int abc_font_family_menu_material = 2131165237;
    public static final int abc_font_family_subhead_material = 2131165238;
    public static final int abc_font_family_title_material = 2131165239;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * From about at 2131165240 the values climb by exactly one per line through clear_cache_finish
     * at 2131165301, sixty-two fields in a row. The run then breaks, as cmbkb_back drops back to
     * 2131165213.
     */
    public static final int about = 2131165240;
    public static final int about_us = 2131165241;
    public static final int account_management = 2131165242;
    public static final int account_safe = 2131165243;
    public static final int activities = 2131165244;
    /**
     * actual_pay and actual_pay2 are distinct IDs, 2131165245 and 2131165246, each naming its own
     * resource text. Substituting one for the other still compiles, so a mix-up only shows as
     * different wording at run time; the same holds for every near-twin pair of names in this
     * class.
     */
    public static final int actual_pay = 2131165245;
    public static final int actual_pay2 = 2131165246;
    public static final int all_null = 2131165247;
    /**
     * Like every entry, app_name (2131165248) is resolved at lookup time against the device's
     * current locale and configuration. One ID can therefore yield different text on different
     * devices or after the locale changes; the int stays stable, while a String fetched earlier
     * does not follow the change.
     */
    public static final int app_name = 2131165248;
    public static final int app_up_to_date = 2131165249;
    /**
     * The eight app_update_dialog_ fields hold 2131165250 through 2131165257, between
     * app_up_to_date at 2131165249 and app_update_up_to_date at 2131165258. Those two outer fields
     * are distinct IDs despite their near-identical names.
     */
    public static final int app_update_dialog_btn_install = 2131165250;
    public static final int app_update_dialog_btn_update = 2131165251;
    public static final int app_update_dialog_btn_update_later = 2131165252;
    public static final int app_update_dialog_btn_wrong_apk = 2131165253;
    public static final int app_update_dialog_msg_notice = 2131165254;
    public static final int app_update_dialog_msg_notice_force = 2131165255;
    public static final int app_update_dialog_title_downloading = 2131165256;
    public static final int app_update_dialog_title_notice = 2131165257;
    public static final int app_update_up_to_date = 2131165258;
    public static final int b2b_business_scope = 2131165259;
    public static final int b2b_business_scope2 = 2131165260;
    public static final int b2b_order_all = 2131165261;
    /**
     * The four b2b_order_state_ fields take 2131165262 to 2131165265, while the order_state_
     * fields further down take 2131165499 to 2131165505. Because no value repeats anywhere in the
     * class, an ID alone tells which family a label came from.
     */
    public static final int b2b_order_state_ready_to_delivery = 2131165262;
    public static final int b2b_order_state_ready_to_evalute = 2131165263;
    public static final int b2b_order_state_ready_to_pay = 2131165264;
    public static final int b2b_order_state_ready_to_receive = 2131165265;
    /**
     * b2b_tab_cart through b2b_tab_my_center hold 2131165266 to 2131165269, while the tab_ fields
     * near the end hold 2131165589 to 2131165593. The two sets are unrelated IDs, and either one
     * compiles wherever a tab label is set, so the code has to name the set whose resources it
     * means.
     */
    public static final int b2b_tab_cart = 2131165266;
    public static final int b2b_tab_goods = 2131165267;
    public static final int b2b_tab_home = 2131165268;
    public static final int b2b_tab_my_center = 2131165269;
    public static final int back_login = 2131165270;
    /**
     * This field holds only an int ID, 2131165271 here, as do the other fields whose names end in
     * app_key, app_id or app_secret. The value a library needs is the resource's text, read with
     * getString; passing the int itself hands over a ten-digit number instead.
     */
    public static final int baidu_lbs_api_key = 2131165271;
    public static final int btn_cancel_order = 2131165272;
    public static final int btn_clear_cart = 2131165273;
    public static final int btn_commented = 2131165274;
    public static final int btn_commit = 2131165275;
    public static final int btn_delete_all = 2131165276;
    public static final int btn_delete_image = 2131165277;
    public static final int btn_has_commented = 2131165278;
    public static final int btn_pay = 2131165279;
    public static final int btn_set_as_main_image = 2131165280;
    public static final int buy_limit = 2131165281;
    public static final int buy_now = 2131165282;
    public static final int buyable_toast = 2131165283;
    public static final int cache_clear = 2131165284;
    public static final int cache_unit = 2131165285;
    public static final int call = 2131165286;
    public static final int call_translate2 = 2131165287;
    public static final int cancel = 2131165288;
    public static final int cancel_reason = 2131165289;
    public static final int carriage = 2131165290;
    public static final int cart_empty = 2131165291;
    public static final int cash_delivery = 2131165292;
    public static final int cash_on_delivery = 2131165293;
    public static final int cash_on_delivery_no_activity = 2131165294;
    public static final int check_mail = 2131165295;
    public static final int check_question = 2131165296;
    public static final int check_text = 2131165297;
    public static final int check_text_hint = 2131165298;
    public static final int child_account_success = 2131165299;
    public static final int clean_cache = 2131165300;
    public static final int clear_cache_finish = 2131165301;
    /**
     * The cmbkb_ prefix covers two runs: back, caption, finish, more and please_input take
     * 2131165213 to 2131165217 and safe_input takes 2131165218. cmbkb_publickey alone sits at
     * 2131165302, right after clear_cache_finish, so grouping by prefix does not give one
     * contiguous ID range.
     */
    public static final int cmbkb_back = 2131165213;
    public static final int cmbkb_caption = 2131165214;
    public static final int cmbkb_finish = 2131165215;
    public static final int cmbkb_more = 2131165216;
    public static final int cmbkb_please_input = 2131165217;
    public static final int cmbkb_publickey = 2131165302;
    public static final int cmbkb_safe_input = 2131165218;
    public static final int collection = 2131165303;
    public static final int common_function = 2131165304;
    public static final int common_question = 2131165305;
    public static final int confirm = 2131165306;
    public static final int confirm_to_receive = 2131165307;
    public static final int construct_order = 2131165308;
    public static final int contact_phone = 2131165309;
    public static final int contact_us = 2131165310;
    /**
     * contanct_people and its siblings, like goods_deatil and order_cancle_reason later on, must
     * be referenced with exactly this spelling. The field name is the only Java handle on the ID,
     * and a corrected spelling names no field and fails to compile.
     */
    public static final int contanct_people = 2131165311;
    public static final int contanct_people_address = 2131165312;
    public static final int contanct_people_phone = 2131165313;
    public static final int contanct_shop = 2131165314;
    public static final int control_cancel_word = 2131165315;
    public static final int control_goods_word = 2131165316;
    public static final int count_characters = 2131165317;
    /**
     * The nine cube_ptr_ fields take 2131165219 through 2131165227 in name order. The five
     * cube_views_load_more_ fields just below restart at 2131165318 and run to 2131165322, so a
     * numeric membership test for either family needs its own bounds.
     */
    public static final int cube_ptr_hours_ago = 2131165219;
    public static final int cube_ptr_last_update = 2131165220;
    public static final int cube_ptr_minutes_ago = 2131165221;
    public static final int cube_ptr_pull_down = 2131165222;
    public static final int cube_ptr_pull_down_to_refresh = 2131165223;
    public static final int cube_ptr_refresh_complete = 2131165224;
    public static final int cube_ptr_refreshing = 2131165225;
    public static final int cube_ptr_release_to_refresh = 2131165226;
    public static final int cube_ptr_seconds_ago = 2131165227;
    public static final int cube_views_load_more_click_to_load_more = 2131165318;
    public static final int cube_views_load_more_error = 2131165319;
    public static final int cube_views_load_more_loaded_empty = 2131165320;
    public static final int cube_views_load_more_loaded_no_more = 2131165321;
    public static final int cube_views_load_more_loading = 2131165322;
    public static final int current_version_name = 2131165323;
    public static final int data_loading = 2131165324;
    public static final int data_state_exception = 2131165325;
    public static final int deal_people_phone = 2131165326;
    public static final int delivery_warehouse = 2131165327;
    public static final int empty_goods = 2131165328;
    public static final int empty_sales_goods = 2131165329;
    public static final int enter_your_password = 2131165330;
    public static final int error_data = 2131165331;
    public static final int error_network = 2131165332;
    public static final int file_not_exist = 2131165333;
    public static final int findings_of_audit = 2131165334;
    public static final int finish = 2131165335;
    public static final int finish_loading = 2131165336;
    public static final int forget_password = 2131165337;
    public static final int forget_password_send_to_phone = 2131165338;
    /**
     * Whether an entry such as this one carries format placeholders depends on its resource text,
     * not on the field. getString(int, Object...) formats through String.format, so too few
     * arguments or a wrong argument type throws an IllegalFormatException subclass at run time,
     * while extra arguments are silently ignored.
     */
    public static final int formart_address = 2131165339;
    public static final int formart_goods_count = 2131165340;
    public static final int formart_goods_name = 2131165341;
    public static final int formart_start_price = 2131165342;
    public static final int formart_start_price1 = 2131165343;
    public static final int formart_tel = 2131165344;
    public static final int formart_total_count = 2131165345;
    public static final int formart_total_count2 = 2131165346;
    public static final int format_dan = 2131165347;
    /**
     * The trailing underscore in format_order_date_ is part of the name; without it no such field
     * exists here and the reference fails to compile.
     */
    public static final int format_order_date_ = 2131165348;
    public static final int format_rmb = 2131165349;
    public static final int format_yuan = 2131165350;
    public static final int free_ship = 2131165351;
    public static final int get_check_code = 2131165352;
    public static final int get_check_code_again = 2131165353;
    public static final int get_code_error = 2131165354;
    public static final int get_verification_code = 2131165355;
    public static final int get_verification_code_fail = 2131165356;
    public static final int go_market = 2131165357;
    public static final int go_pay = 2131165358;
    public static final int goods_brand = 2131165359;
    public static final int goods_btn_cancel = 2131165360;
    public static final int goods_btn_delete = 2131165361;
    public static final int goods_btn_submit_to_review = 2131165362;
    public static final int goods_buy_max = 2131165363;
    public static final int goods_count = 2131165364;
    public static final int goods_deatil = 2131165365;
    public static final int goods_have_added = 2131165366;
    public static final int goods_have_not_added = 2131165367;
    public static final int goods_info = 2131165368;
    public static final int goods_name = 2131165369;
    public static final int goods_original_price = 2131165370;
    public static final int goods_out_stock = 2131165371;
    public static final int goods_price = 2131165372;
    public static final int goods_sold_out = 2131165373;
    public static final int goods_specification = 2131165374;
    public static final int goods_subtotal_money = 2131165375;
    public static final int goods_total_money = 2131165376;
    public static final int has_cancel_order = 2131165377;
    public static final int has_collection = 2131165378;
    public static final int hint_input_store_phone = 2131165379;
    public static final int hint_input_store_phone2 = 2131165380;
    public static final int hint_input_store_phone3 = 2131165381;
    public static final int hint_login_account = 2131165382;
    public static final int hint_login_password = 2131165383;
    public static final int his_clear = 2131165384;
    public static final int his_search = 2131165385;
    public static final int hot_commodity = 2131165386;
    public static final int hot_search = 2131165387;
    /**
     * hour, min and second hold 2131165388, 2131165406 and 2131165560; although the names read as
     * one family, they are spread across the run and do not form a range.
     */
    public static final int hour = 2131165388;
    public static final int include_freight = 2131165389;
    public static final int input_cancel_reason = 2131165390;
    public static final int input_evalute = 2131165391;
    public static final int input_get_code = 2131165392;
    public static final int input_name = 2131165393;
    public static final int input_pwd = 2131165394;
    public static final int input_search_text = 2131165395;
    public static final int input_specification = 2131165396;
    public static final int input_unit = 2131165397;
    public static final int join_free_ship = 2131165398;
    public static final int jpush_app_key = 2131165399;
    public static final int linkman = 2131165400;
    public static final int linkman_tel = 2131165401;
    public static final int load_reapplication = 2131165402;
    public static final int login = 2131165403;
    public static final int look_more_good = 2131165404;
    public static final int merchants_bank = 2131165405;
    public static final int min = 2131165406;
    public static final int mobile_xx = 2131165407;
    public static final int modify_info_tips = 2131165408;
    public static final int modify_password = 2131165409;
    public static final int modify_password_new = 2131165410;
    public static final int modify_password_new_hint = 2131165411;
    public static final int modify_password_new_repeat = 2131165412;
    public static final int modify_password_new_repeat_hint = 2131165413;
    public static final int modify_password_old = 2131165414;
    public static final int modify_password_old_hint = 2131165415;
    public static final int modify_password_success = 2131165416;
    public static final int more_than_today_purchase = 2131165417;
    public static final int my_all_order = 2131165418;
    public static final int my_bill = 2131165419;
    public static final int my_collection = 2131165420;
    public static final int my_goods_type_all = 2131165421;
    public static final int my_goods_type_selling = 2131165422;
    public static final int my_info = 2131165423;
    public static final int my_order = 2131165424;
    public static final int my_supplier = 2131165425;
    public static final int my_suppliers = 2131165426;
    public static final int my_warehouse = 2131165427;
    public static final int new_product = 2131165428;
    public static final int new_product_text = 2131165429;
    public static final int news_list = 2131165430;
    public static final int next = 2131165431;
    public static final int no_data = 2131165432;
    public static final int no_install_wx = 2131165433;
    public static final int no_join_free_ship = 2131165434;
    public static final int no_network = 2131165435;
    public static final int no_order = 2131165436;
    public static final int no_set_other_safe_check = 2131165437;
    public static final int ok = 2131165438;
    public static final int one_more_note = 2131165439;
    public static final int open_time = 2131165440;
    public static final int order_accept = 2131165441;
    public static final int order_award_amount = 2131165442;
    public static final int order_cancle_reason = 2131165443;
    public static final int order_comment = 2131165444;
    public static final int order_confirm_receive_time = 2131165445;
    public static final int order_confirm_remark = 2131165446;
    public static final int order_confirm_remark_2 = 2131165447;
    public static final int order_confirm_remark_input_hint = 2131165448;
    public static final int order_confirm_stockout = 2131165449;
    public static final int order_deatil = 2131165450;
    public static final int order_delete = 2131165451;
    public static final int order_deliver_price = 2131165452;
    public static final int order_detail = 2131165453;
    public static final int order_detail_arrive_time = 2131165454;
    public static final int order_detail_remark_fromart = 2131165455;
    public static final int order_detail_shipping_fee = 2131165456;
    public static final int order_detail_today_arrive_time = 2131165457;
    public static final int order_detail_total_money = 2131165458;
    public static final int order_discount_money = 2131165459;
    public static final int order_evaluate = 2131165460;
    public static final int order_finish_time = 2131165461;
    public static final int order_get_code_receiver = 2131165462;
    public static final int order_goods_list = 2131165463;
    public static final int order_goods_price = 2131165464;
    public static final int order_goods_price_value = 2131165465;
    public static final int order_has_commented = 2131165466;
    public static final int order_invalid_qr_code = 2131165467;
    public static final int order_make_time = 2131165468;
    public static final int order_make_time_2 = 2131165469;
    public static final int order_not_commented = 2131165470;
    public static final int order_not_commented1 = 2131165471;
    /**
     * order_nu, order_nu_2 and order_num_formart take 2131165472, 2131165473 and 2131165474. Their
     * names alone do not show how the three texts differ, so the resource has to be read before
     * one is reused elsewhere.
     */
    public static final int order_nu = 2131165472;
    public static final int order_nu_2 = 2131165473;
    public static final int order_num_formart = 2131165474;
    public static final int order_pay = 2131165475;
    public static final int order_pay_ment = 2131165476;
    public static final int order_pick_up = 2131165477;
    public static final int order_pick_up_ing = 2131165478;
    public static final int order_pls_rescan = 2131165479;
    public static final int order_receiver = 2131165480;
    public static final int order_receiver_fail = 2131165481;
    public static final int order_receiver_favourable_money = 2131165482;
    public static final int order_receiver_favourable_money_value = 2131165483;
    public static final int order_receiver_remark = 2131165484;
    public static final int order_receiver_suc = 2131165485;
    public static final int order_receiver_success = 2131165486;
    public static final int order_receiver_time = 2131165487;
    public static final int order_refund_amount = 2131165488;
    public static final int order_remark = 2131165489;
    public static final int order_request_deliver = 2131165490;
    public static final int order_rescan = 2131165491;
    public static final int order_scan_payment = 2131165492;
    public static final int order_scan_receiver = 2131165493;
    public static final int order_self_pick_up = 2131165494;
    public static final int order_sn_xx = 2131165495;
    public static final int order_sort = 2131165496;
    public static final int order_start_deliver = 2131165497;
    public static final int order_start_zt = 2131165498;
    public static final int order_state_cancel = 2131165499;
    public static final int order_state_delivering = 2131165500;
    public static final int order_state_finish = 2131165501;
    public static final int order_state_ready_to_delivery = 2131165502;
    public static final int order_state_ready_to_receive = 2131165503;
    public static final int order_state_ready_to_take = 2131165504;
    public static final int order_state_title_ready_to_pay = 2131165505;
    public static final int order_user_cancel = 2131165506;
    public static final int other = 2131165507;
    public static final int other_safe_check = 2131165508;
    public static final int others = 2131165509;
    public static final int out_of_distribution = 2131165510;
    public static final int password_digits = 2131165511;
    public static final int password_new_tip = 2131165512;
    public static final int password_reset_success = 2131165513;
    public static final int password_set = 2131165514;
    public static final int password_tips = 2131165515;
    public static final int pay_after_receive = 2131165516;
    public static final int pay_ali = 2131165517;
    public static final int pay_alipay = 2131165518;
    public static final int pay_fail = 2131165519;
    public static final int pay_finish_message = 2131165520;
    public static final int pay_model = 2131165521;
    public static final int pay_money = 2131165522;
    public static final int pay_now = 2131165523;
    public static final int pay_online = 2131165524;
    public static final int pay_success = 2131165525;
    public static final int pay_sure = 2131165526;
    public static final int pay_which = 2131165527;
    public static final int pay_wx = 2131165528;
    public static final int pay_wxpay = 2131165529;
    public static final int pay_zh = 2131165530;
    public static final int personal_emergency = 2131165531;
    public static final int phone_input_hint = 2131165532;
    public static final int phone_number = 2131165533;
    public static final int phone_number_hint = 2131165534;
    /**
     * The eight pickerview_ fields hold 2131165205 through 2131165212, inside the low block that
     * also holds the abc_, cmbkb_ and cube_ptr_ values, far below pls_input_reason's 2131165535 on
     * the line after them.
     */
    public static final int pickerview_cancel = 2131165205;
    public static final int pickerview_day = 2131165206;
    public static final int pickerview_hours = 2131165207;
    public static final int pickerview_minutes = 2131165208;
    public static final int pickerview_month = 2131165209;
    public static final int pickerview_seconds = 2131165210;
    public static final int pickerview_submit = 2131165211;
    public static final int pickerview_year = 2131165212;
    public static final int pls_input_reason = 2131165535;
    public static final int pls_input_username = 2131165536;
    public static final int prompt_confirm_clear_cart = 2131165537;
    public static final int prompt_confirm_delete_good = 2131165538;
    public static final int prompt_confirm_delete_message = 2131165539;
    public static final int qzone_app_id = 2131165540;
    public static final int qzone_app_id_schema = 2131165541;
    public static final int qzone_app_key = 2131165542;
    public static final int receiver_deliver_price = 2131165543;
    public static final int recommend_for_u = 2131165544;
    public static final int recommend_for_u_bottom = 2131165545;
    public static final int recommend_goods = 2131165546;
    public static final int register_success = 2131165547;
    public static final int register_tips = 2131165548;
    public static final int register_verification_code_hint = 2131165549;
    public static final int remain = 2131165550;
    public static final int repeat_not_same = 2131165551;
    public static final int repeatold_not_same = 2131165552;
    public static final int resend_verification_code = 2131165553;
    public static final int reset_password = 2131165554;
    public static final int sale_money = 2131165555;
    public static final int sales_count = 2131165556;
    public static final int save_modify_password = 2131165557;
    public static final int search = 2131165558;
    public static final int search_default = 2131165559;
    /**
     * search_menu_title is 2131165203, one below status_bar_notification_info_overflow's
     * 2131165204 and one above abc_toolbar_collapse_description's 2131165202, while search two
     * lines up is 2131165558. Neighbours by name can be hundreds apart by value.
     */
    public static final int search_menu_title = 2131165203;
    public static final int second = 2131165560;
    public static final int select_all = 2131165561;
    public static final int selection_region = 2131165562;
    public static final int service_phone = 2131165563;
    public static final int settings = 2131165564;
    public static final int settings_shipping_fee = 2131165565;
    public static final int settings_shipping_fee_des = 2131165566;
    public static final int shipping_fee = 2131165567;
    public static final int shop_address = 2131165568;
    public static final int shop_address1 = 2131165569;
    public static final int shop_name = 2131165570;
    public static final int shop_state = 2131165571;
    public static final int shop_tel = 2131165572;
    public static final int sign_out = 2131165573;
    public static final int sina_weibo_app_key = 2131165574;
    public static final int sina_weibo_app_secret = 2131165575;
    public static final int start_price = 2131165576;
    public static final int start_price_no_full = 2131165577;
    public static final int status_bar_notification_info_overflow = 2131165204;
    public static final int submit = 2131165578;
    public static final int submit_good_total_money = 2131165579;
    public static final int submit_order = 2131165580;
    public static final int submit_register = 2131165581;
    public static final int submit_suc = 2131165582;
    public static final int suggest_fail = 2131165583;
    public static final int suggest_success = 2131165584;
    public static final int suggest_tip = 2131165585;
    public static final int suggest_us = 2131165586;
    public static final int suggest_us_something = 2131165587;
    public static final int suggest_us_text = 2131165588;
    public static final int tab_function = 2131165589;
    public static final int tab_goods = 2131165590;
    public static final int tab_home = 2131165591;
    public static final int tab_my_center = 2131165592;
    public static final int tab_order = 2131165593;
    public static final int tell_me_what_you_need = 2131165594;
    public static final int title_evaluate = 2131165595;
    public static final int title_order = 2131165596;
    public static final int title_ready_to_pay = 2131165597;
    public static final int title_register = 2131165598;
    /**
     * The toast_ fields are plain IDs that Toast.makeText(Context, int, int) accepts directly.
     * That overload looks up the text itself, so no prior getString call is needed, and an ID with
     * no string resource behind it raises Resources.NotFoundException.
     */
    public static final int toast_click_again_to_exit = 2131165599;
    public static final int toast_downloading_apk_now = 2131165600;
    public static final int toast_exceed_goods_limit = 2131165601;
    public static final int toast_exceed_goods_storage = 2131165602;
    public static final int toast_goods_is_in_review_now = 2131165603;
    public static final int toast_input_phone_already_registered = 2131165604;
    public static final int toast_input_pwd = 2131165605;
    public static final int toast_login_account_cannot_be_empty = 2131165606;
    public static final int toast_login_now = 2131165607;
    public static final int toast_login_password_cannot_be_empty = 2131165608;
    public static final int toast_not_order_qrcode = 2131165609;
    public static final int toast_order_cancel_success = 2131165610;
    public static final int toast_order_not_correspond = 2131165611;
    public static final int toast_password_modify_failed = 2131165612;
    public static final int toast_phone_n_e = 2131165613;
    public static final int toast_putaway_goods_success = 2131165614;
    public static final int toast_pwd_input_limit = 2131165615;
    public static final int toast_pwd_much_words = 2131165616;
    public static final int toast_register_success = 2131165617;
    public static final int toast_verification_code_cannot_be_empty = 2131165618;
    public static final int toast_withdraw_wrong_number = 2131165619;
    public static final int total_money = 2131165620;
    public static final int try_again = 2131165621;
    public static final int umeng_app_key = 2131165622;
    public static final int user_address = 2131165623;
    public static final int verification_code_send_alert = 2131165624;
    public static final int version_name = 2131165625;
    public static final int version_update = 2131165626;
    public static final int wechat_app_id = 2131165627;
    public static final int wechat_app_secret = 2131165628;
    public static final int work_time = 2131165629;
    public static final int write_something = 2131165630;
    public static final int wx_circle = 2131165631;
    public static final int wx_friends = 2131165632;
    public static final int xx_second_resend = 2131165633;
    /**
     * xx_total_money holds the largest value, 2131165634 (0x7f0701c2). Taken together, the 451
     * fields fill every value from 2131165184 to 2131165634 once, since 2131165634 minus
     * 2131165184 plus 1 is 451. All are positive, none is 0, which Android resource calls treat as
     * no resource, and all lie above R$xml's 0x7f050000 to 0x7f050007, so no string ID equals an
     * XML ID.
     */
    public static final int xx_total_money = 2131165634;
}
