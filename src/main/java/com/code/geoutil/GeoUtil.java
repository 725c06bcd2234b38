package com.code.geoutil;

/**
 * 地球表面距离计算
 */
public class GeoUtil {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * 两点之间的球面距离是否在 km 公里之内
     */
    public static boolean isInRound(double lat1, double lng1, double lat2, double lng2, double km) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
        return distance <= km;
    }
}
