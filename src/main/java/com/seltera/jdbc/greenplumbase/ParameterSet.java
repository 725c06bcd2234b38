package com.seltera.jdbc.greenplumbase;

/**
 * The arguments of a DatabaseMetaData call, by parameter number (1 the catalog, 2 the schema
 * pattern, ...). indices[i] is the number of the argument values[i]; patterns[i] marks search
 * patterns, of which the match-all pattern "%" reads as no restriction (null). An argument the
 * application leaves out (null) reads as the default the implementation gives for that number,
 * if any. release drops the values once the call's query is built.
 */
public class ParameterSet {
    private static String footprint = "$Revision: #1 $";
    private int[] indices;
    private Object[] values;
    private boolean[] patterns;
    private Object[] defaults;

    public ParameterSet(int[] indices, Object[] values, boolean[] patterns, Object[] defaults) {
        this.indices = indices;
        this.values = values;
        this.patterns = patterns;
        this.defaults = defaults;
    }

    public Object get(int number) {
        if (indices == null) {
            return null;
        }
        for (int i = 0; i < indices.length; i++) {
            if (indices[i] != number) {
                continue;
            }
            Object value = i < values.length ? values[i] : null;
            if (value == null && defaults != null && number - 1 < defaults.length && number >= 1) {
                value = defaults[number - 1];
            }
            if (value != null && patterns != null && i < patterns.length && patterns[i] && "%".equals(value)) {
                value = null;
            }
            return value;
        }
        return null;
    }

    /** True when no argument has a value. */
    public boolean isEmpty() {
        if (indices == null) {
            return true;
        }
        for (int i = 0; i < indices.length; i++) {
            if (get(indices[i]) != null) {
                return false;
            }
        }
        return true;
    }

    public void release() {
        indices = null;
        values = null;
        patterns = null;
        defaults = null;
    }
}
