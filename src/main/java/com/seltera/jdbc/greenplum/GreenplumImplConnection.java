package com.seltera.jdbc.greenplum;

import com.seltera.greenplumutil.Codec;
import com.seltera.greenplumutil.HexEncoder;
import com.seltera.greenplumutil.KerberosAuthenticator;
import com.seltera.greenplumutil.UtilException;
import com.seltera.greenplumutil.Utf8Codec;
import com.seltera.jdbc.extensions.DDBulkLoad;
import com.seltera.jdbc.greenplumbase.BaseBulkLoad;
import com.seltera.jdbc.greenplumbase.BaseData;
import com.seltera.jdbc.greenplumbase.BaseConnection;
import com.seltera.jdbc.greenplumbase.ConnectionProperties;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ErrorMessages;
import com.seltera.jdbc.greenplumbase.ExtStatementInfo;
import com.seltera.jdbc.greenplumbase.MetaDataFactory;
import com.seltera.jdbc.greenplumbase.MetaDataInfo;
import com.seltera.jdbc.greenplumbase.ProtocolMessage;
import com.seltera.jdbc.greenplumbase.QueryStatement;
import com.seltera.jdbc.greenplumbase.TypeDescriptor;
import com.seltera.jdbc.greenplumbase.ValueHandler;

import java.net.Socket;
import java.security.MessageDigest;
import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;

public class GreenplumImplConnection extends ConnectionState {
   private static String footprint = "$Revision: #45 $";
   com.seltera.jdbc.greenplum.wire.ConnectionInfo protocol;
   com.seltera.jdbc.greenplum.wire.MessageReader protocolWriter;
   private StringBuilder sqlBuffer = null;
   private int idCounter = 1;
   public int binaryStorageThreshold = 32768;
   public int diskOverflowThreshold = 2048;
   public int charStorageThreshold = 32768;
   public boolean useParamBindingsAsHints = true;
   public int varcharClobThreshold = 32768;
   public boolean fetchTwfsAsTime = false;
   private String databaseName;
   public String serverProduct;
   public String serverVersion;
   public long versionNumber;
   public int majorVersion;
   public int minorVersion;
   private String clientEncoding;
   public String javaEncoding;
   private String serverEncoding;
   public boolean standardConformingStrings;
   public int backendPid;
   public int backendKey;
   public int maxVarcharSize = 10485760;
   public int maxLongVarcharSize = 1073741823;
   public int maxNumericScale = 998;
   public int maxNumericPrecision = 1000;
   public boolean supportsCatalogs = false;
   public boolean inferParamTypes = true;
   public boolean defaultMultiRowInsert = false;
   boolean isGreenplum;
   boolean isRedshift;
   private boolean beginSent;
   private boolean commitSent;
   private boolean rollbackSent;
   private boolean endSent;
   private boolean savepointSent;
   public String savepointName = "ISP";
   public String maxIndexKeys;
   static final char[] greenplumChars;
   static final char[] postgresqlChars;
   static final char[] hawqChars;
   static final char[] redshiftChars;
   public static final byte[][] parameterNames = new byte[][]{{99, 108, 105, 101, 110, 116, 95, 101, 110, 99, 111, 100, 105, 110, 103}, {115, 101, 114, 118, 101, 114, 95, 101, 110, 99, 111, 100, 105, 110, 103}, {115, 116, 97, 110, 100, 97, 114, 100, 95, 99, 111, 110, 102, 111, 114, 109, 105, 110, 103, 95, 115, 116, 114, 105, 110, 103, 115}};
   private FieldDescriptor typeInfo = new FieldDescriptor();

   public GreenplumImplConnection() {
      super.driverType = 2;
      // The product flavour is detected from this object's string form
      String greenplumName = new String(greenplumChars);
      greenplumName = greenplumName.toLowerCase();
      this.isGreenplum = this.toString().indexOf(greenplumName) != -1;
      if(!this.isGreenplum) {
         String redshiftName = new String(redshiftChars);
         redshiftName = redshiftName.toLowerCase();
         this.isRedshift = this.toString().indexOf(redshiftName) != -1;
      }

   }

   // Data objects for values computed by metadata result sets
   public BaseData newStringData() {
      return this.createType(10, (TypeDescriptor)null);
   }

   public BaseData newIntData() {
      return this.createType(4, (TypeDescriptor)null);
   }

   public StringBuilder getSqlBuffer() {
      if(this.sqlBuffer == null) {
         this.sqlBuffer = new StringBuilder(1024);
      } else {
         this.sqlBuffer.setLength(0);
      }

      return this.sqlBuffer;
   }

   @Override
   protected MetaDataInfo getMetaDataInfo() throws SQLException {
      return new GreenplumDatabaseMetaData(this);
   }

   @Override
   protected ExtStatementInfo newStatement(int type, int concurrency) throws SQLException {
      return new ExtendedQuery(this);
   }

