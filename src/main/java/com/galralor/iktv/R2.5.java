package com.galralor.iktv;

/**
 * Holds only compile-time int constants in two nested groups. Because each field is static final
 * with a constant initializer, Java copies its value into every class that reads it at compile
 * time. Changing a number here has no effect on those classes until they are recompiled too.
 */
public final class R2 {

    /**
     * Attribute constants, numbered one after another with no gaps from 7649 to 7891. That is 243
     * entries (7891 - 7649 + 1). None of these values falls inside the style range of 5438 to
     * 5537, so an int from one group never equals an int from the other.
     */
    public static final class styleable {

        /**
         * Lowest value in this group. Each following field is exactly one higher than the one
         * before it, so an entry's position is its value minus 7649. For example,
         * TabLayout_tabMode is 7696 - 7649 = 47 places after this one.
         */
        public static final int Spinner_android_entries = 7649;

        public static final int Spinner_android_popupBackground = 7650;

        public static final int Spinner_android_prompt = 7651;

        public static final int Spinner_popupTheme = 7652;

        /**
         * Entries are grouped by the prefix before the first underscore. State_ comes before
         * StateListDrawable_ here, so the order is not plain character-code order. Inserting a new
         * name in the middle and keeping the run unbroken means adding one to every later value.
         */
        public static final int State_android_id = 7653;

        public static final int State_constraints = 7654;

        public static final int StateListDrawable_android_constantSize = 7655;

        public static final int StateListDrawable_android_dither = 7656;

        public static final int StateListDrawable_android_enterFadeDuration = 7657;

        public static final int StateListDrawable_android_exitFadeDuration = 7658;

        public static final int StateListDrawable_android_variablePadding = 7659;

        public static final int StateListDrawable_android_visible = 7660;

        public static final int StateListDrawableItem_android_drawable = 7661;

        public static final int StateSet_defaultState = 7662;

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
         * This group has a single entry, so the next prefix, TabItem_, starts at the very next
         * number.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 7677;

        public static final int TabItem_android_icon = 7678;

        public static final int TabItem_android_layout = 7679;

        public static final int TabItem_android_text = 7680;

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
         * Both TextAppearance_android_fontFamily and TextAppearance_fontFamily exist, at 7707 and
         * 7719. They are separate constants with different values, so the android_ part of a name
         * must be kept when referring to one.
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
         * This group has a single entry, at 7723.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7723;

        public static final int TextInputLayout_android_enabled = 7724;

        public static final int TextInputLayout_android_hint = 7725;

        public static final int TextInputLayout_android_maxWidth = 7726;

        public static final int TextInputLayout_android_minWidth = 7727;

        public static final int TextInputLayout_android_textColorHint = 7728;

        public static final int TextInputLayout_boxBackgroundColor = 7729;

        public static final int TextInputLayout_boxBackgroundMode = 7730;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 7731;

        /**
         * The four box corner radius entries run from 7732 to 7735 in the order BottomEnd,
         * BottomStart, TopEnd, TopStart.
         */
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

        public static final int ThemeEnforcement_android_textAppearance = 7789;

        public static final int ThemeEnforcement_enforceMaterialTheme = 7790;

        public static final int ThemeEnforcement_enforceTextAppearance = 7791;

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

        /**
         * Toolbar_titleMargins (7819) is a different constant from Toolbar_titleMargin (7814).
         * Only the trailing s tells them apart.
         */
        public static final int Toolbar_titleMargins = 7819;

        public static final int Toolbar_titleTextAppearance = 7820;

        public static final int Toolbar_titleTextColor = 7821;

        public static final int Tooltip_android_layout_margin = 7822;

        public static final int Tooltip_android_minHeight = 7823;

        public static final int Tooltip_android_minWidth = 7824;

        public static final int Tooltip_android_padding = 7825;

        public static final int Tooltip_android_text = 7826;

        public static final int Tooltip_android_textAppearance = 7827;

        public static final int Tooltip_backgroundTint = 7828;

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
         * The TriangleLabelView entries run from 7851 to 7863, which is 13 values.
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

        public static final int Variant_constraints = 7864;

        public static final int Variant_region_heightLessThan = 7865;

        public static final int Variant_region_heightMoreThan = 7866;

        public static final int Variant_region_widthLessThan = 7867;

        public static final int Variant_region_widthMoreThan = 7868;

        public static final int View_android_focusable = 7869;

        public static final int View_android_theme = 7870;

        public static final int View_paddingEnd = 7871;

        public static final int View_paddingStart = 7872;

        public static final int View_theme = 7873;

        public static final int ViewBackgroundHelper_android_background = 7874;

        public static final int ViewBackgroundHelper_backgroundTint = 7875;

        public static final int ViewBackgroundHelper_backgroundTintMode = 7876;

        public static final int ViewPager2_android_orientation = 7877;

        public static final int ViewStubCompat_android_id = 7878;

        public static final int ViewStubCompat_android_inflatedId = 7879;

        public static final int ViewStubCompat_android_layout = 7880;

        /**
         * The VolumeWaveView gradient entries come in pairs, color0 then color1, for gradients 1
         * to 4, taking 7881 to 7888. The three wave heights follow at 7889 to 7891.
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
         * Highest value in this group. A new entry added after it would take 7892.
         */
        public static final int VolumeWaveView_wave_height3 = 7891;
    }

    /**
     * Style constants, numbered one after another with no gaps from 5438 to 5537. That is 100
     * entries (5537 - 5438 + 1). These values sit below every styleable value above.
     */
    public static final class style {
        /**
         * Lowest value in this group. An entry's position is its value minus 5438. For example,
         * Base_CardView is 5463 - 5438 = 25 places after this one.
         */
        public static final int AboutDialogStyle = 5438;
        public static final int AddSongDevicesDialogStyle = 5439;
        public static final int AddSongDialogAnimationStyle = 5440;
        public static final int AddSongDialogStyle = 5441;
        public static final int AddSongOperateButtonStyle = 5442;
        public static final int AddSongProgressDialogStyle = 5443;
        public static final int AdvancedPrgressDialogStyle = 5444;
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
         * This group follows character-code order. An uppercase letter sorts before an underscore,
         * so BaseHorizontalConfirmVGapStyle (5457) comes before every Base_ entry, starting with
         * Base_AlertDialog_AppCompat at 5458.
         */
        public static final int BaseHorizontalConfirmVGapStyle = 5457;
        public static final int Base_AlertDialog_AppCompat = 5458;
        public static final int Base_AlertDialog_AppCompat_Light = 5459;
        public static final int Base_Animation_AppCompat_Dialog = 5460;
        public static final int Base_Animation_AppCompat_DropDownUp = 5461;
        public static final int Base_Animation_AppCompat_Tooltip = 5462;
        public static final int Base_CardView = 5463;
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
        /**
         * Character-code order also puts DialogWhenLarge (5536) before Dialog_Alert (5537),
         * because W sorts before an underscore.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5536;
        /**
         * Highest value in this group. A new entry added after it would take 5538, which still
         * stays below the styleable range.
         */
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5537;
    }
}
