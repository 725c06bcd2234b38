/*
 * Decides whether a point lies inside a polygon given as an ordered vertex list. It casts a
 * horizontal ray to the right and counts the edges it crosses, and a point lying on an edge counts
 * as inside; main runs this on a fixed hexagon.
 */
package com.code.geoutil;

import java.util.ArrayList;
import java.util.List;

public abstract class MapUtil {

    /**
     * 点是否在多边形内部
     * 
     * @param point 要判断的点
     * @param pts   多边形切点集
     * @return 点是否在多边形内部
     */
    public static boolean isPointInPolygon(PathPoint point, List<PathPoint> pts) {
        boolean result = false;
        int index = 0;
        int intersectCount = 0;
        // Each vertex A is paired with its successor B and predecessor Pre, wrapping at both ends,
        // so the closing edge from the last vertex back to the first is tested too.
        for (index = 0; index < pts.size(); index++) {
            PathPoint pointA = pts.get(index);
            PathPoint pointB = null;
            PathPoint pointPre = null;
            if (index == 0) {
                pointPre = pts.get(pts.size() - 1);
            } else {
                pointPre = pts.get(index - 1);
            }
            if (index == pts.size() - 1) {
                pointB = pts.get(0);
            } else {
                pointB = pts.get(index + 1);
            }
            Line line = new Line(pointA, pointB);
            if(line.isContainsPoint(point)) {
                return true;
            }
            // The ray runs along the point's y up to the fixed x of 999.0, so edges lying wholly
            // beyond that x are never crossed.
            PathPoint radialPoint = new PathPoint(999.0d, point.zby);
            Line radial = new Line(point, radialPoint);
            boolean isIntersect = radial.isIntersect(line);
            if (isIntersect) {
                // When the ray passes through vertex A, the crossing counts only if A's neighbours
                // Pre and B lie on opposite sides of it; when it passes through B, the product is
                // zero and nothing is added, so a vertex is counted at most once.
                if ((pointA.zbx > point.zbx && pointA.zby.equals(point.zby))
                        || (pointB.zbx > point.zbx && pointB.zby.equals(point.zby))) {
                    if ((pointPre.zby - point.zby) * (pointB.zby - point.zby) < 0) {
                        intersectCount++;
                    }
                } else {
                    intersectCount++;
                }
            }
        }
        // An odd number of crossings means inside.
        result = intersectCount % 2 == 1 ? true : false;
        return result;
    }

    public static void main(String[] s) {
        PathPoint point11 = new PathPoint(1d, 2d);
        PathPoint point22 = new PathPoint(2d, 4d);
        PathPoint point33 = new PathPoint(3d, 4d);
        PathPoint point44 = new PathPoint(5d, 2d);
        PathPoint point55 = new PathPoint(5d, 1d);
        PathPoint point66 = new PathPoint(3d, 0d);

        List<PathPoint> points = new ArrayList<>();
        points.add(point11);
        points.add(point22);
        points.add(point33);
        points.add(point44);
        points.add(point55);
        points.add(point66);
        
        PathPoint test = new PathPoint(2d, 3d);
        // For test (2,3), the line y=3 crosses edge (1,2)-(2,4) at x=1.5, left of the point, and
        // edge (3,4)-(5,2) at x=4, so one crossing gives true.
        System.out.println(MapUtil.isPointInPolygon(test, points));
    }
}
