package com.priveren.my;

public final class R {

    public static final class attr {
        public static final int menuDrawerStyle = 2130771968;
        public static final int mdContentBackground = 2130771969;
        public static final int mdMenuBackground = 2130771970;
        public static final int mdMenuWidth = 2130771971;
        public static final int mdArrowDrawable = 2130771972;
        public static final int mdDropShadowEnabled = 2130771973;
        public static final int mdDropShadowWidth = 2130771974;
        public static final int mdDropShadowColor = 2130771975;
        public static final int mdDropShadow = 2130771976;
        public static final int adSize = 2130771977;
        public static final int adUnitId = 2130771978;
        public static final int mapType = 2130771979;
        public static final int cameraBearing = 2130771980;
        public static final int cameraTargetLat = 2130771981;
        public static final int cameraTargetLng = 2130771982;
        public static final int cameraTilt = 2130771983;
        public static final int cameraZoom = 2130771984;
        public static final int uiCompass = 2130771985;
        public static final int uiRotateGestures = 2130771986;
        public static final int uiScrollGestures = 2130771987;
        public static final int uiTiltGestures = 2130771988;
        public static final int uiZoomControls = 2130771989;
        public static final int uiZoomGestures = 2130771990;
        public static final int useViewLifecycle = 2130771991;
        public static final int zOrderOnTop = 2130771992;
    }

    public static final class dimen {
        public static final int padding_small = 2131361792;
        public static final int padding_medium = 2131361793;
        public static final int padding_large = 2131361794;
        public static final int textLarge = 2131361795;
        public static final int textMedium = 2131361796;
        public static final int textSmall = 2131361797;
        public static final int marginTopProgress = 2131361798;
        public static final int textLoading = 2131361799;
    }

    public static final class drawable {
        public static final int actionbar_bg = 2130837504;
        public static final int all_default = 2130837505;
        public static final int bank_default = 2130837506;
        public static final int bg = 2130837507;
        public static final int btn = 2130837508;
        public static final int btn_pressed = 2130837509;
        public static final int common_signin_btn_icon_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837513;
        public static final int common_signin_btn_icon_disabled_light = 2130837514;
        public static final int common_signin_btn_icon_focus_dark = 2130837515;
        public static final int common_signin_btn_icon_focus_light = 2130837516;
        public static final int common_signin_btn_icon_light = 2130837517;
        public static final int common_signin_btn_icon_normal_dark = 2130837518;
        public static final int common_signin_btn_icon_normal_light = 2130837519;
        public static final int common_signin_btn_icon_pressed_dark = 2130837520;
        public static final int common_signin_btn_icon_pressed_light = 2130837521;
        public static final int common_signin_btn_text_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837525;
        public static final int common_signin_btn_text_disabled_light = 2130837526;
        public static final int common_signin_btn_text_focus_dark = 2130837527;
        public static final int common_signin_btn_text_focus_light = 2130837528;
        public static final int common_signin_btn_text_light = 2130837529;
        public static final int common_signin_btn_text_normal_dark = 2130837530;
        public static final int common_signin_btn_text_normal_light = 2130837531;
        public static final int common_signin_btn_text_pressed_dark = 2130837532;
        public static final int common_signin_btn_text_pressed_light = 2130837533;
        public static final int edittext = 2130837534;
        public static final int embassy_default = 2130837535;
        public static final int emergency_default = 2130837536;
        public static final int facebook_background = 2130837537;
        public static final int facebook_button = 2130837538;
        public static final int facebook_button_pressed = 2130837539;
        public static final int government_default = 2130837540;
        public static final int gray_button = 2130837541;
        public static final int gray_button_background = 2130837542;
        public static final int gray_button_pressed = 2130837543;
        public static final int guide = 2130837544;
        public static final int helpline_default = 2130837545;
        public static final int highway_default = 2130837546;
        public static final int hospital_default = 2130837547;
        public static final int ic_launcher = 2130837548;
        public static final int ic_menu_moreoverflow_normal_holo_light = 2130837549;
        public static final int ic_plusone_medium_off_client = 2130837550;
        public static final int ic_plusone_small_off_client = 2130837551;
        public static final int ic_plusone_standard_off_client = 2130837552;
        public static final int ic_plusone_tall_off_client = 2130837553;
        public static final int image_bg2 = 2130837554;
        public static final int list_logo = 2130837555;
        public static final int loading_screen = 2130837556;
        public static final int local_authority_default = 2130837557;
        public static final int md__category_background = 2130837558;
        public static final int md__list_focused_holo = 2130837559;
        public static final int md__list_longpressed_holo = 2130837560;
        public static final int md__list_pressed_holo_dark = 2130837561;
        public static final int md__list_selector_background_transition_holo_dark = 2130837562;
        public static final int md__list_selector_disabled_holo_dark = 2130837563;
        public static final int md__list_selector_holo_dark = 2130837564;
        public static final int menu_arrow = 2130837565;
        public static final int menu_arrow_right = 2130837566;
        public static final int more_app = 2130837567;
        public static final int police_default = 2130837568;
        public static final int search_button = 2130837569;
        public static final int renvalix_logo_clean = 2130837570;
        public static final int transport_default = 2130837571;
        public static final int twitter_background = 2130837572;
        public static final int twitter_button = 2130837573;
        public static final int twitter_button_pressed = 2130837574;
        public static final int utility_default = 2130837575;
        public static final int workshop_default = 2130837576;
    }

