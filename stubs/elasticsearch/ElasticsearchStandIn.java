/*
 * Stand-in for Elasticsearch, which can't be had on these machines: a small HTTP server that answers
 * POST /{index[,index...]}/_search with a match_phrase query (field, query, slop), the one request
 * ElasticsearchSource sends. Text is analysed as Elasticsearch's standard analyzer does for this data
 * (one token per CJK character, a run of letters and digits as one token, lower case); a document
 * matches when the query's tokens stand in its field in order within the slop, and the best match
 * comes first. Documents come from a JSON-lines file, one {"_index": ..., "_id": ..., "_source": {...}}
 * a line. Start: java elasticsearch.ElasticsearchStandIn PORT FILE (JDK and fastjson only).
 */
package elasticsearch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ElasticsearchStandIn {

    private final List<JSONObject> documents = new ArrayList<>();
    private final HttpServer server;

    public ElasticsearchStandIn(int port, String documentsFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(documentsFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                documents.add(JSON.parseObject(line));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ElasticsearchStandIn standIn = new ElasticsearchStandIn(Integer.parseInt(args[0]), args[1]);
        standIn.start();
        System.out.println("elasticsearch stand-in listening on 127.0.0.1:" + standIn.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/");
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || parts.length != 3 || !"_search".equals(parts[2])) {
                throw new IllegalArgumentException("only POST /{index}/_search is served");
            }
            Set<String> indices = new HashSet<>(Arrays.asList(URLDecoder.decode(parts[1], "UTF-8").split(",")));
            JSONObject query = JSON.parseObject(read(exchange.getRequestBody())).getJSONObject("query");
            JSONObject matchPhrase = query == null ? null : query.getJSONObject("match_phrase");
            if (matchPhrase == null || matchPhrase.size() != 1) {
                throw new IllegalArgumentException("only a match_phrase query on one field is served");
            }
            Map.Entry<String, Object> field = matchPhrase.entrySet().iterator().next();
            Object spec = field.getValue();
            String text = spec instanceof JSONObject ? ((JSONObject) spec).getString("query") : String.valueOf(spec);
            int slop = spec instanceof JSONObject ? ((JSONObject) spec).getIntValue("slop") : 0;
            respond(exchange, 200, search(indices, field.getKey(), text, slop));
        } catch (RuntimeException e) {
            JSONObject error = new JSONObject();
            error.put("error", e.getMessage());
            error.put("status", 400);
            respond(exchange, 400, error);
        }
    }

    private JSONObject search(Set<String> indices, String field, String text, int slop) {
        List<String> query = analyze(text);
        List<JSONObject> hits = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            JSONObject document = documents.get(i);
            JSONObject source = document.getJSONObject("_source");
            if (!indices.contains(document.getString("_index")) || source == null || source.get(field) == null) {
                continue;
            }
            List<String> tokens = analyze(source.getString(field));
            int matchLength = query.isEmpty() ? -1 : matchLength(tokens, query, slop);
            if (matchLength < 0) {
                continue;
            }
            // a closer phrase and a shorter field score higher
            double score = 1.0 / (1 + matchLength) + (double) query.size() / tokens.size();
            JSONObject hit = new JSONObject(true);
            hit.put("_index", document.getString("_index"));
            hit.put("_id", document.containsKey("_id") ? document.getString("_id") : String.valueOf(i));
            hit.put("_score", score);
            hit.put("_source", source);
            hits.add(hit);
        }
        hits.sort((a, b) -> Double.compare(b.getDoubleValue("_score"), a.getDoubleValue("_score")));
        JSONObject total = new JSONObject(true);
        total.put("value", hits.size());
        total.put("relation", "eq");
        JSONObject hitsObject = new JSONObject(true);
        hitsObject.put("total", total);
        hitsObject.put("max_score", hits.isEmpty() ? null : hits.get(0).get("_score"));
        hitsObject.put("hits", new JSONArray(new ArrayList<Object>(hits)));
        JSONObject response = new JSONObject(true);
        response.put("took", 0);
        response.put("timed_out", false);
        response.put("hits", hitsObject);
        return response;
    }

    /** Tokens as the standard analyzer gives them for Chinese addresses. */
    static List<String> analyze(String text) {
        List<String> tokens = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            boolean cjk = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!cjk && Character.isLetterOrDigit(c)) {
                run.appendCodePoint(Character.toLowerCase(c));
                continue;
            }
            if (run.length() > 0) {
                tokens.add(run.toString());
                run.setLength(0);
            }
            if (cjk) {
                tokens.add(new String(Character.toChars(c)));
            }
        }
        if (run.length() > 0) {
            tokens.add(run.toString());
        }
        return tokens;
    }

    /**
     * The smallest spread of (position - offset in the phrase) over an in-order placement of the query
     * tokens on distinct positions of the field, as a sloppy phrase counts it; -1 past the slop.
     */
    static int matchLength(List<String> tokens, List<String> query, int slop) {
        int best = -1;
        for (int start = 0; start < tokens.size(); start++) {
            if (!tokens.get(start).equals(query.get(0))) {
                continue;
            }
            int position = start;
            int min = 0;
            int max = 0;
            boolean placed = true;
            for (int q = 1; q < query.size() && placed; q++) {
                int next = tokens.subList(position + 1, tokens.size()).indexOf(query.get(q));
                placed = next >= 0;
                if (placed) {
                    position += next + 1;
                    int offset = position - start - q;
                    min = Math.min(min, offset);
                    max = Math.max(max, offset);
                }
            }
            int length = max - min;
            if (placed && length <= slop && (best < 0 || length < best)) {
                best = length;
            }
        }
        return best;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
