/*
 * Lets the user pick one preferred media type from two radio rows and reports whether the choice
 * changed. The constructor reads the current preference from CommonManager. onCreate binds views,
 * sizes the window and builds the rows, checking the row whose type matches the stored one.
 * Checking a row writes its type into mType. Cancel, the back key and outside touches clear mType,
 * while OK only dismisses. After dismissal the caller reads getSelectedType, which yields a type
 * only when it differs from the one read at construction.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.enums.PreferredMediaType;
import com.galralor.iktv.helper.CommonManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreferredMediaTypesDialog extends Dialog {
    private static final String TAG = PreferredMediaTypesDialog.class.getSimpleName();
    private final Context mContext;
    /**
     * Preference read once, at construction. The initial check state and getSelectedType both
     * compare against it, so a later change to the stored preference is not reflected while the
     * dialog exists.
     */
    private final Integer mOriginalType;
    /**
     * Null after Cancel, the back key or an outside touch. Otherwise the last checked type, or the
     * original type if nothing was touched.
     */
    private Integer mType;
    @BindView(R.id.tv_title)
    protected TextView mTitleText;
    @BindView(R.id.radio_group)
    protected RadioGroup mRadioGroup;
    @BindView(R.id.btn_ok)
    protected Button mOkBtn;
    @BindView(R.id.btn_cancel)
    protected Button mCancelBtn;

    public PreferredMediaTypesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mOriginalType = CommonManager.getInstance(context).getPreferredMediaType();
        this.mType = this.mOriginalType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preferred_media_types);
        ButterKnife.bind(this);
        // config and initView run only after ButterKnife.bind, because initView uses the bound
        // title, buttons and radio group.
        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_width);
        // The height fits three item rows plus the header. For example, 60px items and an 80px
        // header give 3*60+80 = 260px.
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_height) * 3
                + mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_header_height);
        window.setAttributes(params);
    }

    private void initView() {
        this.mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        this.mTitleText.setText(mContext.getString(R.string.title_auto_play_local_media_type_dialog));
        this.mTitleText.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_title_text_light));
        this.mCancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        this.mCancelBtn.setOnClickListener(v -> {
            // Clearing mType before dismiss makes getSelectedType return null for Cancel, whatever
            // row was checked.
            mType = null;
            dismiss();
        });
        this.mOkBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // OK leaves mType as the last checked type, and the caller reads it after dismissal.
        this.mOkBtn.setOnClickListener(v -> doSelect());

        createRadioButtons();
    }

    private void createRadioButtons() {
        Resources resources = mContext.getResources();
        // One shared LayoutParams gives every row the full width and the item height.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.devices_dialog_item_height));
        // Only these two types are offered, in this order. A stored type matching neither leaves
        // every row unchecked.
        List<PreferredMediaType> mediaTypes = new ArrayList<>();
        mediaTypes.add(PreferredMediaType.SONG);
        mediaTypes.add(PreferredMediaType.MUSIC_SCORE);
        for (PreferredMediaType type : mediaTypes) {
            final RadioButton radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(params);
            radioButton.setPadding(resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_left), 0
                    , resources.getDimensionPixelSize(R.dimen.devices_dialog_item_padding_right), 0);
            // Objects.equals handles a null stored preference, in which case no row is checked.
            if (Objects.equals(mOriginalType, type.getType())) {
                radioButton.setChecked(true);
            }
            // Unchecks every row in the group, this one included, then checks this one again, so
            // only it stays checked; then it records the type. Unchecking events reach this
            // listener with isChecked false and change nothing.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    int count = mRadioGroup.getChildCount();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(false);
                        }
                    }
                    buttonView.setChecked(true);
                    LogUtils.debug(TAG, "Select type[" + type.getType() + "] ");
                    mType = type.getType();
                }
            });
            // The hint carries the type number as text. It stays hidden because the row always has
            // label text, at least the leading space.
            radioButton.setHint(String.valueOf(type.getType()));

            // The label follows the type: the song string for SONG, the music score string for
            // MUSIC_SCORE, and an empty label for any other type.
            initRadioButton(radioButton,
                    PreferredMediaType.SONG == type ? mContext.getString(R.string.song) :
                            (PreferredMediaType.MUSIC_SCORE == type ? mContext.getString(R.string.music_score) : ""),
                    R.drawable.ic_local_file);
            mRadioGroup.addView(radioButton);
        }
    }

    /**
     * Styles one row. It drops the built-in radio indicator, applies the shared typeface, size and
     * colour, sets the label with a leading space, and places the radio_button drawable at the
     * right end.
     */
    private void initRadioButton(RadioButton radioButton, String label, int resId) {
        // Remove the default radio indicator so only the right-hand drawable is shown
        try {
            // The field is looked up on RadioButton's superclass, CompoundButton. Any reflection
            // failure is printed and leaves the default indicator in place.
            Class cls = radioButton.getClass().getSuperclass();
            Objects.requireNonNull(cls);
            Field field = cls.getDeclaredField("mButtonDrawable");
            field.setAccessible(true);
            field.set(radioButton, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        radioButton.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.devices_dialog_item_label_size));
        radioButton.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_message_text_light));
        radioButton.setText(String.format(" %s", label));

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.radio_button);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    private void doSelect() {
        // Dismissing without touching mType keeps the last checked type as the result.
        dismiss();
    }

    @Override
    public void cancel() {
        // The back key and an outside touch end here; like Cancel, they report no selection.
        mType = null;
        super.cancel();
    }

    /**
     * Returns null when nothing changed or the dialog was cancelled. Example: stored SONG,
     * MUSIC_SCORE checked, then OK returns MUSIC_SCORE's number. Stored SONG, MUSIC_SCORE checked,
     * then the back key returns null, because cancel cleared mType. Stored SONG with OK and no
     * touch also returns null.
     */
    public Integer getSelectedType() {
        if (Objects.equals(mOriginalType, mType)) {
            return null;
        } else {
            return mType;
        }
    }
}
