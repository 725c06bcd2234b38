/*
 * Holds the settings of a JDBC data source: encryption, key store and trust store settings,
 * certificate checks, batch mode and limits on VARCHAR, long VARCHAR and NUMERIC sizes, on top of
 * the user, password, server and port setters inherited from BaseDataSource. The constructor
 * copies non-empty preset values from ay, looked up by upper-case property name, into the setters
 * and keeps each default where a key is absent, empty or unparsable. implAddProperties writes the
 * fields into a JNDI Reference under mixed-case names that GreenplumDataSourceFactory reads back.
 * implGetPropertyNameValuePairs renders the same fields as one semicolon-separated name=value
 * string.
 */
package com.seltera.jdbcx;

import com.seltera.jdbcx.greenplumbase.BaseDataSource;

import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

public class GreenplumDataSource extends BaseDataSource {
    private static String footprint =
            "$Revision: #11 $";


    /**
     * Defaults apply when no preset or Reference supplies a value; the empty strings are non-null,
     * so both serialisers below still emit them as a name with empty content.
     */
    String encryptionMethod = "noEncryption";
    String keyPassword = "";
    String keyStore = "";
    String keyStorePassword = "";
    String trustStore = "";
    String trustStorePassword = "";
    boolean validateServerCertificate = true;
    String hostNameInCertificate = "";

