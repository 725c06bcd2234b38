/*
 * Scroll-insensitive buffer without a size limit, used when insensitiveResultSetBufferSize is
 * negative and no column holds long data.
 */
package com.seltera.jdbc.greenplumbase;

public class UnlimitedRowSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    public UnlimitedRowSource() {
    }
}
