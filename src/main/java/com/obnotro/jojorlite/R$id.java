/*
 * Declares integer constants, one per name, as public static final int fields of a single final
 * class, with no methods and no mutable state. The values form an unbroken run from 2131230720 to
 * 2131231485, rising by exactly one per field in the order the fields appear. That order is Java
 * string order of the names, so the class holds 766 distinct values. Every field is a compile-time
 * constant, so code that reads one gets the literal number copied in when it is compiled. Callers
 * therefore need no setup and no call order to use them.
 */
package com.obnotro.jojorlite;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance would carry nothing because every member is static. Reading one of these fields does
 * not initialize the class, because the compiler replaces the field access with its literal value
 * at each use site. A changed value here therefore only reaches classes that are recompiled
 * against it.
 */
public final class R$id {
  /**
   * Base of the run: 2131230720, which is 0x7F080000 in hexadecimal. Each later field equals this
   * base plus its zero-based position in the file, so a value can be checked as 2131230720 +
   * index. For example BOTTOM is the fourth field, index 3, and holds 2131230723.
   */
  public static final int ALT = 2131230720;
  
  /**
   * These fields are constant expressions, so they can serve as switch case labels. Since every
   * value in the run is distinct, any selection of them in one switch compiles without a
   * duplicate-label error. It also means a runtime id maps back to exactly one name here.
   */
  public static final int BLOCK = 2131230721;
  
  public static final int BOTH = 2131230722;
  
  /**
   * BOTTOM precedes BOTTOM_END and BOTTOM_START because a name that is a prefix of another sorts
   * first. BOTTOM_END comes before BOTTOM_START because 'E' is below 'S'. Hence the values
   * 2131230723, 2131230724 and 2131230725 in that order.
   */
  public static final int BOTTOM = 2131230723;
  
  public static final int BOTTOM_END = 2131230724;
  
  public static final int BOTTOM_START = 2131230725;
  
  /**
   * Backward follows BOTTOM_START because names are compared by character code, and uppercase 'O'
   * (79) is below lowercase 'a' (97). So every all-capitals name beginning with B sorts ahead of
   * any B name that continues in lower case, and Backward receives the next value, 2131230726.
   */
  public static final int Backward = 2131230726;
  
  /**
   * The four names sharing this prefix take 2131230727 through 2131230730. They are adjacent only
   * because they share a prefix, and their endings are already alphabetical, so they keep the
   * order databinding, dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230727;
  
  public static final int BaseQuickAdapter_dragging_support = 2131230728;
  
  public static final int BaseQuickAdapter_swiping_support = 2131230729;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131230730;
  
  /**
   * CTRL (2131230731) comes before ChasingDots (2131230732) because 'T' (84) is below 'h' (104).
   * The same code-point rule, not a case-insensitive one, places every capitalised word after the
   * all-capitals names with the same first letter.
   */
  public static final int CTRL = 2131230731;
  
  public static final int ChasingDots = 2131230732;
  
  /**
   * Circle here (2131230733) and circle further down (2131230887) are separate constants, because
   * Java identifiers are case-sensitive. Code comparing an id against one will never match the
   * other, even though the names differ only in the first letter.
   */
  public static final int Circle = 2131230733;
  
  public static final int CubeGrid = 2131230734;
  
  public static final int DoubleBounce = 2131230735;
  
  public static final int FUNCTION = 2131230736;
  
  public static final int FadingCircle = 2131230737;
  
  public static final int FixedBehind = 2131230738;
  
  public static final int FixedFront = 2131230739;
  
  public static final int FoldingCube = 2131230740;
  
  public static final int Forward = 2131230741;
  
  public static final int LEFT = 2131230742;
  
  public static final int META = 2131230743;
  
  public static final int MatchLayout = 2131230744;
  
  public static final int MultiplePulse = 2131230745;
  
  public static final int MultiplePulseRing = 2131230746;
  
  /**
   * NONE (2131230747) and the lowercase none further down (2131231165) hold different values. They
   * sit 418 positions apart because every lowercase-initial name sorts after every
   * uppercase-initial one.
   */
  public static final int NONE = 2131230747;
  
  /**
   * NORMAL is 2131230748 while normal is 2131231166, so the two spellings are not interchangeable
   * in comparisons or switch labels. The same split applies to LEFT/left, RIGHT/right and TOP/top.
   */
  public static final int NORMAL = 2131230748;
  
  public static final int Pulse = 2131230749;
  
  public static final int PulseRing = 2131230750;
  
  public static final int RIGHT = 2131230751;
  
  public static final int RotatingCircle = 2131230752;
  
  public static final int RotatingPlane = 2131230753;
  
  public static final int SELECT = 2131230754;
  
  public static final int SHIFT = 2131230755;
  
  public static final int SYM = 2131230756;
  
  public static final int Scale = 2131230757;
  
  /**
   * TOP is 2131230758 and top is 2131231344. TOP_END and TOP_START follow TOP for the same
   * prefix-first reason that orders the BOTTOM group.
   */
  public static final int TOP = 2131230758;
  
  public static final int TOP_END = 2131230759;
  
  public static final int TOP_START = 2131230760;
  
  public static final int TRIANGLE = 2131230761;
  
  public static final int ThreeBounce = 2131230762;
  
  public static final int Translate = 2131230763;
  
  public static final int WanderingCubes = 2131230764;
  
  /**
   * Wave, at 2131230765, is the last name starting with an uppercase letter. The next value,
   * 2131230766, goes to the first lowercase-initial name, so uppercase-initial names occupy
   * indices 0 to 45: 46 fields.
   */
  public static final int Wave = 2131230765;
  
  /**
   * From here on, all names begin with a lowercase letter, and ordering within them is still by
   * character code. So '_' (95) sorts after every uppercase letter but before every lowercase
   * letter, and digits (48 to 57) sort before both.
   */
  public static final int accessibility_action_clickable_span = 2131230766;
  
