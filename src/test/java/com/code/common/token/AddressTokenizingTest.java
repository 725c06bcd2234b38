package com.code.common.token;

import com.code.common.vo.DataRowModel;
import com.code.index.WordElement;
import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressTokenizingTest {

    @Test
    public void cutsAddressWithHouseNumber() {
        List<WordElement> tokens = new PatternTokenizer().token("天津市和平区南京路88号3门");
        assertEquals("天津市", tokens.get(0).getWord());
        assertEquals(StandardPatternEnum.SHI, tokens.get(0).getPattern());
        DataRowModel model = new CutStandardHomeNumWords().cut("天津市和平区南京路88号3门");
        assertEquals("市;区;街路巷;门牌号;", model.get("labels"));
        assertEquals("天津市;和平区;南京路;88-3;", model.get("words"));
        assertEquals("天津市和平区南京路88-3", model.get("standard"));
        assertEquals("天津市", model.get("shimc"));
        assertEquals("和平区", model.get("qxmc"));
        assertEquals("天津市和平区南京路88-3", CutStandardHomeNumWords.cutByStandardHao("天津市和平区南京路88号3门"));
        assertEquals("天津市和平区南京路88-3", AddressTranslatorUtil.formatHouseNumber("天津市和平区南京路88号3门"));
        assertEquals("88-3", AddressTranslatorUtil.getLabelValue("天津市和平区南京路88号3门", StandardPatternEnum.HAO));
        // Chinese numerals with 十 become Arabic house numbers
        assertEquals("天津市河西区友谊路21", AddressTranslatorUtil.formatHouseNumber("天津市河西区友谊路二十一号"));
        assertEquals("天津市河东区十一经路10", AddressTranslatorUtil.formatHouseNumber("天津市河东区十一经路十号"));
    }

    @Test
    public void cutsAddressWithoutHouseNumber() {
        List<String> labels = new PatternTokenizer().token("天津市河西区友谊路与珠江道交口").stream()
                .map(w -> w.getPattern().getName()).collect(Collectors.toList());
        assertEquals("[市, 区, 交叉口]", labels.toString());
        assertArrayEquals(new String[]{"天津市", "和平区", "南京路"}, AddressTranslatorUtil.cutAddressWords("天津市和平区南京路"));
        assertEquals("南京路", AddressTranslatorUtil.getLabelValue("天津市和平区南京路", StandardPatternEnum.JLX));
        assertNull(AddressTranslatorUtil.getLabelValue("天津市和平区南京路", StandardPatternEnum.HAO));
        assertNull(AddressTranslatorUtil.cutAddressWords(" "));
    }
}
