package com.code.jwq.enums;

/**
 * 警务单位级别：市局 > 分局 > 派出所 > 警务区
 */
public enum PoliceUnitLevelEnum {
	SJ("sj"),
	FJ("fj"),
	PCS("pcs"),
	JWQ("jwq");

	private final String code;

	PoliceUnitLevelEnum(String code) {
		this.code = code;
	}

	public static PoliceUnitLevelEnum getByCode(String code) {
		for (PoliceUnitLevelEnum level : values()) {
			if (level.code.equalsIgnoreCase(code == null ? null : code.trim())) {
				return level;
			}
		}
		return null;
	}
}
