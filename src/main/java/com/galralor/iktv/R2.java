/*
 * Assigns a fixed int to each resource name, grouped into ten nested holder classes: styleable,
 * style, string, layout, menu, plurals, attr, bool, color and id. Each member is a public static
 * final int set from a literal, so each is a compile-time constant. javac copies the value into
 * every class that reads it, which means a changed number reaches those readers only after they
 * are recompiled. There is no state, no behavior and no call order. Within each holder the numbers
 * climb by one over long runs. Declaration order does not always follow numeric order, so look
 * values up by name, never by position.
 */
package com.galralor.iktv;

/**
 * Holds the nested styleable resource index constants for the attribute sets
 * used by the views.
 */
public final class R2 {
    /**
     * Styleable indices run from 6283 (ActionBar_background) to 7891
     * (VolumeWaveView_wave_height3). Each name is a group name, an underscore, and an attribute
     * name. A group's entries share that prefix and a contiguous slice of numbers. For example,
     * the 29 ActionBar entries fill 6283–6311 and the next group starts at 6312. At every group
     * boundary checked below, the next group starts one above the previous group's highest value.
     * Literals switch from decimal to hexadecimal at LinearLayoutCompat and back at Spinner, which
     * changes the notation only.
     */
    public static final class styleable {
      /**
       * The ActionBar group covers 6283–6311, the lowest indices in this holder. An attribute name
       * gets a separate number in each group that lists it. ActionBar_elevation is 6295,
       * AppBarLayout_elevation is 6345 and BottomAppBar_elevation is 6554. A constant is only
       * meaningful together with its own group's prefix.
       */
      public static final int ActionBar_background = 6283;
		public static final int ActionBar_backgroundSplit = 6284;
		public static final int ActionBar_backgroundStacked = 6285;
		/**
		 * These six contentInset entries (6286–6291) reappear in Toolbar as 7797–7802. Each
		 * Toolbar index is its ActionBar twin plus 1511; for example, 6286 + 1511 = 7797. That
		 * offset holds only while no entry is added between the two groups.
		 */
		public static final int ActionBar_contentInsetEnd = 6286;
		public static final int ActionBar_contentInsetEndWithActions = 6287;
		public static final int ActionBar_contentInsetLeft = 6288;
		public static final int ActionBar_contentInsetRight = 6289;
		public static final int ActionBar_contentInsetStart = 6290;
		public static final int ActionBar_contentInsetStartWithNavigation = 6291;
		public static final int ActionBar_customNavigationLayout = 6292;
		public static final int ActionBar_displayOptions = 6293;
		public static final int ActionBar_divider = 6294;
		public static final int ActionBar_elevation = 6295;
		/**
		 * ActionBar_height is 6296, while ActionMode_height below is 6317. The same suffix sits 21
		 * apart in the two groups.
		 */
		public static final int ActionBar_height = 6296;
		public static final int ActionBar_hideOnContentScroll = 6297;
		public static final int ActionBar_homeAsUpIndicator = 6298;
		public static final int ActionBar_homeLayout = 6299;
		public static final int ActionBar_icon = 6300;
		public static final int ActionBar_indeterminateProgressStyle = 6301;
		public static final int ActionBar_itemPadding = 6302;
		public static final int ActionBar_logo = 6303;
		public static final int ActionBar_navigationMode = 6304;
		public static final int ActionBar_popupTheme = 6305;
		public static final int ActionBar_progressBarPadding = 6306;
		public static final int ActionBar_progressBarStyle = 6307;
		public static final int ActionBar_subtitle = 6308;
		public static final int ActionBar_subtitleTextStyle = 6309;
		public static final int ActionBar_title = 6310;
		public static final int ActionBar_titleTextStyle = 6311;
		/**
		 * ActionBarLayout has one entry, 6312, the value right after ActionBar_titleTextStyle
		 * (6311). ActionMenuItemView on the next line also has a single entry, 6313.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 6312;
		public static final int ActionMenuItemView_android_minWidth = 6313;
		/**
		 * ActionMode spans 6314–6319, six entries. Its suffixes background, backgroundSplit,
		 * height, subtitleTextStyle and titleTextStyle also exist in ActionBar, but with different
		 * numbers.
		 */
		public static final int ActionMode_background = 6314;
		public static final int ActionMode_backgroundSplit = 6315;
		public static final int ActionMode_closeItemLayout = 6316;
		public static final int ActionMode_height = 6317;
		public static final int ActionMode_subtitleTextStyle = 6318;
		public static final int ActionMode_titleTextStyle = 6319;
		/**
		 * ActivityChooserView holds two indices, 6320 and 6321, between ActionMode's last (6319)
		 * and AlertDialog's first (6322).
		 */
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6320;
		public static final int ActivityChooserView_initialActivityCount = 6321;
		/**
		 * AlertDialog spans 6322–6329, eight entries. Within the group they are ordered by the
		 * attribute part of the name, which puts android_layout first.
		 */
		public static final int AlertDialog_android_layout = 6322;
		public static final int AlertDialog_buttonIconDimen = 6323;
		public static final int AlertDialog_buttonPanelSideLayout = 6324;
		public static final int AlertDialog_listItemLayout = 6325;
		public static final int AlertDialog_listLayout = 6326;
		public static final int AlertDialog_multiChoiceItemLayout = 6327;
		public static final int AlertDialog_showTitle = 6328;
		public static final int AlertDialog_singleChoiceItemLayout = 6329;
		/**
		 * AnimatedStateListDrawableCompat spans 6330–6335. StateListDrawable (7655–7660) carries
		 * the same six suffixes in the same order. Each StateListDrawable index is its twin here
		 * plus 1325; for example, 6330 + 1325 = 7655.
		 */
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 6330;
		public static final int AnimatedStateListDrawableCompat_android_dither = 6331;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6332;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6333;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6334;
		public static final int AnimatedStateListDrawableCompat_android_visible = 6335;
		/**
		 * AnimatedStateListDrawableItem takes 6336–6337. The Transition group that follows takes
		 * 6338–6341, so the three AnimatedStateListDrawable* groups together fill 6330–6341
		 * without a break.
		 */
		public static final int AnimatedStateListDrawableItem_android_drawable = 6336;
		public static final int AnimatedStateListDrawableItem_android_id = 6337;
		public static final int AnimatedStateListDrawableTransition_android_drawable = 6338;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 6339;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 6340;
		public static final int AnimatedStateListDrawableTransition_android_toId = 6341;
		/**
		 * AppBarLayout spans 6342–6349. AppBarLayoutStates (6350–6353) and AppBarLayout_Layout
		 * (6354–6355) follow directly. The three groups are told apart only by the segment after
		 * "AppBarLayout".
		 */
		public static final int AppBarLayout_android_background = 6342;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 6343;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 6344;
		public static final int AppBarLayout_elevation = 6345;
		public static final int AppBarLayout_expanded = 6346;
		public static final int AppBarLayout_liftOnScroll = 6347;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 6348;
		public static final int AppBarLayout_statusBarForeground = 6349;
		/**
		 * AppBarLayoutStates holds four state_ indices, 6350–6353. MaterialCardView_state_dragged
		 * (7384) is another state_ entry, in a different group and far from this run.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 6350;
		public static final int AppBarLayoutStates_state_collapsible = 6351;
		public static final int AppBarLayoutStates_state_liftable = 6352;
		public static final int AppBarLayoutStates_state_lifted = 6353;
		/**
		 * AppBarLayout_Layout has two entries, 6354 and 6355. Here "Layout" is part of the group
		 * name, not the separate Layout group at 7215–7281.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 6354;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6355;
		/**
		 * AppCompatImageView spans 6356–6359. Its tint and tintMode sit at 6358 and 6359, straight
		 * after srcCompat at 6357.
		 */
		public static final int AppCompatImageView_android_src = 6356;
		public static final int AppCompatImageView_srcCompat = 6357;
		public static final int AppCompatImageView_tint = 6358;
		public static final int AppCompatImageView_tintMode = 6359;
		/**
		 * AppCompatSeekBar spans 6360–6363: one android_thumb entry and three tickMark entries.
		 */
		public static final int AppCompatSeekBar_android_thumb = 6360;
		public static final int AppCompatSeekBar_tickMark = 6361;
		public static final int AppCompatSeekBar_tickMarkTint = 6362;
		public static final int AppCompatSeekBar_tickMarkTintMode = 6363;
		/**
		 * AppCompatTextHelper spans 6364–6370. Its last entry, android_textAppearance (6370), is
		 * one below AppCompatTextView_android_textAppearance (6371). The two are adjacent numbers
		 * in different groups.
		 */
		public static final int AppCompatTextHelper_android_drawableBottom = 6364;
		public static final int AppCompatTextHelper_android_drawableEnd = 6365;
		public static final int AppCompatTextHelper_android_drawableLeft = 6366;
		public static final int AppCompatTextHelper_android_drawableRight = 6367;
		public static final int AppCompatTextHelper_android_drawableStart = 6368;
		public static final int AppCompatTextHelper_android_drawableTop = 6369;
		public static final int AppCompatTextHelper_android_textAppearance = 6370;
		/**
		 * AppCompatTextView spans 6371–6391, 21 entries. It ends at textLocale (6391), right
		 * before AppCompatTheme begins at 6392.
		 */
		public static final int AppCompatTextView_android_textAppearance = 6371;
		public static final int AppCompatTextView_autoSizeMaxTextSize = 6372;
		public static final int AppCompatTextView_autoSizeMinTextSize = 6373;
		public static final int AppCompatTextView_autoSizePresetSizes = 6374;
		public static final int AppCompatTextView_autoSizeStepGranularity = 6375;
		public static final int AppCompatTextView_autoSizeTextType = 6376;
		public static final int AppCompatTextView_drawableBottomCompat = 6377;
		public static final int AppCompatTextView_drawableEndCompat = 6378;
		public static final int AppCompatTextView_drawableLeftCompat = 6379;
		public static final int AppCompatTextView_drawableRightCompat = 6380;
		public static final int AppCompatTextView_drawableStartCompat = 6381;
		public static final int AppCompatTextView_drawableTint = 6382;
		public static final int AppCompatTextView_drawableTintMode = 6383;
		public static final int AppCompatTextView_drawableTopCompat = 6384;
		public static final int AppCompatTextView_firstBaselineToTopHeight = 6385;
		public static final int AppCompatTextView_fontFamily = 6386;
		public static final int AppCompatTextView_fontVariationSettings = 6387;
		public static final int AppCompatTextView_lastBaselineToBottomHeight = 6388;
		public static final int AppCompatTextView_lineHeight = 6389;
		public static final int AppCompatTextView_textAllCaps = 6390;
		public static final int AppCompatTextView_textLocale = 6391;
		/**
		 * AppCompatTheme spans 6392–6518. Its 127 entries make it the largest single group in this
		 * holder. Within it, values follow the alphabetical order of the part after the prefix.
		 */
		public static final int AppCompatTheme_actionBarDivider = 6392;
		public static final int AppCompatTheme_actionBarItemBackground = 6393;
		public static final int AppCompatTheme_actionBarPopupTheme = 6394;
		public static final int AppCompatTheme_actionBarSize = 6395;
		public static final int AppCompatTheme_actionBarSplitStyle = 6396;
		public static final int AppCompatTheme_actionBarStyle = 6397;
		public static final int AppCompatTheme_actionBarTabBarStyle = 6398;
		public static final int AppCompatTheme_actionBarTabStyle = 6399;
		public static final int AppCompatTheme_actionBarTabTextStyle = 6400;
		public static final int AppCompatTheme_actionBarTheme = 6401;
		public static final int AppCompatTheme_actionBarWidgetTheme = 6402;
		public static final int AppCompatTheme_actionButtonStyle = 6403;
		public static final int AppCompatTheme_actionDropDownStyle = 6404;
		public static final int AppCompatTheme_actionMenuTextAppearance = 6405;
		public static final int AppCompatTheme_actionMenuTextColor = 6406;
		public static final int AppCompatTheme_actionModeBackground = 6407;
		public static final int AppCompatTheme_actionModeCloseButtonStyle = 6408;
		public static final int AppCompatTheme_actionModeCloseContentDescription = 6409;
		public static final int AppCompatTheme_actionModeCloseDrawable = 6410;
		public static final int AppCompatTheme_actionModeCopyDrawable = 6411;
		public static final int AppCompatTheme_actionModeCutDrawable = 6412;
		public static final int AppCompatTheme_actionModeFindDrawable = 6413;
		public static final int AppCompatTheme_actionModePasteDrawable = 6414;
		public static final int AppCompatTheme_actionModePopupWindowStyle = 6415;
		public static final int AppCompatTheme_actionModeSelectAllDrawable = 6416;
		public static final int AppCompatTheme_actionModeShareDrawable = 6417;
		public static final int AppCompatTheme_actionModeSplitBackground = 6418;
		public static final int AppCompatTheme_actionModeStyle = 6419;
		public static final int AppCompatTheme_actionModeTheme = 6420;
		public static final int AppCompatTheme_actionModeWebSearchDrawable = 6421;
		public static final int AppCompatTheme_actionOverflowButtonStyle = 6422;
		public static final int AppCompatTheme_actionOverflowMenuStyle = 6423;
		public static final int AppCompatTheme_activityChooserViewStyle = 6424;
		public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6425;
		public static final int AppCompatTheme_alertDialogCenterButtons = 6426;
		public static final int AppCompatTheme_alertDialogStyle = 6427;
		public static final int AppCompatTheme_alertDialogTheme = 6428;
		/**
		 * The two android_ entries, 6429 and 6430, sit alphabetically between alertDialogTheme
		 * (6428) and autoCompleteTextViewStyle (6431). Inside this group, "android_" sorts like
		 * any other text rather than being grouped first.
		 */
		public static final int AppCompatTheme_android_windowAnimationStyle = 6429;
		public static final int AppCompatTheme_android_windowIsFloating = 6430;
		public static final int AppCompatTheme_autoCompleteTextViewStyle = 6431;
		public static final int AppCompatTheme_borderlessButtonStyle = 6432;
		public static final int AppCompatTheme_buttonBarButtonStyle = 6433;
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6434;
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6435;
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6436;
		public static final int AppCompatTheme_buttonBarStyle = 6437;
		public static final int AppCompatTheme_buttonStyle = 6438;
		public static final int AppCompatTheme_buttonStyleSmall = 6439;
		public static final int AppCompatTheme_checkboxStyle = 6440;
		public static final int AppCompatTheme_checkedTextViewStyle = 6441;
		public static final int AppCompatTheme_colorAccent = 6442;
		public static final int AppCompatTheme_colorBackgroundFloating = 6443;
		public static final int AppCompatTheme_colorButtonNormal = 6444;
		public static final int AppCompatTheme_colorControlActivated = 6445;
		public static final int AppCompatTheme_colorControlHighlight = 6446;
		public static final int AppCompatTheme_colorControlNormal = 6447;
		public static final int AppCompatTheme_colorError = 6448;
		public static final int AppCompatTheme_colorPrimary = 6449;
		public static final int AppCompatTheme_colorPrimaryDark = 6450;
		public static final int AppCompatTheme_colorSwitchThumbNormal = 6451;
		public static final int AppCompatTheme_controlBackground = 6452;
		public static final int AppCompatTheme_dialogCornerRadius = 6453;
		public static final int AppCompatTheme_dialogPreferredPadding = 6454;
		public static final int AppCompatTheme_dialogTheme = 6455;
		public static final int AppCompatTheme_dividerHorizontal = 6456;
		public static final int AppCompatTheme_dividerVertical = 6457;
		public static final int AppCompatTheme_dropDownListViewStyle = 6458;
		public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6459;
		public static final int AppCompatTheme_editTextBackground = 6460;
		public static final int AppCompatTheme_editTextColor = 6461;
		public static final int AppCompatTheme_editTextStyle = 6462;
		/**
		 * AppCompatTheme_homeAsUpIndicator is 6463, while ActionBar_homeAsUpIndicator is 6298. The
		 * same attribute appears in two groups under two numbers.
		 */
		public static final int AppCompatTheme_homeAsUpIndicator = 6463;
		public static final int AppCompatTheme_imageButtonStyle = 6464;
		public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6465;
		public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6466;
		public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6467;
		public static final int AppCompatTheme_listDividerAlertDialog = 6468;
		public static final int AppCompatTheme_listMenuViewStyle = 6469;
		public static final int AppCompatTheme_listPopupWindowStyle = 6470;
		public static final int AppCompatTheme_listPreferredItemHeight = 6471;
		public static final int AppCompatTheme_listPreferredItemHeightLarge = 6472;
		public static final int AppCompatTheme_listPreferredItemHeightSmall = 6473;
		public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6474;
		public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6475;
		public static final int AppCompatTheme_listPreferredItemPaddingRight = 6476;
		public static final int AppCompatTheme_listPreferredItemPaddingStart = 6477;
		public static final int AppCompatTheme_panelBackground = 6478;
		public static final int AppCompatTheme_panelMenuListTheme = 6479;
		public static final int AppCompatTheme_panelMenuListWidth = 6480;
		public static final int AppCompatTheme_popupMenuStyle = 6481;
		public static final int AppCompatTheme_popupWindowStyle = 6482;
		public static final int AppCompatTheme_radioButtonStyle = 6483;
		public static final int AppCompatTheme_ratingBarStyle = 6484;
		public static final int AppCompatTheme_ratingBarStyleIndicator = 6485;
		public static final int AppCompatTheme_ratingBarStyleSmall = 6486;
		public static final int AppCompatTheme_searchViewStyle = 6487;
		public static final int AppCompatTheme_seekBarStyle = 6488;
		public static final int AppCompatTheme_selectableItemBackground = 6489;
		public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6490;
		public static final int AppCompatTheme_spinnerDropDownItemStyle = 6491;
		public static final int AppCompatTheme_spinnerStyle = 6492;
		public static final int AppCompatTheme_switchStyle = 6493;
		public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6494;
		public static final int AppCompatTheme_textAppearanceListItem = 6495;
		public static final int AppCompatTheme_textAppearanceListItemSecondary = 6496;
		public static final int AppCompatTheme_textAppearanceListItemSmall = 6497;
		public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6498;
		public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6499;
		public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6500;
		public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6501;
		public static final int AppCompatTheme_textColorAlertDialogListItem = 6502;
		public static final int AppCompatTheme_textColorSearchUrl = 6503;
		public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6504;
		public static final int AppCompatTheme_toolbarStyle = 6505;
		public static final int AppCompatTheme_tooltipForegroundColor = 6506;
		public static final int AppCompatTheme_tooltipFrameBackground = 6507;
		public static final int AppCompatTheme_viewInflaterClass = 6508;
		public static final int AppCompatTheme_windowActionBar = 6509;
		public static final int AppCompatTheme_windowActionBarOverlay = 6510;
		public static final int AppCompatTheme_windowActionModeOverlay = 6511;
		public static final int AppCompatTheme_windowFixedHeightMajor = 6512;
		public static final int AppCompatTheme_windowFixedHeightMinor = 6513;
		public static final int AppCompatTheme_windowFixedWidthMajor = 6514;
		public static final int AppCompatTheme_windowFixedWidthMinor = 6515;
		public static final int AppCompatTheme_windowMinWidthMajor = 6516;
		public static final int AppCompatTheme_windowMinWidthMinor = 6517;
		/**
		 * windowNoTitle (6518) closes AppCompatTheme. ArcMenu starts at 6519 on the next line.
		 */
		public static final int AppCompatTheme_windowNoTitle = 6518;
		/**
		 * ArcMenu holds two indices, 6519 and 6520. AutoPlayRecyclerView follows with 6521–6522.
		 */
		public static final int ArcMenu_position = 6519;
		public static final int ArcMenu_radius = 6520;
		/**
		 * AutoPlayRecyclerView spans 6521–6522, one entry each for playDirection and timeInterval.
		 */
		public static final int AutoPlayRecyclerView_playDirection = 6521;
		public static final int AutoPlayRecyclerView_timeInterval = 6522;
		/**
		 * AvatarView spans 6523–6526. The attr holder lists avatarSize as 154 and avatarSrc as
		 * 155. An attr value and a styleable index for the same name are unrelated numbers.
		 */
		public static final int AvatarView_avatarSize = 6523;
		public static final int AvatarView_avatarSrc = 6524;
		public static final int AvatarView_labelSrc = 6525;
		public static final int AvatarView_showLabel = 6526;
		/**
		 * Badge spans 6527–6533, seven entries from backgroundColor to verticalOffset.
		 */
		public static final int Badge_backgroundColor = 6527;
		public static final int Badge_badgeGravity = 6528;
		public static final int Badge_badgeTextColor = 6529;
		public static final int Badge_horizontalOffset = 6530;
		public static final int Badge_maxCharacterCount = 6531;
		public static final int Badge_number = 6532;
		public static final int Badge_verticalOffset = 6533;
		/**
		 * BaseProgressIndicator spans 6534–6542, nine entries. Only the first carries the android_
		 * prefix.
		 */
		public static final int BaseProgressIndicator_android_indeterminate = 6534;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 6535;
		public static final int BaseProgressIndicator_indicatorColor = 6536;
		public static final int BaseProgressIndicator_minHideDelay = 6537;
		public static final int BaseProgressIndicator_showAnimationBehavior = 6538;
		public static final int BaseProgressIndicator_showDelay = 6539;
		public static final int BaseProgressIndicator_trackColor = 6540;
		public static final int BaseProgressIndicator_trackCornerRadius = 6541;
		public static final int BaseProgressIndicator_trackThickness = 6542;
		/**
		 * BidirectionalSeekBar spans 6543–6546. BidirectionalSeekBarss, next, is a separate group
		 * at 6547–6552 even though its name begins the same way.
		 */
		public static final int BidirectionalSeekBar_endThumb = 6543;
		public static final int BidirectionalSeekBar_reachedBar = 6544;
		public static final int BidirectionalSeekBar_startThumb = 6545;
		public static final int BidirectionalSeekBar_unReachedBar = 6546;
		/**
		 * BidirectionalSeekBarss spans 6547–6552, six seek_ entries ending at seek_text_size.
		 */
		public static final int BidirectionalSeekBarss_seek_ball_solid_color = 6547;
		public static final int BidirectionalSeekBarss_seek_ball_stroke_color = 6548;
		public static final int BidirectionalSeekBarss_seek_bg_color = 6549;
		public static final int BidirectionalSeekBarss_seek_pb_color = 6550;
		public static final int BidirectionalSeekBarss_seek_text_color = 6551;
		public static final int BidirectionalSeekBarss_seek_text_size = 6552;
		/**
		 * BottomAppBar spans 6553–6563, eleven entries. Its three padding*SystemWindowInsets
		 * entries (6561–6563) have no top variant, unlike the four in Insets.
		 */
		public static final int BottomAppBar_backgroundTint = 6553;
		public static final int BottomAppBar_elevation = 6554;
		public static final int BottomAppBar_fabAlignmentMode = 6555;
		public static final int BottomAppBar_fabAnimationMode = 6556;
		public static final int BottomAppBar_fabCradleMargin = 6557;
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6558;
		public static final int BottomAppBar_fabCradleVerticalOffset = 6559;
		public static final int BottomAppBar_hideOnScroll = 6560;
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6561;
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6562;
		public static final int BottomAppBar_paddingRightSystemWindowInsets = 6563;
		/**
		 * BottomNavigationView spans 6564–6575, twelve entries. NavigationBarView (7469–7479) has
		 * eleven of these suffixes, all but itemHorizontalTranslationEnabled, in the same order.
		 */
		public static final int BottomNavigationView_backgroundTint = 6564;
		public static final int BottomNavigationView_elevation = 6565;
		public static final int BottomNavigationView_itemBackground = 6566;
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6567;
		public static final int BottomNavigationView_itemIconSize = 6568;
		public static final int BottomNavigationView_itemIconTint = 6569;
		public static final int BottomNavigationView_itemRippleColor = 6570;
		public static final int BottomNavigationView_itemTextAppearanceActive = 6571;
		public static final int BottomNavigationView_itemTextAppearanceInactive = 6572;
		public static final int BottomNavigationView_itemTextColor = 6573;
		public static final int BottomNavigationView_labelVisibilityMode = 6574;
		public static final int BottomNavigationView_menu = 6575;
		/**
		 * BottomSheetBehavior_Layout spans 6576–6593, eighteen entries. It includes all four
		 * padding*SystemWindowInsets suffixes (6588–6591).
		 */
		public static final int BottomSheetBehavior_Layout_android_elevation = 6576;
		public static final int BottomSheetBehavior_Layout_android_maxWidth = 6577;
		public static final int BottomSheetBehavior_Layout_backgroundTint = 6578;
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 6579;
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6580;
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6581;
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6582;
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 6583;
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6584;
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6585;
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6586;
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6587;
		public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6588;
		public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6589;
		public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6590;
		public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6591;
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 6592;
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6593;
		/**
		 * ButtonBarLayout has a single index, 6594. CardView starts at 6595 on the next line.
		 */
		public static final int ButtonBarLayout_allowStacking = 6594;
		/**
		 * CardView spans 6595–6607, thirteen entries. The last, contentPaddingTop (6607), is one
		 * below Chip_android_checkable (6608), which is declared further down.
		 */
		public static final int CardView_android_minHeight = 6595;
		public static final int CardView_android_minWidth = 6596;
		public static final int CardView_cardBackgroundColor = 6597;
		public static final int CardView_cardCornerRadius = 6598;
		public static final int CardView_cardElevation = 6599;
		public static final int CardView_cardMaxElevation = 6600;
		public static final int CardView_cardPreventCornerOverlap = 6601;
		public static final int CardView_cardUseCompatPadding = 6602;
		public static final int CardView_contentPadding = 6603;
		public static final int CardView_contentPaddingBottom = 6604;
		public static final int CardView_contentPaddingLeft = 6605;
		public static final int CardView_contentPaddingRight = 6606;
		public static final int CardView_contentPaddingTop = 6607;
		/**
		 * These three ChipGroup entries, 6650–6652, are declared ahead of the Chip run (6608–6649)
		 * although their values come after it. The rest of ChipGroup continues at 6653 after the
		 * Chip block.
		 */
		public static final int ChipGroup_checkedChip = 6650;
		public static final int ChipGroup_chipSpacing = 6651;
		public static final int ChipGroup_chipSpacingHorizontal = 6652;
        /**
         * Chip spans 6608–6649, 42 entries. Numerically it sits between CardView (ends 6607) and
         * the first ChipGroup value (6650), not where it is declared.
         */
        public static final int Chip_android_checkable = 6608;
        public static final int Chip_android_ellipsize = 6609;
        public static final int Chip_android_maxWidth = 6610;
        public static final int Chip_android_text = 6611;
        public static final int Chip_android_textAppearance = 6612;
        public static final int Chip_android_textColor = 6613;
        public static final int Chip_android_textSize = 6614;
        public static final int Chip_checkedIcon = 6615;
        public static final int Chip_checkedIconEnabled = 6616;
        public static final int Chip_checkedIconTint = 6617;
        public static final int Chip_checkedIconVisible = 6618;
        public static final int Chip_chipBackgroundColor = 6619;
        public static final int Chip_chipCornerRadius = 6620;
        public static final int Chip_chipEndPadding = 6621;
        public static final int Chip_chipIcon = 6622;
        public static final int Chip_chipIconEnabled = 6623;
        public static final int Chip_chipIconSize = 6624;
        public static final int Chip_chipIconTint = 6625;
        public static final int Chip_chipIconVisible = 6626;
        public static final int Chip_chipMinHeight = 6627;
        public static final int Chip_chipMinTouchTargetSize = 6628;
        public static final int Chip_chipStartPadding = 6629;
        public static final int Chip_chipStrokeColor = 6630;
        public static final int Chip_chipStrokeWidth = 6631;
        public static final int Chip_chipSurfaceColor = 6632;
        public static final int Chip_closeIcon = 6633;
        public static final int Chip_closeIconEnabled = 6634;
        public static final int Chip_closeIconEndPadding = 6635;
        public static final int Chip_closeIconSize = 6636;
        public static final int Chip_closeIconStartPadding = 6637;
        public static final int Chip_closeIconTint = 6638;
        public static final int Chip_closeIconVisible = 6639;
        public static final int Chip_ensureMinTouchTargetSize = 6640;
        public static final int Chip_hideMotionSpec = 6641;
        public static final int Chip_iconEndPadding = 6642;
        public static final int Chip_iconStartPadding = 6643;
        public static final int Chip_rippleColor = 6644;
        public static final int Chip_shapeAppearance = 6645;
        public static final int Chip_shapeAppearanceOverlay = 6646;
        public static final int Chip_showMotionSpec = 6647;
        public static final int Chip_textEndPadding = 6648;
        public static final int Chip_textStartPadding = 6649;
        /**
         * The ChipGroup tail, 6653–6656, continues the three ChipGroup values declared above the
         * Chip block. Together they make one unbroken run of 6650–6656.
         */
        public static final int ChipGroup_chipSpacingVertical = 6653;
        public static final int ChipGroup_selectionRequired = 6654;
        public static final int ChipGroup_singleLine = 6655;
        public static final int ChipGroup_singleSelection = 6656;
        /**
         * CircleProgressBar spans 6657–6661, five entries.
         */
        public static final int CircleProgressBar_circleRadius = 6657;
        public static final int CircleProgressBar_defaultColor = 6658;
        public static final int CircleProgressBar_defaultHeight = 6659;
        public static final int CircleProgressBar_reachedColor = 6660;
        public static final int CircleProgressBar_reachedHeight = 6661;
        /**
         * CircularProgressIndicator spans 6662–6664, three entries.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 6662;
        public static final int CircularProgressIndicator_indicatorInset = 6663;
        public static final int CircularProgressIndicator_indicatorSize = 6664;
        /**
         * ClockFaceView holds 6665–6666 and ClockHandView follows at 6667–6669.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 6665;
        public static final int ClockFaceView_clockNumberTextColor = 6666;
        public static final int ClockHandView_clockHandColor = 6667;
        /**
         * ClockHandView_materialCircleRadius is 6668, and RadialViewGroup_materialCircleRadius is
         * 7538. Same attribute, different group, different index.
         */
        public static final int ClockHandView_materialCircleRadius = 6668;
        public static final int ClockHandView_selectorSize = 6669;
        /**
         * CollapsingToolbarLayout_Layout (6690–6691) is declared before the main
         * CollapsingToolbarLayout run, yet its values come after that run's last entry, toolbarId
         * (6689).
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6690;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6691;
        /**
         * CollapsingToolbarLayout spans 6670–6689, twenty entries. It starts one above
         * ClockHandView_selectorSize (6669).
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6670;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6671;
        public static final int CollapsingToolbarLayout_contentScrim = 6672;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6673;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6674;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6675;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6676;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6677;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6678;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6679;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 6680;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 6681;
        public static final int CollapsingToolbarLayout_maxLines = 6682;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6683;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6684;
        public static final int CollapsingToolbarLayout_statusBarScrim = 6685;
        public static final int CollapsingToolbarLayout_title = 6686;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 6687;
        public static final int CollapsingToolbarLayout_titleEnabled = 6688;
        public static final int CollapsingToolbarLayout_toolbarId = 6689;
        /**
         * ColorStateListItem spans 6692–6694. alpha (6692) and android_alpha (6693) are separate
         * entries with separate indices.
         */
        public static final int ColorStateListItem_alpha = 6692;
        public static final int ColorStateListItem_android_alpha = 6693;
        public static final int ColorStateListItem_android_color = 6694;
        /**
         * CompoundButton spans 6695–6698, four entries. The Constraint group starts at 6699.
         */
        public static final int CompoundButton_android_button = 6695;
        public static final int CompoundButton_buttonCompat = 6696;
        public static final int CompoundButton_buttonTint = 6697;
        public static final int CompoundButton_buttonTintMode = 6698;
        /**
         * The Constraint group starts here. Its 27 android_ entries take 6699–6725 and
         * animate_relativeTo takes 6726. Its remaining entries, 6727–6807, are declared further
         * down after ConstraintSet, so the group is split in the source but contiguous in value.
         */
        public static final int Constraint_android_alpha = 6699;
        public static final int Constraint_android_elevation = 6700;
        public static final int Constraint_android_id = 6701;
        public static final int Constraint_android_layout_height = 6702;
        public static final int Constraint_android_layout_marginBottom = 6703;
        public static final int Constraint_android_layout_marginEnd = 6704;
        public static final int Constraint_android_layout_marginLeft = 6705;
        public static final int Constraint_android_layout_marginRight = 6706;
        public static final int Constraint_android_layout_marginStart = 6707;
        public static final int Constraint_android_layout_marginTop = 6708;
        public static final int Constraint_android_layout_width = 6709;
        public static final int Constraint_android_maxHeight = 6710;
        public static final int Constraint_android_maxWidth = 6711;
        public static final int Constraint_android_minHeight = 6712;
        public static final int Constraint_android_minWidth = 6713;
        public static final int Constraint_android_orientation = 6714;
        public static final int Constraint_android_rotation = 6715;
        public static final int Constraint_android_rotationX = 6716;
        public static final int Constraint_android_rotationY = 6717;
        public static final int Constraint_android_scaleX = 6718;
        public static final int Constraint_android_scaleY = 6719;
        public static final int Constraint_android_transformPivotX = 6720;
        public static final int Constraint_android_transformPivotY = 6721;
        public static final int Constraint_android_translationX = 6722;
        public static final int Constraint_android_translationY = 6723;
        public static final int Constraint_android_translationZ = 6724;
        public static final int Constraint_android_visibility = 6725;
        public static final int Constraint_animate_relativeTo = 6726;
        /**
         * ConstraintLayout_Layout spans 6808–6897, ninety entries. Numerically it begins one above
         * Constraint_visibilityMode (6807), the last entry of the split Constraint group.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6808;
        public static final int ConstraintLayout_Layout_android_maxHeight = 6809;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6810;
        public static final int ConstraintLayout_Layout_android_minHeight = 6811;
        public static final int ConstraintLayout_Layout_android_minWidth = 6812;
        public static final int ConstraintLayout_Layout_android_orientation = 6813;
        public static final int ConstraintLayout_Layout_android_padding = 6814;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 6815;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 6816;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 6817;
        public static final int ConstraintLayout_Layout_android_paddingRight = 6818;
        public static final int ConstraintLayout_Layout_android_paddingStart = 6819;
        public static final int ConstraintLayout_Layout_android_paddingTop = 6820;
        public static final int ConstraintLayout_Layout_android_visibility = 6821;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6822;
        public static final int ConstraintLayout_Layout_barrierDirection = 6823;
        public static final int ConstraintLayout_Layout_barrierMargin = 6824;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6825;
        public static final int ConstraintLayout_Layout_constraintSet = 6826;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6827;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6828;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6829;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6830;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6831;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6832;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6833;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6834;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6835;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6836;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6837;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6838;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6839;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6840;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6841;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 6842;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 6843;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6844;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 6845;
        public static final int ConstraintLayout_Layout_layoutDescription = 6846;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6847;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6848;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6849;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6850;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6851;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6852;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6853;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6854;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6855;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6856;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6857;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6858;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6859;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6860;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6861;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6862;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6863;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6864;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6865;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6866;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6867;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6868;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6869;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6870;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6871;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6872;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6873;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6874;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6875;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6876;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6877;
        /**
         * ConstraintLayout_Layout_layout_constraintTag is 6878. The same suffix is 6782 in
         * Constraint, 6986 in ConstraintSet, 7260 in Layout and 7535 in PropertySet.
         */
        public static final int ConstraintLayout_Layout_layout_constraintTag = 6878;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6879;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6880;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6881;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6882;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6883;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6884;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6885;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6886;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6887;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6888;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6889;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6890;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6891;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6892;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6893;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6894;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6895;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6896;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6897;
        /**
         * ConstraintLayout_placeholder takes 6898–6899, right after layout_optimizationLevel
         * (6897) and before ConstraintSet at 6900.
         */
        public static final int ConstraintLayout_placeholder_content = 6898;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6899;
        /**
         * ConstraintSet spans 6900–7010, 111 entries. Its android_ list has 29 entries
         * (6900–6928), two more than Constraint's 27, because android_pivotX and android_pivotY
         * appear only here.
         */
        public static final int ConstraintSet_android_alpha = 6900;
        public static final int ConstraintSet_android_elevation = 6901;
        public static final int ConstraintSet_android_id = 6902;
        public static final int ConstraintSet_android_layout_height = 6903;
        public static final int ConstraintSet_android_layout_marginBottom = 6904;
        public static final int ConstraintSet_android_layout_marginEnd = 6905;
        public static final int ConstraintSet_android_layout_marginLeft = 6906;
        public static final int ConstraintSet_android_layout_marginRight = 6907;
        public static final int ConstraintSet_android_layout_marginStart = 6908;
        public static final int ConstraintSet_android_layout_marginTop = 6909;
        public static final int ConstraintSet_android_layout_width = 6910;
        public static final int ConstraintSet_android_maxHeight = 6911;
        public static final int ConstraintSet_android_maxWidth = 6912;
        public static final int ConstraintSet_android_minHeight = 6913;
        public static final int ConstraintSet_android_minWidth = 6914;
        public static final int ConstraintSet_android_orientation = 6915;
        public static final int ConstraintSet_android_pivotX = 6916;
        public static final int ConstraintSet_android_pivotY = 6917;
        public static final int ConstraintSet_android_rotation = 6918;
        public static final int ConstraintSet_android_rotationX = 6919;
        public static final int ConstraintSet_android_rotationY = 6920;
        public static final int ConstraintSet_android_scaleX = 6921;
        public static final int ConstraintSet_android_scaleY = 6922;
        public static final int ConstraintSet_android_transformPivotX = 6923;
        public static final int ConstraintSet_android_transformPivotY = 6924;
        public static final int ConstraintSet_android_translationX = 6925;
        public static final int ConstraintSet_android_translationY = 6926;
        public static final int ConstraintSet_android_translationZ = 6927;
        public static final int ConstraintSet_android_visibility = 6928;
        public static final int ConstraintSet_animate_relativeTo = 6929;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6930;
        public static final int ConstraintSet_barrierDirection = 6931;
        public static final int ConstraintSet_barrierMargin = 6932;
        public static final int ConstraintSet_chainUseRtl = 6933;
        public static final int ConstraintSet_constraint_referenced_ids = 6934;
        /**
         * deriveConstraintsFrom (6935) appears only in ConstraintSet. That is why ConstraintSet's
         * flow_ entries start at 6937, while Constraint's start at 6733.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 6935;
        public static final int ConstraintSet_drawPath = 6936;
        public static final int ConstraintSet_flow_firstHorizontalBias = 6937;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 6938;
        public static final int ConstraintSet_flow_firstVerticalBias = 6939;
        public static final int ConstraintSet_flow_firstVerticalStyle = 6940;
        public static final int ConstraintSet_flow_horizontalAlign = 6941;
        public static final int ConstraintSet_flow_horizontalBias = 6942;
        public static final int ConstraintSet_flow_horizontalGap = 6943;
        public static final int ConstraintSet_flow_horizontalStyle = 6944;
        public static final int ConstraintSet_flow_lastHorizontalBias = 6945;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 6946;
        public static final int ConstraintSet_flow_lastVerticalBias = 6947;
        public static final int ConstraintSet_flow_lastVerticalStyle = 6948;
        public static final int ConstraintSet_flow_maxElementsWrap = 6949;
        public static final int ConstraintSet_flow_verticalAlign = 6950;
        public static final int ConstraintSet_flow_verticalBias = 6951;
        public static final int ConstraintSet_flow_verticalGap = 6952;
        public static final int ConstraintSet_flow_verticalStyle = 6953;
        public static final int ConstraintSet_flow_wrapMode = 6954;
        public static final int ConstraintSet_layout_constrainedHeight = 6955;
        public static final int ConstraintSet_layout_constrainedWidth = 6956;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6957;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6958;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6959;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6960;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6961;
        public static final int ConstraintSet_layout_constraintCircle = 6962;
        public static final int ConstraintSet_layout_constraintCircleAngle = 6963;
        public static final int ConstraintSet_layout_constraintCircleRadius = 6964;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6965;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6966;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6967;
        public static final int ConstraintSet_layout_constraintGuide_begin = 6968;
        public static final int ConstraintSet_layout_constraintGuide_end = 6969;
        public static final int ConstraintSet_layout_constraintGuide_percent = 6970;
        public static final int ConstraintSet_layout_constraintHeight_default = 6971;
        public static final int ConstraintSet_layout_constraintHeight_max = 6972;
        public static final int ConstraintSet_layout_constraintHeight_min = 6973;
        public static final int ConstraintSet_layout_constraintHeight_percent = 6974;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6975;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6976;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6977;
        public static final int ConstraintSet_layout_constraintLeft_creator = 6978;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6979;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6980;
        public static final int ConstraintSet_layout_constraintRight_creator = 6981;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6982;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6983;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6984;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6985;
        public static final int ConstraintSet_layout_constraintTag = 6986;
        public static final int ConstraintSet_layout_constraintTop_creator = 6987;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6988;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6989;
        public static final int ConstraintSet_layout_constraintVertical_bias = 6990;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6991;
        public static final int ConstraintSet_layout_constraintVertical_weight = 6992;
        public static final int ConstraintSet_layout_constraintWidth_default = 6993;
        public static final int ConstraintSet_layout_constraintWidth_max = 6994;
        public static final int ConstraintSet_layout_constraintWidth_min = 6995;
        public static final int ConstraintSet_layout_constraintWidth_percent = 6996;
        public static final int ConstraintSet_layout_editor_absoluteX = 6997;
        public static final int ConstraintSet_layout_editor_absoluteY = 6998;
        public static final int ConstraintSet_layout_goneMarginBottom = 6999;
        public static final int ConstraintSet_layout_goneMarginEnd = 7000;
        public static final int ConstraintSet_layout_goneMarginLeft = 7001;
        public static final int ConstraintSet_layout_goneMarginRight = 7002;
        public static final int ConstraintSet_layout_goneMarginStart = 7003;
        public static final int ConstraintSet_layout_goneMarginTop = 7004;
        public static final int ConstraintSet_motionProgress = 7005;
        public static final int ConstraintSet_motionStagger = 7006;
        public static final int ConstraintSet_pathMotionArc = 7007;
        public static final int ConstraintSet_pivotAnchor = 7008;
        public static final int ConstraintSet_transitionEasing = 7009;
        /**
         * transitionPathRotate (7010) ends ConstraintSet. The next declared line returns to the
         * Constraint group at 6727, while CoordinatorLayout takes the next value, 7011.
         */
        public static final int ConstraintSet_transitionPathRotate = 7010;
        /**
         * This block resumes the Constraint group at 6727, right after
         * Constraint_animate_relativeTo (6726) declared above.
         */
        public static final int Constraint_barrierAllowsGoneWidgets = 6727;
        public static final int Constraint_barrierDirection = 6728;
        public static final int Constraint_barrierMargin = 6729;
        public static final int Constraint_chainUseRtl = 6730;
        public static final int Constraint_constraint_referenced_ids = 6731;
        public static final int Constraint_drawPath = 6732;
        public static final int Constraint_flow_firstHorizontalBias = 6733;
        public static final int Constraint_flow_firstHorizontalStyle = 6734;
        public static final int Constraint_flow_firstVerticalBias = 6735;
        public static final int Constraint_flow_firstVerticalStyle = 6736;
        public static final int Constraint_flow_horizontalAlign = 6737;
        public static final int Constraint_flow_horizontalBias = 6738;
        public static final int Constraint_flow_horizontalGap = 6739;
        public static final int Constraint_flow_horizontalStyle = 6740;
        public static final int Constraint_flow_lastHorizontalBias = 6741;
        public static final int Constraint_flow_lastHorizontalStyle = 6742;
        public static final int Constraint_flow_lastVerticalBias = 6743;
        public static final int Constraint_flow_lastVerticalStyle = 6744;
        public static final int Constraint_flow_maxElementsWrap = 6745;
        public static final int Constraint_flow_verticalAlign = 6746;
        public static final int Constraint_flow_verticalBias = 6747;
        public static final int Constraint_flow_verticalGap = 6748;
        public static final int Constraint_flow_verticalStyle = 6749;
        public static final int Constraint_flow_wrapMode = 6750;
        public static final int Constraint_layout_constrainedHeight = 6751;
        public static final int Constraint_layout_constrainedWidth = 6752;
        public static final int Constraint_layout_constraintBaseline_creator = 6753;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 6754;
        public static final int Constraint_layout_constraintBottom_creator = 6755;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 6756;
        public static final int Constraint_layout_constraintBottom_toTopOf = 6757;
        public static final int Constraint_layout_constraintCircle = 6758;
        public static final int Constraint_layout_constraintCircleAngle = 6759;
        public static final int Constraint_layout_constraintCircleRadius = 6760;
        public static final int Constraint_layout_constraintDimensionRatio = 6761;
        public static final int Constraint_layout_constraintEnd_toEndOf = 6762;
        public static final int Constraint_layout_constraintEnd_toStartOf = 6763;
        public static final int Constraint_layout_constraintGuide_begin = 6764;
        public static final int Constraint_layout_constraintGuide_end = 6765;
        public static final int Constraint_layout_constraintGuide_percent = 6766;
        public static final int Constraint_layout_constraintHeight_default = 6767;
        public static final int Constraint_layout_constraintHeight_max = 6768;
        public static final int Constraint_layout_constraintHeight_min = 6769;
        public static final int Constraint_layout_constraintHeight_percent = 6770;
        public static final int Constraint_layout_constraintHorizontal_bias = 6771;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 6772;
        public static final int Constraint_layout_constraintHorizontal_weight = 6773;
        public static final int Constraint_layout_constraintLeft_creator = 6774;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 6775;
        public static final int Constraint_layout_constraintLeft_toRightOf = 6776;
        public static final int Constraint_layout_constraintRight_creator = 6777;
        public static final int Constraint_layout_constraintRight_toLeftOf = 6778;
        public static final int Constraint_layout_constraintRight_toRightOf = 6779;
        public static final int Constraint_layout_constraintStart_toEndOf = 6780;
        public static final int Constraint_layout_constraintStart_toStartOf = 6781;
        public static final int Constraint_layout_constraintTag = 6782;
        public static final int Constraint_layout_constraintTop_creator = 6783;
        public static final int Constraint_layout_constraintTop_toBottomOf = 6784;
        public static final int Constraint_layout_constraintTop_toTopOf = 6785;
        public static final int Constraint_layout_constraintVertical_bias = 6786;
        public static final int Constraint_layout_constraintVertical_chainStyle = 6787;
        public static final int Constraint_layout_constraintVertical_weight = 6788;
        public static final int Constraint_layout_constraintWidth_default = 6789;
        public static final int Constraint_layout_constraintWidth_max = 6790;
        public static final int Constraint_layout_constraintWidth_min = 6791;
        public static final int Constraint_layout_constraintWidth_percent = 6792;
        public static final int Constraint_layout_editor_absoluteX = 6793;
        public static final int Constraint_layout_editor_absoluteY = 6794;
        public static final int Constraint_layout_goneMarginBottom = 6795;
        public static final int Constraint_layout_goneMarginEnd = 6796;
        public static final int Constraint_layout_goneMarginLeft = 6797;
        public static final int Constraint_layout_goneMarginRight = 6798;
        public static final int Constraint_layout_goneMarginStart = 6799;
        public static final int Constraint_layout_goneMarginTop = 6800;
        public static final int Constraint_motionProgress = 6801;
        public static final int Constraint_motionStagger = 6802;
        public static final int Constraint_pathMotionArc = 6803;
        public static final int Constraint_pivotAnchor = 6804;
        public static final int Constraint_transitionEasing = 6805;
        public static final int Constraint_transitionPathRotate = 6806;
        /**
         * Constraint_visibilityMode (6807) is the last Constraint entry.
         * PropertySet_visibilityMode elsewhere is 7537.
         */
        public static final int Constraint_visibilityMode = 6807;
        /**
         * CoordinatorLayout holds 7011–7012. CoordinatorLayout_Layout follows at 7013–7019,
         * continuing straight on from ConstraintSet's end at 7010.
         */
        public static final int CoordinatorLayout_keylines = 7011;
        public static final int CoordinatorLayout_statusBarBackground = 7012;
        /**
         * CoordinatorLayout_Layout spans 7013–7019, seven entries, the first of them
         * android_layout_gravity.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7013;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7014;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7015;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7016;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7017;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7018;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7019;
        /**
         * CornerMark spans 7020–7033, fourteen entries. TriangleLabelView (7851–7863) shares
         * backgroundColor and the three label*Padding suffixes, with unrelated numbers.
         */
        public static final int CornerMark_backgroundColor = 7020;
        public static final int CornerMark_direction = 7021;
        public static final int CornerMark_labelBottomPadding = 7022;
        public static final int CornerMark_labelCenterPadding = 7023;
        public static final int CornerMark_labelTopDistance = 7024;
        public static final int CornerMark_labelTopPadding = 7025;
        public static final int CornerMark_textContent = 7026;
        public static final int CornerMark_textContentColor = 7027;
        public static final int CornerMark_textContentSize = 7028;
        public static final int CornerMark_textContentStyle = 7029;
        public static final int CornerMark_textTitle = 7030;
        public static final int CornerMark_textTitleColor = 7031;
        public static final int CornerMark_textTitleSize = 7032;
        public static final int CornerMark_textTitleStyle = 7033;
        /**
         * CustomAttribute spans 7034–7042, nine entries, from attributeName to customStringValue.
         */
        public static final int CustomAttribute_attributeName = 7034;
        public static final int CustomAttribute_customBoolean = 7035;
        public static final int CustomAttribute_customColorDrawableValue = 7036;
        public static final int CustomAttribute_customColorValue = 7037;
        public static final int CustomAttribute_customDimension = 7038;
        public static final int CustomAttribute_customFloatValue = 7039;
        public static final int CustomAttribute_customIntegerValue = 7040;
        public static final int CustomAttribute_customPixelDimension = 7041;
        public static final int CustomAttribute_customStringValue = 7042;
        /**
         * DrawerArrowToggle spans 7043–7050, eight entries.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 7043;
        public static final int DrawerArrowToggle_arrowShaftLength = 7044;
        public static final int DrawerArrowToggle_barLength = 7045;
        public static final int DrawerArrowToggle_color = 7046;
        public static final int DrawerArrowToggle_drawableSize = 7047;
        public static final int DrawerArrowToggle_gapBetweenBars = 7048;
        public static final int DrawerArrowToggle_spinBars = 7049;
        public static final int DrawerArrowToggle_thickness = 7050;
        /**
         * ExtendedFloatingActionButton spans 7051–7056. Its _Behavior_Layout subgroup follows at
         * 7057–7058.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 7051;
        public static final int ExtendedFloatingActionButton_elevation = 7052;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7053;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7054;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7055;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7056;
        /**
         * ExtendedFloatingActionButton_Behavior_Layout holds behavior_autoHide (7057) and
         * behavior_autoShrink (7058).
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7057;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7058;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 7076. It is declared before
         * the FloatingActionButton run (7059–7075) but numbered after it.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7076;
        /**
         * FloatingActionButton spans 7059–7075, seventeen entries. It starts one above the
         * ExtendedFloatingActionButton behavior entries' 7058.
         */
        public static final int FloatingActionButton_android_enabled = 7059;
        public static final int FloatingActionButton_backgroundTint = 7060;
        public static final int FloatingActionButton_backgroundTintMode = 7061;
        public static final int FloatingActionButton_borderWidth = 7062;
        public static final int FloatingActionButton_elevation = 7063;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 7064;
        public static final int FloatingActionButton_fabCustomSize = 7065;
        public static final int FloatingActionButton_fabSize = 7066;
        public static final int FloatingActionButton_hideMotionSpec = 7067;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7068;
        public static final int FloatingActionButton_maxImageSize = 7069;
        public static final int FloatingActionButton_pressedTranslationZ = 7070;
        public static final int FloatingActionButton_rippleColor = 7071;
        public static final int FloatingActionButton_shapeAppearance = 7072;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 7073;
        public static final int FloatingActionButton_showMotionSpec = 7074;
        public static final int FloatingActionButton_useCompatPadding = 7075;
        /**
         * FlowLayout holds itemSpacing (7077) and lineSpacing (7078), continuing from the
         * FloatingActionButton behavior entry at 7076.
         */
        public static final int FlowLayout_itemSpacing = 7077;
        public static final int FlowLayout_lineSpacing = 7078;
        /**
         * FontFamily spans 7079–7085, seven fontProvider entries.
         */
        public static final int FontFamily_fontProviderAuthority = 7079;
        public static final int FontFamily_fontProviderCerts = 7080;
        public static final int FontFamily_fontProviderFetchStrategy = 7081;
        public static final int FontFamily_fontProviderFetchTimeout = 7082;
        public static final int FontFamily_fontProviderPackage = 7083;
        public static final int FontFamily_fontProviderQuery = 7084;
        public static final int FontFamily_fontProviderSystemFontFamily = 7085;
        /**
         * FontFamilyFont spans 7086–7095. The five android_ entries (7086–7090) come first and
         * five plain twins (7091–7095) follow in the same order. Each plain index is its android_
         * twin plus five; for example, android_fontWeight 7089 + 5 = fontWeight 7094.
         */
        public static final int FontFamilyFont_android_font = 7086;
        public static final int FontFamilyFont_android_fontStyle = 7087;
        public static final int FontFamilyFont_android_fontVariationSettings = 7088;
        public static final int FontFamilyFont_android_fontWeight = 7089;
        public static final int FontFamilyFont_android_ttcIndex = 7090;
        public static final int FontFamilyFont_font = 7091;
        public static final int FontFamilyFont_fontStyle = 7092;
        public static final int FontFamilyFont_fontVariationSettings = 7093;
        public static final int FontFamilyFont_fontWeight = 7094;
        public static final int FontFamilyFont_ttcIndex = 7095;
        /**
         * ForegroundLinearLayout spans 7096–7098, three entries.
         */
        public static final int ForegroundLinearLayout_android_foreground = 7096;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7097;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7098;
        /**
         * Fragment holds 7099–7101. FragmentContainerView follows at 7102–7103 with only the name
         * and tag suffixes.
         */
        public static final int Fragment_android_id = 7099;
        public static final int Fragment_android_name = 7100;
        public static final int Fragment_android_tag = 7101;
        public static final int FragmentContainerView_android_name = 7102;
        public static final int FragmentContainerView_android_tag = 7103;
        /**
         * GradientColor spans 7104–7115, twelve android_ entries. GradientColorItem follows at
         * 7116–7117.
         */
        public static final int GradientColor_android_centerColor = 7104;
        public static final int GradientColor_android_centerX = 7105;
        public static final int GradientColor_android_centerY = 7106;
        public static final int GradientColor_android_endColor = 7107;
        public static final int GradientColor_android_endX = 7108;
        public static final int GradientColor_android_endY = 7109;
        public static final int GradientColor_android_gradientRadius = 7110;
        public static final int GradientColor_android_startColor = 7111;
        public static final int GradientColor_android_startX = 7112;
        public static final int GradientColor_android_startY = 7113;
        public static final int GradientColor_android_tileMode = 7114;
        public static final int GradientColor_android_type = 7115;
        public static final int GradientColorItem_android_color = 7116;
        public static final int GradientColorItem_android_offset = 7117;
        /**
         * HandWritingPaintPanel spans 7118–7121, four entries.
         */
        public static final int HandWritingPaintPanel_paintColor = 7118;
        public static final int HandWritingPaintPanel_paintStrokeWidth = 7119;
        public static final int HandWritingPaintPanel_panelHeight = 7120;
        public static final int HandWritingPaintPanel_panelWidth = 7121;
        /**
         * ImageFilterView spans 7122–7130, nine entries.
         */
        public static final int ImageFilterView_altSrc = 7122;
        public static final int ImageFilterView_brightness = 7123;
        public static final int ImageFilterView_contrast = 7124;
        public static final int ImageFilterView_crossfade = 7125;
        public static final int ImageFilterView_overlay = 7126;
        public static final int ImageFilterView_round = 7127;
        public static final int ImageFilterView_roundPercent = 7128;
        public static final int ImageFilterView_saturation = 7129;
        public static final int ImageFilterView_warmth = 7130;
        /**
         * Insets spans 7131–7134. The same four padding*SystemWindowInsets suffixes are 6588–6591
         * in BottomSheetBehavior_Layout.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 7131;
        public static final int Insets_paddingLeftSystemWindowInsets = 7132;
        public static final int Insets_paddingRightSystemWindowInsets = 7133;
        public static final int Insets_paddingTopSystemWindowInsets = 7134;
        /**
         * KeyAttribute spans 7135–7152, eighteen entries: twelve android_ ones, then six plain
         * ones.
         */
        public static final int KeyAttribute_android_alpha = 7135;
        public static final int KeyAttribute_android_elevation = 7136;
        public static final int KeyAttribute_android_rotation = 7137;
        public static final int KeyAttribute_android_rotationX = 7138;
        public static final int KeyAttribute_android_rotationY = 7139;
        public static final int KeyAttribute_android_scaleX = 7140;
        public static final int KeyAttribute_android_scaleY = 7141;
        public static final int KeyAttribute_android_transformPivotX = 7142;
        public static final int KeyAttribute_android_transformPivotY = 7143;
        public static final int KeyAttribute_android_translationX = 7144;
        public static final int KeyAttribute_android_translationY = 7145;
        public static final int KeyAttribute_android_translationZ = 7146;
        public static final int KeyAttribute_curveFit = 7147;
        public static final int KeyAttribute_framePosition = 7148;
        public static final int KeyAttribute_motionProgress = 7149;
        public static final int KeyAttribute_motionTarget = 7150;
        public static final int KeyAttribute_transitionEasing = 7151;
        public static final int KeyAttribute_transitionPathRotate = 7152;
        /**
         * KeyCycle spans 7153–7172, twenty entries, ending with four wave entries (7169–7172).
         */
        public static final int KeyCycle_android_alpha = 7153;
        public static final int KeyCycle_android_elevation = 7154;
        public static final int KeyCycle_android_rotation = 7155;
        public static final int KeyCycle_android_rotationX = 7156;
        public static final int KeyCycle_android_rotationY = 7157;
        public static final int KeyCycle_android_scaleX = 7158;
        public static final int KeyCycle_android_scaleY = 7159;
        public static final int KeyCycle_android_translationX = 7160;
        public static final int KeyCycle_android_translationY = 7161;
        public static final int KeyCycle_android_translationZ = 7162;
        public static final int KeyCycle_curveFit = 7163;
        public static final int KeyCycle_framePosition = 7164;
        public static final int KeyCycle_motionProgress = 7165;
        public static final int KeyCycle_motionTarget = 7166;
        public static final int KeyCycle_transitionEasing = 7167;
        public static final int KeyCycle_transitionPathRotate = 7168;
        public static final int KeyCycle_waveOffset = 7169;
        public static final int KeyCycle_wavePeriod = 7170;
        public static final int KeyCycle_waveShape = 7171;
        public static final int KeyCycle_waveVariesBy = 7172;
        /**
         * KeyPosition spans 7173–7184, twelve entries, none with the android_ prefix.
         */
        public static final int KeyPosition_curveFit = 7173;
        public static final int KeyPosition_drawPath = 7174;
        public static final int KeyPosition_framePosition = 7175;
        public static final int KeyPosition_keyPositionType = 7176;
        public static final int KeyPosition_motionTarget = 7177;
        public static final int KeyPosition_pathMotionArc = 7178;
        public static final int KeyPosition_percentHeight = 7179;
        public static final int KeyPosition_percentWidth = 7180;
        public static final int KeyPosition_percentX = 7181;
        public static final int KeyPosition_percentY = 7182;
        public static final int KeyPosition_sizePercent = 7183;
        public static final int KeyPosition_transitionEasing = 7184;
        /**
         * KeyTimeCycle spans 7185–7204, twenty entries, the same count as KeyCycle. KeyTimeCycle
         * has waveDecay (7201) where KeyCycle has waveVariesBy (7172), so the wave entries do not
         * line up one for one.
         */
        public static final int KeyTimeCycle_android_alpha = 7185;
        public static final int KeyTimeCycle_android_elevation = 7186;
        public static final int KeyTimeCycle_android_rotation = 7187;
        public static final int KeyTimeCycle_android_rotationX = 7188;
        public static final int KeyTimeCycle_android_rotationY = 7189;
        public static final int KeyTimeCycle_android_scaleX = 7190;
        public static final int KeyTimeCycle_android_scaleY = 7191;
        public static final int KeyTimeCycle_android_translationX = 7192;
        public static final int KeyTimeCycle_android_translationY = 7193;
        public static final int KeyTimeCycle_android_translationZ = 7194;
        public static final int KeyTimeCycle_curveFit = 7195;
        public static final int KeyTimeCycle_framePosition = 7196;
        public static final int KeyTimeCycle_motionProgress = 7197;
        public static final int KeyTimeCycle_motionTarget = 7198;
        public static final int KeyTimeCycle_transitionEasing = 7199;
        public static final int KeyTimeCycle_transitionPathRotate = 7200;
        public static final int KeyTimeCycle_waveDecay = 7201;
        public static final int KeyTimeCycle_waveOffset = 7202;
        public static final int KeyTimeCycle_wavePeriod = 7203;
        public static final int KeyTimeCycle_waveShape = 7204;
        /**
         * KeyTrigger spans 7205–7214, ten entries.
         */
        public static final int KeyTrigger_framePosition = 7205;
        public static final int KeyTrigger_motionTarget = 7206;
        public static final int KeyTrigger_motion_postLayoutCollision = 7207;
        public static final int KeyTrigger_motion_triggerOnCollision = 7208;
        public static final int KeyTrigger_onCross = 7209;
        public static final int KeyTrigger_onNegativeCross = 7210;
        public static final int KeyTrigger_onPositiveCross = 7211;
        public static final int KeyTrigger_triggerId = 7212;
        public static final int KeyTrigger_triggerReceiver = 7213;
        public static final int KeyTrigger_triggerSlack = 7214;
        /**
         * Layout spans 7215–7281, 67 entries. It is a separate group from ConstraintLayout_Layout
         * (6808–6897) even though many suffixes match.
         */
        public static final int Layout_android_layout_height = 7215;
        public static final int Layout_android_layout_marginBottom = 7216;
        public static final int Layout_android_layout_marginEnd = 7217;
        public static final int Layout_android_layout_marginLeft = 7218;
        public static final int Layout_android_layout_marginRight = 7219;
        public static final int Layout_android_layout_marginStart = 7220;
        public static final int Layout_android_layout_marginTop = 7221;
        public static final int Layout_android_layout_width = 7222;
        public static final int Layout_android_orientation = 7223;
        public static final int Layout_barrierAllowsGoneWidgets = 7224;
        public static final int Layout_barrierDirection = 7225;
        public static final int Layout_barrierMargin = 7226;
        public static final int Layout_chainUseRtl = 7227;
        public static final int Layout_constraint_referenced_ids = 7228;
        public static final int Layout_layout_constrainedHeight = 7229;
        public static final int Layout_layout_constrainedWidth = 7230;
        public static final int Layout_layout_constraintBaseline_creator = 7231;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7232;
        public static final int Layout_layout_constraintBottom_creator = 7233;
        public static final int Layout_layout_constraintBottom_toBottomOf = 7234;
        public static final int Layout_layout_constraintBottom_toTopOf = 7235;
        public static final int Layout_layout_constraintCircle = 7236;
        public static final int Layout_layout_constraintCircleAngle = 7237;
        public static final int Layout_layout_constraintCircleRadius = 7238;
        public static final int Layout_layout_constraintDimensionRatio = 7239;
        public static final int Layout_layout_constraintEnd_toEndOf = 7240;
        public static final int Layout_layout_constraintEnd_toStartOf = 7241;
        public static final int Layout_layout_constraintGuide_begin = 7242;
        public static final int Layout_layout_constraintGuide_end = 7243;
        public static final int Layout_layout_constraintGuide_percent = 7244;
        public static final int Layout_layout_constraintHeight_default = 7245;
        public static final int Layout_layout_constraintHeight_max = 7246;
        public static final int Layout_layout_constraintHeight_min = 7247;
        public static final int Layout_layout_constraintHeight_percent = 7248;
        public static final int Layout_layout_constraintHorizontal_bias = 7249;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7250;
        public static final int Layout_layout_constraintHorizontal_weight = 7251;
        public static final int Layout_layout_constraintLeft_creator = 7252;
        public static final int Layout_layout_constraintLeft_toLeftOf = 7253;
        public static final int Layout_layout_constraintLeft_toRightOf = 7254;
        public static final int Layout_layout_constraintRight_creator = 7255;
        public static final int Layout_layout_constraintRight_toLeftOf = 7256;
        public static final int Layout_layout_constraintRight_toRightOf = 7257;
        public static final int Layout_layout_constraintStart_toEndOf = 7258;
        public static final int Layout_layout_constraintStart_toStartOf = 7259;
        public static final int Layout_layout_constraintTop_creator = 7260;
        public static final int Layout_layout_constraintTop_toBottomOf = 7261;
        public static final int Layout_layout_constraintTop_toTopOf = 7262;
        public static final int Layout_layout_constraintVertical_bias = 7263;
        public static final int Layout_layout_constraintVertical_chainStyle = 7264;
        public static final int Layout_layout_constraintVertical_weight = 7265;
        public static final int Layout_layout_constraintWidth_default = 7266;
        public static final int Layout_layout_constraintWidth_max = 7267;
        public static final int Layout_layout_constraintWidth_min = 7268;
        public static final int Layout_layout_constraintWidth_percent = 7269;
        public static final int Layout_layout_editor_absoluteX = 7270;
        public static final int Layout_layout_editor_absoluteY = 7271;
        public static final int Layout_layout_goneMarginBottom = 7272;
        public static final int Layout_layout_goneMarginEnd = 7273;
        public static final int Layout_layout_goneMarginLeft = 7274;
        public static final int Layout_layout_goneMarginRight = 7275;
        public static final int Layout_layout_goneMarginStart = 7276;
        public static final int Layout_layout_goneMarginTop = 7277;
        /**
         * Layout ends with maxHeight, maxWidth, minHeight and minWidth (7278–7281). The next
         * value, 7282, is written in hexadecimal on LinearLayoutCompat_android_baselineAligned.
         */
        public static final int Layout_maxHeight = 7278;
        public static final int Layout_maxWidth = 7279;
        public static final int Layout_minHeight = 7280;
        public static final int Layout_minWidth = 7281;
        /**
         * LinearLayoutCompat_Layout takes 7291–7294. It is declared before the LinearLayoutCompat
         * run, but its values follow that run's last entry, showDividers (0x00001c7a, which is
         * 7290).
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7291;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7292;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7293;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7294;
        /**
         * Hexadecimal literals start here. 0x00001c72 is 7282, directly after Layout_minWidth
         * (7281). The leading zeros and base only change how the int is written; the stored
         * constant is the same as decimal 7282.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 0x00001c72;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x00001c73;
        public static final int LinearLayoutCompat_android_gravity = 0x00001c74;
        public static final int LinearLayoutCompat_android_orientation = 0x00001c75;
        public static final int LinearLayoutCompat_android_weightSum = 0x00001c76;
        public static final int LinearLayoutCompat_divider = 0x00001c77;
        public static final int LinearLayoutCompat_dividerPadding = 0x00001c78;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00001c79;
        public static final int LinearLayoutCompat_showDividers = 0x00001c7a;
        /**
         * 0x00001c7f and 0x00001c80 are 7295 and 7296. They follow
         * LinearLayoutCompat_Layout_android_layout_width (7294), declared above in decimal.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00001c7f;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x00001c80;
        /**
         * ListPopupWindow holds 0x00001c81 and 0x00001c82, which are 7297 and 7298.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00001c81;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00001c82;
        /**
         * LoadingIndicatorView spans 0x00001c83–0x00001c88, which is 7299–7304, six entries.
         */
        public static final int LoadingIndicatorView_indicatorColor = 0x00001c83;
        public static final int LoadingIndicatorView_indicatorName = 0x00001c84;
        public static final int LoadingIndicatorView_maxHeight = 0x00001c85;
        public static final int LoadingIndicatorView_maxWidth = 0x00001c86;
        public static final int LoadingIndicatorView_minHeight = 0x00001c87;
        public static final int LoadingIndicatorView_minWidth = 0x00001c88;
        /**
         * LottieAnimationView spans 0x00001c89–0x00001c98, which is 7305–7320, sixteen lottie_
         * entries.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 0x00001c89;
        public static final int LottieAnimationView_lottie_cacheComposition = 0x00001c8a;
        public static final int LottieAnimationView_lottie_colorFilter = 0x00001c8b;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x00001c8c;
        public static final int LottieAnimationView_lottie_fallbackRes = 0x00001c8d;
        public static final int LottieAnimationView_lottie_fileName = 0x00001c8e;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x00001c8f;
        public static final int LottieAnimationView_lottie_loop = 0x00001c90;
        public static final int LottieAnimationView_lottie_progress = 0x00001c91;
        public static final int LottieAnimationView_lottie_rawRes = 0x00001c92;
        public static final int LottieAnimationView_lottie_renderMode = 0x00001c93;
        public static final int LottieAnimationView_lottie_repeatCount = 0x00001c94;
        public static final int LottieAnimationView_lottie_repeatMode = 0x00001c95;
        public static final int LottieAnimationView_lottie_scale = 0x00001c96;
        public static final int LottieAnimationView_lottie_speed = 0x00001c97;
        public static final int LottieAnimationView_lottie_url = 0x00001c98;
        /**
         * MaterialAlertDialogTheme spans 0x00001c9d–0x00001ca1 (7325–7329). It is declared before
         * MaterialAlertDialog, whose four entries 0x00001c99–0x00001c9c (7321–7324) come first by
         * value.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00001c9d;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00001c9e;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00001c9f;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00001ca0;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00001ca1;
        /**
         * MaterialAlertDialog spans 7321–7324. It starts one above LottieAnimationView_lottie_url
         * (0x00001c98, which is 7320).
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00001c99;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00001c9a;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x00001c9b;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x00001c9c;
        /**
         * MaterialAutoCompleteTextView has one entry, 0x00001ca2 (7330), between
         * MaterialAlertDialogTheme's last (7329) and MaterialButton's first (7331).
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x00001ca2;
        /**
         * MaterialButtonToggleGroup is 0x00001cb8–0x00001cba (7352–7354). It is declared before
         * MaterialButton, though MaterialButton's values (7331–7351) are lower.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x00001cb8;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00001cb9;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00001cba;
        /**
         * MaterialButton spans 0x00001ca3–0x00001cb7, which is 7331–7351, 21 entries.
         */
        public static final int MaterialButton_android_background = 0x00001ca3;
        public static final int MaterialButton_android_checkable = 0x00001ca4;
        public static final int MaterialButton_android_insetBottom = 0x00001ca5;
        public static final int MaterialButton_android_insetLeft = 0x00001ca6;
        public static final int MaterialButton_android_insetRight = 0x00001ca7;
        public static final int MaterialButton_android_insetTop = 0x00001ca8;
        public static final int MaterialButton_backgroundTint = 0x00001ca9;
        public static final int MaterialButton_backgroundTintMode = 0x00001caa;
        public static final int MaterialButton_cornerRadius = 0x00001cab;
        public static final int MaterialButton_elevation = 0x00001cac;
        public static final int MaterialButton_icon = 0x00001cad;
        public static final int MaterialButton_iconGravity = 0x00001cae;
        public static final int MaterialButton_iconPadding = 0x00001caf;
        public static final int MaterialButton_iconSize = 0x00001cb0;
        public static final int MaterialButton_iconTint = 0x00001cb1;
        public static final int MaterialButton_iconTintMode = 0x00001cb2;
        public static final int MaterialButton_rippleColor = 0x00001cb3;
        public static final int MaterialButton_shapeAppearance = 0x00001cb4;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x00001cb5;
        public static final int MaterialButton_strokeColor = 0x00001cb6;
        public static final int MaterialButton_strokeWidth = 0x00001cb7;
        /**
         * MaterialCalendarItem spans 0x00001cc5–0x00001cce (7365–7374). It is declared before
         * MaterialCalendar, whose ten entries 0x00001cbb–0x00001cc4 (7355–7364) come first by
         * value.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x00001cc5;
        public static final int MaterialCalendarItem_android_insetLeft = 0x00001cc6;
        public static final int MaterialCalendarItem_android_insetRight = 0x00001cc7;
        public static final int MaterialCalendarItem_android_insetTop = 0x00001cc8;
        public static final int MaterialCalendarItem_itemFillColor = 0x00001cc9;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x00001cca;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00001ccb;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x00001ccc;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x00001ccd;
        public static final int MaterialCalendarItem_itemTextColor = 0x00001cce;
        /**
         * MaterialCalendar spans 7355–7364. It starts one above
         * MaterialButtonToggleGroup_singleSelection (0x00001cba, which is 7354).
         */
        public static final int MaterialCalendar_android_windowFullscreen = 0x00001cbb;
        public static final int MaterialCalendar_dayInvalidStyle = 0x00001cbc;
        public static final int MaterialCalendar_daySelectedStyle = 0x00001cbd;
        public static final int MaterialCalendar_dayStyle = 0x00001cbe;
        public static final int MaterialCalendar_dayTodayStyle = 0x00001cbf;
        public static final int MaterialCalendar_nestedScrollable = 0x00001cc0;
        public static final int MaterialCalendar_rangeFillColor = 0x00001cc1;
        public static final int MaterialCalendar_yearSelectedStyle = 0x00001cc2;
        public static final int MaterialCalendar_yearStyle = 0x00001cc3;
        public static final int MaterialCalendar_yearTodayStyle = 0x00001cc4;
        /**
         * MaterialCardView spans 0x00001ccf–0x00001cda, which is 7375–7386, twelve entries.
         */
        public static final int MaterialCardView_android_checkable = 0x00001ccf;
        public static final int MaterialCardView_cardForegroundColor = 0x00001cd0;
        public static final int MaterialCardView_checkedIcon = 0x00001cd1;
        public static final int MaterialCardView_checkedIconMargin = 0x00001cd2;
        public static final int MaterialCardView_checkedIconSize = 0x00001cd3;
        public static final int MaterialCardView_checkedIconTint = 0x00001cd4;
        public static final int MaterialCardView_rippleColor = 0x00001cd5;
        public static final int MaterialCardView_shapeAppearance = 0x00001cd6;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x00001cd7;
        public static final int MaterialCardView_state_dragged = 0x00001cd8;
        public static final int MaterialCardView_strokeColor = 0x00001cd9;
        public static final int MaterialCardView_strokeWidth = 0x00001cda;
        /**
         * MaterialCheckBox (7387–7388) and MaterialRadioButton (7389–7390) carry the same two
         * suffixes. SwitchMaterial_useMaterialThemeColors, much later, is 7677.
         */
        public static final int MaterialCheckBox_buttonTint = 0x00001cdb;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x00001cdc;
        public static final int MaterialRadioButton_buttonTint = 0x00001cdd;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x00001cde;
        /**
         * MaterialShape holds 0x00001cdf and 0x00001ce0, which are 7391 and 7392.
         */
        public static final int MaterialShape_shapeAppearance = 0x00001cdf;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x00001ce0;
        /**
         * MaterialTextAppearance spans 7393–7395. MaterialTextView, next, spans 7396–7398. Both
         * list android_lineHeight and plain lineHeight as separate entries.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00001ce1;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00001ce2;
        public static final int MaterialTextAppearance_lineHeight = 0x00001ce3;
        public static final int MaterialTextView_android_lineHeight = 0x00001ce4;
        public static final int MaterialTextView_android_textAppearance = 0x00001ce5;
        public static final int MaterialTextView_lineHeight = 0x00001ce6;
        /**
         * MaterialTimePicker holds clockIcon (0x00001ce7, 7399) and keyboardIcon (0x00001ce8,
         * 7400).
         */
        public static final int MaterialTimePicker_clockIcon = 0x00001ce7;
        public static final int MaterialTimePicker_keyboardIcon = 0x00001ce8;
        /**
         * MaterialToolbar spans 0x00001ce9–0x00001ceb, which is 7401–7403.
         */
        public static final int MaterialToolbar_navigationIconTint = 0x00001ce9;
        public static final int MaterialToolbar_subtitleCentered = 0x00001cea;
        public static final int MaterialToolbar_titleCentered = 0x00001ceb;
        /**
         * MenuGroup spans 0x00001cec–0x00001cf1, which is 7404–7409, six android_ entries.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x00001cec;
        public static final int MenuGroup_android_enabled = 0x00001ced;
        public static final int MenuGroup_android_id = 0x00001cee;
        public static final int MenuGroup_android_menuCategory = 0x00001cef;
        public static final int MenuGroup_android_orderInCategory = 0x00001cf0;
        public static final int MenuGroup_android_visible = 0x00001cf1;
        /**
         * MenuItem spans 0x00001cf2–0x00001d08, which is 7410–7432, 23 entries. The hex digits
         * roll over within the group: android_title is 0x00001d00, which is 7424.
         */
        public static final int MenuItem_actionLayout = 0x00001cf2;
        public static final int MenuItem_actionProviderClass = 0x00001cf3;
        public static final int MenuItem_actionViewClass = 0x00001cf4;
        public static final int MenuItem_alphabeticModifiers = 0x00001cf5;
        public static final int MenuItem_android_alphabeticShortcut = 0x00001cf6;
        public static final int MenuItem_android_checkable = 0x00001cf7;
        public static final int MenuItem_android_checked = 0x00001cf8;
        public static final int MenuItem_android_enabled = 0x00001cf9;
        public static final int MenuItem_android_icon = 0x00001cfa;
        public static final int MenuItem_android_id = 0x00001cfb;
        public static final int MenuItem_android_menuCategory = 0x00001cfc;
        public static final int MenuItem_android_numericShortcut = 0x00001cfd;
        public static final int MenuItem_android_onClick = 0x00001cfe;
        public static final int MenuItem_android_orderInCategory = 0x00001cff;
        public static final int MenuItem_android_title = 0x00001d00;
        public static final int MenuItem_android_titleCondensed = 0x00001d01;
        public static final int MenuItem_android_visible = 0x00001d02;
        public static final int MenuItem_contentDescription = 0x00001d03;
        public static final int MenuItem_iconTint = 0x00001d04;
        public static final int MenuItem_iconTintMode = 0x00001d05;
        public static final int MenuItem_numericModifiers = 0x00001d06;
        public static final int MenuItem_showAsAction = 0x00001d07;
        public static final int MenuItem_tooltipText = 0x00001d08;
        /**
         * MenuView spans 0x00001d09–0x00001d11, which is 7433–7441, nine entries.
         */
        public static final int MenuView_android_headerBackground = 0x00001d09;
        public static final int MenuView_android_horizontalDivider = 0x00001d0a;
        public static final int MenuView_android_itemBackground = 0x00001d0b;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x00001d0c;
        public static final int MenuView_android_itemTextAppearance = 0x00001d0d;
        public static final int MenuView_android_verticalDivider = 0x00001d0e;
        public static final int MenuView_android_windowAnimationStyle = 0x00001d0f;
        public static final int MenuView_preserveIconSpacing = 0x00001d10;
        public static final int MenuView_subMenuArrow = 0x00001d11;
        /**
         * MockView spans 0x00001d12–0x00001d17, which is 7442–7447, six mock_ entries.
         */
        public static final int MockView_mock_diagonalsColor = 0x00001d12;
        public static final int MockView_mock_label = 0x00001d13;
        public static final int MockView_mock_labelBackgroundColor = 0x00001d14;
        public static final int MockView_mock_labelColor = 0x00001d15;
        public static final int MockView_mock_showDiagonals = 0x00001d16;
        public static final int MockView_mock_showLabel = 0x00001d17;
        /**
         * MotionHelper (7454–7455), MotionLayout (7456–7461), MotionScene (7462–7463) and
         * MotionTelltales (7464–7466) are all declared before the Motion group. Motion's six
         * entries, 0x00001d18–0x00001d1d (7448–7453), are lower in value.
         */
        public static final int MotionHelper_onHide = 0x00001d1e;
        public static final int MotionHelper_onShow = 0x00001d1f;
        public static final int MotionLayout_applyMotionScene = 0x00001d20;
        public static final int MotionLayout_currentState = 0x00001d21;
        /**
         * MotionLayout_layoutDescription is 0x00001d22 (7458).
         * ConstraintLayout_Layout_layoutDescription is 6846, a separate index for the same suffix.
         */
        public static final int MotionLayout_layoutDescription = 0x00001d22;
        public static final int MotionLayout_motionDebug = 0x00001d23;
        public static final int MotionLayout_motionProgress = 0x00001d24;
        public static final int MotionLayout_showPaths = 0x00001d25;
        /**
         * MotionScene holds defaultDuration (7462) and layoutDuringTransition (7463).
         * Transition_layoutDuringTransition is 7845.
         */
        public static final int MotionScene_defaultDuration = 0x00001d26;
        public static final int MotionScene_layoutDuringTransition = 0x00001d27;
        /**
         * MotionTelltales spans 0x00001d28–0x00001d2a, which is 7464–7466.
         */
        public static final int MotionTelltales_telltales_tailColor = 0x00001d28;
        public static final int MotionTelltales_telltales_tailScale = 0x00001d29;
        public static final int MotionTelltales_telltales_velocityMode = 0x00001d2a;
        /**
         * Motion spans 0x00001d18–0x00001d1d, which is 7448–7453. It starts one above
         * MockView_mock_showLabel (7447), even though it is declared after the other Motion*
         * groups.
         */
        public static final int Motion_animate_relativeTo = 0x00001d18;
        public static final int Motion_drawPath = 0x00001d19;
        public static final int Motion_motionPathRotate = 0x00001d1a;
        public static final int Motion_motionStagger = 0x00001d1b;
        public static final int Motion_pathMotionArc = 0x00001d1c;
        public static final int Motion_transitionEasing = 0x00001d1d;
        /**
         * MyHandwriteView holds 0x00001d2b and 0x00001d2c, which are 7467 and 7468.
         */
        public static final int MyHandwriteView_scaleHeight = 0x00001d2b;
        public static final int MyHandwriteView_scaleWidth = 0x00001d2c;
        /**
         * NavigationBarView spans 0x00001d2d–0x00001d37, which is 7469–7479, eleven entries.
         */
        public static final int NavigationBarView_backgroundTint = 0x00001d2d;
        public static final int NavigationBarView_elevation = 0x00001d2e;
        public static final int NavigationBarView_itemBackground = 0x00001d2f;
        public static final int NavigationBarView_itemIconSize = 0x00001d30;
        public static final int NavigationBarView_itemIconTint = 0x00001d31;
        public static final int NavigationBarView_itemRippleColor = 0x00001d32;
        public static final int NavigationBarView_itemTextAppearanceActive = 0x00001d33;
        public static final int NavigationBarView_itemTextAppearanceInactive = 0x00001d34;
        public static final int NavigationBarView_itemTextColor = 0x00001d35;
        public static final int NavigationBarView_labelVisibilityMode = 0x00001d36;
        public static final int NavigationBarView_menu = 0x00001d37;
        /**
         * NavigationRailView holds headerLayout (7480) and menuGravity (7481).
         * NavigationView_headerLayout is 0x00001d3e (7486).
         */
        public static final int NavigationRailView_headerLayout = 0x00001d38;
        public static final int NavigationRailView_menuGravity = 0x00001d39;
        /**
         * NavigationView spans 0x00001d3a–0x00001d50, which is 7482–7504, 23 entries.
         */
        public static final int NavigationView_android_background = 0x00001d3a;
        public static final int NavigationView_android_fitsSystemWindows = 0x00001d3b;
        public static final int NavigationView_android_maxWidth = 0x00001d3c;
        public static final int NavigationView_elevation = 0x00001d3d;
        public static final int NavigationView_headerLayout = 0x00001d3e;
        public static final int NavigationView_itemBackground = 0x00001d3f;
        public static final int NavigationView_itemHorizontalPadding = 0x00001d40;
        public static final int NavigationView_itemIconPadding = 0x00001d41;
        public static final int NavigationView_itemIconSize = 0x00001d42;
        public static final int NavigationView_itemIconTint = 0x00001d43;
        public static final int NavigationView_itemMaxLines = 0x00001d44;
        public static final int NavigationView_itemShapeAppearance = 0x00001d45;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x00001d46;
        public static final int NavigationView_itemShapeFillColor = 0x00001d47;
        public static final int NavigationView_itemShapeInsetBottom = 0x00001d48;
        public static final int NavigationView_itemShapeInsetEnd = 0x00001d49;
        public static final int NavigationView_itemShapeInsetStart = 0x00001d4a;
        public static final int NavigationView_itemShapeInsetTop = 0x00001d4b;
        public static final int NavigationView_itemTextAppearance = 0x00001d4c;
        public static final int NavigationView_itemTextColor = 0x00001d4d;
        public static final int NavigationView_menu = 0x00001d4e;
        public static final int NavigationView_shapeAppearance = 0x00001d4f;
        public static final int NavigationView_shapeAppearanceOverlay = 0x00001d50;
        /**
         * NumberProgressBar spans 0x00001d51–0x00001d5a, which is 7505–7514. It shares max,
         * progress, textSize and textVisibility with RingProgressBar (7561–7569), under different
         * numbers.
         */
        public static final int NumberProgressBar_max = 0x00001d51;
        public static final int NumberProgressBar_progress = 0x00001d52;
        public static final int NumberProgressBar_reachedBarColor = 0x00001d53;
        public static final int NumberProgressBar_reachedBarHeight = 0x00001d54;
        public static final int NumberProgressBar_textColor = 0x00001d55;
        public static final int NumberProgressBar_textOffset = 0x00001d56;
        public static final int NumberProgressBar_textSize = 0x00001d57;
        public static final int NumberProgressBar_textVisibility = 0x00001d58;
        public static final int NumberProgressBar_unReachedBarColor = 0x00001d59;
        public static final int NumberProgressBar_unReachedBarHeight = 0x00001d5a;
        /**
         * OnClick holds clickAction (7515) and targetId (7516).
         */
        public static final int OnClick_clickAction = 0x00001d5b;
        public static final int OnClick_targetId = 0x00001d5c;
        /**
         * OnSwipe spans 0x00001d5d–0x00001d68, which is 7517–7528, twelve entries.
         */
        public static final int OnSwipe_dragDirection = 0x00001d5d;
        public static final int OnSwipe_dragScale = 0x00001d5e;
        public static final int OnSwipe_dragThreshold = 0x00001d5f;
        public static final int OnSwipe_limitBoundsTo = 0x00001d60;
        public static final int OnSwipe_maxAcceleration = 0x00001d61;
        public static final int OnSwipe_maxVelocity = 0x00001d62;
        public static final int OnSwipe_moveWhenScrollAtTop = 0x00001d63;
        public static final int OnSwipe_nestedScrollFlags = 0x00001d64;
        public static final int OnSwipe_onTouchUp = 0x00001d65;
        public static final int OnSwipe_touchAnchorId = 0x00001d66;
        public static final int OnSwipe_touchAnchorSide = 0x00001d67;
        public static final int OnSwipe_touchRegionId = 0x00001d68;
        /**
         * PopupWindowBackgroundState_state_above_anchor is 0x00001d6c (7532). It is declared
         * before PopupWindow, whose three entries 7529–7531 are lower.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001d6c;
        /**
         * PopupWindow spans 0x00001d69–0x00001d6b, which is 7529–7531. It starts one above
         * OnSwipe_touchRegionId (7528).
         */
        public static final int PopupWindow_android_popupAnimationStyle = 0x00001d69;
        public static final int PopupWindow_android_popupBackground = 0x00001d6a;
        public static final int PopupWindow_overlapAnchor = 0x00001d6b;
        /**
         * PropertySet spans 0x00001d6d–0x00001d71, which is 7533–7537.
         */
        public static final int PropertySet_android_alpha = 0x00001d6d;
        public static final int PropertySet_android_visibility = 0x00001d6e;
        public static final int PropertySet_layout_constraintTag = 0x00001d6f;
        public static final int PropertySet_motionProgress = 0x00001d70;
        public static final int PropertySet_visibilityMode = 0x00001d71;
        /**
         * RadialViewGroup has one entry, 0x00001d72 (7538).
         */
        public static final int RadialViewGroup_materialCircleRadius = 0x00001d72;
        /**
         * RangeSeekBar spans 0x00001d73–0x00001d78, which is 7539–7544. Its padding entries are
         * indices in this group only.
         */
        public static final int RangeSeekBar_line_max_range = 0x00001d73;
        public static final int RangeSeekBar_line_small_range = 0x00001d74;
        public static final int RangeSeekBar_paddingBottom = 0x00001d75;
        public static final int RangeSeekBar_paddingLeft = 0x00001d76;
        public static final int RangeSeekBar_paddingRight = 0x00001d77;
        public static final int RangeSeekBar_paddingTop = 0x00001d78;
        /**
         * RangeSlider holds minSeparation (7545) and values (7546).
         */
        public static final int RangeSlider_minSeparation = 0x00001d79;
        public static final int RangeSlider_values = 0x00001d7a;
        /**
         * RecycleListView (7547–7548) and RecyclerView (7549–7560) are separate groups with
         * adjacent ranges.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 0x00001d7b;
        public static final int RecycleListView_paddingTopNoTitle = 0x00001d7c;
        /**
         * RecyclerView spans 0x00001d7d–0x00001d88, which is 7549–7560, twelve entries.
         */
        public static final int RecyclerView_android_clipToPadding = 0x00001d7d;
        public static final int RecyclerView_android_descendantFocusability = 0x00001d7e;
        public static final int RecyclerView_android_orientation = 0x00001d7f;
        public static final int RecyclerView_fastScrollEnabled = 0x00001d80;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00001d81;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00001d82;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00001d83;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00001d84;
        public static final int RecyclerView_layoutManager = 0x00001d85;
        public static final int RecyclerView_reverseLayout = 0x00001d86;
        public static final int RecyclerView_spanCount = 0x00001d87;
        public static final int RecyclerView_stackFromEnd = 0x00001d88;
        /**
         * RingProgressBar spans 0x00001d89–0x00001d91, which is 7561–7569, nine entries.
         */
        public static final int RingProgressBar_circleColor = 0x00001d89;
        public static final int RingProgressBar_max = 0x00001d8a;
        public static final int RingProgressBar_progress = 0x00001d8b;
        public static final int RingProgressBar_radius = 0x00001d8c;
        public static final int RingProgressBar_ringBackgroundColor = 0x00001d8d;
        public static final int RingProgressBar_ringColor = 0x00001d8e;
        public static final int RingProgressBar_strokeWidth = 0x00001d8f;
        public static final int RingProgressBar_textSize = 0x00001d90;
        public static final int RingProgressBar_textVisibility = 0x00001d91;
        /**
         * ScrimInsetsFrameLayout (7570) and ScrollingViewBehavior_Layout (7571) are single-entry
         * groups.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001d92;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001d93;
        /**
         * SearchView spans 0x00001d94–0x00001da4, which is 7572–7588, seventeen entries.
         */
        public static final int SearchView_android_focusable = 0x00001d94;
        public static final int SearchView_android_imeOptions = 0x00001d95;
        public static final int SearchView_android_inputType = 0x00001d96;
        public static final int SearchView_android_maxWidth = 0x00001d97;
        public static final int SearchView_closeIcon = 0x00001d98;
        public static final int SearchView_commitIcon = 0x00001d99;
        public static final int SearchView_defaultQueryHint = 0x00001d9a;
        public static final int SearchView_goIcon = 0x00001d9b;
        public static final int SearchView_iconifiedByDefault = 0x00001d9c;
        public static final int SearchView_layout = 0x00001d9d;
        public static final int SearchView_queryBackground = 0x00001d9e;
        public static final int SearchView_queryHint = 0x00001d9f;
        public static final int SearchView_searchHintIcon = 0x00001da0;
        public static final int SearchView_searchIcon = 0x00001da1;
        public static final int SearchView_submitBackground = 0x00001da2;
        public static final int SearchView_suggestionRowLayout = 0x00001da3;
        public static final int SearchView_voiceIcon = 0x00001da4;
        /**
         * ShapeAppearance spans 0x00001da5–0x00001dae, which is 7589–7598: five cornerFamily
         * entries, then five cornerSize entries.
         */
        public static final int ShapeAppearance_cornerFamily = 0x00001da5;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x00001da6;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 0x00001da7;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 0x00001da8;
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x00001da9;
        public static final int ShapeAppearance_cornerSize = 0x00001daa;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x00001dab;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x00001dac;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x00001dad;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x00001dae;
        /**
         * ShapeableImageView spans 0x00001daf–0x00001db9, which is 7599–7609, eleven entries.
         */
        public static final int ShapeableImageView_contentPadding = 0x00001daf;
        public static final int ShapeableImageView_contentPaddingBottom = 0x00001db0;
        public static final int ShapeableImageView_contentPaddingEnd = 0x00001db1;
        public static final int ShapeableImageView_contentPaddingLeft = 0x00001db2;
        public static final int ShapeableImageView_contentPaddingRight = 0x00001db3;
        public static final int ShapeableImageView_contentPaddingStart = 0x00001db4;
        public static final int ShapeableImageView_contentPaddingTop = 0x00001db5;
        public static final int ShapeableImageView_shapeAppearance = 0x00001db6;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00001db7;
        public static final int ShapeableImageView_strokeColor = 0x00001db8;
        public static final int ShapeableImageView_strokeWidth = 0x00001db9;
        /**
         * ShimmerTextViewStyle_Themes_shimmerTextViewStyle is 0x00001dbd (7613). It is declared
         * before ShimmerTextView, whose three color entries 0x00001dba–0x00001dbc (7610–7612) are
         * lower.
         */
        public static final int ShimmerTextViewStyle_Themes_shimmerTextViewStyle = 0x00001dbd;
        /**
         * ShimmerTextView spans 7610–7612 and starts one above ShapeableImageView_strokeWidth
         * (7609).
         */
        public static final int ShimmerTextView_begin_color = 0x00001dba;
        public static final int ShimmerTextView_end_color = 0x00001dbb;
        public static final int ShimmerTextView_middle_color = 0x00001dbc;
        /**
         * Slider spans 0x00001dbe–0x00001dd3, which is 7614–7635, 22 entries. The five android_
         * entries take 7614–7618.
         */
        public static final int Slider_android_enabled = 0x00001dbe;
        public static final int Slider_android_stepSize = 0x00001dbf;
        public static final int Slider_android_value = 0x00001dc0;
        public static final int Slider_android_valueFrom = 0x00001dc1;
        public static final int Slider_android_valueTo = 0x00001dc2;
        public static final int Slider_haloColor = 0x00001dc3;
        public static final int Slider_haloRadius = 0x00001dc4;
        public static final int Slider_labelBehavior = 0x00001dc5;
        public static final int Slider_labelStyle = 0x00001dc6;
        public static final int Slider_thumbColor = 0x00001dc7;
        public static final int Slider_thumbElevation = 0x00001dc8;
        public static final int Slider_thumbRadius = 0x00001dc9;
        public static final int Slider_thumbStrokeColor = 0x00001dca;
        public static final int Slider_thumbStrokeWidth = 0x00001dcb;
        public static final int Slider_tickColor = 0x00001dcc;
        public static final int Slider_tickColorActive = 0x00001dcd;
        public static final int Slider_tickColorInactive = 0x00001dce;
        public static final int Slider_tickVisible = 0x00001dcf;
        public static final int Slider_trackColor = 0x00001dd0;
        public static final int Slider_trackColorActive = 0x00001dd1;
        public static final int Slider_trackColorInactive = 0x00001dd2;
        public static final int Slider_trackHeight = 0x00001dd3;
        /**
         * SlidingMenu has one entry, 0x00001dd4 (7636).
         */
        public static final int SlidingMenu_rightPadding = 0x00001dd4;
        /**
         * SnackbarLayout spans 0x00001dd8–0x00001ddf (7640–7647). It is declared before Snackbar,
         * whose three entries 0x00001dd5–0x00001dd7 (7637–7639) are lower.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 0x00001dd8;
        public static final int SnackbarLayout_android_maxWidth = 0x00001dd9;
        public static final int SnackbarLayout_animationMode = 0x00001dda;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x00001ddb;
        public static final int SnackbarLayout_backgroundTint = 0x00001ddc;
        public static final int SnackbarLayout_backgroundTintMode = 0x00001ddd;
        public static final int SnackbarLayout_elevation = 0x00001dde;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x00001ddf;
        /**
         * Snackbar spans 7637–7639 and starts one above SlidingMenu_rightPadding (7636).
         */
        public static final int Snackbar_snackbarButtonStyle = 0x00001dd5;
        public static final int Snackbar_snackbarStyle = 0x00001dd6;
        public static final int Snackbar_snackbarTextViewStyle = 0x00001dd7;
        /**
         * 0x00001de0 is 7648, the last hexadecimal literal. The next Spinner entry is written in
         * decimal as 7649, so the run continues unbroken across the change of notation.
         */
        public static final int Spinner_android_dropDownWidth = 0x00001de0;

