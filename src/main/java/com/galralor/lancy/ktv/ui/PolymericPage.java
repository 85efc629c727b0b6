/*
 * Shows a tabbed pager of item pages, and which pages appear is decided by configuration flags.
 * initView builds mPages in one of two orders. On a score machine the score pages come first, then
 * songs, then opera. Otherwise songs comes first, then opera, then the score pages. The tab titles
 * are built in the same order as the pages. A page-change callback tells the songs page whether it
 * is the selected page. setItemsFocusable passes focus changes to the current page and sets the
 * focus of the tab views.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.util.CustomApplicationUtils;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PolymericPage extends FrameLayout {

    private final static String TAG = "PolymericPage";
    private final static boolean DEBUG_UI = false;

    /**
     * Must be an Activity, because every page is built with an (Activity) cast.
     */
    private final Context mContext;
    /**
     * Its order sets the pager positions, and the tab titles and the songs-page index in the
     * callback assume this same order.
     */
    private final List<ItemsPage> mPages;

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    public PolymericPage(Context context) {
        super(context);
        mContext = context;
        mPages = new ArrayList<>();
        initView();
    }


    private void initView() {
        // The layout is inflated with no parent and then added, so it gets this FrameLayout's
        // default match-parent layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.polymeric_page, null);
        // Binding has to happen before mViewPager and mTabLayout are used below.
        ButterKnife.bind(this, view);
        addView(view);

        // The opera page needs both the resource flag and the helper check to be true.
        final boolean show_chinese_opera = mContext.getResources().getBoolean(R.bool.config_showTraditionalOperaPage)
                && MediaHelper.getInstance().showChineseOpera(mContext);
        final boolean show_music_score = MediaHelper.getInstance().showMusicScore(mContext);
        final boolean show_image_score = MediaHelper.getInstance().showImageScore(mContext);
        final boolean show_grading_score = MediaHelper.getInstance().showGradingScore(mContext);
        final boolean show_score_machine = CustomApplicationUtils.isScoreMachine(mContext);

        // Both branches create the songs page, so the callback below can always reference it.
        Win01SongsPage pageSongs;
        if (show_score_machine) {
            if (show_music_score) {
                mPages.add(new Win01MusicScoresPage((Activity) mContext));
            }
            if (show_image_score) {
                mPages.add(new Win01ImageScoresPage((Activity) mContext));
            }
            if (show_grading_score) {
                mPages.add(new Win01GradingScoresPage((Activity) mContext));
            }
            pageSongs = new Win01SongsPage((Activity) mContext);
            mPages.add(pageSongs);
            if (show_chinese_opera) {
                mPages.add(new Win01TraditionalOperaPage((Activity) mContext));
            }
        } else {
            pageSongs = new Win01SongsPage((Activity) mContext);
            mPages.add(pageSongs);
            if (show_chinese_opera) {
                mPages.add(new Win01TraditionalOperaPage((Activity) mContext));
            }
            if (show_music_score) {
                mPages.add(new Win01MusicScoresPage((Activity) mContext));
            }
            if (show_image_score) {
                mPages.add(new Win01ImageScoresPage((Activity) mContext));
            }
            if (show_grading_score) {
                mPages.add(new Win01GradingScoresPage((Activity) mContext));
            }

        }

        PageAdapter adapter = new PageAdapter(mContext, mPages);
        mViewPager.setAdapter(adapter);
        // The custom page transformer is applied only when there are one or two pages.
        if (mPages.size() <= 2) {
            mViewPager.setPageTransformer(new CustomTransFormer());
        }
        // A limit of size minus one keeps every page alive off screen; the guard skips the
        // single-page case, where the limit would be 0 and ViewPager2 rejects values below 1.
        if (mPages.size() >= 2) {
            mViewPager.setOffscreenPageLimit(mPages.size()-1);
        }

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.debug(TAG, "onPageSelected = " + position);
                // On score machines the songs page comes after the score pages and before the opera page
                if (show_score_machine) {
                    // Example: with music scores, image scores and opera shown, the pages are
                    // music, image, songs and opera, so the size is 4 and songs is at index 2,
                    // which is size minus 2. Without opera, songs is the last page.
                    pageSongs.onPageSelected(show_chinese_opera ? (position == (mPages.size() - 2)) : (position == (mPages.size() - 1)));
                } else {
                    // Outside score machines the songs page is always at position 0.
                    pageSongs.onPageSelected(position == 0);
                }
            }
        });

        // If no flag is set, the songs page is the only page, so the tab strip is hidden instead
        // of showing a single tab.
        if (show_music_score || show_image_score || show_grading_score || show_chinese_opera) {
            List<String> strList = new ArrayList<>();

            if (show_score_machine) {
                if (show_music_score) {
                    strList.add(mContext.getString(R.string.page_music_scores));
                }
                if (show_image_score) {
                    strList.add(mContext.getString(R.string.page_image_scores));
                }
                if (show_grading_score) {
                    strList.add(mContext.getString(R.string.page_grading_scores));
                }
                strList.add(mContext.getString(R.string.page_songs));
                if (show_chinese_opera) {
                    strList.add(mContext.getString(R.string.page_traditional_opera));
                }
            } else {
                strList.add(mContext.getString(R.string.page_songs));
                if (show_chinese_opera) {
                    strList.add(mContext.getString(R.string.page_traditional_opera));
                }
                if (show_music_score) {
                    strList.add(mContext.getString(R.string.page_music_scores));
                }
                if (show_image_score) {
                    strList.add(mContext.getString(R.string.page_image_scores));
                }
                if (show_grading_score) {
                    strList.add(mContext.getString(R.string.page_grading_scores));
                }
            }
            // The title at index pos must describe the page at the same pager position, which is
            // why strList follows the same branches as mPages.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager,
                    (tab, pos) -> tab.setText(strList.get(pos))
            );
            tabLayoutMediator.attach();
        } else {
            mTabLayout.setVisibility(GONE);
        }


    }

    /**
     * Only the currently visible page gets the new focusability; the other pages keep their
     * previous state.
     */
    public void setItemsFocusable(boolean enable) {
        final int curItem = mViewPager.getCurrentItem();
        LogUtils.debug(TAG, "current item = " + curItem);
        if (curItem >= 0 && curItem < mPages.size()) {
            mPages.get(curItem).setItemsFocusable(enable);
        }
        // The tab layout itself is never focusable; only the individual tab views follow enable.
        mTabLayout.setFocusable(false);
        mTabLayout.setFocusableInTouchMode(false);

        int count = mTabLayout.getTabCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.view.setFocusable(enable);
                }
            }
        }
    }

}
