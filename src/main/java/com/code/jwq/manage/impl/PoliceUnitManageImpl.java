/*
 * Loads every police unit row from a database table into static caches at construction, then
 * answers lookups by unit code and by coordinate. loadData parses each row, including its SHAPE
 * geometry via RegionPathFormatUtil, into ALL_CACHE; addCache then climbs from each JWQ unit
 * through its ancestors to link parents and fill the per-level maps. getByJWD scans one level map
 * and tests each unit's rings with isInRegion. Both caches are static, so all instances share
 * them.
 */
package com.code.jwq.manage.impl;

import com.code.common.rdb.RdbConfig;
import com.code.common.rdb.RdbDataExtractor;
import com.code.common.utils.PropertiesReader;
import com.code.common.utils.StringUtils;
import com.code.geoutil.PathPoint;
import com.code.geoutil.RegionPath;
import com.code.geoutil.RegionPathFormatUtil;
import com.code.jwq.enums.PoliceUnitLevelEnum;
import com.code.jwq.manage.IPoliceUnitManage;
import com.code.jwq.vo.PoliceUnitVo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 警务区&派出所标准库
 *
 */
public class PoliceUnitManageImpl implements IPoliceUnitManage {
    private Logger logger = LoggerFactory.getLogger(PoliceUnitManageImpl.class);
    // 全部单位，按单位代码缓存
    private static Map<String, PoliceUnitVo> ALL_CACHE = new HashMap<>();
    /**
     * One map per level; the JWQ map gets every JWQ unit, while the SJ, FJ and PCS maps get only
     * units reached as ancestors of some JWQ unit.
     */
    private static final Map<PoliceUnitLevelEnum, Map<String, PoliceUnitVo>> LAYERED_MAP = new HashMap<>();
    private String dbDriverName;
    private String dbUrl;
    private String dbUserName;
    private String dbPassword;
    private String tableName;

    private static final String TABLE_NAME = "t_ga_kt_pgis_tjga_xqxx";

    public PoliceUnitManageImpl(String dbDriverName, String dbUrl, String dbUserName, String dbPassword) {
        this.dbDriverName = dbDriverName;
        this.dbUrl = dbUrl;
        this.dbUserName = dbUserName;
        this.dbPassword = dbPassword;
        // Each construction replaces the four level maps with empty ones before reloading;
        // ALL_CACHE is not cleared, so earlier rows stay unless a new row has the same code.
        LAYERED_MAP.put(PoliceUnitLevelEnum.SJ, new HashMap<>());
        LAYERED_MAP.put(PoliceUnitLevelEnum.FJ, new HashMap<>());
        LAYERED_MAP.put(PoliceUnitLevelEnum.PCS, new HashMap<>());
        LAYERED_MAP.put(PoliceUnitLevelEnum.JWQ, new HashMap<>());
        tableName = PropertiesReader.get("jwq.table.name");
        // The table name comes from the jwq.table.name property, falling back to TABLE_NAME when
        // blank.
        tableName = StringUtils.isBlank(tableName) ? TABLE_NAME : tableName;
        try {
            // A load failure is logged and rethrown, so construction fails instead of returning an
            // instance.
            loadData();
        } catch (Exception e) {
            logger.error("警务区数据加载异常", e);
            throw new RuntimeException("警务区数据加载异常", e);
        }
    }

    public void loadData() {
        synchronized (LAYERED_MAP) {
            // The config carries only connection details; the query is supplied to extract below.
            RdbConfig.Builder builder = RdbConfig.builder().driverName(dbDriverName).url(dbUrl).userName(dbUserName)
                    .password(dbPassword).sql(null);
            RdbConfig rdbConfig = builder.build();
            RdbDataExtractor<Map<String, String>> extractor = new RdbDataExtractor<Map<String, String>>(rdbConfig,
                    RdbDataExtractor.MAP_STRING_PARSER);
            String sql = "select ZHBDWDM DM,POLICE_X ZBX,POLICE_Y ZBY,SHAPE,SSDWDM FJDM, XQLX, ZHBDWMC MC from  "
                    + tableName;
            extractor.extract(sql);

            while (extractor.hasNext()) {
                Map<String, String> data = extractor.next();
                // Keys are upper-cased so the lookups by the aliases DM, MC, ZBX and the rest
                // match whatever case the extractor returns.
                data = transUpperCaseMap(data);

                PoliceUnitVo policeUnitVo = new PoliceUnitVo();
                policeUnitVo.setUnitId(data.get("DM"));
                policeUnitVo.setUnitName(data.get("MC"));

                // Missing coordinates become 0; non-numeric text throws NumberFormatException,
                // which ends the load.
                policeUnitVo.setJd(Double.parseDouble(data.get("ZBX") == null ? "0" : data.get("ZBX")));
                policeUnitVo.setWd(Double.parseDouble(data.get("ZBY") == null ? "0" : data.get("ZBY")));

                policeUnitVo.setLevel(PoliceUnitLevelEnum.getByCode(data.get("XQLX")));
                policeUnitVo.setShapePints(RegionPathFormatUtil.format(data.get("SHAPE")));

                policeUnitVo.setParentId(data.get("FJDM"));

                ALL_CACHE.put(policeUnitVo.getUnitId(), policeUnitVo);
            }
            // 组装级别库
            ALL_CACHE.forEach((k, v) -> {
                if (PoliceUnitLevelEnum.JWQ.equals(v.getLevel())) {
                    Map<String, PoliceUnitVo> jwqMap = LAYERED_MAP.get(PoliceUnitLevelEnum.JWQ);
                    jwqMap.put(v.getUnitId(), v);
                    addCache(v);
                }
            });
        }
    }

