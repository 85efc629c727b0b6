package com.galralor.desktop;

/**
 * Holds int constants grouped by resource kind in nested classes. Each field is static final with
 * a literal initializer, so javac copies the value into every class that reads it. Changing a
 * number therefore has no effect on callers until they are recompiled too. Keep that in mind
 * before renumbering or reusing a value.
 */
public final class R2 {

    /**
     * Animation keys run 1 to 44 with no gaps or repeats. Code that tells kinds apart by value
     * relies on these numbers not overlapping array or attr values, so a new entry here needs a
     * number no other group uses.
     */
    public static final class anim {

        /**
         * The numbers have no meaning beyond identity. Compare them only for equality and never do
         * arithmetic on them, since nothing ties a neighbouring number to a related resource.
         */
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

        public static final int alpha_enter = 13;

        public static final int alpha_exit = 14;

        public static final int audio_mode_rotate = 15;

        public static final int bottom_enter = 16;

        public static final int bottom_exit = 17;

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
     * Array keys continue straight after the last animation key (44), at 45 and 46. Adding an
     * animation with the next free number would collide with container_actions.
     */
    public static final class array {

        /**
         * 45 is the first value after anim's range, so this key depends on anim keeping its
         * current size.
         */
        public static final int container_actions = 45;

        public static final int hosts = 46;
    }

    /**
     * Attribute keys start at 538 and rise by one up to 950, the largest value in the class. The
     * ranges used by anim (1–44) and array (45–46) sit below 538, so attr values stay distinct
     * from both as long as new entries take numbers above 950.
     */
    public static final class attr {

        /**
         * The run is not alphabetical across the whole class, only within this block. Inserting a
         * name in sorted order would shift every later value, and every referencing class would
         * then need rebuilding.
         */
        public static final int layout_constraintTop_toTopOf = 538;

        public static final int layout_constraintVertical_bias = 539;

        public static final int layout_constraintVertical_chainStyle = 540;

        public static final int layout_constraintVertical_weight = 541;

        public static final int layout_constraintWidth_default = 542;

        public static final int layout_constraintWidth_max = 543;

        public static final int layout_constraintWidth_min = 544;

        public static final int layout_constraintWidth_percent = 545;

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
         * A short name like max is still just a key here. It holds no limit value, so don't read
         * 602 as a bound.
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

        /**
         * Likewise, number is only a key. 639 is its identity, not a stored quantity.
         */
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

        public static final int textAppearanceBody1 = 824;

        public static final int textAppearanceBody2 = 825;

        public static final int textAppearanceButton = 826;

        public static final int textAppearanceCaption = 827;

        public static final int textAppearanceHeadline1 = 828;

        public static final int textAppearanceHeadline2 = 829;

        public static final int textAppearanceHeadline3 = 830;

        /**
         * progressBarPadding and the other progress-related keys are plain identifiers. None of
         * these constants carries the padding, size or colour it is named after.
         */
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

        /**
         * values is a key named like a collection, but it is a single int like every other field.
         */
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

        public static final int yearTodayStyle = 950;
    }
}
