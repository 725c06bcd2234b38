package com.code.sensitive;

import java.io.Serializable;

/**
 * 敏感地点坐标
 */
public class SensitiveSites implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