        public static final int Spinner_android_entries = 7649;

        public static final int Spinner_android_popupBackground = 7650;

        public static final int Spinner_android_prompt = 7651;

        public static final int Spinner_popupTheme = 7652;

        /**
         * State holds android_id (7653) and constraints (7654). Variant_constraints is 7864.
         */
        public static final int State_android_id = 7653;

        public static final int State_constraints = 7654;

        /**
         * StateListDrawable spans 7655–7660. StateListDrawableItem (7661) and StateSet (7662)
         * follow.
         */
        public static final int StateListDrawable_android_constantSize = 7655;

        public static final int StateListDrawable_android_dither = 7656;

        public static final int StateListDrawable_android_enterFadeDuration = 7657;

        public static final int StateListDrawable_android_exitFadeDuration = 7658;

        public static final int StateListDrawable_android_variablePadding = 7659;

        public static final int StateListDrawable_android_visible = 7660;

        public static final int StateListDrawableItem_android_drawable = 7661;

        /**
         * StateSet has one entry, 7662, right before SwitchCompat at 7663.
         */
        public static final int StateSet_defaultState = 7662;

        /**
         * SwitchCompat spans 7663–7676, fourteen entries. SwitchMaterial's single entry, 7677,
         * follows.
         */
        public static final int SwitchCompat_android_textOff = 7663;