  /**
   * Thirty-two numbered names run from 2131230767 to 2131230798, but their numbers are sorted as
   * text, not as integers. The _10 name gets 2131230769, _2 gets 2131230779, and _9 is last at
   * 2131230798. Deriving one of these ids by adding the numeric suffix to the id of _0 would
   * therefore land on a different name.
   */
  public static final int accessibility_custom_action_0 = 2131230767;
  
  public static final int accessibility_custom_action_1 = 2131230768;
  
  public static final int accessibility_custom_action_10 = 2131230769;
  
  public static final int accessibility_custom_action_11 = 2131230770;
  
  public static final int accessibility_custom_action_12 = 2131230771;
  
  public static final int accessibility_custom_action_13 = 2131230772;
  
  public static final int accessibility_custom_action_14 = 2131230773;
  
  public static final int accessibility_custom_action_15 = 2131230774;
  
  public static final int accessibility_custom_action_16 = 2131230775;
  
  public static final int accessibility_custom_action_17 = 2131230776;
  
  public static final int accessibility_custom_action_18 = 2131230777;
  
  public static final int accessibility_custom_action_19 = 2131230778;
  
  /**
   * The _2 name sits after _19 because the text "19" sorts before "2". Its value, 2131230779, is
   * twelve above _0 rather than two.
   */
  public static final int accessibility_custom_action_2 = 2131230779;
  
  public static final int accessibility_custom_action_20 = 2131230780;
  
  public static final int accessibility_custom_action_21 = 2131230781;
  
  public static final int accessibility_custom_action_22 = 2131230782;
  
  public static final int accessibility_custom_action_23 = 2131230783;
  
  public static final int accessibility_custom_action_24 = 2131230784;
  
  public static final int accessibility_custom_action_25 = 2131230785;
  
  public static final int accessibility_custom_action_26 = 2131230786;
  
  public static final int accessibility_custom_action_27 = 2131230787;
  
  public static final int accessibility_custom_action_28 = 2131230788;
  
  public static final int accessibility_custom_action_29 = 2131230789;
  
  public static final int accessibility_custom_action_3 = 2131230790;
  
  public static final int accessibility_custom_action_30 = 2131230791;
  
  public static final int accessibility_custom_action_31 = 2131230792;
  
  public static final int accessibility_custom_action_4 = 2131230793;
  
  public static final int accessibility_custom_action_5 = 2131230794;
  
  public static final int accessibility_custom_action_6 = 2131230795;
  
  public static final int accessibility_custom_action_7 = 2131230796;
  
  public static final int accessibility_custom_action_8 = 2131230797;
  
  public static final int accessibility_custom_action_9 = 2131230798;
  
  /**
   * action0 sorts before action_bar because the digit '0' (48) is below '_' (95). action_bar
   * (2131230800) then precedes action_bar_activity_content (2131230801) because the shorter prefix
   * comes first.
   */
  public static final int action0 = 2131230799;
  
  public static final int action_bar = 2131230800;
  
  public static final int action_bar_activity_content = 2131230801;
  
  public static final int action_bar_container = 2131230802;
  
  public static final int action_bar_root = 2131230803;
  
  public static final int action_bar_spinner = 2131230804;
  
  public static final int action_bar_subtitle = 2131230805;
  
  public static final int action_bar_title = 2131230806;
  
  public static final int action_container = 2131230807;
  
  public static final int action_context_bar = 2131230808;
  
  public static final int action_divider = 2131230809;
  
  public static final int action_image = 2131230810;
  
  public static final int action_menu_divider = 2131230811;
  
  public static final int action_menu_presenter = 2131230812;
  
  public static final int action_mode_bar = 2131230813;
  
  public static final int action_mode_bar_stub = 2131230814;
  
  public static final int action_mode_close_button = 2131230815;
  
  public static final int action_text = 2131230816;
  
  public static final int actions = 2131230817;
  
  public static final int activity_chooser_view_content = 2131230818;
  
  public static final int add = 2131230819;
  
  public static final int adjust_height = 2131230820;
  
  public static final int adjust_width = 2131230821;
  
  public static final int afterText = 2131230822;
  
  public static final int alertTitle = 2131230823;
  
  public static final int all = 2131230824;
  
  public static final int always = 2131230825;
  
  public static final int app_bar_image = 2131230826;
  
  public static final int appbar = 2131230827;
  
  public static final int arrow_right = 2131230828;
  
  public static final int async = 2131230829;
  
  public static final int auto = 2131230830;
  
  public static final int automatic = 2131230831;
  
  public static final int back = 2131230832;
  
  public static final int background_style_default = 2131230833;
  
  public static final int background_style_ripple = 2131230834;
  
  public static final int background_style_static = 2131230835;
  
  public static final int banner_view = 2131230836;
  
  public static final int barrier = 2131230837;
  
  public static final int beforeText = 2131230838;
  
  public static final int beginning = 2131230839;
  
  public static final int blak = 2131230840;
  
  public static final int blocking = 2131230841;
  
  public static final int blurView = 2131230842;
  
  /**
   * bottom (2131230843) is a different value from BOTTOM (2131230723), 120 positions earlier.
   * Which spelling code uses decides which id it refers to.
   */
  public static final int bottom = 2131230843;
  
  public static final int bottomLay = 2131230844;
  
  /**
   * bottomLine (2131230845) and bottom_line (2131230847) are distinct values. The camel-case form
   * sorts first because 'L' (76) is below '_' (95).
   */
  public static final int bottomLine = 2131230845;
  
  /**
   * bottomToTop (2131230846) lands between bottomLine and bottom_line: 'T' is above 'L' but still
   * below '_'. This shows that the pairs with similar spellings need not be adjacent.
   */
  public static final int bottomToTop = 2131230846;
  
  public static final int bottom_line = 2131230847;
  
  public static final int bottom_menu = 2131230848;
  
  public static final int bottom_navigation_bar = 2131230849;
  
  public static final int bottom_navigation_bar_container = 2131230850;
  
  public static final int bottom_navigation_bar_item_container = 2131230851;
  
  public static final int bottom_navigation_bar_overLay = 2131230852;
  
  public static final int box_count = 2131230853;
  
  public static final int browser_actions_header_text = 2131230854;
  
