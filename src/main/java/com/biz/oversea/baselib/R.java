package com.biz.oversea.baselib;

public final class R {
  private R() {}

  public static final class anim {
    public static final int account_activity_enter = 0x7f01000c;

    public static final int account_activity_exit = 0x7f01000d;

    public static final int account_activity_stay = 0x7f01000e;

    public static final int anim_left_to_right = 0x7f01000f;

    public static final int anim_right_to_left = 0x7f010010;

    public static final int dialog_bottom_in = 0x7f010021;

    public static final int dialog_bottom_out = 0x7f010022;

    public static final int dialog_ios_in = 0x7f010023;

    public static final int dialog_ios_out = 0x7f010024;

    public static final int dialog_left_in = 0x7f010025;

    public static final int dialog_left_out = 0x7f010026;

    public static final int dialog_right_in = 0x7f010027;

    public static final int dialog_right_out = 0x7f010028;

    public static final int dialog_scale_in = 0x7f010029;

    public static final int dialog_scale_out = 0x7f01002a;

    public static final int dialog_top_in = 0x7f01002b;

    public static final int dialog_top_out = 0x7f01002c;

    public static final int pop_enter_anim = 0x7f010036;

    public static final int pop_exit_anim = 0x7f010037;

    private anim() {}
  }

  public static final class attr {
    public static final int bubbleColor = 0x7f04008f;

    public static final int bubbleElevation = 0x7f040090;

    public static final int bubbleFillIndicator = 0x7f040091;

    public static final int bubbleIndicatorDirection = 0x7f040092;

    public static final int bubbleIndicatorHeight = 0x7f040093;

    public static final int bubbleIndicatorLocation = 0x7f040094;

    public static final int bubbleIndicatorWidth = 0x7f040095;

    public static final int bubbleMaxHeight = 0x7f040096;

    public static final int bubbleMaxWidth = 0x7f040097;

    public static final int bubbleMinHeight = 0x7f040098;

    public static final int bubbleMinWidth = 0x7f040099;

    public static final int bubbleRadius = 0x7f04009a;

    public static final int bubbleShadowColor = 0x7f04009b;

    public static final int bubbleStrokeWidth = 0x7f04009c;

    public static final int centerText = 0x7f0400bd;

    public static final int goneLeftImg = 0x7f0401c9;

    public static final int img = 0x7f0401f1;

    public static final int itemBgColor = 0x7f0401fe;

    public static final int leftText = 0x7f040269;

    public static final int text = 0x7f0403e4;

    public static final int textBgColor = 0x7f040401;

    public static final int textColor = 0x7f040402;

    public static final int textSize = 0x7f04040e;

    public static final int txtBold = 0x7f040453;

    private attr() {}
  }

  public static final class color {
    public static final int bg_activity_color = 0x7f060025;

    public static final int colorAccent = 0x7f060036;

    public static final int colorDarkBlue = 0x7f060037;

    public static final int colorGray = 0x7f060038;

    public static final int colorLightBlue = 0x7f060039;

    public static final int colorLightGray = 0x7f06003a;

    public static final int colorPrimary = 0x7f06003b;

    public static final int colorPrimaryDark = 0x7f06003c;

    public static final int colorPurple = 0x7f06003d;

    public static final int colorWhite = 0x7f06003e;

    public static final int colorYellow = 0x7f06003f;

    public static final int color_005 = 0x7f060041;

    public static final int color_08E5FF = 0x7f060042;

    public static final int color_19E692 = 0x7f060044;

    public static final int color_5208CE = 0x7f060048;

    public static final int color_C9F9FF = 0x7f06004d;

    public static final int color_CDFAE7 = 0x7f06004e;

    public static final int color_D9C8F4 = 0x7f06004f;

    public static final int color_E5791A = 0x7f060050;

    public static final int color_F9E2CD = 0x7f060052;

    public static final int color_FAFAFA = 0x7f060053;

    public static final int color_FC515C = 0x7f060054;

