/*
 * Callback for map zoom, location and load events.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

public interface MapEventListener {
  public void onLocationChanged(LatLng location);
  public void onZoomChanged(int zoom);
  public void onMapLoaded();
}
