/*
 * Holds one ring of a region as a list of points; addPoint creates the list on first use, so
 * getPoints returns null until a point is added or a list is set.
 */
package com.code.geoutil;

import java.util.ArrayList;
import java.util.List;

public class RegionPath {
    private List<PathPoint> points;

    /**
     * @return the points
     */
    public List<PathPoint> getPoints() {
        return points;
    }

    /**
     * @param points the points to set
     */
    public void setPoints(List<PathPoint> points) {
        this.points = points;
    }     
    
    public void addPoint(String zbx,String zby) {
        if (points==null) {
            points = new ArrayList<>();
        }
        // Non-numeric text throws NumberFormatException before anything is added.
        double x = Double.parseDouble(zbx);
        double y = Double.parseDouble(zby);
        points.add(new PathPoint(x, y));
    }
}
