/*
 * Holds compile-time int constants that name view and element identifiers for this package. There
 * is one public static final field per identifier, and the class has no methods and no mutable
 * state. Values start at 2131296256 and rise by exactly one for each field in declaration order,
 * so every field is distinct and the largest stays well below Integer.MAX_VALUE. Each field is a
 * constant expression, so javac copies its value into any class that reads it, and those classes
 * see a changed value only after they are recompiled too.
 */
package com.dratatia.median.darkwebjy;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; members are read statically, as in R$id.btnOk. The dollar sign is a legal Java
 * identifier character, so the simple name R$id compiles as written.
 */
public final class R$id {
  /**
   * This is the first and lowest value. Names are ordered by plain character code, so every name
   * that starts with an uppercase letter, this one through Translate, comes ahead of every
   * lowercase one, because 'A' to 'Z' (65 to 90) precede 'a' to 'z' (97 to 122).
   */
  public static final int ALT = 2131296256;

  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * Java names are case-sensitive, so BOTTOM (2131296259) and the later bottom (2131296389) are
   * separate fields whose values differ by 130. Neither can stand in for the other, and both can
   * appear as separate labels in one switch.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * This sits after BOTTOM_START rather than among the all-uppercase B names because the second
   * character decides the order. 'O' (79) in BOTTOM is lower than 'a' (97) in Base, so every
   * BOTTOM and BOTH field comes first.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  public static final int CTRL = 2131296266;

  public static final int FUNCTION = 2131296267;

  public static final int FixedBehind = 2131296268;

  public static final int FixedFront = 2131296269;

  public static final int LEFT = 2131296270;

  public static final int LEFT_RIGHT = 2131296271;

  public static final int META = 2131296272;

  public static final int MatchLayout = 2131296273;

  /**
   * NONE (2131296274) and the lowercase none (2131297230) are two distinct constants 956 apart.
   * Comparing an id against one of them never matches the other.
   */
  public static final int NONE = 2131296274;

  /**
   * NORMAL and normal follow the same split: 2131296275 here against 2131297231 for the lowercase
   * field, again 956 apart.
   */
  public static final int NORMAL = 2131296275;

  public static final int NO_DEBUG = 2131296276;

  public static final int RIGHT = 2131296277;

  public static final int SELECT = 2131296278;

  public static final int SHIFT = 2131296279;

  public static final int SHOW_ALL = 2131296280;

  public static final int SHOW_PATH = 2131296281;

  public static final int SHOW_PROGRESS = 2131296282;

  public static final int SYM = 2131296283;

  /**
   * Scale sorts after SYM because its second character 'c' (99) is above 'Y' (89). Its value,
   * 2131296284, is 1141 below the lowercase scale field's 2131297425.
   */
  public static final int Scale = 2131296284;

  /**
   * TOP (2131296285) is separate from top (2131297596), a gap of 1311, so a check written against
   * one name does not accept the other.
   */
  public static final int TOP = 2131296285;

  public static final int TOP_BOTTOM = 2131296286;

  public static final int TOP_END = 2131296287;

  public static final int TOP_START = 2131296288;

  /**
   * TRIANGLE holds 2131296289, while the lowercase triangle holds 2131297614, 1325 higher.
   */
  public static final int TRIANGLE = 2131296289;

  /**
   * Translate is the last uppercase-led name. The next field, acc_id_posthome, holds 2131296291,
   * exactly one more than Translate's 2131296290, so the change of case in the names leaves no gap
   * in the values.
   */
  public static final int Translate = 2131296290;

  public static final int acc_id_posthome = 2131296291;

  public static final int accelerate = 2131296292;

  public static final int accessibility_action_clickable_span = 2131296293;

  /**
   * A numeric suffix cannot be turned into an id by adding it to accessibility_custom_action_0.
   * For suffix 2 that sum is 2131296294 + 2 = 2131296296, which is the value of
   * accessibility_custom_action_10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296294;

  public static final int accessibility_custom_action_1 = 2131296295;

  /**
   * Digits are compared as characters, so suffixes 10 through 19 fall between _1 and _2. That is
   * why _10 holds 2131296296 while _2, further down, holds 2131296306.
   */
  public static final int accessibility_custom_action_10 = 2131296296;

  public static final int accessibility_custom_action_11 = 2131296297;

  public static final int accessibility_custom_action_12 = 2131296298;

  public static final int accessibility_custom_action_13 = 2131296299;

  public static final int accessibility_custom_action_14 = 2131296300;

  public static final int accessibility_custom_action_15 = 2131296301;

  public static final int accessibility_custom_action_16 = 2131296302;

  public static final int accessibility_custom_action_17 = 2131296303;

  public static final int accessibility_custom_action_18 = 2131296304;

  public static final int accessibility_custom_action_19 = 2131296305;

  /**
   * _2 comes only after all of _1 and _10 to _19, and the same rule puts _20 to _29 between _2 and
   * _3.
   */
  public static final int accessibility_custom_action_2 = 2131296306;

  public static final int accessibility_custom_action_20 = 2131296307;

  public static final int accessibility_custom_action_21 = 2131296308;

  public static final int accessibility_custom_action_22 = 2131296309;

  public static final int accessibility_custom_action_23 = 2131296310;

  public static final int accessibility_custom_action_24 = 2131296311;

  public static final int accessibility_custom_action_25 = 2131296312;

  public static final int accessibility_custom_action_26 = 2131296313;

  public static final int accessibility_custom_action_27 = 2131296314;

  public static final int accessibility_custom_action_28 = 2131296315;

  public static final int accessibility_custom_action_29 = 2131296316;

  public static final int accessibility_custom_action_3 = 2131296317;

  public static final int accessibility_custom_action_30 = 2131296318;

  public static final int accessibility_custom_action_31 = 2131296319;

  /**
   * _4 follows _30 and _31, since "3" is a prefix of both and a prefix sorts first. The numbering
   * from _4 to _9 then runs in plain numeric order up to 2131296325.
   */
  public static final int accessibility_custom_action_4 = 2131296320;

  public static final int accessibility_custom_action_5 = 2131296321;

  public static final int accessibility_custom_action_6 = 2131296322;

  public static final int accessibility_custom_action_7 = 2131296323;

  public static final int accessibility_custom_action_8 = 2131296324;

  public static final int accessibility_custom_action_9 = 2131296325;

  public static final int account_chats = 2131296326;

  public static final int account_setting = 2131296327;

  /**
   * action0 precedes the action_ names because '0' (48) is below '_' (95). Its value is
   * 2131296328.
   */
  public static final int action0 = 2131296328;

  public static final int action_bar = 2131296329;

  public static final int action_bar_activity_content = 2131296330;

  public static final int action_bar_container = 2131296331;

  public static final int action_bar_root = 2131296332;

  public static final int action_bar_spinner = 2131296333;

  public static final int action_bar_subtitle = 2131296334;

  public static final int action_bar_title = 2131296335;

  public static final int action_container = 2131296336;

  public static final int action_context_bar = 2131296337;

  public static final int action_divider = 2131296338;

  public static final int action_image = 2131296339;

  public static final int action_menu_divider = 2131296340;

  public static final int action_menu_presenter = 2131296341;

  public static final int action_mode_bar = 2131296342;

  public static final int action_mode_bar_stub = 2131296343;

  public static final int action_mode_close_button = 2131296344;

  public static final int action_text = 2131296345;

  public static final int actions = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  public static final int ad_full_id = 2131296348;

  public static final int ad_small_id = 2131296349;

  public static final int ad_time = 2131296350;

  public static final int add = 2131296351;

  public static final int alertTitle = 2131296352;

  public static final int aligned = 2131296353;

  public static final int all = 2131296354;

  public static final int always = 2131296355;

  public static final int animateToEnd = 2131296356;

  public static final int animateToStart = 2131296357;

  public static final int app_bar_layout = 2131296358;

  public static final int app_video_brightness = 2131296359;

  public static final int app_video_brightness_box = 2131296360;

  public static final int app_video_brightness_icon = 2131296361;

  public static final int area_tv = 2131296362;

  public static final int arrow = 2131296363;

  public static final int asConfigured = 2131296364;

  public static final int async = 2131296365;

  public static final int auto = 2131296366;

  public static final int autoComplete = 2131296367;

  public static final int autoCompleteToEnd = 2131296368;

  public static final int autoCompleteToStart = 2131296369;

  public static final int back = 2131296370;

  public static final int back_tiny = 2131296371;

  public static final int background = 2131296372;

  public static final int banner = 2131296373;

  public static final int banner_data_key = 2131296374;

  public static final int banner_parent = 2131296375;

  public static final int banner_parent_tab = 2131296376;

  public static final int banner_player = 2131296377;

  public static final int banner_pos_key = 2131296378;

  public static final int banner_video_item = 2131296379;

  public static final int banner_view = 2131296380;

  public static final int barrier = 2131296381;

  public static final int baseline = 2131296382;

  public static final int be_vip = 2131296383;

  public static final int beginOnFirstDraw = 2131296384;

  public static final int beginning = 2131296385;

  public static final int blocking = 2131296386;

  public static final int blur_view = 2131296387;

  public static final int bold = 2131296388;

  public static final int bottom = 2131296389;

  public static final int bottomLeft = 2131296390;

  public static final int bottomLine = 2131296391;

  public static final int bottomRight = 2131296392;

  public static final int bottom_line = 2131296393;

  public static final int bottom_progressbar = 2131296394;

  public static final int bottom_to_top = 2131296395;

  public static final int bounce = 2131296396;

  public static final int btn = 2131296397;

  public static final int btn1 = 2131296398;

  public static final int btn2 = 2131296399;

  /**
   * Camel-case names after btn, such as btnAccount, come before every btn_ name, because uppercase
   * letters (65 to 90) are below '_' (95). The two spelling families therefore form separate runs
   * of values.
   */
  public static final int btnAccount = 2131296400;

  public static final int btnAll = 2131296401;

  public static final int btnAppStore = 2131296402;

  public static final int btnCancel = 2131296403;

  public static final int btnCheck = 2131296404;

  public static final int btnClose = 2131296405;

  public static final int btnCopy = 2131296406;

  /**
   * btnDel (2131296407) and the later btn_del (2131296429) differ only in spelling style, yet they
   * are two fields 22 apart. Looking up a view under one id does not find a view tagged with the
   * other.
   */
  public static final int btnDel = 2131296407;

  public static final int btnDownload = 2131296408;

  public static final int btnExit = 2131296409;

  /**
   * btnOk holds 2131296410 and btn_ok holds 2131296440, 30 apart. Like every field here, it is a
   * compile-time constant and can serve directly as a case label in a switch over an int id.
   */
  public static final int btnOk = 2131296410;

  public static final int btnOnline = 2131296411;

  public static final int btnPay = 2131296412;

  public static final int btnPhone = 2131296413;

  public static final int btnRecharge = 2131296414;

  public static final int btnRest = 2131296415;

  public static final int btnSave = 2131296416;

  public static final int btnUpdate = 2131296417;

  public static final int btnVef = 2131296418;

