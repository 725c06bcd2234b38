/*
 * Normalises one address row in place by resolving its province, city and district fields,
 * stripping those prefixes from the detail address, and writing a combined standard address. The
 * district (QU/XIAN) and city (SHI) tokens in the list stored under cutWordKey override the row's
 * own values. xxdzDeal does the prefix stripping. The nested Builder fills in the default key
 * names and city name, so callers only need to supply cutWordKey.
 */
package com.code.datacleaning.link.node;

import com.code.common.token.StandardPatternEnum;
import com.code.common.utils.StringUtils;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;
import com.code.index.WordElement;

import java.util.Arrays;
import java.util.List;

public class AddressDetailStandizationNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private String cutWordKey;

	private String provinceKey = "SMC";

	private String cityKey = "SHIMC";

	private String areaKey = "QXDZ";

	private String placeKey = "DDMC";

	private String streetKey = "XZJDMC";

	private String detailAddressKey = "XXDZ";

	private String standardAddressKey = "BZDM";

	private String cityName = "天津市";

	public AddressDetailStandizationNode(String cutWordKey, String provinceKey, String cityKey, String areaKey,
			String placeKey, String streetKey, String detailAddressKey, String standardAddressKey, String cityName) {
		super();
		this.cutWordKey = cutWordKey;
		this.provinceKey = provinceKey;
		this.cityKey = cityKey;
		this.areaKey = areaKey;
		this.placeKey = placeKey;
		this.streetKey = streetKey;
		this.detailAddressKey = detailAddressKey;
		this.standardAddressKey = standardAddressKey;
		this.cityName = cityName;
	}

	/**
	 * Returns the word of the first token, in list order, whose pattern is in the given list, or
	 * null if none matches.
	 */
	private String findByToken(List<WordElement> token, List<StandardPatternEnum> standardPatternEnums) {
		for (WordElement wordElement : token) {
			if (standardPatternEnums.contains(wordElement.getPattern())) {
				return wordElement.getWord();
			}
		}
		return null;
	}

	/**
	 * Strips the city prefix first, and the province prefix only if the city prefix is absent. For
	 * example, with shiMC "A", qxmc "B" and xxdz "AB路1号", both prefixes are removed, giving "路1号".
	 * With xxdz "A路1号", only "A" is removed. An empty qxmc makes the combined check equal the
	 * single one, so nothing extra is cut.
	 */
	private String xxdzDeal(String xxdz, String shengMC, String shiMC, String qxmc) {
		if (StringUtils.isNotBlank(shiMC) && xxdz.startsWith(shiMC)) {
			if (xxdz.startsWith(shiMC + qxmc)) {
				xxdz = xxdz.substring(shiMC.length());
				xxdz = xxdz.substring(qxmc.length());
			} else {
				xxdz = xxdz.substring(shiMC.length());
			}
		} else if (StringUtils.isNotBlank(shengMC) && xxdz.startsWith(shengMC)) {
			if (xxdz.startsWith(shengMC + qxmc)) {
				xxdz = xxdz.substring(shengMC.length());
				xxdz = xxdz.substring(qxmc.length());
			} else {
				xxdz = xxdz.substring(shengMC.length());
			}
		} else if (StringUtils.isNotBlank(qxmc) && xxdz.startsWith(qxmc)) {
			xxdz = xxdz.substring(qxmc.length());
		}
		return xxdz;
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		String xxdz = next.getAsString(detailAddressKey);
		List<WordElement> token = (List<WordElement>) next.get(cutWordKey);
		// Stores an empty string under the province and city keys when they are absent, so the row
		// always carries both keys after this node.
		if (next.get(provinceKey) == null) {
			next.addProperties(provinceKey, "");
		}
		if (next.get(cityKey) == null) {
			next.addProperties(cityKey, "");
		}
		String shengMC = next.getAsString(provinceKey);
		String shiMC = next.getAsString(cityKey);
		String qxmc = next.getAsString(areaKey);
		String xzjdmc = next.getAsString(streetKey);
		String ddmc = next.getAsString(placeKey);

		// Removes every occurrence of cityName from the district. For example, cityName + "X区"
		// becomes "X区". A value exactly equal to cityName is kept unchanged.
		if (qxmc != null && !qxmc.equals(cityName)) {
			qxmc = qxmc.replace(cityName, "");
			next.addProperties(areaKey, qxmc);
		}
		if (ddmc != null && !ddmc.equals(cityName)) {
			ddmc = ddmc.replace(cityName, "");
			next.addProperties(placeKey, ddmc);
		}

		// A district missing or identical to the city is cleared in the row to null. The local
		// copy becomes "" so the later concatenations do not absorb a null.
		if (qxmc == null || qxmc.equals(shiMC)) {
			next.addProperties(areaKey, null);
			qxmc = "";
		}

		// A district token from the word list takes priority over the field value read from the
		// row.
		String quxian = findByToken(token, Arrays.asList(StandardPatternEnum.QU, StandardPatternEnum.XIAN));
		if (StringUtils.isNotBlank(quxian)) {
			qxmc = quxian;
			next.addProperties(areaKey, qxmc);
		}

		String shi = findByToken(token, Arrays.asList(StandardPatternEnum.SHI));
		if (StringUtils.isNotBlank(shi)) {
			shiMC = shi;
			next.addProperties(cityKey, shiMC);
		}

		if (xzjdmc == null) {
			next.addProperties(streetKey, null);
			xzjdmc = "";
		}
		// This must run after the token overrides, so the prefixes being stripped are the final
		// city and district values.
		xxdz = xxdzDeal(xxdz, shengMC, shiMC, qxmc);
		next.addProperties(detailAddressKey, xxdz);
		// The standard address is city + district + stripped detail. The province is not part of
		// it.
		next.addProperties(standardAddressKey, shiMC + qxmc + xxdz);
		return next;
	}

	/**
	 * Collects the same settings as the node's constructor, starting from the same defaults, and
	 * passes them all to that constructor in build(). Only cutWordKey has no default, which is why
	 * anBuilder requires it.
	 */
	public static final class Builder {
		private String cutWordKey;

		private String provinceKey = "SMC";

		private String cityKey = "SHIMC";

		private String areaKey = "QXDZ";

		private String placeKey = "DDMC";

		private String streetKey = "XZJDMC";

		private String detailAddressKey = "XXDZ";

		private String standardAddressKey = "BZDM";

		private String cityName = "天津市";

		private Builder(String cutWordKey) {
			this.cutWordKey = cutWordKey;
		}

		public static Builder anBuilder(String cutWordKey) {
			return new Builder(cutWordKey);
		}

		public Builder cutWordKey(String cutWordKey) {
			this.cutWordKey = cutWordKey;
			return this;
		}

		public Builder provinceKey(String provinceKey) {
			this.provinceKey = provinceKey;
			return this;
		}

		public Builder cityKey(String cityKey) {
			this.cityKey = cityKey;
			return this;
		}

		public Builder areaKey(String areaKey) {
			this.areaKey = areaKey;
			return this;
		}

		public Builder placeKey(String placeKey) {
			this.placeKey = placeKey;
			return this;
		}

		public Builder streetKey(String streetKey) {
			this.streetKey = streetKey;
			return this;
		}

		public Builder detailAddressKey(String detailAddressKey) {
			this.detailAddressKey = detailAddressKey;
			return this;
		}

		public Builder standardAddressKey(String standardAddressKey) {
			this.standardAddressKey = standardAddressKey;
			return this;
		}

		public Builder cityName(String cityName) {
			this.cityName = cityName;
			return this;
		}

		public AddressDetailStandizationNode build() {
			return new AddressDetailStandizationNode(cutWordKey, provinceKey, cityKey, areaKey, placeKey, streetKey,
					detailAddressKey, standardAddressKey, cityName);
		}
	}

}
