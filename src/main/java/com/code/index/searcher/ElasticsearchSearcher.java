/*
 * Fetches one address record from the configured Elasticsearch indices with a match_phrase query
 * and maps it to a GeoLocation. init must run before either searcher method, since it creates the
 * connection those methods use; the one-argument form searches the ST_BZDM column.
 */
package com.code.index.searcher;

import com.alibaba.fastjson.JSON;
import com.code.common.elasticsearch.ElasticsearchSource;
import com.code.common.utils.PropertiesReader;
import com.code.common.vo.DataRowModel;
import com.code.index.GeoLocation;
import com.code.index.IDocumentSearcher;

import java.util.Map;

/**
 * Elasticsearch地址对象搜索引擎
 * 
 */
public class ElasticsearchSearcher implements IDocumentSearcher<GeoLocation>{
    ElasticsearchSource elasticsearchSource;
    private String ip;
    private  String port;
    private String[] indices;
    
    
    /**
     * The indices are passed through to every query; no connection is made until init.
     */
    public ElasticsearchSearcher(String ip, String port, String... indices) {
        super();
        this.ip = ip;
        this.port = port;
        this.indices = indices;
    }

    @Override
    public void init() {
         elasticsearchSource=new ElasticsearchSource(ip, port);
    }

    @Override
    public GeoLocation searcher(String origin) {
        
        return searcher("ST_BZDM", origin);
    }

    /**
     * slop 2 lets the phrase terms be up to two positions apart or reordered; a null column or
     * value is sent as the text null.
     */
    @Override
    public GeoLocation searcher(String columnNae, String orgin) {
        // values are JSON-escaped so they cannot break out of the query
        String dsl="{\n" + 
                "  \"query\": {\n" + 
                "    \"match_phrase\": {\n" + 
                "      " + JSON.toJSONString(String.valueOf(columnNae)) + ": {\n" + 
                "        \"query\": " + JSON.toJSONString(String.valueOf(orgin)) + ",\n" + 
                "        \"slop\": 2\n" + 
                "      }\n" + 
                "    }\n" + 
                "  }\n" + 
                "}";
        DataRowModel dataRowModel = elasticsearchSource.queryForObject(dsl, indices);
        // With no match, null is returned; otherwise id, standard name and detail name come from
        // ZJ_ID, ST_BZDM and BZDM.
        if (dataRowModel != null) {
            GeoLocation g = new GeoLocation(dataRowModel.getAsString("ZJ_ID"), dataRowModel.getAsString("ST_BZDM"),
                    dataRowModel.getAsString("BZDM"));
            // add everyone column to g
            Map<String, Object> properties = dataRowModel.getProperties();
            // Every returned property, including those three, is also kept in the column map,
            // which getParentIds later reads for CJIDS.
            properties.forEach((k, v) -> g.addColumnMap(k, v));
            return g;
        }
        return null;
    }    
    
    public static void main(String[] args) {
        String str="0f5cd8d5f76c1505d58694c8e9a878a";
        // Host and port come from the es.index.ip and es.index.port properties.
        ElasticsearchSearcher searcher=new ElasticsearchSearcher(PropertiesReader.get("es.index.ip"), PropertiesReader.get("es.index.port"), "t_rh_wz_dx_dtdlwz_di");
        searcher.init();
        GeoLocation g = searcher.searcher("BZDM","天津市");
        System.out.println(g.toString());
    }
}
