// Stand-in for the Tencent map SDK's TencentMap (com.tencent.tencentmap, not served): holds the
// map's centre, zoom, layers and markers; the MapView draws them.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private LatLng mCenter = new LatLng(0, 0);
    private int mZoom = 10;
    private boolean mSatellite;

    TencentMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setSatelliteEnabled(boolean enabled) {
        mSatellite = enabled;
        mMapView.invalidate();
    }

    // there is no traffic layer in the stand-in
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setCenter(LatLng center) {
        mCenter = center;
        mMapView.invalidate();
    }

    public void setZoom(int zoom) {
        mZoom = zoom;
        mMapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    public LatLng getMapCenter() {
        return mCenter;
    }

    public int getZoomLevel() {
        return mZoom;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    boolean isSatelliteEnabled() {
        return mSatellite;
    }
}