    public static final class id {
        public static final int mdActiveViewPosition = 2131099651;
        public static final int md__menu = 2131099650;
        public static final int md__content = 2131099649;
        public static final int md__layout = 2131099648;
        public static final int none = 2131099652;
        public static final int normal = 2131099653;
        public static final int satellite = 2131099654;
        public static final int terrain = 2131099655;
        public static final int hybrid = 2131099656;
        public static final int root = 2131099657;
        public static final int scroll_parent = 2131099658;
        public static final int RelativeLayout1 = 2131099659;
        public static final int textView2 = 2131099660;
        public static final int textView3 = 2131099661;
        public static final int imageView1 = 2131099662;
        public static final int parent_button = 2131099663;
        public static final int parent_share = 2131099664;
        public static final int contact_button = 2131099665;
        public static final int review_button = 2131099666;
        public static final int twitter_button = 2131099667;
        public static final int ImageView2 = 2131099668;
        public static final int facebook_button = 2131099669;
        public static final int ads = 2131099670;
        public static final int adView = 2131099671;
        public static final int contentText = 2131099672;
        public static final int detail_layout = 2131099673;
        public static final int details_image = 2131099674;
        public static final int details_phone = 2131099675;
        public static final int details_name = 2131099676;
        public static final int details_address = 2131099677;
        public static final int middle_layout = 2131099678;
        public static final int details_call = 2131099679;
        public static final int details_email = 2131099680;
        public static final int textView1 = 2131099681;
        public static final int linearLayout1 = 2131099682;
        public static final int progressBar1 = 2131099683;
        public static final int theLayout = 2131099684;
        public static final int type_text = 2131099685;
        public static final int root_search = 2131099686;
        public static final int edittext = 2131099687;
        public static final int button1 = 2131099688;
        public static final int more_apps = 2131099689;
        public static final int view_pager = 2131099690;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int activity_contentsample = 2130903041;
        public static final int details = 2130903042;
        public static final int list_content = 2130903043;
        public static final int loading_screen = 2130903044;
        public static final int main = 2130903045;
        public static final int menu = 2130903046;
        public static final int menu_row_category = 2130903047;
        public static final int menu_row_item = 2130903048;
    }

    public static final class raw {
        public static final int data_index = 2130968576;
    }

