/*
 * Decides at connect time what licensing state a connection gets, using a license class chosen by
 * the connection's databaseName and entries read from connectjdbc.properties, and works out a
 * bulk-load row limit. isRestricted loads the license class; when that class is missing or its
 * version is not 5.1, it calls applyFallbackCheck, which reads the evaluation expiry and the
 * applicationKey entry and sets flags on the connection. The row limit is read once and cached in
 * a static field, and moduleStatus is static state that hasSpKey fills and then reuses across
 * calls.
 */
package com.seltera.jdbc.greenplumbase;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.SQLException;
import java.util.Date;

public final class LicenseCheck {
   private static String footprint = "$Revision: #3 $";
   protected static String moduleStatus = null;
   /**
    * Zero means not yet loaded; getBulkLoadRowLimit fills it on first use, so a resolved limit of
    * 0 would be reloaded on every call.
    */
   private static long bulkLoadRowLimit = 0L;

   public static boolean isRestricted(BaseConnection con) throws SQLException {
      String clientDef = con.databaseName;
      boolean mainLicValid = true;

      try {
         // The class name comes from databaseName, e.g. Foo loads FooLicense from the foo
         // subpackage; the CPU check result is stored on the connection before the version is
         // tested.
         BaseLicense license = (BaseLicense)Class.forName("com.seltera.jdbc." + clientDef.toLowerCase() + "." + clientDef + "License").newInstance();
         con.cpuCheckResult = license.doCPUCheck();
         // Version 5.1 returns false at once and skips the property-file fallback; every other
         // version goes through it.
         if(license.getMajorVer() == 5 && license.getMinorVer() == 1) {
            mainLicValid = false;
         } else {
            mainLicValid = applyFallbackCheck(con, clientDef, mainLicValid);
         }
      } catch (ClassNotFoundException e) {
         // A missing license class is not an error and takes the same fallback as a non-5.1
         // license, while instantiation and access failures are wrapped and thrown.
         mainLicValid = applyFallbackCheck(con, clientDef, mainLicValid);
      } catch (InstantiationException e) {
         throw con.errorFactory.wrapException(e);
      } catch (IllegalAccessException e) {
         throw con.errorFactory.wrapException(e);
      }

      return mainLicValid;
   }

   private static boolean applyFallbackCheck(BaseConnection con, String clientDef, boolean mainLicValid) throws SQLException {
      // Status 0 sets reconnectAlternateFlag and returns false, status 1 throws error 6044, and
      // status 2 falls through to the applicationKey checks.
      int status = getEvalStatus(clientDef);
      if(status == 0) {
         con.reconnectAlternateFlag = true;
         mainLicValid = false;
      } else {
         if(status == 1) {
            throw con.errorFactory.createException(6044);
         }

         // The class: key is tried before the sp: key; either one sets bulkLoadEnabled and returns
         // false, and with neither the incoming value is returned unchanged.
         if(hasClassKey()) {
            con.bulkLoadEnabled = true;
            mainLicValid = false;
         } else if(hasSpKey()) {
            con.bulkLoadEnabled = true;
            mainLicValid = false;
         }
      }

      return mainLicValid;
   }

   static boolean unlock(String passphrase) {
      PropertyFile f = new PropertyFile();
      String key = f.getProperty("connectjdbc.properties", "applicationKey");
      if(key != null) {
         // For a stored key starting with sp:, the prefix is added to the passphrase before
         // comparing, so stored sp:abc matches passphrase abc; a null passphrase never matches.
         if(key.startsWith("sp:") && passphrase != null) {
            passphrase = "sp:" + passphrase;
         }

         if(key.equals(passphrase)) {
            return true;
         }
      }

      return false;
   }

   static boolean isFull() {
      PropertyFile f = new PropertyFile();
      String key = f.getProperty("connectjdbc.properties", "keepAliveSQLKey");
      // True only when keepAliveSQLKey is exactly the string 1.
      return key != null && key.equals("1")?true:false;
   }

   public static long getBulkLoadRowLimit() {
      if(bulkLoadRowLimit == 0L) {
         bulkLoadRowLimit = loadBulkLoadRowLimit();
      }

      return bulkLoadRowLimit;
   }

