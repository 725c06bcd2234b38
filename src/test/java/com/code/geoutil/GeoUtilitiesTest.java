package com.code.geoutil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GeoUtilitiesTest {

    private static final List<PathPoint> HEXAGON = Arrays.asList(new PathPoint(1, 2), new PathPoint(2, 4),
            new PathPoint(3, 4), new PathPoint(5, 2), new PathPoint(5, 1), new PathPoint(3, 0));

    @Test
    public void pointInPolygonCountsCrossingsAndEdges() {
        assertTrue(MapUtil.isPointInPolygon(new PathPoint(2, 3), HEXAGON));
        assertTrue(MapUtil.isPointInPolygon(new PathPoint(4, 2), HEXAGON));
        assertTrue(MapUtil.isPointInPolygon(new PathPoint(5, 1.5), HEXAGON));
        assertFalse(MapUtil.isPointInPolygon(new PathPoint(6, 2), HEXAGON));
        assertFalse(MapUtil.isPointInPolygon(new PathPoint(1, 4), HEXAGON));
        // the ray through a vertex (3,4) and (2,4) lying on its row
        assertFalse(MapUtil.isPointInPolygon(new PathPoint(0, 4), HEXAGON));
    }

    @Test
    public void formatsPolygonsAndMultiPolygons() {
        List<RegionPath> polygon = RegionPathFormatUtil.format(
                "{\"type\":\"POLYGON\",\"coordinates\":[[[1,2],[3,4],[5,6]]]}");
        assertEquals(1, polygon.size());
        assertEquals(Double.valueOf(5), polygon.get(0).getPoints().get(2).getZbx());
        List<RegionPath> multi = RegionPathFormatUtil.format("{\"type\":\"MultiPolygon\",\"coordinates\":"
                + "[[[[1,2],[3,4],[5,6]]],[[[7,8],[9,10],[11,12],[7,8]]]]}");
        assertEquals(2, multi.size());
        assertEquals(4, multi.get(1).getPoints().size());
        assertNull(RegionPathFormatUtil.format("{\"type\":\"POINT\",\"coordinates\":[1,2]}"));
        assertNull(RegionPathFormatUtil.format("not json"));
        assertNull(RegionPathFormatUtil.format(" "));
    }
}