   @Override
   protected void processMessage(ProtocolMessage props) {
      props.addProperty("user", "Login ID", "", (String[])null, false);
      props.addProperty("password", "Login Password", "", (String[])null, false);
      props.addProperty("databaseName", "Database name", "", (String[])null, false);
      props.addProperty("serverName", "Server name", "", (String[])null, true);
      if(this.isRedshift) {
         props.addProperty("portNumber", "Port number", "5439", (String[])null, false);
      } else {
         props.addProperty("portNumber", "Port number", "5432", (String[])null, false);
      }

      props.addProperty("encryptionMethod", "Type of encryption to use for the connection", "noEncryption", new String[]{"noEncryption", "SSL", "requestSSL"}, false);
      props.addProperty("keyStore", "The location of the key store used for SSL client authentication", "", (String[])null, false);
      props.addProperty("keyStorePassword", "The password needed to access the contents of the key store", "", (String[])null, false);
      props.addProperty("keyPassword", "The password of the key in the key store used for SSL client authentication", "", (String[])null, false);
      props.addProperty("trustStore", "The location of the trust store used for SSL server authentication", "", (String[])null, false);
      props.addProperty("trustStorePassword", "The password needed to access the contents of the trust store", "", (String[])null, false);
      props.addProperty("validateServerCertificate", "Specifies whether the driver will validate the server certificate returned by the database server.", "true", (String[])null, false);
      props.addProperty("hostNameInCertificate", "Specifies the name the driver will use to compare with the Common Name in the certificate returned by the database server during the SSL session establishment.", "", (String[])null, false);
      props.addProperty("varcharClobThreshold", "Specifies the threshold above which varchar columns will support the getClob method.", "32768", (String[])null, false);
      props.addProperty("supportsCatalogs", "Specifies whether the driver will emulate support for Catalogs or not.", "false", (String[])null, false);
      props.addProperty("maxVarcharSize", "Specifies the display size and max precision for a varchar column described in ResultSetMetaData resultsets.", "10485760", (String[])null, false);
      props.addProperty("maxNumericScale", "Specifies the max scale for a numeric column described in ResultSetMetaData resultsets.", "998", (String[])null, false);
      props.addProperty("maxNumericPrecision", "Specifies the max precision for a numeric column described in ResultSetMetaData resultsets.", "1000", (String[])null, false);
      props.addProperty("maxLongVarcharSize", "Specifies the display size and max precision for a long varchar column described in ResultSetMetaData resultsets.", "1073741823", (String[])null, false);
      if(!this.isGreenplum && !this.isRedshift) {
         props.addProperty("TransactionErrorBehavior", "Determines how the driver handles errors that occur within a transaction.", "RollbackTransaction", new String[]{"None", "RollbackTransaction", "RollbackSavepoint"}, false);
      } else {
         props.addProperty("TransactionErrorBehavior", "Determines how the driver handles errors that occur within a transaction.", "RollbackTransaction", new String[]{"None", "RollbackTransaction"}, false);
      }

      props.addProperty("BatchMechanism", "Indicates what mechanism should be used by the batch execution.", "", new String[]{"", "NativeBatch", "MultiRowInsert"}, false);
   }

   private final void authenticate() throws SQLException {
      com.seltera.jdbc.greenplum.wire.PacketWriter message = this.protocolWriter.beginWrite('\u0000');
      message.writeInt(196608);
      message.writeCString("user");
      char[] user = super.properties.getUserChars();
      message.writeCString((char[])user);
      String database = super.properties.getOption("databaseName");
      if(database != null && database.length() > 0) {
         message.writeCString("database");
         message.writeCString(database);
         this.databaseName = database;
      } else {
         this.databaseName = new String(user);
      }

      message.writeCString("DateStyle");
      message.writeCString("ISO,YMD");
      message.writeCString("extra_float_digits");
      message.writeCString("2");
      message.writeNul();
      com.seltera.jdbc.greenplum.wire.MessageBuffer stream = this.protocolWriter.beginRead();
      byte id = this.protocolWriter.readMessage();
      boolean authenticated = false;
      com.seltera.greenplumutil.KerberosGssContext gssContext = null;

      while(!authenticated) {
         int length = stream.readInt();
         int msgSize;
         String[] args;
         switch(length) {
         case 0:
            authenticated = true;
            break;
         case 2:
            args = new String[]{"KRBV5"};
            throw super.errorFactory.createException(7000, args, "08001");
         case 3:
            this.protocolWriter.release();
            this.protocolWriter.beginWrite('p');
            message.writeCString(super.properties.getPasswordChars());
            this.protocolWriter.beginRead();
            id = this.protocolWriter.readMessage();
            break;
         case 4:
            args = new String[]{"CRYPT"};
            throw super.errorFactory.createException(7000, args, "08001");
         case 5:
            // MD5 authentication: md5(md5(password + user) + salt)
            char[] password = super.properties.getPasswordChars();
            byte[] digest = new byte[password.length + user.length];

            for(msgSize = 0; msgSize < password.length; ++msgSize) {
               digest[msgSize] = (byte)password[msgSize];
            }

            for(msgSize = 0; msgSize < user.length; ++msgSize) {
               digest[password.length + msgSize] = (byte)user[msgSize];
            }

            MessageDigest md5 = null;

            try {
               md5 = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
               args = new String[]{e.getMessage()};
               throw super.errorFactory.createException(6001, args);
            }

            md5.update(digest, 0, password.length + user.length);
            digest = md5.digest();
            byte[] hex = new byte[(digest.length << 1) + 4 + 1];
            HexEncoder.encode(digest, hex);
            hex[32] = 0;
            stream.readFully(hex, 32, 4);
            md5.update(hex, 0, 36);
            digest = md5.digest();
            HexEncoder.encode(digest, hex);
            hex[32] = 0;
            this.protocolWriter.release();
            this.protocolWriter.beginWrite('p');
            message.writeChars("md5");
            message.writeBytesRange(hex, 0, 33);
            this.protocolWriter.beginRead();
            id = this.protocolWriter.readMessage();
            break;
         case 6:
            args = new String[]{"SCM_CREDENTIAL"};
            throw super.errorFactory.createException(7000, args, "08001");
         case 7:
            String principal = super.properties.getOption("servicePrincipalName");
            if(principal == null || principal.equalsIgnoreCase("")) {
               principal = super.properties.getOption("serverName");
            }

            this.protocolWriter.release();
            this.protocolWriter.beginWrite('p');

            try {
               byte[] token = (gssContext = KerberosAuthenticator.createContext(principal, super.properties.getProperty("LOGINCONFIGNAME"))).nextToken((byte[])null);
               message.writeBytesRange(token, 0, token.length);
               this.protocolWriter.beginRead();
            } catch (UtilException ex) {
               throw super.errorFactory.createException(ex);
            }

            id = this.protocolWriter.readMessage();
            break;
         case 8:
            msgSize = this.protocolWriter.getMessageLength() - 4;
            byte[] buffer = new byte[msgSize];
            stream.readFully(buffer, 0, msgSize);
            // GSS continue: the context of case 7 takes the server's token; a non-empty answer goes back in a 'p' message
            if(gssContext == null) {
               throw super.errorFactory.create(1001);
            }

            try {
               byte[] token = gssContext.nextToken(buffer);
               if(token != null && token.length > 0) {
                  this.protocolWriter.release();
                  this.protocolWriter.beginWrite('p');
                  message.writeBytesRange(token, 0, token.length);
                  this.protocolWriter.beginRead();
               }
            } catch (UtilException ex) {
               throw super.errorFactory.createException(ex);
            }

            id = this.protocolWriter.readMessage();
            break;
         case 9:
            args = new String[]{"SSPI"};
            throw super.errorFactory.createException(7000, args, "08001");
         default:
            args = new String[]{"UNKNOWN ID: " + length};
            throw super.errorFactory.createException(7000, args, "08001");
         }
      }

      while(id != 90) {
         switch(id) {
         case 75:
            this.backendPid = stream.readInt();
            this.backendKey = stream.readInt();
         default:
            break;
         case 83:
            switch(this.protocolWriter.findStringIndex(parameterNames)) {
            case 0:
               this.clientEncoding = this.protocolWriter.readString();
               break;
            case 1:
               this.serverEncoding = this.protocolWriter.readString();
               break;
            case 2:
               String value = this.protocolWriter.readString();
               if(value.equals("on")) {
                  this.standardConformingStrings = true;
               } else if(value.equals("off")) {
                  this.standardConformingStrings = false;
               }
               break;
            default:
               this.protocolWriter.skipString();
            }
         }

         id = this.protocolWriter.readMessage();
      }

      this.protocolWriter.handleReadyForQuery();
   }

