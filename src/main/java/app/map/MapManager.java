/*
 * Holds one shared GoogleMap and wraps drawing and camera moves on it. init must supply a Context
 * before onMapReady runs, because permission checks, services, style loading and dimension
 * conversion read it. onMapReady stores the map, applies UI settings and style, and makes the
 * first camera moves. Until then, the drawing methods that use the stored map return null and the
 * camera helpers return early. Overloads that take a GoogleMap argument act on that map instead.
 * Events go to one MapEventListener, and destory drops both the map and the shared instance.
 */
package app.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.GeoApiContext;
import com.google.maps.android.SphericalUtil;
import com.welvatia.groot.GrootController;
import com.welvatia.groot.R;
import com.welvatia.groot.map.util.MapAnimator;

import app.base2.AppConstants;
import app.base2.DateUtils;

import java.util.List;

import logging.Logger;
import animation.AnimationCallback;

public class MapManager implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener {
    /**
     * Created by getInstance and reset to null by destory, so the next getInstance builds a fresh
     * manager.
     */
    private static MapManager instance;
    /**
     * Set only by onMapReady and cleared by destory. isMapReady tests this field.
     */
    private GoogleMap map;
    /**
     * Built on the first getGeoApiContext call. Later calls return the same object whatever key
     * they pass.
     */
    private GeoApiContext routeApiContext;
    private Context context;
    /**
     * Set through setOnMapListener and may be null.
     */
    private MapEventListener mapListener;

    /**
     * Frames the camera on bounds around the center, using a width and height of 256 dp converted
     * to pixels. For example, at density 2.0 that is 512 px, with 10 px of padding. Nothing
     * animates while the map is null.
     */
    private void animateToRadius(int radius, LatLng centerLatLng) {
        /*
         * Width and height of the bounds area in pixels
         * */
        int curve = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 256, context.getResources().getDisplayMetrics());

        LatLngBounds latLngBounds = buildBoundsAround(centerLatLng, radius);

        if (latLngBounds != null) {
            com.google.android.gms.maps.CameraUpdate update = CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, curve, curve, 10);