   public static boolean isBulkLoadLicensed() {
      // Counts as licensed only when the limit is exactly -1; the 10000 fallback and any other
      // number do not.
      return getBulkLoadRowLimit() == -1L;
   }

   private static long loadBulkLoadRowLimit() {
      long DEFAULT_ROWLIMIT = 10000L;
      RowLimitSettings resolver = new RowLimitSettings();
      PropertyFile f = new PropertyFile();
      resolver.lookup(Long.toString(2147483647L));
      resolver.lookup(Long.toString(-1L));
      resolver.lookup(Long.toString(0L));
      // The lookup yields the name of the property to read; every failure after it (no name, a
      // read error, no property, an unresolvable value or a non-numeric string) ends in 10000.
      String indirPropValue = resolver.lookup("BulkLoadRowLimit");
      if(indirPropValue == null) {
         return 10000L;
      } else {
         String propValue = null;

         try {
            propValue = f.getProperty("connectjdbc.properties", indirPropValue);
         } catch (Exception e) {
            return 10000L;
         }

         if(propValue == null) {
            return 10000L;
         } else {
            String rowLimitStr = resolver.resolve(propValue);
            if(rowLimitStr == null) {
               return 10000L;
            } else {
               try {
                  return Long.parseLong(rowLimitStr);
               } catch (Exception e) {
                  return 10000L;
               }
            }
         }
      }
   }

   // 0 = evaluation still valid, 1 = evaluation expired, 2 = no evaluation entry
   private static int getEvalStatus(String clientDef) {
      int status = 0;
      // A databaseName of Foo reads foo.eval.expiration, which is parsed as milliseconds since the
      // epoch; a non-numeric value throws NumberFormatException out of isRestricted.
      final String evalPropName = clientDef.toLowerCase() + ".eval.expiration";
      PropertyFile f = new PropertyFile();
      String evalExpDateStr = f.getProperty("connectjdbc.properties", evalPropName);
      Date now = new Date();
      if(evalExpDateStr != null) {
         Date evalExpDate = new Date(Long.parseLong(evalExpDateStr));
         if(now.after(evalExpDate)) {
            status = 1;
         }
      } else {
         status = 2;
      }

      return status;
   }

   private static boolean hasClassKey() {
      PropertyFile f = new PropertyFile();
      String key = f.getProperty("connectjdbc.properties", "applicationKey");
      // The class: prefix is matched case-insensitively, and the rest of the key is the class name
      // to load.
      if(key != null && key.regionMatches(true, 0, "class:", 0, "class:".length())) {
         String className = key.substring("class:".length(), key.length());

         try {
            if(Class.forName(className) == null) {
               return false;
            } else {
               return true;
            }
         } catch (ClassNotFoundException e) {
            // If the defining loader cannot find the class, the thread's context class loader gets
            // a second try before false is returned.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

            try {
               contextClassLoader.loadClass(className);
               return true;
            } catch (ClassNotFoundException e1) {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   protected static boolean hasSpKey() {
      Boolean result = new Boolean(false);
      PropertyFile props = new PropertyFile();
      final String key = props.getProperty("connectjdbc.properties", "applicationKey");
      if(key != null && key.regionMatches(true, 0, "sp:", 0, "sp:".length())) {
         // Runs under doPrivileged so the system property can be read and overwritten; any
         // Throwable from it is swallowed and the result stays false.
         PrivilegedAction authCheck = new PrivilegedAction() {
            public Object run() {
               Boolean result = new Boolean(false);
               if(LicenseCheck.moduleStatus != null) {
                  if(("sp:" + LicenseCheck.moduleStatus).equals(key)) {
                     result = new Boolean(true);
                  }
               } else {
                  // On the first call moduleStatus is taken from module.core.status, that property
                  // is replaced with running, and hasSpKey recurses once; the recursion sees
                  // moduleStatus set and compares sp: plus it with the key.
                  String property = System.getProperty("module.core.status");
                  if(property != null && property.length() > 0) {
                     LicenseCheck.moduleStatus = property;
                     System.setProperty("module.core.status", "running");
                     result = new Boolean(LicenseCheck.hasSpKey());
                  }
               }

               return result;
            }
         };

         try {
            result = (Boolean)AccessController.doPrivileged(authCheck);
         } catch (Throwable e) {
            ;
         }
      }

      return result;
   }
}
