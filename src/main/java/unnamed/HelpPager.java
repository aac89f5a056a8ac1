/*
 * A ViewFlipper that sends every touch to a gesture detector: a fling left shows the next child,
 * any other fling the previous one, and the callback then gets the shown child's position plus
 * one.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * Help pages that a fling turns; each turn reports the page now shown, counted from 1.
 */
public class HelpPager extends ViewFlipper {

	private final GestureDetector detector;

	public HelpPager(Context context, final IntCallback callback) {
		super(context);
		this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent event) {
				// Claiming the down event is needed for the detector to follow the gesture and
				// report the fling.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
				// A leftward swipe has negative x velocity; ViewFlipper wraps around, so next from
				// the last of three pages shows the first and the callback gets 1.
				if (velocityX < 0) {
					showNext();
				} else {
					showPrevious();
				}
				callback.onResult(getDisplayedChild() + 1);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}
}