  public static final int browser_actions_menu_item_icon = 2131230855;
  
  public static final int browser_actions_menu_item_text = 2131230856;
  
  public static final int browser_actions_menu_items = 2131230857;
  
  public static final int browser_actions_menu_view = 2131230858;
  
  public static final int btm_lay = 2131230859;
  
  /**
   * Camel-case and underscore spellings are separate fields: btnCancel is 2131230860 while
   * btn_cancel is 2131230864. Likewise btnOk is 2131230862 and btn_ok is 2131230866. Using one
   * spelling in place of the other still compiles but refers to a different id.
   */
  public static final int btnCancel = 2131230860;
  
  public static final int btnCheck = 2131230861;
  
  public static final int btnOk = 2131230862;
  
  public static final int btnSubmit = 2131230863;
  
  public static final int btn_cancel = 2131230864;
  
  public static final int btn_commit = 2131230865;
  
  public static final int btn_ok = 2131230866;
  
  public static final int button = 2131230867;
  
  public static final int buttonPanel = 2131230868;
  
  public static final int bvp_layout_indicator = 2131230869;
  
  public static final int cameraView = 2131230870;
  
  public static final int cancel_action = 2131230871;
  
  public static final int cancel_button = 2131230872;
  
  public static final int capture_layout = 2131230873;
  
  public static final int cb_original = 2131230874;
  
  public static final int center = 2131230875;
  
  public static final int centerCrop = 2131230876;
  
  public static final int centerInside = 2131230877;
  
  public static final int center_horizontal = 2131230878;
  
  public static final int center_vertical = 2131230879;
  
  public static final int chains = 2131230880;
  
  public static final int check = 2131230881;
  
  public static final int checkbox = 2131230882;
  
  public static final int checked = 2131230883;
  
  public static final int chip = 2131230884;
  
  public static final int chip_group = 2131230885;
  
  public static final int chronometer = 2131230886;
  
  /**
   * circle is 2131230887, distinct from Circle at 2131230733, 154 positions earlier.
   */
  public static final int circle = 2131230887;
  
  public static final int clamp = 2131230888;
  
  public static final int clear_text = 2131230889;
  
  public static final int clip_horizontal = 2131230890;
  
  public static final int clip_vertical = 2131230891;
  
  public static final int coin = 2131230892;
  
  public static final int coin_details = 2131230893;
  
  public static final int collapseActionView = 2131230894;
  
  public static final int color = 2131230895;
  
  /**
   * The ten names sharing this prefix occupy 2131230896 through 2131230905. The prefix contains
   * underscores, which sort below lowercase letters, yet the group sits between color and
   * confirm_button. That is because its difference with them falls on the third character, 'm'
   * versus 'l' and 'n'.
   */
  public static final int com_facebook_body_frame = 2131230896;
  
  public static final int com_facebook_button_xout = 2131230897;
  
  public static final int com_facebook_device_auth_instructions = 2131230898;
  
  public static final int com_facebook_fragment_container = 2131230899;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131230900;
  
  public static final int com_facebook_smart_instructions_0 = 2131230901;
  
  public static final int com_facebook_smart_instructions_or = 2131230902;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230903;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131230904;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230905;
  
  public static final int confirm_button = 2131230906;
  
  public static final int confirmation_code = 2131230907;
  
  public static final int container = 2131230908;
  
  public static final int content = 2131230909;
  
  public static final int contentPanel = 2131230910;
  
  public static final int content_container = 2131230911;
  
  public static final int content_lv = 2131230912;
  
  public static final int controls_shadow = 2131230913;
  
  public static final int controls_wrapper = 2131230914;
  
  public static final int coordinator = 2131230915;
  
  public static final int custom = 2131230916;
  
  public static final int customPanel = 2131230917;
  
  public static final int cut = 2131230918;
  
  public static final int dark = 2131230919;
  
  public static final int dash = 2131230920;
  
  public static final int data = 2131230921;
  
  public static final int dataBinding = 2131230922;
  
  public static final int date_picker_actions = 2131230923;
  
  public static final int day = 2131230924;
  
  public static final int decor_content_parent = 2131230925;
  
  public static final int default_activity_button = 2131230926;
  
  public static final int design_bottom_sheet = 2131230927;
  
  public static final int design_menu_item_action_area = 2131230928;
  
  public static final int design_menu_item_action_area_stub = 2131230929;
  
  public static final int design_menu_item_text = 2131230930;
  
  public static final int design_navigation_view = 2131230931;
  
  public static final int dialog_button = 2131230932;
  
  public static final int dimensions = 2131230933;
  
  public static final int direct = 2131230934;
  
  public static final int disableHome = 2131230935;
  
  public static final int display_always = 2131230936;
  
  public static final int dropdown_menu = 2131230937;
  
  public static final int editText = 2131230938;
  
  public static final int edit_query = 2131230939;
  
  public static final int effectsLayout = 2131230940;
  
  public static final int emojiView = 2131230941;
  
  public static final int end = 2131230942;
  
  public static final int end_padder = 2131230943;
  
  public static final int enterAlways = 2131230944;
  
  public static final int enterAlwaysCollapsed = 2131230945;
  
  public static final int et_about = 2131230946;
  
  public static final int exitUntilCollapsed = 2131230947;
  
  public static final int expand_activities_button = 2131230948;
  
  public static final int expanded_menu = 2131230949;
  
  public static final int fade = 2131230950;
  
  public static final int fill = 2131230951;
  
  public static final int fill_horizontal = 2131230952;
  
  public static final int fill_vertical = 2131230953;
  
  public static final int filled = 2131230954;
  
  public static final int filter_chip = 2131230955;
  
  public static final int first_image = 2131230956;
  
  public static final int fitBottomStart = 2131230957;
  
  public static final int fitCenter = 2131230958;
  
  public static final int fitEnd = 2131230959;
  
  public static final int fitStart = 2131230960;
  
  public static final int fitToContents = 2131230961;
  
  public static final int fitXY = 2131230962;
  
  public static final int fixed = 2131230963;
  
