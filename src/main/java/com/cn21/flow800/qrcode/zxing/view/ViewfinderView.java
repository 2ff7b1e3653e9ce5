/*
 * Draws the scanner overlay above the camera preview on every frame. It darkens four bands around
 * the framing rect from the CameraManager singleton and writes two centred prompt lines above that
 * rect. While networkAvailable is false it also writes a two-line warning near the bottom. Then it
 * draws either the captured result bitmap with corner marks, or a stretched frame image with a
 * moving scan line. Only the scanning branch schedules the next redraw, so the animation runs only
 * while there is no result bitmap. scanLineY carries the line position from one frame to the next.
 */
package com.cn21.flow800.qrcode.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.widget.qrcode.camera.CameraManager;
import com.cn21.flow800.ui.CaptureActivity;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the scan line animation.
 */
public final class ViewfinderView extends View {

	private final Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int laserColor;
	private final int frameColor;
	private final int transparentColor;
	private final int cornerColor;
	private Collection<ResultPoint> resultPoints;
	private boolean networkAvailable = false;
	private float ratio;
	public float matrixX;
	public float matrixEndX;
	public float matrixY;
	int scanLineY;
	int currentScanY;
	int scanStep = 10;
	/**
	 * Static, so every constructor call overwrites it for all instances.
	 */
	private static float density;
	private int cornerSize;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		density = metrics.density;
		// 20 dp in pixels; for example 20 × 3.0 = 60 px at density 3.0.
		cornerSize = (int) (20.0f * density);// 单位dp
		Logger.trace(this, "ScreenRate :" + cornerSize);
		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		laserColor = resources.getColor(R.color.blue2_main_color);
		frameColor = resources.getColor(R.color.blue1_main_color);
		transparentColor = 0xFFFFFFFF;
		cornerColor = resources.getColor(R.color.blue1_main_color);
		resultPoints = new HashSet<ResultPoint>(5);
		ratio = 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.getInstance().getFramingRect();
		// Without a framing rect nothing is drawn. No redraw is scheduled either, so the view
		// stays blank until something else invalidates it.
		if (frame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// Half of (frame width − frame height). For left 60, right 660, top 200, bottom 700 this
		// gives (660+200−60−700)/2 = 50. The side bands then reach 50 px into the frame, leaving a
		// 500 × 500 clear area.
		int preview = (frame.right + frame.top - frame.left - frame.bottom) / 2;

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// Top band at full width; the left and right bands cover only the frame's height; the
		// bottom band covers the rest.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left + preview + 2, frame.bottom, paint);
		canvas.drawRect(frame.right - preview - 1, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		paint.setColor(Color.WHITE);
		paint.setTextSize(14.0F * density);
		paint.setAntiAlias(true);
		String text = getResources().getString(R.string.qrcode_scan_text1);
		int textWidth = (int) paint.measureText(text);
		String text2 = getResources().getString(R.string.qrcode_scan_text2);
		int textWidth2 = (int) paint.measureText(text2);

		// Each line is centred on the frame by subtracting half its measured width. The first line
		// sits 21 dp above the second, which sits 40 dp above the frame top.
		canvas.drawText(text, (frame.left + frame.right) / 2 - textWidth / 2, (float) (frame.top - 40.0f * density - 21.0 * density),
				paint);
		canvas.drawText(text2, (frame.left + frame.right) / 2 - textWidth2 / 2, frame.top - 40.0f * density, paint);

		// Uses the same spacing as the prompt lines, but measured up from the frame bottom.
		if (!networkAvailable) {
			textWidth = (int) paint.measureText("当前网络不可用");
			int textWidth2_1 = (int) paint.measureText("请检查网络设置");
			canvas.drawText("当前网络不可用", (frame.left + frame.right) / 2 - textWidth / 2,
					(float) (frame.bottom - 40.0f * density - 21.0 * density), paint);
			canvas.drawText("请检查网络设置", (frame.left + frame.right) / 2 - textWidth2_1 / 2, frame.bottom - 40.0f * density, paint);
		}

		// The corner marks in this branch use fixed pixel offsets, not density-scaled ones. No
		// redraw is scheduled here, so the scan animation pauses until clearResultBitmap.
		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			canvas.drawBitmap(resultBitmap, frame.left + preview, frame.top, paint);
			// left-top
			paint.setColor(cornerColor);
			canvas.drawRect(frame.left - 2 + preview, frame.top - 2 * 2, frame.left + 40 + preview, frame.top + 5,
					paint);
			canvas.drawRect(frame.left - 2 + preview, frame.top - 2 * 2, frame.left + 5 + 2 + preview, frame.top + 38,
					paint);
			// left-bottom
			canvas.drawRect(frame.left - 2 + preview, frame.bottom - 2 * 2, frame.left + 40 + preview, frame.bottom
					+ 2 + 3, paint);
			canvas.drawRect(frame.left - 2 + preview, frame.bottom - 38, frame.left + 5 + 2 + preview,
					frame.bottom + 2 + 2, paint);
			// right-top
			canvas.drawRect(frame.right - 40 - preview, frame.top - 2 * 2, frame.right + 2 - preview, frame.top
					+ 2 + 3, paint);
			canvas.drawRect(frame.right - 4 - preview, frame.top - 2 * 2, frame.right + 2 + 3 - preview,
					frame.top + 38, paint);
			// right-bottom
			canvas.drawRect(frame.right - 40 - preview, frame.bottom - 2 - 3, frame.right + 4 - preview,
					frame.bottom + 4, paint);
			canvas.drawRect(frame.right - 4 - preview, frame.bottom - 38, frame.right + 2 + 3
					- preview, frame.bottom + 4, paint);
		} else {

			// The frame image is stretched into the inset square, 2 px in from the left and 1 px
			// in from the right.
			canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_frame), null, new Rect(frame.left
					+ 2 + preview, frame.top + preview, frame.right - 1 - preview, frame.bottom - preview), paint);
			// Zero means the line has not started yet; it begins 8 px below the frame top.
			if (scanLineY == 0) {
				scanLineY = frame.top + 8;
			}
			// The line is drawn at this frame's position while scanLineY moves on by scanStep.
			// Once it reaches bottom − 8 it wraps back to the start. With top 200 and bottom 700
			// the positions are 208, 218, …, 698, then 208 again.
			currentScanY = scanLineY;
			if (currentScanY < frame.bottom - 8) {
				scanLineY += scanStep;
			} else {
				scanLineY = frame.top + 8;
			}