        public static final int SwitchCompat_android_textOn = 7664;

        public static final int SwitchCompat_android_thumb = 7665;

        public static final int SwitchCompat_showText = 7666;

        public static final int SwitchCompat_splitTrack = 7667;

        public static final int SwitchCompat_switchMinWidth = 7668;

        public static final int SwitchCompat_switchPadding = 7669;

        public static final int SwitchCompat_switchTextAppearance = 7670;

        public static final int SwitchCompat_thumbTextPadding = 7671;

        public static final int SwitchCompat_thumbTint = 7672;

        public static final int SwitchCompat_thumbTintMode = 7673;

        public static final int SwitchCompat_track = 7674;

        public static final int SwitchCompat_trackTint = 7675;

        public static final int SwitchCompat_trackTintMode = 7676;

        /**
         * SwitchMaterial_useMaterialThemeColors is 7677. The same suffix is 7388 in
         * MaterialCheckBox and 7390 in MaterialRadioButton.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 7677;

        /**
         * TabItem spans 7678–7680, three android_ entries.
         */
        public static final int TabItem_android_icon = 7678;

        public static final int TabItem_android_layout = 7679;

        public static final int TabItem_android_text = 7680;

        /**
         * TabLayout spans 7681–7706, 26 entries, from tabBackground to tabUnboundedRipple.
         */
        public static final int TabLayout_tabBackground = 7681;

