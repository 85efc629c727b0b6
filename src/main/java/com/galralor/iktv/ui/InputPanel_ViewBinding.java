/*
 * Fills InputPanel's view fields from its layout and routes the clear and delete buttons to the
 * panel's methods. The constructor searches a source view by id, assigns each field and remembers
 * the two clickable views. unbind nulls every field and removes those two listeners, after which
 * the panel must not use its field references.
 */
package com.galralor.iktv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

/**
 * Binds InputPanel's editor, switch buttons and header buttons in the inflated input_panel layout
 * and wires the delete and clear buttons; unbind() may be called only once.
 */
public class InputPanel_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as spent.
   */
  private InputPanel target;

  private View viewSearchBtnDelete;

  private View viewSearchBtnClear;

  /**
   * Used when the panel is itself the root, so its own child views are searched.
   */
  public InputPanel_ViewBinding(InputPanel target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is absent from source, naming the field in the message, so layout
   * and fields must stay in step.
   */
  public InputPanel_ViewBinding(final InputPanel target, View source) {
    this.target = target;

    View view;
    target.mResultEditor = Utils.findRequiredViewAsType(source, R.id.result_editor, "field 'mResultEditor'", EditText.class);
    target.mLetterInput = Utils.findRequiredViewAsType(source, R.id.letter_input, "field 'mLetterInput'", Button.class);
    target.mNumberInput = Utils.findRequiredViewAsType(source, R.id.number_input, "field 'mNumberInput'", Button.class);
    target.mHandWritingInput = Utils.findRequiredViewAsType(source, R.id.handWriting_input, "field 'mHandWritingInput'", Button.class);
    target.mTwpyInput = Utils.findRequiredViewAsType(source, R.id.twpy_input, "field 'mTwpyInput'", Button.class);
    target.mSystemInput = Utils.findRequiredViewAsType(source, R.id.system_input, "field 'mSystemInput'", Button.class);
    target.mSwitchBtnContainer = Utils.findRequiredViewAsType(source, R.id.switch_btn_container, "field 'mSwitchBtnContainer'", ViewGroup.class);
    target.mSearchGuild = Utils.findRequiredViewAsType(source, R.id.search_guild, "field 'mSearchGuild'", ImageView.class);
    // Found as a plain View, cast for the field and kept in viewSearchBtnClear, because unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.search_btn_clear, "field 'mSearchClearBtn' and method 'clear'");
    target.mSearchClearBtn = Utils.castView(view, R.id.search_btn_clear, "field 'mSearchClearBtn'", ImageView.class);
    viewSearchBtnClear = view;
    // Debounced: a click that arrives before the main thread re-enables clicks is dropped, so a
    // rapid double press clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_delete, "field 'mSearchDeleteBtn' and method 'delete'");
    target.mSearchDeleteBtn = Utils.castView(view, R.id.search_btn_delete, "field 'mSearchDeleteBtn'", ImageView.class);
    viewSearchBtnDelete = view;
    // Each accepted press calls target.delete() once, under the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    InputPanel target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultEditor = null;
    target.mLetterInput = null;
    target.mNumberInput = null;
    target.mHandWritingInput = null;
    target.mTwpyInput = null;
    target.mSystemInput = null;
    target.mSwitchBtnContainer = null;
    target.mSearchGuild = null;
    target.mSearchClearBtn = null;
    target.mSearchDeleteBtn = null;
    target.mContentContainer = null;

    // Listeners are removed last; until then the anonymous listeners still hold the panel.
    viewSearchBtnClear.setOnClickListener(null);
    viewSearchBtnClear = null;
    viewSearchBtnDelete.setOnClickListener(null);
    viewSearchBtnDelete = null;
  }
}
