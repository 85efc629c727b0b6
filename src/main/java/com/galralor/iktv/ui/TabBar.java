/*
 * Builds a horizontal row of plain buttons, one per name in the given list, in list order. Each
 * button gets the same fixed width and height from dimension resources and is centred vertically.
 * The single-argument constructor builds no buttons.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galralor.iktv.R;

import java.util.List;

public class TabBar extends LinearLayout {

    private Context mContext;

    private List<String> mNames;

    public TabBar(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The tab names list is kept by reference and read once, in initView(). A null list throws
     * when the loop runs.
     */
    public TabBar(Context context, List<String> tabNames) {
        super(context);
        mContext = context;
        mNames = tabNames;
        initView();
    }

    private void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setOrientation(LinearLayout.HORIZONTAL);

        // One LayoutParams instance is shared by every button, so all tabs have identical size and
        // vertical centring.
        LayoutParams params = new LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_width),
                mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_header_tab_height));
        params.gravity = Gravity.CENTER_VERTICAL;
        for (String name : mNames) {
            Button button = new Button(mContext);
            button.setText(name);
            addView(button, params);
        }
    }
}
