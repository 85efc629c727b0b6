/*
 * Shows an about box with the app name, the installed version name, an optional device tip and an
 * update button that starts the app update and closes the box. onCreate inflates dialog_about and
 * binds the views through ButterKnife, then sizes the window and fills in the views, so config and
 * initView depend on the binding having run first.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.update.AppUpdateManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.CommonManager;

/**
 * @brief 关于弹框
 */
public class AboutDialog extends Dialog {
    @BindView(R.id.app_name)
    TextView mNameText;

    @BindView(R.id.app_version)
    TextView mVersionText;
    
    @BindView(R.id.free_tips)
    TextView mFreeTipsText;

    @BindView(R.id.btn_update)
    Button mUpdateBtn; 
    
    private final Context mContext;
    
	public AboutDialog(Context context, int themeResId) {
		super(context, themeResId);
        mContext = context;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_about);
        ButterKnife.bind(this);
        
        config();
        initView();
    }

    /**
     * Sizes the window from dimension resources and centres it. If the dialog has no window, it
     * keeps whatever size the theme gives.
     */
    private void config() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        
        // Clearing the decor padding lets the content fill the exact pixel size set below instead
        // of being inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = mContext.getResources().getDimensionPixelSize(R.dimen.about_dialog_width);
        wl.height = mContext.getResources().getDimensionPixelSize(R.dimen.about_dialog_height);
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    
    private void initView() {
        mNameText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mVersionText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mVersionText.setText(mContext.getString(R.string.about_app_version, 
                ApplicationUtils.getVersionName(mContext)));
        
        // The tip row keeps its layout-defined visibility when the tip is null or empty, and is
        // made visible only when there is text.
        String freeTips = CommonManager.getInstance(mContext).getDeviceSplashTips();
        if (!TextUtils.isEmpty(freeTips)) {
            mFreeTipsText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            mFreeTipsText.setText(freeTips);
            mFreeTipsText.setVisibility(View.VISIBLE);
        }

        mUpdateBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // The update is started before the dismiss, so the box closes without waiting for any
        // result of the update.
        mUpdateBtn.setOnClickListener(v-> {
            AppUpdateManager.getInstance(mContext).updateApp();
            dismiss();
        });
    }
}