			// Drawn only when currentScanY is above top + 17 and below bottom − 17, so with top
			// 200 the first visible position is 218. The image is 30 px tall, centred on that y.
			if ((currentScanY - 10 > frame.top + 8 - 1) && (currentScanY + 10 < frame.bottom - 8 + 1)) {
				canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_scan), null, new Rect(
						frame.left + 2 + preview, currentScanY - 15, frame.right - 1 - preview, currentScanY + 15), paint);
			}

			Matrix matrix = new Matrix();
			// The public fields span one quarter to three quarters of CaptureActivity.screenWidth,
			// at 40 dp plus 10 px below the frame; the matrix is translated by that start point.
			float x = CaptureActivity.screenWidth;
			matrixX = CaptureActivity.screenWidth / 4;
			matrixEndX = CaptureActivity.screenWidth * 3 / 4;
			matrixY = frame.bottom + 40.0f * density + 10;

			matrix.postTranslate(matrixX, matrixY);

			// Set up our animation to run at the desired frame rate and only update the
			// scanner laser within the frame rect.
			postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
		}
	}

	/**
	 * Returns to the scanning branch and restarts the redraw loop through invalidate.
	 */
	public void clearResultBitmap() {
		resultBitmap = null;
		invalidate();
	}

	/**
	 * Add a possible result point at the given position.
	 * 
	 * @param point
	 *            The point to add.
	 */
	public void addResultPoint(ResultPoint point) {
		resultPoints.add(point);
	}

	/**
	 * Does not invalidate, so the warning only changes on the next draw.
	 */
	public void setNetworkAvailable(boolean available) {
		networkAvailable = available;
	}

}
