/*
 * Declares only public static final int fields, grouped into ten nested classes named for kinds
 * such as layout, string, style and styleable, and declares no methods, constructors or mutable
 * state, so callers simply read R2.kind.name. Each field is set from a literal and is therefore a
 * compile-time constant: javac copies the number into every class that reads it, so editing a
 * value here reaches already-compiled callers only when they are rebuilt. The constants are also
 * legal case labels, and because no two fields anywhere in R2 share a value, one switch can mix
 * fields from different nested classes without a duplicate-label error. In numeric order the
 * nested classes fill separate blocks that follow the alphabetical order of the class names, from
 * anim at 1 up to styleable ending at 5179, while the order in which the classes are written
 * differs.
 */
package com.galralor.desktop;

// The nested styleable holder lists integer identifiers for the style
// attribute groups (action bars, app bars, chips, cards and similar widgets).
public final class R2 {
    /**
     * Holds the largest numbers in R2: the block starts at ActionBar_background, 0xe67 (3687), and
     * is written in hexadecimal up to ConstraintSet_transitionPathRotate at 0x1118 (4376), then in
     * decimal from MaterialButton_elevation at 4676 to VolumeWaveView_wave_height3 at 5179. The
     * two literal styles differ only in notation, so 0xfad and 0x00000fad are the same int. Field
     * names join a group prefix and an attribute name with an underscore, and the attribute half
     * often matches a field name in attr, but the numbers of such a pair are unrelated, so
     * translating between them has to go by name.
     */
    public static final class styleable {
        /**
         * Declared ahead of the ActionBar_ fields yet valued 0xe84 (3716), one above
         * ActionBar_titleTextStyle at 0xe83, so position in the source says nothing about relative
         * value and any code that sorts or range-checks these ids must compare the numbers
         * themselves. The same pattern recurs with AppBarLayoutStates, ChipGroup,
         * CollapsingToolbarLayout_Layout, ConstraintLayout_Layout and MaterialCalendarItem, each
         * listed before a group that holds lower values.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00000e84;
        /**
         * The 29 ActionBar_ fields form one unbroken run from 0xe67 (3687) to 0xe83 (3715), the
         * lowest values in styleable; the value one past the end of this run is already taken by
         * ActionBarLayout_android_layout_gravity above.
         */
        public static final int ActionBar_background = 0x00000e67;
        public static final int ActionBar_backgroundSplit = 0x00000e68;
        public static final int ActionBar_backgroundStacked = 0x00000e69;
        /**
         * The six contentInset fields, 0xe6a (3690) through 0xe6f (3695), have same-named partners
         * in Toolbar_ at 5085 through 5090 and in attr at 250 through 255; the three sets hold
         * different numbers, so a Toolbar_ value never equals the ActionBar_ value for the same
         * attribute name.
         */
        public static final int ActionBar_contentInsetEnd = 0x00000e6a;
        public static final int ActionBar_contentInsetEndWithActions = 0x00000e6b;
        public static final int ActionBar_contentInsetLeft = 0x00000e6c;
        public static final int ActionBar_contentInsetRight = 0x00000e6d;
        public static final int ActionBar_contentInsetStart = 0x00000e6e;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00000e6f;
        public static final int ActionBar_customNavigationLayout = 0x00000e70;
        public static final int ActionBar_displayOptions = 0x00000e71;
        public static final int ActionBar_divider = 0x00000e72;
        /**
         * ActionBar_elevation is 0xe73 (3699) while attr.elevation is 336; every styleable value
         * is above 3686 and every attr value is below 951, so a styleable field can never equal an
         * attr field.
         */
        public static final int ActionBar_elevation = 0x00000e73;
        public static final int ActionBar_height = 0x00000e74;
        public static final int ActionBar_hideOnContentScroll = 0x00000e75;
        public static final int ActionBar_homeAsUpIndicator = 0x00000e76;
        public static final int ActionBar_homeLayout = 0x00000e77;
        public static final int ActionBar_icon = 0x00000e78;
        public static final int ActionBar_indeterminateProgressStyle = 0x00000e79;
        public static final int ActionBar_itemPadding = 0x00000e7a;
        public static final int ActionBar_logo = 0x00000e7b;
        public static final int ActionBar_navigationMode = 0x00000e7c;
        public static final int ActionBar_popupTheme = 0x00000e7d;
        public static final int ActionBar_progressBarPadding = 0x00000e7e;
        public static final int ActionBar_progressBarStyle = 0x00000e7f;
        public static final int ActionBar_subtitle = 0x00000e80;
        public static final int ActionBar_subtitleTextStyle = 0x00000e81;
        public static final int ActionBar_title = 0x00000e82;
        public static final int ActionBar_titleTextStyle = 0x00000e83;
        /**
         * A group with a single field, 0xe85 (3717), between ActionBarLayout at 0xe84 and the
         * first ActionMode field at 0xe86; its attribute half carries the android_ infix, and attr
         * has no field spelled android_minWidth, only minWidth at 617.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00000e85;
        /**
         * Six ActionMode fields take 0xe86 to 0xe8b; five of their attribute names also occur
         * under ActionBar_, yet each copy has its own number, for example ActionBar_height at
         * 0xe74 (3700) against ActionMode_height at 0xe89 (3721). Only closeItemLayout is not
         * repeated from ActionBar_.
         */
        public static final int ActionMode_background = 0x00000e86;
        public static final int ActionMode_backgroundSplit = 0x00000e87;
        public static final int ActionMode_closeItemLayout = 0x00000e88;
        public static final int ActionMode_height = 0x00000e89;
        public static final int ActionMode_subtitleTextStyle = 0x00000e8a;
        public static final int ActionMode_titleTextStyle = 0x00000e8b;
        /**
         * Two fields, 0xe8c and 0xe8d, continuing the sequence without a gap after
         * ActionMode_titleTextStyle at 0xe8b.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00000e8c;
        public static final int ActivityChooserView_initialActivityCount = 0x00000e8d;
        /**
         * Eight AlertDialog fields span 0xe8e to 0xe95; AlertDialog_android_layout is the only one
         * with the android_ infix, and the remaining seven follow it in the same alphabetical
         * order that their values follow.
         */
        public static final int AlertDialog_android_layout = 0x00000e8e;
        public static final int AlertDialog_buttonIconDimen = 0x00000e8f;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00000e90;
        public static final int AlertDialog_listItemLayout = 0x00000e91;
        public static final int AlertDialog_listLayout = 0x00000e92;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00000e93;
        public static final int AlertDialog_showTitle = 0x00000e94;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00000e95;
        /**
         * Six fields, 0xe96 to 0xe9b, whose attribute halves repeat exactly the six android_ names
         * later listed under StateListDrawable_ at 4947 to 4952; the two groups hold separate
         * numbers, so a value read for one group never matches a field of the other.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00000e96;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00000e97;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00000e98;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00000e99;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000e9a;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000e9b;
        /**
         * AnimatedStateListDrawableItem holds two values, 0xe9c and 0xe9d, and
         * AnimatedStateListDrawableTransition the next four, 0xe9e to 0xea1, so the three
         * AnimatedStateListDrawable groups together fill twelve values, 0xe96 to 0xea1, without a
         * gap.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00000e9c;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00000e9d;
        /**
         * The values follow the alphabetical order of the attribute names, which puts
         * android_reversible (0xea0) between android_fromId (0xe9f) and android_toId (0xea1).
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00000e9e;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00000e9f;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00000ea0;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00000ea1;
        /**
         * AppBarLayoutStates is listed before AppBarLayout_ but holds 0xeaa (3754) to 0xead, above
         * the eight AppBarLayout_ fields at 0xea2 (3746) to 0xea9; its four state_ names match
         * attr fields 769, 770, 772 and 773 in spelling only, with attr.state_dragged at 771
         * between them.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00000eaa;
        public static final int AppBarLayoutStates_state_collapsible = 0x00000eab;
        public static final int AppBarLayoutStates_state_liftable = 0x00000eac;
        public static final int AppBarLayoutStates_state_lifted = 0x00000ead;
        /**
         * The two AppBarLayout_Layout fields, 0xeae and 0xeaf, are the highest of the three
         * AppBarLayout groups, which together run from 0xea2 to 0xeaf, fourteen consecutive values
         * (8 + 4 + 2).
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00000eae;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00000eaf;
        /**
         * The lowest AppBarLayout value, 0xea2 (3746), follows
         * AnimatedStateListDrawableTransition_android_toId at 0xea1 directly; its three android_
         * entries come first and the five plain names after them.
         */
        public static final int AppBarLayout_android_background = 0x00000ea2;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00000ea3;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00000ea4;
        public static final int AppBarLayout_elevation = 0x00000ea5;
        public static final int AppBarLayout_expanded = 0x00000ea6;
        public static final int AppBarLayout_liftOnScroll = 0x00000ea7;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00000ea8;
        public static final int AppBarLayout_statusBarForeground = 0x00000ea9;
        /**
         * Four fields, 0xeb0 to 0xeb3; android_src and srcCompat are separate entries with
         * separate values, and only srcCompat has a same-named attr field (760).
         */
        public static final int AppCompatImageView_android_src = 0x00000eb0;
        public static final int AppCompatImageView_srcCompat = 0x00000eb1;
        public static final int AppCompatImageView_tint = 0x00000eb2;
        public static final int AppCompatImageView_tintMode = 0x00000eb3;
        /**
         * AppCompatSeekBar takes 0xeb4 to 0xeb7: android_thumb plus three tickMark fields whose
         * attr namesakes are 877, 878 and 879.
         */
        public static final int AppCompatSeekBar_android_thumb = 0x00000eb4;
        public static final int AppCompatSeekBar_tickMark = 0x00000eb5;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00000eb6;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00000eb7;
        /**
         * Seven AppCompatTextHelper fields occupy 0xeb8 to 0xebe, ending with
         * android_textAppearance at 0xebe; the very next value, 0xebf, is
         * AppCompatTextView_android_textAppearance, so the same attribute name appears twice with
         * adjacent but different numbers.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00000eb8;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00000eb9;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00000eba;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00000ebb;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00000ebc;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00000ebd;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00000ebe;
        /**
         * AppCompatTextView holds 21 fields from 0xebf (3775) to 0xed3 (3795). Its drawable
         * entries (0xec5 to 0xecc) put drawableTint and drawableTintMode between
         * drawableStartCompat and drawableTopCompat, because the values track alphabetical order.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x00000ebf;
        /**
         * The five autoSize fields, 0xec0 (3776) to 0xec4, line up name for name with attr 99 to
         * 103 at a distance of 3677 for each pair; that equal spacing holds only within this run,
         * since other pairs in the two classes sit at other distances.
         */
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00000ec0;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x00000ec1;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x00000ec2;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x00000ec3;
        public static final int AppCompatTextView_autoSizeTextType = 0x00000ec4;
        public static final int AppCompatTextView_drawableBottomCompat = 0x00000ec5;
        public static final int AppCompatTextView_drawableEndCompat = 0x00000ec6;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00000ec7;
        public static final int AppCompatTextView_drawableRightCompat = 0x00000ec8;
        public static final int AppCompatTextView_drawableStartCompat = 0x00000ec9;
        public static final int AppCompatTextView_drawableTint = 0x00000eca;
        public static final int AppCompatTextView_drawableTintMode = 0x00000ecb;
        public static final int AppCompatTextView_drawableTopCompat = 0x00000ecc;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00000ecd;
        public static final int AppCompatTextView_fontFamily = 0x00000ece;
        public static final int AppCompatTextView_fontVariationSettings = 0x00000ecf;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00000ed0;
        public static final int AppCompatTextView_lineHeight = 0x00000ed1;
        public static final int AppCompatTextView_textAllCaps = 0x00000ed2;
        public static final int AppCompatTextView_textLocale = 0x00000ed3;
        /**
         * AppCompatTheme is the largest group in styleable: 125 fields from 0xed4 (3796) to 0xf50
         * (3920). Its two android_ entries, windowAnimationStyle and windowIsFloating at 0xef7 and
         * 0xef8, sit in alphabetical position between alertDialogTheme and
         * autoCompleteTextViewStyle rather than at either end of the group.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x00000ed4;
        public static final int AppCompatTheme_actionBarItemBackground = 0x00000ed5;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00000ed6;
        public static final int AppCompatTheme_actionBarSize = 0x00000ed7;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00000ed8;
        public static final int AppCompatTheme_actionBarStyle = 0x00000ed9;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00000eda;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00000edb;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00000edc;
        public static final int AppCompatTheme_actionBarTheme = 0x00000edd;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00000ede;
        public static final int AppCompatTheme_actionButtonStyle = 0x00000edf;
        public static final int AppCompatTheme_actionDropDownStyle = 0x00000ee0;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x00000ee1;
        public static final int AppCompatTheme_actionMenuTextColor = 0x00000ee2;
        public static final int AppCompatTheme_actionModeBackground = 0x00000ee3;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00000ee4;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00000ee5;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00000ee6;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00000ee7;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00000ee8;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00000ee9;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00000eea;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00000eeb;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00000eec;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00000eed;
        public static final int AppCompatTheme_actionModeStyle = 0x00000eee;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00000eef;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00000ef0;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00000ef1;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x00000ef2;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00000ef3;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00000ef4;
        public static final int AppCompatTheme_alertDialogStyle = 0x00000ef5;
        public static final int AppCompatTheme_alertDialogTheme = 0x00000ef6;
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00000ef7;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00000ef8;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00000ef9;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00000efa;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00000efb;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00000efc;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00000efd;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00000efe;
        public static final int AppCompatTheme_buttonBarStyle = 0x00000eff;
        /**
         * The run crosses from 0xeff (3839) to 0xf00 (3840) here with no gap; the change in
         * leading digits is only a carry in the hex notation.
         */
        public static final int AppCompatTheme_buttonStyle = 0x00000f00;
        public static final int AppCompatTheme_buttonStyleSmall = 0x00000f01;
        public static final int AppCompatTheme_checkboxStyle = 0x00000f02;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x00000f03;
        /**
         * The ten color fields 0xf04 to 0xf0d, colorAccent through colorSwitchThumbNormal, have
         * attr partners at 221 to 227, 234, 235 and 241; attr places other color names between
         * them, so colorError to colorPrimary is a step of 1 here (0xf0a to 0xf0b) but of 7 in
         * attr (227 to 234).
         */
        public static final int AppCompatTheme_colorAccent = 0x00000f04;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00000f05;
        public static final int AppCompatTheme_colorButtonNormal = 0x00000f06;
        public static final int AppCompatTheme_colorControlActivated = 0x00000f07;
        public static final int AppCompatTheme_colorControlHighlight = 0x00000f08;
        public static final int AppCompatTheme_colorControlNormal = 0x00000f09;
        public static final int AppCompatTheme_colorError = 0x00000f0a;
        public static final int AppCompatTheme_colorPrimary = 0x00000f0b;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00000f0c;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00000f0d;
        public static final int AppCompatTheme_controlBackground = 0x00000f0e;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00000f0f;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00000f10;
        public static final int AppCompatTheme_dialogTheme = 0x00000f11;
        public static final int AppCompatTheme_dividerHorizontal = 0x00000f12;
        public static final int AppCompatTheme_dividerVertical = 0x00000f13;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00000f14;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00000f15;
        public static final int AppCompatTheme_editTextBackground = 0x00000f16;
        public static final int AppCompatTheme_editTextColor = 0x00000f17;
        public static final int AppCompatTheme_editTextStyle = 0x00000f18;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00000f19;
        public static final int AppCompatTheme_imageButtonStyle = 0x00000f1a;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00000f1b;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00000f1c;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00000f1d;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00000f1e;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00000f1f;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00000f20;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x00000f21;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00000f22;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00000f23;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00000f24;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00000f25;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00000f26;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00000f27;
        public static final int AppCompatTheme_panelBackground = 0x00000f28;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00000f29;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00000f2a;
        public static final int AppCompatTheme_popupMenuStyle = 0x00000f2b;
        public static final int AppCompatTheme_popupWindowStyle = 0x00000f2c;
        public static final int AppCompatTheme_radioButtonStyle = 0x00000f2d;
        public static final int AppCompatTheme_ratingBarStyle = 0x00000f2e;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00000f2f;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00000f30;
        public static final int AppCompatTheme_searchViewStyle = 0x00000f31;
        public static final int AppCompatTheme_seekBarStyle = 0x00000f32;
        public static final int AppCompatTheme_selectableItemBackground = 0x00000f33;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00000f34;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00000f35;
        public static final int AppCompatTheme_spinnerStyle = 0x00000f36;
        public static final int AppCompatTheme_switchStyle = 0x00000f37;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00000f38;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00000f39;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00000f3a;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00000f3b;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00000f3c;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00000f3d;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00000f3e;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00000f3f;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00000f40;
        public static final int AppCompatTheme_textColorSearchUrl = 0x00000f41;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00000f42;
        public static final int AppCompatTheme_toolbarStyle = 0x00000f43;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x00000f44;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x00000f45;
        public static final int AppCompatTheme_viewInflaterClass = 0x00000f46;
        public static final int AppCompatTheme_windowActionBar = 0x00000f47;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00000f48;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00000f49;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00000f4a;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00000f4b;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00000f4c;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00000f4d;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00000f4e;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00000f4f;
        /**
         * windowNoTitle closes AppCompatTheme at 0xf50 (3920); ArcMenu_position continues at
         * 0xf51.
         */
        public static final int AppCompatTheme_windowNoTitle = 0x00000f50;
        /**
         * ArcMenu holds two fields, 0xf51 and 0xf52; ArcMenu_radius shares its attribute name with
         * RingProgressBar_radius (4866) and attr.radius (697), three distinct numbers.
         */
        public static final int ArcMenu_position = 0x00000f51;
        public static final int ArcMenu_radius = 0x00000f52;
        /**
         * Two AutoPlayRecyclerView fields, 0xf53 and 0xf54, whose attr namesakes playDirection
         * (676) and timeInterval (880) lie far apart there because attr is ordered by attribute
         * name alone.
         */
        public static final int AutoPlayRecyclerView_playDirection = 0x00000f53;
        public static final int AutoPlayRecyclerView_timeInterval = 0x00000f54;
        /**
         * Four AvatarView fields, 0xf55 to 0xf58; AvatarView_showLabel and MockView_mock_showLabel
         * (4774) end in the same word, but only the former matches attr.showLabel (741) in
         * spelling.
         */
        public static final int AvatarView_avatarSize = 0x00000f55;
        public static final int AvatarView_avatarSrc = 0x00000f56;
        public static final int AvatarView_labelSrc = 0x00000f57;
        public static final int AvatarView_showLabel = 0x00000f58;
        /**
         * Seven Badge fields span 0xf59 to 0xf5f. Badge_maxCharacterCount (0xf5d, 3933) shares its
         * wording with attr.maxCharacterCount (606) and integer.mtrl_badge_max_character_count
         * (2599), each a separate number in a separate block.
         */
        public static final int Badge_backgroundColor = 0x00000f59;
        public static final int Badge_badgeGravity = 0x00000f5a;
        public static final int Badge_badgeTextColor = 0x00000f5b;
        public static final int Badge_horizontalOffset = 0x00000f5c;
        public static final int Badge_maxCharacterCount = 0x00000f5d;
        public static final int Badge_number = 0x00000f5e;
        public static final int Badge_verticalOffset = 0x00000f5f;
        /**
         * Eleven BottomAppBar fields from 0xf60 to 0xf6a: backgroundTint and elevation, the five
         * fab entries 0xf62 to 0xf66, hideOnScroll, and three padding SystemWindowInsets fields
         * whose attr partners are 650, 652 and 653, with attr.paddingEnd at 651 between them.
         */
        public static final int BottomAppBar_backgroundTint = 0x00000f60;
        public static final int BottomAppBar_elevation = 0x00000f61;
        public static final int BottomAppBar_fabAlignmentMode = 0x00000f62;
        public static final int BottomAppBar_fabAnimationMode = 0x00000f63;
        public static final int BottomAppBar_fabCradleMargin = 0x00000f64;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00000f65;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00000f66;
        public static final int BottomAppBar_hideOnScroll = 0x00000f67;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00000f68;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x00000f69;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00000f6a;
        /**
         * BottomNavigationView takes twelve values, 0xf6b to 0xf76; its backgroundTint and
         * elevation repeat the first two names of BottomAppBar at 0xf60 and 0xf61, eleven values
         * lower.
         */
        public static final int BottomNavigationView_backgroundTint = 0x00000f6b;
        public static final int BottomNavigationView_elevation = 0x00000f6c;
        public static final int BottomNavigationView_itemBackground = 0x00000f6d;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00000f6e;
        public static final int BottomNavigationView_itemIconSize = 0x00000f6f;
        public static final int BottomNavigationView_itemIconTint = 0x00000f70;
        public static final int BottomNavigationView_itemRippleColor = 0x00000f71;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x00000f72;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00000f73;
        public static final int BottomNavigationView_itemTextColor = 0x00000f74;
        public static final int BottomNavigationView_labelVisibilityMode = 0x00000f75;
        public static final int BottomNavigationView_menu = 0x00000f76;
        /**
         * Thirteen BottomSheetBehavior_Layout fields run 0xf77 to 0xf83; eight of them are
         * behavior_ entries (0xf79 to 0xf80), each matching by name one of the eleven behavior_
         * fields in attr at 126 to 136.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00000f77;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00000f78;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00000f79;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00000f7a;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00000f7b;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00000f7c;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00000f7d;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00000f7e;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00000f7f;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00000f80;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00000f81;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00000f82;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00000f83;
        /**
         * One-field group at 0xf84 (3972), paired by name with attr.allowStacking at 86.
         */
        public static final int ButtonBarLayout_allowStacking = 0x00000f84;
        /**
         * Thirteen CardView fields from 0xf85 to 0xf91: two android_ entries, six card entries,
         * and five contentPadding entries of which contentPadding itself (0xf8d) precedes its
         * Bottom, Left, Right and Top variants.
         */
        public static final int CardView_android_minHeight = 0x00000f85;
        public static final int CardView_android_minWidth = 0x00000f86;
        public static final int CardView_cardBackgroundColor = 0x00000f87;
        public static final int CardView_cardCornerRadius = 0x00000f88;
        public static final int CardView_cardElevation = 0x00000f89;
        public static final int CardView_cardMaxElevation = 0x00000f8a;
        public static final int CardView_cardPreventCornerOverlap = 0x00000f8b;
        public static final int CardView_cardUseCompatPadding = 0x00000f8c;
        public static final int CardView_contentPadding = 0x00000f8d;
        public static final int CardView_contentPaddingBottom = 0x00000f8e;
        public static final int CardView_contentPaddingLeft = 0x00000f8f;
        public static final int CardView_contentPaddingRight = 0x00000f90;
        public static final int CardView_contentPaddingTop = 0x00000f91;
        /**
         * ChipGroup's seven fields, 0xfbb (4027) to 0xfc1 (4033), are declared before the Chip_
         * fields but numbered after all 41 of them, which end at 0xfba.
         */
        public static final int ChipGroup_checkedChip = 0x00000fbb;
        public static final int ChipGroup_chipSpacing = 0x00000fbc;
        public static final int ChipGroup_chipSpacingHorizontal = 0x00000fbd;
        public static final int ChipGroup_chipSpacingVertical = 0x00000fbe;
        public static final int ChipGroup_selectionRequired = 0x00000fbf;
        public static final int ChipGroup_singleLine = 0x00000fc0;
        public static final int ChipGroup_singleSelection = 0x00000fc1;
        /**
         * Chip has 41 fields from 0xf92 (3986) to 0xfba (4026); its six android_ entries come
         * first (0xf92 to 0xf97), then the rest in alphabetical order of the attribute half.
         */
        public static final int Chip_android_checkable = 0x00000f92;
        public static final int Chip_android_ellipsize = 0x00000f93;
        public static final int Chip_android_maxWidth = 0x00000f94;
        public static final int Chip_android_text = 0x00000f95;
        public static final int Chip_android_textAppearance = 0x00000f96;
        public static final int Chip_android_textColor = 0x00000f97;
        public static final int Chip_checkedIcon = 0x00000f98;
        public static final int Chip_checkedIconEnabled = 0x00000f99;
        public static final int Chip_checkedIconTint = 0x00000f9a;
        public static final int Chip_checkedIconVisible = 0x00000f9b;
        public static final int Chip_chipBackgroundColor = 0x00000f9c;
        public static final int Chip_chipCornerRadius = 0x00000f9d;
        public static final int Chip_chipEndPadding = 0x00000f9e;
        public static final int Chip_chipIcon = 0x00000f9f;
        public static final int Chip_chipIconEnabled = 0x00000fa0;
        public static final int Chip_chipIconSize = 0x00000fa1;
        public static final int Chip_chipIconTint = 0x00000fa2;
        public static final int Chip_chipIconVisible = 0x00000fa3;
        public static final int Chip_chipMinHeight = 0x00000fa4;
        public static final int Chip_chipMinTouchTargetSize = 0x00000fa5;
        public static final int Chip_chipStartPadding = 0x00000fa6;
        public static final int Chip_chipStrokeColor = 0x00000fa7;
        public static final int Chip_chipStrokeWidth = 0x00000fa8;
        public static final int Chip_chipSurfaceColor = 0x00000fa9;
        public static final int Chip_closeIcon = 0x00000faa;
        public static final int Chip_closeIconEnabled = 0x00000fab;
        public static final int Chip_closeIconEndPadding = 0x00000fac;
        public static final int Chip_closeIconSize = 0x00000fad;
        /**
         * From here the literals drop the leading zeros, 0xfae rather than 0x00000fae; the
         * sequence simply continues one above Chip_closeIconSize at 0xfad (4013), and every hex
         * field declared below uses the short form.
         */
        public static final int Chip_closeIconStartPadding = 0xfae;
        public static final int Chip_closeIconTint = 0xfaf;
        public static final int Chip_closeIconVisible = 0xfb0;
        public static final int Chip_ensureMinTouchTargetSize = 0xfb1;
        public static final int Chip_hideMotionSpec = 0xfb2;
        public static final int Chip_iconEndPadding = 0xfb3;
        public static final int Chip_iconStartPadding = 0xfb4;
        public static final int Chip_rippleColor = 0xfb5;
        public static final int Chip_shapeAppearance = 0xfb6;
        public static final int Chip_shapeAppearanceOverlay = 0xfb7;
        public static final int Chip_showMotionSpec = 0xfb8;
        public static final int Chip_textEndPadding = 0xfb9;
        public static final int Chip_textStartPadding = 0xfba;
        /**
         * Five CircleProgressBar fields, 0xfc2 to 0xfc6, following ChipGroup_singleSelection at
         * 0xfc1; circleRadius comes first, then the default and reached entries in alphabetical
         * order.
         */
        public static final int CircleProgressBar_circleRadius = 0xfc2;
        public static final int CircleProgressBar_defaultColor = 0xfc3;
        public static final int CircleProgressBar_defaultHeight = 0xfc4;
        public static final int CircleProgressBar_reachedColor = 0xfc5;
        public static final int CircleProgressBar_reachedHeight = 0xfc6;
        /**
         * The two CollapsingToolbarLayout_Layout fields are listed first yet take 0xfd8 and 0xfd9,
         * just above the seventeen CollapsingToolbarLayout_ fields at 0xfc7 to 0xfd7.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0xfd8;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0xfd9;
        /**
         * Seventeen fields, 0xfc7 (4039) to 0xfd7 (4055); the five expandedTitleMargin entries
         * (0xfcb to 0xfcf) give the plain margin first and then Bottom, End, Start and Top,
         * whereas Toolbar_ lists titleMargin first and titleMargins last around its four sides
         * (5102 to 5107).
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0xfc7;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0xfc8;
        public static final int CollapsingToolbarLayout_contentScrim = 0xfc9;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0xfca;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0xfcb;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0xfcc;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0xfcd;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0xfce;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0xfcf;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0xfd0;
        public static final int CollapsingToolbarLayout_maxLines = 0xfd1;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0xfd2;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0xfd3;
        public static final int CollapsingToolbarLayout_statusBarScrim = 0xfd4;
        public static final int CollapsingToolbarLayout_title = 0xfd5;
        public static final int CollapsingToolbarLayout_titleEnabled = 0xfd6;
        public static final int CollapsingToolbarLayout_toolbarId = 0xfd7;
        /**
         * Three ColorStateListItem fields at 0xfda to 0xfdc; alpha (0xfda) and android_alpha
         * (0xfdb) are separate entries, and only the first shares its spelling with attr.alpha
         * (87).
         */
        public static final int ColorStateListItem_alpha = 0xfda;
        public static final int ColorStateListItem_android_alpha = 0xfdb;
        public static final int ColorStateListItem_android_color = 0xfdc;
        /**
         * Four CompoundButton fields, 0xfdd to 0xfe0. CompoundButton_buttonTint (0xfdf, 4063),
         * MaterialCheckBox_buttonTint (4720) and MaterialRadioButton_buttonTint (4722) are three
         * different numbers for one attribute name, so code holding one of them will not match the
         * others.
         */
        public static final int CompoundButton_android_button = 0xfdd;
        public static final int CompoundButton_buttonCompat = 0xfde;
        public static final int CompoundButton_buttonTint = 0xfdf;
        public static final int CompoundButton_buttonTintMode = 0xfe0;
        /**
         * ConstraintLayout_Layout has 90 fields from 0x104e (4174) to 0x10a7 (4263). It is listed
         * before Constraint_, whose 63 fields hold the lower range 0xfe1 to 0x101f, and the two
         * ConstraintLayout_placeholder fields at 0x10a8 and 0x10a9 separate it from ConstraintSet,
         * which continues upward from 0x10aa.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 0x104e;
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x104f;
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x1050;
        public static final int ConstraintLayout_Layout_android_minHeight = 0x1051;
        public static final int ConstraintLayout_Layout_android_minWidth = 0x1052;
        public static final int ConstraintLayout_Layout_android_orientation = 0x1053;
        public static final int ConstraintLayout_Layout_android_padding = 0x1054;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 0x1055;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 0x1056;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 0x1057;
        public static final int ConstraintLayout_Layout_android_paddingRight = 0x1058;
        public static final int ConstraintLayout_Layout_android_paddingStart = 0x1059;
        public static final int ConstraintLayout_Layout_android_paddingTop = 0x105a;
        public static final int ConstraintLayout_Layout_android_visibility = 0x105b;
        /**
         * The three barrier entries 0x105c to 0x105e recur in ConstraintSet_ at 0x10c8 to 0x10ca,
         * in Constraint_ at 0xffd to 0xfff and in attr at 122 to 124: four numbers per name, none
         * interchangeable.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x105c;
        public static final int ConstraintLayout_Layout_barrierDirection = 0x105d;
        public static final int ConstraintLayout_Layout_barrierMargin = 0x105e;
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x105f;
        public static final int ConstraintLayout_Layout_constraintSet = 0x1060;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x1061;
        /**
         * The eighteen flow_ entries here, 0x1062 to 0x1073, match eighteen in ConstraintSet_
         * (0x10cf to 0x10e0) and eighteen in Constraint_ (0x1003 to 0x1014); attr lists nineteen
         * flow_ names at 381 to 399 because it also has flow_padding (394).
         */
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x1062;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x1063;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x1064;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x1065;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x1066;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x1067;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 0x1068;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x1069;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x106a;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x106b;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x106c;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x106d;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x106e;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 0x106f;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 0x1070;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 0x1071;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 0x1072;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 0x1073;
        public static final int ConstraintLayout_Layout_layoutDescription = 0x1074;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x1075;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x1076;
        /**
         * The layout_constraint entries follow alphabetical order, which puts each side's creator
         * field ahead of its target fields, for example Bottom_creator at 0x1079 before
         * Bottom_toBottomOf and Bottom_toTopOf at 0x107a and 0x107b.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x1077;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x1078;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x1079;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x107a;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x107b;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x107c;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x107d;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x107e;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x107f;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x1080;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x1081;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x1082;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x1083;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x1084;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x1085;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x1086;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x1087;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x1088;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x1089;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x108a;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x108b;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x108c;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x108d;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x108e;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x108f;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x1090;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x1091;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x1092;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x1093;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 0x1094;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x1095;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x1096;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x1097;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x1098;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x1099;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x109a;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x109b;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x109c;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x109d;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x109e;
        /**
         * layout_editor_absoluteX and absoluteY (0x109f, 0x10a0) fall alphabetically between the
         * Width_ entries and the goneMargin entries, the same placement they have in
         * ConstraintSet_ at 0x110b and 0x110c.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x109f;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x10a0;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x10a1;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x10a2;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x10a3;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x10a4;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x10a5;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x10a6;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x10a7;
        /**
         * Two placeholder fields at 0x10a8 and 0x10a9, the last values before ConstraintSet; they
         * carry a ConstraintLayout_placeholder_ prefix rather than ConstraintLayout_Layout_, and
         * their attr namesakes are content (248) and placeholder_emptyVisibility (675).
         */
        public static final int ConstraintLayout_placeholder_content = 0x10a8;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x10a9;
        /**
         * ConstraintSet holds 111 fields, 0x10aa (4266) to 0x1118 (4376), the highest hex values
         * in R2. Its 29 android_ entries (0x10aa to 0x10c6) come first, then the rest
         * alphabetically, which places the motion and transition entries after the layout_ run.
         */
        public static final int ConstraintSet_android_alpha = 0x10aa;
        public static final int ConstraintSet_android_elevation = 0x10ab;
        public static final int ConstraintSet_android_id = 0x10ac;
        public static final int ConstraintSet_android_layout_height = 0x10ad;
        public static final int ConstraintSet_android_layout_marginBottom = 0x10ae;
        public static final int ConstraintSet_android_layout_marginEnd = 0x10af;
        public static final int ConstraintSet_android_layout_marginLeft = 0x10b0;
        public static final int ConstraintSet_android_layout_marginRight = 0x10b1;
        public static final int ConstraintSet_android_layout_marginStart = 0x10b2;
        public static final int ConstraintSet_android_layout_marginTop = 0x10b3;
        public static final int ConstraintSet_android_layout_width = 0x10b4;
        public static final int ConstraintSet_android_maxHeight = 0x10b5;
        public static final int ConstraintSet_android_maxWidth = 0x10b6;
        public static final int ConstraintSet_android_minHeight = 0x10b7;
        public static final int ConstraintSet_android_minWidth = 0x10b8;
        public static final int ConstraintSet_android_orientation = 0x10b9;
        /**
         * ConstraintSet has android_pivotX and android_pivotY at 0x10ba and 0x10bb, two names
         * Constraint_ does not list, so the distance between same-named fields grows by two from
         * here: android_orientation is 0xff0 against 0x10b9 (201 apart) but android_rotation is
         * 0xff1 against 0x10bc (203 apart).
         */
        public static final int ConstraintSet_android_pivotX = 0x10ba;
        public static final int ConstraintSet_android_pivotY = 0x10bb;
        public static final int ConstraintSet_android_rotation = 0x10bc;
        public static final int ConstraintSet_android_rotationX = 0x10bd;
        public static final int ConstraintSet_android_rotationY = 0x10be;
        public static final int ConstraintSet_android_scaleX = 0x10bf;
        public static final int ConstraintSet_android_scaleY = 0x10c0;
        public static final int ConstraintSet_android_transformPivotX = 0x10c1;
        public static final int ConstraintSet_android_transformPivotY = 0x10c2;
        public static final int ConstraintSet_android_translationX = 0x10c3;
        public static final int ConstraintSet_android_translationY = 0x10c4;
        public static final int ConstraintSet_android_translationZ = 0x10c5;
        public static final int ConstraintSet_android_visibility = 0x10c6;
        public static final int ConstraintSet_animate_relativeTo = 0x10c7;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x10c8;
        public static final int ConstraintSet_barrierDirection = 0x10c9;
        public static final int ConstraintSet_barrierMargin = 0x10ca;
        public static final int ConstraintSet_chainUseRtl = 0x10cb;
        public static final int ConstraintSet_constraint_referenced_ids = 0x10cc;
        /**
         * With deriveConstraintsFrom (0x10cd) and drawPath (0x10ce) between
         * constraint_referenced_ids and flow_, the distance from a ConstraintLayout_Layout field
         * to its ConstraintSet_ namesake changes along the run: 107 for constraint_referenced_ids
         * (0x1061 to 0x10cc), 109 for each flow_ entry, then 108 for the layout_ entries, for
         * example layout_constrainedHeight at 0x1075 against 0x10e1.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 0x10cd;
        public static final int ConstraintSet_drawPath = 0x10ce;
        public static final int ConstraintSet_flow_firstHorizontalBias = 0x10cf;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x10d0;
        public static final int ConstraintSet_flow_firstVerticalBias = 0x10d1;
        public static final int ConstraintSet_flow_firstVerticalStyle = 0x10d2;
        public static final int ConstraintSet_flow_horizontalAlign = 0x10d3;
        public static final int ConstraintSet_flow_horizontalBias = 0x10d4;
        public static final int ConstraintSet_flow_horizontalGap = 0x10d5;
        public static final int ConstraintSet_flow_horizontalStyle = 0x10d6;
        public static final int ConstraintSet_flow_lastHorizontalBias = 0x10d7;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x10d8;
        public static final int ConstraintSet_flow_lastVerticalBias = 0x10d9;
        public static final int ConstraintSet_flow_lastVerticalStyle = 0x10da;
        public static final int ConstraintSet_flow_maxElementsWrap = 0x10db;
        public static final int ConstraintSet_flow_verticalAlign = 0x10dc;
        public static final int ConstraintSet_flow_verticalBias = 0x10dd;
        public static final int ConstraintSet_flow_verticalGap = 0x10de;
        public static final int ConstraintSet_flow_verticalStyle = 0x10df;
        public static final int ConstraintSet_flow_wrapMode = 0x10e0;
        public static final int ConstraintSet_layout_constrainedHeight = 0x10e1;
        public static final int ConstraintSet_layout_constrainedWidth = 0x10e2;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x10e3;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x10e4;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x10e5;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x10e6;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x10e7;
        public static final int ConstraintSet_layout_constraintCircle = 0x10e8;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x10e9;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x10ea;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x10eb;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x10ec;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x10ed;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x10ee;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x10ef;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x10f0;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x10f1;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x10f2;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x10f3;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x10f4;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x10f5;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x10f6;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x10f7;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x10f8;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x10f9;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x10fa;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x10fb;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x10fc;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x10fd;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x10fe;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x10ff;
        public static final int ConstraintSet_layout_constraintTag = 0x1100;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x1101;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x1102;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x1103;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x1104;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x1105;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x1106;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x1107;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x1108;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x1109;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x110a;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x110b;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x110c;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x110d;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x110e;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x110f;
        public static final int ConstraintSet_layout_goneMarginRight = 0x1110;
        public static final int ConstraintSet_layout_goneMarginStart = 0x1111;
        public static final int ConstraintSet_layout_goneMarginTop = 0x1112;
        /**
         * The motion and transition entries 0x1113 to 0x1118 end ConstraintSet; motionProgress,
         * motionStagger, pathMotionArc and transitionEasing also appear under Motion_,
         * MotionLayout_, PropertySet_ or Transition_ with decimal values between 4778 and 5135.
         */
        public static final int ConstraintSet_motionProgress = 0x1113;
        public static final int ConstraintSet_motionStagger = 0x1114;
        public static final int ConstraintSet_pathMotionArc = 0x1115;
        public static final int ConstraintSet_pivotAnchor = 0x1116;
        public static final int ConstraintSet_transitionEasing = 0x1117;
        /**
         * 0x1118 (4376) is the largest hex literal in styleable; the next larger value anywhere in
         * R2 is MaterialButton_elevation at 4676, three hundred higher.
         */
        public static final int ConstraintSet_transitionPathRotate = 0x1118;
        /**
         * Constraint_ is listed last among the Constraint groups but numbered first: 63 fields
         * from 0xfe1 (4065), one above CompoundButton_buttonTintMode at 0xfe0, to 0x101f (4127).
         * It has 27 android_ entries, two fewer than ConstraintSet_.
         */
        public static final int Constraint_android_alpha = 0xfe1;
        public static final int Constraint_android_elevation = 0xfe2;
        public static final int Constraint_android_id = 0xfe3;
        public static final int Constraint_android_layout_height = 0xfe4;
        public static final int Constraint_android_layout_marginBottom = 0xfe5;
        public static final int Constraint_android_layout_marginEnd = 0xfe6;
        public static final int Constraint_android_layout_marginLeft = 0xfe7;
        public static final int Constraint_android_layout_marginRight = 0xfe8;
        public static final int Constraint_android_layout_marginStart = 0xfe9;
        public static final int Constraint_android_layout_marginTop = 0xfea;
        public static final int Constraint_android_layout_width = 0xfeb;
        public static final int Constraint_android_maxHeight = 0xfec;
        public static final int Constraint_android_maxWidth = 0xfed;
        public static final int Constraint_android_minHeight = 0xfee;
        public static final int Constraint_android_minWidth = 0xfef;
        public static final int Constraint_android_orientation = 0xff0;
        public static final int Constraint_android_rotation = 0xff1;
        public static final int Constraint_android_rotationX = 0xff2;
        public static final int Constraint_android_rotationY = 0xff3;
        public static final int Constraint_android_scaleX = 0xff4;
        public static final int Constraint_android_scaleY = 0xff5;
        public static final int Constraint_android_transformPivotX = 0xff6;
        public static final int Constraint_android_transformPivotY = 0xff7;
        public static final int Constraint_android_translationX = 0xff8;
        public static final int Constraint_android_translationY = 0xff9;
        public static final int Constraint_android_translationZ = 0xffa;
        public static final int Constraint_android_visibility = 0xffb;
        public static final int Constraint_animate_relativeTo = 0xffc;
        public static final int Constraint_barrierAllowsGoneWidgets = 0xffd;
        public static final int Constraint_barrierDirection = 0xffe;
        public static final int Constraint_barrierMargin = 0xfff;
        /**
         * Constraint_chainUseRtl at 0x1000 (4096) continues straight on from barrierMargin at
         * 0xfff (4095); only the number of hex digits changes.
         */
        public static final int Constraint_chainUseRtl = 0x1000;
        public static final int Constraint_constraint_referenced_ids = 0x1001;
        public static final int Constraint_drawPath = 0x1002;
        public static final int Constraint_flow_firstHorizontalBias = 0x1003;
        public static final int Constraint_flow_firstHorizontalStyle = 0x1004;
        public static final int Constraint_flow_firstVerticalBias = 0x1005;
        public static final int Constraint_flow_firstVerticalStyle = 0x1006;
        public static final int Constraint_flow_horizontalAlign = 0x1007;
        public static final int Constraint_flow_horizontalBias = 0x1008;
        public static final int Constraint_flow_horizontalGap = 0x1009;
        public static final int Constraint_flow_horizontalStyle = 0x100a;
        public static final int Constraint_flow_lastHorizontalBias = 0x100b;
        public static final int Constraint_flow_lastHorizontalStyle = 0x100c;
        public static final int Constraint_flow_lastVerticalBias = 0x100d;
        public static final int Constraint_flow_lastVerticalStyle = 0x100e;
        public static final int Constraint_flow_maxElementsWrap = 0x100f;
        public static final int Constraint_flow_verticalAlign = 0x1010;
        public static final int Constraint_flow_verticalBias = 0x1011;
        public static final int Constraint_flow_verticalGap = 0x1012;
        public static final int Constraint_flow_verticalStyle = 0x1013;
        public static final int Constraint_flow_wrapMode = 0x1014;
        public static final int Constraint_layout_constrainedHeight = 0x1015;
        public static final int Constraint_layout_constrainedWidth = 0x1016;
        public static final int Constraint_layout_constraintBaseline_creator = 0x1017;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x1018;
        public static final int Constraint_layout_constraintBottom_creator = 0x1019;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x101a;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x101b;
        public static final int Constraint_layout_constraintCircle = 0x101c;
        public static final int Constraint_layout_constraintCircleAngle = 0x101d;
        public static final int Constraint_layout_constraintCircleRadius = 0x101e;
        /**
         * The Constraint_ run stops at layout_constraintDimensionRatio, 0x101f (4127), and the
         * next larger styleable value is ConstraintLayout_Layout_android_elevation at 0x104e
         * (4174), so no field in R2 holds 4128 to 4173.
         */
        public static final int Constraint_layout_constraintDimensionRatio = 0x101f;
        /**
         * Decimal literals begin here: MaterialButton's twelve fields run 4676 (0x1244) to 4687.
         * Apart from MaterialCalendarItem being listed before MaterialCalendar, declaration order
         * in the decimal section matches numeric order, with each group starting one above the end
         * of the group before it.
         */
        public static final int MaterialButton_elevation = 4676;
        public static final int MaterialButton_icon = 4677;
        public static final int MaterialButton_iconGravity = 4678;
        public static final int MaterialButton_iconPadding = 4679;
        public static final int MaterialButton_iconSize = 4680;
        public static final int MaterialButton_iconTint = 4681;
        public static final int MaterialButton_iconTintMode = 4682;
        public static final int MaterialButton_rippleColor = 4683;
        public static final int MaterialButton_shapeAppearance = 4684;
        public static final int MaterialButton_shapeAppearanceOverlay = 4685;
        public static final int MaterialButton_strokeColor = 4686;
        public static final int MaterialButton_strokeWidth = 4687;
        /**
         * MaterialCalendarItem is declared before MaterialCalendar but holds 4700 to 4709, the ten
         * values just above MaterialCalendar's 4691 to 4699; 4688 to 4690, between
         * MaterialButton_strokeWidth and MaterialCalendar_android_windowFullscreen, are held by no
         * field in R2.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 4700;
        public static final int MaterialCalendarItem_android_insetLeft = 4701;
        public static final int MaterialCalendarItem_android_insetRight = 4702;
        public static final int MaterialCalendarItem_android_insetTop = 4703;
        public static final int MaterialCalendarItem_itemFillColor = 4704;
        public static final int MaterialCalendarItem_itemShapeAppearance = 4705;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 4706;
        public static final int MaterialCalendarItem_itemStrokeColor = 4707;
        public static final int MaterialCalendarItem_itemStrokeWidth = 4708;
        public static final int MaterialCalendarItem_itemTextColor = 4709;
        /**
         * Nine MaterialCalendar fields, 4691 to 4699: one android_ entry and then day and year
         * style entries in alphabetical order, with rangeFillColor (4696) between dayTodayStyle
         * and yearSelectedStyle.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 4691;
        public static final int MaterialCalendar_dayInvalidStyle = 4692;
        public static final int MaterialCalendar_daySelectedStyle = 4693;
        public static final int MaterialCalendar_dayStyle = 4694;
        public static final int MaterialCalendar_dayTodayStyle = 4695;
        public static final int MaterialCalendar_rangeFillColor = 4696;
        public static final int MaterialCalendar_yearSelectedStyle = 4697;
        public static final int MaterialCalendar_yearStyle = 4698;
        public static final int MaterialCalendar_yearTodayStyle = 4699;
        /**
         * Ten MaterialCardView fields, 4710 to 4719; checkedIcon and checkedIconTint repeat Chip_
         * names held at 0xf98 and 0xf9a, and strokeColor and strokeWidth at 4718 and 4719 repeat
         * names used by MaterialButton (4686, 4687) and ShapeableImageView (4903, 4904).
         */
        public static final int MaterialCardView_android_checkable = 4710;
        public static final int MaterialCardView_cardForegroundColor = 4711;
        public static final int MaterialCardView_checkedIcon = 4712;
        public static final int MaterialCardView_checkedIconTint = 4713;
        public static final int MaterialCardView_rippleColor = 4714;
        public static final int MaterialCardView_shapeAppearance = 4715;
        public static final int MaterialCardView_shapeAppearanceOverlay = 4716;
        public static final int MaterialCardView_state_dragged = 4717;
        public static final int MaterialCardView_strokeColor = 4718;
        public static final int MaterialCardView_strokeWidth = 4719;
        /**
         * MaterialCheckBox (4720, 4721) and MaterialRadioButton (4722, 4723) carry the same two
         * attribute names in the same order, two apart; SwitchMaterial_useMaterialThemeColors at
         * 4969 is a third copy of the second name, and all three match attr.useMaterialThemeColors
         * (923) in spelling only.
         */
        public static final int MaterialCheckBox_buttonTint = 4720;
        public static final int MaterialCheckBox_useMaterialThemeColors = 4721;
        public static final int MaterialRadioButton_buttonTint = 4722;
        public static final int MaterialRadioButton_useMaterialThemeColors = 4723;
        /**
         * MaterialShape's two fields, 4724 and 4725, are the plain shapeAppearance and
         * shapeAppearanceOverlay pair that six other groups also carry.
         */
        public static final int MaterialShape_shapeAppearance = 4724;
        public static final int MaterialShape_shapeAppearanceOverlay = 4725;
        /**
         * MaterialTextAppearance (4726, 4727) and MaterialTextView (4728 to 4730) each hold both
         * android_lineHeight and lineHeight as distinct entries; MaterialTextView has
         * android_textAppearance between them because the values follow alphabetical order.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 4726;
        public static final int MaterialTextAppearance_lineHeight = 4727;
        public static final int MaterialTextView_android_lineHeight = 4728;
        public static final int MaterialTextView_android_textAppearance = 4729;
        public static final int MaterialTextView_lineHeight = 4730;
        /**
         * Six MenuGroup fields, 4731 to 4736, all with the android_ infix; five of their names
         * (enabled, id, menuCategory, orderInCategory, visible) recur under MenuItem_ at values
         * from 4744 to 4753.
         */
        public static final int MenuGroup_android_checkableBehavior = 4731;
        public static final int MenuGroup_android_enabled = 4732;
        public static final int MenuGroup_android_id = 4733;
        public static final int MenuGroup_android_menuCategory = 4734;
        public static final int MenuGroup_android_orderInCategory = 4735;
        public static final int MenuGroup_android_visible = 4736;
        /**
         * MenuItem has 23 fields, 4737 to 4759; its thirteen android_ entries (4741 to 4753) sit
         * between alphabeticModifiers and contentDescription, since the values follow alphabetical
         * order of the attribute half.
         */
        public static final int MenuItem_actionLayout = 4737;
        public static final int MenuItem_actionProviderClass = 4738;
        public static final int MenuItem_actionViewClass = 4739;
        public static final int MenuItem_alphabeticModifiers = 4740;
        public static final int MenuItem_android_alphabeticShortcut = 4741;
        public static final int MenuItem_android_checkable = 4742;
        public static final int MenuItem_android_checked = 4743;
        public static final int MenuItem_android_enabled = 4744;
        public static final int MenuItem_android_icon = 4745;
        public static final int MenuItem_android_id = 4746;
        public static final int MenuItem_android_menuCategory = 4747;
        public static final int MenuItem_android_numericShortcut = 4748;
        public static final int MenuItem_android_onClick = 4749;
        public static final int MenuItem_android_orderInCategory = 4750;
        public static final int MenuItem_android_title = 4751;
        public static final int MenuItem_android_titleCondensed = 4752;
        public static final int MenuItem_android_visible = 4753;
        public static final int MenuItem_contentDescription = 4754;
        public static final int MenuItem_iconTint = 4755;
        public static final int MenuItem_iconTintMode = 4756;
        public static final int MenuItem_numericModifiers = 4757;
        public static final int MenuItem_showAsAction = 4758;
        public static final int MenuItem_tooltipText = 4759;
        /**
         * Nine MenuView fields, 4760 to 4768: seven android_ entries followed by
         * preserveIconSpacing and subMenuArrow, whose attr namesakes are 685 and 779.
         */
        public static final int MenuView_android_headerBackground = 4760;
        public static final int MenuView_android_horizontalDivider = 4761;
        public static final int MenuView_android_itemBackground = 4762;
        public static final int MenuView_android_itemIconDisabledAlpha = 4763;
        public static final int MenuView_android_itemTextAppearance = 4764;
        public static final int MenuView_android_verticalDivider = 4765;
        public static final int MenuView_android_windowAnimationStyle = 4766;
        public static final int MenuView_preserveIconSpacing = 4767;
        public static final int MenuView_subMenuArrow = 4768;
        /**
         * Six MockView fields, 4769 to 4774, each with a mock_ attribute half matching attr 618 to
         * 623 in the same order, 4151 apart throughout.
         */
        public static final int MockView_mock_diagonalsColor = 4769;
        public static final int MockView_mock_label = 4770;
        public static final int MockView_mock_labelBackgroundColor = 4771;
        public static final int MockView_mock_labelColor = 4772;
        public static final int MockView_mock_showDiagonals = 4773;
        public static final int MockView_mock_showLabel = 4774;
        /**
         * Motion_ (4775 to 4780) is listed and numbered ahead of MotionHelper, MotionLayout,
         * MotionScene and MotionTelltales, which continue without a gap to 4793.
         */
        public static final int Motion_animate_relativeTo = 4775;
        public static final int Motion_drawPath = 4776;
        public static final int Motion_motionPathRotate = 4777;
        public static final int Motion_motionStagger = 4778;
        public static final int Motion_pathMotionArc = 4779;
        public static final int Motion_transitionEasing = 4780;
        public static final int MotionHelper_onHide = 4781;
        public static final int MotionHelper_onShow = 4782;
        /**
         * Six MotionLayout fields, 4783 to 4788; MotionLayout_layoutDescription (4785) and
         * ConstraintLayout_Layout_layoutDescription (0x1074) are two numbers for one attribute
         * name, as are MotionLayout_motionProgress (4787) and PropertySet_motionProgress (4846).
         */
        public static final int MotionLayout_applyMotionScene = 4783;
        public static final int MotionLayout_currentState = 4784;
        public static final int MotionLayout_layoutDescription = 4785;
        public static final int MotionLayout_motionDebug = 4786;
        public static final int MotionLayout_motionProgress = 4787;
        public static final int MotionLayout_showPaths = 4788;
        /**
         * MotionScene's two fields are 4789 and 4790; layoutDuringTransition recurs as
         * Transition_layoutDuringTransition at 5133.
         */
        public static final int MotionScene_defaultDuration = 4789;
        public static final int MotionScene_layoutDuringTransition = 4790;
        /**
         * Three MotionTelltales fields, 4791 to 4793, whose telltales_ names match attr 820 to
         * 822.
         */
        public static final int MotionTelltales_telltales_tailColor = 4791;
        public static final int MotionTelltales_telltales_tailScale = 4792;
        public static final int MotionTelltales_telltales_velocityMode = 4793;
        /**
         * NavigationView holds 21 fields, 4794 to 4814: three android_ entries, elevation,
         * headerLayout, fifteen item entries (4799 to 4813) and menu at 4814.
         */
        public static final int NavigationView_android_background = 4794;
        public static final int NavigationView_android_fitsSystemWindows = 4795;
        public static final int NavigationView_android_maxWidth = 4796;
        public static final int NavigationView_elevation = 4797;
        public static final int NavigationView_headerLayout = 4798;
        public static final int NavigationView_itemBackground = 4799;
        public static final int NavigationView_itemHorizontalPadding = 4800;
        public static final int NavigationView_itemIconPadding = 4801;
        public static final int NavigationView_itemIconSize = 4802;
        public static final int NavigationView_itemIconTint = 4803;
        public static final int NavigationView_itemMaxLines = 4804;
        public static final int NavigationView_itemShapeAppearance = 4805;
        public static final int NavigationView_itemShapeAppearanceOverlay = 4806;
        public static final int NavigationView_itemShapeFillColor = 4807;
        public static final int NavigationView_itemShapeInsetBottom = 4808;
        public static final int NavigationView_itemShapeInsetEnd = 4809;
        public static final int NavigationView_itemShapeInsetStart = 4810;
        public static final int NavigationView_itemShapeInsetTop = 4811;
        public static final int NavigationView_itemTextAppearance = 4812;
        public static final int NavigationView_itemTextColor = 4813;
        public static final int NavigationView_menu = 4814;
        /**
         * Ten NumberProgressBar fields, 4815 to 4824; max, progress, textSize and textVisibility
         * recur under RingProgressBar_ at 4864, 4865, 4870 and 4871, while reachedBarColor and
         * reachedBarHeight are spelled differently from CircleProgressBar's reachedColor and
         * reachedHeight.
         */
        public static final int NumberProgressBar_max = 4815;
        public static final int NumberProgressBar_progress = 4816;
        public static final int NumberProgressBar_reachedBarColor = 4817;
        public static final int NumberProgressBar_reachedBarHeight = 4818;
        public static final int NumberProgressBar_textColor = 4819;
        public static final int NumberProgressBar_textOffset = 4820;
        public static final int NumberProgressBar_textSize = 4821;
        public static final int NumberProgressBar_textVisibility = 4822;
        public static final int NumberProgressBar_unReachedBarColor = 4823;
        public static final int NumberProgressBar_unReachedBarHeight = 4824;
        /**
         * OnClick holds two fields, 4825 and 4826, and OnSwipe twelve more, 4827 to 4838, with its
         * three touch entries closing the group at 4836 to 4838.
         */
        public static final int OnClick_clickAction = 4825;
        public static final int OnClick_targetId = 4826;
        public static final int OnSwipe_dragDirection = 4827;
        public static final int OnSwipe_dragScale = 4828;
        public static final int OnSwipe_dragThreshold = 4829;
        public static final int OnSwipe_limitBoundsTo = 4830;
        public static final int OnSwipe_maxAcceleration = 4831;
        public static final int OnSwipe_maxVelocity = 4832;
        public static final int OnSwipe_moveWhenScrollAtTop = 4833;
        public static final int OnSwipe_nestedScrollFlags = 4834;
        public static final int OnSwipe_onTouchUp = 4835;
        public static final int OnSwipe_touchAnchorId = 4836;
        public static final int OnSwipe_touchAnchorSide = 4837;
        public static final int OnSwipe_touchRegionId = 4838;
        /**
         * PopupWindow takes 4839 to 4841 and PopupWindowBackgroundState the single value 4842;
         * Spinner_android_popupBackground (4942) repeats the name of
         * PopupWindow_android_popupBackground at a different number.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4839;
        public static final int PopupWindow_android_popupBackground = 4840;
        public static final int PopupWindow_overlapAnchor = 4841;
        public static final int PopupWindowBackgroundState_state_above_anchor = 4842;
        /**
         * Five PropertySet fields, 4843 to 4847; android_alpha and android_visibility also appear
         * in Constraint_ (0xfe1, 0xffb) and ConstraintSet_ (0x10aa, 0x10c6).
         */
        public static final int PropertySet_android_alpha = 4843;
        public static final int PropertySet_android_visibility = 4844;
        public static final int PropertySet_layout_constraintTag = 4845;
        public static final int PropertySet_motionProgress = 4846;
        public static final int PropertySet_visibilityMode = 4847;
        /**
         * RangeSlider has the single field 4848, whose attribute half matches attr.values at 924.
         */
        public static final int RangeSlider_values = 4848;
        /**
         * RecycleListView (4849, 4850) is a separate group from RecyclerView, which follows at
         * 4851.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 4849;
        public static final int RecycleListView_paddingTopNoTitle = 4850;
        /**
         * Twelve RecyclerView fields, 4851 to 4862: three android_ entries, five fastScroll
         * entries (4854 to 4858), then layoutManager, reverseLayout, spanCount and stackFromEnd.
         */
        public static final int RecyclerView_android_clipToPadding = 4851;
        public static final int RecyclerView_android_descendantFocusability = 4852;
        public static final int RecyclerView_android_orientation = 4853;
        public static final int RecyclerView_fastScrollEnabled = 4854;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4855;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4856;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4857;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4858;
        public static final int RecyclerView_layoutManager = 4859;
        public static final int RecyclerView_reverseLayout = 4860;
        public static final int RecyclerView_spanCount = 4861;
        public static final int RecyclerView_stackFromEnd = 4862;
        /**
         * Nine RingProgressBar fields, 4863 to 4871; RingProgressBar_strokeWidth (4869) is one
         * more copy of the strokeWidth name, whose attr field is 778.
         */
        public static final int RingProgressBar_circleColor = 4863;
        public static final int RingProgressBar_max = 4864;
        public static final int RingProgressBar_progress = 4865;
        public static final int RingProgressBar_radius = 4866;
        public static final int RingProgressBar_ringBackgroundColor = 4867;
        public static final int RingProgressBar_ringColor = 4868;
        public static final int RingProgressBar_strokeWidth = 4869;
        public static final int RingProgressBar_textSize = 4870;
        public static final int RingProgressBar_textVisibility = 4871;
        /**
         * ScrimInsetsFrameLayout (4872) and ScrollingViewBehavior_Layout (4873) are one-field
         * groups; the latter's behavior_overlapTop matches attr 133, inside the behavior_ run 126
         * to 136.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 4872;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4873;
        /**
         * Seventeen SearchView fields, 4874 to 4890: four android_ entries, then thirteen others
         * alphabetically from closeIcon to voiceIcon.
         */
        public static final int SearchView_android_focusable = 4874;
        public static final int SearchView_android_imeOptions = 4875;
        public static final int SearchView_android_inputType = 4876;
        public static final int SearchView_android_maxWidth = 4877;
        public static final int SearchView_closeIcon = 4878;
        public static final int SearchView_commitIcon = 4879;
        public static final int SearchView_defaultQueryHint = 4880;
        public static final int SearchView_goIcon = 4881;
        public static final int SearchView_iconifiedByDefault = 4882;
        public static final int SearchView_layout = 4883;
        public static final int SearchView_queryBackground = 4884;
        public static final int SearchView_queryHint = 4885;
        public static final int SearchView_searchHintIcon = 4886;
        public static final int SearchView_searchIcon = 4887;
        public static final int SearchView_submitBackground = 4888;
        public static final int SearchView_suggestionRowLayout = 4889;
        public static final int SearchView_voiceIcon = 4890;
        /**
         * Ten ShapeAppearance fields, 4891 to 4900: cornerFamily and its four corner variants,
         * then cornerSize and its four; in attr the same ten names are 266 to 270 and 272 to 276,
         * with cornerRadius (271) between the two runs.
         */
        public static final int ShapeAppearance_cornerFamily = 4891;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 4892;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 4893;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 4894;
        public static final int ShapeAppearance_cornerFamilyTopRight = 4895;
        public static final int ShapeAppearance_cornerSize = 4896;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 4897;
        public static final int ShapeAppearance_cornerSizeBottomRight = 4898;
        public static final int ShapeAppearance_cornerSizeTopLeft = 4899;
        public static final int ShapeAppearance_cornerSizeTopRight = 4900;
        public static final int ShapeableImageView_shapeAppearance = 4901;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 4902;
        public static final int ShapeableImageView_strokeColor = 4903;
        public static final int ShapeableImageView_strokeWidth = 4904;
        /**
         * ShimmerTextView holds begin_color, end_color and middle_color at 4905 to 4907, ordered
         * alphabetically so that middle_color comes last; ShimmerTextViewStyle_Themes adds one
         * field at 4908.
         */
        public static final int ShimmerTextView_begin_color = 4905;
        public static final int ShimmerTextView_end_color = 4906;
        public static final int ShimmerTextView_middle_color = 4907;
        public static final int ShimmerTextViewStyle_Themes_shimmerTextViewStyle = 4908;
        /**
         * Nineteen Slider fields, 4909 to 4927: five android_ entries, then halo, label, thumb,
         * tick and track entries in alphabetical order, ending with trackHeight at 4927.
         */
        public static final int Slider_android_enabled = 4909;
        public static final int Slider_android_stepSize = 4910;
        public static final int Slider_android_value = 4911;
        public static final int Slider_android_valueFrom = 4912;
        public static final int Slider_android_valueTo = 4913;
        public static final int Slider_haloColor = 4914;
        public static final int Slider_haloRadius = 4915;
        public static final int Slider_labelBehavior = 4916;
        public static final int Slider_labelStyle = 4917;
        public static final int Slider_thumbColor = 4918;
        public static final int Slider_thumbElevation = 4919;
        public static final int Slider_thumbRadius = 4920;
        public static final int Slider_tickColor = 4921;
        public static final int Slider_tickColorActive = 4922;
        public static final int Slider_tickColorInactive = 4923;
        public static final int Slider_trackColor = 4924;
        public static final int Slider_trackColorActive = 4925;
        public static final int Slider_trackColorInactive = 4926;
        public static final int Slider_trackHeight = 4927;
        /**
         * SlidingMenu has the single value 4928; Snackbar takes 4929 to 4931 and SnackbarLayout
         * 4932 to 4939, so the two Snackbar groups together fill 4929 to 4939.
         */
        public static final int SlidingMenu_rightPadding = 4928;
        public static final int Snackbar_snackbarButtonStyle = 4929;
        public static final int Snackbar_snackbarStyle = 4930;
        public static final int Snackbar_snackbarTextViewStyle = 4931;
        /**
         * Eight SnackbarLayout fields; actionTextColorAlpha (4932) and backgroundOverlayColorAlpha
         * (4935) have attr namesakes at 79 and 113.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 4932;
        public static final int SnackbarLayout_android_maxWidth = 4933;
        public static final int SnackbarLayout_animationMode = 4934;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4935;
        public static final int SnackbarLayout_backgroundTint = 4936;
        public static final int SnackbarLayout_backgroundTintMode = 4937;
        public static final int SnackbarLayout_elevation = 4938;
        public static final int SnackbarLayout_maxActionInlineWidth = 4939;
        /**
         * Five Spinner fields, 4940 to 4944; Spinner_popupTheme repeats the name of
         * ActionBar_popupTheme (0xe7d) and Toolbar_popupTheme (5097).
         */
        public static final int Spinner_android_dropDownWidth = 4940;
        public static final int Spinner_android_entries = 4941;
        public static final int Spinner_android_popupBackground = 4942;
        public static final int Spinner_android_prompt = 4943;
        public static final int Spinner_popupTheme = 4944;
        /**
         * State (4945, 4946), StateListDrawable (4947 to 4952), StateListDrawableItem (4953) and
         * StateSet (4954) form one unbroken run of ten values.
         */
        public static final int State_android_id = 4945;
        public static final int State_constraints = 4946;
        /**
         * The six StateListDrawable_ names match AnimatedStateListDrawableCompat_ at 0xe96 (3734)
         * to 0xe9b; 4947 minus 3734 gives 1213, the distance for every one of the six pairs.
         */
        public static final int StateListDrawable_android_constantSize = 4947;
        public static final int StateListDrawable_android_dither = 4948;
        public static final int StateListDrawable_android_enterFadeDuration = 4949;
        public static final int StateListDrawable_android_exitFadeDuration = 4950;
        public static final int StateListDrawable_android_variablePadding = 4951;
        public static final int StateListDrawable_android_visible = 4952;
        public static final int StateListDrawableItem_android_drawable = 4953;
        public static final int StateSet_defaultState = 4954;
        /**
         * Fourteen SwitchCompat fields, 4955 to 4968: three android_ entries, then the rest
         * alphabetically, with thumbTint and trackTint each directly followed by its TintMode one
         * higher; SwitchCompat_android_thumb and AppCompatSeekBar_android_thumb (0xeb4) share a
         * name but not a value.
         */
        public static final int SwitchCompat_android_textOff = 4955;
        public static final int SwitchCompat_android_textOn = 4956;
        public static final int SwitchCompat_android_thumb = 4957;
        public static final int SwitchCompat_showText = 4958;
        public static final int SwitchCompat_splitTrack = 4959;
        public static final int SwitchCompat_switchMinWidth = 4960;
        public static final int SwitchCompat_switchPadding = 4961;
        public static final int SwitchCompat_switchTextAppearance = 4962;
        public static final int SwitchCompat_thumbTextPadding = 4963;
        public static final int SwitchCompat_thumbTint = 4964;
        public static final int SwitchCompat_thumbTintMode = 4965;
        public static final int SwitchCompat_track = 4966;
        public static final int SwitchCompat_trackTint = 4967;
        public static final int SwitchCompat_trackTintMode = 4968;
        public static final int SwitchMaterial_useMaterialThemeColors = 4969;
        /**
         * TabItem's three android_ fields, 4970 to 4972, are separate from the 25 TabLayout fields
         * that follow at 4973 to 4997.
         */
        public static final int TabItem_android_icon = 4970;
        public static final int TabItem_android_layout = 4971;
        public static final int TabItem_android_text = 4972;
        /**
         * TabLayout's 25 fields all begin with tab and match attr 793 to 818, except that attr
         * also has tabStyle (815), so the distance between partners is 4180 up to
         * tabSelectedTextColor (4994 against 814) and 4179 from tabTextAppearance (4995 against
         * 816) onward.
         */
        public static final int TabLayout_tabBackground = 4973;
        public static final int TabLayout_tabContentStart = 4974;
        public static final int TabLayout_tabGravity = 4975;
        public static final int TabLayout_tabIconTint = 4976;
        public static final int TabLayout_tabIconTintMode = 4977;
        public static final int TabLayout_tabIndicator = 4978;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4979;
        public static final int TabLayout_tabIndicatorColor = 4980;
        public static final int TabLayout_tabIndicatorFullWidth = 4981;
        public static final int TabLayout_tabIndicatorGravity = 4982;
        public static final int TabLayout_tabIndicatorHeight = 4983;
        public static final int TabLayout_tabInlineLabel = 4984;
        public static final int TabLayout_tabMaxWidth = 4985;
        public static final int TabLayout_tabMinWidth = 4986;
        public static final int TabLayout_tabMode = 4987;
        public static final int TabLayout_tabPadding = 4988;
        public static final int TabLayout_tabPaddingBottom = 4989;
        public static final int TabLayout_tabPaddingEnd = 4990;
        public static final int TabLayout_tabPaddingStart = 4991;
        public static final int TabLayout_tabPaddingTop = 4992;
        public static final int TabLayout_tabRippleColor = 4993;
        public static final int TabLayout_tabSelectedTextColor = 4994;
        public static final int TabLayout_tabTextAppearance = 4995;
        public static final int TabLayout_tabTextColor = 4996;
        public static final int TabLayout_tabUnboundedRipple = 4997;
        /**
         * Sixteen TextAppearance fields, 4998 to 5013: twelve android_ entries, then fontFamily,
         * fontVariationSettings, textAllCaps and textLocale, four names also found under
         * AppCompatTextView_ at 0xece, 0xecf, 0xed2 and 0xed3.
         */
        public static final int TextAppearance_android_fontFamily = 4998;
        public static final int TextAppearance_android_shadowColor = 4999;
        public static final int TextAppearance_android_shadowDx = 5000;
        public static final int TextAppearance_android_shadowDy = 5001;
        public static final int TextAppearance_android_shadowRadius = 5002;
        public static final int TextAppearance_android_textColor = 5003;
        public static final int TextAppearance_android_textColorHint = 5004;
        public static final int TextAppearance_android_textColorLink = 5005;
        public static final int TextAppearance_android_textFontWeight = 5006;
        public static final int TextAppearance_android_textSize = 5007;
        public static final int TextAppearance_android_textStyle = 5008;
        public static final int TextAppearance_android_typeface = 5009;
        public static final int TextAppearance_fontFamily = 5010;
        public static final int TextAppearance_fontVariationSettings = 5011;
        public static final int TextAppearance_textAllCaps = 5012;
        public static final int TextAppearance_textLocale = 5013;
        /**
         * TextInputEditText has one field, 5014, whose name matches
         * attr.textInputLayoutFocusedRectEnabled at 854.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 5014;
        /**
         * TextInputLayout has 62 fields, 5015 to 5076, the largest group in the decimal section;
         * its three android_ entries come first, then box, counter, endIcon, error, helperText,
         * hint, passwordToggle, placeholder, prefix, shape, startIcon and suffix entries in
         * alphabetical order.
         */
        public static final int TextInputLayout_android_enabled = 5015;
        public static final int TextInputLayout_android_hint = 5016;
        public static final int TextInputLayout_android_textColorHint = 5017;
        public static final int TextInputLayout_boxBackgroundColor = 5018;
        public static final int TextInputLayout_boxBackgroundMode = 5019;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5020;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5021;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5022;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5023;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5024;
        public static final int TextInputLayout_boxStrokeColor = 5025;
        public static final int TextInputLayout_boxStrokeErrorColor = 5026;
        public static final int TextInputLayout_boxStrokeWidth = 5027;
        public static final int TextInputLayout_boxStrokeWidthFocused = 5028;
        public static final int TextInputLayout_counterEnabled = 5029;
        public static final int TextInputLayout_counterMaxLength = 5030;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5031;
        public static final int TextInputLayout_counterOverflowTextColor = 5032;
        public static final int TextInputLayout_counterTextAppearance = 5033;
        public static final int TextInputLayout_counterTextColor = 5034;
        public static final int TextInputLayout_endIconCheckable = 5035;
        public static final int TextInputLayout_endIconContentDescription = 5036;
        public static final int TextInputLayout_endIconDrawable = 5037;
        public static final int TextInputLayout_endIconMode = 5038;
        public static final int TextInputLayout_endIconTint = 5039;
        public static final int TextInputLayout_endIconTintMode = 5040;
        public static final int TextInputLayout_errorContentDescription = 5041;
        public static final int TextInputLayout_errorEnabled = 5042;
        public static final int TextInputLayout_errorIconDrawable = 5043;
        public static final int TextInputLayout_errorIconTint = 5044;
        public static final int TextInputLayout_errorIconTintMode = 5045;
        public static final int TextInputLayout_errorTextAppearance = 5046;
        public static final int TextInputLayout_errorTextColor = 5047;
    /**
     * From TextInputLayout_helperText onward the fields are indented one level less, but they
     * remain members of styleable, whose closing brace comes only after
     * VolumeWaveView_wave_height3; they are reached as R2.styleable.TextInputLayout_helperText and
     * so on, and the numbering carries straight on from 5047 to 5048.
     */
    public static final int TextInputLayout_helperText = 5048;
    public static final int TextInputLayout_helperTextEnabled = 5049;
    public static final int TextInputLayout_helperTextTextAppearance = 5050;
    public static final int TextInputLayout_helperTextTextColor = 5051;
    public static final int TextInputLayout_hintAnimationEnabled = 5052;
    public static final int TextInputLayout_hintEnabled = 5053;
    public static final int TextInputLayout_hintTextAppearance = 5054;
    public static final int TextInputLayout_hintTextColor = 5055;
    public static final int TextInputLayout_passwordToggleContentDescription = 5056;
    public static final int TextInputLayout_passwordToggleDrawable = 5057;
    public static final int TextInputLayout_passwordToggleEnabled = 5058;
    public static final int TextInputLayout_passwordToggleTint = 5059;
    public static final int TextInputLayout_passwordToggleTintMode = 5060;
    /**
     * The placeholder, prefix and suffix triples (5061 to 5063, 5064 to 5066, 5074 to 5076) each
     * list Text, TextAppearance and TextColor in that order.
     */
    public static final int TextInputLayout_placeholderText = 5061;
    public static final int TextInputLayout_placeholderTextAppearance = 5062;
    public static final int TextInputLayout_placeholderTextColor = 5063;
    public static final int TextInputLayout_prefixText = 5064;
    public static final int TextInputLayout_prefixTextAppearance = 5065;
    public static final int TextInputLayout_prefixTextColor = 5066;
    public static final int TextInputLayout_shapeAppearance = 5067;
    public static final int TextInputLayout_shapeAppearanceOverlay = 5068;
    public static final int TextInputLayout_startIconCheckable = 5069;
    public static final int TextInputLayout_startIconContentDescription = 5070;
    public static final int TextInputLayout_startIconDrawable = 5071;
    public static final int TextInputLayout_startIconTint = 5072;
    public static final int TextInputLayout_startIconTintMode = 5073;
    public static final int TextInputLayout_suffixText = 5074;
    public static final int TextInputLayout_suffixTextAppearance = 5075;
    public static final int TextInputLayout_suffixTextColor = 5076;
    /**
     * ThemeEnforcement's three fields, 5077 to 5079; six styleable fields share the
     * android_textAppearance half, under AppCompatTextHelper, AppCompatTextView, Chip,
     * MaterialTextView, ThemeEnforcement and Tooltip, at six different values from 0xebe to 5115.
     */
    public static final int ThemeEnforcement_android_textAppearance = 5077;
    public static final int ThemeEnforcement_enforceMaterialTheme = 5078;
    public static final int ThemeEnforcement_enforceTextAppearance = 5079;
    /**
     * Toolbar has 30 fields, 5080 to 5109; its six contentInset entries (5085 to 5090) and logo,
     * popupTheme, subtitle and title repeat ActionBar_ names whose values all lie below 0xe84.
     */
    public static final int Toolbar_android_gravity = 5080;
    public static final int Toolbar_android_minHeight = 5081;
    public static final int Toolbar_buttonGravity = 5082;
    public static final int Toolbar_collapseContentDescription = 5083;
    public static final int Toolbar_collapseIcon = 5084;
    public static final int Toolbar_contentInsetEnd = 5085;
    public static final int Toolbar_contentInsetEndWithActions = 5086;
    public static final int Toolbar_contentInsetLeft = 5087;
    public static final int Toolbar_contentInsetRight = 5088;
    public static final int Toolbar_contentInsetStart = 5089;
    public static final int Toolbar_contentInsetStartWithNavigation = 5090;
    public static final int Toolbar_logo = 5091;
    public static final int Toolbar_logoDescription = 5092;
    public static final int Toolbar_maxButtonHeight = 5093;
    public static final int Toolbar_menu = 5094;
    public static final int Toolbar_navigationContentDescription = 5095;
    public static final int Toolbar_navigationIcon = 5096;
    public static final int Toolbar_popupTheme = 5097;
    public static final int Toolbar_subtitle = 5098;
    public static final int Toolbar_subtitleTextAppearance = 5099;
    public static final int Toolbar_subtitleTextColor = 5100;
    public static final int Toolbar_title = 5101;
    public static final int Toolbar_titleMargin = 5102;
    public static final int Toolbar_titleMarginBottom = 5103;
    public static final int Toolbar_titleMarginEnd = 5104;
    public static final int Toolbar_titleMarginStart = 5105;
    public static final int Toolbar_titleMarginTop = 5106;
    public static final int Toolbar_titleMargins = 5107;
    public static final int Toolbar_titleTextAppearance = 5108;
    public static final int Toolbar_titleTextColor = 5109;
    /**
     * Seven Tooltip fields, 5110 to 5116: six android_ entries and backgroundTint, one of six
     * backgroundTint fields in styleable that all share attr.backgroundTint (116) by name.
     */
    public static final int Tooltip_android_layout_margin = 5110;
    public static final int Tooltip_android_minHeight = 5111;
    public static final int Tooltip_android_minWidth = 5112;
    public static final int Tooltip_android_padding = 5113;
    public static final int Tooltip_android_text = 5114;
    public static final int Tooltip_android_textAppearance = 5115;
    public static final int Tooltip_backgroundTint = 5116;
    /**
     * Eleven Transform fields, 5117 to 5127, all android_; each of these names also appears among
     * the android_ entries of Constraint_ and ConstraintSet_.
     */
    public static final int Transform_android_elevation = 5117;
    public static final int Transform_android_rotation = 5118;
    public static final int Transform_android_rotationX = 5119;
    public static final int Transform_android_rotationY = 5120;
    public static final int Transform_android_scaleX = 5121;
    public static final int Transform_android_scaleY = 5122;
    public static final int Transform_android_transformPivotX = 5123;
    public static final int Transform_android_transformPivotY = 5124;
    public static final int Transform_android_translationX = 5125;
    public static final int Transform_android_translationY = 5126;
    public static final int Transform_android_translationZ = 5127;
    /**
     * Eleven Transition fields, 5128 to 5138; constraintSetEnd (5130) comes before
     * constraintSetStart (5131) because the values follow alphabetical order, as do their attr
     * namesakes at 244 and 245.
     */
    public static final int Transition_android_id = 5128;
    public static final int Transition_autoTransition = 5129;
    public static final int Transition_constraintSetEnd = 5130;
    public static final int Transition_constraintSetStart = 5131;
    public static final int Transition_duration = 5132;
    public static final int Transition_layoutDuringTransition = 5133;
    public static final int Transition_motionInterpolator = 5134;
    public static final int Transition_pathMotionArc = 5135;
    public static final int Transition_staggered = 5136;
    public static final int Transition_transitionDisable = 5137;
    public static final int Transition_transitionFlags = 5138;
    /**
     * Thirteen TriangleLabelView fields, 5139 to 5151: backgroundColor, corner, three label
     * paddings, then primary and secondary groups of four each (Text, TextColor, TextSize,
     * TextStyle).
     */
    public static final int TriangleLabelView_backgroundColor = 5139;
    public static final int TriangleLabelView_corner = 5140;
    public static final int TriangleLabelView_labelBottomPadding = 5141;
    public static final int TriangleLabelView_labelCenterPadding = 5142;
    public static final int TriangleLabelView_labelTopPadding = 5143;
    public static final int TriangleLabelView_primaryText = 5144;
    public static final int TriangleLabelView_primaryTextColor = 5145;
    public static final int TriangleLabelView_primaryTextSize = 5146;
    public static final int TriangleLabelView_primaryTextStyle = 5147;
    public static final int TriangleLabelView_secondaryText = 5148;
    public static final int TriangleLabelView_secondaryTextColor = 5149;
    public static final int TriangleLabelView_secondaryTextSize = 5150;
    public static final int TriangleLabelView_secondaryTextStyle = 5151;
    /**
     * Five Variant fields, 5152 to 5156: constraints, which also appears as State_constraints at
     * 4946, and four region_ entries matching attr 707 to 710.
     */
    public static final int Variant_constraints = 5152;
    public static final int Variant_region_heightLessThan = 5153;
    public static final int Variant_region_heightMoreThan = 5154;
    public static final int Variant_region_widthLessThan = 5155;
    public static final int Variant_region_widthMoreThan = 5156;
    /**
     * Five View fields, 5157 to 5161; android_theme (5158) and theme (5161) are distinct entries,
     * with paddingEnd and paddingStart between them in alphabetical order.
     */
    public static final int View_android_focusable = 5157;
    public static final int View_android_theme = 5158;
    public static final int View_paddingEnd = 5159;
    public static final int View_paddingStart = 5160;
    public static final int View_theme = 5161;
    /**
     * ViewBackgroundHelper (5162 to 5164), ViewPager2 (5165) and ViewStubCompat (5166 to 5168)
     * continue without a gap.
     */
    public static final int ViewBackgroundHelper_android_background = 5162;
    public static final int ViewBackgroundHelper_backgroundTint = 5163;
    public static final int ViewBackgroundHelper_backgroundTintMode = 5164;
    public static final int ViewPager2_android_orientation = 5165;
    public static final int ViewStubCompat_android_id = 5166;
    public static final int ViewStubCompat_android_inflatedId = 5167;
    public static final int ViewStubCompat_android_layout = 5168;
    /**
     * Eleven VolumeWaveView fields end styleable at 5179, the largest value in R2. The eight
     * gradient entries pair with attr 416 to 423 at a constant distance of 4753, but the three
     * wave_height entries pair with attr 935 to 937 at 4242, because attr places many other names
     * between gradient4_color1 and wave_height1.
     */
    public static final int VolumeWaveView_gradient1_color0 = 5169;
    public static final int VolumeWaveView_gradient1_color1 = 5170;
    public static final int VolumeWaveView_gradient2_color0 = 5171;
    public static final int VolumeWaveView_gradient2_color1 = 5172;
    public static final int VolumeWaveView_gradient3_color0 = 5173;
    public static final int VolumeWaveView_gradient3_color1 = 5174;
    public static final int VolumeWaveView_gradient4_color0 = 5175;
    public static final int VolumeWaveView_gradient4_color1 = 5176;
    public static final int VolumeWaveView_wave_height1 = 5177;
    public static final int VolumeWaveView_wave_height2 = 5178;
    public static final int VolumeWaveView_wave_height3 = 5179;
    }
    /**
     * Holds 180 contiguous values, 2951 to 3130, placing style between string (ending at 2950) and
     * styleable (starting at 3687). The fields sit at the same indentation as the class line, but
     * the braces, not the indentation, make them members of style. Textual and numeric order agree
     * here, and names compare character by character: Base_V28_Theme_AppCompat_Light (3103)
     * precedes Base_V7_ThemeOverlay_AppCompat_Dialog (3104) because '2' comes before '7'.
     */
    public static final class style {
    /**
     * The ten fields before the first Base_ entry take 2951 to 2960; the remaining 170, from 2961
     * to 3130, all begin with Base_.
     */
    public static final int AlertDialog_AppCompat = 2951;
    public static final int AlertDialog_AppCompat_Light = 2952;
    public static final int AndroidThemeColorAccentYellow = 2953;
    public static final int Animation_AppCompat_Dialog = 2954;
    public static final int Animation_AppCompat_DropDownUp = 2955;
    public static final int Animation_AppCompat_Tooltip = 2956;
    public static final int Animation_Design_BottomSheetDialog = 2957;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2958;
    public static final int AppsDialogAnimationLRStyle = 2959;
    public static final int AppsDialogStyle = 2960;
    public static final int Base_AlertDialog_AppCompat = 2961;
    public static final int Base_AlertDialog_AppCompat_Light = 2962;
    public static final int Base_Animation_AppCompat_Dialog = 2963;
    public static final int Base_Animation_AppCompat_DropDownUp = 2964;
    public static final int Base_Animation_AppCompat_Tooltip = 2965;
    public static final int Base_CardView = 2966;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2967;
    public static final int Base_DialogWindowTitle_AppCompat = 2968;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2969;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2970;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2971;
    /**
     * Base_TextAppearance_ entries run 2972 to 3023, 52 values: 45 AppCompat ones first, then four
     * MaterialComponents entries (3017 to 3020) and three Widget_AppCompat entries (3021 to 3023).
     */
    public static final int Base_TextAppearance_AppCompat = 2972;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2973;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2974;
    public static final int Base_TextAppearance_AppCompat_Button = 2975;
    public static final int Base_TextAppearance_AppCompat_Caption = 2976;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2977;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2978;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2979;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2980;
    public static final int Base_TextAppearance_AppCompat_Headline = 2981;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2982;
    public static final int Base_TextAppearance_AppCompat_Large = 2983;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2984;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2985;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2986;
    public static final int Base_TextAppearance_AppCompat_Medium = 2987;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2988;
    public static final int Base_TextAppearance_AppCompat_Menu = 2989;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2990;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2991;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2992;
    public static final int Base_TextAppearance_AppCompat_Small = 2993;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2994;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2995;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2996;
    public static final int Base_TextAppearance_AppCompat_Title = 2997;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2998;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2999;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3000;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3001;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3002;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3003;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3004;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3005;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3006;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 3007;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3008;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3009;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3010;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3011;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3012;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3013;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3014;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3015;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3016;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 3017;
    public static final int Base_TextAppearance_MaterialComponents_Button = 3018;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3019;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3020;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3021;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3022;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3023;
    /**
     * Twelve Base_ThemeOverlay_ entries (3024 to 3035) come before the 33 Base_Theme_ entries
     * (3036 to 3068), since at the character after Theme an 'O' sorts ahead of '_'.
     */
    public static final int Base_ThemeOverlay_AppCompat = 3024;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3025;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 3026;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3027;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 3028;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3029;
    public static final int Base_ThemeOverlay_AppCompat_Light = 3030;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3031;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3032;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3033;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3034;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3035;
    public static final int Base_Theme_AppCompat = 3036;
    public static final int Base_Theme_AppCompat_CompactMenu = 3037;
    public static final int Base_Theme_AppCompat_Dialog = 3038;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 3039;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 3040;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3041;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3042;
    public static final int Base_Theme_AppCompat_Light = 3043;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3044;
    public static final int Base_Theme_AppCompat_Light_Dialog = 3045;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3046;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3047;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3048;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3049;
    public static final int Base_Theme_MaterialComponents = 3050;
    public static final int Base_Theme_MaterialComponents_Bridge = 3051;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 3052;
    public static final int Base_Theme_MaterialComponents_Dialog = 3053;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3054;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3055;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 3056;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3057;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3058;
    public static final int Base_Theme_MaterialComponents_Light = 3059;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 3060;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3061;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3062;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 3063;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3064;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3065;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3066;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3067;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3068;
    /**
     * Base_V entries run 3069 to 3111, 43 values, grouped by the number after V in character
     * order: 11, 12, 14, 21, 22, 23, 26, 28 and finally 7.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 3069;
    public static final int Base_V11_Theme_AppCompat_Dialog = 3070;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 3071;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 3072;
    public static final int Base_V12_Widget_AppCompat_EditText = 3073;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3074;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3075;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3076;
    public static final int Base_V14_Theme_MaterialComponents = 3077;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 3078;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 3079;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3080;
    public static final int Base_V14_Theme_MaterialComponents_Light = 3081;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3082;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3083;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3084;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3085;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3086;
    public static final int Base_V21_Theme_AppCompat = 3087;
    public static final int Base_V21_Theme_AppCompat_Dialog = 3088;
    public static final int Base_V21_Theme_AppCompat_Light = 3089;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3090;
    public static final int Base_V21_Theme_MaterialComponents = 3091;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 3092;
    public static final int Base_V21_Theme_MaterialComponents_Light = 3093;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3094;
    public static final int Base_V22_Theme_AppCompat = 3095;
    public static final int Base_V22_Theme_AppCompat_Light = 3096;
    public static final int Base_V23_Theme_AppCompat = 3097;
    public static final int Base_V23_Theme_AppCompat_Light = 3098;
    public static final int Base_V26_Theme_AppCompat = 3099;
    public static final int Base_V26_Theme_AppCompat_Light = 3100;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 3101;
    public static final int Base_V28_Theme_AppCompat = 3102;
    public static final int Base_V28_Theme_AppCompat_Light = 3103;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3104;
    public static final int Base_V7_Theme_AppCompat = 3105;
    public static final int Base_V7_Theme_AppCompat_Dialog = 3106;
    public static final int Base_V7_Theme_AppCompat_Light = 3107;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3108;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3109;
    public static final int Base_V7_Widget_AppCompat_EditText = 3110;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 3111;
    /**
     * The last nineteen fields, 3112 to 3130, are Base_Widget_AppCompat entries;
     * Base_V26_Widget_AppCompat_Toolbar (3101) and Base_V7_Widget_AppCompat_Toolbar (3111) sit
     * earlier with the other Base_V entries.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 3112;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 3113;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3114;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 3115;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 3116;
    public static final int Base_Widget_AppCompat_ActionButton = 3117;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3118;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3119;
    public static final int Base_Widget_AppCompat_ActionMode = 3120;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 3121;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3122;
    /**
     * Base_Widget_AppCompat_ButtonBar (3124) and ButtonBar_AlertDialog (3125) come between Button
     * (3123) and Button_Borderless (3126), because ButtonBar sorts ahead of Button_.
     */
    public static final int Base_Widget_AppCompat_Button = 3123;
    public static final int Base_Widget_AppCompat_ButtonBar = 3124;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3125;
    public static final int Base_Widget_AppCompat_Button_Borderless = 3126;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3127;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3128;
    public static final int Base_Widget_AppCompat_Button_Colored = 3129;
    public static final int Base_Widget_AppCompat_Button_Small = 3130;
    }
    /**
     * Twenty-two values, 2589 to 2610, directly below layout's first value 2611; no field in R2
     * holds 957 to 2588, the stretch between the last bool value (956) and this class.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2589;
        public static final int abc_config_activityShortDur = 2590;
        public static final int app_bar_elevation_anim_duration = 2591;
        public static final int bottom_sheet_slide_duration = 2592;
        public static final int cancel_button_image_alpha = 2593;
        public static final int config_tooltipAnimTime = 2594;
        public static final int design_snackbar_text_max_lines = 2595;
        public static final int design_tab_indicator_anim_duration_ms = 2596;
        public static final int extra_ripple_duration = 2597;
        public static final int hide_password_duration = 2598;
        /**
         * Ten mtrl_ entries fill 2599 to 2608 in alphabetical order, so the badge, btn, calendar,
         * card, chip and tab entries appear in that sequence.
         */
        public static final int mtrl_badge_max_character_count = 2599;
        public static final int mtrl_btn_anim_delay_ms = 2600;
        public static final int mtrl_btn_anim_duration_ms = 2601;
        public static final int mtrl_calendar_header_orientation = 2602;
        public static final int mtrl_calendar_selection_text_lines = 2603;
        public static final int mtrl_calendar_year_selector_span = 2604;
        public static final int mtrl_card_anim_delay_ms = 2605;
        public static final int mtrl_card_anim_duration_ms = 2606;
        public static final int mtrl_chip_anim_duration = 2607;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2608;
        public static final int show_password_duration = 2609;
        public static final int status_bar_notification_info_maxnum = 2610;
    }
    /**
     * A class with one field, 2744, sitting between the last layout value (2743) and the first
     * string value (2745), so the numeric blocks run layout, plurals, string without a gap.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 2744;
    }
    /**
     * 133 contiguous values, 2611 to 2743, in declaration order; the 29 abc_ entries come first
     * (2611 to 2639), followed by the other names alphabetically.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 2611;
        public static final int abc_action_bar_up_container = 2612;
        public static final int abc_action_bar_view_list_nav_layout = 2613;
        public static final int abc_action_menu_item_layout = 2614;
        public static final int abc_action_menu_layout = 2615;
        public static final int abc_action_mode_bar = 2616;
        public static final int abc_action_mode_close_item_material = 2617;
        public static final int abc_activity_chooser_view = 2618;
        public static final int abc_activity_chooser_view_list_item = 2619;
        public static final int abc_alert_dialog_button_bar_material = 2620;
        public static final int abc_alert_dialog_material = 2621;
        public static final int abc_alert_dialog_title_material = 2622;
        public static final int abc_cascading_menu_item_layout = 2623;
        public static final int abc_dialog_title_material = 2624;
        public static final int abc_expanded_menu_layout = 2625;
        public static final int abc_list_menu_item_checkbox = 2626;
        public static final int abc_list_menu_item_icon = 2627;
        public static final int abc_list_menu_item_layout = 2628;
        public static final int abc_list_menu_item_radio = 2629;
        public static final int abc_popup_menu_header_item_layout = 2630;
        public static final int abc_popup_menu_item_layout = 2631;
        public static final int abc_screen_content_include = 2632;
        public static final int abc_screen_simple = 2633;
        public static final int abc_screen_simple_overlay_action_mode = 2634;
        public static final int abc_screen_toolbar = 2635;
        public static final int abc_search_dropdown_item_icons_2line = 2636;
        public static final int abc_search_view = 2637;
        public static final int abc_select_dialog_material = 2638;
        public static final int abc_tooltip = 2639;
        /**
         * Three activity_ layouts, 2640 to 2642, start the entries without the abc_ prefix.
         */
        public static final int activity_base_apps = 2640;
        public static final int activity_screensaver_image = 2641;
        public static final int activity_video_player = 2642;
        public static final int app_item = 2643;
        public static final int buffering_panel = 2644;
        /**
         * Six common_ layouts, 2645 to 2650, listed after app_item and buffering_panel.
         */
        public static final int common_alert_dialog_custom = 2645;
        public static final int common_custom_toast = 2646;
        public static final int common_dialog_app_update = 2647;
        public static final int common_dialog_lasting_customer = 2648;
        public static final int common_dialog_single_input = 2649;
        public static final int common_horizontal_confirm = 2650;
        public static final int custom_dialog = 2651;
        /**
         * Fifteen design_ layouts, 2652 to 2666.
         */
        public static final int design_bottom_navigation_item = 2652;
        public static final int design_bottom_sheet_dialog = 2653;
        public static final int design_layout_snackbar = 2654;
        public static final int design_layout_snackbar_include = 2655;
        public static final int design_layout_tab_icon = 2656;
        public static final int design_layout_tab_text = 2657;
        public static final int design_menu_item_action_area = 2658;
        public static final int design_navigation_item = 2659;
        public static final int design_navigation_item_header = 2660;
        public static final int design_navigation_item_separator = 2661;
        public static final int design_navigation_item_subheader = 2662;
        public static final int design_navigation_menu = 2663;
        public static final int design_navigation_menu_item = 2664;
        public static final int design_text_input_end_icon = 2665;
        public static final int design_text_input_start_icon = 2666;
        public static final int desktop_item_progress_bar = 2667;
        public static final int dialog_app_menu = 2668;
        public static final int dialog_apps = 2669;
        public static final int dialog_dance_search = 2670;
        public static final int dialog_selection = 2671;
        /**
         * empty_view (2672) is followed by the four footer_ layouts at 2673 to 2676.
         */
        public static final int empty_view = 2672;
        public static final int footer_simple_load = 2673;
        public static final int footer_view_end = 2674;
        public static final int footer_view_error = 2675;
        public static final int footer_view_loading = 2676;
        public static final int header = 2677;
        public static final int indicator_view = 2678;
        public static final int loading_panel = 2679;
        /**
         * Five menu_item layouts, 2680 to 2684: menu_item itself, then the seekbar, switch, text
         * and vertical_seekbar variants.
         */
        public static final int menu_item = 2680;
        public static final int menu_item_seekbar = 2681;
        public static final int menu_item_switch = 2682;
        public static final int menu_item_text = 2683;
        public static final int menu_item_vertical_seekbar = 2684;
        /**
         * Twenty-eight mtrl_ layouts, 2685 to 2712, with the calendar entries at 2691 to 2700 and
         * the picker entries at 2703 to 2712.
         */
        public static final int mtrl_alert_dialog = 2685;
        public static final int mtrl_alert_dialog_actions = 2686;
        public static final int mtrl_alert_dialog_title = 2687;
        public static final int mtrl_alert_select_dialog_item = 2688;
        public static final int mtrl_alert_select_dialog_multichoice = 2689;
        public static final int mtrl_alert_select_dialog_singlechoice = 2690;
        public static final int mtrl_calendar_day = 2691;
        public static final int mtrl_calendar_day_of_week = 2692;
        public static final int mtrl_calendar_days_of_week = 2693;
        public static final int mtrl_calendar_horizontal = 2694;
        public static final int mtrl_calendar_month = 2695;
        public static final int mtrl_calendar_month_labeled = 2696;
        public static final int mtrl_calendar_month_navigation = 2697;
        public static final int mtrl_calendar_months = 2698;
        public static final int mtrl_calendar_vertical = 2699;
        public static final int mtrl_calendar_year = 2700;
        public static final int mtrl_layout_snackbar = 2701;
        public static final int mtrl_layout_snackbar_include = 2702;
        public static final int mtrl_picker_actions = 2703;
        public static final int mtrl_picker_dialog = 2704;
        public static final int mtrl_picker_fullscreen = 2705;
        public static final int mtrl_picker_header_dialog = 2706;
        public static final int mtrl_picker_header_fullscreen = 2707;
        public static final int mtrl_picker_header_selection_text = 2708;
        public static final int mtrl_picker_header_title_text = 2709;
        public static final int mtrl_picker_header_toggle = 2710;
        public static final int mtrl_picker_text_input_date = 2711;
        public static final int mtrl_picker_text_input_date_range = 2712;
        /**
         * Twelve notification_ layouts, 2713 to 2724.
         */
        public static final int notification_action = 2713;
        public static final int notification_action_tombstone = 2714;
        public static final int notification_media_action = 2715;
        public static final int notification_media_cancel_action = 2716;
        public static final int notification_template_big_media = 2717;
        public static final int notification_template_big_media_narrow = 2718;
        public static final int notification_template_custom_big = 2719;
        public static final int notification_template_icon_group = 2720;
        public static final int notification_template_lines = 2721;
        public static final int notification_template_media = 2722;
        public static final int notification_template_part_chronometer = 2723;
        public static final int notification_template_part_time = 2724;
        public static final int recycler_arrow_refresh_header = 2725;
        public static final int select_dialog_item_material = 2726;
        public static final int select_dialog_multichoice_material = 2727;
        public static final int select_dialog_singlechoice_material = 2728;
        public static final int support_simple_spinner_dropdown_item = 2729;
        /**
         * Nine test_ layouts, 2730 to 2738, then five text_view_ layouts, 2739 to 2743, that close
         * the class.
         */
        public static final int test_action_chip = 2730;
        public static final int test_chip_zero_corner_radius = 2731;
        public static final int test_design_checkbox = 2732;
        public static final int test_design_radiobutton = 2733;
        public static final int test_reflow_chipgroup = 2734;
        public static final int test_toolbar = 2735;
        public static final int test_toolbar_custom_background = 2736;
        public static final int test_toolbar_elevation = 2737;
        public static final int test_toolbar_surface = 2738;
        public static final int text_view_with_line_height_from_appearance = 2739;
        public static final int text_view_with_line_height_from_layout = 2740;
        public static final int text_view_with_line_height_from_style = 2741;
        public static final int text_view_with_theme_line_height = 2742;
        public static final int text_view_without_line_height = 2743;
    }
    /**
     * 206 contiguous values, 2745 to 2950, ending one below the first style value (2951).
     */
    public static final class string {
        /**
         * Forty-one abc_ strings, 2745 to 2785, open the class.
         */
        public static final int abc_action_bar_home_description = 2745;
        public static final int abc_action_bar_home_description_format = 2746;
        public static final int abc_action_bar_home_subtitle_description_format = 2747;
        public static final int abc_action_bar_up_description = 2748;
        public static final int abc_action_menu_overflow_description = 2749;
        public static final int abc_action_mode_done = 2750;
        public static final int abc_activity_chooser_view_see_all = 2751;
        public static final int abc_activitychooserview_choose_application = 2752;
        public static final int abc_capital_off = 2753;
        public static final int abc_capital_on = 2754;
        /**
         * Twelve abc_font_family_ entries, 2755 to 2766.
         */
        public static final int abc_font_family_body_1_material = 2755;
        public static final int abc_font_family_body_2_material = 2756;
        public static final int abc_font_family_button_material = 2757;
        public static final int abc_font_family_caption_material = 2758;
        public static final int abc_font_family_display_1_material = 2759;
        public static final int abc_font_family_display_2_material = 2760;
        public static final int abc_font_family_display_3_material = 2761;
        public static final int abc_font_family_display_4_material = 2762;
        public static final int abc_font_family_headline_material = 2763;
        public static final int abc_font_family_menu_material = 2764;
        public static final int abc_font_family_subhead_material = 2765;
        public static final int abc_font_family_title_material = 2766;
        /**
         * Nine abc_menu shortcut-label entries, 2767 to 2775, followed by
         * abc_prepend_shortcut_label at 2776.
         */
        public static final int abc_menu_alt_shortcut_label = 2767;
        public static final int abc_menu_ctrl_shortcut_label = 2768;
        public static final int abc_menu_delete_shortcut_label = 2769;
        public static final int abc_menu_enter_shortcut_label = 2770;
        public static final int abc_menu_function_shortcut_label = 2771;
        public static final int abc_menu_meta_shortcut_label = 2772;
        public static final int abc_menu_shift_shortcut_label = 2773;
        public static final int abc_menu_space_shortcut_label = 2774;
        public static final int abc_menu_sym_shortcut_label = 2775;
        public static final int abc_prepend_shortcut_label = 2776;
        public static final int abc_search_hint = 2777;
        public static final int abc_searchview_description_clear = 2778;
        public static final int abc_searchview_description_query = 2779;
        public static final int abc_searchview_description_search = 2780;
        public static final int abc_searchview_description_submit = 2781;
        public static final int abc_searchview_description_voice = 2782;
        public static final int abc_shareactionprovider_share_with = 2783;
        public static final int abc_shareactionprovider_share_with_application = 2784;
        public static final int abc_toolbar_collapse_description = 2785;
        public static final int app_name = 2786;
        public static final int appbar_scrolling_view_behavior = 2787;
        public static final int arrow_refresh_header_last_time = 2788;
        public static final int bottom_sheet_behavior = 2789;
        public static final int buffering = 2790;
        /**
         * Forty-six c_ strings, 2791 to 2836, form a contiguous block that ends with
         * c_usb3_0_alias just before cancel (2837).
         */
        public static final int c_accept = 2791;
        public static final int c_allow = 2792;
        public static final int c_authorization_code_hint = 2793;
        public static final int c_cancel = 2794;
        public static final int c_customer_code_hint = 2795;
        public static final int c_debug_mode = 2796;
        public static final int c_invalid_customer_code = 2797;
        public static final int c_invalid_log_level = 2798;
        public static final int c_log_level_hint = 2799;
        public static final int c_mode_debug = 2800;
        public static final int c_mode_release = 2801;
        /**
         * c_msg_ entries run 2802 to 2822, 21 values.
         */
        public static final int c_msg_add_download_task = 2802;
        public static final int c_msg_download_error = 2803;
        public static final int c_msg_download_failed_beyond_max_task_count = 2804;
        public static final int c_msg_download_failed_repeat_task = 2805;
        public static final int c_msg_downloading = 2806;
        public static final int c_msg_exit = 2807;
        public static final int c_msg_exit_later = 2808;
        public static final int c_msg_exit_now = 2809;
        public static final int c_msg_failed_to_reset_customer_code = 2810;
        public static final int c_msg_install_later = 2811;
        public static final int c_msg_install_now = 2812;
        public static final int c_msg_installing = 2813;
        public static final int c_msg_invalid_authorization_code = 2814;
        public static final int c_msg_invalid_update_app_info = 2815;
        public static final int c_msg_latest_app = 2816;
        public static final int c_msg_network_unconnected = 2817;
        public static final int c_msg_new_version = 2818;
        public static final int c_msg_server_busy = 2819;
        public static final int c_msg_update_app_error_no_enough_space = 2820;
        public static final int c_msg_verify_error = 2821;
        public static final int c_msg_verifying = 2822;
        public static final int c_network_unavailable = 2823;
        public static final int c_ok = 2824;
        public static final int c_refuse = 2825;
        public static final int c_release_mode = 2826;
        public static final int c_reset = 2827;
        public static final int c_sata_alias = 2828;
        public static final int c_style_color = 2829;
        public static final int c_style_color_blue = 2830;
        public static final int c_style_color_green = 2831;
        public static final int c_style_color_orange = 2832;
        /**
         * c_usb1_alias (2833), c_usb2_0_alias (2834), c_usb2_alias (2835) and c_usb3_0_alias
         * (2836) are ordered by character code, so the _0 variant of usb2 precedes plain usb2 ('0'
         * sorts before 'a').
         */
        public static final int c_usb1_alias = 2833;
        public static final int c_usb2_0_alias = 2834;
        public static final int c_usb2_alias = 2835;
        public static final int c_usb3_0_alias = 2836;
        public static final int cancel = 2837;
        public static final int character_counter_content_description = 2838;
        public static final int character_counter_overflowed_content_description = 2839;
        public static final int character_counter_pattern = 2840;
        public static final int chip_text = 2841;
        public static final int clear_text_end_icon_content_description = 2842;
        public static final int def_desktop_item_label = 2843;
        public static final int device_external_card = 2844;
        public static final int device_internal_card = 2845;
        public static final int device_usb = 2846;
        public static final int error_icon_content_description = 2847;
        public static final int exposed_dropdown_menu_content_description = 2848;
        public static final int fab_transformation_scrim_behavior = 2849;
        public static final int fab_transformation_sheet_behavior = 2850;
        /**
         * The day-named fields are spread by alphabetical position rather than weekday order:
         * friday 2851, monday 2870, saturday 2935, sunday 2945, thurday 2947, tuesday 2949,
         * wednesday 2950; code turning a day number into one of these ids needs its own table,
         * since no fixed offset links them.
         */
        public static final int friday = 2851;
        public static final int hide_bottom_view_on_scroll_behavior = 2852;
        /**
         * Eight hint_ strings, 2853 to 2860.
         */
        public static final int hint_arrow_refresh_header_normal = 2853;
        public static final int hint_arrow_refresh_header_release = 2854;
        public static final int hint_dance_search = 2855;
        public static final int hint_load_end = 2856;
        public static final int hint_load_error = 2857;
        public static final int hint_loading = 2858;
        public static final int hint_refresh_done = 2859;
        public static final int hint_refreshing = 2860;
        public static final int icon_content_description = 2861;
        public static final int item_view_role_description = 2862;
        public static final int loading = 2863;
        public static final int material_slider_range_end = 2864;
        public static final int material_slider_range_start = 2865;
        public static final int menu_bind = 2866;
        public static final int menu_replace = 2867;
        public static final int menu_unbind = 2868;
        public static final int menu_uninstall = 2869;
        public static final int monday = 2870;
        /**
         * Seventeen msg_ strings, 2871 to 2887.
         */
        public static final int msg_cancel_task = 2871;
        public static final int msg_check_download_failed = 2872;
        public static final int msg_check_md5_failed = 2873;
        public static final int msg_desktop_item_config_error = 2874;
        public static final int msg_download_failed = 2875;
        public static final int msg_edit_desktop_item = 2876;
        public static final int msg_empty_keyword = 2877;
        public static final int msg_failed_to_open_desktop_item = 2878;
        public static final int msg_install_failed = 2879;
        public static final int msg_install_succeeded = 2880;
        public static final int msg_invalid_number = 2881;
        public static final int msg_network_unconnected = 2882;
        public static final int msg_prepare_desktop_item_info_failed = 2883;
        public static final int msg_select_no_device = 2884;
        public static final int msg_stop_download = 2885;
        public static final int msg_stop_install = 2886;
        public static final int msg_uninstall_system_app = 2887;
        /**
         * Thirty-five mtrl_ strings, 2888 to 2922, of which the last 31 (2892 to 2922) are
         * mtrl_picker_ entries.
         */
        public static final int mtrl_badge_numberless_content_description = 2888;
        public static final int mtrl_chip_close_icon_content_description = 2889;
        public static final int mtrl_exceed_max_badge_number_content_description = 2890;
        public static final int mtrl_exceed_max_badge_number_suffix = 2891;
        public static final int mtrl_picker_a11y_next_month = 2892;
        public static final int mtrl_picker_a11y_prev_month = 2893;
        public static final int mtrl_picker_announce_current_selection = 2894;
        public static final int mtrl_picker_cancel = 2895;
        public static final int mtrl_picker_confirm = 2896;
        public static final int mtrl_picker_date_header_selected = 2897;
        public static final int mtrl_picker_date_header_title = 2898;
        public static final int mtrl_picker_date_header_unselected = 2899;
        public static final int mtrl_picker_day_of_week_column_header = 2900;
        public static final int mtrl_picker_invalid_format = 2901;
        public static final int mtrl_picker_invalid_format_example = 2902;
        public static final int mtrl_picker_invalid_format_use = 2903;
        public static final int mtrl_picker_invalid_range = 2904;
        public static final int mtrl_picker_navigate_to_year_description = 2905;
        public static final int mtrl_picker_out_of_range = 2906;
        public static final int mtrl_picker_range_header_only_end_selected = 2907;
        public static final int mtrl_picker_range_header_only_start_selected = 2908;
        public static final int mtrl_picker_range_header_selected = 2909;
        public static final int mtrl_picker_range_header_title = 2910;
        public static final int mtrl_picker_range_header_unselected = 2911;
        public static final int mtrl_picker_save = 2912;
        public static final int mtrl_picker_text_input_date_hint = 2913;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2914;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2915;
        public static final int mtrl_picker_text_input_day_abbr = 2916;
        public static final int mtrl_picker_text_input_month_abbr = 2917;
        public static final int mtrl_picker_text_input_year_abbr = 2918;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2919;
        public static final int mtrl_picker_toggle_to_day_selection = 2920;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2921;
        public static final int mtrl_picker_toggle_to_year_selection = 2922;
        public static final int network_unavailable = 2923;
        public static final int no_more_apps = 2924;
        public static final int ok = 2925;
        public static final int password_toggle_content_description = 2926;
        public static final int path_password_eye = 2927;
        public static final int path_password_eye_mask_strike_through = 2928;
        public static final int path_password_eye_mask_visible = 2929;
        public static final int path_password_strike_through = 2930;
        public static final int prompt_edit_app = 2931;
        public static final int prompt_uninstall_app = 2932;
        public static final int prompts_bind_app = 2933;
        public static final int replaceable = 2934;
        public static final int saturday = 2935;
        public static final int search = 2936;
        public static final int search_menu_title = 2937;
        /**
         * status_bar_notification_info_overflow (2938) precedes the five status_ entries at 2939
         * to 2943.
         */
        public static final int status_bar_notification_info_overflow = 2938;
        public static final int status_canceled = 2939;
        public static final int status_downloading = 2940;
        public static final int status_installing = 2941;
        public static final int status_prepareing = 2942;
        public static final int status_verifying = 2943;
        public static final int submit = 2944;
        public static final int sunday = 2945;
        public static final int test = 2946;
        public static final int thurday = 2947;
        public static final int title_video_list = 2948;
        public static final int tuesday = 2949;
        public static final int wednesday = 2950;
    }
    /**
     * 904 contiguous values, 47 to 950, starting one above the last array value (46) and ending
     * one below the first bool value (951). For many styleable fields, dropping the group prefix
     * gives an attr field name, but the two numbers are never equal.
     */
    public static final class attr {
    /**
     * attr.actionBarDivider (47) and R2.styleable.AppCompatTheme_actionBarDivider (0xed4, 3796)
     * share a name but not a value, and the gap between paired values changes from pair to pair:
     * 3796 − 47 = 3749 here, but AppCompatTheme_activityChooserViewStyle (0xef2, 3826) minus
     * attr.activityChooserViewStyle (81) is 3745, so a lookup from one to the other has to go
     * through the names.
     */
    public static final int actionBarDivider = 47;

    public static final int actionBarItemBackground = 48;

    public static final int actionBarPopupTheme = 49;

    public static final int actionBarSize = 50;

    public static final int actionBarSplitStyle = 51;

    public static final int actionBarStyle = 52;

    public static final int actionBarTabBarStyle = 53;

    public static final int actionBarTabStyle = 54;

    public static final int actionBarTabTextStyle = 55;

    public static final int actionBarTheme = 56;

    public static final int actionBarWidgetTheme = 57;

    public static final int actionButtonStyle = 58;

    public static final int actionDropDownStyle = 59;

    public static final int actionLayout = 60;

    public static final int actionMenuTextAppearance = 61;

    public static final int actionMenuTextColor = 62;

    public static final int actionModeBackground = 63;

    public static final int actionModeCloseButtonStyle = 64;

    public static final int actionModeCloseDrawable = 65;

    public static final int actionModeCopyDrawable = 66;

    public static final int actionModeCutDrawable = 67;

    public static final int actionModeFindDrawable = 68;

    public static final int actionModePasteDrawable = 69;

    public static final int actionModePopupWindowStyle = 70;

    public static final int actionModeSelectAllDrawable = 71;

    public static final int actionModeShareDrawable = 72;

    public static final int actionModeSplitBackground = 73;

    public static final int actionModeStyle = 74;

    public static final int actionModeWebSearchDrawable = 75;

    public static final int actionOverflowButtonStyle = 76;

    public static final int actionOverflowMenuStyle = 77;

    public static final int actionProviderClass = 78;

    public static final int actionTextColorAlpha = 79;

    public static final int actionViewClass = 80;

    public static final int activityChooserViewStyle = 81;

    public static final int alertDialogButtonGroupStyle = 82;

    public static final int alertDialogCenterButtons = 83;

    public static final int alertDialogStyle = 84;

    public static final int alertDialogTheme = 85;

    public static final int allowStacking = 86;

    /**
     * attr.alpha (87) matches ColorStateListItem_alpha (0xfda) by spelling; the android_alpha
     * fields under ColorStateListItem, Constraint_, ConstraintSet_ and PropertySet_ have no attr
     * field of their own spelling.
     */
    public static final int alpha = 87;

    public static final int alphabeticModifiers = 88;

    public static final int altSrc = 89;

    public static final int animate_relativeTo = 90;

    public static final int animationMode = 91;

    public static final int appBarLayoutStyle = 92;

    public static final int applyMotionScene = 93;

    public static final int arcMode = 94;

    public static final int arrowHeadLength = 95;

    public static final int arrowShaftLength = 96;

    public static final int attributeName = 97;

    public static final int autoCompleteTextViewStyle = 98;

    public static final int autoSizeMaxTextSize = 99;

    public static final int autoSizeMinTextSize = 100;

    public static final int autoSizePresetSizes = 101;

    public static final int autoSizeStepGranularity = 102;

    public static final int autoSizeTextType = 103;

    public static final int autoTransition = 104;

    public static final int avatarSize = 105;

    public static final int avatarSrc = 106;

    /**
     * attr.background (107) is the namesake of ActionBar_background (0xe67) and
     * ActionMode_background (0xe86); fields such as AppBarLayout_android_background are spelled
     * differently and have no attr field of that spelling.
     */
    public static final int background = 107;

    public static final int backgroundColor = 108;

    public static final int backgroundInsetBottom = 109;

    public static final int backgroundInsetEnd = 110;

    public static final int backgroundInsetStart = 111;

    public static final int backgroundInsetTop = 112;

    public static final int backgroundOverlayColorAlpha = 113;

    public static final int backgroundSplit = 114;

    public static final int backgroundStacked = 115;

    public static final int backgroundTint = 116;

    public static final int backgroundTintMode = 117;

    public static final int badgeGravity = 118;

    public static final int badgeStyle = 119;

    public static final int badgeTextColor = 120;

    public static final int barLength = 121;

    public static final int barrierAllowsGoneWidgets = 122;

    public static final int barrierDirection = 123;

    public static final int barrierMargin = 124;

    public static final int begin_color = 125;

    /**
     * Eleven behavior_ entries, 126 to 136; eight of them match the behavior_ fields of
     * BottomSheetBehavior_Layout and one, behavior_overlapTop (133), matches
     * ScrollingViewBehavior_Layout.
     */
    public static final int behavior_autoHide = 126;

    public static final int behavior_autoShrink = 127;

    public static final int behavior_draggable = 128;

    public static final int behavior_expandedOffset = 129;

    public static final int behavior_fitToContents = 130;

    public static final int behavior_halfExpandedRatio = 131;

    public static final int behavior_hideable = 132;

    public static final int behavior_overlapTop = 133;

    public static final int behavior_peekHeight = 134;

    public static final int behavior_saveFlags = 135;

    public static final int behavior_skipCollapsed = 136;

    public static final int borderWidth = 137;

    public static final int borderlessButtonStyle = 138;

    public static final int bottomAppBarStyle = 139;

    public static final int bottomNavigationStyle = 140;

    public static final int bottomSheetDialogTheme = 141;

    public static final int bottomSheetStyle = 142;

    /**
     * Eleven box entries, 143 to 153, mirror TextInputLayout_ 5018 to 5028 name for name at a
     * distance of 4875.
     */
    public static final int boxBackgroundColor = 143;

    public static final int boxBackgroundMode = 144;

    public static final int boxCollapsedPaddingTop = 145;

    public static final int boxCornerRadiusBottomEnd = 146;

    public static final int boxCornerRadiusBottomStart = 147;

    public static final int boxCornerRadiusTopEnd = 148;

    public static final int boxCornerRadiusTopStart = 149;

    public static final int boxStrokeColor = 150;

    public static final int boxStrokeErrorColor = 151;

    public static final int boxStrokeWidth = 152;

    public static final int boxStrokeWidthFocused = 153;

    public static final int brightness = 154;

    public static final int buttonBarButtonStyle = 155;

    public static final int buttonBarNegativeButtonStyle = 156;

    public static final int buttonBarNeutralButtonStyle = 157;

    public static final int buttonBarPositiveButtonStyle = 158;

    public static final int buttonBarStyle = 159;

    public static final int buttonCompat = 160;

    public static final int buttonGravity = 161;

    public static final int buttonIconDimen = 162;

    public static final int buttonPanelSideLayout = 163;

    public static final int buttonStyle = 164;

    public static final int buttonStyleSmall = 165;

    public static final int buttonTint = 166;

    public static final int buttonTintMode = 167;

    public static final int cardBackgroundColor = 168;

    public static final int cardCornerRadius = 169;

    public static final int cardElevation = 170;

    public static final int cardForegroundColor = 171;

    public static final int cardMaxElevation = 172;

    public static final int cardPreventCornerOverlap = 173;

    public static final int cardUseCompatPadding = 174;

    public static final int cardViewStyle = 175;

    public static final int chainUseRtl = 176;

    public static final int checkboxStyle = 177;

    public static final int checkedButton = 178;

    public static final int checkedChip = 179;

    public static final int checkedIcon = 180;

    public static final int checkedIconEnabled = 181;

    public static final int checkedIconTint = 182;

    public static final int checkedIconVisible = 183;

    public static final int checkedTextViewStyle = 184;

    /**
     * The chip entries 185 to 204 include chipGroupStyle (188), chipStandaloneStyle (199) and
     * chipStyle (203), which have no Chip_ namesake, so the distance to Chip_ partners drifts:
     * Chip_chipBackgroundColor (0xf9c, 3996) is 3811 above 185, but Chip_chipIcon (0xf9f, 3999) is
     * 3810 above 189.
     */
    public static final int chipBackgroundColor = 185;

    public static final int chipCornerRadius = 186;

    public static final int chipEndPadding = 187;

    public static final int chipGroupStyle = 188;

    public static final int chipIcon = 189;

    public static final int chipIconEnabled = 190;

    public static final int chipIconSize = 191;

    public static final int chipIconTint = 192;

    public static final int chipIconVisible = 193;

    public static final int chipMinHeight = 194;

    public static final int chipMinTouchTargetSize = 195;

    public static final int chipSpacing = 196;

    public static final int chipSpacingHorizontal = 197;

    public static final int chipSpacingVertical = 198;

    public static final int chipStandaloneStyle = 199;

    public static final int chipStartPadding = 200;

    public static final int chipStrokeColor = 201;

    public static final int chipStrokeWidth = 202;

    public static final int chipStyle = 203;

    public static final int chipSurfaceColor = 204;

    public static final int circleColor = 205;

    public static final int circleRadius = 206;

    public static final int clickAction = 207;

    public static final int closeIcon = 208;

    public static final int closeIconEnabled = 209;

    public static final int closeIconEndPadding = 210;

    public static final int closeIconSize = 211;

    public static final int closeIconStartPadding = 212;

    public static final int closeIconTint = 213;

    public static final int closeIconVisible = 214;

    public static final int closeItemLayout = 215;

    public static final int collapseContentDescription = 216;

    public static final int collapseIcon = 217;

    public static final int collapsedTitleGravity = 218;

    public static final int collapsedTitleTextAppearance = 219;

    /**
     * attr.color (220) starts the color entries, which run to colorSwitchThumbNormal at 241; six
     * colorOn entries (228 to 233) sit between colorError and colorPrimary.
     */
    public static final int color = 220;

    public static final int colorAccent = 221;

    public static final int colorBackgroundFloating = 222;

    public static final int colorButtonNormal = 223;

    public static final int colorControlActivated = 224;

    public static final int colorControlHighlight = 225;

    public static final int colorControlNormal = 226;

    public static final int colorError = 227;

    public static final int colorOnBackground = 228;

    public static final int colorOnError = 229;

    public static final int colorOnPrimary = 230;

    public static final int colorOnPrimarySurface = 231;

    public static final int colorOnSecondary = 232;

    public static final int colorOnSurface = 233;

    public static final int colorPrimary = 234;

    public static final int colorPrimaryDark = 235;

    public static final int colorPrimarySurface = 236;

    public static final int colorPrimaryVariant = 237;

    public static final int colorSecondary = 238;

    public static final int colorSecondaryVariant = 239;

    public static final int colorSurface = 240;

    public static final int colorSwitchThumbNormal = 241;

    public static final int commitIcon = 242;

    public static final int constraintSet = 243;

    public static final int constraintSetEnd = 244;

    public static final int constraintSetStart = 245;

    public static final int constraint_referenced_ids = 246;

    public static final int constraints = 247;

    public static final int content = 248;

    public static final int contentDescription = 249;

    public static final int contentInsetEnd = 250;

    public static final int contentInsetEndWithActions = 251;

    public static final int contentInsetLeft = 252;

    public static final int contentInsetRight = 253;

    public static final int contentInsetStart = 254;

    public static final int contentInsetStartWithNavigation = 255;

    public static final int contentPadding = 256;

    public static final int contentPaddingBottom = 257;

    public static final int contentPaddingLeft = 258;

    public static final int contentPaddingRight = 259;

    public static final int contentPaddingTop = 260;

    public static final int contentScrim = 261;

    public static final int contrast = 262;

    public static final int controlBackground = 263;

    public static final int coordinatorLayoutStyle = 264;

    public static final int corner = 265;

    public static final int cornerFamily = 266;

    public static final int cornerFamilyBottomLeft = 267;

    public static final int cornerFamilyBottomRight = 268;

    public static final int cornerFamilyTopLeft = 269;

    public static final int cornerFamilyTopRight = 270;

    public static final int cornerRadius = 271;

    public static final int cornerSize = 272;

    public static final int cornerSizeBottomLeft = 273;

    public static final int cornerSizeBottomRight = 274;

    public static final int cornerSizeTopLeft = 275;

    public static final int cornerSizeTopRight = 276;

    public static final int counterEnabled = 277;

    public static final int counterMaxLength = 278;

    public static final int counterOverflowTextAppearance = 279;

    public static final int counterOverflowTextColor = 280;

    public static final int counterTextAppearance = 281;

    public static final int counterTextColor = 282;

    public static final int crossfade = 283;

    public static final int currentState = 284;

    public static final int curveFit = 285;

    public static final int customBoolean = 286;

    public static final int customColorDrawableValue = 287;

    public static final int customColorValue = 288;

    public static final int customDimension = 289;

    public static final int customFloatValue = 290;

    public static final int customIntegerValue = 291;

    public static final int customNavigationLayout = 292;

    public static final int customPixelDimension = 293;

    public static final int customStringValue = 294;

    public static final int dayInvalidStyle = 295;

    public static final int daySelectedStyle = 296;

    public static final int dayStyle = 297;

    public static final int dayTodayStyle = 298;

    public static final int defaultColor = 299;

    public static final int defaultDuration = 300;

    public static final int defaultHeight = 301;

    public static final int defaultQueryHint = 302;

    public static final int defaultState = 303;

    public static final int deltaPolarAngle = 304;

    public static final int deltaPolarRadius = 305;

    public static final int deriveConstraintsFrom = 306;

    public static final int dialogCornerRadius = 307;

    public static final int dialogPreferredPadding = 308;

    public static final int dialogTheme = 309;

    public static final int direction = 310;

    public static final int displayOptions = 311;

    public static final int divider = 312;

    public static final int dividerHorizontal = 313;

    public static final int dividerPadding = 314;

    public static final int dividerVertical = 315;

    public static final int dragDirection = 316;

    public static final int dragScale = 317;

    public static final int dragThreshold = 318;

    public static final int drawPath = 319;

    public static final int drawableBottomCompat = 320;

    public static final int drawableEndCompat = 321;

    public static final int drawableLeftCompat = 322;

    public static final int drawableRightCompat = 323;

    public static final int drawableSize = 324;

    public static final int drawableStartCompat = 325;

    public static final int drawableTint = 326;

    public static final int drawableTintMode = 327;

    public static final int drawableTopCompat = 328;

    public static final int drawerArrowStyle = 329;

    public static final int dropDownListViewStyle = 330;

    public static final int dropdownListPreferredItemHeight = 331;

    public static final int duration = 332;

    public static final int editTextBackground = 333;

    public static final int editTextColor = 334;

    public static final int editTextStyle = 335;

    /**
     * attr.elevation (336) shares its spelling with seven styleable fields, under ActionBar,
     * AppBarLayout, BottomAppBar, BottomNavigationView, MaterialButton, NavigationView and
     * SnackbarLayout, whose values range from 0xe73 to 4938; the android_elevation fields are
     * spelled differently.
     */
    public static final int elevation = 336;

    public static final int elevationOverlayColor = 337;

    public static final int elevationOverlayEnabled = 338;

    public static final int endIconCheckable = 339;

    public static final int endIconContentDescription = 340;

    public static final int endIconDrawable = 341;

    public static final int endIconMode = 342;

    public static final int endIconTint = 343;

    public static final int endIconTintMode = 344;

    public static final int end_color = 345;

    public static final int enforceMaterialTheme = 346;

    public static final int enforceTextAppearance = 347;

    public static final int ensureMinTouchTargetSize = 348;

    public static final int errorContentDescription = 349;

    public static final int errorEnabled = 350;

    public static final int errorIconDrawable = 351;

    public static final int errorIconTint = 352;

    public static final int errorIconTintMode = 353;

    public static final int errorTextAppearance = 354;

    public static final int errorTextColor = 355;

    public static final int expandActivityOverflowButtonDrawable = 356;

    public static final int expanded = 357;

    public static final int expandedTitleGravity = 358;

    public static final int expandedTitleMargin = 359;

    public static final int expandedTitleMarginBottom = 360;

    public static final int expandedTitleMarginEnd = 361;

    public static final int expandedTitleMarginStart = 362;

    public static final int expandedTitleMarginTop = 363;

    public static final int expandedTitleTextAppearance = 364;

    public static final int extendMotionSpec = 365;

    public static final int extendedFloatingActionButtonStyle = 366;

    public static final int fabAlignmentMode = 367;

    public static final int fabAnimationMode = 368;

    public static final int fabCradleMargin = 369;

    public static final int fabCradleRoundedCornerRadius = 370;

    public static final int fabCradleVerticalOffset = 371;

    public static final int fabCustomSize = 372;

    public static final int fabSize = 373;

    public static final int fastScrollEnabled = 374;

    public static final int fastScrollHorizontalThumbDrawable = 375;

    public static final int fastScrollHorizontalTrackDrawable = 376;

    public static final int fastScrollVerticalThumbDrawable = 377;

    public static final int fastScrollVerticalTrackDrawable = 378;

    public static final int firstBaselineToTopHeight = 379;

    public static final int floatingActionButtonStyle = 380;

    /**
     * Nineteen flow_ entries, 381 to 399, one more than the eighteen flow_ fields of each
     * constraint group because flow_padding (394) is included here.
     */
    public static final int flow_firstHorizontalBias = 381;

    public static final int flow_firstHorizontalStyle = 382;

    public static final int flow_firstVerticalBias = 383;

    public static final int flow_firstVerticalStyle = 384;

    public static final int flow_horizontalAlign = 385;

    public static final int flow_horizontalBias = 386;

    public static final int flow_horizontalGap = 387;

    public static final int flow_horizontalStyle = 388;

    public static final int flow_lastHorizontalBias = 389;

    public static final int flow_lastHorizontalStyle = 390;

    public static final int flow_lastVerticalBias = 391;

    public static final int flow_lastVerticalStyle = 392;

    public static final int flow_maxElementsWrap = 393;

    public static final int flow_padding = 394;

    public static final int flow_verticalAlign = 395;

    public static final int flow_verticalBias = 396;

    public static final int flow_verticalGap = 397;

    public static final int flow_verticalStyle = 398;

    public static final int flow_wrapMode = 399;

    /**
     * The font entries run 400 to 410; only fontFamily (401) and fontVariationSettings (409) have
     * styleable namesakes, under AppCompatTextView_ and TextAppearance_.
     */
    public static final int font = 400;

    public static final int fontFamily = 401;

    public static final int fontProviderAuthority = 402;

    public static final int fontProviderCerts = 403;

    public static final int fontProviderFetchStrategy = 404;

    public static final int fontProviderFetchTimeout = 405;

    public static final int fontProviderPackage = 406;

    public static final int fontProviderQuery = 407;

    public static final int fontStyle = 408;

    public static final int fontVariationSettings = 409;

    public static final int fontWeight = 410;

    public static final int foregroundInsidePadding = 411;

    public static final int framePosition = 412;

    public static final int gapBetweenBars = 413;

    public static final int gestureInsetBottomIgnored = 414;

    public static final int goIcon = 415;

    /**
     * The eight gradient entries, 416 to 423, pair with VolumeWaveView_ 5169 to 5176, 4753 apart.
     */
    public static final int gradient1_color0 = 416;

    public static final int gradient1_color1 = 417;

    public static final int gradient2_color0 = 418;

    public static final int gradient2_color1 = 419;

    public static final int gradient3_color0 = 420;

    public static final int gradient3_color1 = 421;

    public static final int gradient4_color0 = 422;

    public static final int gradient4_color1 = 423;

    public static final int haloColor = 424;

    public static final int haloRadius = 425;

    public static final int headerLayout = 426;

    public static final int height = 427;

    public static final int helperText = 428;

    public static final int helperTextEnabled = 429;

    public static final int helperTextTextAppearance = 430;

    public static final int helperTextTextColor = 431;

    public static final int hideMotionSpec = 432;

    public static final int hideOnContentScroll = 433;

    public static final int hideOnScroll = 434;

    public static final int hintAnimationEnabled = 435;

    public static final int hintEnabled = 436;

    public static final int hintTextAppearance = 437;

    public static final int hintTextColor = 438;

    public static final int homeAsUpIndicator = 439;

    public static final int homeLayout = 440;

    public static final int horizontalOffset = 441;

    public static final int hoveredFocusedTranslationZ = 442;

    public static final int icon = 443;

    public static final int iconEndPadding = 444;

    public static final int iconGravity = 445;

    public static final int iconPadding = 446;

    public static final int iconSize = 447;

    public static final int iconStartPadding = 448;

    public static final int iconTint = 449;

    public static final int iconTintMode = 450;

    public static final int iconifiedByDefault = 451;

    public static final int imageButtonStyle = 452;

    public static final int indeterminateProgressStyle = 453;

    public static final int indicatorColor = 454;

    public static final int indicatorName = 455;

    public static final int initialActivityCount = 456;

    public static final int insetForeground = 457;

    public static final int isLightTheme = 458;

    public static final int isMaterialTheme = 459;

    /**
     * Twenty-four item entries, 460 to 483, shared by name with fields under
     * BottomNavigationView_, NavigationView_ and MaterialCalendarItem_.
     */
    public static final int itemBackground = 460;

    public static final int itemFillColor = 461;

    public static final int itemHorizontalPadding = 462;

    public static final int itemHorizontalTranslationEnabled = 463;

    public static final int itemIconPadding = 464;

    public static final int itemIconSize = 465;

    public static final int itemIconTint = 466;

    public static final int itemMaxLines = 467;

    public static final int itemPadding = 468;

    public static final int itemRippleColor = 469;

    public static final int itemShapeAppearance = 470;

    public static final int itemShapeAppearanceOverlay = 471;

    public static final int itemShapeFillColor = 472;

    public static final int itemShapeInsetBottom = 473;

    public static final int itemShapeInsetEnd = 474;

    public static final int itemShapeInsetStart = 475;

    public static final int itemShapeInsetTop = 476;

    public static final int itemSpacing = 477;

    public static final int itemStrokeColor = 478;

    public static final int itemStrokeWidth = 479;

    public static final int itemTextAppearance = 480;

    public static final int itemTextAppearanceActive = 481;

    public static final int itemTextAppearanceInactive = 482;

    public static final int itemTextColor = 483;

    public static final int keyPositionType = 484;

    public static final int keylines = 485;

    public static final int labelBehavior = 486;

    public static final int labelBottomPadding = 487;

    public static final int labelCenterPadding = 488;

    public static final int labelSrc = 489;

    public static final int labelStyle = 490;

    public static final int labelTopDistance = 491;

    public static final int labelTopPadding = 492;

    public static final int labelVisibilityMode = 493;

    public static final int lastBaselineToBottomHeight = 494;

    /**
     * attr.layout (495) precedes layoutDescription (496), layoutDuringTransition (497),
     * layoutManager (498) and then the 61 layout_ entries 499 to 559, because a shorter name sorts
     * ahead and uppercase letters sort ahead of '_'.
     */
    public static final int layout = 495;

    public static final int layoutDescription = 496;

    public static final int layoutDuringTransition = 497;

    public static final int layoutManager = 498;

    public static final int layout_anchor = 499;

    public static final int layout_anchorGravity = 500;

    public static final int layout_behavior = 501;

    public static final int layout_collapseMode = 502;

    public static final int layout_collapseParallaxMultiplier = 503;

    /**
     * The 42 entries from layout_constrainedHeight (504) to layout_constraintWidth_percent (545)
     * match the ConstraintSet_layout_ names at 0x10e1 (4321) to 0x110a (4362) at a constant
     * distance of 3817.
     */
    public static final int layout_constrainedHeight = 504;

    public static final int layout_constrainedWidth = 505;

    public static final int layout_constraintBaseline_creator = 506;

    public static final int layout_constraintBaseline_toBaselineOf = 507;

    public static final int layout_constraintBottom_creator = 508;

    public static final int layout_constraintBottom_toBottomOf = 509;

    public static final int layout_constraintBottom_toTopOf = 510;

    public static final int layout_constraintCircle = 511;

    public static final int layout_constraintCircleAngle = 512;

    public static final int layout_constraintCircleRadius = 513;

    public static final int layout_constraintDimensionRatio = 514;

    public static final int layout_constraintEnd_toEndOf = 515;

    public static final int layout_constraintEnd_toStartOf = 516;

    public static final int layout_constraintGuide_begin = 517;

    public static final int layout_constraintGuide_end = 518;

    public static final int layout_constraintGuide_percent = 519;

    public static final int layout_constraintHeight_default = 520;

    public static final int layout_constraintHeight_max = 521;

    public static final int layout_constraintHeight_min = 522;

    public static final int layout_constraintHeight_percent = 523;

    public static final int layout_constraintHorizontal_bias = 524;

    public static final int layout_constraintHorizontal_chainStyle = 525;

    public static final int layout_constraintHorizontal_weight = 526;

    public static final int layout_constraintLeft_creator = 527;

    public static final int layout_constraintLeft_toLeftOf = 528;

    public static final int layout_constraintLeft_toRightOf = 529;

    public static final int layout_constraintRight_creator = 530;

    public static final int layout_constraintRight_toLeftOf = 531;

    public static final int layout_constraintRight_toRightOf = 532;

    public static final int layout_constraintStart_toEndOf = 533;

    public static final int layout_constraintStart_toStartOf = 534;

    public static final int layout_constraintTag = 535;

    public static final int layout_constraintTop_creator = 536;

    public static final int layout_constraintTop_toBottomOf = 537;


        /**
         * Indented one level deeper than the fields above, yet still inside attr: the numbering
         * carries on from 537 to 538, and every field from here to yearTodayStyle keeps that
         * deeper indentation.
         */
        public static final int layout_constraintTop_toTopOf = 538;

        public static final int layout_constraintVertical_bias = 539;

        public static final int layout_constraintVertical_chainStyle = 540;

        public static final int layout_constraintVertical_weight = 541;

        public static final int layout_constraintWidth_default = 542;

        public static final int layout_constraintWidth_max = 543;

        public static final int layout_constraintWidth_min = 544;

        public static final int layout_constraintWidth_percent = 545;

        /**
         * After layout_constraintWidth_percent (545), attr has layout_dodgeInsetEdges (546), which
         * ConstraintSet_ does not list, so layout_editor_absoluteX (547) is 3816 below its
         * ConstraintSet_ partner 0x110b (4363) rather than 3817.
         */
        public static final int layout_dodgeInsetEdges = 546;

        public static final int layout_editor_absoluteX = 547;

        public static final int layout_editor_absoluteY = 548;

        public static final int layout_goneMarginBottom = 549;

        public static final int layout_goneMarginEnd = 550;

        public static final int layout_goneMarginLeft = 551;

        public static final int layout_goneMarginRight = 552;

        public static final int layout_goneMarginStart = 553;

        public static final int layout_goneMarginTop = 554;

        public static final int layout_insetEdge = 555;

        public static final int layout_keyline = 556;

        public static final int layout_optimizationLevel = 557;

        public static final int layout_scrollFlags = 558;

        public static final int layout_scrollInterpolator = 559;

        public static final int liftOnScroll = 560;

        public static final int liftOnScrollTargetViewId = 561;

        public static final int limitBoundsTo = 562;

        public static final int lineHeight = 563;

        public static final int lineSpacing = 564;

        public static final int listChoiceBackgroundIndicator = 565;

        public static final int listChoiceIndicatorMultipleAnimated = 566;

        public static final int listChoiceIndicatorSingleAnimated = 567;

        public static final int listDividerAlertDialog = 568;

        public static final int listItemLayout = 569;

        public static final int listLayout = 570;

        public static final int listMenuViewStyle = 571;

        public static final int listPopupWindowStyle = 572;

        public static final int listPreferredItemHeight = 573;

        public static final int listPreferredItemHeightLarge = 574;

        public static final int listPreferredItemHeightSmall = 575;

        public static final int listPreferredItemPaddingEnd = 576;

        public static final int listPreferredItemPaddingLeft = 577;

        public static final int listPreferredItemPaddingRight = 578;

        public static final int listPreferredItemPaddingStart = 579;

        public static final int logo = 580;

        public static final int logoDescription = 581;

        public static final int materialAlertDialogBodyTextStyle = 582;

        public static final int materialAlertDialogTheme = 583;

        public static final int materialAlertDialogTitleIconStyle = 584;

        public static final int materialAlertDialogTitlePanelStyle = 585;

        public static final int materialAlertDialogTitleTextStyle = 586;

        public static final int materialButtonOutlinedStyle = 587;

        public static final int materialButtonStyle = 588;

        public static final int materialButtonToggleGroupStyle = 589;

        public static final int materialCalendarDay = 590;

        public static final int materialCalendarFullscreenTheme = 591;

        public static final int materialCalendarHeaderConfirmButton = 592;

        public static final int materialCalendarHeaderDivider = 593;

        public static final int materialCalendarHeaderLayout = 594;

        public static final int materialCalendarHeaderSelection = 595;

        public static final int materialCalendarHeaderTitle = 596;

        public static final int materialCalendarHeaderToggleButton = 597;

        public static final int materialCalendarStyle = 598;

        public static final int materialCalendarTheme = 599;

        public static final int materialCardViewStyle = 600;

        public static final int materialThemeOverlay = 601;

        /**
         * attr.max (602) is the shared spelling for NumberProgressBar_max (4815) and
         * RingProgressBar_max (4864).
         */
        public static final int max = 602;

        public static final int maxAcceleration = 603;

        public static final int maxActionInlineWidth = 604;

        public static final int maxButtonHeight = 605;

        public static final int maxCharacterCount = 606;

        public static final int maxHeight = 607;

        public static final int maxImageSize = 608;

        public static final int maxLines = 609;

        public static final int maxVelocity = 610;

        public static final int maxWidth = 611;

        public static final int measureWithLargestChild = 612;

        public static final int menu = 613;

        public static final int middle_color = 614;

        public static final int minHeight = 615;

        public static final int minTouchTargetSize = 616;

        public static final int minWidth = 617;

        public static final int mock_diagonalsColor = 618;

        public static final int mock_label = 619;

        public static final int mock_labelBackgroundColor = 620;

        public static final int mock_labelColor = 621;

        public static final int mock_showDiagonals = 622;

        public static final int mock_showLabel = 623;

        public static final int motionDebug = 624;

        public static final int motionInterpolator = 625;

        public static final int motionPathRotate = 626;

        public static final int motionProgress = 627;

        public static final int motionStagger = 628;

        public static final int motionTarget = 629;

        public static final int motion_postLayoutCollision = 630;

        public static final int motion_triggerOnCollision = 631;

        public static final int moveWhenScrollAtTop = 632;

        public static final int multiChoiceItemLayout = 633;

        public static final int navigationContentDescription = 634;

        public static final int navigationIcon = 635;

        public static final int navigationMode = 636;

        public static final int navigationViewStyle = 637;

        public static final int nestedScrollFlags = 638;

        public static final int number = 639;

        public static final int numericModifiers = 640;

        public static final int onCross = 641;

        public static final int onHide = 642;

        public static final int onNegativeCross = 643;

        public static final int onPositiveCross = 644;

        public static final int onShow = 645;

        public static final int onTouchUp = 646;

        public static final int overlapAnchor = 647;

        public static final int overlay = 648;

        public static final int paddingBottomNoButtons = 649;

        public static final int paddingBottomSystemWindowInsets = 650;

        public static final int paddingEnd = 651;

        public static final int paddingLeftSystemWindowInsets = 652;

        public static final int paddingRightSystemWindowInsets = 653;

        public static final int paddingStart = 654;

        public static final int paddingTopNoTitle = 655;

        public static final int panelBackground = 656;

        public static final int panelMenuListTheme = 657;

        public static final int panelMenuListWidth = 658;

        public static final int passwordToggleContentDescription = 659;

        public static final int passwordToggleDrawable = 660;

        public static final int passwordToggleEnabled = 661;

        public static final int passwordToggleTint = 662;

        public static final int passwordToggleTintMode = 663;

        public static final int pathMotionArc = 664;

        public static final int path_percent = 665;

        public static final int percentHeight = 666;

        public static final int percentWidth = 667;

        public static final int percentX = 668;

        public static final int percentY = 669;

        public static final int perpendicularPath_percent = 670;

        public static final int pivotAnchor = 671;

        public static final int placeholderText = 672;

        public static final int placeholderTextAppearance = 673;

        public static final int placeholderTextColor = 674;

        public static final int placeholder_emptyVisibility = 675;

        public static final int playDirection = 676;

        public static final int popupMenuBackground = 677;

        public static final int popupMenuStyle = 678;

        public static final int popupTheme = 679;

        public static final int popupWindowStyle = 680;

        public static final int position = 681;

        public static final int prefixText = 682;

        public static final int prefixTextAppearance = 683;

        public static final int prefixTextColor = 684;

        public static final int preserveIconSpacing = 685;

        public static final int pressedTranslationZ = 686;

        public static final int primaryText = 687;

        public static final int primaryTextColor = 688;

        public static final int primaryTextSize = 689;

        public static final int primaryTextStyle = 690;

        /**
         * attr.progress (691) likewise matches NumberProgressBar_progress (4816) and
         * RingProgressBar_progress (4865); progressBarPadding and progressBarStyle follow at 692
         * and 693.
         */
        public static final int progress = 691;

        public static final int progressBarPadding = 692;

        public static final int progressBarStyle = 693;

        public static final int queryBackground = 694;

        public static final int queryHint = 695;

        public static final int radioButtonStyle = 696;

        public static final int radius = 697;

        public static final int rangeFillColor = 698;

        public static final int ratingBarStyle = 699;

        public static final int ratingBarStyleIndicator = 700;

        public static final int ratingBarStyleSmall = 701;

        public static final int reachedBarColor = 702;

        public static final int reachedBarHeight = 703;

        public static final int reachedColor = 704;

        public static final int reachedHeight = 705;

        public static final int recyclerViewStyle = 706;

        public static final int region_heightLessThan = 707;

        public static final int region_heightMoreThan = 708;

        public static final int region_widthLessThan = 709;

        public static final int region_widthMoreThan = 710;

        public static final int reverseLayout = 711;

        public static final int rightPadding = 712;

        public static final int ringBackgroundColor = 713;

        public static final int ringColor = 714;

        public static final int rippleColor = 715;

        public static final int round = 716;

        public static final int roundPercent = 717;

        public static final int saturation = 718;

        public static final int scrimAnimationDuration = 719;

        public static final int scrimBackground = 720;

        public static final int scrimVisibleHeightTrigger = 721;

        public static final int searchHintIcon = 722;

        public static final int searchIcon = 723;

        public static final int searchViewStyle = 724;

        public static final int secondaryText = 725;

        public static final int secondaryTextColor = 726;

        public static final int secondaryTextSize = 727;

        public static final int secondaryTextStyle = 728;

        public static final int seekBarStyle = 729;

        public static final int selectableItemBackground = 730;

        public static final int selectableItemBackgroundBorderless = 731;

        public static final int selectionRequired = 732;

        /**
         * Seven styleable groups carry shapeAppearance with shapeAppearanceOverlay one value
         * higher (BottomSheetBehavior_Layout, Chip, MaterialButton, MaterialCardView,
         * MaterialShape, ShapeableImageView, TextInputLayout), but here the overlay is 736, three
         * above 733, because the LargeComponent and MediumComponent entries sort between them.
         */
        public static final int shapeAppearance = 733;

        public static final int shapeAppearanceLargeComponent = 734;

        public static final int shapeAppearanceMediumComponent = 735;

        public static final int shapeAppearanceOverlay = 736;

        public static final int shapeAppearanceSmallComponent = 737;

        public static final int shimmerTextViewStyle = 738;

        public static final int showAsAction = 739;

        public static final int showDividers = 740;

        public static final int showLabel = 741;

        public static final int showMotionSpec = 742;

        public static final int showPaths = 743;

        public static final int showText = 744;

        public static final int showTitle = 745;

        public static final int shrinkMotionSpec = 746;

        public static final int singleChoiceItemLayout = 747;

        public static final int singleLine = 748;

        public static final int singleSelection = 749;

        public static final int sizePercent = 750;

        public static final int sliderStyle = 751;

        public static final int snackbarButtonStyle = 752;

        public static final int snackbarStyle = 753;

        public static final int snackbarTextViewStyle = 754;

        public static final int spanCount = 755;

        public static final int spinBars = 756;

        public static final int spinnerDropDownItemStyle = 757;

        public static final int spinnerStyle = 758;

        public static final int splitTrack = 759;

        public static final int srcCompat = 760;

        public static final int stackFromEnd = 761;

        public static final int staggered = 762;

        public static final int startIconCheckable = 763;

        public static final int startIconContentDescription = 764;

        public static final int startIconDrawable = 765;

        public static final int startIconTint = 766;

        public static final int startIconTintMode = 767;

        /**
         * Six state_ entries, 768 to 773, in alphabetical order, so state_dragged (771) falls
         * between state_collapsible and state_liftable.
         */
        public static final int state_above_anchor = 768;

        public static final int state_collapsed = 769;

        public static final int state_collapsible = 770;

        public static final int state_dragged = 771;

        public static final int state_liftable = 772;

        public static final int state_lifted = 773;

        public static final int statusBarBackground = 774;

        public static final int statusBarForeground = 775;

        public static final int statusBarScrim = 776;

        public static final int strokeColor = 777;

        public static final int strokeWidth = 778;

        public static final int subMenuArrow = 779;

        public static final int submitBackground = 780;

        public static final int subtitle = 781;

        public static final int subtitleTextAppearance = 782;

        public static final int subtitleTextColor = 783;

        public static final int subtitleTextStyle = 784;

        public static final int suffixText = 785;

        public static final int suffixTextAppearance = 786;

        public static final int suffixTextColor = 787;

        public static final int suggestionRowLayout = 788;

        public static final int switchMinWidth = 789;

        public static final int switchPadding = 790;

        public static final int switchStyle = 791;

        public static final int switchTextAppearance = 792;

        public static final int tabBackground = 793;

        public static final int tabContentStart = 794;

        public static final int tabGravity = 795;

        public static final int tabIconTint = 796;

        public static final int tabIconTintMode = 797;

        public static final int tabIndicator = 798;

        public static final int tabIndicatorAnimationDuration = 799;

        public static final int tabIndicatorColor = 800;

        public static final int tabIndicatorFullWidth = 801;

        public static final int tabIndicatorGravity = 802;

        public static final int tabIndicatorHeight = 803;

        public static final int tabInlineLabel = 804;

        public static final int tabMaxWidth = 805;

        public static final int tabMinWidth = 806;

        public static final int tabMode = 807;

        public static final int tabPadding = 808;

        public static final int tabPaddingBottom = 809;

        public static final int tabPaddingEnd = 810;

        public static final int tabPaddingStart = 811;

        public static final int tabPaddingTop = 812;

        public static final int tabRippleColor = 813;

        public static final int tabSelectedTextColor = 814;

        public static final int tabStyle = 815;

        public static final int tabTextAppearance = 816;

        public static final int tabTextColor = 817;

        public static final int tabUnboundedRipple = 818;

        public static final int targetId = 819;

        public static final int telltales_tailColor = 820;

        public static final int telltales_tailScale = 821;

        public static final int telltales_velocityMode = 822;

        public static final int textAllCaps = 823;

        /**
         * Twenty-two textAppearance entries, 824 to 845; eight of them share names with
         * AppCompatTheme_ fields at 0xf38 to 0xf3f, while textAppearanceLineHeightEnabled (835)
         * sits among them here with no such namesake.
         */
        public static final int textAppearanceBody1 = 824;

        public static final int textAppearanceBody2 = 825;

        public static final int textAppearanceButton = 826;

        public static final int textAppearanceCaption = 827;

        public static final int textAppearanceHeadline1 = 828;

        public static final int textAppearanceHeadline2 = 829;

        public static final int textAppearanceHeadline3 = 830;

        public static final int textAppearanceHeadline4 = 831;

        public static final int textAppearanceHeadline5 = 832;

        public static final int textAppearanceHeadline6 = 833;

        public static final int textAppearanceLargePopupMenu = 834;

        public static final int textAppearanceLineHeightEnabled = 835;

        public static final int textAppearanceListItem = 836;

        public static final int textAppearanceListItemSecondary = 837;

        public static final int textAppearanceListItemSmall = 838;

        public static final int textAppearanceOverline = 839;

        public static final int textAppearancePopupMenuHeader = 840;

        public static final int textAppearanceSearchResultSubtitle = 841;

        public static final int textAppearanceSearchResultTitle = 842;

        public static final int textAppearanceSmallPopupMenu = 843;

        public static final int textAppearanceSubtitle1 = 844;

        public static final int textAppearanceSubtitle2 = 845;

        public static final int textColor = 846;

        public static final int textColorAlertDialogListItem = 847;

        public static final int textColorSearchUrl = 848;

        public static final int textContent = 849;

        public static final int textContentColor = 850;

        public static final int textContentSize = 851;

        public static final int textContentStyle = 852;

        public static final int textEndPadding = 853;

        public static final int textInputLayoutFocusedRectEnabled = 854;

        public static final int textInputStyle = 855;

        public static final int textLocale = 856;

        public static final int textOffset = 857;

        /**
         * attr.textSize (858) is shared in spelling by NumberProgressBar_textSize (4821) and
         * RingProgressBar_textSize (4870); TextAppearance_android_textSize (5007) carries the
         * android_ infix instead.
         */
        public static final int textSize = 858;

        public static final int textStartPadding = 859;

        public static final int textTitle = 860;

        public static final int textTitleColor = 861;

        public static final int textTitleSize = 862;

        public static final int textTitleStyle = 863;

        public static final int textVisibility = 864;

        public static final int theme = 865;

        public static final int themeLineHeight = 866;

        public static final int thickness = 867;

        public static final int thumbColor = 868;

        public static final int thumbElevation = 869;

        public static final int thumbRadius = 870;

        public static final int thumbTextPadding = 871;

        public static final int thumbTint = 872;

        public static final int thumbTintMode = 873;

        public static final int tickColor = 874;

        public static final int tickColorActive = 875;

        public static final int tickColorInactive = 876;

        public static final int tickMark = 877;

        public static final int tickMarkTint = 878;

        public static final int tickMarkTintMode = 879;

        public static final int timeInterval = 880;

        public static final int tint = 881;

        public static final int tintMode = 882;

        /**
         * attr.title (883) is the namesake of ActionBar_title (0xe82),
         * CollapsingToolbarLayout_title (0xfd5) and Toolbar_title (5101).
         */
        public static final int title = 883;

        public static final int titleEnabled = 884;

        public static final int titleMargin = 885;

        public static final int titleMarginBottom = 886;

        public static final int titleMarginEnd = 887;

        public static final int titleMarginStart = 888;

        public static final int titleMarginTop = 889;

        public static final int titleMargins = 890;

        public static final int titleTextAppearance = 891;

        public static final int titleTextColor = 892;

        public static final int titleTextStyle = 893;

        public static final int toolbarId = 894;

        public static final int toolbarNavigationButtonStyle = 895;

        public static final int toolbarStyle = 896;

        public static final int tooltipForegroundColor = 897;

        public static final int tooltipFrameBackground = 898;

        public static final int tooltipStyle = 899;

        public static final int tooltipText = 900;

        public static final int touchAnchorId = 901;

        public static final int touchAnchorSide = 902;

        public static final int touchRegionId = 903;

        public static final int track = 904;

        public static final int trackColor = 905;

        public static final int trackColorActive = 906;

        public static final int trackColorInactive = 907;

        public static final int trackHeight = 908;

        public static final int trackTint = 909;

        public static final int trackTintMode = 910;

        public static final int transitionDisable = 911;

        public static final int transitionEasing = 912;

        public static final int transitionFlags = 913;

        public static final int transitionPathRotate = 914;

        public static final int transitionShapeAppearance = 915;

        public static final int triggerId = 916;

        public static final int triggerReceiver = 917;

        public static final int triggerSlack = 918;

        public static final int ttcIndex = 919;

        public static final int unReachedBarColor = 920;

        public static final int unReachedBarHeight = 921;

        public static final int useCompatPadding = 922;

        public static final int useMaterialThemeColors = 923;

        public static final int values = 924;

        public static final int verticalOffset = 925;

        public static final int viewInflaterClass = 926;

        public static final int visibilityMode = 927;

        public static final int voiceIcon = 928;

        public static final int warmth = 929;

        public static final int waveDecay = 930;

        public static final int waveOffset = 931;

        public static final int wavePeriod = 932;

        public static final int waveShape = 933;

        public static final int waveVariesBy = 934;

        /**
         * The three wave_height entries (935 to 937) sort after waveVariesBy (934), since '_'
         * follows the uppercase letters that come after wave in the other wave names.
         */
        public static final int wave_height1 = 935;

        public static final int wave_height2 = 936;

        public static final int wave_height3 = 937;

        public static final int windowActionBar = 938;

        public static final int windowActionBarOverlay = 939;

        public static final int windowActionModeOverlay = 940;

        public static final int windowFixedHeightMajor = 941;

        public static final int windowFixedHeightMinor = 942;

        public static final int windowFixedWidthMajor = 943;

        public static final int windowFixedWidthMinor = 944;

        public static final int windowMinWidthMajor = 945;

        public static final int windowMinWidthMinor = 946;

        public static final int windowNoTitle = 947;

        public static final int yearSelectedStyle = 948;

        public static final int yearStyle = 949;

        /**
         * yearTodayStyle holds 950, the last attr value; bool continues at 951.
         */
        public static final int yearTodayStyle = 950;
    }
    /**
     * Six values, 951 to 956: the five abc_ entries first and mtrl_btn_textappearance_all_caps
     * last, directly after attr's final value 950.
     */
    public static final class bool {
    public static final int abc_action_bar_embed_tabs = 951;

    public static final int abc_allow_stacked_button_bar = 952;

    public static final int abc_config_actionMenuItemAllCaps = 953;

    public static final int abc_config_closeDialogWhenTouchOutside = 954;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 955;

    public static final int mtrl_btn_textappearance_all_caps = 956;

    }
    /**
     * Forty-four values, 1 to 44, the lowest block in R2; numbering starts at 1, and no field in
     * R2 holds 0.
     */
    public static final class anim {

        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        /**
         * Each plain enter and exit pair takes two adjacent values with enter first: alpha 13 and
         * 14, bottom 16 and 17, left 36 and 37, right 41 and 42, up 43 and 44.
         */
        public static final int alpha_enter = 13;

        public static final int alpha_exit = 14;

        public static final int audio_mode_rotate = 15;

        public static final int bottom_enter = 16;

        public static final int bottom_exit = 17;

        /**
         * Six btn_checkbox entries (18 to 23) are followed by six btn_radio entries (24 to 29).
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 18;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 19;

        public static final int btn_checkbox_to_checked_icon_null_animation = 20;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 21;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 22;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 23;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 24;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 25;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 26;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 27;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 28;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 29;

        public static final int common_dialog_enter_up = 30;

        public static final int common_dialog_exit_alpha = 31;

        public static final int design_bottom_sheet_slide_in = 32;

        public static final int design_bottom_sheet_slide_out = 33;

        public static final int design_snackbar_in = 34;

        public static final int design_snackbar_out = 35;

        public static final int left_enter = 36;

        public static final int left_exit = 37;

        public static final int mtrl_bottom_sheet_slide_in = 38;

        public static final int mtrl_bottom_sheet_slide_out = 39;

        public static final int mtrl_card_lowers_interpolator = 40;

        public static final int right_enter = 41;

        public static final int right_exit = 42;

        public static final int up_enter = 43;

        public static final int up_exit = 44;
    }
    /**
     * Two values, 45 and 46, between the last anim value (44) and the first attr value (47).
     */
    public static final class array {

        public static final int container_actions = 45;

        public static final int hosts = 46;
    }
}
