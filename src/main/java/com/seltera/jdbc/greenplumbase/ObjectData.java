package com.seltera.jdbc.greenplumbase;

/**
 * Preset rows made of Java objects the driver holds (a row per object, its attributes as columns).
 */
public interface ObjectData extends ValueData {
}
