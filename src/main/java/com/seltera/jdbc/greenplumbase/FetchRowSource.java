/*
 * Scroll-insensitive buffer over a cursor's rows. The statement puts one under a row filter,
 * uses one to emulate an insensitive result on a forward-only cursor, and moves an open result
 * onto one (position) when the statement's cursor has to run again while the result stays
 * readable.
 */
package com.seltera.jdbc.greenplumbase;

public class FetchRowSource extends BufferedRowSource {

    private static String footprint = "$Revision: #1 $";

    final BaseConnection connection;

    /**
     * The insensitiveResultSetBufferSize the connection was given, in KB; the rows are held in
     * memory.
     */
    final int bufferSize;

    public FetchRowSource(BaseConnection connection) {
        this(0, connection);
    }

    public FetchRowSource(int bufferSize, BaseConnection connection) {
        this.bufferSize = bufferSize;
        this.connection = connection;
    }
}
