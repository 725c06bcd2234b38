package com.code.datacleaning.link.node;

import com.code.common.vo.DataRowModel;
import com.code.datacleaning.link.AbstractPipeNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expands a short district name at the start of an address, optionally after cityName, to its full
 * form using the quXianShort table. The address is read from and written back to the same key.
 */
public class AddressStartWithQuXianShortNode extends AbstractPipeNode<DataRowModel, DataRowModel> {

	private static final Map<String, String> quXianShort = new HashMap<>();

	/**
	 * Suffixes that show a short name is part of a different area name, so it must not be
	 * expanded.
	 */
	private static final List<String> quXianZhenCun = Arrays.asList("区", "县", "镇", "村");

	static {
		// 和平、河东、河西、南开、河北
		// 红桥、东丽、西青、津南、北辰
		// 武清、宝坻、滨海新区、宁河区、静海区、蓟州
		quXianShort.put("和平", "和平区");
		quXianShort.put("河东", "河东区");
		quXianShort.put("河西", "河西区");
		quXianShort.put("南开", "南开区");
		quXianShort.put("河北", "河北区");
		quXianShort.put("红桥", "红桥区");
		quXianShort.put("东丽", "东丽区");
		quXianShort.put("西青", "西青区");
		quXianShort.put("津南", "津南区");
		quXianShort.put("北辰", "北辰区");
		quXianShort.put("武清", "武清区");
		quXianShort.put("宝坻", "宝坻区");
		quXianShort.put("滨海", "滨海新区");
		quXianShort.put("宁河县", "宁河区");
		quXianShort.put("宁河", "宁河区");
		quXianShort.put("静海县", "静海区");
		quXianShort.put("静海", "静海区");
		quXianShort.put("蓟县", "蓟州区");
	}

	private String key;
	private String cityName = "天津市";

	public AddressStartWithQuXianShortNode(String key) {
		super();
		this.key = key;
	}

	public AddressStartWithQuXianShortNode(String cityName, String key) {
		super();
		this.key = key;
		this.cityName = cityName;
	}

	private String replaceQxShort(String address) {
		// HashMap iteration order is unspecified, and the first qualifying key wins and stops the
		// loop. Entries such as "宁河县" and "宁河" both map to one full name.
		for (String shortQx : quXianShort.keySet()) {
			if (isStandardArea(address, shortQx) && !isOtherXzqh(shortQx, address)
					&& !address.startsWith(quXianShort.get(shortQx))
					&& !address.startsWith(cityName + quXianShort.get(shortQx))) {
				// replaceFirst treats the key as a regex. The table keys contain only plain
				// characters, and the prefix checks make the first match the leading one.
				address = address.replaceFirst(shortQx, quXianShort.get(shortQx));
				break;
			}
		}
		return address;
	}

	private boolean isStandardArea(String address, String shortQx) {
		return address.startsWith(cityName + shortQx) || address.startsWith(shortQx);
	}

	/**
	 * True when the short name is directly followed by one of the quXianZhenCun suffixes. An
	 * example is the short name plus "县", whether or not cityName precedes it.
	 */
	private boolean isOtherXzqh(String shortQx, String address) {
		for (String zhenCun : quXianZhenCun) {
			if (address.startsWith(cityName + shortQx + zhenCun) || address.startsWith(shortQx + zhenCun)) {
				return true;
			}
		}
		return false;
	}

	public static void main(String[] args) {
		// The key "蓟县" is followed by "津", not a listed suffix, so this prints "蓟州区津南路".
		String replaceQx = new AddressStartWithQuXianShortNode(null).replaceQxShort("蓟县津南路");
		System.out.println(replaceQx);
	}

	@Override
	protected DataRowModel doRun(DataRowModel next) {
		String asString = replaceQxShort((String) next.get(key));
		next.addProperties(key, asString);
		return next;
	}

}
