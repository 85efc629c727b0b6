/*
 * Drives an InputPanel inside a plain activity through its input modes and checks what reaches its
 * text listener. Handwriting tests click the handwriting mode, capture the service intents the
 * panel starts, and run the service themselves through a Robolectric ServiceController, because
 * Robolectric records started services instead of running them. Each drawing goes through
 * drawAndRecognize. It sends touch events to the PaintPanel, advances the main looper clock until
 * the recognize intent appears, delivers that intent, and then waits for the editor text to
 * change. Every listener call is appended to mQueries, and the assertions read its last entry, so
 * each checked step must have produced at least one call.
 */
package com.galralor.iktv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galralor.iktv.R;
import com.galralor.iktv.handwriting.HandWritingService;
import com.galralor.iktv.handwriting.PaintPanel;
import com.galralor.iktv.handwriting.dw.DWHandWritingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * InputPanel as the song and singer lists use it: strokes drawn on the PaintPanel go to the
 * configured recognition service (WW, or DW through IMDecoderService), whose candidates come back
 * over RxBus into the panel; the text reaches the panel's listener (the list's search).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-mdpi") // until IKTVApp is in the build
public class InputPanelTest {

    private Activity mActivity;
    private InputPanel mPanel;
    /**
     * Every text the listener reports, in order. get(size() - 1) throws when no call was made,
     * which fails the test.
     */
    private final List<String> mQueries = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views set as content
        // later are attached to a live window.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mPanel = new InputPanel(mActivity);
        FrameLayout root = new FrameLayout(mActivity);
        // Width is the input-panel dimen and height is the middle-frame dimen minus the header
        // dimen. This gives the PaintPanel a nonzero size, which drawAndRecognize scales strokes
        // to.
        root.addView(mPanel, new FrameLayout.LayoutParams(dimen(R.dimen.content_fragment_input_panel_width),
                dimen(R.dimen.middle_frame_height) - dimen(R.dimen.content_fragment_header_height)));
        mActivity.setContentView(root);
        // Called before any handwriting service is started, so results from the first drawing
        // already have a receiver.
        mPanel.startReceiveHandWritingResult(this);
        mPanel.setOnTextChangedListener((text, submit) -> mQueries.add(text));
        // Enabled so that edits reach the listener; lettersNumbersTwpyDeleteClearAndReset shows
        // that no call is made after setEnable(false).
        mPanel.setEnable(true);
        // Runs the layout pass and any work posted during setup. Without it the PaintPanel still
        // has zero size and drawAndRecognize fails its size check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- handwriting: PaintPanel -> service -> RecognizeResultEvent -> candidates -> search

    @Test
    public void strokesReachWWServiceAndCandidatesComeBack() throws Exception {
        // The test relies on the default resource value choosing the WW engine, so
        // startHandWriting expects HandWritingService.
        assertEquals("WW", mActivity.getString(R.string.config_HandWritingType));
        ServiceController<HandWritingService> service = startHandWriting(HandWritingService.class);

        // 十: a horizontal stroke, then a vertical one crossing it
        drawAndRecognize(service, new int[][]{{20, 100, 180, 100}, {100, 20, 100, 180}});
        // The first recognized character goes into the editor at once, before any candidate is
        // picked.
        assertEquals("十", editor().getText().toString());
        assertEquals("十", mQueries.get(mQueries.size() - 1));
        assertEquals(10, filledCandidates().size()); // the WW engine always gives ten
        assertEquals("十", filledCandidates().get(0));

        // 7: one stroke, right along the top then down to the lower left; appended to the search
        drawAndRecognize(service, new int[][]{{40, 40, 160, 40, 80, 180}});
        // The second character is appended, so the last query carries both characters.
        assertEquals("十7", mQueries.get(mQueries.size() - 1));
        assertEquals("7", filledCandidates().get(0));
        service.destroy();
    }

    @Test
    public void strokesReachDWServiceThroughIMDecoderService() throws Exception {
        // Setting the private field before the handwriting mode is clicked makes that click start
        // DWHandWritingService, which startHandWriting asserts.
        Field type = InputPanel.class.getDeclaredField("mHandWritingType");
        type.setAccessible(true);
        type.set(mPanel, "DW"); // as with config_HandWritingType = DW
        ServiceController<DWHandWritingService> service = startHandWriting(DWHandWritingService.class);

        // L: down, then right
        drawAndRecognize(service, new int[][]{{50, 20, 50, 180, 150, 180}});
        assertEquals("L", mQueries.get(mQueries.size() - 1));
        assertEquals("L", filledCandidates().get(0));
        assertEquals(10, filledCandidates().size());

        // 三: three horizontal strokes, the last the longest
        drawAndRecognize(service, new int[][]{{60, 40, 140, 40}, {65, 100, 135, 100}, {30, 170, 170, 170}});
        assertEquals("L三", mQueries.get(mQueries.size() - 1));
        service.destroy();
    }

