package com.code.geoutil;

/**
 * 两点之间的线段
 */
public class Line {
    private static final double EPSILON = 1e-12;

    private final PathPoint start;
    private final PathPoint end;

    public Line(PathPoint start, PathPoint end) {
        this.start = start;
        this.end = end;
    }

    /**
     * 点是否在线段上
     */
    public boolean isContainsPoint(PathPoint point) {
        return Math.abs(cross(start, end, point)) < EPSILON && inBox(start, end, point);
    }

    /**
     * 两条线段是否相交（含端点相接）
     */
    public boolean isIntersect(Line other) {
        double d1 = cross(other.start, other.end, start);
        double d2 = cross(other.start, other.end, end);
        double d3 = cross(start, end, other.start);
        double d4 = cross(start, end, other.end);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        return other.isContainsPoint(start) || other.isContainsPoint(end)
                || isContainsPoint(other.start) || isContainsPoint(other.end);
    }

    private static double cross(PathPoint a, PathPoint b, PathPoint p) {
        return (b.zbx - a.zbx) * (p.zby - a.zby) - (b.zby - a.zby) * (p.zbx - a.zbx);
    }

    private static boolean inBox(PathPoint a, PathPoint b, PathPoint p) {
        return p.zbx >= Math.min(a.zbx, b.zbx) && p.zbx <= Math.max(a.zbx, b.zbx)
                && p.zby >= Math.min(a.zby, b.zby) && p.zby <= Math.max(a.zby, b.zby);
    }
}
