/*
 * Cycles the background through the picture files bundled under the "bgs" assets folder, one every
 * five seconds. Each image goes into an ImageView through Glide with a cross-fade, or becomes the
 * system wallpaper when no view was given. Auto-change starts in init when CommonManager has it
 * enabled, and is switched on or off by SwitchBgAutoChangeEvent. The image list is built lazily on
 * the first start. onDestroy stops the timer, drops the RxBus subscription and clears the
 * singleton.
 */
package com.galralor.iktv.helper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.event.CommonEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.galralor.commons.util.LogUtils.error;
import static com.galralor.commons.util.LogUtils.warn;

/**
 * @Description: 动态壁纸管理器
 */
public class BgManager {
    private static final String TAG = BgManager.class.getSimpleName();
    private static final String WALLPAPER_DIR = "bgs";
    private static final String ASSETS_PREFIX = "file:///android_asset/";

    private Context mContext;
    private ImageView mBg;
    private Drawable mPlaceHolder;
    private WallpaperManager mWallpaperManager;
    private Disposable mUpdateBgDisposable;
    /**
     * Asset URIs of the form prefix + "bgs/" + file name.
     */
    private List<String> mImages;
    /**
     * Last image handed to Glide; setBg decodes it as the placeholder for the next cross-fade.
     */
    private String mPreFile;
    /**
     * Starts at 0 and is advanced before use, so the first tick shows the second image. With 3
     * images the ticks show 1, 2, 0, 1 and so on.
     */
    private int mIndex;

    private static BgManager mInstance;

    public static BgManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BgManager.class) {
                if (mInstance == null) {
                    mInstance = new BgManager(context);
                }
            }
        }
        return mInstance;
    }

    public BgManager(Context context) {
        mContext = context;
    }

    public void init() {
        subscribeEvent();

        if (CommonManager.getInstance(mContext).isBgAutoChange()) {
            startBgAutoChange();
        }
    }

    /**
     * The view must be set before init, because every tick checks it to choose between Glide and
     * the system wallpaper.
     */
    public void init(ImageView bg) {
        mBg = bg;

        init();
    }

    private void initData() {
        mImages = new ArrayList<>();
        try {
            String[] files = mContext.getAssets().list(WALLPAPER_DIR);
            // Only names FileUtils treats as pictures are kept. If the list fails, it stays empty
            // and the first timer tick stops the cycle.
            if (files != null && files.length > 0) {
                for (String file : files) {
                    if (!TextUtils.isEmpty(file) && FileUtils.isPictureFile(file)) {
                        mImages.add(BgManager.ASSETS_PREFIX + WALLPAPER_DIR + File.separator + file);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void subscribeEvent() {
        // Registered under this object so onDestroy can unregister it. The setting is read again
        // on each event rather than taken from the event.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.SwitchBgAutoChangeEvent.class, (event) -> {
            if (CommonManager.getInstance(mContext).isBgAutoChange()) {
                startBgAutoChange();
            } else {
                stopBgAutoChange();
            }
        }, (throwable -> {
            error(TAG, "failed to handle SwitchBgAutoChangeEvent, error message : " + throwable.getMessage());
            throwable.printStackTrace();
        })));
    }

    private void startBgAutoChange() {
        if (CollectionUtils.isEmpty(mImages)) {
            initData();
        }

        // Emits on a computation thread every 5 seconds and switches to the main thread, because
        // Glide and the ImageView need it.
        mUpdateBgDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (CollectionUtils.isEmpty(mImages)) {
                        warn(TAG, "empty images......");
                        // Ends its own timer when no images exist, so an empty assets folder does
                        // not log a warning every five seconds.
                        mUpdateBgDisposable.dispose();
                        return;
                    }

                    mIndex++;
                    if (mIndex > mImages.size() - 1) {
                        mIndex = 0;
                    }

                    // 有背景控件时用 Glide 刷新，否则设置系统壁纸
                    if (mBg != null) {
                        // An IOException from setBg reaches the error consumer. RxJava then
                        // disposes this subscription, which stops the cycle until auto-change is
                        // started again.
                        setBg(mImages.get(mIndex));
                    } else {
                        setWallpaper(mImages.get(mIndex));
                    }
                }, throwable -> {
                    error(TAG, "failed to update bg, error message : " + throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    private void stopBgAutoChange() {
        if (mUpdateBgDisposable != null && !mUpdateBgDisposable.isDisposed()) {
            mUpdateBgDisposable.dispose();
        }
    }

    private void setBg(String fileName) throws IOException {
        if (mPreFile != null) {
            // Rebuilds the asset path from the last "/" onward, e.g. a URI ending in "/a.jpg"
            // opens "bgs/a.jpg". Only the asset name is kept, so this assumes the previous image
            // came from assets.
            try (InputStream in = mContext.getAssets().open(WALLPAPER_DIR + mPreFile.substring(mPreFile.lastIndexOf("/")))) {
                mPlaceHolder = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeStream(in));
            }
        }

        // The memory cache is skipped for these full-screen images. The first call has no
        // placeholder, because mPreFile is still null.
        GlideApp.with(mContext).load(fileName)
                .placeholder(mPlaceHolder)
                .skipMemoryCache(true)
                .transition(new DrawableTransitionOptions().crossFade(1000))
                .into(mBg);
        mPreFile = fileName;
    }

    private void setWallpaper(String fileName) {
        try {
            if (getWallpaperManager() == null) {
                return;
            }

            // Asset URIs are reopened through AssetManager; anything else is read as a file system
            // path. I/O errors are only printed.
            if (fileName.startsWith(ASSETS_PREFIX)) {
                try (InputStream in = mContext.getAssets().open(WALLPAPER_DIR + fileName.substring(fileName.lastIndexOf("/")))) {
                    getWallpaperManager().setStream(in);
                }
            } else {
                try (InputStream in = new FileInputStream(new File(fileName))) {
                    getWallpaperManager().setStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private WallpaperManager getWallpaperManager() {
        // Looked up lazily on first use and then reused.
        if (mWallpaperManager == null) {
            mWallpaperManager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
        }
        return mWallpaperManager;
    }

    public void onDestroy() {
        stopBgAutoChange();

        RxBus.getInstance().unRegisterSubscribe(this);

        mInstance = null;
    }
}
