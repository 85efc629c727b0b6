package com.galralor.iktv;

/**
 * Holds resource identifier constants, here the style attribute index
 * constants for a range of views.
 */
public final class R2 {
    /**
     * Every field here is a static final int initialised with a literal, so each is a compile-time
     * constant. The compiler copies the value into any class that reads it, which means a class
     * compiled against an older value keeps that value until it is recompiled. It also means the
     * fields can be used wherever Java demands a constant, such as annotation arguments and switch
     * case labels.
     */
    public static final class styleable {
        /**
         * Within one view's group the values rise by one per attribute in the order listed.
         * LinearLayoutCompat runs from 0x1c72 to 0x1c7a, which is nine consecutive values for its
         * nine attributes. A new attribute placed inside a group shifts the value of every
         * attribute after it.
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
         * The values jump from 0x1c7a to 0x1c7f here, so consecutive fields in this class do not
         * always hold consecutive values. Nothing may assume that the next field's value is the
         * previous one plus one across a group boundary.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00001c7f;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x00001c80;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00001c81;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00001c82;
        public static final int LoadingIndicatorView_indicatorColor = 0x00001c83;
        public static final int LoadingIndicatorView_indicatorName = 0x00001c84;
        public static final int LoadingIndicatorView_maxHeight = 0x00001c85;
        public static final int LoadingIndicatorView_maxWidth = 0x00001c86;
        public static final int LoadingIndicatorView_minHeight = 0x00001c87;
        public static final int LoadingIndicatorView_minWidth = 0x00001c88;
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
         * The declaration order follows the field names, but the values do not follow that order.
         * MaterialAlertDialogTheme comes first in the listing yet holds 0x1c9d to 0x1ca1.
         * MaterialAlertDialog comes after it but holds the lower 0x1c99 to 0x1c9c. Reordering
         * these lines changes no value, and code must look values up by name rather than by
         * position in this listing.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00001c9d;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00001c9e;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00001c9f;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00001ca0;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00001ca1;
        /**
         * These four inset attributes are contiguous, from 0x1c99 through 0x1c9c. They sit
         * directly below the theme group's first value of 0x1c9d.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00001c99;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00001c9a;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x00001c9b;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x00001c9c;
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x00001ca2;
        /**
         * The toggle group holds 0x1cb8 to 0x1cba. It follows the last MaterialButton value of
         * 0x1cb7 even though it is listed above MaterialButton.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x00001cb8;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00001cb9;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00001cba;
        /**
         * Names containing "android_" stand for attributes in the platform's own namespace. Names
         * without it stand for attributes declared by the application or its libraries. Both kinds
         * share one value sequence within a group.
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
         * MaterialCalendarItem is listed before MaterialCalendar but holds the later range, 0x1cc5
         * to 0x1cce. MaterialCalendar holds 0x1cbb to 0x1cc4.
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
        public static final int MaterialCheckBox_buttonTint = 0x00001cdb;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x00001cdc;
        public static final int MaterialRadioButton_buttonTint = 0x00001cdd;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x00001cde;
        public static final int MaterialShape_shapeAppearance = 0x00001cdf;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x00001ce0;
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00001ce1;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00001ce2;
        public static final int MaterialTextAppearance_lineHeight = 0x00001ce3;
        public static final int MaterialTextView_android_lineHeight = 0x00001ce4;
        public static final int MaterialTextView_android_textAppearance = 0x00001ce5;
        public static final int MaterialTextView_lineHeight = 0x00001ce6;
        public static final int MaterialTimePicker_clockIcon = 0x00001ce7;
        public static final int MaterialTimePicker_keyboardIcon = 0x00001ce8;
        public static final int MaterialToolbar_navigationIconTint = 0x00001ce9;
        public static final int MaterialToolbar_subtitleCentered = 0x00001cea;
        public static final int MaterialToolbar_titleCentered = 0x00001ceb;
        public static final int MenuGroup_android_checkableBehavior = 0x00001cec;
        public static final int MenuGroup_android_enabled = 0x00001ced;
        public static final int MenuGroup_android_id = 0x00001cee;
        public static final int MenuGroup_android_menuCategory = 0x00001cef;
        public static final int MenuGroup_android_orderInCategory = 0x00001cf0;
        public static final int MenuGroup_android_visible = 0x00001cf1;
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
        public static final int MenuView_android_headerBackground = 0x00001d09;
        public static final int MenuView_android_horizontalDivider = 0x00001d0a;
        public static final int MenuView_android_itemBackground = 0x00001d0b;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x00001d0c;
        public static final int MenuView_android_itemTextAppearance = 0x00001d0d;
        public static final int MenuView_android_verticalDivider = 0x00001d0e;
        public static final int MenuView_android_windowAnimationStyle = 0x00001d0f;
        public static final int MenuView_preserveIconSpacing = 0x00001d10;
        public static final int MenuView_subMenuArrow = 0x00001d11;
        public static final int MockView_mock_diagonalsColor = 0x00001d12;
        public static final int MockView_mock_label = 0x00001d13;
        public static final int MockView_mock_labelBackgroundColor = 0x00001d14;
        public static final int MockView_mock_labelColor = 0x00001d15;
        public static final int MockView_mock_showDiagonals = 0x00001d16;
        public static final int MockView_mock_showLabel = 0x00001d17;
        /**
         * The Motion group, listed further down, holds 0x1d18 to 0x1d1d. That range sits just
         * before MotionHelper's 0x1d1e. Underscore-separated names sort after longer prefixes
         * here, while their values come first.
         */
        public static final int MotionHelper_onHide = 0x00001d1e;
        public static final int MotionHelper_onShow = 0x00001d1f;
        public static final int MotionLayout_applyMotionScene = 0x00001d20;
        public static final int MotionLayout_currentState = 0x00001d21;
        public static final int MotionLayout_layoutDescription = 0x00001d22;
        public static final int MotionLayout_motionDebug = 0x00001d23;
        public static final int MotionLayout_motionProgress = 0x00001d24;
        public static final int MotionLayout_showPaths = 0x00001d25;
        public static final int MotionScene_defaultDuration = 0x00001d26;
        public static final int MotionScene_layoutDuringTransition = 0x00001d27;
        public static final int MotionTelltales_telltales_tailColor = 0x00001d28;
        public static final int MotionTelltales_telltales_tailScale = 0x00001d29;
        public static final int MotionTelltales_telltales_velocityMode = 0x00001d2a;
        /**
         * These six values, 0x1d18 to 0x1d1d, precede every Motion-prefixed group above them in
         * value order.
         */
        public static final int Motion_animate_relativeTo = 0x00001d18;
        public static final int Motion_drawPath = 0x00001d19;
        public static final int Motion_motionPathRotate = 0x00001d1a;
        public static final int Motion_motionStagger = 0x00001d1b;
        public static final int Motion_pathMotionArc = 0x00001d1c;
        public static final int Motion_transitionEasing = 0x00001d1d;
        public static final int MyHandwriteView_scaleHeight = 0x00001d2b;
        public static final int MyHandwriteView_scaleWidth = 0x00001d2c;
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
        public static final int NavigationRailView_headerLayout = 0x00001d38;
        public static final int NavigationRailView_menuGravity = 0x00001d39;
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
        public static final int OnClick_clickAction = 0x00001d5b;
        public static final int OnClick_targetId = 0x00001d5c;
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
         * PopupWindowBackgroundState holds 0x1d6c, one past PopupWindow's last value of 0x1d6b,
         * although it is listed first.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x00001d6c;
        public static final int PopupWindow_android_popupAnimationStyle = 0x00001d69;
        public static final int PopupWindow_android_popupBackground = 0x00001d6a;
        public static final int PopupWindow_overlapAnchor = 0x00001d6b;
        public static final int PropertySet_android_alpha = 0x00001d6d;
        public static final int PropertySet_android_visibility = 0x00001d6e;
        public static final int PropertySet_layout_constraintTag = 0x00001d6f;
        public static final int PropertySet_motionProgress = 0x00001d70;
        public static final int PropertySet_visibilityMode = 0x00001d71;
        public static final int RadialViewGroup_materialCircleRadius = 0x00001d72;
        public static final int RangeSeekBar_line_max_range = 0x00001d73;
        public static final int RangeSeekBar_line_small_range = 0x00001d74;
        public static final int RangeSeekBar_paddingBottom = 0x00001d75;
        public static final int RangeSeekBar_paddingLeft = 0x00001d76;
        public static final int RangeSeekBar_paddingRight = 0x00001d77;
        public static final int RangeSeekBar_paddingTop = 0x00001d78;
        public static final int RangeSlider_minSeparation = 0x00001d79;
        public static final int RangeSlider_values = 0x00001d7a;
        public static final int RecycleListView_paddingBottomNoButtons = 0x00001d7b;
        public static final int RecycleListView_paddingTopNoTitle = 0x00001d7c;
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
         * Several views declare attributes with the same short name, such as max, progress,
         * strokeWidth and textSize. Each gets its own field and value under its view's prefix.
         * Substituting one view's field for another's refers to a different index.
         */
        public static final int RingProgressBar_circleColor = 0x00001d89;
        public static final int RingProgressBar_max = 0x00001d8a;
        public static final int RingProgressBar_progress = 0x00001d8b;
        public static final int RingProgressBar_radius = 0x00001d8c;
        public static final int RingProgressBar_ringBackgroundColor = 0x00001d8d;
        public static final int RingProgressBar_ringColor = 0x00001d8e;
        /**
         * RingProgressBar_strokeWidth, MaterialButton_strokeWidth and
         * ShapeableImageView_strokeWidth are distinct constants with distinct values.
         */
        public static final int RingProgressBar_strokeWidth = 0x00001d8f;
        public static final int RingProgressBar_textSize = 0x00001d90;
        public static final int RingProgressBar_textVisibility = 0x00001d91;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x00001d92;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00001d93;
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
         * The style group holds 0x1dbd, one past the three ShimmerTextView colour attributes at
         * 0x1dba to 0x1dbc, although it is listed before them.
         */
        public static final int ShimmerTextViewStyle_Themes_shimmerTextViewStyle = 0x00001dbd;
        public static final int ShimmerTextView_begin_color = 0x00001dba;
        public static final int ShimmerTextView_end_color = 0x00001dbb;
        public static final int ShimmerTextView_middle_color = 0x00001dbc;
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
        public static final int SlidingMenu_rightPadding = 0x00001dd4;
        /**
         * SnackbarLayout holds 0x1dd8 to 0x1ddf. It follows the three Snackbar style attributes at
         * 0x1dd5 to 0x1dd7, which are listed after it.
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
         * These three values come directly after SlidingMenu_rightPadding at 0x1dd4. They lead
         * into the SnackbarLayout range that starts at 0x1dd8.
         */
        public static final int Snackbar_snackbarButtonStyle = 0x00001dd5;
        public static final int Snackbar_snackbarStyle = 0x00001dd6;
        public static final int Snackbar_snackbarTextViewStyle = 0x00001dd7;
        /**
         * This is the highest value in the class shown, 0x1de0, directly after SnackbarLayout's
         * last value of 0x1ddf.
         */
        public static final int Spinner_android_dropDownWidth = 0x00001de0;
    }
}
