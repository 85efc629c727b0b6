package com.galralor.desktop;

// Constant ids of styleable attributes, held in the nested styleable class.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * javac copies the value into each class that reads it, so changing a number here has no
     * effect on already-compiled users until they are rebuilt too. Being constants, these fields
     * can also serve as case labels in a switch.
     */
    public static final class styleable {
        /**
         * The fields are listed by name, not by value, so the source order cannot be used to find
         * the next free number. Within one prefix, the values usually rise by one in name order.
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
         * The Chip group ends at 0xfba and this group starts at 0xfc2. No field here holds 0xfbb
         * through 0xfc1. Any code that walks the values as a dense range must allow for gaps like
         * this one.
         */
        public static final int CircleProgressBar_circleRadius = 0xfc2;
        public static final int CircleProgressBar_defaultColor = 0xfc3;
        public static final int CircleProgressBar_defaultHeight = 0xfc4;
        public static final int CircleProgressBar_reachedColor = 0xfc5;
        public static final int CircleProgressBar_reachedHeight = 0xfc6;
        /**
         * These two Layout entries sort ahead of the other CollapsingToolbarLayout names, but
         * their values, 0xfd8 and 0xfd9, come after that group's last value, 0xfd7. Adding a name
         * here does not mean it should take the next number in the file.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0xfd8;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0xfd9;
        /**
         * This run goes 0xfc7 to 0xfd7 without a break, seventeen values in name order. The 0xfd8
         * entries above continue straight on from its end.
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
         * The ColorStateListItem values run 0xfda to 0xfdc, directly after
         * CollapsingToolbarLayout's 0xfd9. The CompoundButton values that follow run 0xfdd to
         * 0xfe0, also with no gap.
         */
        public static final int ColorStateListItem_alpha = 0xfda;
        public static final int ColorStateListItem_android_alpha = 0xfdb;
        public static final int ColorStateListItem_android_color = 0xfdc;
        public static final int CompoundButton_android_button = 0xfdd;
        public static final int CompoundButton_buttonCompat = 0xfde;
        public static final int CompoundButton_buttonTint = 0xfdf;
        public static final int CompoundButton_buttonTintMode = 0xfe0;
        /**
         * The number jumps from 0xfe0 to 0x104e here. The span 0xfe1 to 0x101f is taken by the
         * Constraint_ fields near the end of the file, which sort after ConstraintSet by name but
         * hold lower values. Check the whole file, not just the nearby lines, before reusing a
         * number.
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
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x105c;
        public static final int ConstraintLayout_Layout_barrierDirection = 0x105d;
        public static final int ConstraintLayout_Layout_barrierMargin = 0x105e;
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x105f;
        public static final int ConstraintLayout_Layout_constraintSet = 0x1060;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x1061;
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
         * The two placeholder fields carry on the ConstraintLayout run at 0x10a8 and 0x10a9. They
         * follow layout_optimizationLevel at 0x10a7 with no gap, even though their names leave the
         * Layout prefix.
         */
        public static final int ConstraintLayout_placeholder_content = 0x10a8;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x10a9;
        /**
         * ConstraintSet starts at 0x10aa, one past the last placeholder value. It runs without a
         * break to 0x1118, giving 111 values in name order.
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
        /**
         * From here on the ConstraintSet names without the android prefix carry on the same count.
         * So the android_ and plain entries of one prefix share one run, not two.
         */
        public static final int ConstraintSet_animate_relativeTo = 0x10c7;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x10c8;
        public static final int ConstraintSet_barrierDirection = 0x10c9;
        public static final int ConstraintSet_barrierMargin = 0x10ca;
        public static final int ConstraintSet_chainUseRtl = 0x10cb;
        public static final int ConstraintSet_constraint_referenced_ids = 0x10cc;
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
        public static final int ConstraintSet_motionProgress = 0x1113;
        public static final int ConstraintSet_motionStagger = 0x1114;
        public static final int ConstraintSet_pathMotionArc = 0x1115;
        public static final int ConstraintSet_pivotAnchor = 0x1116;
        public static final int ConstraintSet_transitionEasing = 0x1117;
        public static final int ConstraintSet_transitionPathRotate = 0x1118;
        /**
         * The Constraint_ values begin at 0xfe1, right after CompoundButton's 0xfe0. They sit
         * below every ConstraintLayout and ConstraintSet value, even though they are listed after
         * both.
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
         * The run crosses from 0xfff to 0x1000 here with no gap. The hex width changes, but the
         * count goes on by one.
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
         * This is the last value shown for the Constraint_ prefix. Together with the first entry
         * at 0xfe1, this run covers 0xfe1 to 0x101f, which is 63 values. That span does not
         * overlap the ConstraintLayout run that starts at 0x104e.
         */
        public static final int Constraint_layout_constraintDimensionRatio = 0x101f;
    }
}
