package com.code.common.elasticsearch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.code.common.vo.DataRowModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 通过 HTTP 访问 Elasticsearch 的 _search 接口
 */
public class ElasticsearchSource {

    private final String ip;
    private final String port;

    public ElasticsearchSource(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * 执行查询，返回得分最高的文档；无匹配时返回 null
     */
    public DataRowModel queryForObject(String dsl, String... indices) {
        JSONObject response = search(dsl, indices);
        JSONArray hits = response.getJSONObject("hits").getJSONArray("hits");
        if (hits == null || hits.isEmpty()) {
            return null;
        }
        JSONObject best = hits.getJSONObject(0);
        DataRowModel<String> row = new DataRowModel<>();
        row.setId(best.getString("_id"));
        JSONObject source = best.getJSONObject("_source");
        if (source != null) {
            source.forEach(row::addProperties);
        }
        return row;
    }

    private JSONObject search(String dsl, String... indices) {
        try {
            URL url = new URL("http://" + ip + ":" + port + "/" + String.join(",", indices) + "/_search");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(dsl.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = read(in);
            if (status >= 400) {
                throw new IllegalStateException("elasticsearch answered " + status + ": " + body);
            }
            return JSON.parseObject(body);
        } catch (IOException e) {
            throw new IllegalStateException("elasticsearch query failed: " + e.getMessage(), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] chunk = new byte[4096];
                for (int n; (n = input.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
