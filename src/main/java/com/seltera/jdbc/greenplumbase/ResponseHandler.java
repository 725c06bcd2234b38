/*
 * Receiver of the server's asynchronous responses (notices, parameter changes) for a statement's
 * protocol cursor; the statement context passed to ExtStatementInfo.initialize is one when it
 * implements this type.
 */
package com.seltera.jdbc.greenplumbase;

public interface ResponseHandler {

    /**
     * Adds the warning with the given message number and arguments to the statement's warnings.
     */
    void addWarning(int number, String[] args);
}
