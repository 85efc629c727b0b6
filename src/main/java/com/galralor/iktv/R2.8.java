package com.galralor.iktv;

/**
 * Holds the nested constant groups for colour, boolean and attribute resource IDs.
 */
public final class R2 {

  /**
   * Each attribute name maps to a distinct int, and the values rise by one in the same
   * alphabetical order as the names. For example, actionBarDivider is 94 and counterTextColor is
   * 342, so the 249 entries fill 94..342 with no gaps. Inserting a name in the middle without
   * shifting every later value would break that pattern.
   */
  public static final class attr {
    /**
     * All fields are static final ints initialised with literals, so they are compile-time
     * constants. Java copies them into every class that reads them, and those classes keep the old
     * number until they are recompiled. That also makes them legal in annotation arguments and
     * switch case labels, where a non-final field would not compile.
     */
    public static final int actionBarDivider = 94;
    public static final int actionBarItemBackground = 95;
    public static final int actionBarPopupTheme = 96;
    public static final int actionBarSize = 97;
    public static final int actionBarSplitStyle = 98;
    public static final int actionBarStyle = 99;
    public static final int actionBarTabBarStyle = 100;
    public static final int actionBarTabStyle = 101;
    public static final int actionBarTabTextStyle = 102;
    public static final int actionBarTheme = 103;
    public static final int actionBarWidgetTheme = 104;
    public static final int actionButtonStyle = 105;
    public static final int actionDropDownStyle = 106;
    public static final int actionLayout = 107;
    public static final int actionMenuTextAppearance = 108;
    public static final int actionMenuTextColor = 109;
    public static final int actionModeBackground = 110;
    public static final int actionModeCloseButtonStyle = 111;
    public static final int actionModeCloseContentDescription = 112;
    public static final int actionModeCloseDrawable = 113;
    public static final int actionModeCopyDrawable = 114;
    public static final int actionModeCutDrawable = 115;
    public static final int actionModeFindDrawable = 116;
    public static final int actionModePasteDrawable = 117;
    public static final int actionModePopupWindowStyle = 118;
    public static final int actionModeSelectAllDrawable = 119;
    public static final int actionModeShareDrawable = 120;
    public static final int actionModeSplitBackground = 121;
    public static final int actionModeStyle = 122;
    public static final int actionModeTheme = 123;
    public static final int actionModeWebSearchDrawable = 124;
    public static final int actionOverflowButtonStyle = 125;
    public static final int actionOverflowMenuStyle = 126;
    public static final int actionProviderClass = 127;
    public static final int actionTextColorAlpha = 128;
    public static final int actionViewClass = 129;
    public static final int activityChooserViewStyle = 130;
    public static final int alertDialogButtonGroupStyle = 131;
    public static final int alertDialogCenterButtons = 132;
    public static final int alertDialogStyle = 133;
    public static final int alertDialogTheme = 134;
    public static final int allowStacking = 135;
    /**
     * Names like alpha, background and color are plain Java identifiers here, so they never clash
     * with the same names in the color group. Callers must qualify them, as in R2.attr.color
     * versus R2.color.
     */
    public static final int alpha = 136;
    public static final int alphabeticModifiers = 137;
    public static final int altSrc = 138;
    /**
     * Underscored and camel-case names sit side by side. The order follows the literal character
     * sequence of each name, so animate_relativeTo comes right after altSrc and before
     * animationMode.
     */
    public static final int animate_relativeTo = 139;
    public static final int animationMode = 140;
    public static final int appBarLayoutStyle = 141;
    public static final int applyMotionScene = 142;
    public static final int arcMode = 143;
    public static final int arrowHeadLength = 144;
    public static final int arrowShaftLength = 145;
    public static final int attributeName = 146;
    public static final int autoCompleteTextViewStyle = 147;
    public static final int autoSizeMaxTextSize = 148;
    public static final int autoSizeMinTextSize = 149;
    public static final int autoSizePresetSizes = 150;
    public static final int autoSizeStepGranularity = 151;
    public static final int autoSizeTextType = 152;
    public static final int autoTransition = 153;
    public static final int avatarSize = 154;
    public static final int avatarSrc = 155;
    public static final int background = 156;
    public static final int backgroundColor = 157;
    public static final int backgroundInsetBottom = 158;
    public static final int backgroundInsetEnd = 159;
    public static final int backgroundInsetStart = 160;
    public static final int backgroundInsetTop = 161;
    public static final int backgroundOverlayColorAlpha = 162;
    public static final int backgroundSplit = 163;
    public static final int backgroundStacked = 164;
    public static final int backgroundTint = 165;
    public static final int backgroundTintMode = 166;
    public static final int badgeGravity = 167;
    public static final int badgeStyle = 168;
    public static final int badgeTextColor = 169;
    public static final int barLength = 170;
    public static final int barrierAllowsGoneWidgets = 171;
    public static final int barrierDirection = 172;
    public static final int barrierMargin = 173;
    public static final int begin_color = 174;
    public static final int behavior_autoHide = 175;
    public static final int behavior_autoShrink = 176;
    public static final int behavior_draggable = 177;
    public static final int behavior_expandedOffset = 178;
    public static final int behavior_fitToContents = 179;
    public static final int behavior_halfExpandedRatio = 180;
    public static final int behavior_hideable = 181;
    public static final int behavior_overlapTop = 182;
    public static final int behavior_peekHeight = 183;
    public static final int behavior_saveFlags = 184;
    public static final int behavior_skipCollapsed = 185;
    public static final int borderWidth = 186;
    public static final int borderlessButtonStyle = 187;
    public static final int bottomAppBarStyle = 188;
    public static final int bottomNavigationStyle = 189;
    public static final int bottomSheetDialogTheme = 190;
    public static final int bottomSheetStyle = 191;
    public static final int boxBackgroundColor = 192;
    public static final int boxBackgroundMode = 193;
    public static final int boxCollapsedPaddingTop = 194;
    public static final int boxCornerRadiusBottomEnd = 195;
    public static final int boxCornerRadiusBottomStart = 196;
    public static final int boxCornerRadiusTopEnd = 197;
    public static final int boxCornerRadiusTopStart = 198;
    public static final int boxStrokeColor = 199;
    public static final int boxStrokeErrorColor = 200;
    public static final int boxStrokeWidth = 201;
    public static final int boxStrokeWidthFocused = 202;
    public static final int brightness = 203;
    public static final int buttonBarButtonStyle = 204;
    public static final int buttonBarNegativeButtonStyle = 205;
    public static final int buttonBarNeutralButtonStyle = 206;
    public static final int buttonBarPositiveButtonStyle = 207;
    public static final int buttonBarStyle = 208;
    public static final int buttonCompat = 209;
    public static final int buttonGravity = 210;
    public static final int buttonIconDimen = 211;
    public static final int buttonPanelSideLayout = 212;
    public static final int buttonStyle = 213;
    public static final int buttonStyleSmall = 214;
    public static final int buttonTint = 215;
    public static final int buttonTintMode = 216;
    public static final int cardBackgroundColor = 217;
    public static final int cardCornerRadius = 218;
    public static final int cardElevation = 219;
    public static final int cardForegroundColor = 220;
    public static final int cardMaxElevation = 221;
    public static final int cardPreventCornerOverlap = 222;
    public static final int cardUseCompatPadding = 223;
    public static final int cardViewStyle = 224;
    public static final int chainUseRtl = 225;
    public static final int checkboxStyle = 226;
    public static final int checkedButton = 227;
    public static final int checkedChip = 228;
    public static final int checkedIcon = 229;
    public static final int checkedIconEnabled = 230;
    public static final int checkedIconMargin = 231;
    public static final int checkedIconSize = 232;
    public static final int checkedIconTint = 233;
    public static final int checkedIconVisible = 234;
    public static final int checkedTextViewStyle = 235;
    public static final int chipBackgroundColor = 236;
    public static final int chipCornerRadius = 237;
    public static final int chipEndPadding = 238;
    public static final int chipGroupStyle = 239;
    public static final int chipIcon = 240;
    public static final int chipIconEnabled = 241;
    public static final int chipIconSize = 242;
    public static final int chipIconTint = 243;
    public static final int chipIconVisible = 244;
    public static final int chipMinHeight = 245;
    public static final int chipMinTouchTargetSize = 246;
    public static final int chipSpacing = 247;
    public static final int chipSpacingHorizontal = 248;
    public static final int chipSpacingVertical = 249;
    public static final int chipStandaloneStyle = 250;
    public static final int chipStartPadding = 251;
    public static final int chipStrokeColor = 252;
    public static final int chipStrokeWidth = 253;
    public static final int chipStyle = 254;
    public static final int chipSurfaceColor = 255;
    public static final int circleColor = 256;
    public static final int circleRadius = 257;
    public static final int circularProgressIndicatorStyle = 258;
    public static final int clickAction = 259;
    public static final int clockFaceBackgroundColor = 260;
    public static final int clockHandColor = 261;
    public static final int clockIcon = 262;
    public static final int clockNumberTextColor = 263;
    public static final int closeIcon = 264;
    public static final int closeIconEnabled = 265;
    public static final int closeIconEndPadding = 266;
    public static final int closeIconSize = 267;
    public static final int closeIconStartPadding = 268;
    public static final int closeIconTint = 269;
    public static final int closeIconVisible = 270;
    public static final int closeItemLayout = 271;
    public static final int collapseContentDescription = 272;
    public static final int collapseIcon = 273;
    public static final int collapsedSize = 274;
    public static final int collapsedTitleGravity = 275;
    public static final int collapsedTitleTextAppearance = 276;
    public static final int collapsingToolbarLayoutStyle = 277;
    /**
     * This attr constant has value 278 and lives in a different group from the nested class named
     * color below. Code that uses a bare import of one of them must not mistake it for the other.
     */
    public static final int color = 278;
    public static final int colorAccent = 279;
    public static final int colorBackgroundFloating = 280;
    public static final int colorButtonNormal = 281;
    public static final int colorControlActivated = 282;
    public static final int colorControlHighlight = 283;
    public static final int colorControlNormal = 284;
    public static final int colorError = 285;
    public static final int colorOnBackground = 286;
    public static final int colorOnError = 287;
    public static final int colorOnPrimary = 288;
    public static final int colorOnPrimarySurface = 289;
    public static final int colorOnSecondary = 290;
    public static final int colorOnSurface = 291;
    public static final int colorPrimary = 292;
    public static final int colorPrimaryDark = 293;
    public static final int colorPrimarySurface = 294;
    public static final int colorPrimaryVariant = 295;
    public static final int colorSecondary = 296;
    public static final int colorSecondaryVariant = 297;
    public static final int colorSurface = 298;
    public static final int colorSwitchThumbNormal = 299;
    public static final int commitIcon = 300;
    public static final int constraintSet = 301;
    public static final int constraintSetEnd = 302;
    public static final int constraintSetStart = 303;
    /**
     * constraint_referenced_ids sorts after constraintSetStart because '_' compares higher than
     * the letters 'S' and 'E' in character order. Keep that rule when adding neighbours so the
     * numbering stays monotonic.
     */
    public static final int constraint_referenced_ids = 304;
    public static final int constraints = 305;
    public static final int content = 306;
    public static final int contentDescription = 307;
    public static final int contentInsetEnd = 308;
    public static final int contentInsetEndWithActions = 309;
    public static final int contentInsetLeft = 310;
    public static final int contentInsetRight = 311;
    public static final int contentInsetStart = 312;
    public static final int contentInsetStartWithNavigation = 313;
    public static final int contentPadding = 314;
    public static final int contentPaddingBottom = 315;
    public static final int contentPaddingEnd = 316;
    public static final int contentPaddingLeft = 317;
    public static final int contentPaddingRight = 318;
    public static final int contentPaddingStart = 319;
    public static final int contentPaddingTop = 320;
    public static final int contentScrim = 321;
    public static final int contrast = 322;
    public static final int controlBackground = 323;
    public static final int coordinatorLayoutStyle = 324;
    public static final int corner = 325;
    public static final int cornerFamily = 326;
    public static final int cornerFamilyBottomLeft = 327;
    public static final int cornerFamilyBottomRight = 328;
    public static final int cornerFamilyTopLeft = 329;
    public static final int cornerFamilyTopRight = 330;
    public static final int cornerRadius = 331;
    public static final int cornerSize = 332;
    public static final int cornerSizeBottomLeft = 333;
    public static final int cornerSizeBottomRight = 334;
    public static final int cornerSizeTopLeft = 335;
    public static final int cornerSizeTopRight = 336;
    public static final int counterEnabled = 337;
    public static final int counterMaxLength = 338;
    public static final int counterOverflowTextAppearance = 339;
    public static final int counterOverflowTextColor = 340;
    public static final int counterTextAppearance = 341;
    public static final int counterTextColor = 342;
  }

