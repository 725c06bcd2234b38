/*
 * Background thread that collects matched GeoLocations through addData and writes them in batches
 * of up to 1000 rows to the configured increment table. run polls the deque, flushes each full
 * batch, and once the deque is empty and the thread is interrupted, it flushes the rest and exits.
 * The insert SQL and row mapper are built once in the static block and shared by all instances.
 * Each row's table_name is read from sourceTable at flush time.
 */
package com.code.addressmapping.impl.matcher.thread;

import com.code.addressmapping.impl.matcher.GeoLocationMatcherMain;
import com.code.common.rdb.RdbConfig;
import com.code.common.rdb.RdbDataOperator;
import com.code.common.utils.PropertiesReader;
import com.code.index.GeoLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *    增量地址存储数据库
 */
public class IncrementAddressThread extends Thread {

    private final BlockingDeque<GeoLocation> blockingDeque;

    /**
     * Named after GeoLocationMatcherMain, so messages appear under that logger.
     */
    private final Logger logger = LoggerFactory.getLogger(GeoLocationMatcherMain.class);

    private static RdbDataOperator<Map<String, String>> operator;

    private static final int BATCH_SIZE = 1000;

    private String sourceTable = "";


    static {
        // Runs once per class load; connection settings and the target table name come from
        // properties.
        String incrementTableName = PropertiesReader.get("db.increment.tableName");
        RdbConfig.Builder builder = RdbConfig.builder()
                .driverName(PropertiesReader.get("db.driverName"))
                .url(PropertiesReader.get("db.url"))
                .userName(PropertiesReader.get("db.userName"))
                .password(PropertiesReader.get("db.password"))
                .sql(null);


        RdbConfig rdbConfig = builder.build();
        // This column order drives both the SQL column list and the order of bound values in the
        // mapper.
        List<String> columns = GeoLocation.getOutputColumns();


        String columnSql = String.join(",", columns);

        // One placeholder per column; the trailing ",?" is then cut and replaced by a to_date
        // placeholder, so three columns give "?,?" plus to_date(?, ...) and the last column is
        // bound as text and converted by the database.
        String params = columns.stream().map(v -> {
            v = "?";
            return v;
        }).collect(Collectors.joining(","));
        // 最后一列换成日期转换
        params = params.substring(0, params.length() - 2);
        rdbConfig.setSql("insert into " + incrementTableName + "(" + columnSql + ") " +
                "values(" + params + ",to_date(?, 'yyyy-MM-dd hh24:mi:ss')" + " )");
        // Binds values in column order; a column absent from the row map binds null.
        operator = new RdbDataOperator<>(row -> {
            List<Object> list = new ArrayList<>();
            for (String column : columns) {
                list.add(row.get(column));
            }
            return list;
        }, rdbConfig);

    }

    public IncrementAddressThread() {
        // Unbounded, so addData never waits for space.
        this.blockingDeque = new LinkedBlockingDeque<>();

    }

    @Override
    public void run() {
        try {
            logger.debug("地理位置增量线程开始了");
            List<GeoLocation> ls = new ArrayList<>();
            while (true) {
                // Interrupt status is only checked while the deque is empty, so queued items are
                // all drained before exit.
                if (blockingDeque.size() <= 0) {
                    if (Thread.currentThread().isInterrupted()) {
                        logger.debug("地理位置增量线程结束了");
                        // Flushes the final partial batch before leaving the loop.
                        if(ls.size() > 0){
                            insertData(ls);
                            ls.clear();
                        }
                        break;
                    }

                } else {
                    GeoLocation g = blockingDeque.poll();
                    ls.add(g);
                    // Writes a batch once 1000 items have been gathered.
                    if (ls.size() >= BATCH_SIZE) {
                        insertData(ls);
                        ls.clear();
                    }

                }

            }
        } catch (Exception e) {
            // Any exception ends run, and with it the consumer loop.
            e.printStackTrace();
        }

    }

    /**
     * Adapts the batch into a lazy iterator of column maps for the operator; failures are logged
     * rather than rethrown, so the caller clears the batch either way.
     */
    private void insertData(List<GeoLocation> geoLocations) {
        Iterator<GeoLocation> it = geoLocations.iterator();
        try {
            operator.insert(new Iterator<Map<String, String>>() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public Map<String, String> next() {
                    GeoLocation g = it.next();
                    Map<String, String> mapping = new HashMap<>();
                    mapping.put("address", g.getDetailName());
                    mapping.put("suffix", g.getHomeNum());
                    mapping.put("query_count", String.valueOf(g.getQueryCount()));
                    mapping.put("table_name", getSourceTable());

                    // Timestamp is taken per row as it is mapped; the pattern matches the to_date
                    // format 'yyyy-MM-dd hh24:mi:ss'.
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String tempDate = sdf.format(date);
                    mapping.put("insert_time", tempDate);
                    return mapping;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("保存增量数据失败:" + e.getMessage());
        }
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }


    /**
     * Null addresses are dropped; an interrupt while queuing is printed rather than propagated.
     */
    public void addData(GeoLocation address) {
        try {
            if (address != null) {
                blockingDeque.put(address);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
