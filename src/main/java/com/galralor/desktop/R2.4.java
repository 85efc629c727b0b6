package com.galralor.desktop;

/**
 * Holds int constants grouped by resource kind in nested classes. Every field is static final with
 * a literal value, so each is a compile-time constant. Code that reads one gets the number copied
 * in at its own compile time, so a changed value only takes effect after the classes that use it
 * are recompiled.
 */
public final class R2 {
  /**
   * Within this class the names are sorted alphabetically and the values rise by exactly one per
   * line, from 5048 to 5179. A field inserted or removed in the middle shifts every later value.
   * Any code that stored one of these numbers would then point at a different entry.
   */
  public static final class styleable {
    /**
     * Being constant expressions, these fields can appear in switch case labels and annotation
     * arguments. A non-final field or a value computed at run time could not be used there.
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
     * Prefix groups follow each other with no gap in numbering. For example, the TextInputLayout
     * group ends at 5076 and the ThemeEnforcement group starts at 5077, so group boundaries are
     * known only from the names.
     */
    public static final int ThemeEnforcement_android_textAppearance = 5077;
    public static final int ThemeEnforcement_enforceMaterialTheme = 5078;
    public static final int ThemeEnforcement_enforceTextAppearance = 5079;
    /**
     * Names containing "android_" sit in the same sequence as the others and are numbered like
     * them. Sorting is by the full name, so within a prefix they fall where the letter order puts
     * them, such as Toolbar_android_gravity before Toolbar_buttonGravity.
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
     * Tooltip_android_* entries come directly before Tooltip_backgroundTint (5116) because
     * underscore-separated names are ordered character by character. This puts "android" before
     * "backgroundTint".
     */
    public static final int Tooltip_android_layout_margin = 5110;
    public static final int Tooltip_android_minHeight = 5111;
    public static final int Tooltip_android_minWidth = 5112;
    public static final int Tooltip_android_padding = 5113;
    public static final int Tooltip_android_text = 5114;
    public static final int Tooltip_android_textAppearance = 5115;
    public static final int Tooltip_backgroundTint = 5116;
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
     * The numbering runs through the prefix groups in alphabetical order of the prefix.
     * TriangleLabelView follows Transition regardless of which library or view each prefix belongs
     * to.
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
    public static final int Variant_constraints = 5152;
    public static final int Variant_region_heightLessThan = 5153;
    public static final int Variant_region_heightMoreThan = 5154;
    public static final int Variant_region_widthLessThan = 5155;
    public static final int Variant_region_widthMoreThan = 5156;
    /**
     * The View group (5157 to 5161) is placed before ViewBackgroundHelper (5162). "View_" sorts
     * ahead of "ViewB" because the underscore comes before the letter B in this ordering.
     */
    public static final int View_android_focusable = 5157;
    public static final int View_android_theme = 5158;
    public static final int View_paddingEnd = 5159;
    public static final int View_paddingStart = 5160;
    public static final int View_theme = 5161;
    public static final int ViewBackgroundHelper_android_background = 5162;
    public static final int ViewBackgroundHelper_backgroundTint = 5163;
    public static final int ViewBackgroundHelper_backgroundTintMode = 5164;
    public static final int ViewPager2_android_orientation = 5165;
    public static final int ViewStubCompat_android_id = 5166;
    public static final int ViewStubCompat_android_inflatedId = 5167;
    public static final int ViewStubCompat_android_layout = 5168;
    /**
     * The numbered suffixes in these names (gradient1 to gradient4, color0 and color1,
     * wave_height1 to wave_height3) are part of the identifiers only. Each still gets its own
     * consecutive value, here 5169 to 5179, with no arithmetic relation implied between them.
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
    /**
     * This is the highest value in the styleable class. Adding a name that sorts after this one
     * would take 5180, and one sorting earlier would renumber everything from its position onward.
     */
    public static final int VolumeWaveView_wave_height3 = 5179;
  }

  /**
   * Values here are also consecutive, from 2951 to 3130, in the same alphabetical name order as
   * styleable. The two ranges do not overlap in the shown fields, but uniqueness is only within
   * each nested class. Nothing in this file makes a style value and a styleable value differ by
   * design.
   */
  public static final class style {
    /**
     * Style names use underscores where a dotted theme or style name would have dots.
     * AlertDialog_AppCompat_Light is therefore a separate constant, 2952, not a field derived from
     * AlertDialog_AppCompat.
     */
    public static final int AlertDialog_AppCompat = 2951;
    public static final int AlertDialog_AppCompat_Light = 2952;
    public static final int AndroidThemeColorAccentYellow = 2953;
    public static final int Animation_AppCompat_Dialog = 2954;
    public static final int Animation_AppCompat_DropDownUp = 2955;
    public static final int Animation_AppCompat_Tooltip = 2956;
    public static final int Animation_Design_BottomSheetDialog = 2957;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2958;
    /**
     * Entries without a library-style prefix, like AndroidThemeColorAccentYellow or
     * AppsDialogStyle, are ordered purely by letter among the others. That is why they sit between
     * Animation_* and Base_*.
     */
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
     * Names with a version segment such as V11, V21 or V7 are ordered as text, not by number. For
     * example, V26 and V28 come before V7 (3105), so the numeric order of the segment cannot be
     * inferred from the values.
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
    /**
     * Each version-qualified variant has its own constant distinct from the unqualified name.
     * Base_V26_Widget_AppCompat_Toolbar is 3101, while Base_V7_Widget_AppCompat_Toolbar is 3111.
     */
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
     * From here the Base_Widget_* entries continue the same run after Base_V7_*. The sort places
     * "Base_V" ahead of "Base_W".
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
    public static final int Base_Widget_AppCompat_Button = 3123;
    /**
     * Base_Widget_AppCompat_ButtonBar (3124) sorts before Base_Widget_AppCompat_Button_Borderless
     * (3126) because "B" precedes "_" in this ordering. Related names are therefore not always
     * adjacent.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 3124;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3125;
    public static final int Base_Widget_AppCompat_Button_Borderless = 3126;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3127;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3128;
    public static final int Base_Widget_AppCompat_Button_Colored = 3129;
    /**
     * This is the last shown style value. Entries that sort after it would continue from 3131.
     */
    public static final int Base_Widget_AppCompat_Button_Small = 3130;
  }
}