        public static final int TabLayout_tabContentStart = 7682;

        public static final int TabLayout_tabGravity = 7683;

        public static final int TabLayout_tabIconTint = 7684;

        public static final int TabLayout_tabIconTintMode = 7685;

        public static final int TabLayout_tabIndicator = 7686;

        public static final int TabLayout_tabIndicatorAnimationDuration = 7687;

        public static final int TabLayout_tabIndicatorAnimationMode = 7688;

        public static final int TabLayout_tabIndicatorColor = 7689;

        public static final int TabLayout_tabIndicatorFullWidth = 7690;

        public static final int TabLayout_tabIndicatorGravity = 7691;

        public static final int TabLayout_tabIndicatorHeight = 7692;

        public static final int TabLayout_tabInlineLabel = 7693;

        public static final int TabLayout_tabMaxWidth = 7694;

        public static final int TabLayout_tabMinWidth = 7695;

        public static final int TabLayout_tabMode = 7696;

        public static final int TabLayout_tabPadding = 7697;

        public static final int TabLayout_tabPaddingBottom = 7698;

        public static final int TabLayout_tabPaddingEnd = 7699;

        public static final int TabLayout_tabPaddingStart = 7700;

        public static final int TabLayout_tabPaddingTop = 7701;

        public static final int TabLayout_tabRippleColor = 7702;

