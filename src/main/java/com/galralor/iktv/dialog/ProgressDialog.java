/*
 * Shows one text in a centered dialog that widens to fit it. onCreate sets the layout, binds the
 * text view, sets its text and font, then sizes the window. That order matters because sizing
 * measures the text already set. A null text shows as empty.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;

public class ProgressDialog extends Dialog {
    private static final String TAG = ProgressDialog.class.getSimpleName();
    private final String mText;
    private final Context mContext;
    @BindView(R.id.tv_text)
    TextView mTextView;

    public ProgressDialog(Context context, int themeResId, String text) {
        super(context, themeResId);
        this.mContext = context;
        this.mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // UNSPECIFIED specs give the text's natural width, with no limit from a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTextView.measure(w, h);
        int textWidth = mTextView.getMeasuredWidth();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        // Widen the dialog when the text would not fit with some margin
        int defaultWidth = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_width);
        // Example: a 300px default with 280px of text leaves 20, under 40, so the width becomes
        // 320. With 200px of text it leaves 100, so the width stays 300.
        if (defaultWidth - textWidth < 40) {
            params.width = textWidth + 40;
        } else {
            params.width = defaultWidth;
        }

        // The height stays fixed whatever the text.
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_height);
        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        this.mTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        this.mTextView.setText(this.mText == null ? "" : this.mText);
    }
}
