/*
 * The escape-clause features of a connection, which QueryParser consults and statements use to
 * translate the escapes. escapeSupport tells the parser how to treat an escape type: 0 leaves the
 * clause as written, 1 drops the braces and passes the body on, 2 has this feature set translate
 * it (parseEscape). Here only the column-list escape (8208) is translated, by the concrete
 * translateColumnList of SqlFeatureSet; an implementation that translates dates, times, functions,
 * calls or outer joins answers 2 for those types.
 */
package com.seltera.jdbc.greenplumbase;

public class MetaDataFactory extends SqlFeatureSet {
    private static String footprint = "$Revision: #1 $";

    /**
     * Warnings of the connection or statement the escapes are translated for.
     */
    protected WarningList warnings;

    public MetaDataFactory() {
    }

    public void setWarnings(WarningList warnings) {
        this.warnings = warnings;
    }

    public int escapeSupport(int escapeType) {
        return escapeType == 8208 ? 2 : 0;
    }

    /**
     * Whether an escape of no known type, {keyword ...}, is passed on with its braces removed.
     */
    public boolean allowsGenericEscapes() {
        return false;
    }
}
