package com.code.jwq.service;

import com.code.jwq.vo.PoliceUnitVo;

public interface IPoliceUnitService {


    /**
     * 根据经纬度查询警务单位
     * @param jd 经度
     * @param wd 纬度
     * @param level 警务单位层级
     * @return 警务单位信息
     */
    PoliceUnitVo computeByJWD(String jd, String wd, String level);

    /**
     * 根据坐标标识查询警务单位信息
     */
    PoliceUnitVo getByCode(String code);
}
