package com.galralor.desktop;

/**
 * Every field here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies such constants into every class that reads them. After changing a value,
 * recompile all users, or they keep the old number.
 */
public final class R2 {
    /**
     * The names read as view group plus attribute, joined by an underscore. Each value is unique
     * within this class. The order of declaration is not numeric order, so do not infer a value's
     * position from its neighbour's line.
     */
    public static final class styleable {
        /**
         * The MaterialButton values run without a gap from 4676 to 4687, one per line. Inserting a
         * name into this run means renumbering everything after it, or picking a number no other
         * field uses.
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
         * The MaterialCalendarItem entries, 4700 to 4709, are declared before the MaterialCalendar
         * entries, 4691 to 4699, even though their numbers are higher. The lines are sorted by
         * name, not by value. 4688 to 4690 belong to no field in this class.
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
         * MaterialCalendar_android_windowFullscreen, at 4691, is the lowest MaterialCalendar
         * value. The calendar run ends at 4699, so the calendar-item run starting at 4700 follows
         * it directly in numeric order.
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
        public static final int MaterialCardView_android_checkable = 4710;
        public static final int MaterialCardView_cardForegroundColor = 4711;
        public static final int MaterialCardView_checkedIcon = 4712;
        public static final int MaterialCardView_checkedIconTint = 4713;
        /**
         * Names that end the same way in different groups have different values. For example,
         * MaterialButton_rippleColor is 4683 and MaterialCardView_rippleColor is 4714. A constant
         * from one group must not be swapped for its namesake in another, because code comparing
         * these ints would then match the wrong attribute.
         */
        public static final int MaterialCardView_rippleColor = 4714;
        public static final int MaterialCardView_shapeAppearance = 4715;
        public static final int MaterialCardView_shapeAppearanceOverlay = 4716;
        public static final int MaterialCardView_state_dragged = 4717;
        public static final int MaterialCardView_strokeColor = 4718;
        public static final int MaterialCardView_strokeWidth = 4719;
        public static final int MaterialCheckBox_buttonTint = 4720;
        public static final int MaterialCheckBox_useMaterialThemeColors = 4721;
        public static final int MaterialRadioButton_buttonTint = 4722;
        public static final int MaterialRadioButton_useMaterialThemeColors = 4723;
        public static final int MaterialShape_shapeAppearance = 4724;
        public static final int MaterialShape_shapeAppearanceOverlay = 4725;
        /**
         * The android_lineHeight and lineHeight entries are separate constants. The pairs are 4726
         * and 4727 here, and 4728 and 4730 under MaterialTextView. Code that handles both must
         * test each value on its own.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 4726;
        public static final int MaterialTextAppearance_lineHeight = 4727;
        public static final int MaterialTextView_android_lineHeight = 4728;
        public static final int MaterialTextView_android_textAppearance = 4729;
        public static final int MaterialTextView_lineHeight = 4730;
        public static final int MenuGroup_android_checkableBehavior = 4731;
        public static final int MenuGroup_android_enabled = 4732;
        public static final int MenuGroup_android_id = 4733;
        public static final int MenuGroup_android_menuCategory = 4734;
        public static final int MenuGroup_android_orderInCategory = 4735;
        public static final int MenuGroup_android_visible = 4736;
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
        public static final int MenuView_android_headerBackground = 4760;
        public static final int MenuView_android_horizontalDivider = 4761;
        public static final int MenuView_android_itemBackground = 4762;
        public static final int MenuView_android_itemIconDisabledAlpha = 4763;
        public static final int MenuView_android_itemTextAppearance = 4764;
        public static final int MenuView_android_verticalDivider = 4765;
        public static final int MenuView_android_windowAnimationStyle = 4766;
        public static final int MenuView_preserveIconSpacing = 4767;
        public static final int MenuView_subMenuArrow = 4768;
        public static final int MockView_mock_diagonalsColor = 4769;
        public static final int MockView_mock_label = 4770;
        public static final int MockView_mock_labelBackgroundColor = 4771;
        public static final int MockView_mock_labelColor = 4772;
        public static final int MockView_mock_showDiagonals = 4773;
        public static final int MockView_mock_showLabel = 4774;
        /**
         * From this line on, the values rise by exactly one per line, in the same order as the
         * names. There are no gaps through 5047.
         */
        public static final int Motion_animate_relativeTo = 4775;
        public static final int Motion_drawPath = 4776;
        public static final int Motion_motionPathRotate = 4777;
        public static final int Motion_motionStagger = 4778;
        public static final int Motion_pathMotionArc = 4779;
        public static final int Motion_transitionEasing = 4780;
        /**
         * MotionHelper sorts after Motion_transitionEasing by case-sensitive name, so its values,
         * 4781 and 4782, continue the sequence directly.
         */
        public static final int MotionHelper_onHide = 4781;
        public static final int MotionHelper_onShow = 4782;
        public static final int MotionLayout_applyMotionScene = 4783;
        public static final int MotionLayout_currentState = 4784;
        public static final int MotionLayout_layoutDescription = 4785;
        public static final int MotionLayout_motionDebug = 4786;
        public static final int MotionLayout_motionProgress = 4787;
        public static final int MotionLayout_showPaths = 4788;
        public static final int MotionScene_defaultDuration = 4789;
        public static final int MotionScene_layoutDuringTransition = 4790;
        public static final int MotionTelltales_telltales_tailColor = 4791;
        public static final int MotionTelltales_telltales_tailScale = 4792;
        public static final int MotionTelltales_telltales_velocityMode = 4793;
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
        public static final int PopupWindow_android_popupAnimationStyle = 4839;
        public static final int PopupWindow_android_popupBackground = 4840;
        public static final int PopupWindow_overlapAnchor = 4841;
        public static final int PopupWindowBackgroundState_state_above_anchor = 4842;
        public static final int PropertySet_android_alpha = 4843;
        public static final int PropertySet_android_visibility = 4844;
        public static final int PropertySet_layout_constraintTag = 4845;
        public static final int PropertySet_motionProgress = 4846;
        public static final int PropertySet_visibilityMode = 4847;
        /**
         * RangeSlider has a single entry, so the whole group occupies one number.
         */
        public static final int RangeSlider_values = 4848;
        public static final int RecycleListView_paddingBottomNoButtons = 4849;
        public static final int RecycleListView_paddingTopNoTitle = 4850;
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
        public static final int RingProgressBar_circleColor = 4863;
        public static final int RingProgressBar_max = 4864;
        public static final int RingProgressBar_progress = 4865;
        public static final int RingProgressBar_radius = 4866;
        public static final int RingProgressBar_ringBackgroundColor = 4867;
        public static final int RingProgressBar_ringColor = 4868;
        public static final int RingProgressBar_strokeWidth = 4869;
        public static final int RingProgressBar_textSize = 4870;
        public static final int RingProgressBar_textVisibility = 4871;
        public static final int ScrimInsetsFrameLayout_insetForeground = 4872;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4873;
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
        public static final int ShimmerTextView_begin_color = 4905;
        public static final int ShimmerTextView_end_color = 4906;
        public static final int ShimmerTextView_middle_color = 4907;
        /**
         * This name joins two words before the attribute part. It is still one constant, 4908, and
         * it lies outside the ShimmerTextView run of 4905 to 4907.
         */
        public static final int ShimmerTextViewStyle_Themes_shimmerTextViewStyle = 4908;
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
        public static final int SlidingMenu_rightPadding = 4928;
        public static final int Snackbar_snackbarButtonStyle = 4929;
        public static final int Snackbar_snackbarStyle = 4930;
        public static final int Snackbar_snackbarTextViewStyle = 4931;
        public static final int SnackbarLayout_actionTextColorAlpha = 4932;
        public static final int SnackbarLayout_android_maxWidth = 4933;
        public static final int SnackbarLayout_animationMode = 4934;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4935;
        public static final int SnackbarLayout_backgroundTint = 4936;
        public static final int SnackbarLayout_backgroundTintMode = 4937;
        public static final int SnackbarLayout_elevation = 4938;
        public static final int SnackbarLayout_maxActionInlineWidth = 4939;
        public static final int Spinner_android_dropDownWidth = 4940;
        public static final int Spinner_android_entries = 4941;
        public static final int Spinner_android_popupBackground = 4942;
        public static final int Spinner_android_prompt = 4943;
        public static final int Spinner_popupTheme = 4944;
        public static final int State_android_id = 4945;
        public static final int State_constraints = 4946;
        public static final int StateListDrawable_android_constantSize = 4947;
        public static final int StateListDrawable_android_dither = 4948;
        public static final int StateListDrawable_android_enterFadeDuration = 4949;
        public static final int StateListDrawable_android_exitFadeDuration = 4950;
        public static final int StateListDrawable_android_variablePadding = 4951;
        public static final int StateListDrawable_android_visible = 4952;
        public static final int StateListDrawableItem_android_drawable = 4953;
        /**
         * StateSet_defaultState, at 4954, is the only StateSet entry. It sits between the
         * StateListDrawableItem entry and the SwitchCompat run.
         */
        public static final int StateSet_defaultState = 4954;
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
        public static final int TabItem_android_icon = 4970;
        public static final int TabItem_android_layout = 4971;
        public static final int TabItem_android_text = 4972;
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
        public static final int TextAppearance_android_fontFamily = 4998;
        public static final int TextAppearance_android_shadowColor = 4999;
        /**
         * TextAppearance_android_shadowDx, at 5000, crosses from four digits to five. Nothing here
         * depends on the number of digits, but code that formats or pads these values should allow
         * for it.
         */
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
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 5014;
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
        /**
         * TextInputLayout_errorTextColor, at 5047, is the highest value declared in this class. A
         * new constant that reuses any number from 4676 to 5047, apart from the unused 4688 to
         * 4690, would collide with an existing field.
         */
        public static final int TextInputLayout_errorTextColor = 5047;
    }
}
