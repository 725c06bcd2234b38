package com.seltera.jdbc.greenplumbase;

import java.sql.SQLException;

/**
 * The parameters of a statement. Indexes of get, set, find and register are 1-based, as in JDBC;
 * those of the descriptor and metadata methods and of the arrays are 0-based. Mode 1 is an IN
 * parameter (values, also seen by the protocol as inParams), mode 2 an OUT parameter (outParams).
 * metadata holds the types the server described for the parameters, descriptors what the driver
 * found out itself; typesChanged records that a parameter's SQL type changed since the statement
 * was last described.
 */
public class ParameterList {
    private static String footprint = "$Revision: #1 $";
    public ParameterValue[] values;
    public ParamValue[] inParams;
    public ParamValue[] outParams;
    public ColumnMetadata[] metadata;
    private ParameterDescriptor[] descriptors;
    private String[] names;
    public boolean typesChanged = true;
    private final int count;
    final ErrorFactory errors;
    private final BaseConnection connection;

    public ParameterList(int count, ErrorFactory errors, BaseConnection connection) {
        this.count = count;
        this.errors = errors;
        this.connection = connection;
        this.values = new ParameterValue[count];
        this.inParams = this.values;
        this.outParams = new ParameterValue[count];
        this.descriptors = new ParameterDescriptor[count];
        this.names = new String[count];
    }

    /** A copy with copies of the parameter values, as one set of a batch. */
    public ParameterList(ParameterList source, ErrorFactory errors, BaseConnection connection) {
        this(source.count, errors, connection);
        copyValues(source);
    }

    /** Takes over copies of the other list's values, as the next set of a batch. */
    public void copyFrom(ParameterList source, ErrorFactory errors, BaseConnection connection) throws SQLException {
        if (source.count != count) {
            throw errors.createException(6010, "07009");
        }
        copyValues(source);
    }

    private void copyValues(ParameterList source) {
        for (int i = 0; i < count; i++) {
            values[i] = source.values[i] == null ? null : new ParameterValue(source.values[i]);
            outParams[i] = source.outParams[i];
        }
        this.metadata = source.metadata;
        System.arraycopy(source.descriptors, 0, descriptors, 0, count);
        System.arraycopy(source.names, 0, names, 0, count);
        this.typesChanged = source.typesChanged;
    }

    public int getCount() {
        return count;
    }

    public int getParameterCount() {
        return count;
    }

    private void checkIndex(int index) throws SQLException {
        if (index < 1 || index > count) {
            throw errors.createException(6010, "07009");
        }
    }

    /** The IN parameter at an index, created on first use. */
    public ParameterValue get(int index) throws SQLException {
        checkIndex(index);
        if (values[index - 1] == null) {
            values[index - 1] = new ParameterValue(java.sql.Types.NULL, -1, connection);
        }
        return values[index - 1];
    }

    public ParameterValue get(int index, int mode) throws SQLException {
        checkIndex(index);
        return (ParameterValue) (mode == 2 ? outParams[index - 1] : values[index - 1]);
    }

    public void set(int index, int mode, ParameterValue value) throws SQLException {
        checkIndex(index);
        if (mode == 2) {
            outParams[index - 1] = value;
        } else {
            values[index - 1] = value;
        }
    }

    /** Like get(index, mode), but null for an index out of range. */
    public ParameterValue find(int index, int mode) {
        if (index < 1 || index > count) {
            return null;
        }
        return (ParameterValue) (mode == 2 ? outParams[index - 1] : values[index - 1]);
    }

    public ParameterValue find(String name, int mode) {
        int i = indexOf(name);
        return i < 0 ? null : find(i + 1, mode);
    }

    /** The IN parameter of a name; a new name takes the first position not yet named. */
    public ParameterValue getNamed(String name) throws SQLException {
        return get(nameIndex(name) + 1);
    }

    public void register(int index, int mode, ParameterValue value) throws SQLException {
        set(index, mode, value);
        typesChanged = true;
    }

    public void register(String name, int mode, ParameterValue value) throws SQLException {
        register(nameIndex(name) + 1, mode, value);
    }

    private int indexOf(String name) {
        for (int i = 0; i < count; i++) {
            if (names[i] != null && names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private int nameIndex(String name) throws SQLException {
        int i = indexOf(name);
        if (i >= 0) {
            return i;
        }
        for (i = 0; i < count; i++) {
            if (names[i] == null) {
                names[i] = name;
                return i;
            }
        }
        throw errors.createException(6010, "07009");
    }

    public boolean hasOutParameters() {
        for (int i = 0; i < count; i++) {
            if (outParams[i] != null) {
                return true;
            }
        }
        return false;
    }

    /** Drops the values received for OUT parameters; with all set, also the parameter names. */
    public void reset(boolean all) {
        for (int i = 0; i < count; i++) {
            if (outParams[i] != null) {
                outParams[i].target = null;
            }
        }
        if (all) {
            names = new String[count];
        }
    }

    /** Forgets the IN values. */
    public void clear() {
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        typesChanged = true;
    }

    /** True when every parameter has a value or is registered as OUT parameter. */
    public boolean isComplete() {
        for (int i = 0; i < count; i++) {
            if ((values[i] == null || !values[i].isParamSpecified()) && outParams[i] == null) {
                return false;
            }
        }
        return true;
    }

    /** True when every parameter has a description, from the server or found by the driver. */
    public boolean isDescribed() {
        for (int i = 0; i < count; i++) {
            if (descriptors[i] == null && (metadata == null || metadata[i] == null)) {
                return false;
            }
        }
        return true;
    }

    public ParameterDescriptor getDescriptor(int index) {
        return descriptors[index];
    }

    public void setDescriptor(int index, ParameterDescriptor descriptor) {
        descriptors[index] = descriptor;
    }

    public ColumnMetadata getMetadata(int index) {
        return metadata == null ? null : metadata[index];
    }

    public void setMetadata(int index, ColumnMetadata columnMetadata) {
        if (metadata == null) {
            metadata = new ColumnMetadata[count];
        }
        metadata[index] = columnMetadata;
        typesChanged = false;
    }

    public void set(int index, ColumnMetadata columnMetadata) {
        setMetadata(index, columnMetadata);
    }
}
