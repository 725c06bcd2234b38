package com.seltera.jdbc.greenplumbase;

/**
 * What LicenseCheck reads from a product licence class (com.seltera.jdbc.NAME.NAMELicense) when one is
 * installed: its version and the result of its processor check. The driver ships no such class.
 */
public abstract class BaseLicense {
    private static String footprint = "$Revision: #1 $";

    public abstract int getMajorVer();

    public abstract int getMinorVer();

    public abstract int doCPUCheck();
}
