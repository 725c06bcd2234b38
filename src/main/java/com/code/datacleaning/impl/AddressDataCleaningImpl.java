/*
 * Builds one fixed chain of cleaning nodes and runs a single address row through it. One detail
 * address plus optional province, city, area and street names becomes zero or more cleaned rows.
 * The public methods wrap their arguments into a DataRowModel under the column keys below and run
 * the pipeline. clean(DataRowModel) then gives each resulting row its id from ZJ_ID and keeps the
 * first row per id. The two map-returning methods expose each surviving row's properties. The
 * pipeline is built once per instance in the constructor and reused on every call.
 */
package com.code.datacleaning.impl;

import com.alibaba.fastjson.JSONObject;
import com.code.common.vo.DataRowModel;
import com.code.datacleaning.IAddressDataCleaning;
import com.code.datacleaning.PipeLine;
import com.code.datacleaning.impl.condition.AddressContainArea;
import com.code.datacleaning.impl.condition.AddressDeleteNotTjCondition;
import com.code.datacleaning.impl.split.AddressDeleteTailSplitTranslatorFunc;
import com.code.datacleaning.impl.split.AddressLayerSplitTranslatorFunc;
import com.code.datacleaning.link.IPipeLine;
import com.code.datacleaning.link.node.AddressAddShiQuTokenNode;
import com.code.datacleaning.link.node.AddressCutWordNode;
import com.code.datacleaning.link.node.AddressDeleteRepeatNode;
import com.code.datacleaning.link.node.AddressDetailNode;
import com.code.datacleaning.link.node.AddressDetailStandizationNode;
import com.code.datacleaning.link.node.AddressHomeNumStandardNode;
import com.code.datacleaning.link.node.AddressParentSetNode;
import com.code.datacleaning.link.node.AddressStartWithQuXianShortNode;
import com.code.datacleaning.link.node.ConditionDeleteNode;
import com.code.datacleaning.link.node.ElementSplitNode;
import com.code.datacleaning.link.node.Md5Node;
import com.code.datacleaning.link.node.PatternClearNode;
import com.code.datacleaning.link.node.RemoveFieldNode;
import com.code.datacleaning.link.node.ToDBCNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressDataCleaningImpl implements IAddressDataCleaning {
    private static final Logger logger = LoggerFactory.getLogger(AddressDataCleaningImpl.class);
    /**
     * Column keys shared by the nodes. Each node is told which columns to read or write, so these
     * strings are what ties one stage's output to the next stage's input.
     */
    private static final String PROVINCE_KEY = "SMC";
    private static final String CITY_KEY = "SHIMC";
    private static final String AREA_KEY = "QXMC";
    private static final String PLACE_KEY = "DDMC";
    private static final String STREET_KEY = "XZJDMC";
    private static final String DETAIL_ADDRESS_KEY = "XXDZ";
    // 标准地址
    private static final String STANDARD_ADDRESS_KEY = "BZDM";
    // 标准地址去除失败列
    private static final String STANDARD_ADDRESS_CUT_KEY = "BZDM_CUT";

    // 详细地址去除失败列
    private static final String DETAIL_ADDRESS_CUT_KEY = "XXDZ_CUT";
    /**
     * Only the AddressStartWithQuXianShortNode stage uses this constant. The standard-address
     * prefix check further down has its own "天津市" literal and must be changed separately.
     */
    private static final String CITY_NAME = "天津市";
    /**
     * Md5Node is given this key together with the standard-address column. clean() later reads the
     * same key for each row's id and for de-duplication.
     */
    private static final String P_K = "ZJ_ID";
    /**
     * 管道
     */
    private IPipeLine<DataRowModel<String>, DataRowModel<String>> pipeLine;

    /**
     * The whole chain, including the init() call, is built here, so an instance is ready to use as
     * soon as it is constructed.
     */
    public AddressDataCleaningImpl() {
        initPipeLine();
    }

    /**
     * 初始化管道
     */
    private void initPipeLine() {
        // Order matters. Punctuation is removed before the 、/; check, which that first pattern
        // does not touch. Full-to-half conversion runs before whitespace becomes '-'. The
        // distance-tail pattern runs before the bare-direction tail. For "...酒店东侧100米" it matches
        // "东侧100米", whereas the bare-direction pattern needs a direction character at the very end
        // and cannot match while "100米" is still there.
        this.pipeLine = new PipeLine<>();
        // 删除多余标点符号
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY,
                Pattern.compile("[+=（），。；：:【】_“”/\\\\~`·\\(\\)\\[\\]\\{\\}\\'\\\"\\,\\.\\?\\/\\!\\@\\$\\%\\^\\&\\*]|--"),
                true));
        // 替换中文标点符号
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY, Pattern.compile("[－—]"), "-", true));
        // 删除 【包含 、 ;】的
        this.pipeLine.addPipe(new ConditionDeleteNode(DETAIL_ADDRESS_KEY,(drm, k) -> {
            // The predicate is true when the detail address contains 、 or an ASCII ';'. The
            // full-width ； was already removed by the first pattern.
            String asString = drm.getAsString(k);
            return asString.contains("、") || asString.contains(";");
        }));

        // 保留 【天津市】 前缀
        this.pipeLine.addPipe(new AddressStartWithQuXianShortNode(CITY_NAME, DETAIL_ADDRESS_KEY));
        // 删除 非天津市的详细地址
        this.pipeLine.addPipe(new ConditionDeleteNode(DETAIL_ADDRESS_KEY, new AddressDeleteNotTjCondition()));
        // 全角转半角
        this.pipeLine.addPipe(new ToDBCNode(DETAIL_ADDRESS_KEY));
        // 空白字符替换为 -
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY, Pattern.compile("\\s"), "-", true));
        // 删除() 里面的内容
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY,
                Pattern.compile("([\\(（][^\\)）]*[\\)）])"),
                true));
        // 去除尾部 以四个方向 + 字 + 多少公里的字符串
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY, Pattern.compile("[以][东西南北]+[0-9]+[公里米处]+$")));
        // 去除尾部 (方向) + 公里 +、*** 等字符
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY, Pattern.compile("[旁附近东西南北前后左右]*[侧向方门角行]*[约]*[0-9]+[公里米处]+$")));

        // 去除尾部 以四个方向 + 字
        this.pipeLine.addPipe(new PatternClearNode(DETAIL_ADDRESS_KEY, Pattern.compile("[旁附近东西南北前后左右]+[侧向方门角行]*$")));
        // 自定义分词处理
        this.pipeLine.addPipe(new AddressCutWordNode(DETAIL_ADDRESS_KEY, DETAIL_ADDRESS_CUT_KEY));
        // 对地址进行标准化处理
        this.pipeLine.addPipe(AddressDetailStandizationNode.Builder.anBuilder(DETAIL_ADDRESS_CUT_KEY)
                .provinceKey(PROVINCE_KEY)
                .cityKey(CITY_KEY)
                .areaKey(AREA_KEY)
                .placeKey(PLACE_KEY)
                .streetKey(STREET_KEY)
                .detailAddressKey(DETAIL_ADDRESS_KEY)
                .standardAddressKey(STANDARD_ADDRESS_KEY)
                .placeKey(PLACE_KEY)
                .build());
        // 删除不以【天津市】开头的标准地址
        this.pipeLine.addPipe(new ConditionDeleteNode(STANDARD_ADDRESS_KEY,((domainElement, key) -> !domainElement.getAsString(key).startsWith("天津市"))));

        // 标准地址不带区域的 ，且不是 **街道
        this.pipeLine.addPipe(new ConditionDeleteNode(STANDARD_ADDRESS_KEY ,new AddressContainArea()));
        // 详细地址补区- 标准地址失败标记后，在进行
        this.pipeLine.addPipe(new AddressAddShiQuTokenNode(AREA_KEY,CITY_KEY, DETAIL_ADDRESS_CUT_KEY, STANDARD_ADDRESS_CUT_KEY));

        // 标准地址去重分词结果
        this.pipeLine.addPipe(new AddressDeleteRepeatNode(STANDARD_ADDRESS_KEY,STANDARD_ADDRESS_CUT_KEY));

        // 对标准地址进行分词
        this.pipeLine.addPipe(new AddressCutWordNode(STANDARD_ADDRESS_KEY,STANDARD_ADDRESS_CUT_KEY));
        // 去除重复的详细地址
        this.pipeLine.addPipe(new AddressDetailNode(DETAIL_ADDRESS_KEY,STANDARD_ADDRESS_CUT_KEY));
        // 对详细地址进行拆分地址,且拆分地址数量大于要求拆分地址数
        this.pipeLine.addPipe(new ElementSplitNode(
                new AddressDeleteTailSplitTranslatorFunc(DETAIL_ADDRESS_KEY),
                // 拆分地址
                new AddressLayerSplitTranslatorFunc(AREA_KEY,DETAIL_ADDRESS_KEY, STANDARD_ADDRESS_KEY,STANDARD_ADDRESS_CUT_KEY)));
        // 对地址父親合集
        this.pipeLine.addPipe(new AddressParentSetNode(STANDARD_ADDRESS_KEY,STANDARD_ADDRESS_CUT_KEY));
        // 标准地址中包含门的地址去重
        this.pipeLine.addPipe(new AddressHomeNumStandardNode(STANDARD_ADDRESS_KEY));

        // Placed after every stage that rewrites the standard address, so ZJ_ID is filled from the
        // final value of that column.
        this.pipeLine.addPipe(new Md5Node(STANDARD_ADDRESS_KEY,P_K));

        // 去除多余字段
        this.pipeLine.addPipe(new RemoveFieldNode(DETAIL_ADDRESS_CUT_KEY,STANDARD_ADDRESS_CUT_KEY));
        // Runs after the last addPipe so that every node is initialized and linked. A node added
        // after this point would not be part of the chain.
        this.pipeLine.init();
    }

    @Override
    public List<DataRowModel> clean(String detailAddress, String provinceName, String cityName, String areaName, String streetName) {
        // Each argument is stored as given, null included, and the pipeline stages decide how to
        // treat missing parts.
        DataRowModel dataRowModel = new DataRowModel();
        dataRowModel.addProperties(DETAIL_ADDRESS_KEY, detailAddress);
        dataRowModel.addProperties(PROVINCE_KEY, provinceName);
        dataRowModel.addProperties(CITY_KEY, cityName);
        dataRowModel.addProperties(AREA_KEY, areaName);
        dataRowModel.addProperties(STREET_KEY, streetName);
        return clean(dataRowModel);
    }

    @Override
    public List<Map<String, String>> cleanToMapList(String detailAddress, String provinceName, String cityName, String areaName, String streetName) {
        List<DataRowModel> clean = this.clean(detailAddress, provinceName, cityName, areaName, streetName);
        // cleanToMapList and cleanToListMap build the same result. Each row's properties are cast
        // unchecked to a map of strings.
        return clean.stream().map((Function<DataRowModel, Map<String, String>>) row -> (Map<String, String>) row.getProperties()).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, String>> cleanToListMap(String detailAddress, String provinceName, String cityName, String areaName, String streetName) {
        List<DataRowModel> clean = this.clean(detailAddress, provinceName, cityName, areaName, streetName);
        return clean.stream().map((Function<DataRowModel, Map<String, String>>) row -> (Map<String, String>) row.getProperties()).collect(Collectors.toList());
    }

    private List<DataRowModel> clean(DataRowModel dataRowModel) {
        // One input row may come back as several rows, for example after the split stage, or as
        // none at all.
        List<DataRowModel<String>> temp = this.pipeLine.run(dataRowModel);
        if (temp == null) {
            // The empty list returned here is immutable, so callers cannot add to it.
            return Collections.EMPTY_LIST;
        } else {
            // 按主键去重，保留先出现的记录
            Map<String, DataRowModel<String>> data = new LinkedHashMap<>();
            // The LinkedHashMap keeps first-seen order. With ids A, B, A the result is [first A,
            // B] and the second A is dropped, though setId still ran on it.
            for (DataRowModel<String> r : temp) {
                // 标准地址去除后标准地址为id
                r.setId(r.getAsString(P_K));
                data.putIfAbsent(r.getAsString(P_K),r);
            }
            return new ArrayList<>(data.values());
        }
    }

    /**
     * Demo run on a sample row with empty or null region fields. It calls the private clean
     * directly and prints each cleaned row as JSON.
     */
    public static void main(String[] args) {
        AddressDataCleaningImpl dataCleaning = new AddressDataCleaningImpl();
        DataRowModel rowModel = new DataRowModel();
        rowModel.addProperties("GJDQMC", "中华人民共和国");
        rowModel.addProperties("SMC", null);
        rowModel.addProperties("SHIMC", "");
        rowModel.addProperties("QXMC", "");
        rowModel.addProperties("XZJDMC", null);
        rowModel.addProperties(DETAIL_ADDRESS_KEY, "天津市西青区李七庄街梨双路梨兴温泉酒店东侧100米西青区");

        List<DataRowModel> cleans = dataCleaning.clean(rowModel);

        for (DataRowModel clean : cleans) {
            System.out.println(JSONObject.toJSONString(clean));
        }
    }

}
