// Stand-in for the Tencent map SDK's marker icon (com.tencent.mapsdk, not served): the colour a
// marker is drawn in.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {

    final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
