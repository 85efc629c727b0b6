/*
 * Routes navigation requests from an activity to fragment pages, chosen by item type or by
 * fragment class. The item-type path maps each type to a fragment class and puts the type into the
 * bundle where needed. When a media-list or shortcut fragment already exists, it posts an
 * UpdateFragmentEvent on RxBus instead of creating a new one; otherwise it clears the back stack
 * as needed and shows the fragment. A low-version flag, set from outside, blocks navigation and
 * shows a warning dialog that offers an app update. A single static instance is created from the
 * first activity passed, and onDestroy clears it.
 */
package com.galralor.lancy.ktv.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.update.AppUpdateManager;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.FragmentEvent;
import com.galralor.iktv.fragment.AddMediaFragment;
import com.galralor.iktv.fragment.GradingScoresFragment;
import com.galralor.iktv.fragment.MediasFragment;
import com.galralor.iktv.fragment.SetupFragment;
import com.galralor.iktv.fragment.ShortCutFragment;
import com.galralor.iktv.fragment.SingersFragment;
import com.galralor.iktv.fragment.VarietyFragment;
import com.galralor.iktv.util.FragmentUtils;
import com.galralor.lancy.ktv.R;

public class PageHelper {

    /**
     * The activity the instance was created with; later getInstance calls with another activity
     * still get this one until onDestroy clears the instance.
     */
    private final Activity mContext;
    private final FragmentManager mFragmentManager;
    private static PageHelper mInstance;
    private ConfirmDialog mConfirmDialog;
    /**
     * While true, every item-type request and every class request except SetupFragment shows the
     * warning dialog instead of navigating.
     */
    private boolean mLowVersion;

