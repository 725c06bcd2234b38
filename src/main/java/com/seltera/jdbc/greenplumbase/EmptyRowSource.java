/*
 * A result without rows: the answer of an execution turned into an empty result, and of
 * getGeneratedKeys when nothing describes the keys.
 */
package com.seltera.jdbc.greenplumbase;

public class EmptyRowSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    public EmptyRowSource() {
    }
}