        public static final int TabLayout_tabSelectedTextColor = 7703;

        public static final int TabLayout_tabTextAppearance = 7704;

        public static final int TabLayout_tabTextColor = 7705;

        public static final int TabLayout_tabUnboundedRipple = 7706;

        /**
         * TextAppearance spans 7707–7722, sixteen entries. android_fontFamily (7707) and
         * fontFamily (7719) are separate indices.
         */
        public static final int TextAppearance_android_fontFamily = 7707;

        public static final int TextAppearance_android_shadowColor = 7708;

        public static final int TextAppearance_android_shadowDx = 7709;

        public static final int TextAppearance_android_shadowDy = 7710;

        public static final int TextAppearance_android_shadowRadius = 7711;

        public static final int TextAppearance_android_textColor = 7712;

        public static final int TextAppearance_android_textColorHint = 7713;

        public static final int TextAppearance_android_textColorLink = 7714;

        public static final int TextAppearance_android_textFontWeight = 7715;

        public static final int TextAppearance_android_textSize = 7716;

        public static final int TextAppearance_android_textStyle = 7717;

        public static final int TextAppearance_android_typeface = 7718;

        public static final int TextAppearance_fontFamily = 7719;

        public static final int TextAppearance_fontVariationSettings = 7720;

        public static final int TextAppearance_textAllCaps = 7721;

        public static final int TextAppearance_textLocale = 7722;

        /**
         * TextInputEditText has one entry, 7723.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7723;

        /**
         * TextInputLayout spans 7724–7788, 65 entries, the largest group in the decimal tail of
         * this holder.
         */
        public static final int TextInputLayout_android_enabled = 7724;

        public static final int TextInputLayout_android_hint = 7725;

        public static final int TextInputLayout_android_maxWidth = 7726;

        public static final int TextInputLayout_android_minWidth = 7727;

        public static final int TextInputLayout_android_textColorHint = 7728;

        public static final int TextInputLayout_boxBackgroundColor = 7729;

        public static final int TextInputLayout_boxBackgroundMode = 7730;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 7731;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7732;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7733;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7734;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 7735;

        public static final int TextInputLayout_boxStrokeColor = 7736;

        public static final int TextInputLayout_boxStrokeErrorColor = 7737;

        public static final int TextInputLayout_boxStrokeWidth = 7738;

        public static final int TextInputLayout_boxStrokeWidthFocused = 7739;

        public static final int TextInputLayout_counterEnabled = 7740;

        public static final int TextInputLayout_counterMaxLength = 7741;

        public static final int TextInputLayout_counterOverflowTextAppearance = 7742;

        public static final int TextInputLayout_counterOverflowTextColor = 7743;

        public static final int TextInputLayout_counterTextAppearance = 7744;

        public static final int TextInputLayout_counterTextColor = 7745;

        public static final int TextInputLayout_endIconCheckable = 7746;

        public static final int TextInputLayout_endIconContentDescription = 7747;

        public static final int TextInputLayout_endIconDrawable = 7748;

        public static final int TextInputLayout_endIconMode = 7749;

        public static final int TextInputLayout_endIconTint = 7750;

        public static final int TextInputLayout_endIconTintMode = 7751;

        public static final int TextInputLayout_errorContentDescription = 7752;

        public static final int TextInputLayout_errorEnabled = 7753;

        public static final int TextInputLayout_errorIconDrawable = 7754;

        public static final int TextInputLayout_errorIconTint = 7755;

        public static final int TextInputLayout_errorIconTintMode = 7756;

        public static final int TextInputLayout_errorTextAppearance = 7757;

        public static final int TextInputLayout_errorTextColor = 7758;

        public static final int TextInputLayout_expandedHintEnabled = 7759;

        public static final int TextInputLayout_helperText = 7760;

        public static final int TextInputLayout_helperTextEnabled = 7761;

        public static final int TextInputLayout_helperTextTextAppearance = 7762;

        public static final int TextInputLayout_helperTextTextColor = 7763;

        public static final int TextInputLayout_hintAnimationEnabled = 7764;

        public static final int TextInputLayout_hintEnabled = 7765;

        public static final int TextInputLayout_hintTextAppearance = 7766;

        public static final int TextInputLayout_hintTextColor = 7767;

        public static final int TextInputLayout_passwordToggleContentDescription = 7768;

        public static final int TextInputLayout_passwordToggleDrawable = 7769;

        public static final int TextInputLayout_passwordToggleEnabled = 7770;

        public static final int TextInputLayout_passwordToggleTint = 7771;

        public static final int TextInputLayout_passwordToggleTintMode = 7772;

        public static final int TextInputLayout_placeholderText = 7773;

        public static final int TextInputLayout_placeholderTextAppearance = 7774;

        public static final int TextInputLayout_placeholderTextColor = 7775;

        public static final int TextInputLayout_prefixText = 7776;

        public static final int TextInputLayout_prefixTextAppearance = 7777;

        public static final int TextInputLayout_prefixTextColor = 7778;

        public static final int TextInputLayout_shapeAppearance = 7779;

        public static final int TextInputLayout_shapeAppearanceOverlay = 7780;

        public static final int TextInputLayout_startIconCheckable = 7781;

        public static final int TextInputLayout_startIconContentDescription = 7782;

        public static final int TextInputLayout_startIconDrawable = 7783;

        public static final int TextInputLayout_startIconTint = 7784;

        public static final int TextInputLayout_startIconTintMode = 7785;

        public static final int TextInputLayout_suffixText = 7786;

        public static final int TextInputLayout_suffixTextAppearance = 7787;

        public static final int TextInputLayout_suffixTextColor = 7788;

        /**
         * ThemeEnforcement spans 7789–7791.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7789;

        public static final int ThemeEnforcement_enforceMaterialTheme = 7790;

        public static final int ThemeEnforcement_enforceTextAppearance = 7791;

        /**
         * Toolbar spans 7792–7821, thirty entries. Its contentInset entries (7797–7802) line up
         * with ActionBar's at a fixed offset of 1511.
         */
        public static final int Toolbar_android_gravity = 7792;

        public static final int Toolbar_android_minHeight = 7793;

        public static final int Toolbar_buttonGravity = 7794;

        public static final int Toolbar_collapseContentDescription = 7795;

        public static final int Toolbar_collapseIcon = 7796;

        public static final int Toolbar_contentInsetEnd = 7797;

        public static final int Toolbar_contentInsetEndWithActions = 7798;

        public static final int Toolbar_contentInsetLeft = 7799;

        public static final int Toolbar_contentInsetRight = 7800;

        public static final int Toolbar_contentInsetStart = 7801;

        public static final int Toolbar_contentInsetStartWithNavigation = 7802;

        public static final int Toolbar_logo = 7803;

        public static final int Toolbar_logoDescription = 7804;

        public static final int Toolbar_maxButtonHeight = 7805;

        public static final int Toolbar_menu = 7806;

        public static final int Toolbar_navigationContentDescription = 7807;

        public static final int Toolbar_navigationIcon = 7808;

        public static final int Toolbar_popupTheme = 7809;

        public static final int Toolbar_subtitle = 7810;

        public static final int Toolbar_subtitleTextAppearance = 7811;

        public static final int Toolbar_subtitleTextColor = 7812;

        public static final int Toolbar_title = 7813;

        public static final int Toolbar_titleMargin = 7814;

        public static final int Toolbar_titleMarginBottom = 7815;

        public static final int Toolbar_titleMarginEnd = 7816;

        public static final int Toolbar_titleMarginStart = 7817;

        public static final int Toolbar_titleMarginTop = 7818;

        public static final int Toolbar_titleMargins = 7819;

        public static final int Toolbar_titleTextAppearance = 7820;