  /**
   * The five names with this prefix take 2131230964 to 2131230968, and the five names with the
   * matching shifting_ prefix take 2131231258 to 2131231262. Both groups have the same endings in
   * the same order, so each pair differs by exactly 294. For example, badge is 2131230964 versus
   * 2131231258.
   */
  public static final int fixed_bottom_navigation_badge = 2131230964;
  
  public static final int fixed_bottom_navigation_container = 2131230965;
  
  public static final int fixed_bottom_navigation_icon = 2131230966;
  
  public static final int fixed_bottom_navigation_icon_container = 2131230967;
  
  public static final int fixed_bottom_navigation_title = 2131230968;
  
  public static final int focusCrop = 2131230969;
  
  public static final int folder_list = 2131230970;
  
  public static final int forever = 2131230971;
  
  public static final int fragment_container_view_tag = 2131230972;
  
  public static final int front = 2131230973;
  
  public static final int ghost_view = 2131230974;
  
  public static final int ghost_view_holder = 2131230975;
  
  public static final int glide_custom_view_target_tag = 2131230976;
  
  public static final int gone = 2131230977;
  
  public static final int group_divider = 2131230978;
  
  public static final int groups = 2131230979;
  
  public static final int hardware = 2131230980;
  
  public static final int headView = 2131230981;
  
  public static final int head_end = 2131230982;
  
  public static final int head_middle = 2131230983;
  
  public static final int head_star = 2131230984;
  
  public static final int hideable = 2131230985;
  
  public static final int home = 2131230986;
  
  public static final int homeAsUp = 2131230987;
  
  public static final int hour = 2131230988;
  
  public static final int ib_delete = 2131230989;
  
  public static final int icon = 2131230990;
  
  public static final int icon_group = 2131230991;
  
  public static final int icon_only = 2131230992;
  
  public static final int id_recycler = 2131230993;
  
  public static final int ifRoom = 2131230994;
  
  public static final int image = 2131230995;
  
  public static final int image_flash = 2131230996;
  
  public static final int image_preview = 2131230997;
  
  public static final int image_switch = 2131230998;
  
  public static final int image_view_crop = 2131230999;
  
  public static final int image_view_logo = 2131231000;
  
  public static final int image_view_state_aspect_ratio = 2131231001;
  
  public static final int image_view_state_rotate = 2131231002;
  
  public static final int image_view_state_scale = 2131231003;
  
  public static final int indicatorView = 2131231004;
  
  public static final int info = 2131231005;
  
  public static final int inline = 2131231006;
  
  public static final int invisible = 2131231007;
  
  public static final int italic = 2131231008;
  
  public static final int item_touch_helper_previous_elevation = 2131231009;
  
  /**
   * ivArrow (2131231010) and iv_arrow (2131231014) are separate values, as are ivPlay (2131231013)
   * and iv_play (2131231043). The camel-case forms all come before the iv_ forms because the
   * capital after "iv" is below '_'.
   */
  public static final int ivArrow = 2131231010;
  
  public static final int ivImage = 2131231011;
  
  public static final int ivPicture = 2131231012;
  
  public static final int ivPlay = 2131231013;
  
  public static final int iv_arrow = 2131231014;
  
  public static final int iv_avatar = 2131231015;
  
  public static final int iv_bagr = 2131231016;
  
  public static final int iv_banner = 2131231017;
  
  public static final int iv_bg = 2131231018;
  
  public static final int iv_bottom_mask = 2131231019;
  
  public static final int iv_call = 2131231020;
  
  public static final int iv_camera = 2131231021;
  
  public static final int iv_close = 2131231022;
  
  public static final int iv_coin = 2131231023;
  
  public static final int iv_delete = 2131231024;
  
  public static final int iv_dot = 2131231025;
  
  public static final int iv_emoji = 2131231026;
  
  public static final int iv_error = 2131231027;
  
  public static final int iv_flag = 2131231028;
  
  public static final int iv_follow = 2131231029;
  
  public static final int iv_followed = 2131231030;
  
  public static final int iv_gift = 2131231031;
  
  public static final int iv_head = 2131231032;
  
  public static final int iv_icon = 2131231033;
  
  public static final int iv_menu = 2131231034;
  
  public static final int iv_messag = 2131231035;
  
  public static final int iv_mic = 2131231036;
  
  public static final int iv_music = 2131231037;
  
  public static final int iv_no = 2131231038;
  
  public static final int iv_pack = 2131231039;
  
  public static final int iv_permission = 2131231040;
  
  public static final int iv_phone = 2131231041;
  
  public static final int iv_photo = 2131231042;
  
  public static final int iv_play = 2131231043;
  
  public static final int iv_refuse = 2131231044;
  
  public static final int iv_right = 2131231045;
  
  public static final int iv_room_cover = 2131231046;
  
  public static final int iv_tab_icon = 2131231047;
  
  public static final int iv_tick = 2131231048;
  
  public static final int iv_titleimg = 2131231049;
  
  public static final int iv_tool = 2131231050;
  
  public static final int iv_video = 2131231051;
  
  public static final int iv_wallet = 2131231052;
  
  public static final int labeled = 2131231053;
  
  public static final int large = 2131231054;
  
  public static final int largeLabel = 2131231055;
  
  public static final int lay_play = 2131231056;
  
  public static final int layout_aspect_ratio = 2131231057;
  
  public static final int layout_rotate_wheel = 2131231058;
  
  public static final int layout_scale_wheel = 2131231059;
  
  public static final int left = 2131231060;
  
  public static final int leftBottom = 2131231061;
  
  public static final int leftToRight = 2131231062;
  
  public static final int leftTop = 2131231063;
  
  public static final int left_back = 2131231064;
  
  public static final int light = 2131231065;
  
  public static final int line1 = 2131231066;
  
  public static final int line3 = 2131231067;
  
  public static final int list = 2131231068;
  
  public static final int listMode = 2131231069;
  
  public static final int list_item = 2131231070;
  
  public static final int ll_tap = 2131231071;
  