    public static final class string {
        public static final int auth_client_using_bad_version_title = 2131230740;
        public static final int auth_client_needs_enabling_title = 2131230741;
        public static final int auth_client_needs_installation_title = 2131230742;
        public static final int auth_client_needs_update_title = 2131230743;
        public static final int auth_client_play_services_err_notification_msg = 2131230744;
        public static final int auth_client_requested_by_msg = 2131230745;
        public static final int app_name = 2131230746;
        public static final int sample_content = 2131230747;
        public static final int sample_window = 2131230748;
        public static final int sample_listactivity = 2131230749;
        public static final int sample_rightmenu = 2131230750;
        public static final int address = 2131230751;
        public static final int ad_unit_id = 2131230752;
        public static final int common_google_play_services_install_title = 2131230720;
        public static final int common_google_play_services_install_text_phone = 2131230721;
        public static final int common_google_play_services_install_text_tablet = 2131230722;
        public static final int common_google_play_services_install_button = 2131230723;
        public static final int common_google_play_services_enable_title = 2131230724;
        public static final int common_google_play_services_enable_text = 2131230725;
        public static final int common_google_play_services_enable_button = 2131230726;
        public static final int common_google_play_services_update_title = 2131230727;
        public static final int common_google_play_services_update_text = 2131230728;
        public static final int common_google_play_services_network_error_title = 2131230729;
        public static final int common_google_play_services_network_error_text = 2131230730;
        public static final int common_google_play_services_invalid_account_title = 2131230731;
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        public static final int common_google_play_services_unknown_issue = 2131230733;
        public static final int common_google_play_services_unsupported_title = 2131230734;
        public static final int common_google_play_services_unsupported_text = 2131230735;
        public static final int common_google_play_services_unsupported_date_text = 2131230736;
        public static final int common_google_play_services_update_button = 2131230737;
        public static final int common_signin_button_text = 2131230738;
        public static final int common_signin_button_text_long = 2131230739;
    }

    public static final class style {
        public static final int Widget = 2131165184;
        public static final int Widget_MenuDrawer = 2131165185;
        public static final int MenuDrawer = 2131165186;
        public static final int MenuDrawer_Widget = 2131165187;
        public static final int MenuDrawer_Widget_Category = 2131165188;
        public static final int MenuDrawer_Widget_Title = 2131165189;
        public static final int AppTheme = 2131165190;
        public static final int akmalActionBar = 2131165191;
        public static final int MenuDrawerStyle = 2131165192;
    }

    public static final class color {
        public static final int md__defaultBackground = 2131034112;
        public static final int common_signin_btn_dark_text_default = 2131034113;
        public static final int common_signin_btn_dark_text_pressed = 2131034114;
        public static final int common_signin_btn_dark_text_disabled = 2131034115;
        public static final int common_signin_btn_dark_text_focused = 2131034116;
        public static final int common_signin_btn_light_text_default = 2131034117;
        public static final int common_signin_btn_light_text_pressed = 2131034118;
        public static final int common_signin_btn_light_text_disabled = 2131034119;
        public static final int common_signin_btn_light_text_focused = 2131034120;
        public static final int common_signin_btn_default_background = 2131034121;
        public static final int common_action_bar_splitter = 2131034122;
        public static final int md__transparent = 2131034123;
        public static final int btn_text_color = 2131034124;
        public static final int common_signin_btn_text_dark = 2131034125;
        public static final int common_signin_btn_text_light = 2131034126;
    }

    public static final class styleable {
        public static final int[] MenuDrawer = {R.attr.mdContentBackground, R.attr.mdMenuBackground, R.attr.mdMenuWidth, R.attr.mdArrowDrawable, R.attr.mdDropShadowEnabled, R.attr.mdDropShadowWidth, R.attr.mdDropShadowColor, R.attr.mdDropShadow};
        public static final int MenuDrawer_mdContentBackground = 0;
        public static final int MenuDrawer_mdMenuBackground = 1;
        public static final int MenuDrawer_mdMenuWidth = 2;
        public static final int MenuDrawer_mdArrowDrawable = 3;
        public static final int MenuDrawer_mdDropShadowEnabled = 4;
        public static final int MenuDrawer_mdDropShadowWidth = 5;
        public static final int MenuDrawer_mdDropShadowColor = 6;
        public static final int MenuDrawer_mdDropShadow = 7;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