        public static final int Toolbar_titleTextColor = 7821;

        /**
         * Tooltip spans 7822–7828, seven entries.
         */
        public static final int Tooltip_android_layout_margin = 7822;

        public static final int Tooltip_android_minHeight = 7823;

        public static final int Tooltip_android_minWidth = 7824;

        public static final int Tooltip_android_padding = 7825;

        public static final int Tooltip_android_text = 7826;

        public static final int Tooltip_android_textAppearance = 7827;

        public static final int Tooltip_backgroundTint = 7828;

        /**
         * Transform spans 7829–7839, eleven android_ entries.
         */
        public static final int Transform_android_elevation = 7829;

        public static final int Transform_android_rotation = 7830;

        public static final int Transform_android_rotationX = 7831;

        public static final int Transform_android_rotationY = 7832;

        public static final int Transform_android_scaleX = 7833;

        public static final int Transform_android_scaleY = 7834;

        public static final int Transform_android_transformPivotX = 7835;

        public static final int Transform_android_transformPivotY = 7836;

        public static final int Transform_android_translationX = 7837;

        public static final int Transform_android_translationY = 7838;

        public static final int Transform_android_translationZ = 7839;

        /**
         * Transition spans 7840–7850, eleven entries. Transition_pathMotionArc (7847) is separate
         * from the pathMotionArc entries in Constraint, ConstraintSet, KeyPosition and Motion.
         */
        public static final int Transition_android_id = 7840;

        public static final int Transition_autoTransition = 7841;

        public static final int Transition_constraintSetEnd = 7842;

        public static final int Transition_constraintSetStart = 7843;

        public static final int Transition_duration = 7844;

        public static final int Transition_layoutDuringTransition = 7845;

        public static final int Transition_motionInterpolator = 7846;

        public static final int Transition_pathMotionArc = 7847;

        public static final int Transition_staggered = 7848;

        public static final int Transition_transitionDisable = 7849;

        public static final int Transition_transitionFlags = 7850;

        /**
         * TriangleLabelView spans 7851–7863, thirteen entries.
         */
        public static final int TriangleLabelView_backgroundColor = 7851;

        public static final int TriangleLabelView_corner = 7852;

        public static final int TriangleLabelView_labelBottomPadding = 7853;

        public static final int TriangleLabelView_labelCenterPadding = 7854;

        public static final int TriangleLabelView_labelTopPadding = 7855;

        public static final int TriangleLabelView_primaryText = 7856;

        public static final int TriangleLabelView_primaryTextColor = 7857;

        public static final int TriangleLabelView_primaryTextSize = 7858;

        public static final int TriangleLabelView_primaryTextStyle = 7859;

        public static final int TriangleLabelView_secondaryText = 7860;

        public static final int TriangleLabelView_secondaryTextColor = 7861;

        public static final int TriangleLabelView_secondaryTextSize = 7862;

        public static final int TriangleLabelView_secondaryTextStyle = 7863;

        /**
         * Variant spans 7864–7868, five entries.
         */
        public static final int Variant_constraints = 7864;

        public static final int Variant_region_heightLessThan = 7865;

        public static final int Variant_region_heightMoreThan = 7866;

        public static final int Variant_region_widthLessThan = 7867;

        public static final int Variant_region_widthMoreThan = 7868;

        /**
         * View spans 7869–7873. android_theme (7870) and theme (7873) are separate entries.
         */
        public static final int View_android_focusable = 7869;

        public static final int View_android_theme = 7870;

        public static final int View_paddingEnd = 7871;

        public static final int View_paddingStart = 7872;

        public static final int View_theme = 7873;

        /**
         * ViewBackgroundHelper spans 7874–7876.
         */
        public static final int ViewBackgroundHelper_android_background = 7874;

        public static final int ViewBackgroundHelper_backgroundTint = 7875;

        public static final int ViewBackgroundHelper_backgroundTintMode = 7876;

        /**
         * ViewPager2 has one entry, 7877.
         */
        public static final int ViewPager2_android_orientation = 7877;

        /**
         * ViewStubCompat spans 7878–7880.
         */
        public static final int ViewStubCompat_android_id = 7878;

        public static final int ViewStubCompat_android_inflatedId = 7879;

        public static final int ViewStubCompat_android_layout = 7880;

        /**
         * VolumeWaveView spans 7881–7891, eleven entries: eight gradient colors and three wave
         * heights.
         */
        public static final int VolumeWaveView_gradient1_color0 = 7881;

        public static final int VolumeWaveView_gradient1_color1 = 7882;

        public static final int VolumeWaveView_gradient2_color0 = 7883;

        public static final int VolumeWaveView_gradient2_color1 = 7884;

        public static final int VolumeWaveView_gradient3_color0 = 7885;

        public static final int VolumeWaveView_gradient3_color1 = 7886;

        public static final int VolumeWaveView_gradient4_color0 = 7887;

        public static final int VolumeWaveView_gradient4_color1 = 7888;

        public static final int VolumeWaveView_wave_height1 = 7889;

        public static final int VolumeWaveView_wave_height2 = 7890;

        /**
         * 7891 is the highest value anywhere in this file.
         */
        public static final int VolumeWaveView_wave_height3 = 7891;
    }
    /**
     * Style values run from 5438 to 5537, 100 entries. Here declaration order matches numeric
     * order. The first value, 5438, is one above the last string value, wednesday (5437).
     */
    public static final class style {
        public static final int AboutDialogStyle = 5438;
        public static final int AddSongDevicesDialogStyle = 5439;
        public static final int AddSongDialogAnimationStyle = 5440;
        public static final int AddSongDialogStyle = 5441;
        public static final int AddSongOperateButtonStyle = 5442;
        public static final int AddSongProgressDialogStyle = 5443;
        public static final int AdvancedPrgressDialogStyle = 5444;
        /**
         * AlertDialog_AppCompat (5445) and its _Light variant (5446) sit between
         * AdvancedPrgressDialogStyle (5444) and AndroidThemeColorAccentYellow (5447). This block
         * is ordered character by character across the whole name.
         */
        public static final int AlertDialog_AppCompat = 5445;
        public static final int AlertDialog_AppCompat_Light = 5446;
        public static final int AndroidThemeColorAccentYellow = 5447;
        public static final int Animation_AppCompat_Dialog = 5448;
        public static final int Animation_AppCompat_DropDownUp = 5449;
        public static final int Animation_AppCompat_Tooltip = 5450;
        public static final int Animation_Design_BottomSheetDialog = 5451;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5452;
        public static final int AppsDialogAnimationLRStyle = 5453;
        public static final int AppsDialogStyle = 5454;
        public static final int AuthorizeDialogAnimationStyle = 5455;
        public static final int AuthorizeDialogStyle = 5456;
        /**
         * BaseHorizontalConfirmVGapStyle (5457) precedes Base_AlertDialog_AppCompat (5458). At the
         * fifth character, 'H' sorts before '_'.
         */
        public static final int BaseHorizontalConfirmVGapStyle = 5457;
        public static final int Base_AlertDialog_AppCompat = 5458;
        public static final int Base_AlertDialog_AppCompat_Light = 5459;
        public static final int Base_Animation_AppCompat_Dialog = 5460;
        public static final int Base_Animation_AppCompat_DropDownUp = 5461;
        public static final int Base_Animation_AppCompat_Tooltip = 5462;
        public static final int Base_CardView = 5463;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (5464) comes before
         * Base_DialogWindowTitle_AppCompat (5465). The same ordering puts a capital letter before
         * an underscore.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5464;
        public static final int Base_DialogWindowTitle_AppCompat = 5465;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5466;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5467;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5468;
        public static final int Base_TextAppearance_AppCompat = 5469;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5470;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5471;
        public static final int Base_TextAppearance_AppCompat_Button = 5472;
        public static final int Base_TextAppearance_AppCompat_Caption = 5473;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5474;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5475;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5476;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5477;
        public static final int Base_TextAppearance_AppCompat_Headline = 5478;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5479;
        public static final int Base_TextAppearance_AppCompat_Large = 5480;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5481;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5482;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5483;
        public static final int Base_TextAppearance_AppCompat_Medium = 5484;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5485;
        public static final int Base_TextAppearance_AppCompat_Menu = 5486;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5487;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5488;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5489;
        public static final int Base_TextAppearance_AppCompat_Small = 5490;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5491;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5492;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5493;
        public static final int Base_TextAppearance_AppCompat_Title = 5494;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5495;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5496;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5497;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5498;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5499;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5500;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5501;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5502;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5503;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5504;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5505;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5506;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5507;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5508;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5509;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5510;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5511;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5512;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5513;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5514;
        public static final int Base_TextAppearance_MaterialComponents_Button = 5515;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5516;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5517;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5518;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5519;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5520;
        /**
         * Base_ThemeOverlay_* (5521–5532) precedes Base_Theme_* (5533–5537), again because 'O'
         * sorts before '_'.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5521;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5522;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5523;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5524;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5525;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5526;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5527;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5528;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5529;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5530;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5531;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5532;
        public static final int Base_Theme_AppCompat = 5533;
        public static final int Base_Theme_AppCompat_CompactMenu = 5534;
        public static final int Base_Theme_AppCompat_Dialog = 5535;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5536;
        /**
         * Base_Theme_AppCompat_Dialog_Alert (5537) is the last style value.
         * Base_Theme_AppCompat_DialogWhenLarge (5536) sorts just ahead of it.
         */
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5537;
    }
    /**
     * String values run from 4767 (contact_way) to 5437 (wednesday). The first four declarations
     * are out of numeric order. From contact_way on, the run is alphabetical.
     */
    public static final class string {

		/**
		 * demand (4776), download (4790), local (4932) and metronome (4972) are declared first,
		 * but their values fill gaps in the alphabetical run below. For example, demand's 4776
		 * falls between delete_song (4775) and demand_media_by_phone (4777).
		 */
		public static final int demand = 4776;

		public static final int download = 4790;

		public static final int local = 4932;

		public static final int metronome = 4972;

		/**
		 * contact_way (4767) is the lowest string value.
		 */
		public static final int contact_way = 4767;

		public static final int create_qrcode_text = 4768;

		public static final int credential_grant_type = 4769;

		public static final int def_desktop_item_label = 4770;

		public static final int def_image_score_type_name = 4771;

		public static final int def_music_score_type_name = 4772;

		public static final int def_song_type_name = 4773;

		public static final int def_user_name = 4774;

		public static final int delete_song = 4775;

		public static final int demand_media_by_phone = 4777;

		public static final int device_external_card = 4778;

		public static final int device_info = 4779;

		public static final int device_info_activate_code = 4780;

		public static final int device_info_app_version = 4781;

		public static final int device_info_firmware_version = 4782;

		public static final int device_info_mac = 4783;

		public static final int device_info_model = 4784;

		public static final int device_info_sn = 4785;

		public static final int device_info_storage = 4786;

		public static final int device_internal_card = 4787;

		public static final int device_resolution = 4788;

		public static final int device_usb = 4789;

		public static final int download_done = 4791;

		/**
		 * The four download_media_privilege_confirm_dialog entries take 4792–4795 in the order
		 * msg, negative_text, positive_text, title. The other download_*_confirm_dialog sets
		 * (4796–4799 and 4800–4803) follow the same shape.
		 */
		public static final int download_media_privilege_confirm_dialog_msg = 4792;

		public static final int download_media_privilege_confirm_dialog_negative_text = 4793;

		public static final int download_media_privilege_confirm_dialog_positive_text = 4794;

		public static final int download_media_privilege_confirm_dialog_title = 4795;

		public static final int download_song_charge_confirm_dialog_msg = 4796;

		public static final int download_song_charge_confirm_dialog_negative_text = 4797;

		public static final int download_song_charge_confirm_dialog_positive_text = 4798;

		public static final int download_song_charge_confirm_dialog_title = 4799;

		public static final int download_song_login_confirm_dialog_msg = 4800;

		public static final int download_song_login_confirm_dialog_negative_text = 4801;

		public static final int download_song_login_confirm_dialog_positive_text = 4802;

		public static final int download_song_login_confirm_dialog_title = 4803;

		public static final int download_song_server_name = 4804;

		public static final int download_undone = 4805;

		public static final int dsp_adjuster = 4806;

		/**
		 * The empty_* entries span 4807–4820, fourteen values, from empty_demand_media_list to
		 * empty_song_list.
		 */
		public static final int empty_demand_media_list = 4807;

		public static final int empty_download_media_list = 4808;

		public static final int empty_favorite_image_score_list = 4809;

		public static final int empty_favorite_music_score_list = 4810;

		public static final int empty_favorite_song_list = 4811;

		public static final int empty_finished_media_list = 4812;

		public static final int empty_image_score_list = 4813;

		public static final int empty_list = 4814;

		public static final int empty_local_image_score_list = 4815;

		public static final int empty_local_music_score_list = 4816;

		public static final int empty_local_song_list = 4817;

		public static final int empty_music_score_list = 4818;

		public static final int empty_singer_list = 4819;

		public static final int empty_song_list = 4820;

		public static final int error_icon_content_description = 4821;

		public static final int error_malformed = 4822;

		public static final int exit_app = 4823;

		public static final int exit_fullscreen = 4824;

		public static final int exposed_dropdown_menu_content_description = 4825;

		public static final int fab_transformation_scrim_behavior = 4826;

		public static final int fab_transformation_sheet_behavior = 4827;

		public static final int favorite_song = 4828;

		public static final int feedback_song = 4829;

		public static final int forward = 4830;

		/**
		 * friday is 4831, while monday is 4973, saturday 5240, sunday 5334, thurday 5348, tuesday
		 * 5423 and wednesday 5437. The days are spread out by alphabetical order, so one day's
		 * value cannot be computed from another's.
		 */
		public static final int friday = 4831;

		public static final int get_iktv_mp_scan_code_error_text = 4832;

		public static final int hand_writing_input = 4833;

		public static final int hello_blank_fragment = 4834;

		public static final int hide_bottom_view_on_scroll_behavior = 4835;

		/**
		 * The hint_* entries span 4836–4851, sixteen values.
		 */
		public static final int hint_arrow_refresh_header_normal = 4836;

		public static final int hint_arrow_refresh_header_release = 4837;

		public static final int hint_contact_way = 4838;

		public static final int hint_dance_search = 4839;

		public static final int hint_hand_writing_input = 4840;

		public static final int hint_letter_input = 4841;

		public static final int hint_load_end = 4842;

		public static final int hint_load_error = 4843;

		public static final int hint_loading = 4844;

		public static final int hint_media_acronym = 4845;

		public static final int hint_number_input = 4846;

		public static final int hint_refresh_done = 4847;

		public static final int hint_refreshing = 4848;

		public static final int hint_singer_name = 4849;

		public static final int hint_song_name = 4850;

		public static final int hint_system_input = 4851;

		/**
		 * The holder_* entries span 4852–4858, seven values.
		 */
		public static final int holder_delete = 4852;

		public static final int holder_download = 4853;

		public static final int holder_favorite = 4854;

		public static final int holder_order = 4855;

		public static final int holder_remove = 4856;

		public static final int holder_unfavorite = 4857;

		public static final int holder_up = 4858;

		public static final int home_page = 4859;

		public static final int icon_content_description = 4860;

		public static final int iktv_mp_scan_code_text = 4861;

		public static final int image_score = 4862;

		public static final int image_score_type_name_prefix = 4863;

		public static final int io_error = 4864;

		public static final int item_add_music_scores = 4865;

		public static final int item_add_songs = 4866;

		public static final int item_data_cache = 4867;

		public static final int item_download_image_scores_local = 4868;

		public static final int item_download_music_scores_local = 4869;

		public static final int item_download_songs_external = 4870;

		public static final int item_download_songs_local = 4871;

		public static final int item_view_role_description = 4872;

		public static final int label_become_vip = 4873;

		public static final int label_buy_media = 4874;

		/**
		 * label_grading_score_* spans 4875–4885, eleven instrument entries.
		 */
		public static final int label_grading_score_cucurdion_flute = 4875;

		public static final int label_grading_score_drum_set = 4876;

		public static final int label_grading_score_electric_guitar = 4877;

		public static final int label_grading_score_flute = 4878;

		public static final int label_grading_score_guaitar = 4879;

		public static final int label_grading_score_piano = 4880;

		public static final int label_grading_score_sax = 4881;

		public static final int label_grading_score_urheen = 4882;

		public static final int label_grading_score_violin = 4883;

		public static final int label_grading_score_vocal = 4884;

		public static final int label_grading_score_zither = 4885;

		/**
		 * label_image_score_item_* spans 4886–4898, thirteen entries. label_music_score_item_*
		 * spans 4899–4912, fourteen entries, because the music list adds vocal (4911).
		 */
		public static final int label_image_score_item_all = 4886;

		public static final int label_image_score_item_cucurdion_flute = 4887;

		public static final int label_image_score_item_drum_set = 4888;

		public static final int label_image_score_item_electric_guitar = 4889;

		public static final int label_image_score_item_ewi = 4890;

		public static final int label_image_score_item_flute = 4891;

		public static final int label_image_score_item_guitar_cover = 4892;

		public static final int label_image_score_item_guitar_solo = 4893;

		public static final int label_image_score_item_piano = 4894;

		public static final int label_image_score_item_sax = 4895;

		public static final int label_image_score_item_urheen = 4896;

		public static final int label_image_score_item_violin = 4897;

		public static final int label_image_score_item_zither = 4898;

		public static final int label_music_score_item_all = 4899;

		public static final int label_music_score_item_cucurdion_flute = 4900;

		public static final int label_music_score_item_drum_set = 4901;

		public static final int label_music_score_item_electric_guitar = 4902;

		public static final int label_music_score_item_ewi = 4903;

		public static final int label_music_score_item_flute = 4904;

		public static final int label_music_score_item_guitar_cover = 4905;

		public static final int label_music_score_item_guitar_solo = 4906;

		public static final int label_music_score_item_piano = 4907;

		public static final int label_music_score_item_sax = 4908;

		public static final int label_music_score_item_urheen = 4909;

		public static final int label_music_score_item_violin = 4910;

		public static final int label_music_score_item_vocal = 4911;

		public static final int label_music_score_item_zither = 4912;

		/**
		 * label_traditional_opera_item_* spans 4913–4925, thirteen entries, starting with _all.
		 */
		public static final int label_traditional_opera_item_all = 4913;

		public static final int label_traditional_opera_item_cantonese = 4914;

		public static final int label_traditional_opera_item_chaozhou = 4915;

		public static final int label_traditional_opera_item_fujian = 4916;

		public static final int label_traditional_opera_item_henan = 4917;

		public static final int label_traditional_opera_item_hu = 4918;

		public static final int label_traditional_opera_item_huangmei = 4919;

		public static final int label_traditional_opera_item_kun = 4920;

		public static final int label_traditional_opera_item_peking = 4921;

		public static final int label_traditional_opera_item_ping = 4922;

		public static final int label_traditional_opera_item_shanxi = 4923;

		public static final int label_traditional_opera_item_wuxi = 4924;

		public static final int label_traditional_opera_item_yue = 4925;

		public static final int lable_remove_all_download_songs = 4926;

		public static final int lable_start_all_download_songs = 4927;

		public static final int lable_stop_all_download_songs = 4928;

		public static final int letter_input = 4929;

		public static final int letter_space = 4930;

		/**
		 * loading (4931) is followed by login (4933). The missing 4932 is local, declared at the
		 * top of this class.
		 */
		public static final int loading = 4931;

		public static final int login = 4933;

		public static final int logout = 4934;

		/**
		 * logout_confirm_dialog uses the same four-suffix layout as the download dialogs: msg
		 * 4935, negative_text 4936, positive_text 4937, title 4938.
		 */
		public static final int logout_confirm_dialog_msg = 4935;

		public static final int logout_confirm_dialog_negative_text = 4936;

		public static final int logout_confirm_dialog_positive_text = 4937;

		public static final int logout_confirm_dialog_title = 4938;

		public static final int lower_volume = 4939;

		public static final int marquee_text = 4940;

		/**
		 * The material_* entries span 4941–4960, twenty values.
		 */
		public static final int material_clock_display_divider = 4941;

		public static final int material_clock_toggle_content_description = 4942;

		public static final int material_hour_selection = 4943;

		public static final int material_hour_suffix = 4944;

		public static final int material_minute_selection = 4945;

		public static final int material_minute_suffix = 4946;

		public static final int material_motion_easing_accelerated = 4947;

		public static final int material_motion_easing_decelerated = 4948;

		public static final int material_motion_easing_emphasized = 4949;

		public static final int material_motion_easing_linear = 4950;

		public static final int material_motion_easing_standard = 4951;

		public static final int material_slider_range_end = 4952;

		public static final int material_slider_range_start = 4953;

		public static final int material_timepicker_am = 4954;

		public static final int material_timepicker_clock_mode_description = 4955;

		public static final int material_timepicker_hour = 4956;

		public static final int material_timepicker_minute = 4957;

		public static final int material_timepicker_pm = 4958;

		public static final int material_timepicker_select_time = 4959;

		public static final int material_timepicker_text_input_mode_description = 4960;

		public static final int media = 4961;

		public static final int media_acronym = 4962;

		public static final int mediaserver_died = 4963;

		public static final int member_pay_confirm = 4964;

		public static final int member_pay_month = 4965;

		public static final int member_pay_price = 4966;

		public static final int member_privilege = 4967;

		public static final int menu_bind = 4968;

		public static final int menu_replace = 4969;

		public static final int menu_unbind = 4970;

		/**
		 * menu_uninstall (4971) is followed here by monday (4973). The missing 4972 is metronome,
		 * declared at the top of this class.
		 */
		public static final int menu_uninstall = 4971;

		public static final int monday = 4973;

		/**
		 * The msg_* run starts at msg_activate_error (4974) and ends at msg_updating_user (5153),
		 * directly before the mtrl_* run.
		 */
		public static final int msg_activate_error = 4974;

