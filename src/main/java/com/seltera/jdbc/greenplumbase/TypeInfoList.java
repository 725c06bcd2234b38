/*
 * The rows of DatabaseMetaData.getTypeInfo() a database implementation lists, in the order
 * added; the statement that answers getTypeInfo orders them by DATA_TYPE.
 */
package com.seltera.jdbc.greenplumbase;

import java.util.ArrayList;

public class TypeInfoList extends TypeInfoSource {
    private static String footprint = "$Revision: #1 $";

    private final ArrayList<TypeInfoRow> types = new ArrayList<TypeInfoRow>();

    public TypeInfoList() {
    }

    public void add(TypeInfoRow row) {
        types.add(row);
    }

    public int size() {
        return types.size();
    }

    public TypeInfoRow get(int row) {
        return types.get(row);
    }
}
