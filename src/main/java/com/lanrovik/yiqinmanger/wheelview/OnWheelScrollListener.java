package com.lanrovik.yiqinmanger.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * <p>The onScrollingStarted() method is called when the wheel view is being
 * starting scrolled.</p>
 * <p>
 * <p>The onScrollingFinished() method is called when wheel view scrolling is finished.</p>
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
