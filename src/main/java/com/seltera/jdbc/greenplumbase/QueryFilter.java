/*
 * Rows of a catalog function that the driver answers itself instead of running its query
 * (MetaDataInfo.buildFilter). It holds the rows the implementation adds; without any it is an
 * empty answer.
 */
package com.seltera.jdbc.greenplumbase;

public class QueryFilter extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    public QueryFilter() {
    }
}
