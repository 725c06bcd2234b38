package com.code.jwq;

import com.code.TestDb;
import com.code.common.utils.PropertiesReader;
import com.code.jwq.service.IPoliceUnitService;
import com.code.jwq.service.impl.PoliceUnitServiceImpl;
import com.code.jwq.vo.PoliceUnitVo;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PoliceUnitServiceImplTest {

    private static String square(double x1, double y1, double x2, double y2) {
        return String.format("[[[%s,%s],[%s,%s],[%s,%s],[%s,%s],[%s,%s]]]", x1, y1, x2, y1, x2, y2, x1, y2, x1, y1);
    }

    @BeforeClass
    public static void writeUnits() throws Exception {
        TestDb.exec("delete from t_ga_kt_pgis_tjga_xqxx");
        String insert = "insert into t_ga_kt_pgis_tjga_xqxx (zhbdwdm, zhbdwmc, police_x, police_y, shape, ssdwdm, xqlx)"
                + " values (?, ?, ?, ?, ?, ?, ?)";
        TestDb.exec(insert, "120000", "市局", 117.5, 39.5,
                "{\"type\":\"Polygon\",\"coordinates\":" + square(116, 38, 119, 41) + "}", null, "SJ");
        TestDb.exec(insert, "120101", "和平分局", 117.5, 39.5,
                "{\"type\":\"Polygon\",\"coordinates\":" + square(117, 39, 118, 40) + "}", "120000", "fj");
        TestDb.exec(insert, "120101010", "南营门派出所", 117.2, 39.2, "{\"type\":\"MultiPolygon\",\"coordinates\":["
                + square(117, 39, 117.5, 39.5) + "," + square(117.6, 39.6, 117.9, 39.9) + "]}", "120101", "pcs");
        TestDb.exec(insert, "120101010001", "第一警务区", 117.2, 39.2,
                "{\"type\":\"POLYGON\",\"coordinates\":" + square(117.1, 39.1, 117.3, 39.3) + "}", "120101010", "jwq");
    }

    @Test
    public void findsTheUnitHoldingAPointWithItsParents() {
        IPoliceUnitService service = new PoliceUnitServiceImpl();
        PoliceUnitVo jwq = service.computeByJWD("117.2", "39.2", "jwq");
        assertEquals("第一警务区", jwq.getUnitName());
        assertEquals("120101010", jwq.getPcsId());
        assertEquals("南营门派出所", jwq.getPcsName());
        assertEquals("和平分局", jwq.getFjName());
        PoliceUnitVo pcs = service.computeByJWD("117.7", "39.7", "pcs");
        assertEquals("南营门派出所", pcs.getUnitName());
        assertEquals("和平分局", pcs.getFjName());
        assertEquals("市局", service.computeByJWD("118.5", "40.5", "sj").getUnitName());
        assertEquals("第一警务区", service.getByCode("120101010001").getUnitName());
    }

    @Test
    public void pointsOutsideOrMalformedGiveNull() {
        IPoliceUnitService service = new PoliceUnitServiceImpl(PropertiesReader.get("db.driverName"),
                PropertiesReader.get("db.url"), PropertiesReader.get("db.userName"), PropertiesReader.get("db.password"));
        assertEquals("第一警务区", service.computeByJWD("117.15", "39.25", "jwq").getUnitName());
        assertNull(service.computeByJWD("117.7", "39.7", "jwq"));
        assertNull(service.computeByJWD("117.55", "39.55", "pcs"));
        assertNull(service.computeByJWD("abc", "39.2", "jwq"));
        assertNull(service.computeByJWD("117.2", "95", "jwq"));
        assertNull(service.getByCode(""));
    }
}
