package com.huawei.android.hms.base;

public final class R { 
	  private R() {}
	  public static final class layout {
	    private layout() {}
	    public static final int activity_endisable_service = 2131427366;
	    public static final int hms_download_progress = 2131427482;
	    public static final int upsdk_app_dl_progress_dialog = 2131427589;
	    public static final int upsdk_ota_update_view = 2131427590;
	  }

	  public static final class drawable {
	    private drawable() {}
	    public static final int upsdk_btn_emphasis_normal_layer = 2131165616;
	    public static final int upsdk_cancel_bg = 2131165617;
	    public static final int upsdk_cancel_normal = 2131165618;
	    public static final int upsdk_cancel_pressed_bg = 2131165619;
	    public static final int upsdk_third_download_bg = 2131165620;
	    public static final int upsdk_update_all_button = 2131165621;
	  }

	  public static final class dimen {
	    private dimen() {}
	    public static final int upsdk_margin_l = 2131100438;
	    public static final int upsdk_margin_m = 2131100439;
	    public static final int upsdk_margin_xs = 2131100440;
	    public static final int upsdk_master_body_2 = 2131100441;
	    public static final int upsdk_master_subtitle = 2131100442;
	  }

	  public static final class color {
	    private color() {}
	    public static final int emui_color_gray_1 = 2131034248;
	    public static final int emui_color_gray_10 = 2131034249;
	    public static final int emui_color_gray_7 = 2131034250;
	    public static final int upsdk_blue_text_007dff = 2131034401;
	    public static final int upsdk_category_button_select_pressed = 2131034402;
	    public static final int upsdk_color_gray_1 = 2131034403;
	    public static final int upsdk_color_gray_10 = 2131034404;
	    public static final int upsdk_color_gray_7 = 2131034405;
	    public static final int upsdk_white = 2131034406;
	  }

	  public static final class id {
	    private id() {}
	    public static final int action = 2131230789;
	    public static final int allsize_textview = 2131230834;
	    public static final int appsize_textview = 2131230857;
	    public static final int cancel_bg = 2131230931;
	    public static final int cancel_imageview = 2131230934;
	    public static final int content_layout = 2131230988;
	    public static final int content_textview = 2131230989;
	    public static final int divider = 2131231027;
	    public static final int download_info_progress = 2131231028;
	    public static final int enable_service_text = 2131231047;
	    public static final int hms_message_text = 2131231126;
	    public static final int hms_progress_bar = 2131231127;
	    public static final int hms_progress_text = 2131231128;
	    public static final int name_layout = 2131231295;
	    public static final int name_textview = 2131231296;
	    public static final int scroll_layout = 2131231499;
	    public static final int size_layout = 2131231537;
	    public static final int third_app_dl_progress_text = 2131231656;
	    public static final int third_app_dl_progressbar = 2131231657;
	    public static final int third_app_warn_text = 2131231658;
	    public static final int version_layout = 2131231732;
	    public static final int version_textview = 2131231733;
	  }

	  public static final class string {
	    private string() {}
	    public static final int app_name = 2131689561;
	    public static final int hms_abort = 2131689683;
	    public static final int hms_abort_message = 2131689684;
	    public static final int hms_base_google = 2131689685;
	    public static final int hms_base_vmall = 2131689686;
	    public static final int hms_bindfaildlg_message = 2131689687;
	    public static final int hms_bindfaildlg_title = 2131689688;
	    public static final int hms_cancel = 2131689689;
	    public static final int hms_check_failure = 2131689690;
	    public static final int hms_check_no_update = 2131689691;
	    public static final int hms_checking = 2131689692;
	    public static final int hms_confirm = 2131689693;
	    public static final int hms_download_failure = 2131689694;
	    public static final int hms_download_no_space = 2131689695;
	    public static final int hms_download_retry = 2131689696;
	    public static final int hms_downloading = 2131689697;
	    public static final int hms_downloading_loading = 2131689698;
	    public static final int hms_downloading_new = 2131689699;
	    public static final int hms_gamebox_name = 2131689700;
	    public static final int hms_install = 2131689701;
	    public static final int hms_install_message = 2131689702;
	    public static final int hms_retry = 2131689706;
	    public static final int hms_update = 2131689707;
	    public static final int hms_update_continue = 2131689708;
	    public static final int hms_update_message = 2131689709;
	    public static final int hms_update_message_new = 2131689710;
	    public static final int hms_update_nettype = 2131689711;
	    public static final int hms_update_title = 2131689712;
	    public static final int upsdk_app_dl_installing = 2131690008;
	    public static final int upsdk_app_download_info_new = 2131690009;
	    public static final int upsdk_app_size = 2131690010;
	    public static final int upsdk_app_version = 2131690011;
	    public static final int upsdk_cancel = 2131690012;
	    public static final int upsdk_checking_update_prompt = 2131690013;
	    public static final int upsdk_choice_update = 2131690014;
	    public static final int upsdk_connect_server_fail_prompt_toast = 2131690015;
	    public static final int upsdk_detail = 2131690016;
	    public static final int upsdk_getting_message_fail_prompt_toast = 2131690017;
	    public static final int upsdk_install = 2131690018;
	    public static final int upsdk_no_available_network_prompt_toast = 2131690019;
	    public static final int upsdk_ota_app_name = 2131690020;
	    public static final int upsdk_ota_cancel = 2131690021;
	    public static final int upsdk_ota_force_cancel_new = 2131690022;
	    public static final int upsdk_ota_notify_updatebtn = 2131690023;
	    public static final int upsdk_ota_title = 2131690024;
	    public static final int upsdk_storage_utils = 2131690025;
	    public static final int upsdk_store_url = 2131690026;
	    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131690027;
	    public static final int upsdk_third_app_dl_install_failed = 2131690028;
	    public static final int upsdk_third_app_dl_sure_cancel_download = 2131690029;
	    public static final int upsdk_update_check_no_new_version = 2131690030;
	    public static final int upsdk_updating = 2131690031;
	  }

	  public static final class style {
	    private style() {}
	    public static final int upsdkDlDialog = 2131755730;
	  }
	}
