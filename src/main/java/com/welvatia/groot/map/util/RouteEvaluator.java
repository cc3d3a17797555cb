package com.welvatia.groot.map.util;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

/**
 * RouteEvaluator 클래스는 두 개의 LatLng 객체 사이의 보간을 담당하는 TypeEvaluator를 구현합니다.
 * 주로 애니메이션을 위해 사용되며, 지도 위의 위치 변화를 부드럽게 처리합니다.
 * 
 * 이 클래스는 두 개의 LatLng 좌표 사이의 위도와 경도를 선형적으로 보간하여 
 * 시작점과 끝점 사이의 모든 중간 위치를 계산합니다.
 */
public class RouteEvaluator implements TypeEvaluator<LatLng> {
//>>> Public Functions
    /**
     * 시작점과 끝점 사이의 보간된 LatLng 좌표를 계산합니다.
     * 
     * @param fraction 애니메이션 진행 정도를 나타내는 0.0에서 1.0 사이의 값
     * @param startValue 시작 위치의 LatLng 좌표
     * @param endValue 끝 위치의 LatLng 좌표
     * @return 보간된 중간 위치의 LatLng 좌표
     */
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        // Latitude and longitude are interpolated separately and linearly in degrees. For example,
        // fraction 0.25 from (37.0, 127.0) to (38.0, 128.0) gives (37.25, 127.25).
        double lat = startValue.latitude + ((endValue.latitude - startValue.latitude) * fraction);
        double lng = startValue.longitude + ((endValue.longitude - startValue.longitude) * fraction);
        return new LatLng(lat, lng);
    }
//<<< Public Functions
}