  /**
   * The boolean group uses its own range, 1101..1112, which is twelve values with no gaps. It does
   * not overlap the attr range 94..342 or the color range 1478..1687. A lookup keyed only by the
   * int can therefore tell the three groups apart, but only while the ranges stay disjoint.
   */
  public static final class bool {
    /**
     * The abc_ entries come first purely because of alphabetical order. The config_ entries that
     * follow are interleaved by name only, and their values carry no grouping of their own.
     */
    public static final int abc_action_bar_embed_tabs = 1101;
    public static final int abc_allow_stacked_button_bar = 1102;
    public static final int abc_config_actionMenuItemAllCaps = 1103;
    public static final int abc_config_closeDialogWhenTouchOutside = 1104;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1105;
    /**
     * Each config_ constant is just an identifier. The boolean value it names lives outside this
     * class, and changing this number does not change that value.
     */
    public static final int config_autoPlayLocalSongs = 1106;
    public static final int config_showVideoViewLoadProgressBar = 1107;
    public static final int config_showVideoViewPlayProgressBar = 1108;
    public static final int config_supportMDNS = 1109;
    public static final int config_useLocalPhoneOrder = 1110;
    public static final int config_videoMediaFileWithExpandName = 1111;
    public static final int mtrl_btn_textappearance_all_caps = 1112;
  }