   private final void configureEncoding() throws SQLException {
      if(!this.clientEncoding.equals(this.serverEncoding)) {
         String[] args = new String[]{"Unexpected mismatch of client_encoding and server_encoding"};
         throw super.errorFactory.createException(6001, args);
      } else {
         if(this.serverEncoding.equals("UNICODE")) {
            this.clientEncoding = "UTF-8";
         }

         String enc = this.clientEncoding;
         if(this.clientEncoding.equals("WIN1252")) {
            enc = "1252";
            this.javaEncoding = "windows-1252";
         } else if(this.clientEncoding.equals("UTF8")) {
            this.javaEncoding = "UTF-8";
         }

         Codec codec = null;

         try {
            codec = Codec.forName(enc, super.connection.getEncodingOptions());
         } catch (UtilException ex) {
            this.setClientEncoding("UTF8");
            codec = new Utf8Codec();
            this.javaEncoding = "UTF-8";
         }

         this.protocol.setCodec(codec);
      }
   }

   private final void parseServerVersion() throws SQLException {
      String versionString = this.executeScalar("select version()");
      if(versionString.indexOf("EnterpriseDB") != -1) {
         String[] st = new String[]{"EnterpriseDB"};
         throw super.errorFactory.createException(7001, st);
      } else {
         String greenplumName = new String(greenplumChars);
         String postgresName = new String(postgresqlChars);
         String hawqName = new String(hawqChars);
         String redshiftName = new String(redshiftChars);
         int greenplumIdx = versionString.indexOf(greenplumName);
         int pos2;
         if(greenplumIdx != -1) {
            if(!this.isGreenplum) {
               String[] args = new String[]{greenplumName};
               throw super.errorFactory.createException(7001, args);
            }

            int hawqIdx = versionString.indexOf(hawqName);
            if(hawqIdx != -1) {
               this.serverProduct = versionString.substring(hawqIdx, hawqIdx + hawqName.length());
               pos2 = hawqIdx + hawqName.length();
            } else {
               this.serverProduct = versionString.substring(greenplumIdx, greenplumIdx + greenplumName.length());
               pos2 = versionString.indexOf(' ', greenplumIdx + greenplumName.length() + 1);
            }

            this.serverVersion = versionString.substring(pos2 + 1, versionString.indexOf(' ', pos2 + 1));
         } else {
            if(this.isGreenplum) {
               String[] args = new String[]{postgresName};
               throw super.errorFactory.createException(7001, args);
            }

            pos2 = versionString.indexOf(' ');
            this.serverProduct = versionString.substring(0, pos2);
            int redshiftIdx = versionString.indexOf(redshiftName);
            if(redshiftIdx != -1) {
               this.serverProduct = redshiftName;
               this.standardConformingStrings = true;
               pos2 = versionString.indexOf(' ', redshiftIdx);
            }

            int versionEnd = versionString.indexOf(' ', pos2 + 1);
            if(versionEnd == -1) {
               versionEnd = versionString.length() - 1;
            } else if(versionString.charAt(versionEnd - 1) == ',') {
               --versionEnd;
            }

            this.serverVersion = versionString.substring(pos2 + 1, versionEnd);
         }

         String[] parts = new String[]{"0", "0", "0", "0"};
         int start = 0;
         int dot = this.serverVersion.indexOf(46);
         int count = 0;
         boolean end = dot == -1;

         while(!end) {
            parts[count++] = this.serverVersion.substring(start, dot);
            start = dot + 1;
            dot = this.serverVersion.indexOf(46, start + 1);
            if(dot == -1) {
               // The last component ends at the first non-digit character
               int n = this.serverVersion.length();
               if(start < n) {
                  int i = start;

                  while(true) {
                     if(i == n) {
                        parts[count++] = this.serverVersion.substring(start, n);
                        break;
                     }

                     char ch = this.serverVersion.charAt(i);
                     if(ch < 48 || ch > 57) {
                        parts[count++] = this.serverVersion.substring(start, i);
                        break;
                     }

                     ++i;
                  }
               }

               end = true;
            }
         }

         this.versionNumber = (long)(Integer.parseInt(parts[0]) * 1000000 + Integer.parseInt(parts[1]) * 10000 + Integer.parseInt(parts[2]) * 100 + Integer.parseInt(parts[3]));
         this.majorVersion = Integer.parseInt(parts[0]);
         this.minorVersion = Integer.parseInt(parts[1]);
      }
   }