		public static final int msg_add_download_task = 4975;

		public static final int msg_add_song_error = 4976;

		public static final int msg_add_song_success = 4977;

		public static final int msg_auth_error = 4978;

		public static final int msg_authing = 4979;

		public static final int msg_authorize_confirm = 4980;

		public static final int msg_buy_song_success = 4981;

		public static final int msg_cancel_favorite_song_error = 4982;

		public static final int msg_cancel_favorite_song_success = 4983;

		public static final int msg_cancel_order = 4984;

		public static final int msg_cancel_order_error = 4985;

		public static final int msg_cancel_order_success = 4986;

		public static final int msg_cancel_task = 4987;

		public static final int msg_canceling_order = 4988;

		public static final int msg_check_download_failed = 4989;

		public static final int msg_check_md5_failed = 4990;

		public static final int msg_check_off_line_songs = 4991;

		public static final int msg_clear_data = 4992;

		public static final int msg_contact_empty = 4993;

		public static final int msg_copy_songs = 4994;

		public static final int msg_delete_inactive_songs_error = 4995;

		public static final int msg_delete_media = 4996;

		public static final int msg_delete_medias = 4997;

		public static final int msg_delete_medias_error = 4998;

		public static final int msg_delete_remote_user = 4999;

		public static final int msg_delete_remote_user_error = 5000;

		public static final int msg_delete_song_error = 5001;

		public static final int msg_delete_song_success = 5002;

		public static final int msg_deleting_medias = 5003;

		public static final int msg_deploy_download_device = 5004;

		public static final int msg_deploy_download_device_error = 5005;

		public static final int msg_deploy_download_device_success = 5006;

		public static final int msg_deploy_download_media_server = 5007;

		public static final int msg_deploy_download_media_server_error = 5008;

		public static final int msg_deploy_download_media_server_success = 5009;

		public static final int msg_desktop_item_config_error = 5010;

		public static final int msg_download_failed = 5011;

		public static final int msg_download_song_name = 5012;

		public static final int msg_download_song_net_speed = 5013;

		public static final int msg_download_song_progress = 5014;

		public static final int msg_download_task_error = 5015;

		public static final int msg_download_task_error_404 = 5016;

		public static final int msg_download_task_error_file_open_failed = 5017;

		public static final int msg_download_task_error_song_url_empty = 5018;

		public static final int msg_edit_desktop_item = 5019;

		public static final int msg_empty_keyword = 5020;

		public static final int msg_enter_debug_mode = 5021;

		public static final int msg_enter_freeze_mode = 5022;

		public static final int msg_exit_app = 5023;

		public static final int msg_exit_full_screen = 5024;

		public static final int msg_failed_to_open_desktop_item = 5025;

		public static final int msg_favorite_song_error = 5026;

		public static final int msg_favorite_song_success = 5027;

		public static final int msg_full_screen = 5028;

		public static final int msg_generate_qrcode_error = 5029;

		public static final int msg_get_auth_parameter = 5030;

		public static final int msg_get_auth_parameter_error = 5031;

		public static final int msg_get_user_info_error = 5032;

		public static final int msg_home_page = 5033;

		public static final int msg_install_failed = 5034;

		public static final int msg_install_succeeded = 5035;

		public static final int msg_install_update_success = 5036;

		public static final int msg_invalid_activateCode = 5037;

		public static final int msg_invalid_authCode = 5038;

		public static final int msg_invalid_contact = 5039;

		public static final int msg_invalid_mac = 5040;

		public static final int msg_invalid_media = 5041;

		public static final int msg_invalid_number = 5042;

		public static final int msg_invalid_score = 5043;

		public static final int msg_invalid_selected_media_files = 5044;

		public static final int msg_invalid_sn = 5045;

		public static final int msg_invalid_song = 5046;

		public static final int msg_invalid_target_device = 5047;

		public static final int msg_invalid_video_file = 5048;

		public static final int msg_loading = 5049;

		public static final int msg_login_error = 5050;

		public static final int msg_login_success = 5051;

		public static final int msg_loging = 5052;

		public static final int msg_logout_error = 5053;

		public static final int msg_logout_success = 5054;

		public static final int msg_logouting = 5055;

		public static final int msg_manual_add_media_completed = 5056;

		public static final int msg_manual_add_media_error_no_enough_space = 5057;

		public static final int msg_manual_add_medias_completed = 5058;

		public static final int msg_manual_add_medias_error = 5059;

		public static final int msg_manual_add_medias_error_no_enough_space = 5060;

		public static final int msg_manual_add_medias_uncompleted = 5061;

		public static final int msg_manual_adding_song = 5062;

		public static final int msg_manual_adding_songs = 5063;

		public static final int msg_manual_stop_adding_songs = 5064;

		public static final int msg_max_remote_clients = 5065;

		public static final int msg_media_name_empty = 5066;

		public static final int msg_member_description_become_vip = 5067;

		public static final int msg_member_description_member_deadline = 5068;

		public static final int msg_member_description_member_expire_remind = 5069;

		public static final int msg_member_description_member_expired = 5070;

		public static final int msg_member_description_user_account_error = 5071;

		public static final int msg_member_description_user_not_logged = 5072;

		public static final int msg_network_unconnected = 5073;

		public static final int msg_next_song = 5074;

		public static final int msg_no_files = 5075;

		public static final int msg_no_public_song = 5076;

		public static final int msg_no_valid_files = 5077;

		public static final int msg_order_closed = 5078;

		public static final int msg_order_error = 5079;

		public static final int msg_order_error_unselect_member_pay = 5080;

		public static final int msg_order_error_user_logout = 5081;

		public static final int msg_order_pay_error = 5082;

		public static final int msg_order_pay_success = 5083;

		public static final int msg_order_song_error = 5084;

		public static final int msg_order_song_success = 5085;

		public static final int msg_order_songs_limit = 5086;

		public static final int msg_ordering = 5087;

		public static final int msg_prepare_desktop_item_info_failed = 5088;

		public static final int msg_preparing_songs = 5089;

		public static final int msg_qrcode_expire_time = 5090;

		public static final int msg_refresh_qrcode_error = 5091;

		public static final int msg_repeat_custom_media = 5092;

		public static final int msg_restart_app_bo_setup = 5093;

		public static final int msg_root_dir = 5094;

		public static final int msg_save_remote_user_error = 5095;

		public static final int msg_save_remote_user_success = 5096;

		public static final int msg_scan_wx_qrcode_to_login = 5097;

		public static final int msg_scan_wx_qrcode_to_pay = 5098;

		public static final int msg_select_clear_data = 5099;

		public static final int msg_select_no_device = 5100;

		public static final int msg_select_no_medias = 5101;

		public static final int msg_select_no_server = 5102;

		public static final int msg_setup_custom_public_media_invalid_media = 5103;

		public static final int msg_setup_custom_public_media_success = 5104;

		public static final int msg_setup_play_mode_cycle = 5105;

		public static final int msg_setup_play_mode_single_cycle = 5106;

		public static final int msg_singer_name_empty = 5107;

		public static final int msg_single_audio_track = 5108;

		public static final int msg_song_downloaded = 5109;

		public static final int msg_song_problem_empty = 5110;

		public static final int msg_stop_add_medias = 5111;

		public static final int msg_stop_download = 5112;

		public static final int msg_stop_install = 5113;

		public static final int msg_submit_error = 5114;

		public static final int msg_submit_success = 5115;

		public static final int msg_switch_song = 5116;

		public static final int msg_sync = 5117;

		public static final int msg_sync_songs_error = 5118;

		public static final int msg_sync_songs_success = 5119;

		public static final int msg_top_order_song_error = 5120;

		public static final int msg_top_order_song_success = 5121;

		public static final int msg_uninstall_system_app = 5122;

		public static final int msg_unselected_files = 5123;

		public static final int msg_update_image_score = 5124;

		public static final int msg_update_image_score_error = 5125;

		public static final int msg_update_image_score_latest = 5126;

		public static final int msg_update_image_score_success = 5127;

		public static final int msg_update_music_score = 5128;

		public static final int msg_update_music_score_error = 5129;

		public static final int msg_update_music_score_latest = 5130;

		public static final int msg_update_music_score_success = 5131;

		public static final int msg_update_singer = 5132;

		public static final int msg_update_singer_error = 5133;

		public static final int msg_update_singer_latest_singers = 5134;

		public static final int msg_update_singer_success = 5135;

		public static final int msg_update_song = 5136;

		public static final int msg_update_song_copy_right = 5137;

		public static final int msg_update_song_error = 5138;

		public static final int msg_update_song_heat = 5139;

		public static final int msg_update_song_heat_error = 5140;

		public static final int msg_update_song_heat_success = 5141;

		public static final int msg_update_song_latest_song_heats = 5142;

		public static final int msg_update_song_latest_songs = 5143;

		public static final int msg_update_song_module_item = 5144;

		public static final int msg_update_song_module_item_error = 5145;

		public static final int msg_update_song_module_item_latest_song_module_items = 5146;

		public static final int msg_update_song_module_item_success = 5147;

		public static final int msg_update_song_server_error = 5148;

		public static final int msg_update_song_status = 5149;

		public static final int msg_update_song_success = 5150;

		public static final int msg_updating = 5151;

		public static final int msg_updating_member_levels = 5152;

		public static final int msg_updating_user = 5153;

		/**
		 * The mtrl_* entries span 5154–5188, 35 values.
		 */
		public static final int mtrl_badge_numberless_content_description = 5154;

		public static final int mtrl_chip_close_icon_content_description = 5155;

		public static final int mtrl_exceed_max_badge_number_content_description = 5156;

		public static final int mtrl_exceed_max_badge_number_suffix = 5157;

		public static final int mtrl_picker_a11y_next_month = 5158;

		public static final int mtrl_picker_a11y_prev_month = 5159;

		public static final int mtrl_picker_announce_current_selection = 5160;

		public static final int mtrl_picker_cancel = 5161;

		public static final int mtrl_picker_confirm = 5162;

		public static final int mtrl_picker_date_header_selected = 5163;

		public static final int mtrl_picker_date_header_title = 5164;

		public static final int mtrl_picker_date_header_unselected = 5165;

		public static final int mtrl_picker_day_of_week_column_header = 5166;

		public static final int mtrl_picker_invalid_format = 5167;

		public static final int mtrl_picker_invalid_format_example = 5168;

		public static final int mtrl_picker_invalid_format_use = 5169;

		public static final int mtrl_picker_invalid_range = 5170;

		public static final int mtrl_picker_navigate_to_year_description = 5171;

		public static final int mtrl_picker_out_of_range = 5172;

		public static final int mtrl_picker_range_header_only_end_selected = 5173;

		public static final int mtrl_picker_range_header_only_start_selected = 5174;

		public static final int mtrl_picker_range_header_selected = 5175;

		public static final int mtrl_picker_range_header_title = 5176;

		public static final int mtrl_picker_range_header_unselected = 5177;

		public static final int mtrl_picker_save = 5178;

		public static final int mtrl_picker_text_input_date_hint = 5179;

		public static final int mtrl_picker_text_input_date_range_end_hint = 5180;

		public static final int mtrl_picker_text_input_date_range_start_hint = 5181;

		public static final int mtrl_picker_text_input_day_abbr = 5182;

		public static final int mtrl_picker_text_input_month_abbr = 5183;

		public static final int mtrl_picker_text_input_year_abbr = 5184;

		public static final int mtrl_picker_toggle_to_calendar_input_mode = 5185;

		public static final int mtrl_picker_toggle_to_day_selection = 5186;

		public static final int mtrl_picker_toggle_to_text_input_mode = 5187;

		public static final int mtrl_picker_toggle_to_year_selection = 5188;

		public static final int music_score = 5189;

		public static final int music_score_type_name_prefix = 5190;

		public static final int mute_volume = 5191;

		public static final int network_unavailable = 5192;

		public static final int next_page = 5193;

		/**
		 * no_enough_sapce_confirm_dialog uses the msg, negative_text, positive_text, title layout
		 * at 5194–5197.
		 */
		public static final int no_enough_sapce_confirm_dialog_msg = 5194;

		public static final int no_enough_sapce_confirm_dialog_negative_text = 5195;

		public static final int no_enough_sapce_confirm_dialog_positive_text = 5196;

		public static final int no_enough_sapce_confirm_dialog_title = 5197;

		public static final int no_more_apps = 5198;

		public static final int not_support_video = 5199;

		public static final int not_valid_for_progressive_playback = 5200;

		public static final int number_input = 5201;

		public static final int ok = 5202;

		public static final int order_by_phone_text = 5203;

		public static final int order_list = 5204;

		public static final int order_member_level = 5205;

		public static final int order_member_month = 5206;

		public static final int order_number = 5207;

		public static final int order_price = 5208;

		public static final int order_song_name = 5209;

		public static final int order_song_period = 5210;

		public static final int order_songs = 5211;

