package com.code.common.vo;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一行数据：按插入顺序保存的命名值，值可以为 null
 *
 * @param <T> 主键类型
 */
public class DataRowModel<T> implements Serializable {

    private T id;

    private Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * 复制一行，复制后的值可以单独修改
     */
    public static <T> DataRowModel<T> copyBy(DataRowModel<T> source) {
        DataRowModel<T> copy = new DataRowModel<>();
        copy.id = source.id;
        copy.properties.putAll(source.properties);
        return copy;
    }

    public void addProperties(String key, Object value) {
        properties.put(key, value);
    }

    public Object get(String key) {
        return properties.get(key);
    }

    public String getAsString(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }

    public void removeProperties(String key) {
        properties.remove(key);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }
}
