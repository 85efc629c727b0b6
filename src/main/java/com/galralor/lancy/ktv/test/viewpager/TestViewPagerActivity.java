/*
 * Test screen that shows coloured cells in a RecyclerView laid out by a layout manager from a
 * subclass, and shows or hides a settings popup on the menu key. onCreate asks the subclass for
 * the layout manager before setting the adapter. The popup is created lazily on the first menu
 * press, after onCreate, so createSettingPopUpWindow can rely on getViewPagerLayoutManager and
 * getRecyclerView being set. All other keys get the default handling.
 */
package com.galralor.lancy.ktv.test.viewpager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.ViewPagerLayoutManager;
import com.galralor.lancy.ktv.R;

/**
 * 开发者页面：用 ViewPagerLayoutManager 子类排列一组色块，菜单键打开该布局管理器的设置弹窗。
 */
public abstract class TestViewPagerActivity<V extends ViewPagerLayoutManager, S extends PopupWindow> extends Activity {

    /**
     * Colours are cycled by position, so with twelve items each colour appears twice.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    private RecyclerView mRecyclerView;
    private V mViewPagerLayoutManager;
    private S mSettingPopUpWindow;

    protected abstract V createLayoutManager();

    protected abstract S createSettingPopUpWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_viewpager);
        mRecyclerView = findViewById(R.id.recycler);
        mViewPagerLayoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(mViewPagerLayoutManager);
        mRecyclerView.setAdapter(new ColorAdapter());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (mSettingPopUpWindow == null) {
                mSettingPopUpWindow = createSettingPopUpWindow();
            }
            // The same key shows and hides the popup, and the one instance is reused for every
            // later press.
            if (mSettingPopUpWindow.isShowing()) {
                mSettingPopUpWindow.dismiss();
            } else {
                mSettingPopUpWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
            }
            // Returning true consumes the menu key, so the default menu handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public V getViewPagerLayoutManager() {
        return mViewPagerLayoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Example: position 7 gives 7 % 6 = 1, which is green.
            holder.image.setBackgroundColor(COLORS[position % COLORS.length]);
        }

        @Override
        public int getItemCount() {
            // Twice the palette, twelve items, so a layout that wraps or scrolls far shows each
            // colour repeat.
            return COLORS.length * 2;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
            }
        }
    }
}
