package com.seltera.greenplumutil;

/**
 * The metadata code's name for a PropertyResource.
 */
public class ResourceProperties extends PropertyResource {

    public ResourceProperties(Class owner, String name) {
        super(owner, name);
    }
}