    @Test
    public void pickingCandidateReplacesThenAppendsAndReachesSearch() throws Exception {
        ServiceController<HandWritingService> service = startHandWriting(HandWritingService.class);
        drawAndRecognize(service, new int[][]{{20, 100, 180, 100}, {100, 20, 100, 180}});
        List<String> candidates = filledCandidates();

        // Child index and list index match only while the leading slots are filled. After a WW
        // result all ten slots are filled, as the first test checks.
        TextView second = (TextView) resultContainer().getChildAt(1);
        second.performClick(); // replaces the character appended at once
        // Trace: the editor held "十", and picking slot 1 replaces it, so the editor holds only
        // candidates.get(1).
        assertEquals(candidates.get(1), editor().getText().toString());
        assertEquals(candidates.get(1), mQueries.get(mQueries.size() - 1));

        TextView third = (TextView) resultContainer().getChildAt(2);
        third.performClick(); // further picks append
        assertEquals(candidates.get(1) + candidates.get(2), mQueries.get(mQueries.size() - 1));

        // results are dropped while the panel is hidden
        mPanel.setVisibility(View.GONE);
        // While hidden, the panel still sends the recognize command, as drawAndRecognize asserts,
        // but the short wait ends with the text unchanged.
        drawAndRecognize(service, new int[][]{{50, 20, 50, 180, 150, 180}}, false);
        assertEquals(candidates.get(1) + candidates.get(2), editor().getText().toString());
        service.destroy();
    }

    // ---- clearing and switching modes

    @Test
    public void lettersNumbersTwpyDeleteClearAndReset() {
        assertTrue(mPanel.isLetterInput());
        ViewGroup content = mPanel.findViewById(R.id.content_container);
        // Letter keys are found by id 1000 plus the letter's place in the alphabet: Z is 26, J is
        // 10, and 27 is space.
        content.getChildAt(0).findViewById(1000 + 26).performClick(); // Z
        content.getChildAt(0).findViewById(1000 + 10).performClick(); // J
        content.getChildAt(0).findViewById(1000 + 27).performClick(); // space
        assertEquals("ZJ ", mQueries.get(mQueries.size() - 1));

        mPanel.findViewById(R.id.number_input).performClick();
        // Number keys use 2000 plus the digit, so 2007 types 7 and 2000 types 0, giving "ZJ 70".
        content.getChildAt(0).findViewById(2000 + 7).performClick();
        content.getChildAt(0).findViewById(2000).performClick();
        assertEquals("ZJ 70", editor().getText().toString());

        mPanel.findViewById(R.id.twpy_input).performClick();
        // Phonetic keys start at 3000. Key 15 shows ㄓ, but clicking it adds "Z" rather than the
        // symbol, as the next assertion checks.
        TextView zh = content.getChildAt(0).findViewById(3000 + 15);
        assertEquals("ㄓ", zh.getText().toString());
        zh.performClick();
        assertEquals("ZJ 70Z", mQueries.get(mQueries.size() - 1));

        mPanel.findViewById(R.id.search_btn_delete).performClick();
        // Delete drops only the last character, the Z added above.
        assertEquals("ZJ 70", editor().getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        mPanel.findViewById(R.id.search_btn_clear).performClick();
        assertEquals("", mQueries.get(mQueries.size() - 1));

        // hidden list (setEnable(false)) + reset, as MediasFragment does when it leaves
        editor().getText().append("AB");
        // The count is taken after the direct append, so it includes whatever that edit reported
        // while the panel was still enabled.
        int queries = mQueries.size();
        mPanel.setEnable(false);
        mPanel.reset();
        // Because the panel is disabled before reset, the clearing done by reset makes no listener
        // call, and the count is unchanged.
        assertEquals(queries, mQueries.size());
        assertEquals("", editor().getText().toString());
        // reset also returns the panel from phonetic mode to letter mode.
        assertTrue(mPanel.isLetterInput());
    }

    @Test
    public void systemKeyboardModeAndSoftKeyboardListener() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mPanel.findViewById(R.id.system_input).performClick();
        assertTrue(mPanel.isSystemInput());
        // In system mode the editor becomes focusable, the soft keyboard is shown, and the panel's
        // own key view is removed.
        assertTrue(editor().isFocusable());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ViewGroup content = mPanel.findViewById(R.id.content_container);
        assertEquals(0, content.getChildCount());

        mPanel.findViewById(R.id.letter_input).performClick();
        // Leaving system mode makes the editor unfocusable again and puts one key view back.
        assertFalse(editor().isFocusable());
        assertEquals(1, content.getChildCount());

        // the main screen's AdjustSizeRelativeLayout reports the keyboard from its own resizing
        AdjustSizeRelativeLayout layout = new AdjustSizeRelativeLayout(mActivity);
        List<String> reports = new ArrayList<>();
        layout.setSoftKeyBoardListener(new AdjustSizeRelativeLayout.SoftkeyBoardListener() {
            @Override
            public void onKeyBoardVisable(int height) {
                reports.add("shown " + height);
            }

            @Override
            public void onKeyBoardInvisable(int height) {
                reports.add("hidden " + height);
            }
        });
        // Trace of heights: 540 is the first layout. 240 shrinks by 300 and reports "shown 300".
        // 200 shrinks a further 40, and no report is expected. 540 then grows by 340 from 200 and
        // reports "hidden 340".
        layout.layout(0, 0, 960, 540);
        layout.layout(0, 0, 960, 240);
        layout.layout(0, 0, 960, 200);
        layout.layout(0, 0, 960, 540);
        assertEquals(List.of("shown 300", "hidden 340"), reports);
    }

