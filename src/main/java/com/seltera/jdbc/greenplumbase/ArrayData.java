package com.seltera.jdbc.greenplumbase;

/**
 * Preset rows made of the elements of an SQL array: a row per element (its index and its value).
 */
public interface ArrayData extends ValueData {
}