    public static final int color_FCE5D4 = 0x7f060055;

    public static final int color_FDF0E7 = 0x7f060056;

    public static final int color_FED9DB = 0x7f060057;

    public static final int color_FF0000 = 0x7f060058;

    public static final int color_FFC7C7 = 0x7f060059;

    public static final int default_placeholder = 0x7f060062;

    public static final int dialog_line_color_1B = 0x7f06008a;

    public static final int ps_color_grey = 0x7f060133;

    public static final int text_1B1B1B = 0x7f060162;

    public static final int text_1F92F5 = 0x7f060163;

    public static final int text_3D93F6 = 0x7f060164;

    public static final int text_858585 = 0x7f060165;

    public static final int text_8A8A8A = 0x7f060166;

    public static final int text_BDBDBD = 0x7f060167;

    public static final int text_E2E2E2 = 0x7f060168;

    public static final int text_F1873A = 0x7f060169;

    public static final int text_F2873A = 0x7f06016a;

    public static final int text_F28B39 = 0x7f06016b;

    public static final int text_F2F2F2 = 0x7f06016c;

    public static final int text_F6F8FC = 0x7f06016d;

    public static final int text_F6FAFF = 0x7f06016e;

    public static final int text_FAFAFA = 0x7f06016f;

    public static final int text_FC2E3B = 0x7f060170;

    public static final int text_FC3C48 = 0x7f060171;

    public static final int text_FFE1E3 = 0x7f060172;

    public static final int text_color = 0x7f060173;

    public static final int text_color_85 = 0x7f060175;

    public static final int text_color_95 = 0x7f060176;

    public static final int text_color_blue = 0x7f060177;

    public static final int text_color_grey = 0x7f060178;

    public static final int text_color_red = 0x7f060179;

    public static final int text_color_white = 0x7f06017a;

    public static final int text_ff1b1b1b = 0x7f06017b;

    public static final int theme_color = 0x7f06017e;

    public static final int transparent = 0x7f060181;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;

    public static final int activity_vertical_margin = 0x7f070053;

    public static final int btn_op_width = 0x7f070055;

    public static final int margin12 = 0x7f07026a;

    public static final int margin4 = 0x7f07026b;

    public static final int margin8 = 0x7f07026c;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_account_network_weak_view = 0x7f080059;

    public static final int btn_gradient_orange = 0x7f080068;

    public static final int btn_grey_bg_14 = 0x7f080069;

    public static final int btn_theme_bg_14 = 0x7f08006e;

    public static final int btn_theme_bg_24 = 0x7f08006f;

    public static final int btn_theme_line_24 = 0x7f080070;

    public static final int dialog_shape_fff_20 = 0x7f080085;

    public static final int fillet_bg_4 = 0x7f0800d8;

    public static final int icon_account_net_error = 0x7f0800f5;

    public static final int loading2_1 = 0x7f08016c;

    public static final int loading2_10 = 0x7f08016d;

    public static final int loading2_11 = 0x7f08016e;

    public static final int loading2_12 = 0x7f08016f;

    public static final int loading2_13 = 0x7f080170;

    public static final int loading2_14 = 0x7f080171;

    public static final int loading2_15 = 0x7f080172;

    public static final int loading2_16 = 0x7f080173;

    public static final int loading2_17 = 0x7f080174;

    public static final int loading2_18 = 0x7f080175;

    public static final int loading2_19 = 0x7f080176;

    public static final int loading2_2 = 0x7f080177;

    public static final int loading2_20 = 0x7f080178;

    public static final int loading2_21 = 0x7f080179;

    public static final int loading2_22 = 0x7f08017a;

    public static final int loading2_23 = 0x7f08017b;

    public static final int loading2_24 = 0x7f08017c;

    public static final int loading2_25 = 0x7f08017d;

    public static final int loading2_26 = 0x7f08017e;

    public static final int loading2_3 = 0x7f08017f;

    public static final int loading2_4 = 0x7f080180;