  public static final int btnWallet = 2131296419;

  public static final int btn_apply = 2131296420;

  public static final int btn_back = 2131296421;

  public static final int btn_bookingsuccess_sure = 2131296422;

  public static final int btn_bottom_menu = 2131296423;

  public static final int btn_buy = 2131296424;

  public static final int btn_buy_vip = 2131296425;

  /**
   * btn_cancel (2131296426) is distinct from btnCancel (2131296403), which lies 23 below it in the
   * camel-case run.
   */
  public static final int btn_cancel = 2131296426;

  public static final int btn_commit = 2131296427;

  public static final int btn_confirm = 2131296428;

  public static final int btn_del = 2131296429;

  public static final int btn_follow = 2131296430;

  public static final int btn_left = 2131296431;

  public static final int btn_link = 2131296432;

  public static final int btn_login_change = 2131296433;

  public static final int btn_loginregist_login = 2131296434;

  public static final int btn_loginregist_regist = 2131296435;

  public static final int btn_more = 2131296436;

  public static final int btn_movie_serials = 2131296437;

  public static final int btn_neg = 2131296438;

  public static final int btn_negative = 2131296439;

  /**
   * The value 2131296440 is not btnOk's 2131296410. The two names coexist, and an equality test on
   * one does not match the other.
   */
  public static final int btn_ok = 2131296440;

  public static final int btn_openVip = 2131296441;

  public static final int btn_outside = 2131296442;

  public static final int btn_pic = 2131296443;

  public static final int btn_play = 2131296444;

  public static final int btn_pos = 2131296445;

  public static final int btn_positive = 2131296446;

  /**
   * btn_positive2 directly follows btn_positive. A name that is a prefix of another always sorts
   * first, and here the two are one apart (2131296446 and 2131296447).
   */
  public static final int btn_positive2 = 2131296447;

  public static final int btn_preview_buypoint = 2131296448;

  public static final int btn_preview_openvip = 2131296449;

  public static final int btn_recharge = 2131296450;

  public static final int btn_recheck_line = 2131296451;

  public static final int btn_register = 2131296452;

  public static final int btn_replay = 2131296453;

  public static final int btn_retry = 2131296454;

  public static final int btn_right = 2131296455;

  /**
   * btn_save (2131296456) and btnSave (2131296416) are separate fields 40 apart.
   */
  public static final int btn_save = 2131296456;

  public static final int btn_save_cardid = 2131296457;

  public static final int btn_send = 2131296458;

  public static final int btn_status_left = 2131296459;

  public static final int btn_stop = 2131296460;

  public static final int btn_submit_aicanvas = 2131296461;

  public static final int btn_submit_aichangeface_video = 2131296462;

  public static final int btn_submit_aiclear = 2131296463;

  public static final int btn_titleBack = 2131296464;

  public static final int btn_titleRight = 2131296465;

  public static final int btn_titleRightIcon = 2131296466;

  public static final int btn_voice = 2131296467;

  public static final int buttonPanel = 2131296468;

  public static final int cache_measures = 2131296469;

  public static final int cameraView = 2131296470;

  public static final int cancel_action = 2131296471;

  public static final int cancel_button = 2131296472;

  public static final int capture_layout = 2131296473;

  public static final int card_content = 2131296474;

  public static final int catalog = 2131296475;

  public static final int cb_original = 2131296476;

  public static final int cb_service = 2131296477;

  public static final int center = 2131296478;

  public static final int center_horizontal = 2131296479;

  public static final int center_vertical = 2131296480;

  public static final int cet_account = 2131296481;

  /**
   * cet_accountName comes right after cet_account because a shorter prefix sorts first. Their
   * values, 2131296481 and 2131296482, are consecutive.
   */
  public static final int cet_accountName = 2131296482;

  public static final int cet_bankName = 2131296483;

  public static final int cet_input = 2131296484;

  public static final int cet_input_searchtag = 2131296485;

  public static final int cet_num = 2131296486;

  public static final int chain = 2131296487;

  public static final int chains = 2131296488;

  public static final int check = 2131296489;

  public static final int checkbox = 2131296490;

  public static final int checkbox_all = 2131296491;

  public static final int checkbox_all_title = 2131296492;

  public static final int checkbox_all_view = 2131296493;

  public static final int checkbox_del = 2131296494;

  public static final int checked = 2131296495;

  public static final int chip = 2131296496;

  public static final int chip1 = 2131296497;

  public static final int chip2 = 2131296498;

  public static final int chip3 = 2131296499;

  public static final int chip_group = 2131296500;

  public static final int choose_tab = 2131296501;

  public static final int chronometer = 2131296502;

  public static final int circle_center = 2131296503;

  public static final int cityInputText = 2131296504;

  public static final int city_listview = 2131296505;

  public static final int city_recyclerview = 2131296506;

  public static final int city_tv = 2131296507;

  public static final int cityname_tv = 2131296508;

  public static final int civ_avatar = 2131296509;

  public static final int civ_head = 2131296510;

  public static final int civ_head_mine = 2131296511;

  public static final int civ_head_posthome = 2131296512;

  public static final int cl_add = 2131296513;

  public static final int cl_blur = 2131296514;

  public static final int cl_blur_novip = 2131296515;

  public static final int cl_description = 2131296516;

  public static final int cl_media = 2131296517;

  public static final int cl_trade_detail = 2131296518;

  public static final int clear_text = 2131296519;

  public static final int clip_horizontal = 2131296520;

  public static final int clip_vertical = 2131296521;

  public static final int clockwise = 2131296522;

  public static final int close = 2131296523;

  public static final int close_img = 2131296524;

  public static final int collapseActionView = 2131296525;

  public static final int column = 2131296526;

  public static final int column_reverse = 2131296527;

  public static final int compatible = 2131296528;

  public static final int confirm_button = 2131296529;

  public static final int container = 2131296530;

  public static final int content = 2131296531;

  public static final int contentPanel = 2131296532;

  public static final int content_layout = 2131296533;

  public static final int contiguous = 2131296534;

  public static final int controls_shadow = 2131296535;

  public static final int controls_wrapper = 2131296536;

  public static final int coordinator = 2131296537;

  public static final int copy_mail = 2131296538;

  public static final int cos = 2131296539;

  public static final int counterclockwise = 2131296540;

  public static final int country_lvcountry = 2131296541;

  public static final int ctl_layout = 2131296542;

  public static final int current = 2131296543;

  public static final int currentCity = 2131296544;

  public static final int currentCityTag = 2131296545;

  public static final int custom = 2131296546;

  public static final int customPanel = 2131296547;

  public static final int cut = 2131296548;

  public static final int dataBinding = 2131296549;

  public static final int date_picker_actions = 2131296550;

  public static final int decelerate = 2131296551;

  public static final int decelerateAndComplete = 2131296552;

  public static final int decode = 2131296553;

  public static final int decode_failed = 2131296554;

  public static final int decode_succeeded = 2131296555;

  public static final int decor_content_parent = 2131296556;

  public static final int default_activity_button = 2131296557;

  public static final int default_item_city_name_tv = 2131296558;

  public static final int deltaRelative = 2131296559;

  public static final int dependency_ordering = 2131296560;

  public static final int design_bottom_sheet = 2131296561;

  public static final int design_menu_item_action_area = 2131296562;

  public static final int design_menu_item_action_area_stub = 2131296563;

  public static final int design_menu_item_text = 2131296564;

  public static final int design_navigation_view = 2131296565;

  public static final int details_label = 2131296566;

  public static final int dialog = 2131296567;

  public static final int dialog_button = 2131296568;

  public static final int dimensions = 2131296569;

  public static final int direct = 2131296570;

  public static final int disableHome = 2131296571;

  public static final int disablePostScroll = 2131296572;

  public static final int disableScroll = 2131296573;

  public static final int disjoint = 2131296574;

  public static final int dragDown = 2131296575;

  public static final int dragEnd = 2131296576;

  public static final int dragLeft = 2131296577;

  public static final int dragRight = 2131296578;

  public static final int dragStart = 2131296579;

  public static final int dragUp = 2131296580;

  public static final int dropdown_menu = 2131296581;

  public static final int duration_image_tip = 2131296582;

  public static final int duration_progressbar = 2131296583;

  public static final int easeIn = 2131296584;

  public static final int easeInOut = 2131296585;

  public static final int easeOut = 2131296586;

  public static final int ed_aiclear_info = 2131296587;

  public static final int ed_input = 2131296588;

  public static final int ed_login_regist_account = 2131296589;

  public static final int ed_login_regist_pwd = 2131296590;

  public static final int ed_post_money = 2131296591;

  public static final int ed_postopic_price = 2131296592;

  public static final int ed_postopic_title = 2131296593;

  public static final int edit = 2131296594;

  public static final int edit_query = 2131296595;

  public static final int elastic = 2131296596;

  public static final int end = 2131296597;

  public static final int endToStart = 2131296598;

  public static final int end_padder = 2131296599;

  public static final int enterAlways = 2131296600;

  public static final int enterAlwaysCollapsed = 2131296601;

  public static final int error_view = 2131296602;

  public static final int etCoin = 2131296603;

  public static final int etDoc = 2131296604;

  public static final int et_aicanvas_content = 2131296605;

  public static final int et_aichangeface_info = 2131296606;

  public static final int et_aivideochangeface_info = 2131296607;

  public static final int et_bind = 2131296608;

  public static final int et_contact = 2131296609;

  public static final int et_content = 2131296610;

  public static final int et_input_number = 2131296611;

  public static final int et_memo = 2131296612;

  public static final int et_phone = 2131296613;

  public static final int et_picVef = 2131296614;

  public static final int et_vef = 2131296615;

  public static final int etv_content = 2131296616;

  public static final int etv_name = 2131296617;

  public static final int exitUntilCollapsed = 2131296618;

  public static final int exo_ad_overlay = 2131296619;

  public static final int exo_artwork = 2131296620;

  public static final int exo_buffering = 2131296621;

  public static final int exo_content_frame = 2131296622;

  public static final int exo_controller = 2131296623;

  public static final int exo_controller_placeholder = 2131296624;

  public static final int exo_duration = 2131296625;

  public static final int exo_error_message = 2131296626;

  public static final int exo_ffwd = 2131296627;

  public static final int exo_next = 2131296628;

  public static final int exo_overlay = 2131296629;

  public static final int exo_pause = 2131296630;

  public static final int exo_play = 2131296631;

  public static final int exo_position = 2131296632;

  public static final int exo_prev = 2131296633;

  public static final int exo_progress = 2131296634;

  public static final int exo_progress_placeholder = 2131296635;

  public static final int exo_repeat_toggle = 2131296636;

  public static final int exo_rew = 2131296637;

  public static final int exo_shuffle = 2131296638;

  public static final int exo_shutter = 2131296639;

  public static final int exo_subtitles = 2131296640;

  public static final int exo_track_selection_view = 2131296641;

  public static final int exo_vr = 2131296642;

  public static final int expand = 2131296643;

  public static final int expand_activities_button = 2131296644;

