package com.code.addressmapping;

import com.code.addressmapping.impl.dictionary.DefaultDictionaryBuilder;
import com.code.common.rdb.RdbConfig;
import com.code.common.utils.PropertiesReader;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class DefaultDictionaryBuilderTest {

    @Test
    public void writesTheCheckedWordsOnePerLine() throws Exception {
        RdbConfig config = RdbConfig.builder().driverName(PropertiesReader.get("db.driverName"))
                .url(PropertiesReader.get("db.url")).userName(PropertiesReader.get("db.userName"))
                .password(PropertiesReader.get("db.password")).build();
        String sql = "select * from (values ('和平区;南京路;88'), ('南开区;A12;鞍山西道;８８号院')) as t(\"WORDS\")";
        File file = File.createTempFile("dict", ".txt");
        new DefaultDictionaryBuilder(config, Collections.singleton(sql)).build(file.getPath());
        Set<String> words = new HashSet<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        assertEquals(new HashSet<>(java.util.Arrays.asList("和平区", "和平", "南京路", "南开区", "南开", "鞍山西道", "88号院")), words);
        file.delete();
    }
}
