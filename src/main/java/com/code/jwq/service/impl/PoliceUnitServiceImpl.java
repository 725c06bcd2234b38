/*
 * Finds the police unit that contains a longitude/latitude point, or looks one up by code, by
 * handing the work to one shared IPoliceUnitManage built from database settings. Each constructor
 * fills any blank connection setting from the db.* properties and replaces the static manager, so
 * the most recently built instance sets the connection for every instance. computeByJWD first
 * checks both coordinate strings with checkJWD and returns null if either fails. Otherwise it
 * parses them and passes them on with the level that PoliceUnitLevelEnum.getByCode resolves.
 */
package com.code.jwq.service.impl;

import com.code.common.utils.PropertiesReader;
import com.code.common.utils.StringUtils;
import com.code.jwq.enums.PoliceUnitLevelEnum;
import com.code.jwq.manage.IPoliceUnitManage;
import com.code.jwq.manage.impl.PoliceUnitManageImpl;
import com.code.jwq.service.IPoliceUnitService;
import com.code.jwq.vo.PoliceUnitVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PoliceUnitServiceImpl implements IPoliceUnitService {

	/**
	 * Static and reassigned by every constructor, so all instances share whichever manager was
	 * created last.
	 */
	private static IPoliceUnitManage policeUnitManage;

	public PoliceUnitServiceImpl(){
		// Passing nulls makes every connection setting fall back to its db.* property.
		this(null,null,null,null);
	}

	public PoliceUnitServiceImpl(String dbDriverName,
								 String dbUrl,
								 String dbUserName,
								 String dbPassword){
		policeUnitManage = new PoliceUnitManageImpl(
				StringUtils.isBlank(dbDriverName)?PropertiesReader.get("db.driverName"):dbDriverName,
				StringUtils.isBlank(dbUrl)?PropertiesReader.get("db.url"):dbUrl,
				StringUtils.isBlank(dbUserName)?PropertiesReader.get("db.userName"):dbUserName,
				StringUtils.isBlank(dbPassword)?PropertiesReader.get("db.password"):dbPassword);

	}

	@Override
	public PoliceUnitVo computeByJWD(String jd, String wd, String level) {
		// Text that fails the patterns is turned away here, so parseDouble below only sees plain
		// decimal numbers and cannot throw NumberFormatException.
		if(!checkJWD(jd,wd)) return null;
		// parseDouble ignores surrounding whitespace, so the untrimmed strings parse to the same
		// values as the trimmed ones that checkJWD matched.
		double fjd = Double.parseDouble(jd);
		double fwd = Double.parseDouble(wd);
		return policeUnitManage.getByJWD(PoliceUnitLevelEnum.getByCode(level),fjd,fwd);
	}

	@Override
	public PoliceUnitVo getByCode(String code) {
		return policeUnitManage.getByCode(code);
	}


	/**
	 * Longitude takes an optional sign, then an integer part from 0 to 179 with up to 20 optional
	 * decimals, or 180 followed by a point and 1 to 20 zeros. For example, "117.169979895952"
	 * matches the 1[0-7]\d branch with 12 decimals.
	 */
	private static final Pattern jdPattern = Pattern.compile("^[\\-+]?(0(\\.\\d{1,20})?|([1-9](\\d)?)(\\.\\d{1,20})?|1[0-7]\\d{1}(\\.\\d{1,20})?|180\\.0{1,20})$");

	/**
	 * Latitude takes an optional sign, then 0 to 89 with up to 20 optional decimals, or 90 with
	 * only zero decimals. "39.1642651092656" matches the [1-8]\d? branch, while "90.5" is
	 * rejected.
	 */
	private static final Pattern wdPattern = Pattern.compile("^[\\-+]?((0|([1-8]\\d?))(\\.\\d{1,20})?|90(\\.0{1,20})?)$");

	private static boolean checkJWD(String jd,String wd){
		if(StringUtils.isBlank(jd) || StringUtils.isBlank(wd)){
			return false;
		}
		jd = jd.trim();
		wd = wd.trim();
		Matcher jdMatcher = jdPattern.matcher(jd);
		Matcher wdMatcher = wdPattern.matcher(wd);
		// The ^ and $ anchors make find() require the whole trimmed string to match, and both
		// coordinates must pass.
		return jdMatcher.find() && wdMatcher.find();
	}


	public static void main(String[] args) {
		IPoliceUnitService service = new PoliceUnitServiceImpl();
		// Sample lookup at the "jwq" level for a point that passes both patterns.
		PoliceUnitVo vo = service.computeByJWD("117.169979895952","39.1642651092656","jwq");
		System.out.println(vo);
	}

}
