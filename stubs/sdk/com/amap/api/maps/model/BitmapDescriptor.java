/*
 * Stand-in for the AMap map SDK's BitmapDescriptor: the image of a marker, location dot or line
 * texture, as a Bitmap or a drawable resource id. Nothing is drawn with it.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
