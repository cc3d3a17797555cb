/*
 * Grows a line and moves a marker along a list of map points in one timed pass. animateRoute adds
 * both at the first point, then drives a linear ValueAnimator from 0 to the last index, so each
 * whole unit of the value is one segment. When the animation ends, the line and marker are set to
 * the exact route and the optional callback runs. The route needs at least two points: with one,
 * the clamped index becomes -1.
 */
package com.welvatia.groot.map.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.welvatia.groot.R;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationCallback;
import app.base2.AppConstants;

/** Drives a marker along a route while the route's line grows behind it. */
public class MapAnimator {
    /**
     * The whole route takes this long whatever its length, so every segment gets equal time: 5
     * points give 4 segments of 750 ms each.
     */
    private static final long ROUTE_DURATION = 3000;

    public void animateRoute(Context context, GoogleMap map, final List<LatLng> route, Bitmap icon,
                             final AnimationCallback callback) {
        final Polyline line = map.addPolyline(new PolylineOptions().add(route.get(0))
                .width(AppConstants.INSTANCE.getMAP_LINE_WIDTH())
                .color(ContextCompat.getColor(context, R.color.groot_arsenal)));
        // Anchor 0.5, 0.5 centres the icon on the point instead of its default bottom-centre.
        final Marker marker = map.addMarker(new MarkerOptions().position(route.get(0))
                .icon(BitmapDescriptorFactory.fromBitmap(icon)).anchor(0.5f, 0.5f));
        final RouteEvaluator evaluator = new RouteEvaluator();
        final List<LatLng> passed = new ArrayList<>();
        passed.add(route.get(0));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, route.size() - 1);
        animator.setDuration(ROUTE_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The integer part of the value picks the segment, and the fraction is how far
                // along it the marker is. With 5 points and value 2.4, index is 2 and passed grows
                // to p0..p2, so the marker sits 40% from p2 to p3. At the final value 4.0 the
                // clamp gives index 3 with fraction 1.0, which lands on p4 and keeps index + 1 in
                // range.
                int index = Math.min((int) value, route.size() - 2);
                while (passed.size() <= index) passed.add(route.get(passed.size()));
                LatLng position = evaluator.evaluate(value - index, route.get(index), route.get(index + 1));
                // A copy is needed so the moving point is added for this frame only; passed keeps
                // only whole route points.
                List<LatLng> points = new ArrayList<>(passed);
                points.add(position);
                line.setPoints(points);
                if (marker != null) marker.setPosition(position);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps to the exact full route and last point, whatever the last frame drew.
                line.setPoints(route);
                if (marker != null) marker.setPosition(route.get(route.size() - 1));
                if (callback != null) callback.onComplete();
            }
        });
        animator.start();
    }
}