  /**
   * The four names with this prefix are consecutive, 2131231072 to 2131231075, ordered complete,
   * end, fail, loading by their first differing letter.
   */
  public static final int load_more_load_complete_view = 2131231072;
  
  public static final int load_more_load_end_view = 2131231073;
  
  public static final int load_more_load_fail_view = 2131231074;
  
  public static final int load_more_loading_view = 2131231075;
  
  public static final int loading = 2131231076;
  
  public static final int loadingBar = 2131231077;
  
  public static final int loading_progress = 2131231078;
  
  public static final int loading_text = 2131231079;
  
  public static final int local_container = 2131231080;
  
  public static final int longImg = 2131231081;
  
  public static final int lottie_layer_name = 2131231082;
  
  public static final int lv_add = 2131231083;
  
  public static final int lv_avatar = 2131231084;
  
  public static final int lv_call = 2131231085;
  
  public static final int lv_chat = 2131231086;
  
  public static final int lv_coin = 2131231087;
  
  public static final int lv_coin_tips = 2131231088;
  
  public static final int lv_coins = 2131231089;
  
  public static final int lv_conten = 2131231090;
  
  public static final int lv_end = 2131231091;
  
  public static final int lv_fan = 2131231092;
  
  public static final int lv_fans = 2131231093;
  
  public static final int lv_flag = 2131231094;
  
  public static final int lv_follow = 2131231095;
  
  public static final int lv_following = 2131231096;
  
  public static final int lv_menu = 2131231097;
  
  public static final int lv_message = 2131231098;
  
  public static final int lv_setting = 2131231099;
  
  public static final int lv_tool = 2131231100;
  
  public static final int lv_video = 2131231101;
  
  public static final int lv_video_view = 2131231102;
  
  public static final int lv_view_gift = 2131231103;
  
  public static final int masked = 2131231104;
  
  public static final int media_actions = 2131231105;
  
  public static final int menu_crop = 2131231106;
  
  public static final int menu_loader = 2131231107;
  
  public static final int message = 2131231108;
  
  public static final int message_recycler_view = 2131231109;
  
  public static final int messenger_send_button = 2131231110;
  
  public static final int middle = 2131231111;
  
  public static final int min = 2131231112;
  
  public static final int mini = 2131231113;
  
  public static final int mirror = 2131231114;
  
  public static final int mixed = 2131231115;
  
  public static final int mobile_navigation = 2131231116;
  
  public static final int mode_default = 2131231117;
  
  public static final int mode_fixed = 2131231118;
  
  public static final int mode_fixed_no_title = 2131231119;
  
  public static final int mode_shifting = 2131231120;
  
  public static final int mode_shifting_no_title = 2131231121;
  
  public static final int month = 2131231122;
  
  public static final int month_grid = 2131231123;
  
  public static final int month_navigation_bar = 2131231124;
  
  public static final int month_navigation_fragment_toggle = 2131231125;
  
  public static final int month_navigation_next = 2131231126;
  
  public static final int month_navigation_previous = 2131231127;
  
  public static final int month_title = 2131231128;
  
  public static final int mremote_container = 2131231129;
  
  /**
   * The names with this prefix run from 2131231130 to 2131231149 with no other name between them.
   * Each is distinguished only by its ending, so none shares a value with a similarly named field
   * outside the group.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131231130;
  
  public static final int mtrl_calendar_days_of_week = 2131231131;
  
  public static final int mtrl_calendar_frame = 2131231132;
  
  public static final int mtrl_calendar_main_pane = 2131231133;
  
  public static final int mtrl_calendar_months = 2131231134;
  
  public static final int mtrl_calendar_selection_frame = 2131231135;
  
  public static final int mtrl_calendar_text_input_frame = 2131231136;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231137;
  
  public static final int mtrl_card_checked_layer_id = 2131231138;
  
  public static final int mtrl_child_content_container = 2131231139;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231140;
  
  public static final int mtrl_picker_fullscreen = 2131231141;
  
  public static final int mtrl_picker_header = 2131231142;
  
  public static final int mtrl_picker_header_selection_text = 2131231143;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231144;
  
  public static final int mtrl_picker_header_toggle = 2131231145;
  
  public static final int mtrl_picker_text_input_date = 2131231146;
  
  public static final int mtrl_picker_text_input_range_end = 2131231147;
  
  public static final int mtrl_picker_text_input_range_start = 2131231148;
  
  public static final int mtrl_picker_title_text = 2131231149;
  
  public static final int multi_page = 2131231150;
  
  public static final int multi_page_overlap = 2131231151;
  
  public static final int multi_page_scale = 2131231152;
  
  public static final int multiply = 2131231153;
  
  public static final int musicSeekBar = 2131231154;
  
  public static final int nav_controller_view_tag = 2131231155;
  
  public static final int nav_host_fragment_container = 2131231156;
  
  public static final int navigation_dashboard = 2131231157;
  
  public static final int navigation_header_container = 2131231158;
  
  public static final int navigation_home = 2131231159;
  
  public static final int navigation_notifications = 2131231160;
  
  public static final int nestScrollView = 2131231161;
  
  public static final int never = 2131231162;
  
  public static final int never_display = 2131231163;
  
  public static final int noScroll = 2131231164;
  
  /**
   * none is 2131231165, which is not the same value as NONE (2131230747). A check against one
   * spelling does not cover the other.
   */
  public static final int none = 2131231165;
  
  public static final int normal = 2131231166;
  
  public static final int notification_background = 2131231167;
  
  public static final int notification_main_column = 2131231168;
  
  public static final int notification_main_column_container = 2131231169;
  
  public static final int off = 2131231170;
  
  public static final int on = 2131231171;
  
  public static final int onAttachStateChangeListener = 2131231172;
  
  public static final int onDateChanged = 2131231173;
  
  public static final int open_graph = 2131231174;
  
  /**
   * options1, options2 and options3 are consecutive (2131231175 to 2131231177) because their
   * single-digit suffixes sort the same as text and as numbers. A two-digit suffix would break
   * that, as the accessibility group shows.
   */
  public static final int options1 = 2131231175;
  
  public static final int options2 = 2131231176;
  
