/*
 * Shows a message passed in the launching intent, with an exit button that closes the screen. Its
 * views are bound by ButterKnife in onCreate. The message is then read before the views are styled
 * with the shared typeface, so the text can be set in the same pass.
 */
package com.galralor.lancy.ktv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.config.Constants;

public class DeviceFreezeActivity extends Activity {

    @BindView(R.id.tv_msg)
    TextView mMsgText;

    @BindView(R.id.btn_exit_app)
    Button mExitAppBtn;

    private Context mContext = this;

    private String mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_freeze);

        ButterKnife.bind(this);

        // initData must run first because initView reads mMessage.
        initData();
        initView();
    }

    private void initData() {
        Intent data = getIntent();
        if (data != null) {
            // getStringExtra returns null when the extra is absent.
            mMessage = data.getStringExtra(Constants.KEY_MESSAGE);
        }
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();

        mMsgText.setTypeface(typeface);
        // If the message is null or empty, the text from the layout stays in place.
        if (!TextUtils.isEmpty(mMessage)) {
            mMsgText.setText(mMessage);
        }

        mExitAppBtn.setTypeface(typeface);
        // Finishes only this activity. Other activities on the back stack are untouched.
        mExitAppBtn.setOnClickListener(v -> finish());
    }

}