  public static final int expanded_menu = 2131296645;

  public static final int fab_add = 2131296646;

  public static final int fade = 2131296647;

  public static final int fans = 2131296648;

  public static final int fans_posthome = 2131296649;

  public static final int fav_title = 2131296650;

  public static final int fill = 2131296651;

  /**
   * fillCenter, fillEnd and fillStart precede fill_horizontal because uppercase letters are below
   * '_'. The bare fill comes before all of them as their common prefix.
   */
  public static final int fillCenter = 2131296652;

  public static final int fillEnd = 2131296653;

  public static final int fillStart = 2131296654;

  public static final int fill_horizontal = 2131296655;

  public static final int fill_vertical = 2131296656;

  public static final int filled = 2131296657;

  public static final int first_image = 2131296658;

  public static final int fit = 2131296659;

  public static final int fitCenter = 2131296660;

  public static final int fitEnd = 2131296661;

  public static final int fitStart = 2131296662;

  public static final int fitToContents = 2131296663;

  public static final int fixed = 2131296664;

  public static final int fixed_height = 2131296665;

  public static final int fixed_width = 2131296666;

  public static final int flBg = 2131296667;

  public static final int flImg = 2131296668;

  public static final int flRoot = 2131296669;

  public static final int flVideo = 2131296670;

  public static final int flVideoContainer = 2131296671;

  public static final int fl_cover = 2131296672;

  public static final int fl_dialog_disable = 2131296673;

  public static final int fl_replay = 2131296674;

  public static final int fl_title = 2131296675;

  public static final int fl_topic = 2131296676;

  public static final int flavorSwipeLayout = 2131296677;

  public static final int flex_end = 2131296678;

  public static final int flex_start = 2131296679;

  public static final int flip = 2131296680;

  public static final int floating = 2131296681;

  public static final int folder_list = 2131296682;

  public static final int followSwipeLayout = 2131296683;

  public static final int follows = 2131296684;

  public static final int follows_posthome = 2131296685;

  public static final int forever = 2131296686;

  public static final int fr_container = 2131296687;

  public static final int fr_image_container = 2131296688;

  /**
   * frag_Tag sorts ahead of frag_categories since 'T' (84) is below 'c' (99). Its value is
   * 2131296689, one below frag_categories.
   */
  public static final int frag_Tag = 2131296689;

  public static final int frag_categories = 2131296690;

  public static final int frag_content = 2131296691;

  public static final int frag_content_posthome = 2131296692;

  public static final int frag_flavor = 2131296693;

  public static final int frag_group = 2131296694;

  public static final int frag_video = 2131296695;

  public static final int frag_videos = 2131296696;

  public static final int fragment_container = 2131296697;

  public static final int fragment_container_sharelist = 2131296698;

  public static final int fragment_container_view_tag = 2131296699;

  public static final int frame_layout = 2131296700;

  public static final int front = 2131296701;

  public static final int full_id = 2131296702;

  public static final int full_player = 2131296703;

  public static final int fullscreen = 2131296704;

  public static final int ghost_view = 2131296705;

  public static final int ghost_view_holder = 2131296706;

  public static final int glide_custom_view_target_tag = 2131296707;

  public static final int gone = 2131296708;

  public static final int graph = 2131296709;

  public static final int graph_wrap = 2131296710;

  public static final int grid = 2131296711;

  public static final int group_divider = 2131296712;

  public static final int grouping = 2131296713;

  public static final int groups = 2131296714;

  public static final int guideline = 2131296715;

  public static final int header_content = 2131296716;

  public static final int header_title = 2131296717;

  public static final int hideable = 2131296718;

  public static final int home = 2131296719;

  public static final int homeAsUp = 2131296720;

  public static final int honorRequest = 2131296721;

  public static final int horizontal = 2131296722;

  public static final int ib_delete = 2131296723;

  public static final int icon = 2131296724;

  public static final int icon_ai_creater = 2131296725;

  public static final int icon_ai_lq = 2131296726;

  public static final int icon_app = 2131296727;

  public static final int icon_cache = 2131296728;

  public static final int icon_chat = 2131296729;

  public static final int icon_custom = 2131296730;

  public static final int icon_delete = 2131296731;

  public static final int icon_group = 2131296732;

  public static final int icon_mail = 2131296733;

  public static final int icon_mine_boughtr = 2131296734;

  public static final int icon_mine_posted = 2131296735;

  public static final int icon_mine_video = 2131296736;

  public static final int icon_trans = 2131296737;

  public static final int id_by_sticky_item = 2131296738;

  public static final int id_city = 2131296739;

  public static final int id_district = 2131296740;

  public static final int id_province = 2131296741;

  public static final int id_recycler = 2131296742;

  public static final int ifRoom = 2131296743;

  public static final int ignore = 2131296744;

  public static final int ignoreRequest = 2131296745;

  public static final int im_community_img_single = 2131296746;

  /**
   * The trailing underscore is part of the name. This field must be referenced exactly as spelled,
   * and no name without the underscore exists for it here.
   */
  public static final int im_postdetail_two_left_ = 2131296747;

  public static final int im_postdetail_two_right_ = 2131296748;

  public static final int image = 2131296749;

  public static final int imageView3 = 2131296750;

  public static final int image_flash = 2131296751;

  public static final int image_preview = 2131296752;

  public static final int image_switch = 2131296753;

  public static final int image_view_crop = 2131296754;

  public static final int image_view_logo = 2131296755;

  public static final int image_view_state_aspect_ratio = 2131296756;

  public static final int image_view_state_rotate = 2131296757;

  public static final int image_view_state_scale = 2131296758;

  public static final int imgBack = 2131296759;

  public static final int img_community_post = 2131296760;

  public static final int img_default_show = 2131296761;

  public static final int img_icon_money = 2131296762;

  public static final int img_icon_type = 2131296763;

  public static final int img_icon_type_two = 2131296764;

  public static final int img_left = 2131296765;

  public static final int img_line = 2131296766;

  public static final int img_more = 2131296767;

  public static final int img_name_net = 2131296768;

  public static final int img_posttype_getvideo = 2131296769;

  public static final int img_posttype_microtnaot = 2131296770;

  public static final int img_posttype_videos = 2131296771;

  public static final int img_tanot_singleimg = 2131296772;

  public static final int img_tanot_twoimg_left = 2131296773;

  public static final int img_tanot_twoimg_right = 2131296774;

  public static final int img_vip_src = 2131296775;

  public static final int immersion_fits_layout_overlap = 2131296776;

  public static final int immersion_navigation_bar_view = 2131296777;

  public static final int immersion_status_bar_view = 2131296778;

  public static final int include = 2131296779;

  public static final int include_label = 2131296780;

  public static final int info = 2131296781;

  public static final int invisible = 2131296782;

  public static final int inward = 2131296783;

  public static final int italic = 2131296784;

  public static final int item_more = 2131296785;

  public static final int item_parent = 2131296786;

  public static final int item_player = 2131296787;

  public static final int item_touch_helper_previous_elevation = 2131296788;

  public static final int itvComment = 2131296789;

  public static final int itvLove = 2131296790;

  public static final int itvWatch = 2131296791;

  public static final int itv_ad = 2131296792;

  public static final int itv_all = 2131296793;

  public static final int itv_balance = 2131296794;

  public static final int itv_blur = 2131296795;

  public static final int itv_clicks = 2131296796;

  public static final int itv_collect = 2131296797;

  public static final int itv_comment_count = 2131296798;

  public static final int itv_community_discuss = 2131296799;

  public static final int itv_community_likes = 2131296800;

  public static final int itv_community_watchtimes = 2131296801;

  public static final int itv_dislike = 2131296802;

  public static final int itv_download = 2131296803;

  public static final int itv_duration = 2131296804;

  public static final int itv_footer_change = 2131296805;

  public static final int itv_footer_more = 2131296806;

  public static final int itv_header_more = 2131296807;

  public static final int itv_limit_free = 2131296808;

  public static final int itv_long = 2131296809;

  public static final int itv_love = 2131296810;

  public static final int itv_microtanot_detail_follow = 2131296811;

  public static final int itv_microtanot_wantsee = 2131296812;

  public static final int itv_more = 2131296813;

  public static final int itv_nickname = 2131296814;

  public static final int itv_phone = 2131296815;

  public static final int itv_postcomment_likes = 2131296816;

  public static final int itv_postitem_click = 2131296817;

  public static final int itv_postitem_likes = 2131296818;

  public static final int itv_postuser_follow = 2131296819;

  public static final int itv_price = 2131296820;

  public static final int itv_progressTxt = 2131296821;

  public static final int itv_replay = 2131296822;

  public static final int itv_search = 2131296823;

  public static final int itv_sex = 2131296824;

  public static final int itv_share = 2131296825;

  public static final int itv_share_community = 2131296826;

  public static final int itv_short = 2131296827;

  public static final int itv_status = 2131296828;

  public static final int itv_title = 2131296829;

  public static final int itv_type = 2131296830;

  public static final int itv_type_one_vip = 2131296831;

  public static final int itv_type_three_vip = 2131296832;

  public static final int itv_type_two_vip = 2131296833;

  public static final int itv_userdetail_collection_cover = 2131296834;

  public static final int itv_userdetail_collection_name = 2131296835;

  public static final int itv_userdetail_collection_playnumber = 2131296836;

  public static final int itv_zan = 2131296837;

  public static final int itv_zhiding = 2131296838;

  public static final int iv = 2131296839;

  public static final int ivArrow = 2131296840;

  public static final int ivComment = 2131296841;

  public static final int ivHead = 2131296842;

  public static final int ivIco = 2131296843;

  public static final int ivImage = 2131296844;

  public static final int ivImg = 2131296845;

  public static final int ivPay = 2131296846;

  public static final int ivPicture = 2131296847;

  public static final int ivPlay = 2131296848;

  public static final int ivRights = 2131296849;

  public static final int ivSelect = 2131296850;

  public static final int ivTorch = 2131296851;

  public static final int ivType = 2131296852;

  public static final int ivVipTag = 2131296853;

  /**
   * iv_ADImg (2131296854) and iv_adImg (2131296858) differ only in letter case and are separate
   * fields 4 apart. The uppercase form sorts ahead of iv_ad, iv_adClose and iv_adFlag.
   */
  public static final int iv_ADImg = 2131296854;

  public static final int iv_ad = 2131296855;

  public static final int iv_adClose = 2131296856;

  public static final int iv_adFlag = 2131296857;

  public static final int iv_adImg = 2131296858;

  public static final int iv_add = 2131296859;

  public static final int iv_admin = 2131296860;

  public static final int iv_aiclear_max = 2131296861;

  public static final int iv_arrow = 2131296862;

  public static final int iv_arrow_down = 2131296863;

  public static final int iv_avatar = 2131296864;

  public static final int iv_avatar_shareitem = 2131296865;

  public static final int iv_back = 2131296866;

  public static final int iv_bg = 2131296867;

  public static final int iv_cancel = 2131296868;

  public static final int iv_center_playicon = 2131296869;

