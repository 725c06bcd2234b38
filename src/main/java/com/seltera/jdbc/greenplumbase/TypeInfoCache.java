package com.seltera.jdbc.greenplumbase;

/**
 * The counts of a bulk load: the rows of each batch read from the source and loaded, and their totals once
 * computeTotals ran.
 */
public class TypeInfoCache {

   private static String footprint = "$Revision: #1 $";
   private final BaseConnection connection;
   private final java.util.ArrayList<long[]> batches = new java.util.ArrayList<long[]>();
   public long rowsRead;
   public long rowsLoaded;

   public TypeInfoCache(BaseConnection connection) {
      this.connection = connection;
   }

   /** Counts a batch: the rows read from the source and those loaded. */
   public synchronized void addBatch(long read, long loaded) {
      batches.add(new long[] { read, loaded });
   }

   public synchronized void computeTotals() {
      long read = 0L;
      long loaded = 0L;
      for (long[] b : batches) {
         read += b[0];
         loaded += b[1];
      }
      rowsRead = read;
      rowsLoaded = loaded;
   }
}
