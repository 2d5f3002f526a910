// Stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap, not served): a plain view
// that holds one TencentMap and draws its markers as dots around the centre (no tiles).
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

public class MapView extends View {

    private final TencentMap mMap = new TencentMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return mMap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMap.isSatelliteEnabled() ? 0xFF4E6E3A : 0xFFE8EFE4);
        // 256 px per world at zoom 0, doubled per zoom step
        double scale = 256 * Math.pow(2, mMap.getZoomLevel()) / 360;
        LatLng center = mMap.getMapCenter();
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : mMap.getMarkers()) {
            float x = (float) (getWidth() / 2 + (marker.getPosition().getLongitude() - center.getLongitude()) * scale);
            float y = (float) (getHeight() / 2 - (marker.getPosition().getLatitude() - center.getLatitude()) * scale);
            mPaint.setColor(marker.getColor());
            canvas.drawCircle(x, y, radius, mPaint);
        }
    }

    // lifecycle calls the real SDK needs; the stand-in has nothing to load or release
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