   @Override
   public void openConnection() throws SQLException {
      Codec codec = null;

      try {
         codec = Codec.forName("1252", super.connection.getEncodingOptions());
      } catch (UtilException ex) {
         ;
      }

      this.protocol = new com.seltera.jdbc.greenplum.wire.ConnectionInfo(this);
      this.protocol.setCodec(codec);
      this.protocolWriter = new com.seltera.jdbc.greenplum.wire.MessageReader(this.protocol, super.errorHandler);
      String encryptionMethod = super.properties.getOption("encryptionMethod");
      if(encryptionMethod != null && (encryptionMethod.equalsIgnoreCase("REQUESTSSL") || encryptionMethod.equalsIgnoreCase("SSL"))) {
         if(this.checkSslSupport()) {
            this.protocol.enableSsl();
            this.protocolWriter = new com.seltera.jdbc.greenplum.wire.MessageReader(this.protocol, super.errorHandler);
         } else {
            if(encryptionMethod.equalsIgnoreCase("SSL")) {
               throw super.errorFactory.createException(7007, "08001");
            }

            super.errorHandler.addWarning(7008);
         }
      }

      this.authenticate();
   }

   @Override
   public void startup() throws SQLException {
      this.configureEncoding();
      this.parseServerVersion();

      try {
         this.maxIndexKeys = this.executeScalar("select current_setting(\'max_index_keys\')");
      } catch (Exception e) {
         this.maxIndexKeys = "32";
      }

      try {
         this.prepareSession();
      } catch (SQLException e) {
         ;
      }

      String twfsValue = super.properties.getOption("fetchTWFSasTime");
      if(twfsValue != null) {
         try {
            this.fetchTwfsAsTime = Boolean.parseBoolean(twfsValue);
         } catch (Exception e) {
            ;
         }
      }

      String value = super.properties.getOption("TransactionErrorBehavior");
      if(value != null) {
         this.protocol.setTransactionErrorBehavior(value);
      }

      value = super.properties.getOption("varcharClobThreshold");
      if(value != null) {
         try {
            this.varcharClobThreshold = Integer.parseInt(value);
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("useParamBindingsAsHintsForStoredProcCall");
      if(value != null) {
         try {
            this.useParamBindingsAsHints = Boolean.parseBoolean(value);
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("charStorageThreshold");
      if(value != null) {
         try {
            this.charStorageThreshold = Integer.parseInt(value);
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("binaryStorageThreshold");
      if(value != null) {
         try {
            this.binaryStorageThreshold = Integer.parseInt(value);
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("thresholdForDiskOverflow");
      if(value != null) {
         try {
            this.diskOverflowThreshold = Integer.parseInt(value);
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("maxVarcharSize");
      if(value != null) {
         try {
            int parsed = Integer.parseInt(value);
            if(parsed >= 1 && parsed <= 10485760) {
               this.maxVarcharSize = parsed;
            } else {
               super.errorHandler.addWarning(7009, new String[]{"maxVarcharSize", "1", "10485760"});
            }
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("maxLongVarcharSize");
      if(value != null) {
         try {
            int parsed = Integer.parseInt(value);
            if(parsed >= 1 && parsed <= 1073741823) {
               this.maxLongVarcharSize = parsed;
            } else {
               super.errorHandler.addWarning(7009, new String[]{"maxLongVarcharSize", "1", "1073741823"});
            }
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("maxNumericScale");
      if(value != null) {
         try {
            int parsed = Integer.parseInt(value);
            if(parsed >= 0 && parsed <= 998) {
               this.maxNumericScale = parsed;
            } else {
               super.errorHandler.addWarning(7009, new String[]{"maxNumericScale", "0", "998"});
            }
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("maxNumericPrecision");
      if(value != null) {
         try {
            int parsed = Integer.parseInt(value);
            if(parsed >= 1 && parsed <= 1000) {
               this.maxNumericPrecision = parsed;
            } else {
               super.errorHandler.addWarning(7009, new String[]{"maxNumericPrecision", "1", "1000"});
            }
         } catch (Exception e) {
            ;
         }
      }

      value = super.properties.getOption("supportsCatalogs");
      if(value != null) {
         try {
            this.supportsCatalogs = Boolean.parseBoolean(value);
         } catch (Exception e) {
            ;
         }
      }

      if(this.serverProduct.equals("HAWQ")) {
         super.extendedFeaturesEnabled = false;
      }

   }

   @Override
   protected void closeSession() throws SQLException {
      this.protocolWriter.beginWrite('X');
      this.protocolWriter.beginRead();
      this.protocol.close();
   }

   @Override
   protected void prepareSession() throws SQLException {
      this.executeSimple("SET TIME ZONE \'" + TimeZone.getDefault().getID() + "\'");
   }

   @Override
   protected void reconnect() throws SQLException {
      this.protocol.close();
      this.openConnection();
      this.startup();
   }

   // Sends the BEGIN deferred by startTransaction ahead of the next message.
   @Override
   public void flush() throws SQLException {
      if(this.protocol.deferredBegin) {
         this.protocol.deferredBegin = false;
         this.executeTransactionCommand((String)null, 'B');
      }
   }

   @Override
   protected void startTransaction() throws SQLException {
      if(this.beginSent) {
         this.protocol.deferredBegin = true;
      } else {
         this.executeTransactionCommand("BEGIN", 'B');
         this.beginSent = true;
      }

      if(this.protocol.transactionMode == 2) {
         this.setSavepoint();
      }

   }

   @Override
   protected void endTransaction() throws SQLException {
      if(this.endSent) {
         this.executeTransactionCommand((String)null, 'E');
      } else {
         this.executeTransactionCommand("END", 'E');
         this.endSent = true;
      }

   }

   @Override
   protected void rollbackTransaction() throws SQLException {
      if(this.isGreenplum) {
         this.executeSimple("ROLLBACK");
      } else if(this.rollbackSent) {
         this.executeTransactionCommand((String)null, 'R');
      } else {
         this.executeTransactionCommand("ROLLBACK", 'R');
         this.rollbackSent = true;
      }

   }

   public void setSavepoint() throws SQLException {
      if(this.savepointSent) {
         this.executeTransactionCommand((String)null, 'S');
      } else {
         this.executeTransactionCommand("SAVEPOINT " + this.savepointName, 'S');
         this.savepointSent = true;
      }

   }

   public void rollbackToSavepoint() throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("ROLLBACK TO SAVEPOINT ");
      sql.append(this.savepointName);
      this.executeSimple(sql.toString());
   }

   @Override
   protected void commitTransaction() throws SQLException {
      if(this.commitSent) {
         this.executeTransactionCommand((String)null, 'C');
      } else {
         this.executeTransactionCommand("COMMIT", 'C');
         this.commitSent = true;
      }

   }

   @Override
   public MetaDataFactory createCopyHelper() throws SQLException {
      return new GreenplumMetaDataFactory();
   }

   @Override
   public DDBulkLoad createBulkLoad() throws SQLException {
      return new BaseBulkLoad(super.connection);
   }

   @Override
   public ValueHandler createHandler(int oid, TypeDescriptor td) {
      switch(oid) {
      case 151:
         return new BitValue(this, td.getSize());
      case 152:
         return new BooleanValue(this);
      case 153:
         return new SmallIntValue(this, td.getSize());
      case 154:
         return new IntegerValue(this, td.getSize());
      case 155:
         return new BigIntValue(this, td.getSize());
      case 156:
         return new NumericValue(this, td.getSize());
      case 157:
         return new DateValue(this, td.getSize());
      case 158:
         return new TimeValue(this, td.getSize());
      case 159:
         return new TimeTzValue(this, td.getSize());
      case 160:
         return new TimestampValue(this, td.getSize());
      case 161:
         return new TimestampTzValue(this, td.getSize());
      case 162:
         return new LongCharValue(this, 162);
      case 163:
         return new LongCharValue(this, 163);
      case 164:
         return new LongTextValue(this, 164);
      case 165:
         return new LongTextValue(this, 165);
      case 166:
         return new ByteaValue(this, 166);
      case 167:
         return new LongBitValue(this, 167);
      case 168:
         return new ConnectionTextValue(this, td.getSize());
      case 169:
         return new BinarySmallIntValue(this);
      case 170:
         return new BinaryIntegerValue(this);
      case 171:
         return new BinaryBigIntValue(this);
      case 172:
         return new BinaryByteaValue(this);
      case 173:
         return new BinaryRealValue(this);
      case 174:
         return new BinaryDoubleValue(this);
      default:
         return super.createHandler(oid, td);
      }
   }

   @Override
   protected int getDefaultTransactionIsolation() throws SQLException {
      return 2;
   }

   @Override
   protected void setTransactionIsolation(int iso) throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("SET TRANSACTION ISOLATION LEVEL ");
      switch(iso) {
      case 1:
         sql.append("READ UNCOMMITTED");
         break;
      case 2:
         sql.append("READ COMMITTED");
         break;
      case 4:
         sql.append("REPEATABLE READ");
         break;
      case 8:
         sql.append("SERIALIZABLE");
         break;
      default:
         String[] st = new String[]{String.valueOf(iso)};
         throw super.errorFactory.createException(7004, st);
      }

      this.executeSimple(sql.toString());
   }

   @Override
   public void applyProperties(Properties map) throws SQLException {
   }

   @Override
   public String getClientInfoValue(String fld) throws SQLException {
      return null;
   }

   @Override
   public void setClientInfoValue(String fld, Object value) throws SQLException {
   }

   @Override
   protected String processString(String str) throws SQLException {
      return str;
   }

   @Override
   protected String processIdentifier(String identifier) throws SQLException {
      return identifier;
   }

   @Override
   protected String[] getSchemaList() {
      return null;
   }

   @Override
   protected boolean isCatalogSupported() {
      return false;
   }

   @Override
   public boolean isConnected() {
      return true;
   }

   @Override
   public String getDatabaseName() {
      return this.databaseName;
   }

   @Override
   public Socket getSocket() {
      return this.protocol.socket;
   }

   @Override
   public String getCatalog() {
      return this.databaseName;
   }

   @Override
   public int getProtocolVersion() {
      return 3;
   }

   @Override
   protected boolean supportsResultSetType(int type) {
      return true;
   }

   @Override
   public void configureLogging(ConnectionProperties p, ConnectionProperties m) throws SQLException {
      super.configureLogging(p, m);
   }

   @Override
   public void handleNotice(ConnectionProperties p, BaseConnection con, ErrorMessages messages) throws SQLException {
   }

   @Override
   protected void releaseSavepoint(String name) throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("RELEASE SAVEPOINT ");
      sql.append(name);
      this.executeSimple(sql.toString());
   }

   @Override
   protected void createNamedSavepoint(String name) throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("SAVEPOINT ");
      sql.append(name);
      this.executeSimple(sql.toString());
   }

   @Override
   protected void rollbackToNamedSavepoint(String name) throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("ROLLBACK TO SAVEPOINT ");
      sql.append(name);
      this.executeSimple(sql.toString());
   }

   @Override
   protected void releaseSavepointByName(String name) throws SQLException {
      StringBuilder sql = this.getSqlBuffer();
      sql.append("RELEASE SAVEPOINT ");
      sql.append(name);
      this.executeSimple(sql.toString());
   }

   public boolean checkSslSupport() throws SQLException {
      boolean result = false;
      // SSLRequest code; the server answers 'S' when it accepts SSL
      com.seltera.jdbc.greenplum.wire.PacketWriter request = this.protocolWriter.beginWrite('\u0000');
      request.writeInt(80877103);
      char ch = (char)this.protocolWriter.beginRead().readByte();
      if(ch == 83) {
         result = true;
      }

      request = null;
      com.seltera.jdbc.greenplum.wire.MessageBuffer stream = null;
      this.protocolWriter.release();
      return result;
   }

   @Override
   public boolean supportsNamedParameters() {
      return true;
   }

   @Override
   public boolean supportsBatchUpdates() {
      return true;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public void closeInternal() throws SQLException {
   }

   @Override
   protected String getUserName() throws SQLException {
      char[] user = super.properties.getUserChars();
      return new String(user);
   }

   @Override
   public boolean isSavepointUnsupported() {
      return false;
   }

   @Override
   public boolean supportsNamedCursors() {
      return false;
   }

   @Override
   public boolean supportsGeneratedKeys() {
      return true;
   }

   @Override
   public boolean supportsUpdatableCursor() {
      return false;
   }

   @Override
   public boolean supportsHoldability() {
      return false;
   }

   @Override
   protected boolean supportsMultipleResultSets() {
      return true;
   }

   @Override
   protected boolean isCatalogMatch(String filter, String name) throws SQLException {
      return false;
   }

   private final String executeScalar(String sql) throws SQLException {
      this.protocolWriter.beginWrite('Q').writeCString(sql);
      this.protocolWriter.beginRead();
      byte id = this.protocolWriter.readMessage();
      FieldDescriptor[] fields = null;

      while(id != 90) {
         if(id == 84) {
            fields = this.protocolWriter.readRowDescription(this, false);
         } else if(id == 68) {
            this.protocolWriter.readDataRow(fields);
         } else {
            this.protocolWriter.skipMessageBody();
         }

         id = this.protocolWriter.readMessage();
      }

      this.protocolWriter.handleReadyForQuery();
      return fields[0].value.getString(-1, super.errorFactory);
   }

   private final void setClientEncoding(String encodingName) throws SQLException {
      this.protocolWriter.beginWrite('Q').writeCString("SET CLIENT_ENCODING TO \'" + encodingName + "\'");
      this.protocolWriter.beginRead();
      byte id = this.protocolWriter.readMessage();
      if(id == 83) {
         if(0 == this.protocolWriter.findStringIndex(parameterNames)) {
            String val = this.protocolWriter.readString();
            if(!val.equals(encodingName)) {
               String[] st = new String[]{"Returned client_encoding does not match specified client_encoding"};
               throw super.errorFactory.createException(6001, st);
            }
         } else {
            this.protocolWriter.skipString();
         }

         id = this.protocolWriter.readMessage();
      }

      if(id == 67) {
         this.protocolWriter.readRowCount();
         id = this.protocolWriter.readMessage();
      }

      if(id == 90) {
         this.protocolWriter.handleReadyForQuery();
      }

   }

   public void executeSimple(String sql) throws SQLException {
      this.protocolWriter.beginWrite('Q').writeCString(sql);
      this.protocolWriter.beginRead();

      for(byte id = this.protocolWriter.readMessage(); id != 90; id = this.protocolWriter.readMessage()) {
         if(id == 67) {
            this.protocolWriter.readRowCount();
         } else if(id != 69 && id != 78) {
            this.protocolWriter.skipMessageBody();
         }
      }

      this.protocolWriter.handleReadyForQuery();
   }

   protected void executeTransactionCommand(String statement, char tranChar) throws SQLException {
      com.seltera.jdbc.greenplum.wire.PacketWriter message;
      if(statement == null) {
         message = this.protocolWriter.beginWrite('B');
      } else {
         message = this.protocolWriter.beginWrite('P');
         message.writeByte((byte)tranChar);
         message.writeNul();
         message.writeCString(statement);
         message.writeZeroShort();
         message.nextMessage('B');
      }

      message.writeNul();
      message.writeByte((byte)tranChar);
      message.writeNul();
      message.writeZeroShort();
      message.writeZeroShort();
      message.writeZeroShort();
      message.nextMessage('E');
      message.writeNul();
      message.writeInt(0);
      message.nextMessage('S');
      this.protocolWriter.beginRead();

      for(byte id = this.protocolWriter.readMessage(); id != 90; id = this.protocolWriter.readMessage()) {
         if(id == 67) {
            this.protocolWriter.readRowCount();
         } else {
            this.protocolWriter.skipMessageBody();
         }
      }

      this.protocolWriter.handleReadyForQuery();
   }

   public int nextStatementId() {
      return this.idCounter++;
   }

   private final int resolveLength(int length, int modifier) {
      if(length < 0) {
         if(modifier == -1) {
            return 0;
         } else {
            int result = modifier - 4;
            return result;
         }
      } else {
         return length;
      }
   }

   public static byte formatForOid(int oid) {
      return (byte)(oid != 21 && oid != 23 && oid != 20 && oid != 700 && oid != 701 && oid != 17?0:1);
   }

   public FieldDescriptor describeType(int typeOid, int length, int modifier, int typeOutput, int typeReceive) {
      this.typeInfo.codec = this.protocol.getCodec();
      this.typeInfo.valueHandler = null;
      this.typeInfo.typeOid = typeOid;
      this.typeInfo.typeSize = (short)length;
      this.typeInfo.typeModifier = modifier;
      this.typeInfo.formatCode = (short)typeReceive;
      this.typeInfo.nullable = typeOutput;
      this.typeInfo.searchability = 4;
      switch(typeOid) {
      case 16:
         this.typeInfo.sqlType = 16;
         this.typeInfo.displaySize = 1;
         this.typeInfo.precision = 1;
         this.typeInfo.signed = false;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "BOOLEAN";
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new BooleanValue(this);
         }
         break;
      case 17:
         this.typeInfo.sqlType = -4;
         this.typeInfo.displaySize = Integer.MAX_VALUE;
         this.typeInfo.precision = Integer.MAX_VALUE;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "BYTEA";
         this.typeInfo.signed = false;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinaryByteaValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new ByteaValue(this, 166);
         }
         break;
      case 19:
         this.typeInfo.sqlType = 1;
         this.typeInfo.precision = this.resolveLength(length, modifier);
         this.typeInfo.displaySize = this.typeInfo.precision;
         this.typeInfo.scale = 0;
         this.typeInfo.signed = false;
         this.typeInfo.typeName = "NAME";
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new ConnectionTextValue(this, this.typeInfo.precision * this.protocol.maxBytesPerChar);
         }
         break;
      case 20:
         this.typeInfo.sqlType = -5;
         this.typeInfo.displaySize = 20;
         this.typeInfo.precision = 19;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "BIGINT";
         this.typeInfo.signed = true;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinaryBigIntValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new BigIntValue(this, this.typeInfo.precision);
         }
         break;
      case 21:
         this.typeInfo.sqlType = 5;
         this.typeInfo.displaySize = 6;
         this.typeInfo.precision = 5;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "SMALLINT";
         this.typeInfo.signed = true;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinarySmallIntValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new SmallIntValue(this, this.typeInfo.precision);
         }
         break;
      case 23:
         this.typeInfo.sqlType = 4;
         this.typeInfo.displaySize = 11;
         this.typeInfo.precision = 10;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "INTEGER";
         this.typeInfo.signed = true;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinaryIntegerValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new IntegerValue(this, this.typeInfo.precision);
         }
         break;
      case 25:
         this.typeInfo.sqlType = -1;
         this.typeInfo.displaySize = this.maxLongVarcharSize;
         this.typeInfo.precision = this.maxLongVarcharSize;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "TEXT";
         this.typeInfo.signed = false;
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new LongTextValue(this, 164);
         }
         break;
      case 142:
         this.typeInfo.sqlType = 2009;
         this.typeInfo.displaySize = 10485760;
         this.typeInfo.precision = 10485760;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "XML";
         this.typeInfo.searchability = 1;
         this.typeInfo.signed = false;
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new LongTextValue(this, 165);
         }
         break;
      case 700:
         this.typeInfo.sqlType = 7;
         this.typeInfo.displaySize = 13;
         this.typeInfo.precision = 7;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "REAL";
         this.typeInfo.signed = true;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinaryRealValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new NumericValue(this, this.typeInfo.precision);
         }
         break;
      case 701:
         this.typeInfo.sqlType = 8;
         this.typeInfo.displaySize = 22;
         this.typeInfo.precision = 15;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "DOUBLE PRECISION";
         this.typeInfo.signed = true;
         if(typeReceive == 1) {
            this.typeInfo.valueHandler = new BinaryDoubleValue(this);
         } else if(typeReceive == 0) {
            this.typeInfo.valueHandler = new NumericValue(this, this.typeInfo.precision);
         }
         break;
      case 1042:
         this.typeInfo.sqlType = 1;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "CHARACTER";
         this.typeInfo.signed = false;
         int charLength = this.resolveLength(length, modifier);
         if(0 < charLength) {
            this.typeInfo.precision = charLength;
            this.typeInfo.displaySize = charLength;
         } else {
            this.typeInfo.precision = 10485760;
            this.typeInfo.displaySize = 10485760;
         }

         if(typeReceive != -1) {
            if(this.typeInfo.precision <= this.charStorageThreshold) {
               this.typeInfo.valueHandler = new ConnectionTextValue(this, this.typeInfo.precision * this.protocol.maxBytesPerChar);
            } else {
               this.typeInfo.valueHandler = new LongCharValue(this, 162);
            }
         }
         break;
      case 1043:
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "CHARACTER VARYING";
         this.typeInfo.signed = false;
         charLength = this.resolveLength(length, modifier);
         if(0 < charLength) {
            this.typeInfo.precision = charLength;
            this.typeInfo.displaySize = charLength;
         } else {
            this.typeInfo.precision = 10485760;
            this.typeInfo.displaySize = 10485760;
         }

         if(this.typeInfo.precision <= this.varcharClobThreshold) {
            this.typeInfo.sqlType = 12;
         } else {
            this.typeInfo.sqlType = -1;
         }

         if(typeReceive != -1) {
            if(this.typeInfo.precision <= this.varcharClobThreshold) {
               this.typeInfo.valueHandler = new ConnectionTextValue(this, this.typeInfo.precision * this.protocol.maxBytesPerChar);
            } else {
               this.typeInfo.valueHandler = new LongCharValue(this, 163);
            }
         }

         if(this.typeInfo.displaySize > this.maxVarcharSize) {
            this.typeInfo.precision = this.maxVarcharSize;
            this.typeInfo.displaySize = this.typeInfo.precision;
         }
         break;
      case 1082:
         this.typeInfo.sqlType = 91;
         this.typeInfo.displaySize = 10;
         this.typeInfo.precision = 10;
         this.typeInfo.scale = 0;
         this.typeInfo.typeName = "DATE";
         this.typeInfo.signed = false;
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new DateValue(this, this.typeInfo.precision);
         }
         break;
      case 1083:
         this.typeInfo.signed = false;
         this.typeInfo.typeName = "TIME";
         if(modifier == -1) {
            this.typeInfo.scale = 10;
         } else {
            this.typeInfo.scale = modifier;
         }

         if(this.fetchTwfsAsTime) {
            this.typeInfo.sqlType = 92;
            this.typeInfo.precision = 8 + this.typeInfo.scale;
         } else {
            this.typeInfo.sqlType = 93;
            this.typeInfo.precision = 19 + this.typeInfo.scale;
         }

         if(this.typeInfo.scale > 0) {
            ++this.typeInfo.precision;
         }

         this.typeInfo.displaySize = this.typeInfo.precision;
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new TimeValue(this, this.typeInfo.precision);
         }
         break;
      case 1114:
         this.typeInfo.sqlType = 93;
         this.typeInfo.typeName = "TIMESTAMP";
         this.typeInfo.scale = modifier;
         this.typeInfo.signed = false;
         if(this.typeInfo.scale == 0) {
            this.typeInfo.precision = 19;
            this.typeInfo.displaySize = 19;
         } else {
            if(this.typeInfo.scale == -1) {
               this.typeInfo.scale = 6;
            }

            this.typeInfo.precision = 20 + this.typeInfo.scale;
            this.typeInfo.displaySize = this.typeInfo.precision;
         }

         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new TimestampValue(this, this.typeInfo.precision);
         }
         break;
      case 1184:
         this.typeInfo.sqlType = 93;
         this.typeInfo.typeName = "TIMESTAMP WITH TIME ZONE";
         this.typeInfo.signed = false;
         this.typeInfo.scale = modifier;
         if(this.typeInfo.scale == 0) {
            this.typeInfo.precision = 25;
            this.typeInfo.displaySize = 25;
         } else {
            if(this.typeInfo.scale == -1) {
               this.typeInfo.scale = 6;
            }

            this.typeInfo.precision = 26 + this.typeInfo.scale;
            this.typeInfo.displaySize = this.typeInfo.precision;
         }

         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new TimestampTzValue(this, this.typeInfo.precision);
         }
         break;
      case 1266:
         this.typeInfo.signed = false;
         this.typeInfo.typeName = "TIME WITH TIME ZONE";
         if(modifier == -1) {
            this.typeInfo.scale = 10;
         } else {
            this.typeInfo.scale = modifier;
         }

         if(this.fetchTwfsAsTime) {
            this.typeInfo.sqlType = 92;
            this.typeInfo.precision = 8 + this.typeInfo.scale;
         } else {
            this.typeInfo.sqlType = 93;
            this.typeInfo.precision = 19 + this.typeInfo.scale;
         }

         if(this.typeInfo.scale > 0) {
            ++this.typeInfo.precision;
            this.typeInfo.displaySize = 15 + this.typeInfo.scale;
         } else {
            this.typeInfo.displaySize = 14;
         }

         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new TimeTzValue(this, this.typeInfo.precision);
         }
         break;
      case 1560:
         if(length != -1) {
            this.typeInfo.displaySize = length;
            this.typeInfo.precision = length;
         } else if(modifier != -1) {
            this.typeInfo.displaySize = modifier;
            this.typeInfo.precision = modifier;
         } else {
            this.typeInfo.displaySize = 0;
            this.typeInfo.precision = 0;
         }