  public static final int options3 = 2131231177;
  
  public static final int optionspicker = 2131231178;
  
  public static final int other_head = 2131231179;
  
  public static final int outline = 2131231180;
  
  public static final int outmost_container = 2131231181;
  
  public static final int packed = 2131231182;
  
  public static final int page = 2131231183;
  
  public static final int parallax = 2131231184;
  
  public static final int parent = 2131231185;
  
  public static final int parentPanel = 2131231186;
  
  public static final int parent_matrix = 2131231187;
  
  public static final int password_toggle = 2131231188;
  
  public static final int peekHeight = 2131231189;
  
  public static final int percent = 2131231190;
  
  public static final int pictureLeftBack = 2131231191;
  
  public static final int picture_id_preview = 2131231192;
  
  public static final int picture_recycler = 2131231193;
  
  public static final int picture_right = 2131231194;
  
  public static final int picture_send = 2131231195;
  
  public static final int picture_title = 2131231196;
  
  public static final int picture_tvMediaNum = 2131231197;
  
  public static final int picture_tv_cancel = 2131231198;
  
  public static final int picture_tv_ok = 2131231199;
  
  public static final int picture_tv_photo = 2131231200;
  
  public static final int picture_tv_video = 2131231201;
  
  public static final int pin = 2131231202;
  
  public static final int preview_image = 2131231203;
  
  public static final int preview_pager = 2131231204;
  
  /**
   * progressBar (2131231205) and progress_bar (2131231206) are adjacent but distinct values. This
   * is the same camel-case versus underscore split seen with the btn names.
   */
  public static final int progressBar = 2131231205;
  
  public static final int progress_bar = 2131231206;
  
  public static final int progress_circular = 2131231207;
  
  public static final int progress_horizontal = 2131231208;
  
  public static final int radio = 2131231209;
  
  /**
   * recyclerView (2131231210) and recycler_view (2131231211) are separate constants, as are
   * recycler_view and recycler_view_gift (2131231212). The latter pair is ordered by the shorter
   * prefix first.
   */
  public static final int recyclerView = 2131231210;
  
  public static final int recycler_view = 2131231211;
  
  public static final int recycler_view_gift = 2131231212;
  
  public static final int refreshLayout = 2131231213;
  
  public static final int repeat = 2131231214;
  
  public static final int restart = 2131231215;
  
  public static final int reverse = 2131231216;
  
  public static final int right = 2131231217;
  
  public static final int rightBottom = 2131231218;
  
  public static final int rightToLeft = 2131231219;
  
  public static final int rightTop = 2131231220;
  
  public static final int right_icon = 2131231221;
  
  public static final int right_side = 2131231222;
  
  public static final int rlAlbum = 2131231223;
  
  public static final int rlSeekBar = 2131231224;
  
  public static final int rl_bottom = 2131231225;
  
  public static final int rootView = 2131231226;
  
  public static final int rootViewBg = 2131231227;
  
  public static final int rotate_scroll_wheel = 2131231228;
  
  public static final int round_rect = 2131231229;
  
  public static final int rounded = 2131231230;
  
  public static final int rtv_msg_tip = 2131231231;
  
  public static final int rv_gallery = 2131231232;
  
  public static final int rv_topbar = 2131231233;
  
  public static final int save_non_transition_alpha = 2131231234;
  
  public static final int save_overlay_view = 2131231235;
  
  /**
   * scale (2131231236) and Scale (2131230757) differ only in case and hold different values, 479
   * positions apart.
   */
  public static final int scale = 2131231236;
  
  public static final int scale_scroll_wheel = 2131231237;
  
  public static final int screen = 2131231238;
  
  public static final int scroll = 2131231239;
  
  public static final int scrollIndicatorDown = 2131231240;
  
  public static final int scrollIndicatorUp = 2131231241;
  
  public static final int scrollView = 2131231242;
  
  public static final int scrollable = 2131231243;
  
  public static final int search_badge = 2131231244;
  
  public static final int search_bar = 2131231245;
  
  public static final int search_button = 2131231246;
  
  public static final int search_close_btn = 2131231247;
  
  public static final int search_edit_frame = 2131231248;
  
  public static final int search_go_btn = 2131231249;
  
  public static final int search_mag_icon = 2131231250;
  
  public static final int search_plate = 2131231251;
  
  public static final int search_src_text = 2131231252;
  
  public static final int search_voice_btn = 2131231253;
  
  public static final int second = 2131231254;
  
  public static final int select_bar_layout = 2131231255;
  
  public static final int select_dialog_listview = 2131231256;
  
  public static final int selected = 2131231257;
  
  public static final int shifting_bottom_navigation_badge = 2131231258;
  
  public static final int shifting_bottom_navigation_container = 2131231259;
  
  public static final int shifting_bottom_navigation_icon = 2131231260;
  
  public static final int shifting_bottom_navigation_icon_container = 2131231261;
  
  public static final int shifting_bottom_navigation_title = 2131231262;
  
  public static final int shortcut = 2131231263;
  
  public static final int showCustom = 2131231264;
  
  public static final int showHome = 2131231265;
  
  public static final int showTitle = 2131231266;
  
  public static final int skipCollapsed = 2131231267;
  
  public static final int slide = 2131231268;
  
  public static final int small = 2131231269;
  
  public static final int smallLabel = 2131231270;
  
  public static final int smooth = 2131231271;
  
  public static final int snackbar_action = 2131231272;
  
  public static final int snackbar_text = 2131231273;
  
  public static final int snap = 2131231274;
  
  public static final int snapMargins = 2131231275;
  
  public static final int software = 2131231276;
  
  public static final int spacer = 2131231277;
  
  public static final int split_action_bar = 2131231278;
  
  public static final int spread = 2131231279;
  
  public static final int spread_inside = 2131231280;
  
  public static final int src_atop = 2131231281;
  
  public static final int src_in = 2131231282;
  
  public static final int src_over = 2131231283;
  
  public static final int srl_classics_arrow = 2131231284;
  
  public static final int srl_classics_center = 2131231285;
  
