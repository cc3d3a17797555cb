/*
 * Produces a shimmer by compositing two bitmaps into an offscreen frame. The mask is drawn as is,
 * then the picture is drawn with SRC_IN so it shows only where the frame already has coverage,
 * shifted left by speed pixels on each pass. onBoundsChange creates the frame bitmap and its
 * canvas, and drawShimmer does nothing until that has happened and both bitmaps are set; setting
 * either bitmap redraws at once. draw copies the frame to the target canvas and then advances the
 * shimmer inside the frame, so each draw shows the step made by the one before.
 */
package widget.drag;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShimmerDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    private final Paint paint = new Paint();

    private Canvas canvas;

    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    private Bitmap pictureBitmap;
    /**
     * Horizontal position of the picture, lowered by speed on each drawShimmer call.
     */
    int offset = 0;

    private ValueAnimator animator;
    /**
     * Pixels the picture moves left per drawShimmer call.
     */
    private int speed = 1;

    public ShimmerDrawable() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }


    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        drawShimmer();
    }


    public void setPictureBitmap(Bitmap bitmap) {
        pictureBitmap = bitmap;
        drawShimmer();
    }


    public void setSpeed(int speedParam) {
        speed = speedParam;
    }


    // draws the mask, then the picture shifted left by the current offset
    private void drawShimmer() {
        if (canvas == null || pictureBitmap == null || maskBitmap == null) {
            return;
        }

        canvas.drawBitmap(maskBitmap, 0, 0, null);

        // Once the picture has slid left by more than half its width, the offset wraps to 0 before
        // the step. With a 200-pixel picture and speed 1, the drawn offsets run from -1 to -101;
        // then 100 + (-101) < 0 resets it, and the next pass draws at -1.
        if (pictureBitmap.getWidth() / 2 + offset < 0){
            offset = 0;
        }
            offset = offset - speed;
            canvas.drawBitmap(pictureBitmap, offset, 0, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        // Shows the frame as it stands; drawShimmer then updates the frame for the next draw.
        canvas.drawBitmap(frameBitmap, 0, 0, null);

        drawShimmer();
    }

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic size follows the mask once one is set.
        if (maskBitmap != null) {
            return maskBitmap.getHeight();
        }

        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        if (maskBitmap != null) {
            return maskBitmap.getWidth();
        }

        return super.getIntrinsicWidth();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int width = bounds.width();
        int height = bounds.height();

        // Zero-size bounds are skipped, since createBitmap needs positive dimensions.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Same-size bounds keep the current frame; a resize replaces the bitmap and its canvas
        // together.
        if (frameBitmap != null &&
                frameBitmap.getWidth() == width &&
                frameBitmap.getHeight() == height) {
            return;
        }

        frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        canvas = new Canvas(frameBitmap);
        canvas.drawColor(0xAAAAAA);

        drawShimmer();
    }

    public void startAnimating() {
        Rect rect = this.getBounds();

        animator = ValueAnimator.ofInt(-rect.bottom, rect.bottom);
        animator.setDuration(1000);
        animator.addUpdateListener(this);
        animator.start();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }
}