  /**
   * The color group spans 1478..1687, which is 210 consecutive values. For example,
   * mtrl_chip_close_icon_tint is 1478 and yellow is 1687, so yellow - mtrl_chip_close_icon_tint +
   * 1 = 210 entries.
   */
  public static final class color {
    /**
     * Values here do not start at an aligned boundary. Code must not derive a colour's position
     * from its value minus a fixed base unless that base is this group's first constant.
     */
    public static final int mtrl_chip_close_icon_tint = 1478;
    public static final int mtrl_chip_ripple_color = 1479;
    public static final int mtrl_chip_surface_color = 1480;
    public static final int mtrl_chip_text_color = 1481;
    public static final int mtrl_choice_chip_background_color = 1482;
    public static final int mtrl_choice_chip_ripple_color = 1483;
    public static final int mtrl_choice_chip_text_color = 1484;
    public static final int mtrl_error = 1485;
    public static final int mtrl_fab_bg_color_selector = 1486;
    public static final int mtrl_fab_icon_text_color_selector = 1487;
    public static final int mtrl_fab_ripple_color = 1488;
    public static final int mtrl_filled_background_color = 1489;
    public static final int mtrl_filled_icon_tint = 1490;
    public static final int mtrl_filled_stroke_color = 1491;
    public static final int mtrl_indicator_text_color = 1492;
    public static final int mtrl_navigation_bar_colored_item_tint = 1493;
    public static final int mtrl_navigation_bar_colored_ripple_color = 1494;
    public static final int mtrl_navigation_bar_item_tint = 1495;
    public static final int mtrl_navigation_bar_ripple_color = 1496;
    public static final int mtrl_navigation_item_background_color = 1497;
    public static final int mtrl_navigation_item_icon_tint = 1498;
    public static final int mtrl_navigation_item_text_color = 1499;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 1500;
    public static final int mtrl_on_surface_ripple_color = 1501;
    public static final int mtrl_outlined_icon_tint = 1502;
    public static final int mtrl_outlined_stroke_color = 1503;
    public static final int mtrl_popupmenu_overlay_color = 1504;
    public static final int mtrl_scrim_color = 1505;
    public static final int mtrl_tabs_colored_ripple_color = 1506;
    public static final int mtrl_tabs_icon_color_selector = 1507;
    public static final int mtrl_tabs_icon_color_selector_colored = 1508;
    public static final int mtrl_tabs_legacy_text_color_selector = 1509;
    public static final int mtrl_tabs_ripple_color = 1510;
    public static final int mtrl_text_btn_text_color_selector = 1511;
    public static final int mtrl_textinput_default_box_stroke_color = 1512;
    public static final int mtrl_textinput_disabled_color = 1513;
    public static final int mtrl_textinput_filled_box_default_background_color = 1514;
    public static final int mtrl_textinput_focused_box_stroke_color = 1515;
    public static final int mtrl_textinput_hovered_box_stroke_color = 1516;
    /**
     * Short generic names such as negative, orange, pink and red sort among the prefixed ones by
     * plain character order. That is why negative (1517) lands between
     * mtrl_textinput_hovered_box_stroke_color (1516) and notification_action_color_filter (1518).
     */
    public static final int negative = 1517;
    public static final int notification_action_color_filter = 1518;
    public static final int notification_icon_bg_color = 1519;
    public static final int notification_material_background_media_default_color = 1520;
    public static final int orange = 1521;
    public static final int order_details_dialog_bg = 1522;
    public static final int order_details_dialog_content_text = 1523;
    public static final int order_details_dialog_qrcode_des_container_bg = 1524;
    public static final int order_details_dialog_qrcode_des_text = 1525;
    public static final int order_details_dialog_qrcode_expire_bg = 1526;
    public static final int order_details_dialog_qrcode_expire_text = 1527;
    public static final int order_details_dialog_title_text = 1528;
    public static final int order_member_progress_dialog_bg = 1529;
    public static final int order_songs_corner_mark_bg = 1530;
    public static final int page_button = 1531;
    public static final int page_number_selected = 1532;
    public static final int page_text = 1533;
    public static final int pink = 1534;
    public static final int positive = 1535;
    public static final int primary_dark_material_dark = 1536;
    public static final int primary_dark_material_light = 1537;
    public static final int primary_material_dark = 1538;
    public static final int primary_material_light = 1539;
    public static final int primary_text_default_material_dark = 1540;
    public static final int primary_text_default_material_light = 1541;
    public static final int primary_text_disabled_material_dark = 1542;
    public static final int primary_text_disabled_material_light = 1543;
    public static final int progress_color_blue = 1544;
    public static final int progress_color_green = 1545;
    public static final int progress_color_orange = 1546;
    public static final int progress_color_red = 1547;
    public static final int progress_dialog_bg = 1548;
    public static final int progress_dialog_text = 1549;
    public static final int purple = 1550;
    public static final int purple_01 = 1551;
    public static final int qrcode_bg = 1552;
    public static final int radiobutton_themeable_attribute_color = 1553;
    public static final int red = 1554;
    public static final int ring_progress_dialog_bg = 1555;
    public static final int ring_progress_dialog_pb_ring = 1556;
    public static final int ring_progress_dialog_pb_ring_bg = 1557;
    public static final int ripple_material_dark = 1558;
    public static final int ripple_material_light = 1559;
    public static final int score_bg = 1560;
    public static final int score_items_container_bg = 1561;
    public static final int score_segmented_bar = 1562;
    public static final int score_segmented_bar_slider = 1563;
    public static final int score_text = 1564;
    public static final int score_tips = 1565;
    public static final int secondary_text_default_material_dark = 1566;
    public static final int secondary_text_default_material_light = 1567;
    public static final int secondary_text_disabled_material_dark = 1568;
    public static final int secondary_text_disabled_material_light = 1569;
    public static final int servers_dialog_bg = 1570;
    public static final int setup_ab_dialog_time_name_text = 1571;
    public static final int setup_ab_dialog_time_value_text = 1572;
    public static final int setup_item_icon_bg = 1573;
    public static final int setup_item_switch_checked = 1574;
    public static final int setup_item_switch_normal = 1575;
    public static final int setup_pitch_dialog_item_bg = 1576;
    public static final int setup_pitch_dialog_item_text = 1577;
    public static final int setup_pitch_dialog_item_text_selected = 1578;
    public static final int setup_pitch_dialog_items_container_bg = 1579;
    public static final int short_cut_fragment_footer_bg = 1580;
    public static final int short_cut_fragment_footer_remove_all_download_songs_text = 1581;
    public static final int short_cut_fragment_footer_start_all_download_songs_text = 1582;
    public static final int short_cut_fragment_footer_stop_all_download_songs_text = 1583;
    public static final int short_cut_fragment_header_tab_text = 1584;
    public static final int short_cut_fragment_header_tab_text_selected = 1585;
    public static final int simple_song_item_bg = 1586;
    public static final int song_feedback_edit_text = 1587;
    public static final int song_item_delete_btn = 1588;
    public static final int song_list_item_bg = 1589;
    public static final int song_list_item_divider = 1590;
    public static final int song_list_item_download_mark_cloud = 1591;
    public static final int song_list_item_download_mark_local = 1592;
    public static final int song_list_item_index_bg = 1593;
    public static final int song_list_item_label = 1594;
    public static final int song_list_item_label_local = 1595;
    public static final int song_list_item_progress_bar_default_color = 1596;
    public static final int song_list_item_progress_bar_reached_color = 1597;
    public static final int song_list_item_singer = 1598;
    public static final int song_list_item_singer_local = 1599;
    public static final int song_name_match = 1600;
    public static final int songs_dialog_bg = 1601;
    public static final int speech_text_bg_gradient_end_color = 1602;
    public static final int speech_text_bg_gradient_start_color = 1603;
    public static final int speech_tips_bg = 1604;
    public static final int speech_tips_text = 1605;
    public static final int state_error = 1606;
    public static final int state_info = 1607;
    public static final int state_success = 1608;
    public static final int state_warn = 1609;
    public static final int status_bar_vertical_line = 1610;
    public static final int style_color_base = 1611;
    public static final int style_color_blue = 1612;
    public static final int style_color_default = 1613;
    public static final int style_color_green = 1614;
    public static final int style_color_orange = 1615;
    public static final int switch_account_btn_bg = 1616;
    public static final int switch_thumb_disabled_material_dark = 1617;
    public static final int switch_thumb_disabled_material_light = 1618;
    public static final int switch_thumb_material_dark = 1619;
    public static final int switch_thumb_material_light = 1620;
    public static final int switch_thumb_normal_material_dark = 1621;
    public static final int switch_thumb_normal_material_light = 1622;
    public static final int tab_focus = 1623;
    public static final int tab_normal = 1624;
    /**
     * Entries whose names begin with test_ are ordinary constants with consecutive values like the
     * rest. Removing them would shift nothing else only if the later values were left untouched,
     * and doing that would create a gap in the sequence.
     */
    public static final int test_mtrl_calendar_day = 1625;
    public static final int test_mtrl_calendar_day_selected = 1626;
    public static final int tone_dialog_bg = 1627;
    /**
     * The spelling backgroud is part of the identifier. Any code or annotation that refers to this
     * constant must use that exact name, so renaming it means changing every reference too.
     */
    public static final int tone_seekbar_backgroud = 1628;
    public static final int tone_seekbar_progress = 1629;
    public static final int tooltip_background_dark = 1630;
    public static final int tooltip_background_light = 1631;
    public static final int translate = 1632;
    public static final int type_item_bg = 1633;
    public static final int type_item_bg_selected = 1634;
    public static final int type_item_text = 1635;
    public static final int type_item_text_selected = 1636;
    public static final int user_fragment_bg = 1637;
    public static final int vline_light_bg = 1638;
    public static final int wechat_green = 1639;
    /**
     * The win_ block runs from 1640 to 1685, which is 46 names in alphabetical order. Inserting
     * one more would require renumbering every later win_ entry, plus wx_green and yellow, to keep
     * the sequence contiguous.
     */
    public static final int win_blue = 1640;
    public static final int win_blue_gray = 1641;
    public static final int win_blue_green = 1642;
    public static final int win_brick_red = 1643;
    public static final int win_bright_orange = 1644;
    public static final int win_bright_rose = 1645;
    public static final int win_burnt_orange = 1646;
    public static final int win_cool_blue = 1647;
    public static final int win_dark_blue = 1648;
    public static final int win_dark_gray = 1649;
    public static final int win_dark_mint = 1650;
    public static final int win_dark_purple_shadow = 1651;
    public static final int win_day_gray = 1652;
    public static final int win_desert_camo = 1653;
    public static final int win_emerald_green = 1654;
    public static final int win_garden_iris = 1655;
    public static final int win_golden = 1656;
    public static final int win_grass_green = 1657;
    public static final int win_gray = 1658;
    public static final int win_green = 1659;
    public static final int win_green_movement = 1660;
    public static final int win_lawn_green = 1661;
    public static final int win_light_cool_blue = 1662;
    public static final int win_light_mint = 1663;
    public static final int win_light_mosstone = 1664;
    public static final int win_light_radiant_orchid = 1665;
    public static final int win_light_red = 1666;
    public static final int win_light_rust = 1667;
    public static final int win_medium_red = 1668;
    public static final int win_metal_blue = 1669;
    public static final int win_misty_gray = 1670;
    public static final int win_mosstone = 1671;
    public static final int win_palevioletred = 1672;
    public static final int win_protective = 1673;
    public static final int win_prunosus = 1674;
    public static final int win_purple_shadow = 1675;
    public static final int win_radiant_orchid = 1676;
    public static final int win_red = 1677;
    public static final int win_rose_benga = 1678;
    public static final int win_rust = 1679;
    public static final int win_sage = 1680;
    public static final int win_seafoam = 1681;
    public static final int win_soft_rainbow = 1682;
    public static final int win_steel_blue = 1683;
    public static final int win_taupe_brown = 1684;
    public static final int win_yellow_gold = 1685;
    /**
     * wx_green (1686) and wechat_green (1639) are separate constants with different values. Code
     * that compares resource ids treats them as unrelated even if the names suggest the same
     * colour.
     */
    public static final int wx_green = 1686;
    public static final int yellow = 1687;
  }
}
