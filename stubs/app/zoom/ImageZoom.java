// Stand-in for Zoomy (com.github.imablanco:Zoomy, com.ablanco.zoomy.Zoomy, JitPack only, not served):
// pinch-zoom on a view inside a Dialog, back to normal size on release, and a tap callback.
package app.zoom;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Interpolator;

public final class ImageZoom {
    private ImageZoom() { }

    public interface TapListener {
        void onTap(View v);
    }

    public static class Builder {
        private final Dialog mDialog;
        private View mTarget;
        private boolean mAnimateZooming = true;
        private boolean mImmersiveMode = true;
        private Interpolator mInterpolator;
        private TapListener mTapListener;

        public Builder(Dialog dialog) { mDialog = dialog; }

        public Builder target(View target) { mTarget = target; return this; }

        public Builder animateZooming(boolean animate) { mAnimateZooming = animate; return this; }

        public Builder enableImmersiveMode(boolean enable) { mImmersiveMode = enable; return this; }

        public Builder interpolator(Interpolator interpolator) { mInterpolator = interpolator; return this; }

        /**
         * Zoomy's builder also takes long-press and double-tap listeners; this stub offers only
         * the tap listener.
         */
        public Builder tapListener(TapListener listener) { mTapListener = listener; return this; }

        /** Scales the target about the pinch's focus while two fingers are down; the last finger up restores it. */
        public void register() {
            final View target = mTarget;
            if (target == null) throw new IllegalStateException("Target view must not be null");
            final ScaleGestureDetector scale = new ScaleGestureDetector(target.getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector d) {
                            target.setPivotX(d.getFocusX());
                            target.setPivotY(d.getFocusY());
                            if (mImmersiveMode && mDialog.getWindow() != null)
                                mDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            float s = Math.max(1f, Math.min(target.getScaleX() * d.getScaleFactor(), 5f));
                            target.setScaleX(s);
                            target.setScaleY(s);
                            return true;
                        }
                    });
            final GestureDetector tap = new GestureDetector(target.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) { return true; }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (mTapListener != null) mTapListener.onTap(target);
                    return true;
                }
            });
            target.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                tap.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) restore(target);
                return true;
            });
        }

        private void restore(View target) {
            if (mImmersiveMode && mDialog.getWindow() != null)
                mDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (target.getScaleX() == 1f) return;
            if (mAnimateZooming) {
                target.animate().scaleX(1f).scaleY(1f).setInterpolator(mInterpolator).setDuration(200).start();
            } else {
                target.setScaleX(1f);
                target.setScaleY(1f);
            }
        }
    }
}