    public static final int loading2_5 = 0x7f080181;

    public static final int loading2_6 = 0x7f080182;

    public static final int loading2_7 = 0x7f080183;

    public static final int loading2_8 = 0x7f080184;

    public static final int loading2_9 = 0x7f080185;

    public static final int loading_animal_list = 0x7f080186;

    private drawable() {}
  }

  public static final class id {
    public static final int bg_lay = 0x7f0a008f;

    public static final int bindState = 0x7f0a0092;

    public static final int bottom = 0x7f0a0096;

    public static final int bottom_view = 0x7f0a009b;

    public static final int cancel_btn = 0x7f0a00ac;

    public static final int cancel_tv = 0x7f0a00ae;

    public static final int centre = 0x7f0a00b8;

    public static final int confim_btn = 0x7f0a00dc;

    public static final int content_tv = 0x7f0a00e5;

    public static final int controls_wrapper = 0x7f0a00e9;

    public static final int copyTextView = 0x7f0a00eb;

    public static final int dialog_view = 0x7f0a0113;

    public static final int empty_view_ll = 0x7f0a0131;

    public static final int end = 0x7f0a0132;

    public static final int fLay = 0x7f0a016d;

    public static final int frame_container = 0x7f0a0183;

    public static final int guideline = 0x7f0a0195;

    public static final int header_container = 0x7f0a0198;

    public static final int hor_line = 0x7f0a01a9;

    public static final int icon = 0x7f0a01af;

    public static final int image_view_logo = 0x7f0a01bb;

    public static final int inviteCodeValue = 0x7f0a01dd;

    public static final int inviteLayout = 0x7f0a01de;

    public static final int iv_empty = 0x7f0a01f0;

    public static final int lay = 0x7f0a01fd;

    public static final int layout_group = 0x7f0a0201;

    public static final int left = 0x7f0a0205;

    public static final int left_img = 0x7f0a0207;

    public static final int left_tv = 0x7f0a0208;

    public static final int level_2 = 0x7f0a020a;

    public static final int level_2_content = 0x7f0a020b;

    public static final int level_2_item = 0x7f0a020c;

    public static final int level_2_title = 0x7f0a020d;

    public static final int linkage = 0x7f0a0215;

    public static final int linkage_layout = 0x7f0a0216;

    public static final int loadimg = 0x7f0a0225;

    public static final int loading_text = 0x7f0a0228;

    public static final int menu_crop = 0x7f0a024e;

    public static final int menu_loader = 0x7f0a0250;

    public static final int net_weak_panel = 0x7f0a0288;

    public static final int obtain_tv = 0x7f0a02a9;

    public static final int right = 0x7f0a0315;

    public static final int right_img = 0x7f0a031b;

    public static final int root_view = 0x7f0a0325;

    public static final int rv_primary = 0x7f0a032b;

    public static final int rv_secondary = 0x7f0a032c;

    public static final int secondary_footer = 0x7f0a034b;

    public static final int secondary_header = 0x7f0a034c;

    public static final int shuline = 0x7f0a036e;

    public static final int start = 0x7f0a0399;

    public static final int statusbarutil_fake_status_bar_view = 0x7f0a03a4;

    public static final int statusbarutil_translucent_view = 0x7f0a03a5;

    public static final int tag_image_view_imageid = 0x7f0a03c1;

    public static final int tag_view_binding = 0x7f0a03cb;

    public static final int text = 0x7f0a03d1;

    public static final int text_tv = 0x7f0a03de;

    public static final int tip_tv = 0x7f0a03ee;

    public static final int title_tv = 0x7f0a03fc;

    public static final int toolbar = 0x7f0a0405;

    public static final int toolbar_title = 0x7f0a0406;

    public static final int top = 0x7f0a0407;

    public static final int tv_2_text = 0x7f0a041d;

    public static final int tv_group = 0x7f0a0429;

    public static final int tv_secondary_footer = 0x7f0a042d;

