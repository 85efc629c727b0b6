/*
 * Callback that PaintPanel invokes on its timeout thread, once writing has paused for 800 ms, with
 * the finished track data.
 */
package com.galralor.iktv.handwriting;

/**
 * 手写监听
 */
public interface HandWritingPaintListener {

    void onFinish(HandWritingData data);

}
