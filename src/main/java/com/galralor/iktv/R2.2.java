package com.galralor.iktv;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. The Java compiler copies such values into every class that reads them. Changing a
 * number here does not reach those classes until they are recompiled. Because they are constants,
 * the fields can be used where the language demands a constant, such as annotation arguments and
 * switch case labels.
 */
public final class R2 {

    /**
     * Each name joins a component prefix and an attribute name with an underscore. Examples are
     * Chip_, ChipGroup_, ConstraintLayout_Layout_ and ConstraintSet_. An "android_" part after the
     * prefix marks an attribute from the platform namespace, not one declared by a library or the
     * app. Code that reads these fields picks them by exact name. Renaming one breaks every
     * reference to it.
     */
    public static final class styleable {
        /**
         * The Chip run covers 6608 to 6649 without gaps. The next shown value, 6653 for ChipGroup,
         * leaves 6650 to 6652 unassigned in this class. No code may assume that consecutive names
         * hold consecutive numbers.
         */
        public static final int Chip_android_checkable = 6608;
        public static final int Chip_android_ellipsize = 6609;
        public static final int Chip_android_maxWidth = 6610;
        public static final int Chip_android_text = 6611;
        public static final int Chip_android_textAppearance = 6612;
        public static final int Chip_android_textColor = 6613;
        public static final int Chip_android_textSize = 6614;
        public static final int Chip_checkedIcon = 6615;
        public static final int Chip_checkedIconEnabled = 6616;
        public static final int Chip_checkedIconTint = 6617;
        public static final int Chip_checkedIconVisible = 6618;
        public static final int Chip_chipBackgroundColor = 6619;
        public static final int Chip_chipCornerRadius = 6620;
        public static final int Chip_chipEndPadding = 6621;
        public static final int Chip_chipIcon = 6622;
        public static final int Chip_chipIconEnabled = 6623;
        public static final int Chip_chipIconSize = 6624;
        public static final int Chip_chipIconTint = 6625;
        public static final int Chip_chipIconVisible = 6626;
        public static final int Chip_chipMinHeight = 6627;
        public static final int Chip_chipMinTouchTargetSize = 6628;
        public static final int Chip_chipStartPadding = 6629;
        public static final int Chip_chipStrokeColor = 6630;
        public static final int Chip_chipStrokeWidth = 6631;
        public static final int Chip_chipSurfaceColor = 6632;
        public static final int Chip_closeIcon = 6633;
        public static final int Chip_closeIconEnabled = 6634;
        public static final int Chip_closeIconEndPadding = 6635;
        public static final int Chip_closeIconSize = 6636;
        public static final int Chip_closeIconStartPadding = 6637;
        public static final int Chip_closeIconTint = 6638;
        public static final int Chip_closeIconVisible = 6639;
        public static final int Chip_ensureMinTouchTargetSize = 6640;
        public static final int Chip_hideMotionSpec = 6641;
        public static final int Chip_iconEndPadding = 6642;
        public static final int Chip_iconStartPadding = 6643;
        public static final int Chip_rippleColor = 6644;
        public static final int Chip_shapeAppearance = 6645;
        public static final int Chip_shapeAppearanceOverlay = 6646;
        public static final int Chip_showMotionSpec = 6647;
        public static final int Chip_textEndPadding = 6648;
        public static final int Chip_textStartPadding = 6649;
        /**
         * ChipGroup starts at 6653 here. The values 6650 to 6652 fall between the two runs and are
         * not declared anywhere in this class.
         */
        public static final int ChipGroup_chipSpacingVertical = 6653;
        public static final int ChipGroup_selectionRequired = 6654;
        public static final int ChipGroup_singleLine = 6655;
        public static final int ChipGroup_singleSelection = 6656;
        /**
         * From this point the values keep rising one by one across component prefixes. For
         * example, CircleProgressBar ends at 6661 and CircularProgressIndicator begins at 6662.
         * The numbers alone therefore do not show which component an index belongs to; only the
         * name does.
         */
        public static final int CircleProgressBar_circleRadius = 6657;
        public static final int CircleProgressBar_defaultColor = 6658;
        public static final int CircleProgressBar_defaultHeight = 6659;
        public static final int CircleProgressBar_reachedColor = 6660;
        public static final int CircleProgressBar_reachedHeight = 6661;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 6662;
        public static final int CircularProgressIndicator_indicatorInset = 6663;
        public static final int CircularProgressIndicator_indicatorSize = 6664;
        public static final int ClockFaceView_clockFaceBackgroundColor = 6665;
        public static final int ClockFaceView_clockNumberTextColor = 6666;
        public static final int ClockHandView_clockHandColor = 6667;
        public static final int ClockHandView_materialCircleRadius = 6668;
        public static final int ClockHandView_selectorSize = 6669;
        /**
         * The fields are ordered by name, not by value. CollapsingToolbarLayout_Layout_* sorts
         * before CollapsingToolbarLayout_collapsed* because upper-case letters sort before
         * lower-case ones. So these two fields hold 6690 and 6691 while the fields after them go
         * back to 6670. Sorting this list by value would move them below toolbarId (6689).
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6690;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6691;
        /**
         * The CollapsingToolbarLayout run goes from 6670 to 6689, with no gaps. After it come the
         * two _Layout_ values, 6690 and 6691, declared above. Together they fill 6670 to 6691 with
         * no gaps or duplicates.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6670;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6671;
        public static final int CollapsingToolbarLayout_contentScrim = 6672;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6673;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6674;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6675;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6676;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6677;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6678;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6679;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 6680;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 6681;
        public static final int CollapsingToolbarLayout_maxLines = 6682;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6683;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6684;
        public static final int CollapsingToolbarLayout_statusBarScrim = 6685;
        public static final int CollapsingToolbarLayout_title = 6686;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 6687;
        public static final int CollapsingToolbarLayout_titleEnabled = 6688;
        public static final int CollapsingToolbarLayout_toolbarId = 6689;
        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are separate fields with
         * different values, 6692 and 6693. One is the unprefixed attribute and the other is the
         * platform attribute of the same name. The same holds for other name pairs that differ
         * only by "android_".
         */
        public static final int ColorStateListItem_alpha = 6692;
        public static final int ColorStateListItem_android_alpha = 6693;
        public static final int ColorStateListItem_android_color = 6694;
        public static final int CompoundButton_android_button = 6695;
        public static final int CompoundButton_buttonCompat = 6696;
        public static final int CompoundButton_buttonTint = 6697;
        public static final int CompoundButton_buttonTintMode = 6698;
        /**
         * Constraint, ConstraintLayout_Layout and ConstraintSet each declare many attributes with
         * matching suffixes, such as android_alpha and layout_constraintTop_toTopOf. Each still
         * has its own number. A value taken from one prefix must not be swapped for the matching
         * field of another prefix.
         */
        public static final int Constraint_android_alpha = 6699;
        public static final int Constraint_android_elevation = 6700;
        public static final int Constraint_android_id = 6701;
        public static final int Constraint_android_layout_height = 6702;
        public static final int Constraint_android_layout_marginBottom = 6703;
        public static final int Constraint_android_layout_marginEnd = 6704;
        public static final int Constraint_android_layout_marginLeft = 6705;
        public static final int Constraint_android_layout_marginRight = 6706;
        public static final int Constraint_android_layout_marginStart = 6707;
        public static final int Constraint_android_layout_marginTop = 6708;
        public static final int Constraint_android_layout_width = 6709;
        public static final int Constraint_android_maxHeight = 6710;
        public static final int Constraint_android_maxWidth = 6711;
        public static final int Constraint_android_minHeight = 6712;
        public static final int Constraint_android_minWidth = 6713;
        public static final int Constraint_android_orientation = 6714;
        public static final int Constraint_android_rotation = 6715;
        public static final int Constraint_android_rotationX = 6716;
        public static final int Constraint_android_rotationY = 6717;
        public static final int Constraint_android_scaleX = 6718;
        public static final int Constraint_android_scaleY = 6719;
        public static final int Constraint_android_transformPivotX = 6720;
        public static final int Constraint_android_transformPivotY = 6721;
        public static final int Constraint_android_translationX = 6722;
        public static final int Constraint_android_translationY = 6723;
        public static final int Constraint_android_translationZ = 6724;
        public static final int Constraint_android_visibility = 6725;
        /**
         * The Constraint run ends at 6726. The next value shown, 6808, starts
         * ConstraintLayout_Layout. Nothing in this class is assigned to 6727 through 6807.
         */
        public static final int Constraint_animate_relativeTo = 6726;
        /**
         * Every value from 6808 to 7010 is assigned exactly once, first in ConstraintLayout_Layout
         * and then in ConstraintSet. A new field placed in this range would collide with one that
         * already exists.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6808;
        public static final int ConstraintLayout_Layout_android_maxHeight = 6809;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6810;
        public static final int ConstraintLayout_Layout_android_minHeight = 6811;
        public static final int ConstraintLayout_Layout_android_minWidth = 6812;
        public static final int ConstraintLayout_Layout_android_orientation = 6813;
        public static final int ConstraintLayout_Layout_android_padding = 6814;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 6815;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 6816;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 6817;
        public static final int ConstraintLayout_Layout_android_paddingRight = 6818;
        public static final int ConstraintLayout_Layout_android_paddingStart = 6819;
        public static final int ConstraintLayout_Layout_android_paddingTop = 6820;
        public static final int ConstraintLayout_Layout_android_visibility = 6821;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6822;
        public static final int ConstraintLayout_Layout_barrierDirection = 6823;
        public static final int ConstraintLayout_Layout_barrierMargin = 6824;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6825;
        /**
         * The constraintSet attribute, 6826, sits inside the ConstraintLayout_Layout run. Its
         * neighbours are barrier* and chainUseRtl fields, kept in alphabetical order. A field's
         * position in the list tells nothing about which attributes are related.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 6826;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6827;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6828;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6829;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6830;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6831;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6832;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6833;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6834;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6835;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6836;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6837;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6838;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6839;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6840;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6841;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 6842;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 6843;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6844;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 6845;
        public static final int ConstraintLayout_Layout_layoutDescription = 6846;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6847;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6848;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6849;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6850;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6851;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6852;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6853;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6854;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6855;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6856;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6857;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6858;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6859;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6860;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6861;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6862;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6863;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6864;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6865;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6866;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6867;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6868;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6869;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6870;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6871;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6872;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6873;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6874;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6875;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6876;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6877;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 6878;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6879;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6880;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6881;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6882;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6883;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6884;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6885;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6886;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6887;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6888;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6889;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6890;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6891;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6892;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6893;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6894;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6895;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6896;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6897;
        /**
         * The placeholder entries use the prefix ConstraintLayout_placeholder_, not
         * ConstraintLayout_Layout_. They follow directly after layout_optimizationLevel (6897),
         * holding 6898 and 6899, because of name order. They are still a separate prefix group.
         */
        public static final int ConstraintLayout_placeholder_content = 6898;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6899;
        /**
         * ConstraintSet covers 6900 to 7010 with no gaps. It repeats many of the attributes
         * declared under ConstraintLayout_Layout and Constraint, and also adds ones those groups
         * lack. Examples are pivotX and pivotY, deriveConstraintsFrom, drawPath, and the motion*
         * and transition* entries at the end.
         */
        public static final int ConstraintSet_android_alpha = 6900;
        public static final int ConstraintSet_android_elevation = 6901;
        public static final int ConstraintSet_android_id = 6902;
        public static final int ConstraintSet_android_layout_height = 6903;
        public static final int ConstraintSet_android_layout_marginBottom = 6904;
        public static final int ConstraintSet_android_layout_marginEnd = 6905;
        public static final int ConstraintSet_android_layout_marginLeft = 6906;
        public static final int ConstraintSet_android_layout_marginRight = 6907;
        public static final int ConstraintSet_android_layout_marginStart = 6908;
        public static final int ConstraintSet_android_layout_marginTop = 6909;
        public static final int ConstraintSet_android_layout_width = 6910;
        public static final int ConstraintSet_android_maxHeight = 6911;
        public static final int ConstraintSet_android_maxWidth = 6912;
        public static final int ConstraintSet_android_minHeight = 6913;
        public static final int ConstraintSet_android_minWidth = 6914;
        public static final int ConstraintSet_android_orientation = 6915;
        /**
         * ConstraintSet has both android_pivotX/android_pivotY (6916, 6917) and
         * android_transformPivotX/android_transformPivotY (6923, 6924). These are four distinct
         * values. A lookup needs the exact name; a similar-sounding field will not give the same
         * index.
         */
        public static final int ConstraintSet_android_pivotX = 6916;
        public static final int ConstraintSet_android_pivotY = 6917;
        public static final int ConstraintSet_android_rotation = 6918;
        public static final int ConstraintSet_android_rotationX = 6919;
        public static final int ConstraintSet_android_rotationY = 6920;
        public static final int ConstraintSet_android_scaleX = 6921;
        public static final int ConstraintSet_android_scaleY = 6922;
        public static final int ConstraintSet_android_transformPivotX = 6923;
        public static final int ConstraintSet_android_transformPivotY = 6924;
        public static final int ConstraintSet_android_translationX = 6925;
        public static final int ConstraintSet_android_translationY = 6926;
        public static final int ConstraintSet_android_translationZ = 6927;
        public static final int ConstraintSet_android_visibility = 6928;
        public static final int ConstraintSet_animate_relativeTo = 6929;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6930;
        public static final int ConstraintSet_barrierDirection = 6931;
        public static final int ConstraintSet_barrierMargin = 6932;
        public static final int ConstraintSet_chainUseRtl = 6933;
        public static final int ConstraintSet_constraint_referenced_ids = 6934;
        public static final int ConstraintSet_deriveConstraintsFrom = 6935;
        public static final int ConstraintSet_drawPath = 6936;
        public static final int ConstraintSet_flow_firstHorizontalBias = 6937;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 6938;
        public static final int ConstraintSet_flow_firstVerticalBias = 6939;
        public static final int ConstraintSet_flow_firstVerticalStyle = 6940;
        public static final int ConstraintSet_flow_horizontalAlign = 6941;
        public static final int ConstraintSet_flow_horizontalBias = 6942;
        public static final int ConstraintSet_flow_horizontalGap = 6943;
        public static final int ConstraintSet_flow_horizontalStyle = 6944;
        public static final int ConstraintSet_flow_lastHorizontalBias = 6945;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 6946;
        public static final int ConstraintSet_flow_lastVerticalBias = 6947;
        public static final int ConstraintSet_flow_lastVerticalStyle = 6948;
        public static final int ConstraintSet_flow_maxElementsWrap = 6949;
        public static final int ConstraintSet_flow_verticalAlign = 6950;
        public static final int ConstraintSet_flow_verticalBias = 6951;
        public static final int ConstraintSet_flow_verticalGap = 6952;
        public static final int ConstraintSet_flow_verticalStyle = 6953;
        public static final int ConstraintSet_flow_wrapMode = 6954;
        public static final int ConstraintSet_layout_constrainedHeight = 6955;
        public static final int ConstraintSet_layout_constrainedWidth = 6956;
        /**
         * The *_creator fields are ordinary constants like the rest. For example,
         * ConstraintSet_layout_constraintBaseline_creator is 6957. This class attaches no special
         * handling to them.
         */
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6957;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6958;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6959;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6960;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6961;
        public static final int ConstraintSet_layout_constraintCircle = 6962;
        public static final int ConstraintSet_layout_constraintCircleAngle = 6963;
        public static final int ConstraintSet_layout_constraintCircleRadius = 6964;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6965;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6966;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6967;
        public static final int ConstraintSet_layout_constraintGuide_begin = 6968;
        public static final int ConstraintSet_layout_constraintGuide_end = 6969;
        public static final int ConstraintSet_layout_constraintGuide_percent = 6970;
        public static final int ConstraintSet_layout_constraintHeight_default = 6971;
        public static final int ConstraintSet_layout_constraintHeight_max = 6972;
        public static final int ConstraintSet_layout_constraintHeight_min = 6973;
        public static final int ConstraintSet_layout_constraintHeight_percent = 6974;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6975;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6976;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6977;
        public static final int ConstraintSet_layout_constraintLeft_creator = 6978;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6979;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6980;
        public static final int ConstraintSet_layout_constraintRight_creator = 6981;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6982;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6983;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6984;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6985;
        public static final int ConstraintSet_layout_constraintTag = 6986;
        public static final int ConstraintSet_layout_constraintTop_creator = 6987;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6988;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6989;
        public static final int ConstraintSet_layout_constraintVertical_bias = 6990;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6991;
        public static final int ConstraintSet_layout_constraintVertical_weight = 6992;
        public static final int ConstraintSet_layout_constraintWidth_default = 6993;
        public static final int ConstraintSet_layout_constraintWidth_max = 6994;
        public static final int ConstraintSet_layout_constraintWidth_min = 6995;
        public static final int ConstraintSet_layout_constraintWidth_percent = 6996;
        public static final int ConstraintSet_layout_editor_absoluteX = 6997;
        public static final int ConstraintSet_layout_editor_absoluteY = 6998;
        public static final int ConstraintSet_layout_goneMarginBottom = 6999;
        public static final int ConstraintSet_layout_goneMarginEnd = 7000;
        public static final int ConstraintSet_layout_goneMarginLeft = 7001;
        public static final int ConstraintSet_layout_goneMarginRight = 7002;
        public static final int ConstraintSet_layout_goneMarginStart = 7003;
        public static final int ConstraintSet_layout_goneMarginTop = 7004;
        /**
         * The last four entries, motionProgress through pivotAnchor, hold 7005 to 7008 and sit
         * just before the transition* pair, 7009 and 7010. 7010 is the highest value declared in
         * this class.
         */
        public static final int ConstraintSet_motionProgress = 7005;
        public static final int ConstraintSet_motionStagger = 7006;
        public static final int ConstraintSet_pathMotionArc = 7007;
        public static final int ConstraintSet_pivotAnchor = 7008;
        public static final int ConstraintSet_transitionEasing = 7009;
        public static final int ConstraintSet_transitionPathRotate = 7010;
    }
}
