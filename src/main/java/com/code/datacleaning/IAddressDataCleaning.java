package com.code.datacleaning;

import com.code.common.vo.DataRowModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 地址数据清洗
 */
public interface IAddressDataCleaning extends Serializable {
    /**
     * 地址数据清洗
     */
    List<DataRowModel> clean(String detailAddress,
                             String provinceName,
                             String cityName,
                             String areaName,
                             String streetName);

    /**
     * 地址数据清洗
     */
    List<Map<String, String>> cleanToMapList(String detailAddress,
                                             String provinceName,
                                             String cityName,
                                             String areaName,
                                             String streetName);

    /**
     * 地址数据清洗
     */
    List<Map<String, String>> cleanToListMap(String detailAddress,
                                             String provinceName,
                                             String cityName,
                                             String areaName,
                                             String streetName);
}
