/*
 * Holds a shape choice, rectangle or oval, stored through SPManager under "shape" and cached in
 * memory. It also offers static helpers that colour each literal occurrence of a keyword in a
 * string. getShapeType reads the stored value once, and setShapeType writes both to storage and to
 * the cache. onDestroy drops the shared instance, so the next getInstance call builds a fresh one
 * that reads the preference again.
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

public class CustomStyleManager {

    public static final String KEY_SHAPE = "shape";

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_OVAL = 1;

    private static final String TAG = CustomStyleManager.class.getSimpleName();

    private static volatile CustomStyleManager mInstance;
    private final Context mContext;
    private Typeface mTypeface;

    /**
     * -1 marks that the stored value has not been read yet. Any other value is returned without
     * touching SPManager.
     */
    private int mShapeType = -1;

    public CustomStyleManager(Context context) {
        mContext = context;
    }

    /**
     * The context passed on first creation is kept. Later calls ignore their argument until
     * onDestroy clears the instance.
     */
    public static CustomStyleManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CustomStyleManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomStyleManager(context);
                }
            }
        }
        return mInstance;
    }

    public int getShapeType() {
        if (mShapeType == -1) {
            mShapeType = SPManager.getInstance().getInt(mContext, KEY_SHAPE, SHAPE_RECTANGLE);
        }
        return mShapeType;
    }

    public void setShapeType(int shape) {
        SPManager.getInstance().putInt(mContext, KEY_SHAPE, shape);
        mShapeType = shape;
    }

    public boolean isOvalShape() {
        return getShapeType() == SHAPE_OVAL;
    }

    public boolean isRectangleShape() {
        return getShapeType() == SHAPE_RECTANGLE;
    }

    /**
     * Works like the public form, but parses color from a string such as "#FF0000".
     */
    private static SpannableString highlight(Context context, String val, String keyWord, String color, int begin, int end) {
        SpannableString spannableString = new SpannableString(val);
        Pattern p = Pattern.compile(Pattern.quote(keyWord));
        Matcher matcher = p.matcher(val);
        while (matcher.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
            spannableString.setSpan(span, matcher.start() - begin, matcher.end() + end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Each match of keyWord, taken literally through Pattern.quote, gets a span widened by begin
     * characters before it and end characters after it. Example: val "Hello World", keyWord
     * "World", begin 1 and end 0 colour indices 5 to 11, space included. The widened range must
     * stay within val, or setSpan throws.
     */
    public static SpannableString highlight(String val, String keyWord, int color, int begin, int end) {
        if (TextUtils.isEmpty(val)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(keyWord)) {
            return new SpannableString(val);
        }
        SpannableString spannableString = new SpannableString(val);
        Pattern p = Pattern.compile(Pattern.quote(keyWord));
        Matcher matcher = p.matcher(val);
        while (matcher.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, matcher.start() - begin, matcher.end() + end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void onDestroy() {
        mInstance = null;
    }

}
