package com.code.geoutil;

import java.io.Serializable;

/**
 * 路径上的一个点：zbx 经度，zby 纬度
 */
public class PathPoint implements Serializable {
    Double zbx;
    Double zby;

    public PathPoint(double zbx, double zby) {
        this.zbx = zbx;
        this.zby = zby;
    }

    public Double getZbx() {
        return zbx;
    }

    public Double getZby() {
        return zby;
    }

    @Override
    public String toString() {
        return "[" + zbx + "," + zby + "]";
    }
}
