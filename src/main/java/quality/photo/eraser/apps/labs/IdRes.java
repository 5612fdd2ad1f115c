/*
 * Holds int constants used as identifiers for named entries such as BtnBrush, BtnClone, zoomPanel
 * or toolTipLasso, plus names like always, center or src_in that draw their values from the same
 * series. Each is a compile-time constant that javac copies into its readers, and all values fall
 * between 2131296256 and 2131296523. Fields are in ASCII name order, capitalised names first,
 * while the numbers follow a separate order that often puts related names next to each other.
 */
package quality.photo.eraser.apps.labs;

/**
 * Final with no declared constructor, like the other constant holders here; because every field is
 * a plain int, nothing stops a value from another holder, such as LayoutRes, being passed where
 * one of these is expected.
 */
public final class IdRes {
    /**
     * BrushSizeLayout (2131296511) and BrushSizeLayout2 (2131296507) are unrelated numbers despite
     * the shared name stem, so code must name the one it means.
     */
    public static final int BrushSizeLayout = 2131296511;
    public static final int BrushSizeLayout2 = 2131296507;
    /**
     * The tool buttons follow bottomPanel (2131296500) in the order Lasso, Brush, Move, Erase, Go,
     * Clone, holding 2131296501 to 2131296506.
     */
    public static final int BtnBrush = 2131296502;
    /**
     * BtnClearAll, BtnCloneTarget, BtnCloneMode and BtnCloneFlip hold the consecutive values
     * 2131296472 to 2131296475, an order that differs from their alphabetical listing.
     */
    public static final int BtnClearAll = 2131296472;
    public static final int BtnClone = 2131296506;
    public static final int BtnCloneFlip = 2131296475;
    public static final int BtnCloneMode = 2131296474;
    /**
     * BtnCloneMode1 to BtnCloneMode5 hold 2131296488 to 2131296492 in suffix order, so subtracting
     * BtnCloneMode1 yields 0 to 4 for these five; any arithmetic of that kind stops working if the
     * values cease to be consecutive.
     */
    public static final int BtnCloneMode1 = 2131296488;
    public static final int BtnCloneMode2 = 2131296489;
    public static final int BtnCloneMode3 = 2131296490;
    public static final int BtnCloneMode4 = 2131296491;
    public static final int BtnCloneMode5 = 2131296492;
    public static final int BtnCloneTarget = 2131296473;
    public static final int BtnErase = 2131296504;
    /**
     * BtnFlipMode1 to BtnFlipMode4 likewise run 2131296483 to 2131296486, directly after
     * flipModePanel at 2131296482, while cloneModePanel at 2131296487 sits just before the clone
     * mode buttons.
     */
    public static final int BtnFlipMode1 = 2131296483;
    public static final int BtnFlipMode2 = 2131296484;
    public static final int BtnFlipMode3 = 2131296485;
    public static final int BtnFlipMode4 = 2131296486;
    public static final int BtnGo = 2131296505;
    public static final int BtnLasso = 2131296501;
    public static final int BtnMove = 2131296503;
    /**
     * BtnOpenPicture, BtnUndo, BtnRedo and BtnSave follow one another at 2131296478 to 2131296481,
     * in that order rather than the alphabetical one.
     */
    public static final int BtnOpenPicture = 2131296478;
    public static final int BtnRedo = 2131296480;
    public static final int BtnSave = 2131296481;
    public static final int BtnUndo = 2131296479;
    /**
     * zoomPanel 2131296508 is followed by BtnZoomPlus, BtnZoomMinus, BrushSizeLayout,
     * brushSizeImageView, ZoomSizeLayout, zoomSizeImageView and ProgressLayout at 2131296509 to
     * 2131296515.
     */
    public static final int BtnZoomMinus = 2131296510;
    public static final int BtnZoomPlus = 2131296509;
    public static final int CameraBtn = 2131296406;
    public static final int GalleryBtn = 2131296405;
    public static final int ProgressLayout = 2131296515;
    public static final int SecondToolTipLayout = 2131296462;
    public static final int StartProgressLayout = 2131296448;
    public static final int ZoomSizeLayout = 2131296513;
    public static final int action0 = 2131296419;
    public static final int action_bar = 2131296380;
    public static final int action_bar_activity_content = 2131296283;
    public static final int action_bar_container = 2131296379;
    public static final int action_bar_root = 2131296375;
    public static final int action_bar_spinner = 2131296282;
    public static final int action_bar_subtitle = 2131296349;
    public static final int action_bar_title = 2131296348;
    public static final int action_context_bar = 2131296381;
    public static final int action_divider = 2131296423;
    public static final int action_menu_divider = 2131296285;
    public static final int action_menu_presenter = 2131296286;
    public static final int action_mode_bar = 2131296377;
    public static final int action_mode_bar_stub = 2131296376;
    public static final int action_mode_close_button = 2131296350;
    public static final int activity_chooser_view_content = 2131296351;
    public static final int addedPanel = 2131296470;
    public static final int adjust_height = 2131296297;
    public static final int adjust_width = 2131296296;
    public static final int alertTitle = 2131296363;
    /**
     * always, never, ifRoom, withText and collapseActionView form the run 2131296272 to
     * 2131296276, numbered in the order never, ifRoom, always, withText, collapseActionView.
     */
    public static final int always = 2131296274;
    public static final int alwaysScroll = 2131296341;
    public static final int android_pay = 2131296326;
    public static final int android_pay_dark = 2131296320;
    public static final int android_pay_light = 2131296321;
    public static final int android_pay_light_with_border = 2131296322;
    public static final int arrow = 2131296457;
    public static final int auto = 2131296294;
    public static final int auto_fit = 2131296347;
    public static final int banner_ad = 2131296404;
    public static final int barSpace = 2131296476;
    public static final int barSpace1 = 2131296471;
    public static final int beginning = 2131296277;
    public static final int book_now = 2131296315;
    /**
     * The placement names form the run 2131296328 to 2131296339: top, bottom, left, right,
     * center_vertical, fill_vertical, center_horizontal, fill_horizontal, center, fill,
     * clip_vertical, clip_horizontal.
     */
    public static final int bottom = 2131296329;
    public static final int bottomPanel = 2131296500;
    public static final int brushSizeImageView = 2131296512;
    public static final int btnCancelCode = 2131296445;
    /**
     * btnLine, btnLine1 and btnLine2 interleave with the dialog buttons: btnPrivacy 2131296395,
     * btnLine2 2131296396, btnRate 2131296397, btnLine1 2131296398, btnYes 2131296399, btnLine
     * 2131296400, btnNo 2131296401.
     */
    public static final int btnLine = 2131296400;
    public static final int btnLine1 = 2131296398;
    public static final int btnLine2 = 2131296396;
    public static final int btnNo = 2131296401;
    public static final int btnOkCode = 2131296444;
    public static final int btnPrivacy = 2131296395;
    public static final int btnRate = 2131296397;
    /**
     * mainScroll, txt_username, txt_picname, contestPicView, btnSendToContest and btnSaveToGallery
     * hold 2131296516 to 2131296521 in that order.
     */
    public static final int btnSaveToGallery = 2131296521;
    public static final int btnSendToContest = 2131296520;
    public static final int btnYes = 2131296399;
    public static final int btn_layout__myworkview = 2131296450;
    public static final int buttonPanel = 2131296358;
    public static final int buyButton = 2131296307;
    public static final int buy_now = 2131296314;
    public static final int buy_with = 2131296310;
    public static final int buy_with_google = 2131296313;
    public static final int cancel_action = 2131296420;
    public static final int card_view = 2131296409;
    public static final int cast_notification_id = 2131296295;
    public static final int center = 2131296336;
    public static final int center_horizontal = 2131296334;
    public static final int center_vertical = 2131296332;
    public static final int checkbox = 2131296372;
    public static final int chronometer = 2131296426;
    public static final int classic = 2131296323;
    public static final int clip_horizontal = 2131296339;
    public static final int clip_vertical = 2131296338;
    public static final int cloneModePanel = 2131296487;
    public static final int collapseActionView = 2131296276;
    public static final int columnWidth = 2131296345;
    public static final int contentPanel = 2131296364;
    public static final int contestPicView = 2131296519;
    public static final int custom = 2131296370;
    public static final int customPanel = 2131296369;
    public static final int dark = 2131296292;
    public static final int decor_content_parent = 2131296378;
    public static final int default_activity_button = 2131296354;
    /**
     * useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome take 2131296261 to
     * 2131296266 in that order, just after the run normal, listMode, tabMode, none at 2131296257
     * to 2131296260.
     */
    public static final int disableHome = 2131296266;
    public static final int disabled = 2131296340;
    public static final int donate_with = 2131296312;
    public static final int donate_with_google = 2131296316;
    public static final int edit_query = 2131296382;
    public static final int end = 2131296279;
    public static final int end_padder = 2131296431;
    public static final int expand_activities_button = 2131296352;
    public static final int expanded_menu = 2131296371;
    /**
     * whatsup, facebook, instagram and moreshare are consecutive at 2131296452 to 2131296455.
     */
    public static final int facebook = 2131296453;
    public static final int fill = 2131296337;
    public static final int fill_horizontal = 2131296335;
    public static final int fill_vertical = 2131296333;
    public static final int flipModePanel = 2131296482;
    public static final int glSurfaceView = 2131296461;
    public static final int google_ad_banner = 2131296417;
    public static final int google_wallet_classic = 2131296317;
    public static final int google_wallet_grayscale = 2131296318;
    public static final int google_wallet_monochrome = 2131296319;
    public static final int grayscale = 2131296324;
    public static final int holo_dark = 2131296301;
    public static final int holo_light = 2131296302;
    public static final int home = 2131296280;
    public static final int homeAsUp = 2131296263;
    public static final int horizontal = 2131296343;
    public static final int hybrid = 2131296300;
    public static final int icon = 2131296356;
    public static final int icon_only = 2131296291;
    public static final int ifRoom = 2131296273;
    public static final int image = 2131296353;
    public static final int imageview = 2131296451;
    public static final int info = 2131296430;
    public static final int instagram = 2131296454;
    public static final int ivApp = 2131296410;
    public static final int left = 2131296330;
    public static final int light = 2131296293;
    public static final int line1 = 2131296424;
    public static final int line3 = 2131296428;
    public static final int link_layout = 2131296412;
    public static final int listMode = 2131296258;
    public static final int list_item = 2131296355;
    public static final int logo_only = 2131296311;
    public static final int main = 2131296407;
    public static final int mainLayout = 2131296522;
    public static final int mainPhotoEditorLayout = 2131296459;
    public static final int mainScreenLayout = 2131296460;
    public static final int mainScroll = 2131296516;
    public static final int main_toolbar_actionbar = 2131296403;
    public static final int match_parent = 2131296309;
    public static final int media_actions = 2131296422;
    public static final int middle = 2131296278;
    public static final int monochrome = 2131296325;
    public static final int moreshare = 2131296455;
    public static final int multiply = 2131296270;
    public static final int my_awesome_toolbar = 2131296456;
    public static final int never = 2131296272;
    public static final int none = 2131296260;
    public static final int normal = 2131296257;
    public static final int parentPanel = 2131296360;
    public static final int place_autocomplete_clear_button = 2131296434;
    public static final int place_autocomplete_powered_by_google = 2131296436;
    /**
     * The same name also appears in DimenRes with 2131165267; both fields are ints, so mixing up
     * the qualifying class compiles without complaint and yields a different number.
     */
    public static final int place_autocomplete_prediction_primary_text = 2131296438;
    public static final int place_autocomplete_prediction_secondary_text = 2131296439;
    /**
     * LayoutRes also declares place_autocomplete_progress, with 2130903082 instead of 2131296437
     * here; only the qualifying class name keeps the two apart.
     */
    public static final int place_autocomplete_progress = 2131296437;
    public static final int place_autocomplete_search_button = 2131296432;
    public static final int place_autocomplete_search_input = 2131296433;
    public static final int place_autocomplete_separator = 2131296435;
    public static final int production = 2131296303;
    public static final int progress_circular = 2131296287;
    public static final int progress_horizontal = 2131296288;
    public static final int radio = 2131296374;
    public static final int resol_list = 2131296441;
    public static final int right = 2131296331;
    public static final int rvAppList = 2131296402;
    public static final int sandbox = 2131296305;
    public static final int satellite = 2131296298;
    public static final int save_list = 2131296440;
    public static final int save_title = 2131296446;
    public static final int screen = 2131296271;
    public static final int scrollIndicatorDown = 2131296368;
    public static final int scrollIndicatorUp = 2131296365;
    public static final int scrollView = 2131296366;
    public static final int search_badge = 2131296384;
    public static final int search_bar = 2131296383;
    public static final int search_button = 2131296385;
    public static final int search_close_btn = 2131296390;
    public static final int search_edit_frame = 2131296386;
    public static final int search_go_btn = 2131296392;
    public static final int search_mag_icon = 2131296387;
    public static final int search_plate = 2131296388;
    public static final int search_src_text = 2131296389;
    public static final int search_voice_btn = 2131296393;
    public static final int seekBar = 2131296477;
    public static final int select_dialog_listview = 2131296394;
    public static final int selectionDetails = 2131296308;
    /**
     * shape_bacground holds 2131296523, the highest value in this class, directly after mainLayout
     * at 2131296522.
     */
    public static final int shape_bacground = 2131296523;
    public static final int shortcut = 2131296373;
    public static final int showCustom = 2131296265;
    public static final int showHome = 2131296262;
    public static final int showTitle = 2131296264;
    public static final int slide = 2131296327;
    public static final int spacer = 2131296359;
    public static final int spacingWidth = 2131296344;
    public static final int spacingWidthUniform = 2131296346;
    public static final int split_action_bar = 2131296284;
    /**
     * src_over, src_in, src_atop, multiply and screen hold 2131296267 to 2131296271 in that order.
     */
    public static final int src_atop = 2131296269;
    public static final int src_in = 2131296268;
    public static final int src_over = 2131296267;
    public static final int standard = 2131296289;
    public static final int start_app_list = 2131296415;
    public static final int start_btn = 2131296418;
    public static final int start_lay = 2131296416;
    public static final int status_bar_latest_event_content = 2131296421;
    public static final int strict_sandbox = 2131296306;
    public static final int submit_area = 2131296391;
    public static final int support_list = 2131296447;
    public static final int surface = 2131296449;
    public static final int tabMode = 2131296259;
    public static final int terrain = 2131296299;
    public static final int test = 2131296304;
    public static final int text = 2131296429;
    public static final int text2 = 2131296427;
    public static final int textSpacerNoButtons = 2131296367;
    public static final int time = 2131296425;
    public static final int title = 2131296357;
    public static final int title_template = 2131296362;
    public static final int toolTipBarSpace = 2131296468;
    /**
     * The tooltip entries mirror the toolbar order: toolTipClearAll, toolTipTarget,
     * toolTipCloneBrushMode and toolTipCloneFlipMode at 2131296464 to 2131296467 match
     * BtnClearAll, BtnCloneTarget, BtnCloneMode and BtnCloneFlip at 2131296472 to 2131296475.
     */
    public static final int toolTipBarSpace1 = 2131296463;
    public static final int toolTipBrush = 2131296494;
    public static final int toolTipClearAll = 2131296464;
    public static final int toolTipClone = 2131296498;
    public static final int toolTipCloneBrushMode = 2131296466;
    public static final int toolTipCloneFlipMode = 2131296467;
    public static final int toolTipEraser = 2131296496;
    public static final int toolTipGo = 2131296497;
    /**
     * toolTipLasso through toolTipClone (2131296493 to 2131296498) follow the same order as
     * BtnLasso through BtnClone (2131296501 to 2131296506), with toolTipSave added at 2131296499.
     */
    public static final int toolTipLasso = 2131296493;
    public static final int toolTipMove = 2131296495;
    public static final int toolTipSave = 2131296499;
    public static final int toolTipSeekBar = 2131296469;
    public static final int toolTipTarget = 2131296465;
    public static final int toolbar_title = 2131296458;
    public static final int top = 2131296328;
    public static final int topPanel = 2131296361;
    public static final int try_txt = 2131296414;
    public static final int txtName = 2131296411;
    public static final int txt_lay = 2131296413;
    public static final int txt_picname = 2131296518;
    public static final int txt_username = 2131296517;
    public static final int up = 2131296281;
    public static final int useLogo = 2131296261;
    /**
     * username_view, username_edit, btnOkCode and btnCancelCode hold 2131296442 to 2131296445 in
     * that order.
     */
    public static final int username_edit = 2131296443;
    public static final int username_view = 2131296442;
    public static final int vertical = 2131296342;
    public static final int webView = 2131296408;
    public static final int whatsup = 2131296452;
    public static final int wide = 2131296290;
    public static final int withText = 2131296275;
    /**
     * wrap_content holds 2131296256, the lowest value in this class, while match_parent sits apart
     * at 2131296309.
     */
    public static final int wrap_content = 2131296256;
    public static final int zoomPanel = 2131296508;
    public static final int zoomSizeImageView = 2131296514;
}
