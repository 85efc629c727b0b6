/*
 * Shares visual settings across screens: a font loaded from assets on first use, and a shape type
 * kept in preferences under the "shape" key. It also offers static helpers that colour every
 * occurrence of a keyword in a text. The shape is read from SPManager only once, cached, and
 * written through on every change.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StyleManager {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_OVAL = 1;

    private static final String FONT_FLFBLS = "fonts/flfbls.ttf";
    private static final String KEY_SHAPE = "shape";

    private final Context mContext;
    private static StyleManager mInstance;

    /**
     * -1 means not yet loaded; any other value is the cached preference.
     */
    private int mShapeType = -1;

    private Typeface mTypeface;

    /**
     * The constructor is public, so instances made outside getInstance hold their own font and
     * shape caches.
     */
    public StyleManager(Context context) {
        mContext = context;
    }

    public static StyleManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StyleManager.class) {
                if (mInstance == null) {
                    mInstance = new StyleManager(context);
                }
            }
        }
        return mInstance;
    }

    public Typeface getTypeface() {
        if (mTypeface == null) {
            // Created on the first call and reused afterwards; the path is relative to the app's
            // assets folder.
            mTypeface = Typeface.createFromAsset(this.mContext.getAssets(), FONT_FLFBLS);
        }

        return mTypeface;
    }

    public int getShapeType() {
        if (mShapeType == -1) {
            // Falls back to SHAPE_RECTANGLE when no value was ever stored.
            mShapeType = SPManager.getInstance().getInt(mContext, KEY_SHAPE, SHAPE_RECTANGLE);
        }

        return mShapeType;
    }

    public void setShapeType(int shapeType)
    {
        // Preference and cache are updated together, so later reads skip the preference lookup.
        SPManager.getInstance().putInt(mContext, KEY_SHAPE, shapeType);
        mShapeType = shapeType;
    }

    public boolean isOvalShape() {
        return getShapeType() == SHAPE_OVAL;
    }

    public boolean isRectangleShape() {
        return getShapeType() == SHAPE_RECTANGLE;
    }

    /**
     * Same matching as the public variant, but the colour is a string parsed by Color.parseColor,
     * which throws IllegalArgumentException for an unknown colour.
     */
    private static SpannableString highlight(Context context, String text, String key,
                                             String  color, int start, int end) {
        SpannableString spanText = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                    matcher.start() - start, matcher.end() + end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    public static SpannableString highlight(String text, String key, int color, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        if (TextUtils.isEmpty(key)) {
            return new SpannableString(text);
        }

        SpannableString spanText = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spanText.setSpan(new ForegroundColorSpan(color),
                    matcher.start() - start, matcher.end() + end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * Clears only the static reference; a held instance keeps its cached font and shape.
     */
    public void onDestroy() {
        mInstance = null;
    }
}