  public static final int iv_clearScreen = 2131296870;

  public static final int iv_close = 2131296871;

  public static final int iv_closeGroup = 2131296872;

  public static final int iv_comment_post = 2131296873;

  public static final int iv_community_img_twolft_posthome = 2131296874;

  public static final int iv_community_three = 2131296875;

  public static final int iv_community_three_posthome = 2131296876;

  public static final int iv_community_threevideo = 2131296877;

  public static final int iv_community_two_posthome = 2131296878;

  public static final int iv_content_image = 2131296879;

  public static final int iv_cover = 2131296880;

  public static final int iv_creater_type = 2131296881;

  public static final int iv_del = 2131296882;

  public static final int iv_del_myvideo = 2131296883;

  public static final int iv_delete = 2131296884;

  public static final int iv_deleteHty = 2131296885;

  public static final int iv_dismiss = 2131296886;

  public static final int iv_diver = 2131296887;

  public static final int iv_doSearch = 2131296888;

  public static final int iv_dot = 2131296889;

  public static final int iv_edit = 2131296890;

  public static final int iv_flag = 2131296891;

  public static final int iv_floatAd = 2131296892;

  public static final int iv_girl = 2131296893;

  public static final int iv_goon = 2131296894;

  public static final int iv_head = 2131296895;

  public static final int iv_icon = 2131296896;

  public static final int iv_img = 2131296897;

  public static final int iv_img_bottom = 2131296898;

  public static final int iv_img_categories = 2131296899;

  public static final int iv_isposter = 2131296900;

  public static final int iv_itemfile_img = 2131296901;

  public static final int iv_leave = 2131296902;

  public static final int iv_left = 2131296903;

  public static final int iv_mypost_del = 2131296904;

  public static final int iv_option = 2131296905;

  public static final int iv_photo = 2131296906;

  public static final int iv_picVef = 2131296907;

  public static final int iv_play = 2131296908;

  public static final int iv_portrait = 2131296909;

  public static final int iv_post_comment_userheder = 2131296910;

  public static final int iv_postblock = 2131296911;

  public static final int iv_postdetail_comment_userheder = 2131296912;

  public static final int iv_postdetail_two_type = 2131296913;

  public static final int iv_postitem_pause = 2131296914;

  public static final int iv_postitem_uper = 2131296915;

  public static final int iv_postitem_uservip = 2131296916;

  public static final int iv_posttopic_left_avatar = 2131296917;

  public static final int iv_posttype_bottom = 2131296918;

  public static final int iv_posttype_cancel = 2131296919;

  public static final int iv_promotional_graphics = 2131296920;

  public static final int iv_qrcode = 2131296921;

  public static final int iv_qrcode_cardid = 2131296922;

  public static final int iv_search = 2131296923;

  public static final int iv_select = 2131296924;

  public static final int iv_sex_posthome = 2131296925;

  public static final int iv_shark = 2131296926;

  public static final int iv_shortMore = 2131296927;

  public static final int iv_startImg = 2131296928;

  public static final int iv_tab_icon = 2131296929;

  public static final int iv_tag = 2131296930;

  public static final int iv_titleLeftIcon = 2131296931;

  public static final int iv_titleRightIcon = 2131296932;

  public static final int iv_userFollow = 2131296933;

  public static final int iv_user_up = 2131296934;

  public static final int iv_user_vip = 2131296935;

  public static final int iv_user_vip_torlerix = 2131296936;

  public static final int iv_userfollow_avatar = 2131296937;

  public static final int iv_video = 2131296938;

  public static final int iv_videoOption = 2131296939;

  public static final int iv_video_cover = 2131296940;

  public static final int iv_video_fullscreen = 2131296941;

  public static final int iv_vip = 2131296942;

  public static final int jumpToEnd = 2131296943;

  public static final int jumpToStart = 2131296944;

  public static final int jump_ad = 2131296945;

  public static final int lLayout_bg = 2131296946;

  public static final int l_display_view = 2131296947;

  public static final int l_gesture_view = 2131296948;

  public static final int l_lock_view = 2131296949;

  public static final int label = 2131296950;

  public static final int labelGroup = 2131296951;

  public static final int labeled = 2131296952;

  public static final int largeLabel = 2131296953;

  public static final int launch_product_query = 2131296954;

  public static final int layout = 2131296955;

  public static final int layout_aspect_ratio = 2131296956;

  public static final int layout_bottom = 2131296957;

  public static final int layout_darkweb_bottom = 2131296958;

  public static final int layout_darkweb_top = 2131296959;

  public static final int layout_day_info = 2131296960;

  public static final int layout_error = 2131296961;

  public static final int layout_hour_info = 2131296962;

  public static final int layout_item_bottom_info = 2131296963;

  public static final int layout_item_center = 2131296964;

  public static final int layout_minutes_info = 2131296965;

  public static final int layout_payment_title = 2131296966;

  public static final int layout_rotate_wheel = 2131296967;

  public static final int layout_scale_wheel = 2131296968;

  public static final int layout_search_empty = 2131296969;

  public static final int layout_top = 2131296970;

  public static final int left = 2131296971;

  public static final int leftToRight = 2131296972;

  public static final int left_back = 2131296973;

  public static final int left_to_right = 2131296974;

  public static final int like = 2131296975;

  public static final int line = 2131296976;

  public static final int line1 = 2131296977;

  public static final int line3 = 2131296978;

  public static final int line_view = 2131296979;

  public static final int linear = 2131296980;

  public static final int linearLayout = 2131296981;

  public static final int linearLayout2 = 2131296982;

  public static final int listMode = 2131296983;

  public static final int list_item = 2131296984;

  public static final int llContent = 2131296985;

  public static final int llMoney = 2131296986;

  public static final int llName = 2131296987;

  /**
   * ll_IDcard leads the ll_ group because an uppercase letter after the underscore sorts before
   * any lowercase one.
   */
  public static final int ll_IDcard = 2131296988;

  public static final int ll_account_login = 2131296989;

  public static final int ll_adParent_bottom = 2131296990;

  public static final int ll_adParent_new = 2131296991;

  public static final int ll_amount_detail = 2131296992;

  public static final int ll_amount_recharge = 2131296993;

  public static final int ll_anchor = 2131296994;

  public static final int ll_app = 2131296995;

  public static final int ll_appbarLayout = 2131296996;

  public static final int ll_bg = 2131296997;

  public static final int ll_bindPhone = 2131296998;

  public static final int ll_block_title = 2131296999;

  public static final int ll_bottom_content = 2131297000;

  public static final int ll_bottom_item = 2131297001;

  public static final int ll_bottom_tool = 2131297002;

  public static final int ll_buttons = 2131297003;

  public static final int ll_buy = 2131297004;

  public static final int ll_buy_limit_time = 2131297005;

  public static final int ll_cache_clears = 2131297006;

  public static final int ll_card = 2131297007;

  public static final int ll_card_info = 2131297008;

  public static final int ll_center = 2131297009;

  public static final int ll_clear = 2131297010;

  public static final int ll_codeInfo = 2131297011;

  public static final int ll_collect_moviedetal = 2131297012;

  public static final int ll_community_img_oneleft = 2131297013;

  public static final int ll_community_img_oneright = 2131297014;

  public static final int ll_community_img_onethree = 2131297015;

  public static final int ll_community_img_onetwo = 2131297016;

  public static final int ll_community_img_three = 2131297017;

  public static final int ll_community_img_two = 2131297018;

  public static final int ll_community_img_twolft = 2131297019;

  public static final int ll_community_img_tworight = 2131297020;

  public static final int ll_container = 2131297021;

  public static final int ll_creater_center = 2131297022;

  public static final int ll_deep_dark_tab = 2131297023;

  public static final int ll_dialog_bottom = 2131297024;

  public static final int ll_dialog_bottom_space = 2131297025;

  public static final int ll_dialog_postaitype_canvas = 2131297026;

  public static final int ll_dialog_postaitype_changeface = 2131297027;

  public static final int ll_dialog_postaitype_clearcloseth = 2131297028;

  public static final int ll_dialog_posttype_img = 2131297029;

  public static final int ll_dialog_posttype_imgtext = 2131297030;

  public static final int ll_dialog_posttype_imgvideo = 2131297031;

  public static final int ll_download_moviedetail = 2131297032;

  public static final int ll_endPreview_price = 2131297033;

  public static final int ll_find = 2131297034;

  public static final int ll_flavorLayout = 2131297035;

  public static final int ll_footer_change = 2131297036;

  public static final int ll_footer_more = 2131297037;

  public static final int ll_goAppsCenter = 2131297038;

  public static final int ll_goDayPicks = 2131297039;

  public static final int ll_goGroupDetail = 2131297040;

  public static final int ll_group = 2131297041;

  public static final int ll_groupLayout = 2131297042;

  public static final int ll_head = 2131297043;

  public static final int ll_helper = 2131297044;

  public static final int ll_hot = 2131297045;

  public static final int ll_hotWords = 2131297046;

  public static final int ll_hty = 2131297047;

  public static final int ll_input = 2131297048;

  public static final int ll_item = 2131297049;

  public static final int ll_item_video = 2131297050;

  public static final int ll_itemfile_video = 2131297051;

  public static final int ll_like_moviedetail = 2131297052;

  public static final int ll_microtanot_item = 2131297053;

  public static final int ll_microtanot_userrow = 2131297054;

  public static final int ll_microtnaotdetail_msgbottom_tools = 2131297055;

  public static final int ll_mineTop = 2131297056;

  public static final int ll_mine_account = 2131297057;

  /**
   * ll_mine_account_ (2131297058) is one above ll_mine_account (2131297057). The trailing
   * underscore is the only difference, so mistyping it silently yields the neighbouring id instead
   * of a compile error.
   */
  public static final int ll_mine_account_ = 2131297058;

  public static final int ll_mine_ai_post = 2131297059;

  public static final int ll_mine_bought = 2131297060;

  public static final int ll_mine_bought_ = 2131297061;

  /**
   * ll_mine_bought_new follows ll_mine_bought_ because the latter is its prefix. Both follow
   * ll_mine_bought, giving three consecutive values, 2131297060 to 2131297062.
   */
  public static final int ll_mine_bought_new = 2131297062;

  public static final int ll_mine_cache_ = 2131297063;

  public static final int ll_mine_exchange = 2131297064;

  public static final int ll_mine_favorite = 2131297065;

  public static final int ll_mine_history = 2131297066;

  public static final int ll_mine_info = 2131297067;

  public static final int ll_mine_onlineservice = 2131297068;

  public static final int ll_mine_onlineservice_ = 2131297069;

  public static final int ll_mine_posted_ = 2131297070;

  public static final int ll_mine_setting_bottom = 2131297071;

  public static final int ll_mine_setting_mid = 2131297072;

  public static final int ll_mine_setting_top = 2131297073;

  public static final int ll_mine_share = 2131297074;

  public static final int ll_mine_video = 2131297075;

  public static final int ll_module = 2131297076;

  public static final int ll_module_footer = 2131297077;

  public static final int ll_module_header = 2131297078;