  public static final int srl_classics_progress = 2131231286;
  
  public static final int srl_classics_title = 2131231287;
  
  public static final int srl_classics_update = 2131231288;
  
  public static final int srl_tag = 2131231289;
  
  public static final int standard = 2131231290;
  
  public static final int start = 2131231291;
  
  public static final int state_aspect_ratio = 2131231292;
  
  public static final int state_rotate = 2131231293;
  
  public static final int state_scale = 2131231294;
  
  public static final int status_bar = 2131231295;
  
  public static final int status_bar_latest_event_content = 2131231296;
  
  public static final int status_bar_placeholder = 2131231297;
  
  public static final int stretch = 2131231298;
  
  public static final int submenuarrow = 2131231299;
  
  public static final int submit_area = 2131231300;
  
  public static final int surfaceView = 2131231301;
  
  public static final int svgImageView = 2131231302;
  
  public static final int swipeMenuLayout = 2131231303;
  
  public static final int switch_online_time = 2131231304;
  
  /**
   * tabLayout (2131231305) and tab_layout (2131231307) are distinct. tabMode (2131231306) falls
   * between them because 'M' is above 'L' but below '_'.
   */
  public static final int tabLayout = 2131231305;
  
  public static final int tabMode = 2131231306;
  
  public static final int tab_layout = 2131231307;
  
  public static final int tag_accessibility_actions = 2131231308;
  
  public static final int tag_accessibility_clickable_spans = 2131231309;
  
  public static final int tag_accessibility_heading = 2131231310;
  
  public static final int tag_accessibility_pane_title = 2131231311;
  
  public static final int tag_screen_reader_focusable = 2131231312;
  
  public static final int tag_transition_group = 2131231313;
  
  public static final int tag_unhandled_key_event_manager = 2131231314;
  
  public static final int tag_unhandled_key_listeners = 2131231315;
  
  public static final int test_checkbox_android_button_tint = 2131231316;
  
  public static final int test_checkbox_app_button_tint = 2131231317;
  
  /**
   * text is 2131231318 and text2 is 2131231319. The bare name sorts first because it is a prefix
   * of the other.
   */
  public static final int text = 2131231318;
  
  public static final int text2 = 2131231319;
  
  public static final int textEnd = 2131231320;
  
  public static final int textSpacerNoButtons = 2131231321;
  
  public static final int textSpacerNoTitle = 2131231322;
  
  public static final int textStart = 2131231323;
  
  public static final int textView = 2131231324;
  
  public static final int textWatcher = 2131231325;
  
  public static final int text_input_end_icon = 2131231326;
  
  public static final int text_input_start_icon = 2131231327;
  
  public static final int text_view_crop = 2131231328;
  
  public static final int text_view_rotate = 2131231329;
  
  public static final int text_view_scale = 2131231330;
  
  public static final int textinput_counter = 2131231331;
  
  public static final int textinput_error = 2131231332;
  
  public static final int textinput_helper_text = 2131231333;
  
  public static final int textureView = 2131231334;
  
  public static final int time = 2131231335;
  
  public static final int timepicker = 2131231336;
  
  public static final int title = 2131231337;
  
  public static final int titleDividerNoCustom = 2131231338;
  
  public static final int titleViewBg = 2131231339;
  
  public static final int title_template = 2131231340;
  
  /**
   * tool_bar (2131231341) comes before toolbar (2131231342) because at the fifth character '_'
   * (95) is below 'b' (98). This is the opposite order to the camel-case pairs, where a capital
   * letter beat the underscore.
   */
  public static final int tool_bar = 2131231341;
  
  public static final int toolbar = 2131231342;
  
  public static final int toolbar_title = 2131231343;
  
  /**
   * top (2131231344) is separate from TOP (2131230758). topPanel and topToBottom follow it by the
   * prefix-first rule.
   */
  public static final int top = 2131231344;
  
  public static final int topPanel = 2131231345;
  
  public static final int topToBottom = 2131231346;
  
  public static final int top_line = 2131231347;
  
  public static final int top_lv = 2131231348;
  
  public static final int touch_outside = 2131231349;
  
  public static final int transition_current_scene = 2131231350;
  
  public static final int transition_layout_save = 2131231351;
  
  public static final int transition_position = 2131231352;
  
  public static final int transition_scene_layoutid_cache = 2131231353;
  
  public static final int transition_transform = 2131231354;
  
  public static final int ts_video = 2131231355;
  
  /**
   * tvCamera follows ts_video because 'v' is above 's'. The camel-case tv names, tvCamera to
   * tvTitle, precede tv_PlayPause because their third characters 'C' to 'T' are below '_'.
   */
  public static final int tvCamera = 2131231356;
  
  public static final int tvCheck = 2131231357;
  
  public static final int tvMediaNum = 2131231358;
  
  public static final int tvTitle = 2131231359;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop come before tv_about because their capital letters sort
   * below lowercase 'a'. The values 2131231360 to 2131231362 are followed by tv_about at
   * 2131231363.
   */
  public static final int tv_PlayPause = 2131231360;
  
  public static final int tv_Quit = 2131231361;
  
  public static final int tv_Stop = 2131231362;
  
  public static final int tv_about = 2131231363;
  
  public static final int tv_about_me = 2131231364;
  
  public static final int tv_amount = 2131231365;
  
  public static final int tv_area_name = 2131231366;
  
  public static final int tv_birthday = 2131231367;
  
  public static final int tv_blur = 2131231368;
  
  public static final int tv_call = 2131231369;
  
  public static final int tv_cancel = 2131231370;
  
  public static final int tv_chat = 2131231371;
  
  public static final int tv_clause = 2131231372;
  
  public static final int tv_coin = 2131231373;
  
  public static final int tv_coins = 2131231374;
  
  public static final int tv_confirm = 2131231375;
  
  public static final int tv_connecting = 2131231376;
  
  public static final int tv_content = 2131231377;
  
  public static final int tv_count = 2131231378;
  
  public static final int tv_country = 2131231379;
  
  public static final int tv_data = 2131231380;
  
