/*
 * Rebuilds a GreenplumDataSource's own settings from a JNDI Reference written by
 * GreenplumDataSource.implAddProperties, as the implLoadProperties hook of dde. Each address is
 * looked up by the name the data source wrote and, when present, assigned straight into the
 * package-private field or through a setter; an absent address leaves that field's default.
 */
package com.seltera.jdbcx;

import com.seltera.jdbcx.greenplumbase.BaseDataSource;
import com.seltera.jdbcx.greenplumbase.dde;

import javax.naming.RefAddr;
import javax.naming.Reference;

public class GreenplumDataSourceFactory extends dde {
    private static String footprint =
            "$Revision: #7 $";
    
    @Override
    protected void implLoadProperties(Reference ref, BaseDataSource ds) {
        
        // Throws ClassCastException if ds is not a GreenplumDataSource.
        GreenplumDataSource dds = (GreenplumDataSource) ds;
        RefAddr refAddr;
        try {
            // Has its own catch because ref.get returns null for an absent address and calling
            // getContent on it throws; a missing or non-numeric threshold leaves 32768.
            try {
                dds.m_varcharClobThreshold= Integer.parseInt((String) ref.get("varcharClobThreshold").getContent());
            }
            catch (Exception e) {;}

            if( (refAddr = ref.get("TransactionErrorBehavior")) != null) {
            	dds.m_transactionErrorBehavior= (String)refAddr.getContent();
            }
            if ((refAddr = ref.get("encryptionMethod")) != null) {
            	dds.setEncryptionMethod(((String) refAddr.getContent()));
            }
            if ((refAddr = ref.get("keyStore")) != null) {
            	dds.keyStore=(String) refAddr.getContent();
            }
            if ((refAddr = ref.get("keyStorePassword")) != null) {
            	dds.keyStorePassword=(String) refAddr.getContent();
            }
            if ((refAddr = ref.get("keyPassword")) != null) {
            	dds.keyPassword=(String) refAddr.getContent();
            }
            if ((refAddr = ref.get("trustStore")) != null) {
            	dds.trustStore=(String) refAddr.getContent();
            }
            if ((refAddr = ref.get("trustStorePassword")) != null) {
            	dds.trustStorePassword=(String) refAddr.getContent();
            }
            // Anything other than "true" in any case, including null content, gives false rather
            // than an error.
            if ((refAddr = ref.get("validateServerCertificate")) != null) {
            	dds.validateServerCertificate=Boolean.parseBoolean((String) refAddr.getContent());
            }
            if ((refAddr = ref.get("hostNameInCertificate")) != null) {
            	dds.hostNameInCertificate=(String) refAddr.getContent();
            }
            if ((refAddr = ref.get("supportsCatalogs")) != null) {
            	dds.supportsCatalogs=Boolean.parseBoolean((String) refAddr.getContent());
            }
            // These parses sit only inside the NullPointerException catch, so a non-numeric value
            // such as "abc" throws NumberFormatException out of this method.
            if ((refAddr = ref.get("maxVarcharSize")) != null) {
            	dds.maxVarcharSize=Integer.parseInt((String)ref.get("maxVarcharSize").getContent());
            }
            if ((refAddr = ref.get("maxLongVarcharSize")) != null) {
            	dds.maxLongVarcharSize=Integer.parseInt((String)ref.get("maxLongVarcharSize").getContent());
            }
            if ((refAddr = ref.get("maxNumericPrecision")) != null) {
            	dds.maxNumericPrecision=Integer.parseInt((String)ref.get("maxNumericPrecision").getContent());
            }
            if ((refAddr = ref.get("maxNumericScale")) != null) {
            	dds.maxNumericScale=Integer.parseInt((String)ref.get("maxNumericScale").getContent());
            }
            if( (refAddr = ref.get("batchMechanism")) != null) {
            	dds.setBatchMechanism((String) refAddr.getContent());
            }
        }
        catch(NullPointerException e) {
          ;
        }
    }
}
