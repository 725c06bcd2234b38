package com.seltera.greenplumutil;

/**
 * Thrown when bytes are not valid in a codec's character set.
 */
public class DecodingException extends UtilException {

    private static final long serialVersionUID = 1L;

    public DecodingException(int errorId, String[] args) {
        super(errorId, args);
    }
}