  public static final int ll_module_header_posthome = 2131297079;

  public static final int ll_more_loading = 2131297080;

  public static final int ll_my_title = 2131297081;

  public static final int ll_mypost_time_del = 2131297082;

  public static final int ll_name = 2131297083;

  public static final int ll_new = 2131297084;

  public static final int ll_nickname = 2131297085;

  public static final int ll_nodata_comment = 2131297086;

  public static final int ll_normal = 2131297087;

  public static final int ll_orderBy = 2131297088;

  public static final int ll_orders = 2131297089;

  public static final int ll_parent = 2131297090;

  public static final int ll_picVef = 2131297091;

  public static final int ll_player = 2131297092;

  public static final int ll_postblock = 2131297093;

  public static final int ll_postdetail_comment_like = 2131297094;

  public static final int ll_postdetail_default = 2131297095;

  public static final int ll_posthome_categories = 2131297096;

  public static final int ll_posthome_usertop = 2131297097;

  public static final int ll_postimage = 2131297098;

  public static final int ll_postitem = 2131297099;

  public static final int ll_postitem_comment = 2131297100;

  public static final int ll_postitem_likes = 2131297101;

  public static final int ll_postitem_one = 2131297102;

  public static final int ll_posttopic_name = 2131297103;

  public static final int ll_postvideo = 2131297104;

  public static final int ll_price = 2131297105;

  public static final int ll_price_now = 2131297106;

  public static final int ll_price_unit = 2131297107;

  public static final int ll_problems_usually = 2131297108;

  public static final int ll_progress = 2131297109;

  public static final int ll_progressBar = 2131297110;

  public static final int ll_promoteAdd = 2131297111;

  public static final int ll_search = 2131297112;

  public static final int ll_searchTag = 2131297113;

  public static final int ll_service = 2131297114;

  public static final int ll_sex = 2131297115;

  public static final int ll_share_bottom = 2131297116;

  public static final int ll_share_moviedetail = 2131297117;

  public static final int ll_share_postitem = 2131297118;

  public static final int ll_singleAdd = 2131297119;

  public static final int ll_tag = 2131297120;

  public static final int ll_tanot_singleimg = 2131297121;

  public static final int ll_tanot_singleimg_two = 2131297122;

  public static final int ll_tap = 2131297123;

  public static final int ll_title = 2131297124;

  public static final int ll_titleLayout = 2131297125;

  public static final int ll_title_background = 2131297126;

  public static final int ll_top = 2131297127;

  public static final int ll_type = 2131297128;

  public static final int ll_underLinear = 2131297129;

  public static final int ll_upgrade = 2131297130;

  public static final int ll_upper = 2131297131;

  public static final int ll_userMsg = 2131297132;

  public static final int ll_version = 2131297133;

  public static final int ll_videoMsg = 2131297134;

  public static final int ll_video_top = 2131297135;

  /**
   * Values follow position exactly. This field is number 880 when counting fields from zero, so it
   * holds 2131296256 + 880 = 2131297136.
   */
  public static final int load_more_load_complete_view = 2131297136;

  public static final int load_more_load_end_view = 2131297137;

  public static final int load_more_load_fail_view = 2131297138;

  public static final int load_more_loading_layout = 2131297139;

  public static final int load_more_loading_view = 2131297140;

  public static final int loading = 2131297141;

  public static final int loading_progress = 2131297142;

  public static final int loading_text = 2131297143;

  public static final int localCity = 2131297144;

  public static final int localCityTag = 2131297145;

  public static final int lock_screen = 2131297146;

  public static final int longImg = 2131297147;

  public static final int lv_items = 2131297148;

  public static final int main_refresh_layout_new = 2131297149;

  public static final int masked = 2131297150;

  public static final int match_parent = 2131297151;

  public static final int material_clock_display = 2131297152;

  public static final int material_clock_face = 2131297153;

  public static final int material_clock_hand = 2131297154;

  public static final int material_clock_period_am_button = 2131297155;

  public static final int material_clock_period_pm_button = 2131297156;

  public static final int material_clock_period_toggle = 2131297157;

  public static final int material_hour_text_input = 2131297158;

  public static final int material_hour_tv = 2131297159;

  public static final int material_label = 2131297160;

  public static final int material_minute_text_input = 2131297161;

  public static final int material_minute_tv = 2131297162;

  public static final int material_textinput_timepicker = 2131297163;

  public static final int material_timepicker_cancel_button = 2131297164;

  public static final int material_timepicker_container = 2131297165;

  public static final int material_timepicker_edit_text = 2131297166;

  public static final int material_timepicker_mode_button = 2131297167;

  public static final int material_timepicker_ok_button = 2131297168;

  public static final int material_timepicker_view = 2131297169;

  public static final int material_value_index = 2131297170;

  public static final int media_actions = 2131297171;

  public static final int menu_crop = 2131297172;

  public static final int menu_loader = 2131297173;

  public static final int message = 2131297174;

  public static final int mid_guideline = 2131297175;

  public static final int middle = 2131297176;

  public static final int mine_app_ll = 2131297177;

  public static final int mine_cache_ll = 2131297178;

  public static final int mine_chat_ll = 2131297179;

  public static final int mine_copy = 2131297180;

  public static final int mine_copy_id = 2131297181;

  public static final int mine_custom_ll = 2131297182;

  public static final int mine_id_text = 2131297183;

  public static final int mine_mail_ll = 2131297184;

  public static final int mine_trans_ll = 2131297185;

  public static final int mini = 2131297186;

  public static final int mixed = 2131297187;

  public static final int mode_forever = 2131297188;

  public static final int mode_once = 2131297189;

  public static final int month_grid = 2131297190;

  public static final int month_navigation_bar = 2131297191;

  public static final int month_navigation_fragment_toggle = 2131297192;

  public static final int month_navigation_next = 2131297193;

  public static final int month_navigation_previous = 2131297194;

  public static final int month_title = 2131297195;

  public static final int more_appstore = 2131297196;

  public static final int more_id_card = 2131297197;

  public static final int motion_base = 2131297198;

  public static final int mtrl_anchor_parent = 2131297199;

  public static final int mtrl_calendar_day_selector_frame = 2131297200;

  public static final int mtrl_calendar_days_of_week = 2131297201;

  public static final int mtrl_calendar_frame = 2131297202;

  public static final int mtrl_calendar_main_pane = 2131297203;

  public static final int mtrl_calendar_months = 2131297204;

  public static final int mtrl_calendar_selection_frame = 2131297205;

  public static final int mtrl_calendar_text_input_frame = 2131297206;

  public static final int mtrl_calendar_year_selector_frame = 2131297207;

  public static final int mtrl_card_checked_layer_id = 2131297208;

  public static final int mtrl_child_content_container = 2131297209;

  public static final int mtrl_internal_children_alpha_tag = 2131297210;

  public static final int mtrl_motion_snapshot_view = 2131297211;

  public static final int mtrl_picker_fullscreen = 2131297212;

  public static final int mtrl_picker_header = 2131297213;

  public static final int mtrl_picker_header_selection_text = 2131297214;

  public static final int mtrl_picker_header_title_and_selection = 2131297215;

  public static final int mtrl_picker_header_toggle = 2131297216;

  public static final int mtrl_picker_text_input_date = 2131297217;

  public static final int mtrl_picker_text_input_range_end = 2131297218;

  public static final int mtrl_picker_text_input_range_start = 2131297219;

  public static final int mtrl_picker_title_text = 2131297220;

  public static final int mtrl_view_tag_bottom_padding = 2131297221;

  public static final int multiply = 2131297222;

  public static final int musicSeekBar = 2131297223;

  public static final int name = 2131297224;

  public static final int nav_controller_view_tag = 2131297225;

  public static final int nav_host_fragment_container = 2131297226;

  public static final int navigation_header_container = 2131297227;

  public static final int never = 2131297228;

  public static final int noScroll = 2131297229;

  /**
   * The lowercase none holds 2131297230, separate from NONE near the top. The values of the
   * lowercase and uppercase names never coincide, because every field has its own slot in the
   * single increasing sequence.
   */
  public static final int none = 2131297230;

  public static final int normal = 2131297231;

  public static final int noticeText = 2131297232;

  public static final int notification_background = 2131297233;

  public static final int notification_main_column = 2131297234;

  public static final int notification_main_column_container = 2131297235;

  public static final int nowrap = 2131297236;

  public static final int off = 2131297237;

  public static final int off_line_layout = 2131297238;

  public static final int on = 2131297239;

  public static final int onAttachStateChangeListener = 2131297240;

  public static final int onDateChanged = 2131297241;

  public static final int one = 2131297242;

  public static final int original = 2131297243;

  public static final int outline = 2131297244;

  public static final int outside_view = 2131297245;

  public static final int outward = 2131297246;

  public static final int oval = 2131297247;

  public static final int packed = 2131297248;

  public static final int parallax = 2131297249;

  public static final int parent = 2131297250;

  public static final int parentPanel = 2131297251;

  public static final int parentRelative = 2131297252;

  public static final int parent_matrix = 2131297253;

  public static final int password_toggle = 2131297254;

  public static final int path = 2131297255;

  public static final int pathRelative = 2131297256;

  public static final int pb_goKnown = 2131297257;

  public static final int pb_progress = 2131297258;

  public static final int pb_progress_download = 2131297259;

  public static final int pb_submit = 2131297260;

  public static final int peekHeight = 2131297261;

  public static final int percent = 2131297262;

  public static final int performance = 2131297263;

  public static final int pictureLeftBack = 2131297264;

  public static final int picture_id_preview = 2131297265;

  public static final int picture_recycler = 2131297266;

  public static final int picture_right = 2131297267;

  public static final int picture_title = 2131297268;

  public static final int picture_tv_cancel = 2131297269;

  public static final int picture_tv_ok = 2131297270;

  public static final int picture_tv_photo = 2131297271;

  public static final int picture_tv_video = 2131297272;

  public static final int pin = 2131297273;

  public static final int player = 2131297274;

  public static final int player_postdetail = 2131297275;

  public static final int pllayout = 2131297276;

  public static final int position = 2131297277;

  public static final int postLayout = 2131297278;

  public static final int preview_image = 2131297279;

  public static final int preview_layout = 2131297280;

  public static final int preview_pager = 2131297281;

  public static final int progress = 2131297282;

  public static final int progressBar = 2131297283;

  public static final int progressBar2 = 2131297284;

  public static final int progress_circular = 2131297285;

  public static final int progress_foreground = 2131297286;

  public static final int progress_horizontal = 2131297287;

  public static final int promotion_tips = 2131297288;

  /**
   * promotion_tips_ is one above promotion_tips (2131297288 and 2131297289). The underscore alone
   * separates them.
   */
  public static final int promotion_tips_ = 2131297289;

  public static final int province_tv = 2131297290;

  public static final int quit = 2131297291;

  public static final int rad_canvas_group = 2131297292;

  public static final int rad_canvas_long = 2131297293;

  public static final int rad_canvas_short = 2131297294;

  public static final int rad_community = 2131297295;

