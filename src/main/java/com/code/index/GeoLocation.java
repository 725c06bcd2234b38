package com.code.index;

import com.code.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 地理位置对象
 */
public class GeoLocation {
    /** 地址主键 **/
    private String id;
    /** 标准地名 **/
    private String standardName;
    /** 详细地名 **/
    private String detailName;
    /** 门牌号 **/
    private String homeNum;
    
    /** 是否是新标准 0 =老标准; 1=新标准 **/
    private int isNewStander;
    
    /** 查询次数 **/
    private int queryCount;
    
    /**省码**/
    private String smc;
    
    /**市名称**/
    private String shimc;
    
    /**区县名称**/
    private String qxmc;
    
    /**乡镇（街道）名称**/
    private String xzjdmc;
    
    /**所有上级地址ID*/
    private List<String> parentIds;
    
    
    /** 表原始字段Map**/
    private Map<String, Object> columnMap;
    
    /** 余弦相似度 **/
    private double CosineSimilarity;


    public GeoLocation() {
        super();
    }

    public GeoLocation(String id,String standardName,String detailName) {
        super();
        this.id=id;
        this.detailName=detailName;
        this.standardName=standardName;
        }
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the standardName
     */
    public String getStandardName() {
        return standardName;
    }

    /**
     * @param standardName the standardName to set
     */
    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    /**
     * @return the detailName
     */
    public String getDetailName() {
        return detailName;
    }

    /**
     * @param detailName the detailName to set
     */
    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    @Override
    public String toString() {
        return "GeoLocation {id = " + id + ",stdName = " + standardName + ",detailName:" + detailName + "}";
    }

    /**
     * @return the isNewStander
     */
    public int getIsNewStander() {
        return isNewStander;
    }

    /**
     * @param isNewStander the isNewStander to set
     */
    public void setIsNewStander(int isNewStander) {
        this.isNewStander = isNewStander;
    }

    /**
     * @return the queryCount
     */
    public int getQueryCount() {
        return queryCount;
    }

    /**
     * @param queryCount the queryCount to set
     */
    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    /**
     * @return the homeNum
     */
    public String getHomeNum() {
        return homeNum;
    }

    /**
     * @param homeNum the homeNum to set
     */
    public void setHomeNum(String homeNum) {
        this.homeNum = homeNum;
    }

    /**
     * @return the smc
     */
    public String getSmc() {
        return smc;
    }

    /**
     * @param smc the smc to set
     */
    public void setSmc(String smc) {
        this.smc = smc;
    }

    /**
     * @return the shimc
     */
    public String getShimc() {
        return shimc;
    }

    /**
     * @param shimc the shimc to set
     */
    public void setShimc(String shimc) {
        this.shimc = shimc;
    }

    /**
     * @return the qxmc
     */
    public String getQxmc() {
        return qxmc;
    }

    /**
     * @param qxmc the qxmc to set
     */
    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    /**
     * @return the xzjdmc
     */
    public String getXzjdmc() {
        return xzjdmc;
    }

    /**
     * @param xzjdmc the xzjdmc to set
     */
    public void setXzjdmc(String xzjdmc) {
        this.xzjdmc = xzjdmc;
    }

    public List<String> getParentIds() {
        if (this.parentIds != null) {
            return this.parentIds;
        }
        List<String> parentIds = new ArrayList<>();
        Object idsValue = getColumnMap() == null ? null : getColumnMap().get("CJIDS");
        String ids = idsValue == null ? "" : String.valueOf(idsValue);
        if (StringUtils.isBlank(ids)) {
            return null;
        }
        if (ids.contains("|")) {
            parentIds = Arrays.asList(ids.split("\\|"));
            parentIds = parentIds.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
        } else {
            parentIds.add(ids);
        }
        return parentIds;
    }

    public void setParentIds(List<String> parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * @return the columnMap
     */
    public Map<String, Object> getColumnMap() {
        return columnMap;
    }

    /**
     * @param columnMap the columnMap to set
     */
    public void setColumnMap(Map<String, Object> columnMap) {
        this.columnMap = columnMap;
    }

    public void addColumnMap(String columnName, Object value) {
        if (this.columnMap == null) {
            this.columnMap = new HashMap<>();
        }
        this.columnMap.put(columnName, value);
    }

    /**
     * @return the cosineSimilarity
     */
    public double getCosineSimilarity() {
        return CosineSimilarity;
    }

    /**
     * @param cosineSimilarity the cosineSimilarity to set
     */
    public void setCosineSimilarity(double cosineSimilarity) {
        CosineSimilarity = cosineSimilarity;
    }
    /**
     * 获取输出字段名
     * @return 输出字段名
     */
    public static  List<String> getOutputColumns(){
        List<String> ls=new ArrayList<>();
        ls.add("address");
    ls.add("suffix");
    ls.add("query_count");
    ls.add("table_name");
    ls.add("insert_time");
        return ls;
    }
}