         this.typeInfo.signed = false;
         this.typeInfo.scale = 0;
         if(this.typeInfo.precision == 1) {
            this.typeInfo.sqlType = -7;
         } else {
            this.typeInfo.sqlType = -2;
         }

         this.typeInfo.typeName = "BIT";
         if(typeReceive != -1) {
            if(this.typeInfo.precision <= this.binaryStorageThreshold) {
               this.typeInfo.valueHandler = new BitValue(this, this.typeInfo.precision);
            } else {
               this.typeInfo.valueHandler = new LongBitValue(this, 167);
            }
         }
         break;
      case 1562:
         if(length != -1) {
            this.typeInfo.displaySize = length;
            this.typeInfo.precision = length;
         } else if(modifier != -1) {
            this.typeInfo.displaySize = modifier;
            this.typeInfo.precision = modifier;
         } else {
            this.typeInfo.displaySize = 83886080;
            this.typeInfo.precision = 83886080;
         }

         this.typeInfo.signed = false;
         this.typeInfo.scale = 0;
         this.typeInfo.sqlType = -3;
         this.typeInfo.typeName = "BIT VARYING";
         if(typeReceive != -1) {
            if(this.typeInfo.precision <= this.binaryStorageThreshold) {
               this.typeInfo.valueHandler = new BitValue(this, this.typeInfo.precision);
            } else {
               this.typeInfo.valueHandler = new LongBitValue(this, 167);
            }
         }
         break;
      case 1700:
         // The type modifier holds the precision in the high 16 bits and scale + 4 in the low 16 bits
         this.typeInfo.sqlType = 2;
         this.typeInfo.precision = modifier >> 16 & '\uffff';
         if(this.typeInfo.precision > this.maxNumericPrecision) {
            this.typeInfo.precision = this.maxNumericPrecision;
         }

