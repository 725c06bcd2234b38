/*
 * Finds a police unit by code, or by level and a coordinate inside its boundary.
 */
package com.code.jwq.manage;

import com.code.jwq.enums.PoliceUnitLevelEnum;
import com.code.jwq.vo.PoliceUnitVo;

public interface IPoliceUnitManage {
    PoliceUnitVo getByCode(String code);

    PoliceUnitVo getByJWD(PoliceUnitLevelEnum level, double zbx, double zby);
}
