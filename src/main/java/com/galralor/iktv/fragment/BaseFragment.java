/*
 * Base page for the content fragments: it inflates a shared layout, builds one header entry per
 * configured item type, then calls the two hooks subclasses override for the header and the
 * content. Whether an entry shows comes from MediaHelper's per-device switches, and D-pad focus
 * links chain only the visible entries, so focus skips the hidden ones. Each fragment reports
 * resume and pause to the activity when that activity implements the listener, and both disposable
 * sets are disposed in onDestroy.
 */
package com.galralor.iktv.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.MediaHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 内容页基类：头部是各分类入口（tag 为分类类型），其下是页签容器，再下是内容容器。
 * 子类在 initHeader 中标记当前分类、在 initContentContainer 中填充内容。
 * 点击分类入口发出 ShowFragmentEvent，由宿主 Activity 切换页面。
 */
public class BaseFragment extends Fragment {
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Told by every BaseFragment when it resumes and pauses; BaseActivity keeps the list.
     */
    public interface OnFragmentTransactionListener {
        void onFragmentResume(BaseFragment fragment);

        void onFragmentPause(BaseFragment fragment);
    }

    /**
     * Set in onAttach, or taken from getActivity in onCreate if still null.
     */
    protected Context mContext;
    /**
     * Full display size in pixels, read once in onCreate.
     */
    protected int mScreenWidth, mScreenHeight;

    // 分类入口，tag 为分类类型（ItemConstants）
    protected LinearLayout mItemContainer;
    // 页签
    protected LinearLayout mTabContainer;
    /**
     * Reached by subclasses only through getContentContainer.
     */
    private RelativeLayout mContentContainer;

    // 列表请求，子类每次请求前 clear
    private CompositeDisposable mDisposable;
    // 不随列表请求取消的其它任务
    protected CompositeDisposable mCompositeDisposable;

    /**
     * The host activity when it implements the interface; cleared in onDetach.
     */
    private OnFragmentTransactionListener mTransactionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // An activity that does not implement the interface simply gets no resume and pause
        // reports.
        if (context instanceof OnFragmentTransactionListener) {
            mTransactionListener = (OnFragmentTransactionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for when onAttach left mContext unset.
        if (mContext == null) {
            mContext = getActivity();
        }
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        // Reads the default display's metrics through the activity, so this step needs an attached
        // activity.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // Both sets are created here, before onCreateView, so subclasses can add to them from
        // their setup hooks.
        mDisposable = new CompositeDisposable();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        mItemContainer = view.findViewById(R.id.item_container);
        mTabContainer = view.findViewById(R.id.tab_container);
        mContentContainer = view.findViewById(R.id.fragment_content_container);

        // Order matters: entries must exist before initHeader, where subclasses mark their own
        // entry, and the content hook runs last.
        initItems();
        initHeader();
        initContentContainer();
        return view;
    }

    /**
     * Header items, one per item type; the types not shown on this device stay in the header but
     * gone, so the subclasses always find the item of their own type.
     */
    private void initItems() {
        // The two arrays are read by index, so they must share one order and hold at least as many
        // labels as types.
        int[] types = getResources().getIntArray(R.array.content_fragment_header_item_types);
        String[] labels = getResources().getStringArray(R.array.content_fragment_header_item_labels);
        // Every entry gets the same fixed width and fills the header's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getDimensionPixelSize(R.dimen.content_fragment_header_type_item_width),
                ViewGroup.LayoutParams.MATCH_PARENT);
        View prev = null;
        for (int i = 0; i < types.length; i++) {
            final int type = types[i];
            TextView itemView = new TextView(mContext);
            // A generated id is needed because the focus links refer to view ids, not view
            // objects.
            itemView.setId(View.generateViewId());
            // The type is stored as a boxed Integer tag; getFirstItemType and getLastItemType cast
            // it back.
            itemView.setTag(type);
            itemView.setText(labels[i]);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(getResources().getColor(R.color.content_tab_text));
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.dimen.content_fragment_header_tab_text_size));
            itemView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            itemView.setBackgroundResource(R.drawable.bg_content_fragment_header_type_item);
            itemView.setFocusable(true);
            // Hidden entries are GONE: they take no space but stay in the container.
            itemView.setVisibility(isItemShown(type) ? View.VISIBLE : View.GONE);
            // type is final inside the loop, so each listener posts its own entry's type.
            itemView.setOnClickListener(v -> {
                LogUtils.debug(TAG, "Header item clicked, type = " + type);
                RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(type));
            });
            mItemContainer.addView(itemView, params);
            // prev tracks the last visible entry. Example: with types A, B (hidden) and C, A's
            // right focus is C and C's left focus is A; B gets no links.
            if (itemView.getVisibility() == View.VISIBLE) {
                if (prev != null) {
                    prev.setNextFocusRightId(itemView.getId());
                    itemView.setNextFocusLeftId(prev.getId());
                }
                prev = itemView;
            }
        }
    }

    /**
     * Only the four optional types depend on device settings; any other type is always shown.
     */
    private boolean isItemShown(int type) {
        switch (type) {
            case ItemConstants.ITEM_TRADITIONAL_OPERA:
                return MediaHelper.getInstance().showChineseOpera(mContext);
            case ItemConstants.ITEM_MUSIC_SCORES:
                return MediaHelper.getInstance().showMusicScore(mContext);
            case ItemConstants.ITEM_IMAGE_SCORES:
                return MediaHelper.getInstance().showImageScore(mContext);
            case ItemConstants.ITEM_GRADING_SCORES:
                return MediaHelper.getInstance().showGradingScore(mContext);
            default:
                return true;
        }
    }

    /**
     * Scans the children from the left for the first visible one; returns ITEM_INVALID when none
     * is visible, for example when the type array is empty.
     */
    protected int getFirstItemType() {
        for (int i = 0; i < mItemContainer.getChildCount(); i++) {
            View child = mItemContainer.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return (int) child.getTag();
            }
        }
        return ItemConstants.ITEM_INVALID;
    }

    /**
     * Mirror of getFirstItemType, scanning from the right end.
     */
    protected int getLastItemType() {
        for (int i = mItemContainer.getChildCount() - 1; i >= 0; i--) {
            View child = mItemContainer.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return (int) child.getTag();
            }
        }
        return ItemConstants.ITEM_INVALID;
    }

    /**
     * Hook that runs after the entries are built; empty by default.
     */
    protected void initHeader() {
    }

    /**
     * Hook that runs last in onCreateView to fill the content container; empty by default.
     */
    protected void initContentContainer() {
    }

    protected RelativeLayout getContentContainer() {
        return mContentContainer;
    }

    /**
     * Set for list requests. Once onDestroy has disposed it, anything added later is disposed at
     * once.
     */
    protected CompositeDisposable getDisposable() {
        return mDisposable;
    }

    protected int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Leaves this page: pops the newest back stack entry, which shows again a page this one hid.
     */
    public void back() {
        // getFragmentManager is null when the fragment is not attached, and then nothing happens.
        if (getFragmentManager() != null) {
            // popBackStack is asynchronous, so the page changes only after the pending transaction
            // runs.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported after super.onResume, so the listener sees a fragment that is already resumed.
        if (mTransactionListener != null) {
            mTransactionListener.onFragmentResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTransactionListener != null) {
            mTransactionListener.onFragmentPause(this);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels the running subscriptions in both sets.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the activity be collected once the fragment has left it.
        mTransactionListener = null;
    }
}
