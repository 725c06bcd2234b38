package com.code.addressmapping;

import com.code.TestDb;
import com.code.addressmapping.impl.DefaultGeoLocationMapper;
import com.code.common.utils.PropertiesReader;
import com.code.index.GeoLocation;
import elasticsearch.ElasticsearchStandIn;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DefaultGeoLocationMapperTest {

    private static final String INDEX = "t_rh_wz_dx_dtdlwz_di";
    private static ElasticsearchStandIn elasticsearch;

    @BeforeClass
    public static void startElasticsearch() throws Exception {
        elasticsearch = new ElasticsearchStandIn(0, "src/test/resources/elasticsearch/addresses.jsonl");
        elasticsearch.start();
        TestDb.exec("delete from t_address_increment");
    }

    @AfterClass
    public static void stopElasticsearch() {
        elasticsearch.stop();
    }

    private static List<String> waitForIncrement(String tableName, int rows) throws Exception {
        List<String> addresses = null;
        for (int i = 0; i < 100 && (addresses == null || addresses.size() < rows); i++) {
            Thread.sleep(100);
            addresses = TestDb.column("select address || '|' || suffix || '|' || query_count from t_address_increment"
                    + " where table_name = ? and insert_time is not null order by address", tableName);
        }
        return addresses;
    }

    @Test
    public void mapsAddressesToIndexedStandardAddresses() throws Exception {
        IGeoLocationMapper mapper = new DefaultGeoLocationMapper("127.0.0.1", String.valueOf(elasticsearch.getPort()), INDEX);
        GeoLocation road = mapper.mapping("天津市和平区南京路", "t_source");
        assertEquals("9ad005c865a4eba158b3a46fb875c5db", road.getId());
        assertEquals("天津市和平区南京路", road.getDetailName());
        assertEquals(0, road.getIsNewStander());
        assertEquals("天津市河西区友谊路与珠江道交口", mapper.mapping("天津市河西区友谊路与珠江道交口", "t_source").getStandardName());

        GeoLocation unknownNumber = mapper.mapping("天津市和平区南京路90号", "t_source");
        assertEquals("9ad005c865a4eba158b3a46fb875c5db", unknownNumber.getId());
        assertEquals("90号", unknownNumber.getHomeNum());
        assertEquals(1, unknownNumber.getIsNewStander());
        assertEquals("天津市和平区南京路90号", unknownNumber.getDetailName());
        assertEquals("天津市南开区鞍山西道100", mapper.mapping("南开区鞍山西道100号", "t_source").getStandardName());

        assertNull(mapper.mapping("", "t_source"));
        assertNull(mapper.mapping("天", "t_source"));
        assertNull(mapper.mapping("北京市朝阳区建国路88号", "t_source"));
        // the index finds 天津市河西区友谊路与珠江道交口 for it, too unlike to be taken
        assertNull(mapper.mapping("天津市东丽区华明镇珠江道", "t_source"));

        mapper.stopIncrementThread();
        assertEquals("[天津市南开区鞍山西道100号|100号|1, 天津市和平区南京路90号|90号|2]",
                waitForIncrement("t_source", 2).toString());
    }

    @Test
    public void mapsFromTheSettingsAndQueuesNothingWithoutTableName() throws Exception {
        ElasticsearchStandIn configured = new ElasticsearchStandIn(
                Integer.parseInt(PropertiesReader.get("es.index.port")), "src/test/resources/elasticsearch/addresses.jsonl");
        configured.start();
        try {
            IGeoLocationMapper mapper = new DefaultGeoLocationMapper(null, null, null);
            GeoLocation g = mapper.mapping("天津市西青区李七庄街梨双路88号", "");
            assertEquals("天津市西青区李七庄街梨双路88号", g.getDetailName());
            assertEquals(1, g.getIsNewStander());
            mapper.stopIncrementThread();
            Thread.sleep(500);
            assertTrue(TestDb.column("select address from t_address_increment where table_name = ''").isEmpty());
        } finally {
            configured.stop();
        }
    }
}
