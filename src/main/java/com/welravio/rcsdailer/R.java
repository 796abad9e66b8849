package com.welravio.rcsdailer;

public final class R {
    public static final class anim {
        public static final int asp_dialog_start = 2130771982;
        public static final int asp_dialog_stop = 2130771983;
        public static final int asp_popmenu_enter_anim = 2130771984;
        public static final int asp_popmenu_exit_anim = 2130771985;
        public static final int asp_popup_center_enter = 2130771986;
        public static final int asp_popup_center_exit = 2130771987;
    }
    public static final class array {
        public static final int Letters = 2130837504;
        public static final int add_black_interubt_phone_dialog = 2130837505;
        public static final int add_black_interubt_sms_dialog = 2130837506;
        public static final int addressTypes = 2130837507;
        public static final int black_dialog_lists = 2130837509;
        public static final int black_interubt_phone_dialog_lists = 2130837510;
        public static final int black_interubt_sms_dialog_lists = 2130837511;
        public static final int edit_Myprofile_item_titles = 2130837512;
        public static final int edit_contact_item_titles = 2130837513;
        public static final int emailTypes = 2130837514;
        public static final int eventTypes = 2130837516;
        public static final int ia_contact_detail_more = 2130837530;
        public static final int ia_contact_detail_more10 = 2130837531;
        public static final int ia_contact_detail_more11 = 2130837532;
        public static final int ia_contact_detail_more12 = 2130837533;
        public static final int ia_contact_detail_more2 = 2130837534;
        public static final int ia_contact_detail_more3 = 2130837535;
        public static final int ia_contact_detail_more4 = 2130837536;
        public static final int ia_contact_detail_more5 = 2130837537;
        public static final int ia_contact_detail_more6 = 2130837538;
        public static final int ia_contact_detail_more7 = 2130837539;
        public static final int ia_contact_detail_more8 = 2130837540;
        public static final int ia_contact_detail_more9 = 2130837541;
        public static final int ia_contact_detail_moreadmin = 2130837542;
        public static final int ia_myprofile_detail_more = 2130837543;
        public static final int ia_mytwodimensioncode_more = 2130837544;
        public static final int ia_stranger_detail_more1 = 2130837545;
        public static final int ia_stranger_detail_more1admin = 2130837546;
        public static final int ia_stranger_detail_more2 = 2130837547;
        public static final int ia_stranger_detail_more2admin = 2130837548;
        public static final int ia_stranger_yel_detail_more1 = 2130837549;
        public static final int ia_stranger_yel_detail_more2 = 2130837550;
        public static final int iab_black_more = 2130837551;
        public static final int iab_contact_list_more = 2130837552;
        public static final int iab_contact_more = 2130837553;
        public static final int iab_group_more = 2130837554;
        public static final int imTypes = 2130837555;
        public static final int mark_type = 2130837556;
        public static final int mark_type_marked = 2130837557;
        public static final int nicknameTypes = 2130837558;
        public static final int noteTypes = 2130837559;
        public static final int organizationTypes = 2130837560;
        public static final int phoneTypes = 2130837562;
        public static final int pinyin = 2130837564;
        public static final int synccontactdownloaditem = 2130837565;
        public static final int synccontactuploaditem = 2130837566;
        public static final int vcard_inport_list = 2130837567;
        public static final int voip_phone = 2130837568;
        public static final int webTypes = 2130837569;
    }
    public static final class color {
        public static final int abc_search_url_text_normal = 2131034125;
        public static final int abc_search_url_text_pressed = 2131034126;
        public static final int abc_search_url_text_selected = 2131034127;
        public static final int aciton_bar_search_edit_bg = 2131034141;
        public static final int action_bar_back_pressed = 2131034142;
        public static final int action_bar_search_text_hint_color = 2131034143;
        public static final int actionbar_bg = 2131034144;
        public static final int alert_button_background = 2131034148;
        public static final int asp_color_percent_30 = 2131034150;
        public static final int asp_list_item_bottom_line = 2131034151;
        public static final int aspscrollfade_bg = 2131034152;
        public static final int black = 2131034170;
        public static final int black_background = 2131034171;
        public static final int blue = 2131034173;
        public static final int carmer_text = 2131034195;
        public static final int color_222222 = 2131034207;
        public static final int color_dialog_opration = 2131034219;
        public static final int color_f2f2f2 = 2131034221;
        public static final int common_action_bar_bg = 2131034228;
        public static final int common_bg = 2131034229;
        public static final int common_divider_color = 2131034233;
        public static final int common_gray = 2131034234;
        public static final int common_green = 2131034235;
        public static final int common_guide_bg = 2131034237;
        public static final int common_list_txt = 2131034240;
        public static final int common_title_tv_selector = 2131034245;
        public static final int contact_detail_content = 2131034251;
        public static final int contact_detail_content2 = 2131034252;
        public static final int contact_detail_gray_999 = 2131034253;
        public static final int contact_detail_green = 2131034254;
        public static final int contact_detail_item_click = 2131034255;
        public static final int contact_detail_normal = 2131034256;
        public static final int contact_detail_normal_blue = 2131034257;
        public static final int contact_detail_remark_normal = 2131034258;
        public static final int contact_detail_title = 2131034259;
        public static final int contact_edit_call_show_selected = 2131034260;
        public static final int contact_index_bar_text = 2131034261;
        public static final int contact_list_name = 2131034262;
        public static final int contact_list_resutl_high_light = 2131034263;
        public static final int contact_list_search_resutl_high_light = 2131034264;
        public static final int gray = 2131034330;
        public static final int gray_777777 = 2131034331;
        public static final int gray_light = 2131034334;
        public static final int gray_txt = 2131034335;
        public static final int green = 2131034336;
        public static final int green_grass = 2131034341;
        public static final int iab_dropdown_pressed_gray = 2131034347;
        public static final int icon_border_end = 2131034348;
        public static final int icon_border_start = 2131034349;
        public static final int light_gary = 2131034357;
        public static final int list_divider_color = 2131034363;
        public static final int mca_title_normal = 2131034384;
        public static final int mca_title_selected = 2131034385;
        public static final int mca_title_unenable = 2131034386;
        public static final int msg_emotebar_backgroud = 2131034398;
        public static final int msg_emotebar_item_normal = 2131034399;
        public static final int msg_emotebar_item_press = 2131034400;
        public static final int msg_emotebar_item_selected = 2131034401;
        public static final int orange = 2131034418;
        public static final int orange1 = 2131034419;
        public static final int pop_navi_normal_color = 2131034423;
        public static final int press_us_color = 2131034424;
        public static final int ptr_color = 2131034433;
        public static final int recycle_contact_gray = 2131034439;
        public static final int red = 2131034440;
        public static final int red_missing_call = 2131034442;
        public static final int share_title_4d4d4d = 2131034457;
        public static final int solid_blue = 2131034460;
        public static final int solid_green = 2131034461;
        public static final int solid_red = 2131034462;
        public static final int solid_yellow = 2131034463;
        public static final int tab_bar_text_white = 2131034472;
        public static final int tab_bar_text_white1 = 2131034473;
        public static final int tab_title_normal = 2131034476;
        public static final int tab_title_selected = 2131034477;
        public static final int tab_title_unenable = 2131034478;
        public static final int time_title_bg = 2131034491;
        public static final int top_background = 2131034493;
        public static final int top_text_cor = 2131034494;
        public static final int trunk = 2131034496;
        public static final int tv_title_color = 2131034498;
        public static final int tv_title_color_pressed = 2131034499;
        public static final int white = 2131034519;
        public static final int yellow = 2131034523;
    }
    public static final class dimen {
        public static final int actionbar_backimg_paddingRight = 2131099723;
        public static final int actionbar_backimg_paddingleft = 2131099724;
        public static final int actionbar_ico_margin = 2131099727;
        public static final int actionbar_margin_left_common = 2131099730;
        public static final int activity_horizontal_margin = 2131099732;
        public static final int activity_vertical_margin = 2131099733;
        public static final int comment_dialog_width = 2131099747;
        /**  list_view item分割线高度
         */
        public static final int common_listview_divider_height = 2131099749;
        public static final int common_title_height = 2131099753;
        public static final int common_title_margin = 2131099754;
        /**  common title text size
         */
        public static final int common_title_text_size = 2131099755;
        public static final int item_line_margin = 2131099942;
        public static final int text_size_16 = 2131100089;
        public static final int text_size_18 = 2131100091;
        public static final int titile_padding_size = 2131100102;
    }
    public static final class drawable {
        public static final int action_bar_main_add_selector = 2131165268;
        public static final int action_bar_main_search_selector = 2131165269;
        public static final int action_bar_main_setting_selector = 2131165270;
        public static final int arrow_open = 2131165277;
        public static final int arrow_open_normal = 2131165278;
        public static final int arrow_open_pressed = 2131165279;
        public static final int asp_call_log_bg = 2131165284;
        public static final int asp_checkbox_disabled = 2131165285;
        public static final int asp_common_btn_secondary_normal = 2131165286;
        public static final int asp_common_btn_secondary_pressed = 2131165287;
        public static final int asp_common_gray_rectangle = 2131165288;
        public static final int asp_common_list_item_bg_state = 2131165289;
        /**  The Background of scrollbar.
         */
        public static final int asp_common_list_view_scrollbar = 2131165290;
        public static final int asp_contact_photo_default = 2131165291;
        public static final int asp_contact_selection_checkbox_state = 2131165292;
        public static final int asp_details_default_avatar = 2131165293;
        public static final int asp_dialog_inside_bg = 2131165294;
        public static final int asp_ic_head = 2131165295;
        public static final int asp_ic_people_me = 2131165296;
        public static final int asp_list_line = 2131165298;
        public static final int asp_mark_shape = 2131165299;
        /**  多选框
         */
        public static final int asp_selection_checkbox_off = 2131165300;
        /**  多选框
         */
        public static final int asp_selection_checkbox_on = 2131165301;
        public static final int asp_selector_btn_bg_white = 2131165302;
        public static final int btn_clear_bg = 2131165331;
        public static final int color_cursor_white = 2131165441;
        public static final int common_delete_animation = 2131165468;
        public static final int common_pop_floor = 2131165481;
        public static final int common_titlebar_icon_backarrow = 2131165482;
        public static final int common_titlebar_icon_backarrow_pressed = 2131165483;
        public static final int dialog_cancel_btn_selector = 2131165565;
        /**  dialog确定按钮的背景
         */
        public static final int dialog_sure_btn_selector = 2131165569;
        public static final int divide_line_press_bg = 2131165571;
        public static final int half_transparent = 2131165746;
        public static final int iab_green_pressed1 = 2131165748;
        public static final int ic_add_normal = 2131165749;
        public static final int ic_add_pressed = 2131165750;
        public static final int ic_launcher = 2131165752;
        public static final int ic_search_clear_hover = 2131165757;
        public static final int ic_search_clear_normal = 2131165758;
        public static final int ic_search_msg = 2131165759;
        public static final int ic_search_normal = 2131165760;
        public static final int ic_search_pressed = 2131165761;
        public static final int ic_setting_normal = 2131165762;
        public static final int ic_setting_pressed = 2131165763;
        public static final int line_gray = 2131165836;
        /**  list view item background
         */
        public static final int list_item_bg_normal = 2131165838;
        public static final int list_item_bg_select = 2131165839;
        public static final int list_item_translate_selector = 2131165841;
        public static final int message_opration_list_item = 2131165948;
        public static final int message_titlebar_bg = 2131165949;
        public static final int pop_button1 = 2131166103;
        public static final int pop_button1_hover = 2131166104;
        public static final int pop_button2 = 2131166105;
        public static final int pop_button2_hover = 2131166106;
        public static final int tab_bar_black = 2131166296;
        /**  Textview background
         */
        public static final int text_bg_n = 2131166340;
        public static final int text_bg_p = 2131166341;
        public static final int text_color_red = 2131166342;
        public static final int title_bar_home_light = 2131166345;
        /**  title bar divider line
         */
        public static final int title_divider_line = 2131166346;
        public static final int tost_loading = 2131166352;
        public static final int tost_loading01 = 2131166353;
        public static final int tost_loading02 = 2131166354;
        public static final int tost_loading03 = 2131166355;
        public static final int tost_loading04 = 2131166356;
        public static final int tost_loading05 = 2131166357;
        public static final int tost_loading06 = 2131166358;
        public static final int tost_loading07 = 2131166359;
        public static final int tost_loading08 = 2131166360;
        public static final int tost_loading09 = 2131166361;
        public static final int tost_loading10 = 2131166362;
        public static final int tost_loading11 = 2131166363;
        public static final int tost_loading12 = 2131166364;
        public static final int transparent = 2131166365;
        public static final int transparent_btn_pressed = 2131166366;
        public static final int transparent_pressed = 2131166367;
    }
    public static final class id {
        public static final int actionbar_add = 2131230783;
        public static final int actionbar_arrow = 2131230784;
        public static final int actionbar_search = 2131230785;
        public static final int actionbar_search_layout = 2131230786;
        public static final int actionbar_setting = 2131230787;
        public static final int actionbar_title = 2131230788;
        /**  全选
         */
        public static final int all_select = 2131230807;
        public static final int btn_back = 2131230846;
        /**  取消
         */
        public static final int btn_cancel = 2131230848;
        /**  确定
         */
        public static final int btn_ok = 2131230881;
        /**  清除搜索内容
         */
        public static final int btn_search_clear = 2131230884;
        /**  取消选择
         */
        public static final int cancel_select = 2131230932;
        /**  list_view item之间的分割线
         */
        public static final int common_listview_divider = 2131230957;
        public static final int datalist = 2131231060;
        public static final int dialog_btn_negative = 2131231081;
        public static final int et_search_view = 2131231160;
        public static final int glide_image_id = 2131231197;
        public static final int ll = 2131231474;
        public static final int lv_opration_list = 2131231604;
        /**  更多功能选项
         */
        public static final int more = 2131231748;
        public static final int progressbar = 2131231877;
        public static final int search_icon = 2131232086;
        public static final int selectToDelete = 2131232112;
        public static final int textview_message = 2131232259;
        public static final int title = 2131232269;
        public static final int title_select = 2131232283;
        public static final int title_tv = 2131232285;
        public static final int topBar = 2131232296;
        public static final int tv_opration_toast = 2131232554;
        public static final int tv_view = 2131232638;
        public static final int yelloworfavority = 2131232725;
    }
    public static final class integer {
        public static final int avatart_image_type = 2131296260;
        public static final int avatart_key_id = 2131296261;
        public static final int avatart_recycle_id = 2131296262;
        public static final int avatart_view_id = 2131296263;
    }
    public static final class layout {
        public static final int action_bar_main = 2131361824;
        public static final int action_bar_search_layout = 2131361826;
        public static final int asp_list_dialog = 2131361937;
        public static final int message_opration_list_item = 2131362119;
        public static final int rcs_title_layout = 2131362193;
        public static final int ui_dialog_delete_progress = 2131362250;
        public static final int ui_dialog_opration_delete = 2131362251;
        public static final int ui_dialog_opration_message = 2131362252;
    }
    public static final class string {
        public static final int actionIncomingCall = 2131624012;
        public static final int action_settings = 2131624013;
        /**  加入黑名单
         */
        public static final int add_black = 2131624020;
        public static final int add_email = 2131624026;
        public static final int add_phone = 2131624034;
        public static final int add_to_contacts_dialog_new_contact = 2131624039;
        public static final int add_to_contacts_dialog_renew_contact = 2131624040;
        public static final int add_to_contacts_dialog_title = 2131624041;
        public static final int addfield = 2131624044;
        public static final int app_name = 2131624049;
        public static final int asp_address = 2131624055;
        public static final int asp_call_content = 2131624056;
        public static final int asp_call_title = 2131624057;
        public static final int asp_company = 2131624058;
        /**  删除
         */
        public static final int asp_delete_bt = 2131624059;
        public static final int asp_delete_phone_record = 2131624060;
        public static final int asp_department = 2131624061;
        public static final int asp_home = 2131624062;
        public static final int asp_homeFax = 2131624063;
        public static final int asp_homePhone = 2131624064;
        public static final int asp_mobilePhone = 2131624065;
        public static final int asp_network_error = 2131624066;
        /**  新建联系人
         */
        public static final int asp_new_contact = 2131624067;
        public static final int asp_other = 2131624068;
        public static final int asp_otherFax = 2131624069;
        public static final int asp_otherPhone = 2131624070;
        public static final int asp_position = 2131624071;
        public static final int asp_postcode = 2131624072;
        /**  重拨
         */
        public static final int asp_recal = 2131624073;
        /**  确定
         */
        public static final int asp_sure = 2131624074;
        public static final int asp_work = 2131624077;
        public static final int asp_workFax = 2131624078;
        public static final int asp_workPhone = 2131624079;
        public static final int attachToContact = 2131624080;
        public static final int backupcontact = 2131624092;
        /**  备份
         */
        public static final int btn_backup = 2131624095;
        /**  取消
         */
        public static final int btn_cancel = 2131624096;
        /**  关闭
         */
        public static final int btn_close = 2131624097;
        public static final int btn_del_mis_contact = 2131624099;
        /**  导入通讯录
         */
        public static final int btn_import_contact = 2131624101;
        /**  合并
         */
        public static final int btn_merge = 2131624107;
        /**  合并联系人
         */
        public static final int btn_merge_contact = 2131624108;
        /**  还原
         */
        public static final int btn_recovery = 2131624109;
        /**  确定
         */
        public static final int btn_sure = 2131624110;
        public static final int cancel = 2131624130;
        public static final int cancle = 2131624134;
        public static final int chooseStorePosition = 2131624149;
        public static final int chooseType = 2131624150;
        public static final int clear_all_black_list = 2131624152;
        public static final int combin_exit_contact = 2131624164;
        /**  合并
         */
        public static final int combine = 2131624165;
        public static final int combine_contact = 2131624166;
        /**  加入黑名单
         */
        public static final int contact_add_black_list = 2131624193;
        /**  通讯录多选删除弹出框内容
         */
        public static final int contact_batch_delete_text = 2131624196;
        /**  通讯录多选删除弹出框标题
         */
        public static final int contact_batch_delete_title = 2131624197;
        public static final int contact_call_cnt = 2131624199;
        public static final int contact_call_log_tips = 2131624201;
        /**  选择最大数目
         */
        public static final int contact_choose_limit_count = 2131624205;
        public static final int contact_clear_confirm = 2131624207;
        public static final int contact_delete_confirm = 2131624211;
        public static final int contact_detail_call_tag = 2131624212;
        public static final int contact_detail_contact_record = 2131624213;
        /**  复制联系方式成功
         */
        public static final int contact_detail_copy_success = 2131624214;
        /**  默认群组
         */
        public static final int contact_detail_default_group_name = 2131624215;
        public static final int contact_detail_default_ring = 2131624216;
        public static final int contact_detail_email_tag = 2131624217;
        public static final int contact_detail_exception = 2131624218;
        /**  群组
         */
        public static final int contact_detail_group = 2131624219;
        /**  拨打
         */
        public static final int contact_detail_menu_option_call = 2131624220;
        /**  复制
         */
        public static final int contact_detail_menu_option_copy = 2131624221;
        /**  IP呼叫
         */
        public static final int contact_detail_menu_option_ip_call = 2131624222;
        /**  发送短信
         */
        public static final int contact_detail_menu_option_send_message = 2131624223;
        public static final int contact_detail_message_count2 = 2131624224;
        public static final int contact_detail_message_count_dialog_title = 2131624225;
        public static final int contact_detail_no_call_count = 2131624226;
        public static final int contact_detail_no_message_count = 2131624227;
        public static final int contact_detail_other_tag = 2131624228;
        /**  联系人详情电话标签
         */
        public static final int contact_detail_phone_tag = 2131624229;
        public static final int contact_detail_recent_call = 2131624230;
        public static final int contact_detail_recent_contact_record = 2131624231;
        public static final int contact_detail_recent_message = 2131624232;
        public static final int contact_detail_ring = 2131624233;
        public static final int contact_no_phone_tips = 2131624250;
        public static final int contact_remove_confirm = 2131624259;
        public static final int contact_separate_confirm = 2131624261;
        public static final int contact_star_add_txt = 2131624262;
        public static final int contact_star_txt = 2131624263;
        public static final int cozyNotice = 2131624389;
        /**  新建联系人
         */
        public static final int creat_contact = 2131624390;
        /**  新建联系人
         */
        public static final int creat_new_contact = 2131624391;
        public static final int customLabelPickerTitle = 2131624412;
        public static final int default_app = 2131624420;
        public static final int default_ringtone = 2131624422;
        public static final int delete_intercephone_detail = 2131624431;
        public static final int delete_interphone = 2131624432;
        public static final int delete_local_contact = 2131624433;
        /**  删除黑名单号码
         */
        public static final int delete_selected_black_number = 2131624436;
        public static final int delete_the_black_number = 2131624442;
        public static final int dial = 2131624447;
        public static final int donot_disturbe_delete = 2131624466;
        public static final int editAddress = 2131624471;
        public static final int editChuan = 2131624472;
        public static final int editCompany = 2131624473;
        public static final int editEmail = 2131624474;
        public static final int editEvent = 2131624475;
        public static final int editIm = 2131624476;
        public static final int editNickname = 2131624477;
        public static final int editNote = 2131624478;
        public static final int editPhoneNumber = 2131624479;
        public static final int editPhoto = 2131624480;
        public static final int editSchool = 2131624481;
        public static final int editWeb = 2131624482;
        public static final int editWeibo = 2131624483;
        /**  设置群组
         */
        public static final int edit_contact_group = 2131624484;
        public static final int edit_contact_ring = 2131624485;
        public static final int edit_contact_store = 2131624486;
        public static final int emailLabelsGroup = 2131624488;
        public static final int eventAnnivrrsary = 2131624537;
        public static final int eventBirthday = 2131624538;
        public static final int fail_reason_io_error = 2131624546;
        public static final int ghostData_chuan = 2131624646;
        public static final int ghostData_company = 2131624647;
        public static final int ghostData_email = 2131624648;
        public static final int ghostData_event = 2131624649;
        public static final int ghostData_im = 2131624650;
        public static final int ghostData_name = 2131624651;
        public static final int ghostData_nickname = 2131624652;
        public static final int ghostData_notes = 2131624653;
        public static final int ghostData_phone = 2131624654;
        public static final int ghostData_phonetic_name = 2131624655;
        public static final int ghostData_postal = 2131624656;
        public static final int ghostData_school = 2131624657;
        public static final int ghostData_title = 2131624658;
        public static final int ghostData_web = 2131624659;
        public static final int ghostData_weibo = 2131624660;
        public static final int giveUpThisEdit = 2131624661;
        public static final int giveUpThisEdit2 = 2131624662;
        public static final int group_transfer = 2131624687;
        public static final int hello_world = 2131624692;
        public static final int iab_btn = 2131624699;
        public static final int iab_title = 2131624700;
        public static final int imAIM = 2131624702;
        public static final int imGtalk = 2131624703;
        public static final int imICQ = 2131624704;
        public static final int imJabber = 2131624705;
        public static final int imQQ = 2131624706;
        public static final int imSkype = 2131624707;
        public static final int imWindowsLives = 2131624708;
        public static final int imYahoo = 2131624709;
        public static final int input_vcard = 2131624714;
        public static final int intercept_phone = 2131624715;
        /**  拦截电话
         */
        public static final int intercept_phone_text = 2131624716;
        /**  拦截短信
         */
        public static final int intercept_sms_text = 2131624717;
        /**  拦截功能开关
         */
        public static final int intercept_switch_text = 2131624718;
        public static final int invalidContactMessage = 2131624719;
        public static final int join = 2131624725;
        public static final int label_notes = 2131624736;
        public static final int label_ringtone = 2131624737;
        public static final int listSeparatorCallNumber_edit = 2131624741;
        public static final int listSeparatorMapAddress = 2131624742;
        public static final int listSeparatorMapAddress_edit = 2131624743;
        public static final int listSeparatorOrganizations = 2131624744;
        /**  发送邮件
         */
        public static final int listSeparatorSendEmail = 2131624745;
        public static final int listSeparatorSendEmail_edit = 2131624746;
        public static final int listSeparatorSendIm = 2131624747;
        public static final int listSeparatorSendIm_edit = 2131624748;
        /**  发送短彩信
         */
        public static final int listSeparatorSendSmsMms = 2131624749;
        public static final int mca_add_black = 2131624797;
        /**  复制
         */
        public static final int mca_copy = 2131624798;
        public static final int mca_del = 2131624799;
        /**  拨打
         */
        public static final int mca_dial = 2131624800;
        /**  收藏
         */
        public static final int mca_favo = 2131624801;
        /**  转发
         */
        public static final int mca_forward = 2131624802;
        public static final int mca_mark = 2131624803;
        public static final int no_intercept_phone = 2131624944;
        public static final int not_support_profile = 2131624956;
        public static final int oa_mail_name = 2131624971;
        /**  确定
         */
        public static final int ok = 2131624972;
        public static final int ok_newcontact_remove_from_black = 2131624973;
        public static final int otherLabelsGroup = 2131624978;
        public static final int out = 2131624979;
        public static final int out_black = 2131624980;
        public static final int out_black_detail = 2131624981;
        public static final int personal = 2131624996;
        public static final int phoneLabelsGroup = 2131624999;
        public static final int photoPickerNotFoundText = 2131625007;
        public static final int pickPhoto = 2131625008;
        public static final int pickerNewContactHeader = 2131625009;
        public static final int postalLabelsGroup = 2131625014;
        public static final int privacy_contact_detail = 2131625019;
        public static final int privacy_delete = 2131625020;
        public static final int privacy_reset_system = 2131625021;
        public static final int recentCalls_empty = 2131625050;
        public static final int recentCalls_removeFromRecent_title2 = 2131625051;
        public static final int recoverycontact = 2131625056;
        public static final int removePhoto = 2131625077;
        public static final int repeat_capacity_text = 2131625080;
        public static final int repeat_capacity_tip = 2131625081;
        public static final int repeat_miss = 2131625082;
        public static final int repeat_miss_zero = 2131625083;
        public static final int repeat_same = 2131625084;
        public static final int repeat_same_zero = 2131625085;
        public static final int replay = 2131625086;
        public static final int retry = 2131625092;
        public static final int save_card = 2131625098;
        public static final int save_exist_contact = 2131625100;
        public static final int searchInputBarHint = 2131625109;
        public static final int selectLabel = 2131625117;
        public static final int setting_add_black_failed = 2131625136;
        /**  增加号码到黑名单中
         */
        public static final int setting_add_black_list = 2131625137;
        public static final int setting_add_black_succeed = 2131625138;
        public static final int setting_add_by_hand = 2131625139;
        public static final int setting_add_from_contacts = 2131625140;
        public static final int setting_add_number = 2131625141;
        public static final int setting_black_empty = 2131625142;
        public static final int setting_clear = 2131625143;
        public static final int setting_clear_all_record = 2131625144;
        public static final int setting_clear_all_record_phone = 2131625145;
        public static final int setting_clear_mms = 2131625146;
        public static final int setting_clear_phone = 2131625147;
        public static final int setting_input_contacts_msg = 2131625148;
        public static final int setting_input_number = 2131625149;
        public static final int setting_number_existed = 2131625150;
        public static final int setting_phone_intercept_empty = 2131625151;
        public static final int setting_sms_intercept_empty = 2131625152;
        public static final int setting_wrong_number_format = 2131625153;
        public static final int share_content = 2131625160;
        public static final int show_intercept_smsmessage = 2131625171;
        public static final int sms = 2131625174;
        public static final int sure = 2131625209;
        public static final int sure_group_local = 2131625211;
        public static final int syncbackupscontact = 2131625214;
        public static final int synccontactShutdownWifiTip = 2131625215;
        public static final int synccontact_auto_backup = 2131625216;
        public static final int synccontact_use_mobile_network = 2131625217;
        public static final int synccontactdownloaditemdown = 2131625218;
        public static final int synccontactdownloaditemup = 2131625219;
        public static final int synccontactuploaditemdown = 2131625220;
        public static final int synccontactuploaditemup = 2131625221;
        public static final int syncdownloadcontact = 2131625222;
        public static final int syncrecoverycontact = 2131625223;
        public static final int syncuploadcontact = 2131625224;
        public static final int takePhoto = 2131625225;
        public static final int vcard_import_failed = 2131625374;
        public static final int vcard_input_dialog = 2131625375;
    }
    public static final class style {
        public static final int ActionBar_backImage_style = 2131689473;
        public static final int AppBaseTheme = 2131689485;
        public static final int AppTheme = 2131689486;
        /**  自定义Dialog
         */
        public static final int CustomDialog = 2131689652;
        /**  自定义Toast
         */
        public static final int Dialog_Toast = 2131689656;
        public static final int asp_dialog = 2131689902;
        public static final int asp_dialog_layout = 2131689903;
        public static final int asp_dialog_title = 2131689904;
        public static final int asp_popupAnimation = 2131689905;
        public static final int common_title_style = 2131689909;
        public static final int common_title_text_style = 2131689910;
        public static final int dialog_btn_negative_style = 2131689913;
        /**  dialog主布局
         */
        public static final int dialog_main_layout = 2131689914;
        public static final int dialog_style = 2131689915;
        public static final int dialog_title_layout = 2131689916;
        public static final int iclouddialog = 2131689918;
        public static final int listViewBaseStyle = 2131689919;
    }
}
