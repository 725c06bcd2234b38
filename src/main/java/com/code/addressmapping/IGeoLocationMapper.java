package com.code.addressmapping;

import com.code.index.GeoLocation;

/** 地理位置映射调用接口. */
public interface IGeoLocationMapper {

  /**
   * 地理信息映射.
   *
   * @param sourceAddress 原地址
   * @return 映射后的信息
   */
  GeoLocation mapping(String sourceAddress, String sourceTable);

  void stopIncrementThread();
}