    // ---- helpers

    private <T extends Service> ServiceController<T> startHandWriting(Class<T> serviceClass) throws Exception {
        // Robolectric records startService calls on the application shadow, so the intent produced
        // by the click is read back from there instead of being run.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        mPanel.findViewById(R.id.handWriting_input).performClick();
        Intent init = app.getNextStartedService();
        assertNotNull(init);
        assertEquals(serviceClass.getName(), init.getComponent().getClassName());
        // The first intent must carry command 100 in its "cmd" extra; the default is 0, so a
        // missing extra fails.
        assertEquals(100, init.getIntExtra("cmd", 0));
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(init, 0) != null); // declared in the manifest
        // Starts the service with the captured intent, flags 0 and start id 1, so onStartCommand
        // sees exactly what the panel sent.
        ServiceController<T> service = Robolectric.buildService(serviceClass, init).create().startCommand(0, 1);
        Field ready = serviceClass.getDeclaredField("mIsHWInit");
        ready.setAccessible(true);
        // The wait sleeps in real time without idling the main looper, so the flag must be set by
        // work off the main thread. After 5000 ms the assertion below fails with "engine init".
        long end = System.currentTimeMillis() + 5000;
        while (!ready.getBoolean(service.get()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue("engine init", ready.getBoolean(service.get()));
        return service;
    }

    private void drawAndRecognize(ServiceController<?> service, int[][] strokes) throws Exception {
        drawAndRecognize(service, strokes, true);
    }

    /** Draws the strokes (x,y polylines in dp), waits for the pen-up timeout and runs the service. */
    private void drawAndRecognize(ServiceController<?> service, int[][] strokes, boolean expectResult) throws Exception {
        PaintPanel paint = mPanel.findViewById(R.id.paint_panel);
        assertTrue(paint.getWidth() > 0 && paint.getHeight() > 0);
        // Stroke points live in a 200 by 200 grid scaled to the panel. On a 400 by 300 px panel,
        // sx is 2 and sy is 1.5, so point (100, 20) lands at (200, 30).
        float sx = paint.getWidth() / 200f;
        float sy = paint.getHeight() / 200f;
        // Each stroke is an even-length array of x,y pairs. An array of length 2 gives a down and
        // an up with no moves.
        for (int[] stroke : strokes) {
            // Every event of a stroke uses this one value as both down time and event time, so no
            // time passes between them.
            long down = SystemClock.uptimeMillis();
            paint.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, stroke[0] * sx, stroke[1] * sy, 0));
            for (int i = 2; i < stroke.length; i += 2) {
                float x0 = stroke[i - 2] * sx, y0 = stroke[i - 1] * sy, x1 = stroke[i] * sx, y1 = stroke[i + 1] * sy;
                // Each segment is split into ten moves, and the tenth lands exactly on the
                // segment's end point.
                for (int step = 1; step <= 10; step++) {
                    paint.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE,
                            x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
                }
            }
            paint.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP,
                    stroke[stroke.length - 2] * sx, stroke[stroke.length - 1] * sy, 0));
        }
        // 800 ms after the last pen lift the panel hands the strokes to the service (command 102)
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent recognize = null;
        long end = System.currentTimeMillis() + 5000;
        // idleFor advances the paused main looper clock by 100 ms per pass, so the 800 ms pen-up
        // timeout fires after about eight passes. Real time stays bounded at 5000 ms.
        while (recognize == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            recognize = app.getNextStartedService();
            Thread.sleep(5);
        }
        assertNotNull("recognize command", recognize);
        // cmd 102 tells the recognize intent apart from the init intent checked in
        // startHandWriting.
        assertEquals(102, recognize.getIntExtra("cmd", 0));
        String before = editor().getText().toString();
        // Reuses the same service instance, with start id 2, for every drawing in a test.
        service.withIntent(recognize).startCommand(0, 2);
        // When no result is expected, the wait is cut to 500 ms and nothing is asserted here; the
        // caller checks that the text stayed the same.
        end = System.currentTimeMillis() + (expectResult ? 5000 : 500);
        while (editor().getText().toString().equals(before) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling after each sleep runs results posted to the main thread, so the editor can
            // change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> filledCandidates() {
        List<String> texts = new ArrayList<>();
        ViewGroup container = resultContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            String text = ((TextView) container.getChildAt(i)).getText().toString();
            // Empty slots are skipped, so the size counts only the slots the last result filled.
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    private ViewGroup resultContainer() {
        return mPanel.findViewById(R.id.hand_writing_result);
    }

    private EditText editor() {
        return mPanel.findViewById(R.id.result_editor);
    }

    /**
     * Converts a dimension resource to whole pixels for the activity's configuration; at mdpi one
     * dp is one pixel.
     */
    private int dimen(int id) {
        return mActivity.getResources().getDimensionPixelSize(id);
    }
}