            if (map != null) map.animateCamera(update);
        }
    }

    /**
     * Includes the four points reached by moving the given distance along headings 0, 90, 180 and
     * 270 degrees, so the bounds span that distance in each cardinal direction. The value is
     * passed unchanged to computeOffset.
     */
    private LatLngBounds buildBoundsAround(LatLng centerLatLng, double distanceFromCenterInKm) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(SphericalUtil.computeOffset(centerLatLng, distanceFromCenterInKm, 0));
        builder.include(SphericalUtil.computeOffset(centerLatLng, distanceFromCenterInKm, 90));
        builder.include(SphericalUtil.computeOffset(centerLatLng, distanceFromCenterInKm, 180));
        builder.include(SphericalUtil.computeOffset(centerLatLng, distanceFromCenterInKm, 270));

        return builder.build();
    }

    /**
     * Creates the shared instance on the first call, or on the first call after destory reset it.
     */
    public static MapManager getInstance() {
        if (instance == null) {
            instance = new MapManager();
        }

        return instance;
    }

    public void clearMap() {
        if (!isMapReady()) return;

        map.clear();
    }

    /**
     * Removes overlays from the current map, then drops the map and the shared instance. A caller
     * still holding this object sees isMapReady return false until onMapReady supplies a map
     * again.
     */
    public void destory() {
        if (map != null) {
            map.clear();
        }

        map = null;
        instance = null;
    }

    /**
     * Adds one polyline through the points in list order. Keep the returned Polyline to move its
     * points later with updatePolyines.
     */
    public Polyline drawArrayPolylines(List<LatLng> latLngList, int strokeWidth, int strokeColor) {
        if (!isMapReady()) return null;

        Polyline polyline = map.addPolyline(new PolylineOptions().addAll(latLngList)
                .width(strokeWidth).color(strokeColor));
        return polyline;
    }

    /**
     * Places a marker using the bitmap as its icon, and returns null before the map is ready.
     */
    public Marker drawMarker(LatLng latLng, Bitmap icon) {
        if (!isMapReady()) return null;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));

        return map.addMarker(markerOptions);

    }

    /**
     * Draws a single straight segment between the two points.
     */
    public Polyline drawPolyline(LatLng startPoint, LatLng endPoint, int strokeWidth, int strokeColor) {
        if (!isMapReady()) return null;

        Polyline polyline = map.addPolyline(new PolylineOptions()
                .add(startPoint, endPoint).width(strokeWidth).color(strokeColor));
        return polyline;
    }

    /**
     * Moves or animates the given map so that every point fits inside, with bound pixels of
     * padding. A null or empty list does nothing. An exception from building or applying the
     * update is logged with its message, or an empty string when there is none, and is not
     * rethrown.
     */
    public void fitMap(GoogleMap map, List<LatLng> latLngList, boolean isAnimate, int bound) {
        if (map == null) return;

        LatLngBounds latLngBounds = getLatLngBounds(latLngList);
        if (latLngBounds == null) return;

        try {
            com.google.android.gms.maps.CameraUpdate update = CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, bound);
            if (isAnimate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
        } catch (Exception e) {
            Logger.e(MapManager.class.getSimpleName(), e.getMessage() != null ? e.getMessage() : "");
        }
    }

    /**
     * Follows the same steps as fitMap on the given map.
     */
    public void fitMapLatLngList(GoogleMap map, List<LatLng> latLngList, boolean isAnimate, int bound) {
        if (map == null) return;

        LatLngBounds latLngBounds = getLatLngBounds(latLngList);
        if (latLngBounds == null) return;

        try {
            com.google.android.gms.maps.CameraUpdate update = CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, bound);
            if (isAnimate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
        } catch (Exception e) {
            Logger.e(MapManager.class.getSimpleName(), e.getMessage() != null ? e.getMessage() : "");
        }
    }

    /**
     * Returns -1 when there is no map, so callers can tell that case from a real zoom level.
     */
    public float getCurrentZoom() {
        if (!isMapReady()) return -1;

        return map.getCameraPosition().zoom;
    }

    public GeoApiContext getGeoApiContext(String key) {
        if (routeApiContext == null) {
            routeApiContext = new GeoApiContext().setApiKey(key);
        }
        return routeApiContext;
    }

    /**
     * Returns null for a null or empty list. For example, the points (1,2) and (3,0) give a
     * southwest corner of (1,0) and a northeast corner of (3,2). A single point gives bounds whose
     * two corners are equal.
     */
    public LatLngBounds getLatLngBounds(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.size() == 0) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }

        LatLngBounds latLngBounds = builder.build();
        if (latLngBounds.northeast == null || latLngBounds.southwest == null) {
            return null;
        }

        return latLngBounds;
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean isMapReady() {
        return map != null;
    }

    /**
     * Runs on each camera movement and truncates the zoom for the listener, so 14.7 becomes 14.
     */
    @Override
    public void onCameraMove() {
        if (!isMapReady()) return;

        CameraPosition cameraPosition = map.getCameraPosition();
        mapListener.onZoomChanged((int) cameraPosition.zoom);

    }

    /**
     * Forwards the location only when a listener is set.
     */
    public void onLocationChanged(LatLng location) {
        if (mapListener != null) {
            mapListener.onLocationChanged(location);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Clearing the earlier map removes its overlays before the new map replaces it.
        if (this.map != null) {
            this.map.clear();
            this.map = null;
        }

        this.map = googleMap;

        // Holding either the fine or the coarse permission is enough. The camera then jumps to the
        // last known fix at zoom 14, trying GPS first and falling back to the network provider.
        // With no permission, or no stored fix, the camera stays where it is.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location getLastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (getLastLocation == null) {
                getLastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (getLastLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(DateUtils.INSTANCE.convertLocationToLatLng(getLastLocation), 14));
            }
        }

        // Registering this object means onCameraMove reports zoom changes. Rotation and tilt
        // gestures are turned off and zoom gestures are kept on.
        map.setOnCameraMoveListener(this);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.mapstyle));

        // After the map finishes loading, the listener is told first, and then the asynchronous
        // location request starts. So onMapLoaded reaches the listener before any location from
        // that request.
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if (mapListener != null) {
                    mapListener.onMapLoaded();
                }

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    // Once the map has loaded, a fused last location moves the camera and is
                    // forwarded. Like the onMapLoaded call above, the onLocationChanged call
                    // here checks mapListener for null.
                    LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                            .addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location != null) {
                                        // If destory has run by the time this result arrives,
                                        // setCurrentLocation returns without moving the camera,
                                        // while a listener that is still set is called anyway.
                                        setCurrentLocation(DateUtils.INSTANCE.convertLocationToLatLng(location));

                                        if (mapListener != null) {
                                            mapListener.onLocationChanged(DateUtils.INSTANCE.convertLocationToLatLng(location));
                                        }

                                    }
                                }
                            });

                }

            }
        });
    }

    /**
     * When the controller's location list holds more than one point, the camera animates to fit
     * them all with 50 px of padding and latLng is only logged. Otherwise it animates to the
     * default distance around latLng, cast to int, so 5.9 becomes 5.
     */
    public void setCurrentLocation(LatLng latLng) {
        if (!isMapReady()) return;
        Logger.d("MapManager::Current Location =" + latLng.latitude + " " + latLng.longitude);

        double range = AppConstants.INSTANCE.getDEFAULT_MAP_DISTANCE();
        if (GrootController.getInstance().getLocationArrData() != null && GrootController.getInstance().getLocationArrData().size() > 1) {
            fitMap(map, GrootController.getInstance().getLocationArrData(), true, 50);
        } else {
            animateToRadius((int) range, latLng);
        }
    }

    /**
     * Turns the my-location layer on or off only when a location permission is granted. Without
     * one, the call does nothing.
     */
    public void setMyLocationEnabled(boolean status) {
        if (!isMapReady()) return;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(status);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the events that check for a listener.
     */
    public void setOnMapListener(MapEventListener mapEventListener) {
        mapListener = mapEventListener;
    }

    /**
     * Requires at least two points. Each call builds a new MapAnimator that works on the given map
     * rather than the stored one.
     */
    public void startRouteAnimation(Context context, GoogleMap map, List<LatLng> latLngList,
                                    Bitmap icon, AnimationCallback animationCallback) {
        if (latLngList == null || latLngList.size() <= 1) {
            return;
        }
        MapAnimator mapAnimator = new MapAnimator();
        mapAnimator.animateRoute(context, map, latLngList, icon, animationCallback);

    }

    /**
     * Replaces every point of the polyline. A null polyline is ignored.
     */
    public void updatePolyines(Polyline polyline, List<LatLng> latLngList) {
        if (polyline != null) {
            polyline.setPoints(latLngList);
        }
    }

    /**
     * Same as the two-argument drawMarker, but also sets the marker's title.
     */
    public Marker drawMarker(LatLng latLng, Bitmap icon, String title) {
        if (!isMapReady()) return null;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        markerOptions.title(title);

        return map.addMarker(markerOptions);

    }

    /**
     * Draws on the given map, so it works whether or not the stored map is ready.
     */
    public Polyline drawArrayPolylines(GoogleMap map, List<LatLng> latLngList, int strokeWidth, int strokeColor) {
        if (map == null) return null;

        Polyline polyline = map.addPolyline(new PolylineOptions().addAll(latLngList)
                .width(strokeWidth).color(strokeColor));
        return polyline;
    }

    /**
     * Adds the marker to the given map rather than the stored one.
     */
    public Marker drawMarker(GoogleMap map, LatLng latLng, Bitmap icon) {
        if (map == null) return null;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));

        return map.addMarker(markerOptions);

    }

}