  public static final int rad_dark = 2131297296;

  public static final int rad_deep = 2131297297;

  public static final int rad_mine = 2131297298;

  public static final int rad_play = 2131297299;

  public static final int rad_surface = 2131297300;

  public static final int radial = 2131297301;

  public static final int radio = 2131297302;

  public static final int ratio = 2131297303;

  public static final int rb_aichangeface_open = 2131297304;

  public static final int rb_aichangeface_personal = 2131297305;

  public static final int rb_aiclear_open = 2131297306;

  public static final int rb_aiclear_personal = 2131297307;

  public static final int rb_aiclearyifu_open = 2131297308;

  public static final int rb_aivideochange_open = 2131297309;

  public static final int rb_aivideochange_personal = 2131297310;

  public static final int rb_buyer = 2131297311;

  public static final int rb_cancel = 2131297312;

  public static final int rb_clearyifu_personal = 2131297313;

  public static final int rb_done = 2131297314;

  public static final int rb_seller = 2131297315;

  public static final int rbv_endPreview_price = 2131297316;

  public static final int rectangle = 2131297317;

  public static final int rectangles = 2131297318;

  public static final int restart_preview = 2131297319;

  public static final int return_scan_result = 2131297320;

  public static final int reverseSawtooth = 2131297321;

  public static final int review_text = 2131297322;

  public static final int rg_aivideochangeface_open_private = 2131297323;

  public static final int rg_canvas = 2131297324;

  public static final int rg_changeface_open_personal = 2131297325;

  public static final int rg_clearyifu_open_personal = 2131297326;

  public static final int rg_nav = 2131297327;

  public static final int rg_posttype_open_personal = 2131297328;

  public static final int rg_trade = 2131297329;

  public static final int right = 2131297330;

  public static final int rightToLeft = 2131297331;

  public static final int right_icon = 2131297332;

  public static final int right_item = 2131297333;

  public static final int right_side = 2131297334;

  public static final int right_to_left = 2131297335;

  public static final int ring = 2131297336;

  public static final int rlAlbum = 2131297337;

  public static final int rlEdit = 2131297338;

  public static final int rlSeekBar = 2131297339;

  public static final int rl_ad = 2131297340;

  public static final int rl_back = 2131297341;

  public static final int rl_coverOption = 2131297342;

  public static final int rl_downlod = 2131297343;

  public static final int rl_edit = 2131297344;

  public static final int rl_endPreview_price = 2131297345;

  public static final int rl_endPreview_vip = 2131297346;

  public static final int rl_endPreview_watch = 2131297347;

  public static final int rl_goBack = 2131297348;

  public static final int rl_goRecharge = 2131297349;

  public static final int rl_goVip = 2131297350;

  public static final int rl_headBg = 2131297351;

  public static final int rl_img = 2131297352;

  public static final int rl_item_video = 2131297353;

  public static final int rl_layout = 2131297354;

  public static final int rl_leftVideo = 2131297355;

  public static final int rl_lu_point = 2131297356;

  public static final int rl_parent = 2131297357;

  public static final int rl_pictures = 2131297358;

  public static final int rl_price = 2131297359;

  public static final int rl_replay = 2131297360;

  public static final int rl_shortLayout = 2131297361;

  public static final int rl_tagLayoutClick = 2131297362;

  public static final int rl_title = 2131297363;

  public static final int rl_topVideo = 2131297364;

  public static final int rl_videoBottom = 2131297365;

  public static final int rl_videoBottomParent = 2131297366;

  public static final int rl_wantsee = 2131297367;

  public static final int root = 2131297368;

  public static final int rootView = 2131297369;

  public static final int rootViewBg = 2131297370;

  public static final int rotate_scroll_wheel = 2131297371;

  public static final int rounded = 2131297372;

  public static final int row = 2131297373;

  public static final int row_index_key = 2131297374;

  public static final int row_reverse = 2131297375;

  public static final int rtv_msg_tip = 2131297376;

  public static final int rv = 2131297377;

  public static final int rvPay = 2131297378;

  public static final int rv_ads = 2131297379;

  public static final int rv_comment_replay = 2131297380;

  public static final int rv_content = 2131297381;

  public static final int rv_creators = 2131297382;

  public static final int rv_filter = 2131297383;

  public static final int rv_findStyle = 2131297384;

  public static final int rv_flavor = 2131297385;

  public static final int rv_gallery = 2131297386;

  public static final int rv_group = 2131297387;

  public static final int rv_hotWords = 2131297388;

  public static final int rv_hty = 2131297389;

  public static final int rv_image = 2131297390;

  public static final int rv_image_base = 2131297391;

  public static final int rv_inner = 2131297392;

  public static final int rv_links = 2131297393;

  public static final int rv_list = 2131297394;

  public static final int rv_list1 = 2131297395;

  public static final int rv_list_categories = 2131297396;

  public static final int rv_list_type = 2131297397;

  public static final int rv_longVideos = 2131297398;

  public static final int rv_orders = 2131297399;

  public static final int rv_payments = 2131297400;

  public static final int rv_pictures = 2131297401;

  public static final int rv_post_comments = 2131297402;

  public static final int rv_postdetail_files = 2131297403;

  public static final int rv_problems = 2131297404;

  public static final int rv_selected = 2131297405;

  public static final int rv_shortVideos = 2131297406;

  public static final int rv_spinner = 2131297407;

  public static final int rv_tag = 2131297408;

  public static final int rv_tag_layout = 2131297409;

  public static final int rv_tag_post = 2131297410;

  public static final int rv_tags = 2131297411;

  public static final int rv_top = 2131297412;

  public static final int rv_type = 2131297413;

  public static final int rv_type_1 = 2131297414;

  public static final int rv_type_2 = 2131297415;

  public static final int rv_type_3 = 2131297416;

  public static final int rv_type_4 = 2131297417;

  public static final int rv_type_5 = 2131297418;

  public static final int rv_video = 2131297419;

  public static final int rv_video_bases = 2131297420;

  public static final int rv_words = 2131297421;

  public static final int save_non_transition_alpha = 2131297422;

  public static final int save_overlay_view = 2131297423;

  public static final int sawtooth = 2131297424;

  public static final int scale = 2131297425;

  public static final int scale_scroll_wheel = 2131297426;

  public static final int screen = 2131297427;

  public static final int scroll = 2131297428;

  public static final int scrollIndicatorDown = 2131297429;

  public static final int scrollIndicatorUp = 2131297430;

  public static final int scrollView = 2131297431;

  public static final int scroll_mine = 2131297432;

  public static final int scrollable = 2131297433;

  public static final int search_badge = 2131297434;

  public static final int search_bar = 2131297435;

  public static final int search_button = 2131297436;

  public static final int search_close_btn = 2131297437;

  public static final int search_edit_frame = 2131297438;

  public static final int search_go_btn = 2131297439;

  public static final int search_layout_bar = 2131297440;

  public static final int search_mag_icon = 2131297441;

  public static final int search_plate = 2131297442;

  public static final int search_src_text = 2131297443;

  public static final int search_voice_btn = 2131297444;

  public static final int selectImg = 2131297445;

  public static final int select_bar_layout = 2131297446;

  public static final int select_dialog_listview = 2131297447;

  public static final int selected = 2131297448;

  public static final int selected_line = 2131297449;

  public static final int selection_type = 2131297450;

  public static final int share_job_desc = 2131297451;

  public static final int shortcut = 2131297452;

  public static final int showCustom = 2131297453;

  public static final int showHome = 2131297454;

  public static final int showTitle = 2131297455;

  public static final int shrink = 2131297456;

  public static final int sidrbar = 2131297457;

  public static final int sin = 2131297458;

  public static final int siv_img = 2131297459;

  public static final int skipCollapsed = 2131297460;

  public static final int slide = 2131297461;

  public static final int slide_close_layout = 2131297462;

  public static final int sliding_tab_layout = 2131297463;

  public static final int smallLabel = 2131297464;

  public static final int small_close = 2131297465;

  public static final int small_id = 2131297466;

  public static final int sml = 2131297467;

  public static final int snackbar_action = 2131297468;

  public static final int snackbar_text = 2131297469;

  public static final int snap = 2131297470;

  public static final int snapMargins = 2131297471;

  public static final int sorting_tab_layout = 2131297472;

  public static final int space_around = 2131297473;

  public static final int space_between = 2131297474;

  public static final int space_evenly = 2131297475;

  public static final int space_left = 2131297476;

  public static final int spacer = 2131297477;

  public static final int special_effects_controller_view_tag = 2131297478;

  public static final int spherical_gl_surface_view = 2131297479;

  public static final int spline = 2131297480;

  public static final int split_action_bar = 2131297481;

  public static final int spread = 2131297482;

  public static final int spread_inside = 2131297483;

  public static final int square = 2131297484;

  public static final int square_grid_images = 2131297485;

  public static final int src_atop = 2131297486;

  public static final int src_in = 2131297487;

  public static final int src_over = 2131297488;

  public static final int src_sex = 2131297489;

  public static final int src_sex_leftline = 2131297490;

  public static final int srl_classics_arrow = 2131297491;

  public static final int srl_classics_center = 2131297492;

  public static final int srl_classics_progress = 2131297493;

  public static final int srl_classics_title = 2131297494;

  public static final int srl_classics_update = 2131297495;

  public static final int srl_cover = 2131297496;

  public static final int standard = 2131297497;

  public static final int start = 2131297498;

  public static final int startHorizontal = 2131297499;

  public static final int startToEnd = 2131297500;

  public static final int startVertical = 2131297501;

  public static final int state_aspect_ratio = 2131297502;

  public static final int state_rotate = 2131297503;

  public static final int state_scale = 2131297504;

  public static final int staticLayout = 2131297505;

  public static final int staticPostLayout = 2131297506;

  public static final int status_bar_latest_event_content = 2131297507;

  public static final int stop = 2131297508;

  public static final int stretch = 2131297509;

  public static final int style_fill = 2131297510;

  public static final int style_stroke = 2131297511;

  public static final int style_stroke_and_fill = 2131297512;

  public static final int submenuarrow = 2131297513;

  public static final int submit = 2131297514;

  public static final int submit_area = 2131297515;

  public static final int surfaceView = 2131297516;

  public static final int surface_container = 2131297517;

  public static final int surface_view = 2131297518;

  public static final int sweep = 2131297519;

  public static final int swipeLayout = 2131297520;

  public static final int tabLayout = 2131297521;

  public static final int tabLayout_deep_dark = 2131297522;

  public static final int tabMode = 2131297523;

  public static final int tabSwipeLayout = 2131297524;

  public static final int tab_layout_searchandmoives = 2131297525;

  public static final int tablayout_post_child = 2131297526;

  public static final int tablayout_userhome = 2131297527;

  public static final int tag_accessibility_actions = 2131297528;

  public static final int tag_accessibility_clickable_spans = 2131297529;

  public static final int tag_accessibility_heading = 2131297530;

  public static final int tag_accessibility_pane_title = 2131297531;

  public static final int tag_container = 2131297532;