    public static final int tv_secondary_footer_sub = 0x7f0a042e;

    public static final int tv_text = 0x7f0a0430;

    public static final int ucrop = 0x7f0a0434;

    public static final int ucrop_frame = 0x7f0a0435;

    public static final int ucrop_photobox = 0x7f0a0437;

    private id() {}
  }

  public static final class layout {
    public static final int custom_edit_item_layout = 0x7f0d0043;

    public static final int custom_item_layout = 0x7f0d0044;

    public static final int custom_title_item_layout = 0x7f0d0045;

    public static final int custom_ucrop_activity_photo_layout = 0x7f0d0046;

    public static final int default_adapter_linkage_primary = 0x7f0d0048;

    public static final int default_adapter_linkage_secondary_footer = 0x7f0d0049;

    public static final int default_adapter_linkage_secondary_grid = 0x7f0d004a;

    public static final int default_adapter_linkage_secondary_header = 0x7f0d004b;

    public static final int default_adapter_linkage_secondary_linear = 0x7f0d004c;

    public static final int dialog_loading = 0x7f0d0061;

    public static final int dialog_tip_layout = 0x7f0d006a;

    public static final int empty_list_view = 0x7f0d006c;

    public static final int layout_account_net_error = 0x7f0d008f;

    public static final int layout_account_net_error_vs = 0x7f0d0090;

    public static final int layout_base = 0x7f0d0091;

    public static final int layout_linkage = 0x7f0d0093;

    public static final int layout_linkage_view = 0x7f0d0094;

    public static final int permission_storage_layout = 0x7f0d00da;

    public static final int permisson_pop = 0x7f0d00db;

    private layout() {}
  }

  public static final class menu {
    public static final int ucrop_menu_activity = 0x7f0e0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int bg_add_img = 0x7f0f0001;

    public static final int bg_empty_income = 0x7f0f0002;

    public static final int bg_empty_min = 0x7f0f0003;

    public static final int bg_level = 0x7f0f0004;

    public static final int bg_sex_man = 0x7f0f0005;

    public static final int bg_sex_woman = 0x7f0f0006;

    public static final int ic_back_black = 0x7f0f0007;

    public static final int ic_down = 0x7f0f0008;

    public static final int ic_left_white = 0x7f0f000b;

    public static final int ic_menu = 0x7f0f000c;

    public static final int ic_right = 0x7f0f000d;

    public static final int loadfail = 0x7f0f000e;

    private mipmap() {}
  }

  public static final class string {
    public static final int action_copy = 0x7f12001b;

    public static final int bind = 0x7f120021;

    public static final int brvah_load_complete = 0x7f120024;

    public static final int brvah_load_end = 0x7f120025;

    public static final int brvah_load_failed = 0x7f120026;

    public static final int brvah_loading = 0x7f120027;

    public static final int cancel = 0x7f120028;

    public static final int copy_success = 0x7f12002e;

    public static final int delete_account = 0x7f120030;

    public static final int dialog_tip = 0x7f120031;

    public static final int go_binding = 0x7f120069;

    public static final int go_setting = 0x7f12006a;

    public static final int logout = 0x7f120078;

    public static final int net_error = 0x7f1200ab;

    public static final int obtain = 0x7f1200ad;

    public static final int ps_all_audio = 0x7f1200bb;

    public static final int ps_audio = 0x7f1200bc;

    public static final int ps_audio_empty = 0x7f1200bd;

    public static final int ps_audio_error = 0x7f1200be;

    public static final int ps_camera = 0x7f1200bf;

    public static final int ps_camera_roll = 0x7f1200c0;

    public static final int ps_camera_roll_num = 0x7f1200c1;

    public static final int ps_cancel = 0x7f1200c2;

    public static final int ps_choose_limit_seconds = 0x7f1200c3;

    public static final int ps_choose_max_seconds = 0x7f1200c4;

    public static final int ps_choose_min_seconds = 0x7f1200c5;

