/*
 * Builds an on-screen input panel that fills an EditText from tappable grids of buttons instead of
 * the system keyboard, with a row of switch buttons choosing between a letter grid, a number pad,
 * a handwriting pad, a grid driven by the twpy_table resource, and the system keyboard. Each
 * switch method swaps the matching panel into mContentContainer, records mInputType and
 * re-highlights the switch buttons from it. Every grid button appends text to the editor, whose
 * TextWatcher forwards each change to the OnTextChangedListener while the panel is enabled.
 * Handwriting strokes go to a service as Intents, and recognition results come back over RxBus
 * only after startReceiveHandWritingResult is called; onDetachedFromWindow drops that
 * subscription.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.handwriting.HandWritingConstants;
import com.galralor.iktv.handwriting.HandWritingEvent;
import com.galralor.iktv.handwriting.HandWritingPaintListener;
import com.galralor.iktv.handwriting.HandWritingService;
import com.galralor.iktv.handwriting.PaintPanel;
import com.galralor.iktv.handwriting.dw.DWHandWritingService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputPanel extends LinearLayout {

    private static final String TAG = InputPanel.class.getSimpleName();

    /**
     * The three id bases keep generated button ids apart: letters take 1001 to 1027, numbers 2000
     * to 2009, and twpy keys 3001 upward. Layout rules refer to neighbours by these ids, so the
     * ranges must not overlap.
     */
    private static final int LETTER_BUTTON_BASE_ID = 1000;
    private static final int NUMBER_BUTTON_BASE_ID = 2000;
    private static final int TWPY_BUTTON_BASE_ID = 3000;

    @BindView(R.id.result_editor)
    EditText mResultEditor;
    @BindView(R.id.letter_input)
    Button mLetterInput;
    @BindView(R.id.number_input)
    Button mNumberInput;
    @BindView(R.id.handWriting_input)
    Button mHandWritingInput;
    @BindView(R.id.twpy_input)
    Button mTwpyInput;
    @BindView(R.id.system_input)
    Button mSystemInput;
    @BindView(R.id.switch_btn_container)
    ViewGroup mSwitchBtnContainer;
    @BindView(R.id.search_guild)
    ImageView mSearchGuild;
    @BindView(R.id.search_btn_clear)
    ImageView mSearchClearBtn;
    @BindView(R.id.search_btn_delete)
    ImageView mSearchDeleteBtn;
    @BindView(R.id.content_container)
    ViewGroup mContentContainer;
    ViewGroup mLetterPanel;
    ViewGroup mNumberPanel;
    ViewGroup mHandWritingPanel;
    ViewGroup mTwpyPanel;
    PaintPanel mPaintPanel;
    HorizontalScrollView mHandWritingHorizontalScrollView;
    ViewGroup mHandWritingResultContainer;

    /**
     * Set after a recognition result appends its first candidate. While true, the next tapped
     * candidate replaces the editor's last character instead of being appended.
     */
    private boolean mHandWriteWordReplaceable;
    private boolean mReceiveHandWritingData;
    private Object mSubscribeEventKey;
    /**
     * Read once from resources. It picks which service class both initHandWritingInput and
     * mHandWritingPaintListener send Intents to.
     */
    private String mHandWritingType;
    /**
     * When false, the editor text still changes, but the TextWatcher stops forwarding changes to
     * mOnTextChangedListener.
     */
    private boolean mEnable;
    /**
     * mTwpyKeys keeps the keys in resource order and drives button layout. mTwpyMap turns a tapped
     * key label into the text that gets appended.
     */
    private Map<String, String> mTwpyMap;
    private List<String> mTwpyKeys;

    private Context mContext;
    private CompositeDisposable mCompositeDisposable;
    private OnTextChangedListener mOnTextChangedListener;
    private FrameLayout.LayoutParams mPanelParams;
    private InputMethodManager mInputMethodManager;
    private InputType mInputType = InputType.LETTER;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters here. initData must fill mTwpyKeys before initView builds the twpy grid
     * from it, and setLetterInput needs every panel already built.
     */
    public InputPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initData();
        initView();
        setLetterInput();
    }

    private void initData() {
        mEnable = true;
        mCompositeDisposable = new CompositeDisposable();
        mPanelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHandWritingType = mContext.getResources().getString(R.string.config_HandWritingType);
        mTwpyMap = new HashMap<>();
        mTwpyKeys = new ArrayList<>();
        // Each entry is split on the first "__" and the later part is ignored. An entry without
        // the separator has no parts[1], so the constructor throws. A duplicate key keeps the last
        // value in the map but still adds a second button.
        String[] twpyArr = getResources().getStringArray(R.array.twpy_table);
        if (twpyArr.length > 0) {
            // Each entry has the form "key__value"
            for (String item : twpyArr) {
                String[] parts = item.split("__");
                mTwpyMap.put(parts[0], parts[1]);
                mTwpyKeys.add(parts[0]);
            }
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.input_panel, null);
        addView(view);
        ButterKnife.bind(this, view);

        mResultEditor.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mResultEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug(TAG, "*** afterTextChanged: " + s.toString());
                ViewUtils.setViewShown(TextUtils.isEmpty(s.toString()), mSearchGuild);
                if (mOnTextChangedListener != null && isEnable()) {
                    mOnTextChangedListener.onTextChanged(s.toString(), false);
                }
            }
        });

        initSwitchButton();
        initLetterPanel();
        initNumberPanel();
        initHandWriting();
        initTwpyPanel();
    }

    private void initSwitchButton() {
        // Five switch buttons share the height left under the headers, minus the four gaps between
        // them. For example, 600 - 80 - 60 - 4*10 = 420 gives 420 / 5 = 84 px per button.
        int totalHeight = getDimensionPixelSize(R.dimen.middle_frame_height)
                - getDimensionPixelSize(R.dimen.content_fragment_header_height)
                - getDimensionPixelSize(R.dimen.input_panel_header_height)
                - 4 * getDimensionPixelSize(R.dimen.input_panel_switch_button_container_margin_top);
        int height = totalHeight / 5;
        LogUtils.debug(TAG, "Switch button height = " + height);
        mLetterInput.getLayoutParams().height = height;
        mNumberInput.getLayoutParams().height = height;
        mHandWritingInput.getLayoutParams().height = height;
        mTwpyInput.getLayoutParams().height = height;
        mSystemInput.getLayoutParams().height = height;

        mLetterInput.setOnClickListener(view -> setLetterInput());
        mNumberInput.setOnClickListener(view -> setNumberInput());
        mHandWritingInput.setOnClickListener(view -> setHandWritingInput());
        mTwpyInput.setOnClickListener(view -> setTwpyInput());
        mSystemInput.setOnClickListener(view -> setSystemInput());
    }

    private void initLetterPanel() {
        mLetterPanel = new RelativeLayout(mContext);
        // The square cell size is the usable width divided into five columns. For example, (800 -
        // 2*20 - 2*10 - 140) / 5 = 120 px.
        int letterButtonWidth = (mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_padding_se)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_content_padding)
                - mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_switch_button_width))
                / 5;
        LogUtils.debug(TAG, "************* letterButtonWidth = " + letterButtonWidth);

        // Lays out A to Z in rows of five. Buttons 1 to 5 form the top row, and up-focus from them
        // goes to the delete button. Every later button sits BELOW the id five before it, and
        // RIGHT_OF the previous id unless it starts a row. For example, i = 7 (id 1007) goes below
        // 1002 and right of 1006. -1 is the placeholder when there is no such neighbour.
        for (int i = 1; i <= 26; i++) {
            int alignTop = -1;
            int nextFocusUp = -1;
            if (i <= 5) {
                nextFocusUp = mSearchDeleteBtn.getId();
            } else {
                alignTop = i + LETTER_BUTTON_BASE_ID - 5;
            }
            int toRightOf = -1;
            if (i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26) {
                toRightOf = i + LETTER_BUTTON_BASE_ID - 1;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(letterButtonWidth, letterButtonWidth);
            params.addRule(RelativeLayout.BELOW, alignTop);
            params.addRule(RelativeLayout.RIGHT_OF, toRightOf);
            TextView letterBtn = createLetterButton(i);
            letterBtn.setNextFocusUpId(nextFocusUp);
            mLetterPanel.addView(letterBtn, params);
        }

        // The space button is two cells wide. It sits below 1025 and right of 1026 (Z, alone at
        // the start of the sixth row), so it fills the second and third columns of that row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2 * letterButtonWidth, letterButtonWidth);
        params.addRule(RelativeLayout.BELOW, LETTER_BUTTON_BASE_ID + 26 - 1);
        params.addRule(RelativeLayout.RIGHT_OF, LETTER_BUTTON_BASE_ID + 26);
        TextView spaceButton = createSpaceLetterButton();
        mLetterPanel.addView(spaceButton, params);
    }

    private void initNumberPanel() {
        mNumberPanel = new RelativeLayout(mContext);
        // Holds one of three column widths. Each button is the column minus a fifth on each side,
        // with a sixth of the column above and below. For example, a 200 px column gives 40 px
        // side margins, 33 px vertical margins and a 120 px button.
        int screenWidth = (mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_padding_se)
                - mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_switch_button_width)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_content_padding))
                / 3;
        int margin = screenWidth / 5;
        int verticalMargin = screenWidth / 6;
        int numberButtonWidth = screenWidth - 2 * margin;
        LogUtils.debug(TAG, "************* numberButtonWidth = " + numberButtonWidth);

        // Digits 1 to 9 form a 3 by 3 grid using the same BELOW and RIGHT_OF scheme as the letter
        // grid, with a stride of three. For example, 5 (id 2005) sits below 2002 and right of
        // 2004.
        for (int i = 1; i <= 9; i++) {
            int alignTop = -1;
            int nextFocusUp = -1;
            if (i <= 3) {
                nextFocusUp = mSearchDeleteBtn.getId();
            } else {
                alignTop = NUMBER_BUTTON_BASE_ID + i - 3;
            }
            int toRightOf = -1;
            if (i != 1 && i != 4 && i != 7) {
                toRightOf = NUMBER_BUTTON_BASE_ID + i - 1;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(numberButtonWidth, numberButtonWidth);
            params.leftMargin = params.rightMargin = margin;
            params.topMargin = params.bottomMargin = verticalMargin;
            params.addRule(RelativeLayout.BELOW, alignTop);
            params.addRule(RelativeLayout.RIGHT_OF, toRightOf);
            TextView letterBtn = createNumberButton(i);
            letterBtn.setNextFocusUpId(nextFocusUp);
            mNumberPanel.addView(letterBtn, params);
        }

        // Zero takes id 2000. Placing it below 8 and right of 7 puts it in the middle of a fourth
        // row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(numberButtonWidth, numberButtonWidth);
        params.leftMargin = params.rightMargin = margin;
        params.topMargin = params.bottomMargin = verticalMargin;
        params.addRule(RelativeLayout.BELOW, NUMBER_BUTTON_BASE_ID + 8);
        params.addRule(RelativeLayout.RIGHT_OF, NUMBER_BUTTON_BASE_ID + 7);
        TextView zeroButton = createNumberButton(0);
        mNumberPanel.addView(zeroButton, params);
    }

    private void initHandWriting() {
        mHandWritingPanel = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.hand_writing, null);
        mPaintPanel = mHandWritingPanel.findViewById(R.id.paint_panel);
        mPaintPanel.setHandWritingPaintListener(mHandWritingPaintListener);
        mHandWritingHorizontalScrollView = mHandWritingPanel.findViewById(R.id.scroll_view);
        mHandWritingHorizontalScrollView.setFocusable(false);
        mHandWritingHorizontalScrollView.setFocusableInTouchMode(false);

        mHandWritingResultContainer = mHandWritingPanel.findViewById(R.id.hand_writing_result);
        // LayoutParams here is LinearLayout.LayoutParams, inherited by this class. It gives square
        // candidate slots 10 px smaller than the scroll view height, and all ten slots share this
        // one params object.
        LayoutParams params = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.input_panel_hand_writing_scroll_view_height) - 10,
                getResources().getDimensionPixelSize(R.dimen.input_panel_hand_writing_scroll_view_height) - 10);
        params.leftMargin = params.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_hand_writing_result_text_maring_se);
        params.gravity = Gravity.CENTER_VERTICAL;

        // Exactly ten candidate slots are created. updateHandWritingResult and
        // resetHandWritingResult cast the first ten children without checking, so this count must
        // stay in step with theirs. Slots are not focusable, and their click listener is attached
        // only when results arrive.
        for (int i = 0; i < 10; i++) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_hand_writing_result_text_size));
            textView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            textView.setBackgroundResource(R.drawable.bg_letter_button);
            textView.setFocusable(false);
            textView.setClickable(true);
            textView.setGravity(Gravity.CENTER);
            mHandWritingResultContainer.addView(textView, params);
        }
    }

    private void initTwpyPanel() {
        mTwpyPanel = new RelativeLayout(mContext);
        int letterButtonWidth = (mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_padding_se)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_content_padding)
                - mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_switch_button_width))
                / 5;
        LogUtils.debug(TAG, "************* letterButtonWidth = " + letterButtonWidth);

        // Uses the same five-column placement as the letter grid, one button per key in resource
        // order, with no space button. The row-start checks stop at 26, so the grid keeps this
        // shape for up to 30 keys.
        for (int i = 1; i <= mTwpyKeys.size(); i++) {
            int alignTop = -1;
            int nextFocusUp = -1;
            if (i <= 5) {
                nextFocusUp = mSearchDeleteBtn.getId();
            } else {
                alignTop = i + TWPY_BUTTON_BASE_ID - 5;
            }
            int toRightOf = -1;
            if (i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26) {
                toRightOf = i + TWPY_BUTTON_BASE_ID - 1;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(letterButtonWidth, letterButtonWidth);
            params.addRule(RelativeLayout.BELOW, alignTop);
            params.addRule(RelativeLayout.RIGHT_OF, toRightOf);
            TextView twpyBtn = createTwpyButton(i);
            twpyBtn.setNextFocusUpId(nextFocusUp);
            mTwpyPanel.addView(twpyBtn, params);
        }
    }

    /**
     * Maps a position from 1 to 26 onto a letter: id 3 gives 'C' with view id 1003. The tag holds
     * the text that mInputButtonClickListener appends.
     */
    private TextView createLetterButton(int id) {
        TextView letterBtn = new TextView(mContext);
        letterBtn.setId(LETTER_BUTTON_BASE_ID + id);
        char letter = (char) (id + 'A' - 1);
        letterBtn.setText(String.valueOf(letter));
        letterBtn.setTag(String.valueOf(letter));
        letterBtn.setGravity(Gravity.CENTER);
        letterBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_letter_button_text_size));
        letterBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        letterBtn.setTextColor(mContext.getResources().getColor(R.color.input_panel_letter_button_text));
        letterBtn.setBackgroundResource(R.drawable.bg_letter_button);
        letterBtn.setFocusable(true);
        letterBtn.setClickable(true);
        letterBtn.setOnClickListener(mInputButtonClickListener);
        return letterBtn;
    }

    private TextView createSpaceLetterButton() {
        TextView spaceBtn = new TextView(mContext);
        spaceBtn.setId(LETTER_BUTTON_BASE_ID + 27);
        spaceBtn.setText(R.string.letter_space);
        // The click appends the tag, a single space, whatever label the string resource shows.
        spaceBtn.setTag(" ");
        spaceBtn.setGravity(Gravity.CENTER);
        spaceBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_letter_button_text_size));
        spaceBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        spaceBtn.setTextColor(mContext.getResources().getColor(R.color.input_panel_letter_button_text));
        spaceBtn.setBackgroundResource(R.drawable.bg_letter_button_rectangle);
        spaceBtn.setFocusable(true);
        spaceBtn.setClickable(true);
        spaceBtn.setOnClickListener(mInputButtonClickListener);
        return spaceBtn;
    }

    private TextView createNumberButton(int id) {
        TextView numberBtn = new TextView(mContext);
        numberBtn.setId(NUMBER_BUTTON_BASE_ID + id);
        numberBtn.setText(String.valueOf(id));
        numberBtn.setTag(String.valueOf(id));
        numberBtn.setGravity(Gravity.CENTER);
        numberBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_number_button_text_size));
        numberBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        numberBtn.setTextColor(mContext.getResources().getColor(R.color.input_panel_letter_button_text));
        numberBtn.setBackgroundResource(R.drawable.bg_letter_button);
        numberBtn.setFocusable(true);
        numberBtn.setClickable(true);
        numberBtn.setOnClickListener(mInputButtonClickListener);
        return numberBtn;
    }

    /**
     * id is 1-based, so it reads key id - 1. Unlike the other buttons, no tag is set, and the
     * click listener looks the label text up in mTwpyMap instead.
     */
    private TextView createTwpyButton(int id) {
        TextView twpyBtn = new TextView(mContext);
        twpyBtn.setId(TWPY_BUTTON_BASE_ID + id);
        String key = mTwpyKeys.get(id - 1);
        twpyBtn.setText(key);
        twpyBtn.setGravity(Gravity.CENTER);
        twpyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.input_panel_letter_button_text_size));
        twpyBtn.setTextColor(mContext.getResources().getColor(R.color.input_panel_letter_button_text));
        twpyBtn.setBackgroundResource(R.drawable.bg_letter_button);
        twpyBtn.setFocusable(true);
        twpyBtn.setClickable(true);
        twpyBtn.setOnClickListener(mTwpyButtonClickListener);
        return twpyBtn;
    }

    /**
     * Clearing the candidate strip here keeps old handwriting candidates from showing on a later
     * return to the handwriting pad. The editor is made non-focusable so D-pad focus stays on the
     * grid buttons, and the soft keyboard is hidden.
     */
    private void setLetterInput() {
        mInputType = InputType.LETTER;
        resetHandWritingResult();
        mContentContainer.removeAllViews();
        mContentContainer.addView(mLetterPanel, mPanelParams);
        setupSwitchButtonBackground();
        mResultEditor.setHint(R.string.hint_letter_input);
        mResultEditor.setFocusable(false);
        mResultEditor.setFocusableInTouchMode(false);
        hideSoftKeyboard();
    }

    private void setNumberInput() {
        mInputType = InputType.NUMBER;
        resetHandWritingResult();
        mContentContainer.removeAllViews();
        mContentContainer.addView(mNumberPanel, mPanelParams);
        setupSwitchButtonBackground();
        mResultEditor.setHint(R.string.hint_number_input);
        mResultEditor.setFocusable(false);
        mResultEditor.setFocusableInTouchMode(false);
        hideSoftKeyboard();
    }

    /**
     * Unlike the other grid modes, this sends the init command to the recognition service each
     * time the pad is shown, and it leaves the candidate strip as it is.
     */
    private void setHandWritingInput() {
        mInputType = InputType.HAND_WRITING;
        initHandWritingInput();
        mContentContainer.removeAllViews();
        mContentContainer.addView(mHandWritingPanel, mPanelParams);
        setupSwitchButtonBackground();
        mResultEditor.setHint(R.string.hint_hand_writing_input);
        mResultEditor.setFocusable(false);
        mResultEditor.setFocusableInTouchMode(false);
        hideSoftKeyboard();
    }

    private void setTwpyInput() {
        mInputType = InputType.TWPY;
        resetHandWritingResult();
        mContentContainer.removeAllViews();
        mContentContainer.addView(mTwpyPanel, mPanelParams);
        setupSwitchButtonBackground();
        mResultEditor.setHint(R.string.hint_letter_input);
        mResultEditor.setFocusable(false);
        mResultEditor.setFocusableInTouchMode(false);
        hideSoftKeyboard();
    }

    /**
     * Leaves the content area empty and hands input to the system keyboard. It makes the editor
     * focusable, requests focus and then asks for the soft keyboard, because showSoftInput targets
     * the focused editor.
     */
    private void setSystemInput() {
        mInputType = InputType.SYSTEM;
        mContentContainer.removeAllViews();
        setupSwitchButtonBackground();
        mResultEditor.setHint(R.string.hint_system_input);
        mResultEditor.setFocusable(true);
        mResultEditor.setFocusableInTouchMode(true);
        mResultEditor.requestFocus();
        showSoftKeyboard();
    }

    private void initHandWritingInput() {
        Intent startIntent;
        if (HandWritingConstants.HW_TYPE_DW.equals(mHandWritingType)) {
            startIntent = new Intent(mContext, DWHandWritingService.class);
        } else {
            startIntent = new Intent(mContext, HandWritingService.class);
        }
        startIntent.putExtra(HandWritingConstants.KEY_CMD, HandWritingConstants.CMD_INIT);
        mContext.startService(startIntent);
    }

    /**
     * Resets every child of the switch container to the normal background, then highlights only
     * the button for mInputType. Callers must therefore set mInputType before calling this.
     */
    private void setupSwitchButtonBackground() {
        int count = mSwitchBtnContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            mSwitchBtnContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_input_panel_switch_button);
        }
        switch (mInputType) {
            case LETTER:
                mLetterInput.setBackgroundResource(R.drawable.bg_input_panel_switch_button_selected);
                break;
            case TWPY:
                mTwpyInput.setBackgroundResource(R.drawable.bg_input_panel_switch_button_selected);
                break;
            case NUMBER:
                mNumberInput.setBackgroundResource(R.drawable.bg_input_panel_switch_button_selected);
                break;
            case HAND_WRITING:
                mHandWritingInput.setBackgroundResource(R.drawable.bg_input_panel_switch_button_selected);
                break;
            case SYSTEM:
                mSystemInput.setBackgroundResource(R.drawable.bg_input_panel_switch_button_selected);
                break;
            default:
                break;
        }
    }

    /**
     * Used by the letter, space and number buttons. It appends the view's tag, which fires the
     * editor's TextWatcher; an empty or missing tag appends nothing.
     */
    private final OnClickListener mInputButtonClickListener = view -> {
        String text = (String) view.getTag();
        LogUtils.debug(TAG, "======================= input text: " + text);
        if (!TextUtils.isEmpty(text)) {
            mResultEditor.getText().append(text);
        }
    };

    /**
     * Listener handed to the paint panel. Every stroke batch is sent as CMD_RECOGNIZE with the draw
     * data to the same service class that initHandWritingInput started with CMD_INIT, so both
     * must pick the service the same way.
     */
    private final HandWritingPaintListener mHandWritingPaintListener = drawData -> {
        Intent intent;
        if (HandWritingConstants.HW_TYPE_DW.equals(mHandWritingType)) {
            intent = new Intent(this.mContext, DWHandWritingService.class);
        } else {
            intent = new Intent(this.mContext, HandWritingService.class);
        }
        intent.putExtra(HandWritingConstants.KEY_CMD, HandWritingConstants.CMD_RECOGNIZE);
        intent.putExtra(HandWritingConstants.KEY_DATA, drawData);
        this.mContext.startService(intent);
    };

    /**
     * A label not present in the map gives null, which TextUtils.isEmpty treats as empty, so
     * nothing is appended.
     */
    private final OnClickListener mTwpyButtonClickListener = view -> {
        String key = ((TextView) view).getText().toString();
        String value = mTwpyMap.get(key);
        LogUtils.debug(TAG, "======================= twpy input key: " + key + ", value: " + value);
        if (!TextUtils.isEmpty(value)) {
            mResultEditor.getText().append(value);
        }
    };

    /**
     * Until this is called, recognition results are never shown. The key is remembered so
     * onDetachedFromWindow can unregister it, and a second call replaces the remembered key.
     * Events that arrive while the panel is not shown are dropped.
     */
    public void startReceiveHandWritingResult(Object typeKey) {
        mSubscribeEventKey = typeKey;
        RxBus.getInstance().addDisposable(mSubscribeEventKey, RxBus.getInstance()
                .registerSubscribe(HandWritingEvent.RecognizeResultEvent.class, event -> {
                    if (!isShown()) {
                        return;
                    }
                    String result = event.getResult();
                    LogUtils.debug(TAG, "HandWrite result: " + result);
                    updateHandWritingResult(result);
                }, error -> LogUtils.error(TAG, "failed to handle RecognizeResultEvent", error)));
    }

    /**
     * Fills the ten slots with the first ten characters of the result and blanks the rest. It
     * appends the first character straight away as the default pick and marks it replaceable. For
     * example, "ABC" puts A, B and C in slots 0 to 2, blanks slots 3 to 9, and turns editor "X"
     * into "XA".
     */
    private void updateHandWritingResult(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mHandWritingHorizontalScrollView.scrollTo(0, 0);
        int size = 10;
        int length = text.length();
        if (length > size) {
            length = size;
        }
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) mHandWritingResultContainer.getChildAt(i);
            textView.setText(i < length ? String.valueOf(text.charAt(i)) : "");
            textView.setOnClickListener(mHandWringTextSelectListener);
        }
        mResultEditor.getText().append(text.charAt(0));
        mHandWriteWordReplaceable = true;
    }

    /**
     * The first tap after a result swaps the auto-appended default for the chosen character, and
     * later taps append. Continuing the example: tapping B turns "XA" into "XB", then tapping C
     * gives "XBC". An empty editor on that first tap receives nothing, but the flag is still
     * cleared.
     */
    private final OnClickListener mHandWringTextSelectListener = view -> {
        String text = ((TextView) view).getText().toString();
        LogUtils.debug(TAG, "********************** handwriting text: " + text);
        if (!TextUtils.isEmpty(text)) {
            Editable editable = mResultEditor.getText();
            if (mHandWriteWordReplaceable) {
                if (editable.length() > 0) {
                    editable.replace(editable.length() - 1, editable.length(), text);
                }
                mHandWriteWordReplaceable = false;
            } else {
                editable.append(text);
            }
        }
    };

    /**
     * Scrolls the strip back to its start and blanks all ten slots. Their click listeners stay in
     * place, and tapping a blank slot does nothing because its text is empty.
     */
    public void resetHandWritingResult() {
        mHandWritingHorizontalScrollView.scrollTo(0, 0);
        for (int i = 0; i < 10; i++) {
            ((TextView) mHandWritingResultContainer.getChildAt(i)).setText("");
        }
    }

    @OnClick(R.id.search_btn_delete)
    void delete() {
        String text = mResultEditor.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            mResultEditor.getText().delete(text.length() - 1, text.length());
        }
    }

    @OnClick(R.id.search_btn_clear)
    public void clear() {
        if (mResultEditor != null) {
            mResultEditor.getText().clear();
        }
        resetHandWritingResult();
    }

    /**
     * Returns the panel to its initial state: empty editor, empty candidate strip and the letter
     * grid selected.
     */
    public void reset() {
        clear();
        resetHandWritingResult();
        setLetterInput();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isLetterInput() {
        return InputType.LETTER == mInputType;
    }

    public boolean isSystemInput() {
        return InputType.SYSTEM == mInputType;
    }

    public InputType getInputType() {
        return mInputType;
    }

    /**
     * Toggles the delete, clear and four of the switch buttons, plus the children of the grid
     * matching the current mode. The other grids keep whatever state they had, and mSystemInput is
     * not touched here.
     */
    public void setItemsFocusable(boolean focusable) {
        mSearchDeleteBtn.setFocusable(focusable);
        mSearchClearBtn.setFocusable(focusable);
        mLetterInput.setFocusable(focusable);
        mNumberInput.setFocusable(focusable);
        mHandWritingInput.setFocusable(focusable);
        mTwpyInput.setFocusable(focusable);
        if (InputType.LETTER == mInputType) {
            int count = mLetterPanel.getChildCount();
            for (int i = 0; i < count; i++) {
                mLetterPanel.getChildAt(i).setFocusable(focusable);
            }
        } else if (InputType.NUMBER == mInputType) {
            int count = mNumberPanel.getChildCount();
            for (int i = 0; i < count; i++) {
                mNumberPanel.getChildAt(i).setFocusable(focusable);
            }
        } else if (InputType.TWPY == mInputType) {
            int count = mTwpyPanel.getChildCount();
            for (int i = 0; i < count; i++) {
                mTwpyPanel.getChildAt(i).setFocusable(focusable);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.verbose(TAG, "onDetachedFromWindow......");
        if (mSubscribeEventKey != null) {
            RxBus.getInstance().unRegisterSubscribe(mSubscribeEventKey);
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    /**
     * Looked up lazily on first use and cached for later calls.
     */
    private InputMethodManager getInputMethodManager() {
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return mInputMethodManager;
    }

    public void showSoftKeyboard() {
        if (getInputMethodManager() != null) {
            getInputMethodManager().showSoftInput(mResultEditor, 0);
        }
    }

    public void hideSoftKeyboard() {
        // Hides only when the input method is active. HIDE_NOT_ALWAYS leaves a keyboard open if
        // the user opened it explicitly.
        if (getInputMethodManager() != null && getInputMethodManager().isActive()) {
            getInputMethodManager().hideSoftInputFromWindow(mResultEditor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each constant matches one switch button and one case in setupSwitchButtonBackground, so
     * adding a mode means adding both.
     */
    private enum InputType {
        LETTER, TWPY, NUMBER, HAND_WRITING, SYSTEM
    }

    /**
     * query is the whole editor text after each change. Within this class, submit is always false.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String query, boolean submit);
    }
}