  public static final int tag_on_apply_window_listener = 2131297533;

  public static final int tag_on_receive_content_listener = 2131297534;

  public static final int tag_on_receive_content_mime_types = 2131297535;

  public static final int tag_screen_reader_focusable = 2131297536;

  public static final int tag_state_description = 2131297537;

  public static final int tag_transition_group = 2131297538;

  public static final int tag_unhandled_key_event_manager = 2131297539;

  public static final int tag_unhandled_key_listeners = 2131297540;

  public static final int tag_window_insets_animation_callback = 2131297541;

  public static final int test_checkbox_android_button_tint = 2131297542;

  public static final int test_checkbox_app_button_tint = 2131297543;

  public static final int test_radiobutton_android_button_tint = 2131297544;

  public static final int test_radiobutton_app_button_tint = 2131297545;

  public static final int text = 2131297546;

  public static final int text2 = 2131297547;

  public static final int textEnd = 2131297548;

  public static final int textImage = 2131297549;

  public static final int textSpacerNoButtons = 2131297550;

  public static final int textSpacerNoTitle = 2131297551;

  public static final int textStart = 2131297552;

  public static final int textTop = 2131297553;

  public static final int textWatcher = 2131297554;

  public static final int text_account_name = 2131297555;

  public static final int text_cache_size = 2131297556;

  public static final int text_descript = 2131297557;

  public static final int text_input_end_icon = 2131297558;

  public static final int text_input_error_icon = 2131297559;

  public static final int text_input_start_icon = 2131297560;

  public static final int text_parent_name = 2131297561;

  public static final int text_price_now = 2131297562;

  public static final int text_price_old = 2131297563;

  public static final int text_price_type = 2131297564;

  public static final int text_price_unit = 2131297565;

  public static final int text_share_count = 2131297566;

  public static final int text_type_hotest = 2131297567;

  public static final int text_type_newest = 2131297568;

  public static final int text_view_crop = 2131297569;

  public static final int text_view_rotate = 2131297570;

  public static final int text_view_scale = 2131297571;

  public static final int textinput_counter = 2131297572;

  public static final int textinput_error = 2131297573;

  public static final int textinput_helper_text = 2131297574;

  public static final int textinput_placeholder = 2131297575;

  public static final int textinput_prefix_text = 2131297576;

  public static final int textinput_suffix_text = 2131297577;

  public static final int texture_view = 2131297578;

  public static final int thumb = 2131297579;

  public static final int thumbImage = 2131297580;

  public static final int time = 2131297581;

  public static final int tips = 2131297582;

  public static final int title = 2131297583;

  public static final int titleBar = 2131297584;

  public static final int titleDividerNoCustom = 2131297585;

  public static final int title_divider = 2131297586;

  public static final int title_layout = 2131297587;

  public static final int title_template = 2131297588;

  public static final int toast_icon = 2131297589;

  public static final int toast_root = 2131297590;

  public static final int toast_text = 2131297591;

  public static final int today_free_cache = 2131297592;

  public static final int toggle = 2131297593;

  public static final int toolbar = 2131297594;

  public static final int toolbar_title = 2131297595;

  public static final int top = 2131297596;

  public static final int topLeft = 2131297597;

  public static final int topPanel = 2131297598;

  public static final int topRight = 2131297599;

  public static final int top_line = 2131297600;

  public static final int top_to_bottom = 2131297601;

  public static final int total = 2131297602;

  public static final int total_post_posthome = 2131297603;

  public static final int total_post_video = 2131297604;

  public static final int total_trade = 2131297605;

  public static final int touch_outside = 2131297606;

  /**
   * As a second check of the position rule, this field is number 1351 from zero and holds
   * 2131296256 + 1351 = 2131297607.
   */
  public static final int transitionToEnd = 2131297607;

  public static final int transitionToStart = 2131297608;

  public static final int transition_current_scene = 2131297609;

  public static final int transition_layout_save = 2131297610;

  public static final int transition_position = 2131297611;

  public static final int transition_scene_layoutid_cache = 2131297612;

  public static final int transition_transform = 2131297613;

  public static final int triangle = 2131297614;

  /**
   * The bare tv comes first among the tv names as the common prefix. The camel-case tvAll to
   * tvType follow, then the tv_ names.
   */
  public static final int tv = 2131297615;

  public static final int tvAll = 2131297616;

  public static final int tvBalance = 2131297617;

  public static final int tvCamera = 2131297618;

  public static final int tvCheck = 2131297619;

  public static final int tvClick = 2131297620;

  public static final int tvCode = 2131297621;

  public static final int tvContent = 2131297622;

  public static final int tvDate = 2131297623;

  public static final int tvDay = 2131297624;

  public static final int tvDeal = 2131297625;

  public static final int tvDealStatus = 2131297626;

  public static final int tvDes = 2131297627;

  public static final int tvDesc = 2131297628;

  public static final int tvDownload = 2131297629;

  public static final int tvDownload_speed = 2131297630;

  public static final int tvDuration = 2131297631;

  public static final int tvEmail = 2131297632;

  public static final int tvEmailTitle = 2131297633;

  public static final int tvHistory = 2131297634;

  public static final int tvIdentity = 2131297635;

  public static final int tvLove = 2131297636;

  public static final int tvMoney = 2131297637;

  public static final int tvMore = 2131297638;

  public static final int tvNum = 2131297639;

  public static final int tvPost = 2131297640;

  public static final int tvPrice = 2131297641;

  public static final int tvRemain = 2131297642;

  public static final int tvReward = 2131297643;

  public static final int tvRight = 2131297644;

  public static final int tvState = 2131297645;

  public static final int tvTag = 2131297646;

  public static final int tvText = 2131297647;

  public static final int tvTime = 2131297648;

  public static final int tvTips = 2131297649;

  public static final int tvTitle = 2131297650;

  public static final int tvType = 2131297651;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop precede tv_account because uppercase letters after the
   * underscore sort before lowercase ones. This splits visually similar names into different parts
   * of the value range.
   */
  public static final int tv_PlayPause = 2131297652;

  public static final int tv_Quit = 2131297653;

  public static final int tv_Stop = 2131297654;

  public static final int tv_account = 2131297655;

  public static final int tv_action = 2131297656;

  public static final int tv_adName = 2131297657;

  public static final int tv_adTime = 2131297658;

  public static final int tv_add = 2131297659;

  public static final int tv_add2 = 2131297660;

  public static final int tv_add_media = 2131297661;

  public static final int tv_aicanvas_bottomtips = 2131297662;

  public static final int tv_aichangeface_base = 2131297663;

  public static final int tv_aichangeface_basemin = 2131297664;

  public static final int tv_aichangeface_bottomtips = 2131297665;

  public static final int tv_aichangeface_minface = 2131297666;

  public static final int tv_aivideo_changeface_bottomtips = 2131297667;

  public static final int tv_aivideo_changeface_minnum = 2131297668;

  public static final int tv_all = 2131297669;

  public static final int tv_anchorName = 2131297670;

  public static final int tv_arrow = 2131297671;

  public static final int tv_balance = 2131297672;

  public static final int tv_balance_details = 2131297673;

  public static final int tv_bankName = 2131297674;

  public static final int tv_bottom_tips_aiclear = 2131297675;

  public static final int tv_buy = 2131297676;

  public static final int tv_buyFansBtn = 2131297677;

  public static final int tv_buyPrice = 2131297678;

  public static final int tv_buy_dialog = 2131297679;

  public static final int tv_buy_price = 2131297680;

  public static final int tv_cancel = 2131297681;

  public static final int tv_cancel_dialog = 2131297682;

  public static final int tv_cashMoney = 2131297683;

  public static final int tv_cashNum = 2131297684;

  public static final int tv_change = 2131297685;

  public static final int tv_clearSize = 2131297686;

  public static final int tv_code = 2131297687;

  public static final int tv_commentInner = 2131297688;

  public static final int tv_community_imgcount = 2131297689;

  public static final int tv_community_title = 2131297690;

  public static final int tv_confirm = 2131297691;

  public static final int tv_contact = 2131297692;

  public static final int tv_content = 2131297693;

  public static final int tv_contentPre = 2131297694;

  public static final int tv_count = 2131297695;

  public static final int tv_creatorName = 2131297696;

  public static final int tv_curDuration = 2131297697;

  public static final int tv_current = 2131297698;

  public static final int tv_date = 2131297699;

  public static final int tv_day = 2131297700;

  public static final int tv_days = 2131297701;

  public static final int tv_del_myvideo = 2131297702;

  public static final int tv_delet = 2131297703;

  public static final int tv_deposit = 2131297704;

  public static final int tv_desc = 2131297705;

  public static final int tv_dialog_content = 2131297706;

  public static final int tv_doCollect = 2131297707;

  public static final int tv_doCollect_force = 2131297708;

  public static final int tv_doFollow = 2131297709;

  public static final int tv_doGroupCollect = 2131297710;

  public static final int tv_doSearch = 2131297711;

  public static final int tv_duration = 2131297712;

  public static final int tv_edit = 2131297713;

  public static final int tv_empty = 2131297714;

  public static final int tv_empty_tips = 2131297715;

  public static final int tv_expand = 2131297716;

  public static final int tv_findDesc = 2131297717;

  public static final int tv_findTitle = 2131297718;

  public static final int tv_firstCharge = 2131297719;

  public static final int tv_flavorName = 2131297720;

  public static final int tv_folder_name = 2131297721;

  public static final int tv_follow_posthome = 2131297722;

  public static final int tv_freeFlag = 2131297723;

  public static final int tv_gif = 2131297724;

  public static final int tv_giftTips = 2131297725;

  public static final int tv_goPhotos = 2131297726;

  public static final int tv_goRecharge = 2131297727;

  public static final int tv_gold = 2131297728;

  public static final int tv_gold_vip = 2131297729;

  public static final int tv_good = 2131297730;

  public static final int tv_groupName = 2131297731;

  public static final int tv_groupTitle = 2131297732;

  public static final int tv_grouplink_join = 2131297733;

  public static final int tv_hint = 2131297734;

  public static final int tv_hisDesc = 2131297735;

  public static final int tv_hour = 2131297736;

  public static final int tv_index = 2131297737;

  public static final int tv_info = 2131297738;

  public static final int tv_input_comment = 2131297739;

  public static final int tv_intimacy = 2131297740;

  public static final int tv_isGif = 2131297741;

  public static final int tv_isPlaying = 2131297742;

  public static final int tv_label = 2131297743;

  public static final int tv_leave = 2131297744;

  public static final int tv_ll_line_postitem = 2131297745;

  public static final int tv_local = 2131297746;

  public static final int tv_long_chart = 2131297747;

  public static final int tv_lookGroupMore = 2131297748;

  public static final int tv_lookMore = 2131297749;

  public static final int tv_lookTips = 2131297750;

  public static final int tv_media_num = 2131297751;

  public static final int tv_media_title = 2131297752;

  public static final int tv_media_video_tips = 2131297753;

  public static final int tv_memo = 2131297754;