         this.typeInfo.scale = (modifier & '\uffff') - 4;
         if(this.typeInfo.scale > this.maxNumericScale) {
            this.typeInfo.scale = this.maxNumericScale;
         }

         this.typeInfo.displaySize = this.typeInfo.precision + 1;
         if(this.typeInfo.scale > 0) {
            ++this.typeInfo.displaySize;
         }

         this.typeInfo.signed = true;
         this.typeInfo.typeName = "NUMERIC";
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new NumericValue(this, this.typeInfo.precision);
         }
         break;
      default:
         if(typeOid == 1790) {
            this.typeInfo.typeName = "REFCURSOR";
         } else if(typeOid == 2278) {
            this.typeInfo.typeName = "OUTPUT PARAM";
         } else {
            this.typeInfo.typeName = "UNKNOWN";
         }

         this.typeInfo.sqlType = 12;
         this.typeInfo.signed = false;
         this.typeInfo.precision = this.resolveLength(length, modifier) * this.protocol.maxBytesPerChar;
         this.typeInfo.displaySize = this.typeInfo.precision;
         if(typeReceive != -1) {
            this.typeInfo.valueHandler = new ConnectionTextValue(this, this.typeInfo.precision);
         }
      }

      return this.typeInfo;
   }

   public static int getOidForSqlType(int sqlType) {
      switch(sqlType) {
      case -7:
         return 1560;
      case -6:
      case 5:
         return 21;
      case -5:
         return 20;
      case -4:
      case -3:
      case -2:
         return 0;
      case -1:
         return 25;
      case 2:
      case 3:
         return 1700;
      case 4:
         return 23;
      case 6:
      case 7:
         return 700;
      case 8:
         return 701;
      case 12:
         return 1043;
      case 16:
         return 16;
      case 91:
         return 1082;
      case 92:
         return 1083;
      case 93:
         return 1114;
      case 2009:
         return 142;
      default:
         return 1042;
      }
   }

   @Override
   public int[] getServerFeatureFlags() throws SQLException {
      boolean isHawq = this.serverProduct.equals("HAWQ");
      int[] flags = new int[30];
      flags[0] = 2;
      flags[1] = isHawq?3:7;
      flags[2] = 3;
      flags[3] = 13855;
      flags[4] = 1;
      flags[5] = 1;
      flags[6] = 7;
      flags[7] = 5;
      flags[8] = 7;
      flags[9] = 0;
      flags[10] = 0;
      flags[11] = 1;
      flags[12] = 4225;
      flags[13] = 7 | (isHawq?0:32768);
      flags[14] = 65705;
      flags[15] = 7664;
      flags[16] = 63;
      flags[17] = 16263;
      flags[18] = 1022;
      flags[19] = 30192;
      flags[20] = 3;
      flags[21] = 15;
      flags[22] = 0;
      flags[25] = 63;
      flags[27] = 63;
      flags[24] = 63;
      flags[23] = 63;
      flags[26] = 0;
      flags[28] = 1;
      flags[29] = 2;
      if(30 != flags.length) {
         throw super.errorFactory.createException(6194);
      } else {
         return flags;
      }
   }

   static {
      greenplumChars = new char[]{'G', 'r', 'e', 'e', 'n', 'p', 'l', 'u', 'm'};
      postgresqlChars = new char[]{'P', 'o', 's', 't', 'g', 'r', 'e', 'S', 'Q', 'L'};
      hawqChars = new char[]{'H', 'A', 'W', 'Q'};
      redshiftChars = new char[]{'R', 'e', 'd', 's', 'h', 'i', 'f', 't'};
   }
}
