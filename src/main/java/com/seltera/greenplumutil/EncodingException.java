package com.seltera.greenplumutil;

/**
 * Thrown when characters cannot be encoded into bytes in a codec's character set.
 */
public class EncodingException extends UtilException {

    private static final long serialVersionUID = 1L;

    public EncodingException(int errorId, String[] args) {
        super(errorId, args);
    }
}
