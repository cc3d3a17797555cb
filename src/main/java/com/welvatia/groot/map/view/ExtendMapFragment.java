/*
 * Wraps the map fragment's own view in a MapTouchLayout that is given the hosting activity, so
 * callers can ask whether the map is being touched through isTouchMapFragment.
 */
package com.welvatia.groot.map.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import app.ui.map.MapTouchLayout;

public class ExtendMapFragment extends SupportMapFragment {
//>>> Private
    private MapTouchLayout touchLayout;     // 지도 터치 레이아웃
    private View fragmentView;               // fragment 뷰

//<<< Private

//>>> Public functions
    @Override
    public View getView() {
        // Returns the inner map view, not the MapTouchLayout that onCreateView hands to the
        // framework; both fields stay null until onCreateView runs.
        return fragmentView;
    }

    public boolean isTouchMapFragment() {
        return touchLayout.isMapTouched();
    }
//<<< Public functions

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);

        touchLayout = new MapTouchLayout(getActivity());
        touchLayout.addView(fragmentView);
        touchLayout.setActivity(getActivity());

        return touchLayout;
    }
}