    public static final int ps_completed = 0x7f1200c6;

    public static final int ps_confirm = 0x7f1200c7;

    public static final int ps_current_month = 0x7f1200c8;

    public static final int ps_current_week = 0x7f1200c9;

    public static final int ps_data_exception = 0x7f1200ca;

    public static final int ps_data_null = 0x7f1200cb;

    public static final int ps_default_original_image = 0x7f1200cc;

    public static final int ps_done = 0x7f1200cd;

    public static final int ps_done_front_num = 0x7f1200ce;

    public static final int ps_editor = 0x7f1200cf;

    public static final int ps_empty = 0x7f1200d0;

    public static final int ps_empty_audio_title = 0x7f1200d1;

    public static final int ps_empty_title = 0x7f1200d2;

    public static final int ps_error = 0x7f1200d3;

    public static final int ps_gif_tag = 0x7f1200d4;

    public static final int ps_go_setting = 0x7f1200d5;

    public static final int ps_jurisdiction = 0x7f1200d6;

    public static final int ps_know = 0x7f1200d7;

    public static final int ps_long_chart = 0x7f1200d8;

    public static final int ps_message_audio_max_num = 0x7f1200d9;

    public static final int ps_message_max_num = 0x7f1200da;

    public static final int ps_message_video_max_num = 0x7f1200db;

    public static final int ps_min_audio_num = 0x7f1200dc;

    public static final int ps_min_img_num = 0x7f1200dd;

    public static final int ps_min_video_num = 0x7f1200de;

    public static final int ps_not_crop_data = 0x7f1200df;

    public static final int ps_original_image = 0x7f1200e0;

    public static final int ps_pause_audio = 0x7f1200e1;

    public static final int ps_photograph = 0x7f1200e2;

    public static final int ps_play_audio = 0x7f1200e3;

    public static final int ps_please = 0x7f1200e4;

    public static final int ps_please_select = 0x7f1200e5;

    public static final int ps_preview = 0x7f1200e6;

    public static final int ps_preview_image_num = 0x7f1200e7;

    public static final int ps_preview_num = 0x7f1200e8;

    public static final int ps_prompt = 0x7f1200e9;

    public static final int ps_prompt_audio_content = 0x7f1200ea;

    public static final int ps_prompt_image_content = 0x7f1200eb;

    public static final int ps_prompt_video_content = 0x7f1200ec;

    public static final int ps_quit_audio = 0x7f1200ed;

    public static final int ps_record_video = 0x7f1200ee;

    public static final int ps_rule = 0x7f1200ef;

    public static final int ps_save_audio_error = 0x7f1200f0;

    public static final int ps_save_image_error = 0x7f1200f1;

    public static final int ps_save_success = 0x7f1200f2;

    public static final int ps_save_video_error = 0x7f1200f3;

    public static final int ps_select = 0x7f1200f4;

    public static final int ps_select_audio_max_second = 0x7f1200f5;

    public static final int ps_select_audio_min_second = 0x7f1200f6;

    public static final int ps_select_max_size = 0x7f1200f7;

    public static final int ps_select_min_size = 0x7f1200f8;

    public static final int ps_select_no_support = 0x7f1200f9;

    public static final int ps_select_video_max_second = 0x7f1200fa;

    public static final int ps_select_video_min_second = 0x7f1200fb;

    public static final int ps_send = 0x7f1200fc;

    public static final int ps_send_num = 0x7f1200fd;

    public static final int ps_stop_audio = 0x7f1200fe;

    public static final int ps_take_picture = 0x7f1200ff;

    public static final int ps_tape = 0x7f120100;

    public static final int ps_use_camera = 0x7f120101;

    public static final int ps_use_sound = 0x7f120102;

    public static final int ps_video_error = 0x7f120103;

    public static final int ps_video_toast = 0x7f120104;

    public static final int ps_warning = 0x7f120105;

    public static final int ps_webp_tag = 0x7f120106;

    public static final int save_error = 0x7f120107;

