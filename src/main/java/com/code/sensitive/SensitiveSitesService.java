/*
 * Loads the coordinates of sensitive sites from a database table into a static list and answers
 * whether a point lies within a given radius of any of them. Each constructor resolves its
 * connection settings, with blank arguments falling back to the db.* properties, and then calls
 * loadData. loadData fills the shared list only while it is empty. A load failure is logged and
 * rethrown as a RuntimeException, so construction fails. isInBound reads whichever list is
 * current, and the column and table names come from the sensitive.* properties.
 */
package com.code.sensitive;

import com.code.common.rdb.ColumnMeta;
import com.code.common.rdb.RdbConfig;
import com.code.common.rdb.RdbDataExtractor;
import com.code.common.utils.PropertiesReader;
import com.code.common.utils.StringUtils;
import com.code.geoutil.GeoUtil;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensitiveSitesService implements Serializable {
    private String dbDriverName;
    private String dbUrl;
    private String dbUserName;
    private String dbPassword;
    private String tableName;


    /**
     * Shared by all instances, so the settings used by the first load that returns rows apply to
     * everyone. Because loadData swaps in a fully built list, readers see either the empty list or
     * the complete one, never a partly filled list.
     */
    private volatile static List<SensitiveSites> sensitiveSites = new ArrayList<SensitiveSites>();
    Logger logger = LoggerFactory.getLogger(SensitiveSitesService.class);


    public SensitiveSitesService(){
        this(null,null,null,null);
    }

    public SensitiveSitesService(String dbDriverName,
                                 String dbUrl,
                                 String dbUserName,
                                 String dbPassword){

        this.dbDriverName =  StringUtils.isBlank(dbDriverName)?PropertiesReader.get("db.driverName"):dbDriverName;
        this.dbUrl = StringUtils.isBlank(dbUrl)?PropertiesReader.get("db.url"):dbUrl;
        this.dbUserName = StringUtils.isBlank(dbUserName)?PropertiesReader.get("db.userName"):dbUserName;
        this.dbPassword = StringUtils.isBlank(dbPassword)?PropertiesReader.get("db.password"):dbPassword;
        tableName = PropertiesReader.get("sensitive.table.name");
        try {
            loadData();
        }catch (Exception e){
            logger.error("敏感地区数据加载异常",e);
            throw new RuntimeException("敏感地区数据加载异常",e);
        }
    }

    private void loadData(){
        // The outer check skips locking once data is present, and the inner check under the class
        // lock keeps two threads from both querying. If the query returns no rows, the list stays
        // empty and the next construction queries again.
        if(sensitiveSites.size()==0){
            synchronized (SensitiveSitesService.class){
                if(sensitiveSites.size() == 0){
                    logger.info("初始化敏感地数据");
                    logger.info("dbDriverName:" + dbDriverName);
                    logger.info("dbUrl:" + dbUrl);
                    logger.info("dbUserName:" + dbUserName);
                    logger.info("dbPassword:******");
                    RdbConfig.Builder builder = RdbConfig.builder().driverName(dbDriverName).url(dbUrl).userName(dbUserName).password(dbPassword).sql(null);
                    RdbConfig rdbConfig = builder.build();
                    // The aliases ZBX and ZBY are the names the row mapper reads, so the
                    // configured column names can change without touching the mapper.
                    String sql = String.format("select %s ZBX,%s ZBY from %s",
                            PropertiesReader.get("sensitive.field.lng"),
                            PropertiesReader.get("sensitive.field.lat"),
                            PropertiesReader.get("sensitive.table.name"));
                    logger.info("sql:"+sql);
                    RdbDataExtractor<SensitiveSites> extractor = new RdbDataExtractor<SensitiveSites>(rdbConfig, (ResultSet res, Map<Integer, ColumnMeta> columnMetas) -> {
                        SensitiveSites sensitiveSites = new SensitiveSites();
                        try {
                            // getFloat narrows each value to float precision. An SQLException is
                            // wrapped as a RuntimeException, which the constructor catches, logs
                            // and rethrows.
                            sensitiveSites.setLat(res.getFloat("ZBY"));
                            sensitiveSites.setLng(res.getFloat("ZBX"));
                        } catch (SQLException throwables) {
                            throw new RuntimeException(throwables);
                        }
                        return sensitiveSites;
                    });
                    extractor.extract(sql);
                    // Rows collect in a local list that is published only after all are read, so a
                    // failure partway through leaves the shared list empty.
                    List<SensitiveSites> loaded = new ArrayList<SensitiveSites>();
                    while (extractor.hasNext()) {
                        SensitiveSites next = extractor.next();
                        loaded.add(next);
                    }
                    sensitiveSites = loaded;
                }
            }
        }
    }

    //输入参数：影响范围半径
    public boolean isInBound(double lat, double lng,double km) {
        // Returns true at the first site within km and false when no site matches or the list is
        // empty. Each site's coordinates are passed first, followed by the query point.
        boolean isInbound = false;
        for (SensitiveSites sensitiveSite : sensitiveSites) {
            isInbound = GeoUtil.isInRound(sensitiveSite.getLat(), sensitiveSite.getLng(), lat, lng,km);
            if (isInbound) { //true为在范围内
                return isInbound;
            }
        }
        return isInbound;  //返回值为false、true
    }


    public static void main(String[] args) {
        // Sample check of the point (0,0) with a zero radius.
        boolean inBound = new SensitiveSitesService().isInBound(0,0,0d);
        System.out.println(inBound);
    }
}
