package com.seltera.greenplumutil;

/**
 * The running JVM's version; JvmInfo.getVersion() is JavaVersion.getVersion().
 */
public class JvmInfo extends JavaVersion {
}
