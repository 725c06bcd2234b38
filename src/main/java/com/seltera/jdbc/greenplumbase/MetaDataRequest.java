/*
 * The catalog request a metadata result set answers. metaDataType is the function number
 * BaseDatabaseMetaData passes (1 getTables, 2 getColumns, 5 getProcedures, ...), by which the
 * result set knows how to complete the rows of the query.
 */
package com.seltera.jdbc.greenplumbase;

public class MetaDataRequest {
    private static String footprint = "$Revision: #1 $";

    public final int metaDataType;

    public MetaDataRequest(int metaDataType) {
        this.metaDataType = metaDataType;
    }
}