  public static final int tv_delete = 2131231381;
  
  public static final int tv_desc = 2131231382;
  
  public static final int tv_duration = 2131231383;
  
  public static final int tv_edit = 2131231384;
  
  public static final int tv_emoji = 2131231385;
  
  public static final int tv_empty = 2131231386;
  
  public static final int tv_end = 2131231387;
  
  public static final int tv_fans = 2131231388;
  
  public static final int tv_fans_count = 2131231389;
  
  public static final int tv_flag = 2131231390;
  
  public static final int tv_folder_name = 2131231391;
  
  public static final int tv_following = 2131231392;
  
  public static final int tv_following_count = 2131231393;
  
  public static final int tv_gender = 2131231394;
  
  public static final int tv_gender_label = 2131231395;
  
  public static final int tv_gif = 2131231396;
  
  public static final int tv_gift_num = 2131231397;
  
  public static final int tv_gifts = 2131231398;
  
  public static final int tv_id = 2131231399;
  
  public static final int tv_isGif = 2131231400;
  
  public static final int tv_language = 2131231401;
  
  public static final int tv_login = 2131231402;
  
  public static final int tv_long_chart = 2131231403;
  
  public static final int tv_menu = 2131231404;
  
  public static final int tv_message = 2131231405;
  
  public static final int tv_middle = 2131231406;
  
  public static final int tv_musicStatus = 2131231407;
  
  public static final int tv_musicTime = 2131231408;
  
  public static final int tv_musicTotal = 2131231409;
  
  public static final int tv_name = 2131231410;
  
  public static final int tv_negative = 2131231411;
  
  /**
   * tv_nick_name (2131231412) and tv_nickname (2131231413) are different values. The underscore
   * version sorts first because '_' is below 'n'.
   */
  public static final int tv_nick_name = 2131231412;
  
  public static final int tv_nickname = 2131231413;
  
  public static final int tv_number = 2131231414;
  
  public static final int tv_offic = 2131231415;
  
  public static final int tv_offset = 2131231416;
  
  public static final int tv_ok = 2131231417;
  
  public static final int tv_position = 2131231418;
  
  public static final int tv_prompt = 2131231419;
  
  public static final int tv_recharge = 2131231420;
  
  public static final int tv_retry = 2131231421;
  
  public static final int tv_rid = 2131231422;
  
  public static final int tv_right = 2131231423;
  
  public static final int tv_selected = 2131231424;
  
  public static final int tv_sign = 2131231425;
  
  public static final int tv_skip = 2131231426;
  
  public static final int tv_star = 2131231427;
  
  public static final int tv_state = 2131231428;
  
  public static final int tv_tab_title = 2131231429;
  
  public static final int tv_time = 2131231430;
  
  /**
   * tv_tips (2131231431) and tv_tisp (2131231432) are separate constants with adjacent values,
   * ordered by their third-from-last character.
   */
  public static final int tv_tips = 2131231431;
  
  public static final int tv_tisp = 2131231432;
  
  public static final int tv_title = 2131231433;
  
  public static final int tv_version = 2131231434;
  
  public static final int ucrop = 2131231435;
  
  public static final int ucrop_frame = 2131231436;
  
  public static final int ucrop_photobox = 2131231437;
  
  public static final int unchecked = 2131231438;
  
  public static final int uniform = 2131231439;
  
  public static final int unknown = 2131231440;
  
  public static final int unlabeled = 2131231441;
  
  public static final int up = 2131231442;
  
  public static final int upload_tips = 2131231443;
  
  public static final int useLogo = 2131231444;
  
  public static final int video = 2131231445;
  
  public static final int video_line = 2131231446;
  
  public static final int video_play_preview = 2131231447;
  
  public static final int video_view = 2131231448;
  
  public static final int viewBorder = 2131231449;
  
  public static final int viewKeyBoard = 2131231450;
  
  /**
   * viewPager is 2131231451 and viewPager2 is 2131231452. The shorter name is a prefix of the
   * longer and sorts first.
   */
  public static final int viewPager = 2131231451;
  
  public static final int viewPager2 = 2131231452;
  
  public static final int viewReplay = 2131231453;
  
  public static final int view_about = 2131231454;
  
  public static final int view_account = 2131231455;
  
  public static final int view_birthday = 2131231456;
  
  public static final int view_count_tag = 2131231457;
  
  public static final int view_country = 2131231458;
  
  public static final int view_fb_login = 2131231459;
  
  public static final int view_gender = 2131231460;
  
  public static final int view_go_login = 2131231461;
  
  public static final int view_index_tag = 2131231462;
  
  public static final int view_language = 2131231463;
  
  public static final int view_nickname = 2131231464;
  
  public static final int view_offset_helper = 2131231465;
  
  public static final int view_overlay = 2131231466;
  
  public static final int view_picture = 2131231467;
  
  public static final int view_privacy = 2131231468;
  
  public static final int view_right = 2131231469;
  
  public static final int view_service = 2131231470;
  
  public static final int view_tag = 2131231471;
  
  public static final int visible = 2131231472;
  
  public static final int visible_removing_fragment_view_tag = 2131231473;
  
  public static final int vp_main = 2131231474;
  
  public static final int webview = 2131231475;
  
  public static final int wide = 2131231476;
  
  public static final int withText = 2131231477;
  
  public static final int worm = 2131231478;
  
  public static final int wrap = 2131231479;
  
  public static final int wrap_content = 2131231480;
  
  public static final int wrapper_controls = 2131231481;
  
  public static final int wrapper_reset_rotate = 2131231482;
  
  public static final int wrapper_rotate_by_angle = 2131231483;
  
  public static final int wrapper_states = 2131231484;
  
  /**
   * Last field: 2131231485, which is 0x7F0802FD, so only the low 16 bits change across the file,
   * from 0x0000 to 0x02FD, i.e. 765. All values are positive and stay 16252162 below
   * Integer.MAX_VALUE (2147483647), so storing or comparing them as int never overflows. They also
   * never equal 0 or the platform's View.NO_ID of -1.
   */
  public static final int year = 2131231485;
}
