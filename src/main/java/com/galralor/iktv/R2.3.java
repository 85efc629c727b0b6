package com.galralor.iktv;

/**
 * Every field in this class is a public static final int set to a literal, so javac treats each
 * one as a compile-time constant and copies its value into any class that reads it. Changing a
 * number here has no effect on already-compiled callers until they are rebuilt, and a stale caller
 * keeps using the old number without error.
 */
public final class R2 {
    /**
     * The nested class name is lower case. References take the form R2.styleable.NAME, so renaming
     * it breaks every such reference at compile time.
     */
    public static final class styleable {
        /**
         * Fields are ordered by name, not by value. Within one prefix, such as Constraint_, the
         * values climb by one per field, here from 6727 to 6807 across 81 names. A field inserted
         * in the middle of a run needs a number that no other field in the class already uses.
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
        public static final int Constraint_visibilityMode = 6807;
        /**
         * The values jump from 6807 straight to 7011 here. Code that loops over a numeric range,
         * or assumes the next prefix starts one past the previous one, would be wrong across this
         * jump.
         */
        public static final int CoordinatorLayout_keylines = 7011;
        public static final int CoordinatorLayout_statusBarBackground = 7012;
        /**
         * Names with a _Layout_ infix, such as CoordinatorLayout_Layout_, form their own run of
         * values. That run continues straight on from the plain CoordinatorLayout_ run, 7013 after
         * 7012, even though the names differ.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7013;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7014;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7015;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7016;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7017;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7018;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7019;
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
        public static final int CustomAttribute_attributeName = 7034;
        public static final int CustomAttribute_customBoolean = 7035;
        public static final int CustomAttribute_customColorDrawableValue = 7036;
        public static final int CustomAttribute_customColorValue = 7037;
        public static final int CustomAttribute_customDimension = 7038;
        public static final int CustomAttribute_customFloatValue = 7039;
        public static final int CustomAttribute_customIntegerValue = 7040;
        public static final int CustomAttribute_customPixelDimension = 7041;
        public static final int CustomAttribute_customStringValue = 7042;
        public static final int DrawerArrowToggle_arrowHeadLength = 7043;
        public static final int DrawerArrowToggle_arrowShaftLength = 7044;
        public static final int DrawerArrowToggle_barLength = 7045;
        public static final int DrawerArrowToggle_color = 7046;
        public static final int DrawerArrowToggle_drawableSize = 7047;
        public static final int DrawerArrowToggle_gapBetweenBars = 7048;
        public static final int DrawerArrowToggle_spinBars = 7049;
        public static final int DrawerArrowToggle_thickness = 7050;
        /**
         * The ExtendedFloatingActionButton_Behavior_Layout_ fields, 7057 and 7058, sit directly
         * after the plain ExtendedFloatingActionButton_ run, which ends at 7056. This follows the
         * same name-then-number layout as the other prefixes.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 7051;
        public static final int ExtendedFloatingActionButton_elevation = 7052;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7053;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7054;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7055;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7056;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7057;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7058;
        /**
         * This is the one place where name order and value order disagree. It sorts first by name
         * but holds 7076, the number after the last plain FloatingActionButton_ field, 7075,
         * below. Code that assumes each field's value is one more than the field above it would
         * break here.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7076;
        /**
         * This run starts at 7059, one past the ExtendedFloatingActionButton_Behavior_Layout_
         * values. It ends at 7075, with the Behavior_Layout_ entry above taking 7076.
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
         * Numbering resumes at 7077, right after the out-of-order 7076 above. No number in the
         * range 7059 to 7077 is left unused or used twice.
         */
        public static final int FlowLayout_itemSpacing = 7077;
        public static final int FlowLayout_lineSpacing = 7078;
        public static final int FontFamily_fontProviderAuthority = 7079;
        public static final int FontFamily_fontProviderCerts = 7080;
        public static final int FontFamily_fontProviderFetchStrategy = 7081;
        public static final int FontFamily_fontProviderFetchTimeout = 7082;
        public static final int FontFamily_fontProviderPackage = 7083;
        public static final int FontFamily_fontProviderQuery = 7084;
        public static final int FontFamily_fontProviderSystemFontFamily = 7085;
        /**
         * The FontFamilyFont_ fields come in pairs of names, one with an android_ prefix and one
         * without, such as android_font at 7086 and font at 7091. The two fields in each pair hold
         * different numbers, so they are not interchangeable.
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
        public static final int ForegroundLinearLayout_android_foreground = 7096;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 7097;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 7098;
        /**
         * Two fields can share a suffix across prefixes while holding different values, such as
         * Fragment_android_name at 7100 and FragmentContainerView_android_name at 7102. Always use
         * the field whose prefix matches the type being read.
         */
        public static final int Fragment_android_id = 7099;
        public static final int Fragment_android_name = 7100;
        public static final int Fragment_android_tag = 7101;
        public static final int FragmentContainerView_android_name = 7102;
        public static final int FragmentContainerView_android_tag = 7103;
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
        public static final int HandWritingPaintPanel_paintColor = 7118;
        public static final int HandWritingPaintPanel_paintStrokeWidth = 7119;
        public static final int HandWritingPaintPanel_panelHeight = 7120;
        public static final int HandWritingPaintPanel_panelWidth = 7121;
        public static final int ImageFilterView_altSrc = 7122;
        public static final int ImageFilterView_brightness = 7123;
        public static final int ImageFilterView_contrast = 7124;
        public static final int ImageFilterView_crossfade = 7125;
        public static final int ImageFilterView_overlay = 7126;
        public static final int ImageFilterView_round = 7127;
        public static final int ImageFilterView_roundPercent = 7128;
        public static final int ImageFilterView_saturation = 7129;
        public static final int ImageFilterView_warmth = 7130;
        public static final int Insets_paddingBottomSystemWindowInsets = 7131;
        public static final int Insets_paddingLeftSystemWindowInsets = 7132;
        public static final int Insets_paddingRightSystemWindowInsets = 7133;
        public static final int Insets_paddingTopSystemWindowInsets = 7134;
        /**
         * Several Key prefixes repeat the same suffixes with different numbers, such as
         * KeyAttribute_, KeyCycle_, KeyPosition_ and KeyTimeCycle_. For example, motionTarget is
         * 7150 under KeyAttribute_, 7166 under KeyCycle_, 7177 under KeyPosition_ and 7198 under
         * KeyTimeCycle_. Copying a line from one block into another without changing the prefix
         * silently reads the wrong index.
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
         * Layout_ repeats many suffixes that also appear under Constraint_, for example
         * barrierDirection at 6728 and 7225. The values never coincide, so the prefix must match
         * the type being read.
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
        public static final int Layout_maxHeight = 7278;
        public static final int Layout_maxWidth = 7279;
        public static final int Layout_minHeight = 7280;
        public static final int Layout_minWidth = 7281;
        /**
         * The values jump from 7281 to 7291 here, so this run does not follow straight on from the
         * Layout_ run. Each field is still unique, and this run climbs by one from 7291 to 7294.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7291;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7292;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7293;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7294;
    }
}