    /**
     * The context is used only when no instance exists yet.
     */
    public static PageHelper getInstance(Activity context) {
        if (mInstance == null) {
            synchronized (PageHelper.class) {
                if (mInstance == null) {
                    mInstance = new PageHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * A public constructor builds an independent helper that is not stored in mInstance.
     */
    public PageHelper(Activity context) {
        mContext = context;
        mFragmentManager = mContext.getFragmentManager();
    }

    @SuppressWarnings("all")
    public void showFragment(int type, Bundle bundle) {
        if (isLowVersion()) {
            showMessageDialog();
            return;
        }

        // Stays null for types the switch does not list, and then nothing is shown.
        Class fragmentClass = null;
        // A null bundle is replaced so the media and shortcut cases can store the item type in it.
        if (bundle == null) {
            bundle = new Bundle();
        }

        switch (type) {
            case ItemConstants.ITEM_SINGERS:
                // A repeated request for the page that is already visible does nothing; if a
                // SingersFragment exists but is not visible, it is shown again.
                Fragment fragment = mFragmentManager.findFragmentByTag("SingersFragment");
                if (fragment != null && fragment.isVisible()) {
                    return;
                }
                fragmentClass = SingersFragment.class;
                break;

            case ItemConstants.ITEM_VARIETY:
                // fragment is declared in the ITEM_SINGERS case; the switch body is one scope, so
                // later cases assign and reuse it.
                fragment = mFragmentManager.findFragmentByTag("VarietyFragment");
                if (fragment != null && fragment.isVisible()) {
                    return;
                }
                fragmentClass = VarietyFragment.class;
                break;

            case ItemConstants.ITEM_HOT_NEW_SONGS:
            case ItemConstants.ITEM_LOCAL_MEDIAS:
            case ItemConstants.ITEM_SONGS:
            case ItemConstants.ITEM_FAVORITE_MEDIAS:
            case ItemConstants.ITEM_LANGUAGE:
            case ItemConstants.ITEM_TOPIC:
            case ItemConstants.ITEM_TIKTOK_SONGS:
            case ItemConstants.ITEM_TRADITIONAL_OPERA:
            case ItemConstants.ITEM_MUSIC_SCORES:
            case ItemConstants.ITEM_IMAGE_SCORES:
                fragmentClass = MediasFragment.class;
                // The type tells MediasFragment which list to load, for example a new
                // MediasFragment for ITEM_TOPIC gets KEY_ITEM_TYPE set to ITEM_TOPIC.
                bundle.putInt(ItemConstants.KEY_ITEM_TYPE, type);
                break;

            case ItemConstants.ITEM_DEMAND_MEDIAS:
            case ItemConstants.ITEM_DOWNLOAD_MEDIAS:
            case ItemConstants.ITEM_FINISHED_MEDIAS: {
                fragmentClass = ShortCutFragment.class;
                bundle.putInt(ItemConstants.KEY_ITEM_TYPE, type);
                break;
            }

            case ItemConstants.ITEM_GRADING_SCORES: {
                fragment = mFragmentManager.findFragmentByTag("GradingScoresFragment");
                if (fragment != null && fragment.isVisible()) {
                    return;
                }
                fragmentClass = GradingScoresFragment.class;
                break;
            }
        }

        if (fragmentClass != null) {
            // These are the same ten types that map to MediasFragment; if one already exists, it
            // is told to switch lists through RxBus rather than being recreated.
            if (ItemConstants.ITEM_HOT_NEW_SONGS == type || ItemConstants.ITEM_LOCAL_MEDIAS == type ||
                ItemConstants.ITEM_SONGS == type || ItemConstants.ITEM_FAVORITE_MEDIAS == type ||
                ItemConstants.ITEM_LANGUAGE == type || ItemConstants.ITEM_TOPIC == type ||
                ItemConstants.ITEM_TIKTOK_SONGS == type || ItemConstants.ITEM_TRADITIONAL_OPERA == type ||
                ItemConstants.ITEM_MUSIC_SCORES == type || ItemConstants.ITEM_IMAGE_SCORES == type) {
                if (mFragmentManager.findFragmentByTag("MediasFragment") != null) {
                    RxBus.getInstance().post(new FragmentEvent.UpdateFragmentEvent(type));
                } else {
                    // Otherwise fullscreen video is turned off first, the back stack is cleared
                    // and a new MediasFragment is shown with the bundle.
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                    FragmentUtils.popAllBackStacks(mFragmentManager);
                    FragmentUtils.showFragment(mContext, fragmentClass, bundle);
                }
            } else if (ItemConstants.ITEM_DEMAND_MEDIAS == type ||
                ItemConstants.ITEM_DOWNLOAD_MEDIAS == type ||
                ItemConstants.ITEM_FINISHED_MEDIAS == type) {
                // ShortCutFragment is reused the same way, but a new one is shown without leaving
                // fullscreen or clearing the back stack.
                if (mFragmentManager.findFragmentByTag("ShortCutFragment") != null) {
                    RxBus.getInstance().post(new FragmentEvent.UpdateFragmentEvent(type));
                } else {
                    FragmentUtils.showFragment(mContext, fragmentClass, bundle);
                }
            } else {
                // The singers, variety and grading pages always leave fullscreen video and start
                // from an emptied back stack.
                RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));
                FragmentUtils.popAllBackStacks(mFragmentManager);
                FragmentUtils.showFragment(mContext, fragmentClass, bundle);
            }
        }
    }

    public void showFragment(Class fragmentClass) {
        // SetupFragment stays reachable in low-version mode, and the warning is skipped for it.
        if (isLowVersion() && fragmentClass != SetupFragment.class) {
            showMessageDialog();
            return;
        }

        // The setup and add-media pages clear the whole back stack first; other classes are shown
        // without clearing it.
        if (fragmentClass == SetupFragment.class || fragmentClass == AddMediaFragment.class) {
            FragmentUtils.popAllBackStacks(mFragmentManager);
        }

        FragmentUtils.showFragment(mContext, fragmentClass);
    }

    public boolean isLowVersion() {
        return mLowVersion;
    }

    public void setLowVersion(boolean lowVersion) {
        mLowVersion = lowVersion;
    }

    private void showMessageDialog() {
        // Only one warning is shown at a time; once it is closed, the next blocked request builds
        // a new dialog.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            return;
        }

        mConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogDarkStyle,
                ConfirmDialog.Theme.DARK, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_low_version),
                mContext.getString(R.string.low_version_message_special));
        // Confirming starts an app update through AppUpdateManager.
        mConfirmDialog.setPositiveClickListener(v -> AppUpdateManager.getInstance(mContext).updateApp());

        mConfirmDialog.show();
    }


    /**
     * Clears only the static reference; the next getInstance builds a new helper with the new
     * activity and the low-version flag reset to false.
     */
    public void onDestroy() {
        mInstance = null;
    }
}
