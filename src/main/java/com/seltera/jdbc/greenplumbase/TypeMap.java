package com.seltera.jdbc.greenplumbase;

/**
 * Metadata answers of a catalog function that also describe result columns a preset result gets beyond its
 * own: the extra column count and their indexes, for the result kinds they apply to.
 */
public interface TypeMap {

   boolean appliesTo(int resultSetKind);

   short getExtraColumnCount();

   short[] getExtraColumnIndexes();
}
