/*
 * Turns a GeoJSON-style geometry string of type POLYGON or MULTIPOLYGON into a flat list of
 * RegionPath, one per coordinate ring. format checks the type case-insensitively and dispatches;
 * polygonFormat reads rings of [x, y] pairs; multiPolygonFormat applies polygonFormat to each
 * polygon and concatenates the results, so outer rings and holes alike become separate paths.
 */
package com.code.geoutil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.code.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
* 标准的 geojson
* 
<code>
{
"type": "POLYGON",
"coordinates": [
    [
      [101.315111, 38.475988],
      [101.345888, 38.472458],
      [101.690194, 38.440304],
      [101.734273, 38.433367],
      [101.809128, 38.410394],
      [101.902847, 38.351038],
      [101.928139, 38.333815],
      [101.964938, 38.258026],
      [101.972259, 38.033668],
      [101.950028, 38.013127],
      [101.865396, 37.928162],
      [101.7915, 37.879328],
      [101.756503, 37.856829],
      [101.697889, 37.821027],
      [101.518639, 37.726927],
      [101.477097, 37.708538],
      [101.467607, 37.71118],
      [101.448525, 37.717364],
      [101.441176, 37.721406],
      [101.38103, 37.76495],
      [101.300308, 37.832812],
      [101.197604, 37.937404],
      [101.154276, 37.973095],
      [101.156663, 38.013908],
      [101.18403, 38.035537],
      [101.268895, 38.006906],
      [101.033679, 38.240287],
      [101.003677, 38.249681],
      [101.006522, 38.26099],
      [101.06269, 38.289308],
      [101.242219, 38.392777],
      [101.289012, 38.423891],
      [101.309381, 38.452397],
      [101.315111, 38.475988]
    ]
    ]
}
</code>


*/
public abstract class RegionPathFormatUtil {
    private static final String TYPE_1 = "POLYGON";
    private static final String TYPE_2 = "MULTIPOLYGON";

    /**
     * 注意：JSONObject 会把 json 格式化顺序变更
     * @param jsonStr 标准的OGC格式 字符串
     * @return 区域路径列表，无法解析时为 null
     */
    public static List<RegionPath> format(String jsonStr) {
        // Blank input, a missing type or any other type yields null rather than an empty list.
        if (StringUtils.isBlank(jsonStr)) {
            return null;
        }
        try {
            JSONObject obj = JSON.parseObject(jsonStr);
            Object type = obj.get("type");
            if (type == null) {
                return null;
            }
            // If coordinates is absent, arr is null and iterating it in the chosen method throws,
            // which the catch below turns into null.
            JSONArray arr = obj.getJSONArray("coordinates");
            if (type.toString().toUpperCase().equals(TYPE_1)) {
                return polygonFormat(arr);
            } else if (type.toString().toUpperCase().equals(TYPE_2)) {
                return multiPolygonFormat(arr);
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any parse or conversion failure is wrapped with the input text as its message,
            // printed with its cause, and reported to the caller only as null.
            Exception wrapped = new IllegalAccessException(jsonStr);
            wrapped.initCause(e);
            wrapped.printStackTrace();
        }
        return null;
    }

    /**
     * Called directly, parse and number-format errors propagate instead of being caught; each
     * element is re-serialized and re-parsed as an array.
     */
    public static List<RegionPath> polygonFormat(JSONArray jsonArray) {
        List<RegionPath> regionPaths = new ArrayList<>();
        for (Object ringJson : jsonArray) {
            JSONArray ring = JSON.parseArray(ringJson.toString());
            RegionPath regionPath = new RegionPath();
            for (Object pointJson : ring) {
                JSONArray pair = JSON.parseArray(pointJson.toString());
                // Pairs with fewer than two entries are skipped and entries past the second are
                // ignored, so a ring with no usable pair gives a RegionPath whose point list is
                // null.
                if (pair.size() < 2) {
                    continue;
                }
                regionPath.addPoint(pair.get(0).toString(), pair.get(1).toString());
            }
            regionPaths.add(regionPath);
        }
        return regionPaths;
    }

    public static List<RegionPath> multiPolygonFormat(JSONArray jsonArray) {
        List<RegionPath> regionPaths = new ArrayList<>();
        for (Object polygonJson : jsonArray) {
            JSONArray polygons = JSON.parseArray(polygonJson.toString());
            List<RegionPath> polygonPaths = polygonFormat(polygons);
            regionPaths.addAll(polygonPaths);
        }
        return regionPaths;
    }
}