    public static final int save_success = 0x7f120108;

    public static final int submit = 0x7f12011c;

    public static final int sure = 0x7f12011d;

    public static final int the_end = 0x7f12011e;

    public static final int the_end_sub = 0x7f12011f;

    public static final int ucrop_crop = 0x7f120123;

    public static final int ucrop_gif_tag = 0x7f120125;

    public static final int ucrop_label_edit_photo = 0x7f120126;

    public static final int ucrop_label_original = 0x7f120127;

    public static final int ucrop_menu_crop = 0x7f120128;

    public static final int ucrop_not_crop = 0x7f12012a;

    public static final int ucrop_rotate = 0x7f12012b;

    public static final int ucrop_scale = 0x7f12012c;

    private string() {}
  }

  public static final class style {
    public static final int BaseDialogStyle = 0x7f1300ee;

    public static final int DialogBottomAnim = 0x7f1300f2;

    public static final int DialogIOSAnim = 0x7f1300f3;

    public static final int DialogLeftAnim = 0x7f1300f4;

    public static final int DialogRightAnim = 0x7f1300f5;

    public static final int DialogScaleAnim = 0x7f1300f6;

    public static final int DialogTopAnim = 0x7f1300f7;

    public static final int LoadingDialog = 0x7f13011a;

    public static final int popupwindow = 0x7f13031a;

    public static final int popupwindowRight = 0x7f13031b;

    private style() {}
  }

  public static final class styleable {
    public static final int BubbleView_bubbleColor = 0;

    public static final int BubbleView_bubbleElevation = 1;

    public static final int BubbleView_bubbleFillIndicator = 2;

    public static final int BubbleView_bubbleIndicatorDirection = 3;

    public static final int BubbleView_bubbleIndicatorHeight = 4;

    public static final int BubbleView_bubbleIndicatorLocation = 5;

    public static final int BubbleView_bubbleIndicatorWidth = 6;

    public static final int BubbleView_bubbleMaxHeight = 7;

    public static final int BubbleView_bubbleMaxWidth = 8;

    public static final int BubbleView_bubbleMinHeight = 9;

    public static final int BubbleView_bubbleMinWidth = 10;

    public static final int BubbleView_bubbleRadius = 11;

    public static final int BubbleView_bubbleShadowColor = 12;

    public static final int BubbleView_bubbleStrokeWidth = 13;

    public static final int CustomEditItemView_centerText = 0;

    public static final int CustomEditItemView_img = 1;

    public static final int CustomEditItemView_leftText = 2;

    public static final int CustomEditItemView_textColor = 3;

    public static final int CustomEditItemView_textSize = 4;

    public static final int CustomItemTitleView_itemBgColor = 0;

    public static final int CustomItemTitleView_text = 1;

    public static final int CustomItemTitleView_textBgColor = 2;

    public static final int CustomItemTitleView_textColor = 3;

    public static final int CustomItemTitleView_textSize = 4;

    public static final int CustomItemView_goneLeftImg = 0;

    public static final int CustomItemView_img = 1;

    public static final int CustomItemView_text = 2;

    public static final int CustomItemView_textColor = 3;

    public static final int CustomItemView_textSize = 4;

    public static final int CustomItemView_txtBold = 5;

    public static final int[] BubbleView = {
      0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092,
      0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096,
      0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a,
      0x7f04009b, 0x7f04009c
    };

    public static final int[] CustomEditItemView = {
      0x7f0400bd, 0x7f0401f1, 0x7f040269, 0x7f040402,
      0x7f04040e
    };

    public static final int[] CustomItemTitleView = {
      0x7f0401fe, 0x7f0403e4, 0x7f040401, 0x7f040402,
      0x7f04040e
    };

    public static final int[] CustomItemView = {
      0x7f0401c9, 0x7f0401f1, 0x7f0403e4, 0x7f040402,
      0x7f04040e, 0x7f040453
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f150002;

    private xml() {}
  }
}
