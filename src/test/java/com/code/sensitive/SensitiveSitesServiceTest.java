package com.code.sensitive;

import com.code.TestDb;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SensitiveSitesServiceTest {

    @Test
    public void pointIsInBoundOnlyWithinKmOfAStoredSite() throws Exception {
        TestDb.exec("delete from t_sensitive_sites");
        TestDb.exec("insert into t_sensitive_sites (name, lng, lat) values (?, ?, ?)", "site", 117.2, 39.1);
        SensitiveSitesService service = new SensitiveSitesService();
        // 0.01 degree of longitude at 39.1 N is about 0.86 km
        assertTrue(service.isInBound(39.1, 117.21, 1));
        assertFalse(service.isInBound(39.1, 117.21, 0.5));
        assertFalse(service.isInBound(39.2, 117.2, 10));
    }
}
