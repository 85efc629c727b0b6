package com.galralor.iktv;

/**
 * Holds the nested styleable resource index constants for the attribute sets
 * used by the views.
 */
public final class R2 {

    /**
     * These fields are static final ints with constant initialisers, so the compiler copies each
     * value into every class that reads it. Changing a number here has no effect on
     * already-compiled callers until they are rebuilt. Because they are compile-time constants,
     * they can also be used as case labels in a switch.
     */
    public static final class styleable {
      /**
       * Values rise by exactly one from entry to entry and no two names share a value. A duplicate
       * would make two case labels collide in any switch that uses both, which the compiler
       * rejects. Inserting an entry in the middle and renumbering shifts every later value by one.
       */
      public static final int ActionBar_background = 6283;
		public static final int ActionBar_backgroundSplit = 6284;
		public static final int ActionBar_backgroundStacked = 6285;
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
		 * Entries are grouped by attribute set, with each set's attributes listed together. That
		 * is why this set follows all ActionBar_ entries, even though plain character order would
		 * place it earlier. A new attribute belongs inside its own set's run.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 6312;
		public static final int ActionMenuItemView_android_minWidth = 6313;
		public static final int ActionMode_background = 6314;
		public static final int ActionMode_backgroundSplit = 6315;
		public static final int ActionMode_closeItemLayout = 6316;
		public static final int ActionMode_height = 6317;
		public static final int ActionMode_subtitleTextStyle = 6318;
		public static final int ActionMode_titleTextStyle = 6319;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6320;
		public static final int ActivityChooserView_initialActivityCount = 6321;
		/**
		 * Attributes carried over from the platform keep an android_ infix after the set name.
		 * Entries such as AlertDialog_android_layout and AlertDialog_listLayout therefore stay
		 * distinct even though both end in a layout name.
		 */
		public static final int AlertDialog_android_layout = 6322;
		public static final int AlertDialog_buttonIconDimen = 6323;
		public static final int AlertDialog_buttonPanelSideLayout = 6324;
		public static final int AlertDialog_listItemLayout = 6325;
		public static final int AlertDialog_listLayout = 6326;
		public static final int AlertDialog_multiChoiceItemLayout = 6327;
		public static final int AlertDialog_showTitle = 6328;
		public static final int AlertDialog_singleChoiceItemLayout = 6329;
		public static final int AnimatedStateListDrawableCompat_android_constantSize = 6330;
		public static final int AnimatedStateListDrawableCompat_android_dither = 6331;
		public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6332;
		public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6333;
		public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6334;
		public static final int AnimatedStateListDrawableCompat_android_visible = 6335;
		public static final int AnimatedStateListDrawableItem_android_drawable = 6336;
		public static final int AnimatedStateListDrawableItem_android_id = 6337;
		public static final int AnimatedStateListDrawableTransition_android_drawable = 6338;
		public static final int AnimatedStateListDrawableTransition_android_fromId = 6339;
		public static final int AnimatedStateListDrawableTransition_android_reversible = 6340;
		public static final int AnimatedStateListDrawableTransition_android_toId = 6341;
		public static final int AppBarLayout_android_background = 6342;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 6343;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 6344;
		public static final int AppBarLayout_elevation = 6345;
		public static final int AppBarLayout_expanded = 6346;
		public static final int AppBarLayout_liftOnScroll = 6347;
		public static final int AppBarLayout_liftOnScrollTargetViewId = 6348;
		public static final int AppBarLayout_statusBarForeground = 6349;
		/**
		 * AppBarLayoutStates is its own set, separate from AppBarLayout. Its state_ entries follow
		 * the AppBarLayout run rather than sitting inside it.
		 */
		public static final int AppBarLayoutStates_state_collapsed = 6350;
		public static final int AppBarLayoutStates_state_collapsible = 6351;
		public static final int AppBarLayoutStates_state_liftable = 6352;
		public static final int AppBarLayoutStates_state_lifted = 6353;
		/**
		 * AppBarLayout_Layout is a separate set whose name itself contains an underscore. Here the
		 * set ends at Layout and the attribute is layout_scrollFlags, so splitting a name at its
		 * first underscore does not recover the attribute name.
		 */
		public static final int AppBarLayout_Layout_layout_scrollFlags = 6354;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6355;
		public static final int AppCompatImageView_android_src = 6356;
		public static final int AppCompatImageView_srcCompat = 6357;
		public static final int AppCompatImageView_tint = 6358;
		public static final int AppCompatImageView_tintMode = 6359;
		public static final int AppCompatSeekBar_android_thumb = 6360;
		public static final int AppCompatSeekBar_tickMark = 6361;
		public static final int AppCompatSeekBar_tickMarkTint = 6362;
		public static final int AppCompatSeekBar_tickMarkTintMode = 6363;
		public static final int AppCompatTextHelper_android_drawableBottom = 6364;
		public static final int AppCompatTextHelper_android_drawableEnd = 6365;
		public static final int AppCompatTextHelper_android_drawableLeft = 6366;
		public static final int AppCompatTextHelper_android_drawableRight = 6367;
		public static final int AppCompatTextHelper_android_drawableStart = 6368;
		public static final int AppCompatTextHelper_android_drawableTop = 6369;
		public static final int AppCompatTextHelper_android_textAppearance = 6370;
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
		public static final int AppCompatTheme_windowNoTitle = 6518;
		public static final int ArcMenu_position = 6519;
		public static final int ArcMenu_radius = 6520;
		public static final int AutoPlayRecyclerView_playDirection = 6521;
		public static final int AutoPlayRecyclerView_timeInterval = 6522;
		public static final int AvatarView_avatarSize = 6523;
		public static final int AvatarView_avatarSrc = 6524;
		public static final int AvatarView_labelSrc = 6525;
		public static final int AvatarView_showLabel = 6526;
		public static final int Badge_backgroundColor = 6527;
		public static final int Badge_badgeGravity = 6528;
		public static final int Badge_badgeTextColor = 6529;
		public static final int Badge_horizontalOffset = 6530;
		public static final int Badge_maxCharacterCount = 6531;
		public static final int Badge_number = 6532;
		public static final int Badge_verticalOffset = 6533;
		public static final int BaseProgressIndicator_android_indeterminate = 6534;
		public static final int BaseProgressIndicator_hideAnimationBehavior = 6535;
		public static final int BaseProgressIndicator_indicatorColor = 6536;
		public static final int BaseProgressIndicator_minHideDelay = 6537;
		public static final int BaseProgressIndicator_showAnimationBehavior = 6538;
		public static final int BaseProgressIndicator_showDelay = 6539;
		public static final int BaseProgressIndicator_trackColor = 6540;
		public static final int BaseProgressIndicator_trackCornerRadius = 6541;
		public static final int BaseProgressIndicator_trackThickness = 6542;
		public static final int BidirectionalSeekBar_endThumb = 6543;
		public static final int BidirectionalSeekBar_reachedBar = 6544;
		public static final int BidirectionalSeekBar_startThumb = 6545;
		public static final int BidirectionalSeekBar_unReachedBar = 6546;
		/**
		 * BidirectionalSeekBarss is a set distinct from BidirectionalSeekBar above. Its attribute
		 * names use underscores, so the same caution about splitting names at underscores applies.
		 */
		public static final int BidirectionalSeekBarss_seek_ball_solid_color = 6547;
		public static final int BidirectionalSeekBarss_seek_ball_stroke_color = 6548;
		public static final int BidirectionalSeekBarss_seek_bg_color = 6549;
		public static final int BidirectionalSeekBarss_seek_pb_color = 6550;
		public static final int BidirectionalSeekBarss_seek_text_color = 6551;
		public static final int BidirectionalSeekBarss_seek_text_size = 6552;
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
		 * This set name also contains an underscore, ending at Layout. Attribute names here such
		 * as behavior_peekHeight carry further underscores of their own.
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
		public static final int ButtonBarLayout_allowStacking = 6594;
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
		 * Numbering does not continue from 6607 but resumes at 6650. Values 6608 through 6649 are
		 * not assigned to any name in this class. New entries must not reuse a value that already
		 * belongs to another name, so check both sides of this jump before choosing one.
		 */
		public static final int ChipGroup_checkedChip = 6650;
		public static final int ChipGroup_chipSpacing = 6651;
		public static final int ChipGroup_chipSpacingHorizontal = 6652;
    }
}
