package com.code.datacleaning;

import com.code.common.utils.MD5;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.impl.AddressDataCleaningImpl;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressDataCleaningImplTest {

    private final AddressDataCleaningImpl cleaning = new AddressDataCleaningImpl();

    @Test
    public void cleansTianjinAddressIntoOneRowPerLevel() {
        List<DataRowModel> rows = cleaning.clean("天津市和平区南京路88号3门", null, null, null, null);
        List<String> bzdm = rows.stream().map(r -> r.getAsString("BZDM")).collect(Collectors.toList());
        assertTrue(bzdm.contains("天津市和平区南京路88号3门"));
        assertTrue(bzdm.contains("天津市和平区"));
        assertTrue(bzdm.contains("天津市和平区南京路"));
        assertEquals(rows.size(), rows.stream().map(DataRowModel::getId).distinct().count());
        for (DataRowModel row : rows) {
            assertTrue(row.getAsString("BZDM").startsWith("天津市"));
            assertEquals(MD5.md5(row.getAsString("BZDM")), row.getAsString("ZJ_ID"));
            assertEquals(row.getAsString("ZJ_ID"), row.getId());
        }
        DataRowModel door = rows.get(bzdm.indexOf("天津市和平区南京路88号3门"));
        assertEquals("天津市和平区南京路88-3", door.getAsString("ST_BZDM"));
        assertEquals("天津市和平区南京路88号", door.getAsString("FJDDMC"));
        assertEquals(MD5.md5("天津市和平区南京路88号"), door.getAsString("FJDD_ID"));
        assertEquals("|天津市|和平区|南京路|88号|", door.getAsString("CJGX"));
        assertTrue(door.getAsString("CJ_IDS").startsWith("|7272869556b6facb833a52b56e56423f|"));
        assertTrue(!door.getProperties().containsKey("BZDM_CUT") && !door.getProperties().containsKey("XXDZ_CUT"));
    }

    @Test
    public void mapViewsCarryTheSameRows() {
        List<Map<String, String>> maps = cleaning.cleanToMapList("天津市南开区鞍山西道100号", null, null, null, null);
        assertEquals(maps, cleaning.cleanToListMap("天津市南开区鞍山西道100号", null, null, null, null));
        assertTrue(maps.stream().anyMatch(m -> "天津市南开区鞍山西道".equals(m.get("BZDM"))));
    }

    @Test
    public void dropsAddressesOutsideTianjinOrListingSeveral() {
        assertTrue(cleaning.clean("北京市朝阳区建国路88号", null, null, null, null).isEmpty());
        assertTrue(cleaning.clean("河北省石家庄市长安区中山路1号", null, null, null, null).isEmpty());
        assertTrue(cleaning.clean("天津市和平区南京路88号、南京路90号", null, null, null, null).isEmpty());
        assertTrue(cleaning.clean("天津市和平区南京路88号;南京路90号", null, null, null, null).isEmpty());
    }

    @Test
    public void keepsAddressWithoutProvinceWhenCityIsGiven() {
        List<DataRowModel> rows = cleaning.clean("和平区南京路88号3门", null, "天津市", "和平区", null);
        assertTrue(rows.stream().anyMatch(r -> "天津市和平区南京路88号3门".equals(r.getAsString("BZDM"))));
    }

    @Test
    public void keepsFullDistrictNameThatStartsWithAShortName() {
        List<Map<String, String>> maps = cleaning.cleanToMapList("天津市滨海新区新港路", null, "天津市", "滨海新区", null);
        assertEquals("[天津市滨海新区新港路, 天津市, 天津市滨海新区]",
                maps.stream().map(m -> m.get("BZDM")).collect(Collectors.toList()).toString());
    }
}