        public static final int order_state = 5212;
        /**
         * The order_state_* entries span 5213–5217, directly after order_state (5212).
         */
        public static final int order_state_closed = 5213;
        public static final int order_state_not_pay = 5214;
        public static final int order_state_pay_error = 5215;
        public static final int order_state_pay_success = 5216;
        public static final int order_state_unknow = 5217;
        public static final int password_toggle_content_description = 5218;
        public static final int path_password_eye = 5219;
        public static final int path_password_eye_mask_strike_through = 5220;
        public static final int path_password_eye_mask_visible = 5221;
        public static final int path_password_strike_through = 5222;
        public static final int pause = 5223;
        public static final int play = 5224;
        public static final int play_next = 5225;
        public static final int prev_page = 5226;
        public static final int proceed_order = 5227;
        public static final int prompt_edit_app = 5228;
        public static final int prompt_uninstall_app = 5229;
        public static final int prompts_bind_app = 5230;
        public static final int public_song = 5231;
        public static final int raise_volume = 5232;
        /**
         * remove_all_download_song_confirm_dialog and remove_download_song_confirm_dialog each
         * have only msg and title, at 5233–5234 and 5235–5236.
         */
        public static final int remove_all_download_song_confirm_dialog_msg = 5233;
        public static final int remove_all_download_song_confirm_dialog_title = 5234;
        public static final int remove_download_song_confirm_dialog_msg = 5235;
        public static final int remove_download_song_confirm_dialog_title = 5236;
        public static final int replaceable = 5237;
        public static final int restart = 5238;
        public static final int rewind = 5239;
        public static final int saturday = 5240;
        public static final int score = 5241;
        /**
         * score_level0_description to score_level4_description take 5242–5246, one apart. Here the
         * digit in the name and the offset from 5242 are equal.
         */
        public static final int score_level0_description = 5242;
        public static final int score_level1_description = 5243;
        public static final int score_level2_description = 5244;
        public static final int score_level3_description = 5245;
        public static final int score_level4_description = 5246;
        public static final int score_tips_prefix = 5247;
        public static final int search = 5248;
        public static final int search_menu_title = 5249;
        public static final int select_all = 5250;
        public static final int select_song = 5251;
        public static final int setup = 5252;
        public static final int setup_custom_public_media = 5253;
        /**
         * setup_item_sub_title_* spans 5254–5274, 21 entries. setup_item_title_* spans 5275–5296,
         * 22 entries, because it adds about_app at 5275. A subtitle and its title are therefore 22
         * apart; for example, add_media is 5254 and 5276.
         */
        public static final int setup_item_sub_title_add_media = 5254;
        public static final int setup_item_sub_title_audo_update_songs = 5255;
        public static final int setup_item_sub_title_auto_play_local_medias = 5256;
        public static final int setup_item_sub_title_delete_songs_automatically = 5257;
        public static final int setup_item_sub_title_download_song_server = 5258;
        public static final int setup_item_sub_title_exit_by_back = 5259;
        public static final int setup_item_sub_title_fullscreen_show_applet_code = 5260;
        public static final int setup_item_sub_title_ktv_score = 5261;
        public static final int setup_item_sub_title_order_song_by_voice = 5262;
        public static final int setup_item_sub_title_play_tts = 5263;
        public static final int setup_item_sub_title_preferred_media_type = 5264;
        public static final int setup_item_sub_title_select_device = 5265;
        public static final int setup_item_sub_title_show_download_song_monitor = 5266;
        public static final int setup_item_sub_title_show_play_progress = 5267;
        public static final int setup_item_sub_title_song_feedback = 5268;
        public static final int setup_item_sub_title_sync_songs = 5269;
        public static final int setup_item_sub_title_sync_songs_by_device = 5270;
        public static final int setup_item_sub_title_sync_songs_by_launch = 5271;
        public static final int setup_item_sub_title_update_songs = 5272;
        public static final int setup_item_sub_title_video_auto_full_screen = 5273;
        public static final int setup_item_sub_title_voice_instructions = 5274;
        public static final int setup_item_title_about_app = 5275;
        public static final int setup_item_title_add_media = 5276;
        public static final int setup_item_title_audo_update_songs = 5277;
        public static final int setup_item_title_auto_play_local_medias = 5278;
        public static final int setup_item_title_delete_songs_automatically = 5279;
        public static final int setup_item_title_download_song_server = 5280;
        public static final int setup_item_title_exit_by_back = 5281;
        public static final int setup_item_title_fullscreen_show_applet_code = 5282;
        public static final int setup_item_title_ktv_score = 5283;
        public static final int setup_item_title_order_song_by_voice = 5284;
        public static final int setup_item_title_play_tts = 5285;
        public static final int setup_item_title_preferred_media_type = 5286;
        public static final int setup_item_title_select_device = 5287;
        public static final int setup_item_title_show_download_song_monitor = 5288;
        public static final int setup_item_title_show_play_progress = 5289;
        public static final int setup_item_title_song_feedback = 5290;
        public static final int setup_item_title_sync_songs = 5291;
        public static final int setup_item_title_sync_songs_by_device = 5292;
        public static final int setup_item_title_sync_songs_by_launch = 5293;
        public static final int setup_item_title_update_songs = 5294;
        public static final int setup_item_title_video_auto_full_screen = 5295;
        public static final int setup_item_title_voice_instructions = 5296;
        public static final int setup_speed_item_def_speed_label = 5297;
        public static final int setup_speed_item_label_suffix = 5298;
        public static final int singer_name = 5299;
        public static final int song = 5300;
        public static final int song_feedback = 5301;
        public static final int song_feedback_missed = 5302;
        public static final int song_name = 5303;
        public static final int song_name_alias = 5304;
        public static final int song_operate_play_mode_cycle = 5305;
        public static final int song_operate_play_mode_single_cycle = 5306;
        public static final int song_operate_setup_ab = 5307;
        public static final int song_operate_setup_dsp = 5308;
        public static final int song_operate_setup_metronome = 5309;
        public static final int song_operate_setup_pitch = 5310;
        public static final int song_operate_setup_speed = 5311;
        /**
         * song_problem (5312) is followed by six song_problem_* entries at 5313–5318.
         */
        public static final int song_problem = 5312;
        public static final int song_problem_blurry_video = 5313;
        public static final int song_problem_low_quality_audio = 5314;
        public static final int song_problem_missed = 5315;
        public static final int song_problem_other = 5316;
        public static final int song_problem_video_audio_unsync = 5317;
        public static final int song_problem_wrong_version = 5318;
        public static final int song_score = 5319;
        public static final int song_score_empty = 5320;
        public static final int song_score_type_unknow = 5321;
        public static final int speech_instruction_tips = 5322;
        public static final int status_bar_notification_info_overflow = 5323;
        public static final int status_canceled = 5324;
        public static final int status_downloading = 5325;
        public static final int status_installing = 5326;
        public static final int status_prepareing = 5327;
        public static final int status_verifying = 5328;
        /**
         * stop_all_download_song_confirm_dialog and stop_download_song_confirm_dialog each have
         * msg and title, at 5329–5330 and 5331–5332.
         */
        public static final int stop_all_download_song_confirm_dialog_msg = 5329;
        public static final int stop_all_download_song_confirm_dialog_title = 5330;
        public static final int stop_download_song_confirm_dialog_msg = 5331;
        public static final int stop_download_song_confirm_dialog_title = 5332;
        public static final int submit = 5333;
        public static final int sunday = 5334;
        public static final int switch_account = 5335;
        /**
         * switch_account_confirm_dialog uses the four-suffix layout at 5336–5339.
         */
        public static final int switch_account_confirm_dialog_msg = 5336;
        public static final int switch_account_confirm_dialog_negative_text = 5337;
        public static final int switch_account_confirm_dialog_positive_text = 5338;
        public static final int switch_account_confirm_dialog_title = 5339;
        public static final int switch_new = 5340;
        public static final int switch_old = 5341;
        public static final int sync_songs_text = 5342;
        public static final int system_input = 5343;
        public static final int tab_download_songs = 5344;
        public static final int tab_finished_medias = 5345;
        public static final int tab_order_songs = 5346;
        public static final int test = 5347;
        public static final int thurday = 5348;
        public static final int timeout = 5349;
        public static final int tips_order_song_by_speech = 5350;
        /**
         * The title_* entries span 5351–5389, 39 values.
         */
        public static final int title_add_media_dialog = 5351;
        public static final int title_auto_play_local_media_type_dialog = 5352;
        public static final int title_become_vip_dialog = 5353;
        public static final int title_buy_media_dialog = 5354;
        public static final int title_cancel_order = 5355;
        public static final int title_clear_data = 5356;
        public static final int title_delete_medias = 5357;
        public static final int title_favorite_songs = 5358;
        public static final int title_grading_scores = 5359;
        public static final int title_hot_and_new_songs = 5360;
        public static final int title_image_scores = 5361;
        public static final int title_language = 5362;
        public static final int title_local_songs = 5363;
        public static final int title_login = 5364;
        public static final int title_magic_box_dialog = 5365;
        public static final int title_member_center = 5366;
        public static final int title_music_scores = 5367;
        public static final int title_new_pitch = 5368;
        public static final int title_order_details = 5369;
        public static final int title_ordering = 5370;
        public static final int title_original_pitch = 5371;
        public static final int title_remote_users = 5372;
        public static final int title_select_add_song_device = 5373;
        public static final int title_select_device_dialog = 5374;
        public static final int title_select_song_file = 5375;
        public static final int title_setup_ab_dialog = 5376;
        public static final int title_setup_pitch_dialog = 5377;
        public static final int title_setup_speed_dialog = 5378;
        public static final int title_singer = 5379;
        public static final int title_song_operate_dialog = 5380;
        public static final int title_song_score_dialog = 5381;
        public static final int title_song_servers_dialog = 5382;
        public static final int title_songs = 5383;
        public static final int title_tiktok_songs = 5384;
        public static final int title_topic = 5385;
        public static final int title_traditional_opera = 5386;
        public static final int title_variety = 5387;
        public static final int title_video_list = 5388;
        public static final int title_vip_member = 5389;
        public static final int tone_down = 5390;
        public static final int tone_up = 5391;
        /**
         * The tts_* entries span 5392–5422, 31 values.
         */
        public static final int tts_add_download_task = 5392;
        public static final int tts_cancel_favorite_song = 5393;
        public static final int tts_delete_song = 5394;
        public static final int tts_download_failed_beyond_max_task_count = 5395;
        public static final int tts_download_failed_invalid_download_device = 5396;
        public static final int tts_download_failed_network_unconnected = 5397;
        public static final int tts_download_failed_no_enough_space = 5398;
        public static final int tts_download_failed_repeat_task = 5399;
        public static final int tts_download_song_success = 5400;
        public static final int tts_download_task_error = 5401;
        public static final int tts_favorite_song = 5402;
        public static final int tts_first_page = 5403;
        public static final int tts_last_page = 5404;
        public static final int tts_order_song = 5405;
        public static final int tts_order_song_failed_beyond_max_limit = 5406;
        public static final int tts_pause = 5407;
        public static final int tts_play = 5408;
        public static final int tts_play_next = 5409;
        public static final int tts_remove_song = 5410;
        public static final int tts_restart = 5411;
        public static final int tts_search_by_score = 5412;
        public static final int tts_search_by_singer = 5413;
        public static final int tts_search_by_singer_and_song = 5414;
        public static final int tts_search_by_song = 5415;
        public static final int tts_search_media_error = 5416;
        public static final int tts_switch_success = 5417;
        public static final int tts_sync_songs = 5418;
        public static final int tts_sync_songs_error = 5419;
        public static final int tts_sync_songs_success = 5420;
        public static final int tts_top_song = 5421;
        public static final int tts_turn_page = 5422;
        public static final int tuesday = 5423;
        public static final int twpy_input = 5424;
        public static final int unfavorite_song = 5425;
        public static final int unknow_singer = 5426;
        public static final int unknown_error = 5427;
        public static final int unselect_all = 5428;
        public static final int update_song_text = 5429;
        public static final int voice_msg_show_applet_code = 5430;
        public static final int voice_msg_update_song = 5431;
        public static final int voice_off = 5432;
        public static final int voice_on = 5433;
        public static final int volume_down = 5434;
        public static final int volume_up = 5435;
        public static final int warning_copy_songs = 5436;
        /**
         * wednesday (5437) is the highest string value. The style class starts at 5438.
         */
        public static final int wednesday = 5437;
    }
    /**
     * Layout values run from 4342 to 4573, 232 entries in numeric and alphabetical order. The menu
     * and plurals holders continue at 4574 and 4575.
     */
    public static final class layout {
        /**
         * The abc_* layouts take 4342–4370, 29 values, before the application's own names begin at
         * 4371.
         */
        public static final int abc_action_bar_title_item = 4342;
        public static final int abc_action_bar_up_container = 4343;
        public static final int abc_action_bar_view_list_nav_layout = 4344;
        public static final int abc_action_menu_item_layout = 4345;
        public static final int abc_action_menu_layout = 4346;
        public static final int abc_action_mode_bar = 4347;
        public static final int abc_action_mode_close_item_material = 4348;
        public static final int abc_activity_chooser_view = 4349;
        public static final int abc_activity_chooser_view_list_item = 4350;
        public static final int abc_alert_dialog_button_bar_material = 4351;
        public static final int abc_alert_dialog_material = 4352;
        public static final int abc_alert_dialog_title_material = 4353;
        public static final int abc_cascading_menu_item_layout = 4354;
        public static final int abc_dialog_title_material = 4355;
        public static final int abc_expanded_menu_layout = 4356;
        public static final int abc_list_menu_item_checkbox = 4357;
        public static final int abc_list_menu_item_icon = 4358;
        public static final int abc_list_menu_item_layout = 4359;
        public static final int abc_list_menu_item_radio = 4360;
        public static final int abc_popup_menu_header_item_layout = 4361;
        public static final int abc_popup_menu_item_layout = 4362;
        public static final int abc_screen_content_include = 4363;
        public static final int abc_screen_simple = 4364;
        public static final int abc_screen_simple_overlay_action_mode = 4365;
        public static final int abc_screen_toolbar = 4366;
        public static final int abc_search_dropdown_item_icons_2line = 4367;
        public static final int abc_search_view = 4368;
        public static final int abc_select_dialog_material = 4369;
        public static final int abc_tooltip = 4370;
        public static final int activity_base_apps = 4371;
        public static final int activity_screensaver_image = 4372;
        public static final int activity_video_player = 4373;
        public static final int activity_we_chat = 4374;
        public static final int app_item = 4375;
        public static final int applet_code = 4376;
        public static final int base_horizontal_confirm = 4377;
        public static final int base_horizontal_confirm_light = 4378;
        public static final int buffering_panel = 4379;
        public static final int common_alert_dialog_custom = 4380;
        public static final int common_custom_toast = 4381;
        public static final int common_dialog_app_update = 4382;
        public static final int common_dialog_lasting_customer = 4383;
        public static final int common_dialog_single_input = 4384;
        public static final int common_horizontal_confirm = 4385;
        public static final int custom_dialog = 4386;
        public static final int delete_media_panel = 4387;
        public static final int delete_song_panel = 4388;
        /**
         * The design_* layouts take 4389–4403, fifteen values.
         */
        public static final int design_bottom_navigation_item = 4389;
        public static final int design_bottom_sheet_dialog = 4390;
        public static final int design_layout_snackbar = 4391;
        public static final int design_layout_snackbar_include = 4392;
        public static final int design_layout_tab_icon = 4393;
        public static final int design_layout_tab_text = 4394;
        public static final int design_menu_item_action_area = 4395;
        public static final int design_navigation_item = 4396;
        public static final int design_navigation_item_header = 4397;
        public static final int design_navigation_item_separator = 4398;
        public static final int design_navigation_item_subheader = 4399;
        public static final int design_navigation_menu = 4400;
        public static final int design_navigation_menu_item = 4401;
        public static final int design_text_input_end_icon = 4402;
        public static final int design_text_input_start_icon = 4403;
        public static final int desktop_item_progress_bar = 4404;
        public static final int device_info_item = 4405;
        /**
         * The dialog_* layouts take 4406–4446, 41 values, from dialog_about to dialog_tone.
         */
        public static final int dialog_about = 4406;
        public static final int dialog_add_media = 4407;
        public static final int dialog_advanced_progress = 4408;
        public static final int dialog_app_menu = 4409;
        public static final int dialog_apps = 4410;
        public static final int dialog_authorize = 4411;
        public static final int dialog_become_vip = 4412;
        public static final int dialog_bug_media = 4413;
        public static final int dialog_clear_data = 4414;
        public static final int dialog_confirm = 4415;
        public static final int dialog_dance_search = 4416;
        public static final int dialog_device_info = 4417;
        public static final int dialog_devices = 4418;
        public static final int dialog_display = 4419;
        public static final int dialog_display_image = 4420;
        public static final int dialog_file_selector = 4421;
        public static final int dialog_header = 4422;
        public static final int dialog_image_score = 4423;
        public static final int dialog_image_score_view_pager = 4424;
        public static final int dialog_improved_progress = 4425;
        public static final int dialog_magic_box = 4426;
        public static final int dialog_media_operate = 4427;
        public static final int dialog_medias = 4428;
        public static final int dialog_message = 4429;
        public static final int dialog_order_details = 4430;
        public static final int dialog_preferred_media_types = 4431;
        public static final int dialog_progress = 4432;
        public static final int dialog_remote_users = 4433;
        public static final int dialog_ring_progress = 4434;
        public static final int dialog_score = 4435;
        public static final int dialog_selection = 4436;
        public static final int dialog_servers = 4437;
        public static final int dialog_setup_ab = 4438;
        public static final int dialog_setup_ab_01 = 4439;
        public static final int dialog_setup_pitch = 4440;
        public static final int dialog_setup_speed = 4441;
        public static final int dialog_song_feedback = 4442;
        public static final int dialog_song_score = 4443;
        public static final int dialog_speech_instrucations = 4444;
        public static final int dialog_speech_volume = 4445;
        public static final int dialog_tone = 4446;
        public static final int empty_view = 4447;
        public static final int footer_simple_load = 4448;
        public static final int footer_view_end = 4449;
        public static final int footer_view_error = 4450;
        public static final int footer_view_loading = 4451;
        public static final int fragment_add_media = 4452;
        public static final int fragment_base = 4453;
        public static final int fragment_blank = 4454;
        public static final int fragment_member_center = 4455;
        public static final int fragment_setup = 4456;
        public static final int fragment_short_cut = 4457;
        public static final int fragment_test1 = 4458;
        public static final int fragment_test2 = 4459;
        public static final int hand_writing = 4460;
        public static final int header = 4461;
        public static final int image_score_item = 4462;
        public static final int image_score_operate_panel = 4463;
        /**
         * The image_score_operate_panel variants are ordered _180 (4464), _270 (4465), _90 (4466)
         * because their names sort as text. The number in the name does not follow numeric order.
         */
        public static final int image_score_operate_panel_180 = 4464;
        public static final int image_score_operate_panel_270 = 4465;
        public static final int image_score_operate_panel_90 = 4466;
        public static final int indicator_view = 4467;
        public static final int input_panel = 4468;
        public static final int item_image = 4469;
        public static final int item_image_pager = 4470;
        public static final int list_item_download_song = 4471;
        public static final int list_item_file = 4472;
        public static final int list_item_remote_user = 4473;
        public static final int list_item_simple_song = 4474;
        public static final int list_item_song = 4475;
        public static final int list_item_song_layout = 4476;
        public static final int list_item_song_name = 4477;
        public static final int list_operate_item = 4478;
        public static final int loading_panel = 4479;
        public static final int material_chip_input_combo = 4480;
        public static final int material_clock_display = 4481;
        public static final int material_clock_display_divider = 4482;
        public static final int material_clock_period_toggle = 4483;
        public static final int material_clock_period_toggle_land = 4484;
        public static final int material_clockface_textview = 4485;
        public static final int material_clockface_view = 4486;
        public static final int material_radial_view_group = 4487;
        public static final int material_textinput_timepicker = 4488;
        public static final int material_time_chip = 4489;
        public static final int material_time_input = 4490;
        public static final int material_timepicker = 4491;
        public static final int material_timepicker_dialog = 4492;
        public static final int material_timepicker_textinput_display = 4493;
        public static final int member_pay_view = 4494;
        public static final int member_pay_view_placeholder = 4495;
        public static final int menu_item = 4496;
        public static final int menu_item_seekbar = 4497;
        public static final int menu_item_switch = 4498;
        public static final int menu_item_text = 4499;
        public static final int menu_item_vertical_seekbar = 4500;
        /**
         * The mtrl_* layouts take 4501–4529, 29 values.
         */
        public static final int mtrl_alert_dialog = 4501;
        public static final int mtrl_alert_dialog_actions = 4502;
        public static final int mtrl_alert_dialog_title = 4503;
        public static final int mtrl_alert_select_dialog_item = 4504;
        public static final int mtrl_alert_select_dialog_multichoice = 4505;
        public static final int mtrl_alert_select_dialog_singlechoice = 4506;
        public static final int mtrl_calendar_day = 4507;
        public static final int mtrl_calendar_day_of_week = 4508;
        public static final int mtrl_calendar_days_of_week = 4509;
        public static final int mtrl_calendar_horizontal = 4510;
        public static final int mtrl_calendar_month = 4511;
        public static final int mtrl_calendar_month_labeled = 4512;
        public static final int mtrl_calendar_month_navigation = 4513;
        public static final int mtrl_calendar_months = 4514;
        public static final int mtrl_calendar_vertical = 4515;
        public static final int mtrl_calendar_year = 4516;
        public static final int mtrl_layout_snackbar = 4517;
        public static final int mtrl_layout_snackbar_include = 4518;
        public static final int mtrl_navigation_rail_item = 4519;
        public static final int mtrl_picker_actions = 4520;
        public static final int mtrl_picker_dialog = 4521;
        public static final int mtrl_picker_fullscreen = 4522;
        public static final int mtrl_picker_header_dialog = 4523;
        public static final int mtrl_picker_header_fullscreen = 4524;
        public static final int mtrl_picker_header_selection_text = 4525;
        public static final int mtrl_picker_header_title_text = 4526;
        public static final int mtrl_picker_header_toggle = 4527;
        public static final int mtrl_picker_text_input_date = 4528;
        public static final int mtrl_picker_text_input_date_range = 4529;
        /**
         * The notification_* layouts take 4530–4545, sixteen values.
         */
        public static final int notification_action = 4530;
        public static final int notification_action_tombstone = 4531;
        public static final int notification_media_action = 4532;
        public static final int notification_media_cancel_action = 4533;
        public static final int notification_template_big_media = 4534;
        public static final int notification_template_big_media_custom = 4535;
        public static final int notification_template_big_media_narrow = 4536;
        public static final int notification_template_big_media_narrow_custom = 4537;
        public static final int notification_template_custom_big = 4538;
        public static final int notification_template_icon_group = 4539;
        public static final int notification_template_lines = 4540;
        public static final int notification_template_lines_media = 4541;
        public static final int notification_template_media = 4542;
        public static final int notification_template_media_custom = 4543;
        public static final int notification_template_part_chronometer = 4544;
        public static final int notification_template_part_time = 4545;
        public static final int page_indicator = 4546;
        public static final int polymeric_content = 4547;
        public static final int presentation_video = 4548;
        public static final int recycler_arrow_refresh_header = 4549;
        public static final int select_dialog_item_material = 4550;
        public static final int select_dialog_multichoice_material = 4551;
        public static final int select_dialog_singlechoice_material = 4552;
        public static final int setup_item = 4553;
        public static final int setup_item_switch = 4554;
        public static final int setup_item_text = 4555;
        public static final int simple_page_indicator = 4556;
        public static final int songs_panel = 4557;
        public static final int support_simple_spinner_dropdown_item = 4558;
        /**
         * The test_* layouts take 4559–4568, and the text_view_* layouts close the holder at
         * 4569–4573.
         */
        public static final int test_action_chip = 4559;
        public static final int test_chip_zero_corner_radius = 4560;
        public static final int test_design_checkbox = 4561;
        public static final int test_design_radiobutton = 4562;
        public static final int test_navigation_bar_item_layout = 4563;
        public static final int test_reflow_chipgroup = 4564;
        public static final int test_toolbar = 4565;
        public static final int test_toolbar_custom_background = 4566;
        public static final int test_toolbar_elevation = 4567;
        public static final int test_toolbar_surface = 4568;
        public static final int text_view_with_line_height_from_appearance = 4569;
        public static final int text_view_with_line_height_from_layout = 4570;
        public static final int text_view_with_line_height_from_style = 4571;
        public static final int text_view_with_theme_line_height = 4572;
        public static final int text_view_without_line_height = 4573;
    }
    /**
     * The menu holder has a single value, 4574, which is one above the last layout value.
     */
    public static final class menu {
        public static final int settings = 4574;
    }
    /**
     * The plurals holder has a single value, 4575, which follows the menu value.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 4575;
    }
    /**
     * Attribute values run from 94 to 342, 249 entries in alphabetical order, ending at
     * counterTextColor. These numbers are unrelated to the styleable indices. For example,
     * backgroundTint is 165 here, while BottomAppBar_backgroundTint is 6553.
     */
    public static final class attr {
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
     * alpha is 136 here, while ColorStateListItem_alpha is 6692. The attr value and the styleable
     * index name the same attribute in different holders.
     */
    public static final int alpha = 136;
    public static final int alphabeticModifiers = 137;
    public static final int altSrc = 138;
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
     * color (278) is an attribute name in this holder and is unrelated to the color holder further
     * down.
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
     * Boolean values run from 1101 to 1112: five abc_ entries, six config_ entries (1106–1111),
     * then mtrl_btn_textappearance_all_caps.
     */
    public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1101;
    public static final int abc_allow_stacked_button_bar = 1102;
    public static final int abc_config_actionMenuItemAllCaps = 1103;
    public static final int abc_config_closeDialogWhenTouchOutside = 1104;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1105;
    /**
     * The config_* values take 1106–1111 in alphabetical order.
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
     * Color values run from 1478 to 1687, 210 entries, starting at mtrl_chip_close_icon_tint and
     * ending at yellow.
     */
    public static final class color {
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
    /**
     * progress_color_* takes 1544–1547 in the order blue, green, orange, red.
     */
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
    /**
     * state_error, state_info, state_success and state_warn take 1606–1609.
     */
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
    public static final int test_mtrl_calendar_day = 1625;
    public static final int test_mtrl_calendar_day_selected = 1626;
    public static final int tone_dialog_bg = 1627;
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
     * The win_* colors take 1640–1685, 46 values, from win_blue to win_yellow_gold.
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
    public static final int wx_green = 1686;
    public static final int yellow = 1687;
    }
    /**
     * View id values run from 2000 to 2084, 85 entries in alphabetical order. The range does not
     * overlap any other holder shown here.
     */
    public static final class id {
        /**
         * applet_code_container (2000) is the lowest id. The btn_* ids follow at 2001–2012.
         */
        public static final int applet_code_container = 2000;
        public static final int btn_add = 2001;
        public static final int btn_back = 2002;
        public static final int btn_cancel = 2003;
        public static final int btn_close = 2004;
        public static final int btn_navigation_batch = 2005;
        public static final int btn_navigation_single = 2006;
        public static final int btn_ok = 2007;
        public static final int btn_reset = 2008;
        public static final int btn_select = 2009;
        public static final int btn_select_all = 2010;
        public static final int btn_submit = 2011;
        public static final int btn_unselect_all = 2012;
        /**
         * The cbox_* ids take 2013–2018, six values in alphabetical order.
         */
        public static final int cbox_blurry_video = 2013;
        public static final int cbox_low_quality_audio = 2014;
        public static final int cbox_other_problem = 2015;
        public static final int cbox_song_missed = 2016;
        public static final int cbox_video_audio_unsync = 2017;
        public static final int cbox_wrong_version = 2018;
        public static final int close = 2019;
        public static final int content_container = 2020;
        public static final int delete_song_operate_panel = 2021;
        /**
         * The et_* ids take 2022–2024, and the iv_* ids take 2028–2033.
         */
        public static final int et_singer_name = 2022;
        public static final int et_song_acronym = 2023;
        public static final int et_song_name = 2024;
        public static final int fragment_header = 2025;
        public static final int image = 2026;
        public static final int items_container = 2027;
        public static final int iv_applet_code = 2028;
        public static final int iv_cancel = 2029;
        public static final int iv_close = 2030;
        public static final int iv_icon = 2031;
        public static final int iv_operate = 2032;
        public static final int iv_qrcode = 2033;
        public static final int left_container = 2034;
        public static final int list_view = 2035;
        public static final int media_state = 2036;
        public static final int operate_container = 2037;
        public static final int operate_header = 2038;
        public static final int order_marquee = 2039;
        public static final int qrcode_expired_view = 2040;
        public static final int remove_all_download_songs_btn = 2041;
        public static final int rg_device = 2042;
        public static final int root_container = 2043;
        public static final int rooter = 2044;
        public static final int rv = 2045;
        public static final int seek_bar = 2046;
        public static final int songs_panel = 2047;
        public static final int speech_message_panel = 2048;
        public static final int start_all_download_songs_btn = 2049;
        public static final int stop_all_download_songs_btn = 2050;
        public static final int surface_view = 2051;
        public static final int tab_layout = 2052;
        /**
         * The tie_* ids take 2053–2055, and the tv_* ids take 2056–2083.
         */
        public static final int tie_contact = 2053;
        public static final int tie_media_name = 2054;
        public static final int tie_singer_name = 2055;
        public static final int tv_applet_code = 2056;
        public static final int tv_contact = 2057;
        public static final int tv_data = 2058;
        public static final int tv_device_title = 2059;
        public static final int tv_edition = 2060;
        public static final int tv_end_time = 2061;
        public static final int tv_end_time_name = 2062;
        public static final int tv_expire_msg = 2063;
        public static final int tv_index = 2064;
        public static final int tv_media_name = 2065;
        public static final int tv_member_level = 2066;
        public static final int tv_member_month = 2067;
        public static final int tv_name = 2068;
        public static final int tv_order_number = 2069;
        public static final int tv_order_price = 2070;
        public static final int tv_order_state = 2071;
        public static final int tv_qrcode_des = 2072;
        public static final int tv_singer_name = 2073;
        public static final int tv_singer_name_title = 2074;
        public static final int tv_singer_names = 2075;
        public static final int tv_song_acronym_title = 2076;
        public static final int tv_song_name_title = 2077;
        public static final int tv_song_period = 2078;
        public static final int tv_start_time = 2079;
        public static final int tv_start_time_name = 2080;
        public static final int tv_tips = 2081;
        public static final int tv_title = 2082;
        public static final int tv_type = 2083;
        /**
         * video_container (2084) is the highest id.
         */
        public static final int video_container = 2084;
    }
}
