// Stand-in for the Tencent map SDK's Marker (com.tencent.mapsdk, not served): a marker placed on
// the map, from its MarkerOptions.
package com.tencent.mapsdk.raster.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public int getColor() {
        return options.icon.getColor();
    }

    // the stand-in has no info window to open
    public void showInfoWindow() {
    }
}
