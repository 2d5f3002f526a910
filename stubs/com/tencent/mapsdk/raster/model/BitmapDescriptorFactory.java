// Stand-in for the Tencent map SDK's icon factory (com.tencent.mapsdk, not served).
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {

    /**
     * The default pin: red
     */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0xFFE53935);
    }
}