    private static Map<String, String> transUpperCaseMap(Map<String, String> data) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            result.put(entry.getKey().toUpperCase(), entry.getValue());
        }
        return result;
    }

    /**
     * Climbs one parent per call: copies the parent's code, name and coordinates onto the child,
     * adds the child to the parent's children, files the parent under its level, then repeats for
     * the parent until a parent code is not in ALL_CACHE. For JWQ A under PCS B under FJ C under
     * SJ D, A gets fj C and B, C, D land in the PCS, FJ and SJ maps. An ancestor shared by several
     * JWQ units is visited once for each.
     */
    private static void addCache(PoliceUnitVo cvo) {
        PoliceUnitVo pvo = ALL_CACHE.get(cvo.getParentId());
        if (pvo == null) {
            return;
        }
        cvo.setParent(pvo.getUnitId(), pvo.getUnitName(), pvo.getJd(), pvo.getWd());
        if (PoliceUnitLevelEnum.PCS.equals(pvo.getLevel())) {
            // fj is set only on the child of a PCS unit, to that unit's own parent, which may be
            // null.
            cvo.setFj(ALL_CACHE.get(pvo.getParentId()));
        }
        pvo.addChildren(cvo);

        if (PoliceUnitLevelEnum.SJ.equals(pvo.getLevel())) {
            Map<String, PoliceUnitVo> sjMap = LAYERED_MAP.get(PoliceUnitLevelEnum.SJ);
            sjMap.put(pvo.getUnitId(), pvo);
        } else if (PoliceUnitLevelEnum.FJ.equals(pvo.getLevel())) {
            Map<String, PoliceUnitVo> fjMap = LAYERED_MAP.get(PoliceUnitLevelEnum.FJ);
            fjMap.put(pvo.getUnitId(), pvo);
        } else if (PoliceUnitLevelEnum.PCS.equals(pvo.getLevel())) {
            Map<String, PoliceUnitVo> pcsMap = LAYERED_MAP.get(PoliceUnitLevelEnum.PCS);
            pcsMap.put(pvo.getUnitId(), pvo);
        }

        addCache(pvo);
    }

    @Override
    public PoliceUnitVo getByCode(String code) {
        // Blank or unknown codes give null.
        if (StringUtils.isBlank(code)) {
            return null;
        }
        return ALL_CACHE.get(code);
    }

    @Override
    public PoliceUnitVo getByJWD(PoliceUnitLevelEnum level, double zbx, double zby) {
        // level must be one of the four loaded levels; any other, or null, leaves map null and the
        // call throws.
        Map<String, PoliceUnitVo> map = LAYERED_MAP.get(level);
        return compute(map.values(), zbx, zby);
    }

    /**
     * Returns the first unit, in HashMap order, with any ring containing the point, so with
     * overlapping shapes which one wins is not fixed; units without a shape are skipped.
     */
    private PoliceUnitVo compute(Collection<PoliceUnitVo> policeUnitVos, double zbx, double zby) {
        for (PoliceUnitVo policeUnitVo : policeUnitVos) {
            List<RegionPath> paths = policeUnitVo.getShapePints();
            if (CollectionUtils.isEmpty(paths)) {
                continue;
            }
            for (RegionPath regionPath : paths) {
                if (isInRegion(zbx, zby, regionPath.getPoints())) {
                    return policeUnitVo;
                }
            }
        }
        return null;
    }

    /**
     * 射线法判断点是否在多边形内
     */
    private boolean isInRegion(double zbx, double zby, List<PathPoint> points) {
        // Fewer than three points cannot enclose anything, and a null point list from a ring with
        // no usable pairs also returns false here.
        if (CollectionUtils.isEmpty(points) || points.size() < 3) {
            return false;
        }
        int iSum = 0;
        int pathCount = points.size();
        for (int i = 0; i < pathCount; i++) {
            // 点 i 坐标
            int nextIndex = i + 1;
            if (i == pathCount - 1) {
                nextIndex = 0;
            }
            // Each edge runs from vertex i to the next, wrapping the last back to the first; the
            // half-open range below counts a vertex lying exactly at zby only on the edge where it
            // is the lower end.
            double longStart = points.get(i).getZbx();
            double latiStart = points.get(i).getZby();
            double longEnd = points.get(nextIndex).getZbx();
            double latiEnd = points.get(nextIndex).getZby();
            // 两条相邻边i和i+1，交点的纬度在给的点的两端纬度之间
            // Math.abs(latiStart - latiEnd)>0.0 ==> 交点的纬度不是两个点已知的某个纬度，避免与平行于横轴边重复计数
            if (((zby >= latiStart && zby < latiEnd) || (zby >= latiEnd && zby < latiStart))
                    && Math.abs(latiStart - latiEnd) > 0.0) {
                // dLong is the edge's x at height zby, and a crossing counts when it lies left of
                // the point: for edge (0,0)-(2,2) and zby 1, dLong = 0 - (0-2)*(0-1)/(0-2) = 1,
                // counted when zbx exceeds 1.
                double dLong = longStart - (longStart - longEnd) * (latiStart - zby) / (latiStart - latiEnd);
                if (dLong < zbx){
                    iSum++;
                }
            }
        }
        if (iSum % 2 != 0) {
            return true;
        } else {
            return false;
        }
    }


    public static void main(String[] args) {
    }
}
