/*
 * Turns confirmed single taps and double taps into photo-tap callbacks and zoom steps on a
 * PhotoViewAttacher. The attacher supplies the image view, display rectangle, scale limits and
 * listeners.
 */
package com.cn21.comm.view.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cn21.comm.util.ErrorReporter;

/**
 * Handles single taps and double taps on the photo view.
 */
public class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {

	/**
	 * May be null or replaced through setAttacher; every callback returns false when it is null.
	 */
	private PhotoViewAttacher attacher;
	
	public PhotoGestureListener(PhotoViewAttacher photoViewAttacher) {
		setAttacher(photoViewAttacher);
	}
	
	public void setAttacher(PhotoViewAttacher photoViewAttacher) {
		this.attacher = photoViewAttacher;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (null == attacher) {return false;}
		
		boolean result = false;
		ImageView imageView = attacher.getImageView();
		if (null != attacher.getOnPhotoTapListener()) {
			final RectF displayRect = attacher.getDisplayRect();

			if (null != displayRect) {
				final float x = e.getX(), y = e.getY();
				// Check to see if the user tapped on the photo
				if (displayRect.contains(x, y)) {

					// Converts the tap to a fraction of the displayed image: with left 100 and
					// width 400, x 300 gives 0.5.
					float xResult = (x - displayRect.left) / displayRect.width();
					float yResult = (y - displayRect.top) / displayRect.height();

					attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
					// A tap on the photo returns here, so the view-tap listener is skipped. Taps
					// outside the photo, or with no photo listener, fall through to it.
					return true;
				} else {
					attacher.getOnPhotoTapListener().onOutsidePhotoTap();
				}
			}
		} 
		
		if (null != attacher.getOnViewTapListener()) {
			attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
		}
		
		return result;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		if (null == attacher) {return false;}
		boolean result = true; // 是否“吃掉”此双击事件
		try {
			float scale = attacher.getScale();
			float x = ev.getX();
			float y = ev.getY();

			// Zoom cycles min, medium, max: with limits 1, 1.75 and 3, scale 1 goes to 1.75, then
			// 3, then back to 1.
			if (scale > attacher.getMediumScale()) {
				attacher.setScale(attacher.getMinimumScale(), x, y, true);
			} else if (Math.abs(scale - attacher.getMediumScale()) < 0.000001) {
				attacher.setScale(attacher.getMaximumScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMediumScale(), x, y, true);
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
			ErrorReporter.report(ex);
		}

		// The double tap is consumed even if setScale threw and the exception was reported.
		return result;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// Wait for the confirmed onDoubleTap() instead
		return false;
	}
}