  public static final int tv_merchant_copy = 2131297755;

  public static final int tv_merchant_tg = 2131297756;

  public static final int tv_min = 2131297757;

  public static final int tv_mine_userid = 2131297758;

  public static final int tv_moduleTitle_bg = 2131297759;

  public static final int tv_money = 2131297760;

  public static final int tv_more = 2131297761;

  public static final int tv_more_failed = 2131297762;

  public static final int tv_msg = 2131297763;

  public static final int tv_musicStatus = 2131297764;

  public static final int tv_musicTime = 2131297765;

  public static final int tv_musicTotal = 2131297766;

  public static final int tv_mypost_time = 2131297767;

  public static final int tv_name = 2131297768;

  public static final int tv_name_categories = 2131297769;

  public static final int tv_name_post_count = 2131297770;

  public static final int tv_name_price = 2131297771;

  public static final int tv_name_price_unit = 2131297772;

  public static final int tv_new = 2131297773;

  public static final int tv_nickname_posthome = 2131297774;

  public static final int tv_no_more = 2131297775;

  public static final int tv_num = 2131297776;

  public static final int tv_official_gmail = 2131297777;

  public static final int tv_oneunit_pic_num = 2131297778;

  public static final int tv_orderByName = 2131297779;

  public static final int tv_orders = 2131297780;

  public static final int tv_pay = 2131297781;

  public static final int tv_payNum = 2131297782;

  public static final int tv_payment = 2131297783;

  public static final int tv_paypoint_tips = 2131297784;

  public static final int tv_post_comment_content = 2131297785;

  public static final int tv_post_comment_reply = 2131297786;

  public static final int tv_post_comment_time = 2131297787;

  public static final int tv_post_created_at = 2131297788;

  public static final int tv_post_toptics_followers = 2131297789;

  public static final int tv_post_toptics_number = 2131297790;

  public static final int tv_post_toptics_times = 2131297791;

  public static final int tv_post_username = 2131297792;

  public static final int tv_postblock_click = 2131297793;

  public static final int tv_postblock_follow = 2131297794;

  public static final int tv_postblock_name = 2131297795;

  public static final int tv_postcategory_click = 2131297796;

  public static final int tv_postcategory_count = 2131297797;

  public static final int tv_postcategory_description = 2131297798;

  public static final int tv_postcategory_name = 2131297799;

  public static final int tv_postdetail_comment = 2131297800;

  public static final int tv_postdetail_comment_content = 2131297801;

  public static final int tv_postdetail_comment_reply = 2131297802;

  public static final int tv_postdetail_comment_time = 2131297803;

  public static final int tv_postdetail_comment_username = 2131297804;

  public static final int tv_postdetail_nickname = 2131297805;

  public static final int tv_posthome_childitemtitle = 2131297806;

  public static final int tv_posthome_content = 2131297807;

  public static final int tv_posttopic_name = 2131297808;

  public static final int tv_posttype_name = 2131297809;

  public static final int tv_prePrice = 2131297810;

  public static final int tv_price = 2131297811;

  public static final int tv_problem = 2131297812;

  public static final int tv_problemTitle = 2131297813;

  public static final int tv_progress = 2131297814;

  public static final int tv_promoteType = 2131297815;

  public static final int tv_prompt = 2131297816;

  public static final int tv_rateTips = 2131297817;

  public static final int tv_ratio = 2131297818;

  public static final int tv_reason = 2131297819;

  public static final int tv_receive = 2131297820;

  public static final int tv_recommended = 2131297821;

  public static final int tv_red = 2131297822;

  public static final int tv_red_price = 2131297823;

  public static final int tv_red_unlock_price = 2131297824;

  public static final int tv_red_unlock_watch = 2131297825;

  public static final int tv_refresh_tip = 2131297826;

  public static final int tv_right = 2131297827;

  public static final int tv_right_title = 2131297828;

  public static final int tv_rule = 2131297829;

  public static final int tv_search = 2131297830;

  public static final int tv_sec = 2131297831;

  public static final int tv_selected = 2131297832;

  public static final int tv_service = 2131297833;

  public static final int tv_service_link = 2131297834;

  public static final int tv_serviceemail_copy = 2131297835;

  public static final int tv_servicelink_copy = 2131297836;

  public static final int tv_setting_hint = 2131297837;

  public static final int tv_sex_canel = 2131297838;

  public static final int tv_sex_female = 2131297839;

  public static final int tv_sex_male = 2131297840;

  public static final int tv_sex_private = 2131297841;

  public static final int tv_shareRule = 2131297842;

  public static final int tv_showorhiden = 2131297843;

  public static final int tv_sign = 2131297844;

  public static final int tv_site_url = 2131297845;

  public static final int tv_slide_more = 2131297846;

  public static final int tv_sn = 2131297847;

  public static final int tv_spinner = 2131297848;

  public static final int tv_spinner_short = 2131297849;

  public static final int tv_status = 2131297850;

  public static final int tv_subTitle = 2131297851;

  public static final int tv_submit = 2131297852;

  public static final int tv_system = 2131297853;

  public static final int tv_tab_indicator = 2131297854;

  public static final int tv_tab_title = 2131297855;

  public static final int tv_tag = 2131297856;

  public static final int tv_tags = 2131297857;

  public static final int tv_tags_selected = 2131297858;

  public static final int tv_thumbs = 2131297859;

  public static final int tv_time = 2131297860;

  public static final int tv_time_count_down = 2131297861;

  /**
   * tv_time_count_down_ (2131297862) is one above tv_time_count_down (2131297861). Only the
   * trailing underscore distinguishes them.
   */
  public static final int tv_time_count_down_ = 2131297862;

  public static final int tv_tips = 2131297863;

  public static final int tv_tips_video_coin = 2131297864;

  public static final int tv_title = 2131297865;

  public static final int tv_titleRight = 2131297866;

  public static final int tv_title_block = 2131297867;

  public static final int tv_topic = 2131297868;

  public static final int tv_totalDuration = 2131297869;

  public static final int tv_txt = 2131297870;

  public static final int tv_type = 2131297871;

  public static final int tv_userDesc = 2131297872;

  public static final int tv_user_new_tips = 2131297873;

  public static final int tv_user_new_tips_video = 2131297874;

  public static final int tv_vefCode = 2131297875;

  public static final int tv_version = 2131297876;

  public static final int tv_vip = 2131297877;

  public static final int tv_vip_buy_tips = 2131297878;

  public static final int tv_wallet_balance = 2131297879;

  public static final int tv_wallet_income = 2131297880;

  public static final int tv_wallet_incomedetail = 2131297881;

  public static final int tv_wallet_withdraw = 2131297882;

  public static final int tv_wantLook = 2131297883;

  public static final int tv_welcome = 2131297884;

  public static final int tv_worksNum = 2131297885;

  public static final int txt_msg = 2131297886;

  public static final int txt_tips = 2131297887;

  public static final int txt_tips_pay = 2131297888;

  public static final int txt_title = 2131297889;

  public static final int ucrop = 2131297890;

  public static final int ucrop_frame = 2131297891;

  public static final int ucrop_photobox = 2131297892;

  public static final int unchecked = 2131297893;

  public static final int uniform = 2131297894;

  public static final int unlabeled = 2131297895;

  public static final int up = 2131297896;

  public static final int useLogo = 2131297897;

  public static final int user_bg_top = 2131297898;

  public static final int v_divider = 2131297899;

  public static final int v_flavorEmpty = 2131297900;

  public static final int v_groupEmpty = 2131297901;

  public static final int v_line1 = 2131297902;

  public static final int v_line2 = 2131297903;

  public static final int v_line3 = 2131297904;

  public static final int v_listDivider = 2131297905;

  public static final int vertical = 2131297906;

  public static final int video = 2131297907;

  public static final int video_check_view = 2131297908;

  public static final int video_decoder_gl_surface_view = 2131297909;

  public static final int video_line = 2131297910;

  public static final int video_list_container = 2131297911;

  public static final int video_play_preview = 2131297912;

  public static final int video_player = 2131297913;

  public static final int video_view = 2131297914;

  public static final int view = 2131297915;

  public static final int view2 = 2131297916;

  public static final int viewBorder = 2131297917;

  public static final int viewClickMask = 2131297918;

  public static final int view_bottom = 2131297919;

  public static final int view_count_tag = 2131297920;

  public static final int view_divider = 2131297921;

  public static final int view_index_tag = 2131297922;

  public static final int view_item_posttype = 2131297923;

  public static final int view_offset_helper = 2131297924;

  public static final int view_overlay = 2131297925;

  public static final int view_tag = 2131297926;

  public static final int view_tree_lifecycle_owner = 2131297927;

  public static final int view_tree_saved_state_registry_owner = 2131297928;

  public static final int view_tree_view_model_store_owner = 2131297929;

  public static final int view_up = 2131297930;

  public static final int viewfinderView = 2131297931;

  public static final int vip = 2131297932;

  public static final int vip_bar = 2131297933;

  public static final int vip_dark = 2131297934;

  public static final int vip_dark_status = 2131297935;

  /**
   * vip_dark_status_ (2131297936) follows vip_dark_status (2131297935). The deep and shallow
   * groups below repeat the same pairing of names with and without a trailing underscore.
   */
  public static final int vip_dark_status_ = 2131297936;

  public static final int vip_deep = 2131297937;

  public static final int vip_deep_status = 2131297938;

  public static final int vip_deep_status_ = 2131297939;

  public static final int vip_shallow = 2131297940;

  public static final int vip_shallow_status = 2131297941;

  public static final int vip_shallow_status_ = 2131297942;

  public static final int visible = 2131297943;

  public static final int visible_removing_fragment_view_tag = 2131297944;

  public static final int volume_progressbar = 2131297945;

  public static final int vp_content = 2131297946;

  public static final int vp_content_postchild = 2131297947;

  public static final int vp_content_userhome = 2131297948;

  public static final int vp_image = 2131297949;

  public static final int wallet_gift = 2131297950;

  public static final int wallet_point = 2131297951;

  public static final int wallet_title = 2131297952;

  public static final int web_container = 2131297953;

  public static final int when_playing = 2131297954;

  public static final int widget_container = 2131297955;

  public static final int withText = 2131297956;

  public static final int withinBounds = 2131297957;

  public static final int wrap = 2131297958;

  public static final int wrap_content = 2131297959;

  public static final int wrap_reverse = 2131297960;

  public static final int wrapper_controls = 2131297961;

  public static final int wrapper_reset_rotate = 2131297962;

  public static final int wrapper_rotate_by_angle = 2131297963;

  public static final int wrapper_states = 2131297964;

  public static final int zero_corner_chip = 2131297965;

  /**
   * This is the last and highest value. Integer.MAX_VALUE minus 2131297966 leaves 16185681, so
   * every value here is positive and none comes near int overflow.
   */
  public static final int zoom = 2131297966;

  /**
   * The only constructor, and it is private with an empty body, so writing new R$id() anywhere
   * outside this class is a compile error. The class exists only as a holder of its static
   * constants.
   */
  private R$id() {}
}
