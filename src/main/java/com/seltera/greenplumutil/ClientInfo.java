package com.seltera.greenplumutil;

/**
 * The logging context of a client connection; BaseConnection passes it on as the protocol
 * session's LogWriter.
 */
public class ClientInfo extends LogWriter {
}
