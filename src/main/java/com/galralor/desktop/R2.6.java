package com.galralor.desktop;

/**
 * Holds only compile-time int constants grouped by nested class, so any class that reads a field
 * gets the number copied into its own bytecode; changing a value here has no effect on callers
 * until they are recompiled too.
 */
public final class R2 {
  /**
   * Values in this group rise by exactly one per field, in the same alphabetical order as the
   * names, from 47 to 537 with no gaps or repeats; keep that pattern when adding or removing a
   * field so no two names share a number.
   */
  public static final class attr {
    /**
     * The lowest value in this group; a new name that sorts before this one would need a number
     * below 47 or a shift of every later value.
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

    public static final int alpha = 87;

    public static final int alphabeticModifiers = 88;

    public static final int altSrc = 89;

    /**
     * Names with underscores or mixed case are kept exactly as written, because callers refer to
     * the field name itself.
     */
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
     * A single-word name such as this one is an ordinary field like the rest and can be used
     * wherever the numbers are compared.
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

    public static final int layout = 495;

    public static final int layoutDescription = 496;

    public static final int layoutDuringTransition = 497;

    public static final int layoutManager = 498;

    public static final int layout_anchor = 499;

    public static final int layout_anchorGravity = 500;

    public static final int layout_behavior = 501;

    public static final int layout_collapseMode = 502;

    public static final int layout_collapseParallaxMultiplier = 503;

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

    /**
     * The highest value in this group; appending a field after it would take 538, which is still
     * below the bool group's first value.
     */
    public static final int layout_constraintTop_toBottomOf = 537;

  }

  /**
   * This group starts at 951, well above the attr group's last value of 537, so a number never
   * appears in both groups even though each nested class is a separate namespace.
   */
  public static final class bool {
    /**
     * The values run from 951 to 956 with a step of one, in name order; the next free number is
     * 957.
     */
    public static final int abc_action_bar_embed_tabs = 951;

    public static final int abc_allow_stacked_button_bar = 952;

    public static final int abc_config_actionMenuItemAllCaps = 953;

    public static final int abc_config_closeDialogWhenTouchOutside = 954;

    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 955;

    /**
     * The last and highest value in this group; it follows the names that share a common prefix,
     * which keeps the ascending-by-name order.
     */
    public static final int mtrl_btn_textappearance_all_caps = 956;

  }
}
