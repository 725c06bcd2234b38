/*
 * The parameters of one catalog function as the database implementation reads them:
 * getParameter(n) is the value of parameter n (1 the catalog, 2 the schema pattern, ...), and
 * clear releases them when the function is answered without running its query.
 */
package com.seltera.jdbc.greenplumbase;

public class MetadataParameters extends ParameterSet {
    private static String footprint = "$Revision: #1 $";

    public MetadataParameters(int[] indices, Object[] values, boolean[] patterns, Object[] defaults) {
        super(indices, values, patterns, defaults);
    }

    public Object getParameter(int number) {
        return get(number);
    }

    public void clear() {
        release();
    }
}