    public GreenplumDataSource() {

        // Runs only when ay has entries; each lookup below calls its setter only for a non-null,
        // non-empty value, so an empty preset never replaces a default.
        if (ay != null && !ay.isEmpty()) {
            // Pick up preset properties, keyed by upper-case property name
            String s;

            s = (String) ay.get("USER");
            if (s != null && s.length() > 0) {
                setUser(s);
                s = null;
            }
            s = (String) ay.get("PASSWORD");
            if (s != null && s.length() > 0) {
                setPassword(s);
                s = null;
            }
            s = (String) ay.get("DATABASENAME");
            if (s != null && s.length() > 0) {
                setDatabaseName(s);
                s = null;
            }
            s = (String) ay.get("SERVERNAME");
            if (s != null && s.length() > 0) {
                setServerName(s);
                s = null;
            }
            // A port that is not a number makes parseInt throw; the catch swallows it, so a preset
            // such as "54x2" leaves the port as it was.
            try {
                s = (String) ay.get("PORTNUMBER");
                if (s != null && s.length() > 0) {
                    setPortNumber(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }

            s = (String) ay.get("ENCRYPTIONMETHOD");
            if (s != null && s.length() > 0) {
                setEncryptionMethod(s);
                s = null;
            }

            s = (String) ay.get("KEYSTORE");
            if (s != null && s.length() > 0) {
                setKeyStore(s);
                s = null;
            }

            s = (String) ay.get("KEYSTOREPASSWORD");
            if (s != null && s.length() > 0) {
                setKeyStorePassword(s);
                s = null;
            }

            s = (String) ay.get("KEYPASSWORD");
            if (s != null && s.length() > 0) {
                setKeyPassword(s);
                s = null;
            }

            s = (String) ay.get("TRUSTSTORE");
            if (s != null && s.length() > 0) {
                setTrustStore(s);
                s = null;
            }

            s = (String) ay.get("TRUSTSTOREPASSWORD");
            if (s != null && s.length() > 0) {
                setTrustStorePassword(s);
                s = null;
            }

            // Boolean.parseBoolean does not throw; only "true" in any letter case gives true, so a
            // preset of "yes" or "1" turns certificate validation off.
            try {
                s = (String) ay.get("VALIDATESERVERCERTIFICATE");
                if (s != null && (s.length() > 0)) {
                    setValidateServerCertificate(
                            Boolean.parseBoolean(s));
                    s = null;
                }
            } catch (Exception e) {
            }

            s = (String) ay.get("HOSTNAMEINCERTIFICATE");
            if (s != null && (s.length() > 0)) {
                setHostNameInCertificate(s);
                s = null;
            }

            // The numeric presets below follow the same pattern: a value Integer.parseInt rejects
            // is dropped silently and the field keeps its initial default, e.g.
            // MAXVARCHARSIZE="10M" leaves 10485760.
            try {
                s = (String) ay.get("VARCHARCLOBTHRESHOLD");
                if (s != null && s.length() > 0) {
                    setVarcharClobThreshold(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            s = (String) ay.get("TRANSACTIONERRORBEHAVIOR");
            if (s != null && s.length() > 0) {
                setTransactionErrorBehavior(s);
                s = null;
            }
            try {
                s = (String) ay.get("SUPPORTSCATALOGS");
                if (s != null && s.length() > 0) {
                    setSupportsCatalogs(Boolean.parseBoolean(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            try {
                s = (String) ay.get("MAXVARCHARSIZE");
                if (s != null && s.length() > 0) {
                    setMaxVarcharSize(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            try {
                s = (String) ay.get("MAXLONGVARCHARSIZE");
                if (s != null && s.length() > 0) {
                    setMaxLongVarcharSize(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            try {
                s = (String) ay.get("MAXNUMERICPRECISION");
                if (s != null && s.length() > 0) {
                    setMaxNumericPrecision(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            try {
                s = (String) ay.get("MAXNUMERICSCALE");
                if (s != null && s.length() > 0) {
                    setMaxNumericScale(Integer.parseInt(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            try {
                s = (String) ay.get("FETCHTWFSASTIME");
                if (s != null && s.length() > 0) {
                    setFetchTWFSasTime(Boolean.parseBoolean(s));
                    s = null;
                }
            } catch (Exception e) {
                ;
            }
            // Read last; its value is stored as given, with no check against a set of allowed
            // mechanisms.
            s = (String) ay.get("BATCHMECHANISM");
            if (s != null && s.length() > 0) {
                setBatchMechanism(s);
                s = null;
            }
        }

    }
    /**
     * Private and the class has no public accessor for this flag, so within this class it changes
     * only through the FETCHTWFSASTIME preset.
     */
    private final void setFetchTWFSasTime(boolean newFetTWFSasTime){
    	this.fetchTWFSasTime=newFetTWFSasTime;
    }
    
    /**
     * 10 * 1024 * 1024 = 10485760 by default.
     */
    int maxVarcharSize = 10 * 1024 * 1024;
    /**
     * 2^30 - 1 = 1073741823, well inside int range.
     */
    int maxLongVarcharSize = 1024 * 1024 * 1024 - 1;
    public int getMaxVarcharSize() {
        return maxVarcharSize;
    }

    /**
     * No range check: zero or negative sizes are stored as given, and nothing here keeps
     * maxLongVarcharSize above maxVarcharSize.
     */
    public void setMaxVarcharSize(int newMaxVarcharSize) {
        maxVarcharSize = newMaxVarcharSize;
    }

    public int getMaxLongVarcharSize() {
        return maxLongVarcharSize;
    }

    public void setMaxLongVarcharSize(int newMaxLongVarcharSize) {
        maxLongVarcharSize = newMaxLongVarcharSize;
    }
    /**
     * Default 1000, against a default scale of 998; neither setter checks that scale stays below
     * precision.
     */
    int maxNumericPrecision=1000;
    public int getMaxNumericPrecision() {
		return maxNumericPrecision;
	}

	public void setMaxNumericPrecision(int newPrecision) {
		this.maxNumericPrecision = newPrecision;
	}
	int maxNumericScale=998;
	public int getMaxNumericScale() {
		return maxNumericScale;
	}

	public void setMaxNumericScale(int newScale) {
		this.maxNumericScale = newScale;
	}
    /**
     * Default false; also exported to the Reference and the name=value string.
     */
    boolean supportsCatalogs = false;
	public boolean getSupportsCatalogs() {
        return supportsCatalogs;
    }

    public void setSupportsCatalogs(boolean newSupportsCatalogs) {
        supportsCatalogs = newSupportsCatalogs;
    }
	/**
     * Threshold for promoting VARCHAR to CLOB. Default value is 32768.
     * @return the current threshold for promoting data type to CLOB.
     */
    int m_varcharClobThreshold = 32768;
    public int getVarcharClobThreshold(){
    	return m_varcharClobThreshold;
    }

    /**
     * Change specification for promoting VARCHAR to CLOB.
     * @param size threshold for promoting VARCHAR to CLOB.
     *
     */
    public void setVarcharClobThreshold(int size){
    	// Any int is accepted, including zero or negative.
    	this.m_varcharClobThreshold=size;
    }
    /**
     * Default "RollbackTransaction"; the string is stored and exported as is, not checked against
     * allowed values here.
     */
    String m_transactionErrorBehavior = "RollbackTransaction";
    
    public String getTransactionErrorBehavior(){
    	return 	this.m_transactionErrorBehavior;
    }
    /**
     * Set Transaction Error Behavior
     * @param behavior the transaction error behavior
     */
    public void setTransactionErrorBehavior(String behavior){
    	this.m_transactionErrorBehavior=behavior;
    }
    
    public String getEncryptionMethod() {
		return encryptionMethod;
	}

	public void setEncryptionMethod(String encryptionMethod) {
		this.encryptionMethod = encryptionMethod;
	}

	public String getKeyPassword() {
        return keyPassword;
    }

    public void setKeyPassword(String keyPassword) {
    	this.keyPassword = keyPassword;
    }

    public String getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(String keyStore) {
    	this.keyStore = keyStore;
    }

    public String getKeyStorePassword() {
    	return keyStorePassword;
    }

    public void setKeyStorePassword(String keyStorePassword) {
    	this.keyStorePassword = keyStorePassword;
    }

    public String getTrustStore() {
        return trustStore;
    }

    public void setTrustStore(String trustStore) {
    	this.trustStore = trustStore;
    }

    public String getTrustStorePassword() {
    	return trustStorePassword;
    }

    public void setTrustStorePassword(String trustStorePassword) {
    	this.trustStorePassword = trustStorePassword;
    }

    /**
     * Declared final, so subclasses cannot change how this flag is read or written.
     */
    public final boolean getValidateServerCertificate() {
		return validateServerCertificate;
	}

	public final void setValidateServerCertificate(
			boolean validateServerCertificate) {
		this.validateServerCertificate = validateServerCertificate;
	}

	public String getHostNameInCertificate() {
    	return hostNameInCertificate;
    }

    public void setHostNameInCertificate(String hostNameInCertificate) {
    	this.hostNameInCertificate = hostNameInCertificate;
    }
    String batchMechanism="";
    public String getBatchMechanism(){
    	return batchMechanism;
    }
    public void setBatchMechanism(String batchMechanism){
    	this.batchMechanism=batchMechanism;
    }
    boolean fetchTWFSasTime=false;
    /**
     * Add dataSourceProperties to Reference.
     * The reference will become the persistent representation of dataSource.
     */
    @Override
    protected void implAddProperties(Reference ref) {
        // Every name here must match the one GreenplumDataSourceFactory.implLoadProperties looks
        // up, since the Reference is how these values survive a JNDI round trip;
        // TransactionErrorBehavior starts with a capital letter on both sides, unlike the others.
        try {
            ref.add(new StringRefAddr("varcharClobThreshold",  Integer.toString(m_varcharClobThreshold)));
        } catch (Exception e) {;}
        // String fields are added only when non-null; empty strings such as the default
        // keyPassword are still added, with empty content.
        if (m_transactionErrorBehavior!=null){
            ref.add(new StringRefAddr("TransactionErrorBehavior",  m_transactionErrorBehavior));
        }
        if (encryptionMethod != null) {
            ref.add(new StringRefAddr("encryptionMethod", encryptionMethod));
        }
        if (keyPassword != null) {
            ref.add(new StringRefAddr("keyPassword", keyPassword));
        }
        if (keyStore != null) {
            ref.add(new StringRefAddr("keyStore", keyStore));
        }
        if (keyStorePassword != null) {
            ref.add(new StringRefAddr("keyStorePassword", keyStorePassword));
        }
        if (trustStore != null) {
            ref.add(new StringRefAddr("trustStore", trustStore));
        }
        if (trustStorePassword != null) {
            ref.add(new StringRefAddr("trustStorePassword", trustStorePassword));
        }
        // Booleans and ints are always added, as text like "true" or "32768".
        try {
            ref.add(new StringRefAddr("validateServerCertificate",
                new Boolean(validateServerCertificate).toString()));
        }
        catch (Exception e) {;}
        if (hostNameInCertificate != null) {
            ref.add(new StringRefAddr("hostNameInCertificate", hostNameInCertificate));
        }

        try {
            ref.add(new StringRefAddr("supportsCatalogs", new Boolean(supportsCatalogs).toString()));
        }
        catch (Exception e) {;}
        try {
        	ref.add(new StringRefAddr("fetchTWFSasTime", new Boolean(fetchTWFSasTime).toString()));
        } catch (Exception e) {;}
        try {
            ref.add(new StringRefAddr("maxVarcharSize",  Integer.toString(maxVarcharSize)));
        } catch (Exception e) {;}
        try {
            ref.add(new StringRefAddr("maxLongVarcharSize",  Integer.toString(maxLongVarcharSize)));
        } catch (Exception e) {;}
        try {
            ref.add(new StringRefAddr("maxNumericPrecision",  Integer.toString(maxNumericPrecision)));
        } catch (Exception e) {;}
        try {
            ref.add(new StringRefAddr("maxNumericScale", Integer.toString(maxNumericScale)));        
        } catch (Exception e) {;}
        // Empty by default, so it is normally added with empty content.
        if (batchMechanism!=null){
            ref.add(new StringRefAddr("batchMechanism",  batchMechanism));
        }
    }
    @Override
    protected String implGetPropertyNameValuePairs() throws SQLException{
        // With all defaults the result begins
        // "varcharClobThreshold=32768;TransactionErrorBehavior=RollbackTransaction;encryptionMethod=noEncryption;keyPassword=;"
        // and ends "supportsCatalogs=false;validateServerCertificate=true;batchMechanism=".
        String r=null;
        // The first pair has no leading ';' and every later pair starts with one, so the string
        // never begins with a separator.
        r="varcharClobThreshold="+this.m_varcharClobThreshold;
        if (this.m_transactionErrorBehavior!=null){
        	r+=";TransactionErrorBehavior="+ this.m_transactionErrorBehavior;
        }
        if (this.encryptionMethod!=null) {
        	r+=";encryptionMethod="+this.encryptionMethod;
        }
        if (this.keyPassword!=null) {
        	r+=";keyPassword="+ this.keyPassword;
        }
        if (this.keyStore!=null) {
        	r+=";keyStore="+this.keyStore;
        }
        if (this.keyStorePassword!=null) {
        	r+=";keyStorePassword="+this.keyStorePassword;
        }
        if (this.trustStore!=null) {
        	r+=";trustStore="+this.trustStore;
        }
        if (this.trustStorePassword!=null) {
        	r+=";trustStorePassword="+this.trustStorePassword;
        }
        if (this.hostNameInCertificate!=null) {
        	r+=";hostNameInCertificate="+this.hostNameInCertificate;
        }
        // Primitive fields need no null check and are always appended, in this fixed order.
        r+=";fetchTWFSasTime="+this.fetchTWFSasTime;
        r+=";maxVarcharSize="+this.maxVarcharSize;
        r+=";maxLongVarcharSize="+this.maxLongVarcharSize;
        r+=";maxNumericScale="+this.maxNumericScale;
        r+=";maxNumericPrecision="+this.maxNumericPrecision;
        r+=";supportsCatalogs="+this.supportsCatalogs;
        r+=";validateServerCertificate="+this.validateServerCertificate;
        if (this.batchMechanism!=null) {
        	r+=";batchMechanism="+this.batchMechanism;
        }
        return r;
    }
}
