/*
 * Holds one police unit of a three-level hierarchy (the FJ, PCS and JWQ levels of
 * PoliceUnitLevelEnum), with its shape, centre point, parent link and children. The level-specific
 * getters work out a value for a requested level from this unit's own level. A JWQ unit reads its
 * own fields for JWQ values and its parent's for PCS values, and a PCS unit reads its own for PCS
 * and its parent's for FJ. Any unit that is neither FJ nor PCS takes FJ values from the separate
 * fj copy. Missing values come back as null for text and 0 for coordinates, so set level and
 * parent or fj before using these getters.
 */
package com.code.jwq.vo;

import com.code.geoutil.RegionPath;
import com.code.jwq.enums.PoliceUnitLevelEnum;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PoliceUnitVo implements Serializable {
	/**
	 * 唯一标识
	 */
	private String unitId;
	/**
	 * 唯一名称
	 */
	private String unitName;
	/**
	 * 警务单位类型
	 */
	private PoliceUnitLevelEnum level;
	/**
	 * 警务单位形状坐标
	 */
	private List<RegionPath> shapePints;
	/**
	 * 父级警务单位标识
	 */
	private String parentId;

	/**
	 * Going by the getters, a JWQ unit's parent is its PCS and a PCS unit's parent is its FJ.
	 */
	private PoliceUnitVo parent;
	/**
	 * A reduced copy made by setFj, read only when this unit's level is neither FJ nor PCS.
	 */
	private PoliceUnitVo fj;

	/**
	 * 中心经度
	 */
	private double jd;
	/**
	 * 中心纬度
	 */
	private double wd;

	/**
	 * 子级警务单位信息
	 */
	private Set<PoliceUnitVo> children;


	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public PoliceUnitLevelEnum getLevel() {
		return level;
	}

	public String getParentId() {
		// Gives the four-letter text "NULL" instead of null when unset, so callers must compare
		// against that text; toString reads the field directly and prints null.
		return parentId==null?"NULL":parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setLevel(PoliceUnitLevelEnum level) {
		this.level = level;
	}

	public Set<PoliceUnitVo> getChildren() {
		return children;
	}

	public void setChildren(Set<PoliceUnitVo> children) {
		this.children = children;
	}

	public List<RegionPath> getShapePints() {
		return shapePints;
	}

	public void setShapePints(List<RegionPath> shapePints) {
		this.shapePints = shapePints;
	}

	public double getJd() {
		return jd;
	}

	public void setJd(double jd) {
		this.jd = jd;
	}

	public double getWd() {
		return wd;
	}

	public void setWd(double wd) {
		this.wd = wd;
	}

	public PoliceUnitVo getParent() {
		return parent;
	}

	public void setParent(PoliceUnitVo parent) {
		this.parent = parent;
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.JWQ)的ID，否则为null
	 */
	public String getJwqId(){
		// Calling equals on the constant means a null level gives the fallback result instead of a
		// NullPointerException, and the same holds in every level getter.
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return getUnitId();
		}else{
			return null;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.JWQ)的名称，否则为null
	 */
	public String getJwqName(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return getUnitName();
		}else{
			return null;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.JWQ)的经度，否则为0
	 */
	public double getJwqJd(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return getJd();
		}else{
			return 0;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.JWQ)的纬度，否则为0
	 */
	public double getJwqWd(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return getWd();
		}else{
			return 0;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.PCS)的ID，否则为null
	 */
	public String getPcsId(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			// A JWQ unit's PCS is its direct parent; the result is null until a parent is set.
			return parent==null?null:parent.getUnitId();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return getUnitId();
		}else{
			return null;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.PCS)的名称，否则为null
	 */
	public String getPcsName(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return parent==null?null:parent.getUnitName();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return getUnitName();
		}else{
			return null;
		}
	}


	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.PCS)的经度，否则为0
	 */
	public double getPcsJd(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return parent==null?0:parent.getJd();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return getJd();
		}else{
			return 0;
		}
	}


	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.PCS)的纬度，否则为0
	 */
	public double getPcsWd(){
		if(PoliceUnitLevelEnum.JWQ.equals(level)){
			return parent==null?0:parent.getWd();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return getWd();
		}else{
			return 0;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.FJ)的ID，否则为null
	 */
	public String getFjId(){
		if(PoliceUnitLevelEnum.FJ.equals(level)){
			return getUnitId();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			// A PCS unit's FJ is its parent, and the fj field is not consulted on this branch.
			return parent==null?null:parent.getUnitId();
		}else if(getFj()!=null){
			return getFj().getUnitId();
		}else{
			return null;
		}
	}

	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.FJ)的名称，否则为null
	 */
	public String getFjName(){
		if(PoliceUnitLevelEnum.FJ.equals(level)){
			return getUnitName();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return parent==null?null:parent.getUnitName();
		}else if(getFj()!=null){
			return getFj().getUnitName();
		}else{
			return null;
		}
	}


	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.FJ)的经度，否则为0
	 */
	public double getFjJd(){
		if(PoliceUnitLevelEnum.FJ.equals(level)){
			return getJd();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return parent==null?0:parent.getJd();
		}else if(getFj()!=null){
			return getFj().getJd();
		}else{
			return 0;
		}
	}


	/**
	 * 快速获取该级别(PoliceUnitLevelEnum.FJ)的纬度，否则为0
	 */
	public double getFjWd(){
		if(PoliceUnitLevelEnum.FJ.equals(level)){
			return getWd();
		}else if(PoliceUnitLevelEnum.PCS.equals(level)){
			return parent==null?0:parent.getWd();
		}else if(getFj()!=null){
			return getFj().getWd();
		}else{
			return 0;
		}
	}

	public PoliceUnitVo getFj() {
		return fj;
	}

	public void setFj(PoliceUnitVo fj) {
		if(fj==null){return;}
		// Copies only the id, name and centre, so the level, shape, parent and children of the
		// argument are not carried over, and later changes to the argument are not seen. A null
		// argument returns early and leaves any existing fj unchanged.
		this.fj = new PoliceUnitVo();
		this.fj.setUnitId(fj.getUnitId());
		this.fj.setUnitName(fj.getUnitName());
		this.fj.setJd(fj.getJd());
		this.fj.setWd(fj.getWd());
	}

	/**
	 * Builds a new parent holding only the id, name and centre, with no level; parentId is not
	 * updated. The other setParent overload stores the given object as it is.
	 */
	public void setParent(String id,String name,double jd,double wd) {
		PoliceUnitVo parent = new PoliceUnitVo();
		parent.setUnitId(id);
		parent.setUnitName(name);
		parent.setJd(jd);
		parent.setWd(wd);
		this.parent = parent;
	}

	public void addChildren(PoliceUnitVo policeUnitVo) {
		// The set is created on the first add, so getChildren returns null until then.
		if(children == null){
			children = new HashSet<>();
		}
		children.add(policeUnitVo);
	}

	@Override
	public int hashCode() {
		// The hash comes from unitName alone, so unitName must be set before the unit is put into
		// a HashSet such as children, or this throws. equals is not overridden, so two distinct
		// objects with the same name both stay in the set.
		return unitName.hashCode();
	}

	@Override
	public String toString() {
		// parent and fj are left out, while children are printed through their own toString,
		// recursing down the tree.
		return "PoliceUnitVo{" +
				"unitId='" + unitId + '\'' +
				", unitName='" + unitName + '\'' +
				", level=" + level +
				", shapePints=" + shapePints +
				", parentId='" + parentId + '\'' +
				", jd=" + jd +
				", wd=" + wd +
				", children=" + children +
				'}';
	}
}
