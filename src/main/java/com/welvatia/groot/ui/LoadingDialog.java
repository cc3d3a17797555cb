/*
 * A title-less loading dialog whose image is a ShimmerDrawable built from a picture and an alpha
 * mask. onCreate decodes both bitmaps and installs the drawable. onStart then starts a Handler
 * loop on the constructing thread's looper, and each message it handles invalidates the image and
 * schedules the next message while the dialog is showing.
 */
package com.welvatia.groot.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

import com.welvatia.groot.R;

import widget.drag.ShimmerDrawable;

public class LoadingDialog extends Dialog {
    private ImageView loadingImage;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_loading_dialog);

        loadingImage = findViewById(R.id.loading_img);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // A sample size of 1 decodes both bitmaps at full resolution.
        options.inSampleSize = 1;

        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading_picture, options);
        Bitmap alpha = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading_mask, options);
        // Keeps only the mask's alpha channel, and the returned bitmap replaces the decoded one.
        alpha = alpha.extractAlpha();

        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setPictureBitmap(bitmap);
        shimmerDrawable.setMaskBitmap(alpha);
        loadingImage.setImageDrawable(shimmerDrawable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the redraw loop each time the dialog is shown. Each handled message schedules the
        // next while the dialog shows.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 5);
    }

    // Redraws the loading image every 5 ms to animate it
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadingImage.invalidate();
            if (isShowing()) handler.sendEmptyMessageDelayed(0, 5);
            // Returning false lets the Handler's own handleMessage run as well. The loop ends once
            // isShowing turns false, and removeMessages in onStart keeps a repeated start from
            // running two loops.
            return false;
        }
    });
}
