/*
 * Connects AddSongDialog's view fields and click handlers to the views in its layout, and undoes
 * both on unbind. The constructor looks up each required view by id in a source view, by default
 * the dialog window's decor view, and stores it in the matching field of the dialog. It wires the
 * OK button to addSong, and both the cancel button and the cancel icon to cancelDialog. unbind
 * clears the target, every bound field and each click listener, and works only once.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class AddSongDialog_ViewBinding implements Unbinder {
    private AddSongDialog target;

    private View okButtonView;
    private View cancelButtonView;
    private View cancelIconView;

    public AddSongDialog_ViewBinding(AddSongDialog target) {
        // getWindow() is used without a null check, so the dialog's window must exist and its
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddSongDialog_ViewBinding(final AddSongDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error message.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mDeviceTitleText = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'mDeviceTitleText'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_device, "field 'mRadioGroup'", RadioGroup.class);
        target.mSongNameTitleText = Utils.findRequiredViewAsType(source, R.id.tv_song_name_title, "field 'mSongNameTitleText'", TextView.class);
        target.mSongNameEditor = Utils.findRequiredViewAsType(source, R.id.et_song_name, "field 'mSongNameEditor'", EditText.class);
        target.mSongAcronymTitleText = Utils.findRequiredViewAsType(source, R.id.tv_song_acronym_title, "field 'mSongAcronymTitleText'", TextView.class);
        target.mSongAcronymEditor = Utils.findRequiredViewAsType(source, R.id.et_song_acronym, "field 'mSongAcronymEditor'", EditText.class);
        target.mSingerNameTitleText = Utils.findRequiredViewAsType(source, R.id.tv_singer_name_title, "field 'mSingerNameTitleText'", TextView.class);
        target.mSingerNameEditor = Utils.findRequiredViewAsType(source, R.id.et_singer_name, "field 'mSingerNameEditor'", EditText.class);
        // The button is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOKBtn' and method 'addSong'");
        target.mOKBtn = Utils.castView(view, R.id.btn_ok, "field 'mOKBtn'", Button.class);
        okButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one already handled,
        // so a quick double tap does not call addSong twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addSong();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancelDialog'");
        target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelDialog();
            }
        });
        // The cancel icon has no field in the dialog, so only its view is kept here, for clearing
        // its listener on unbind.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog'");
        cancelIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelDialog();
            }
        });
    }

    @Override
    public void unbind() {
        AddSongDialog target = this.target;
        // A second unbind throws, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mDeviceTitleText = null;
        target.mRadioGroup = null;
        target.mSongNameTitleText = null;
        target.mSongNameEditor = null;
        target.mSongAcronymTitleText = null;
        target.mSongAcronymEditor = null;
        target.mSingerNameTitleText = null;
        target.mSingerNameEditor = null;
        target.mOKBtn = null;
        target.mCancelBtn = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
        // longer reference it.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        cancelIconView.setOnClickListener(null);
        cancelIconView = null;
    }
}
