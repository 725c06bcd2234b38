package com.seltera.jdbc.greenplumbase;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Characters of a long text value held in memory and shared by reference count between the value and the
 * Clobs made from it: the storage is dropped when the last reference is released. Positions of readChars
 * count from 1 as in a Clob, offsets of writeAt from 0.
 */
public class CharacterBuffer {

   private static String footprint = "$Revision: #1 $";
   private final int initialSize;
   private final ErrorFactory errors;
   private char[] chars;
   private int length;
   private int references = 1;

   public CharacterBuffer(int initialSize, ErrorFactory errors) {
      this.initialSize = initialSize > 0 && initialSize < 65536 ? initialSize : 2048;
      this.errors = errors;
      this.chars = new char[this.initialSize];
   }

   public synchronized void addReference() {
      references++;
   }

   public synchronized void releaseReference() {
      if (references > 0 && --references == 0) {
         chars = null;
         length = 0;
      }
   }

   public synchronized int getReferenceCount() {
      return references;
   }

   public synchronized long length() {
      return length;
   }

   public synchronized Reader getReader() throws SQLException {
      return new CharArrayReader(storage(), 0, length);
   }

   /** Replaces the characters by those of reader. */
   public synchronized void load(Reader reader) throws SQLException {
      length = 0;
      writeAt(0L, reader);
   }

   /** Writes the characters of reader from offset on, growing the buffer as needed. */
   public synchronized void writeAt(long offset, Reader reader) throws SQLException {
      if (offset < 0 || offset > length) throw errors.createException(6024);
      int pos = (int) offset;
      char[] c = storage();
      try {
         for (int n; ; pos += n) {
            if (pos == c.length) {
               if (c.length == Integer.MAX_VALUE) throw errors.createException(6024);
               char[] bigger = new char[(int) Math.min(Integer.MAX_VALUE, 2L * c.length)];
               System.arraycopy(c, 0, bigger, 0, pos);
               chars = c = bigger;
            }
            n = reader.read(c, pos, c.length - pos);
            if (n < 0) break;
         }
      } catch (IOException e) {
         throw errors.createException(6024);
      }
      if (pos > length) length = pos;
   }

   /** Copies up to len characters from position pos (from 1) into dst; returns how many, -1 past the end. */
   public synchronized int readChars(char[] dst, int off, long pos, int len) throws SQLException {
      if (pos < 1) throw errors.createException(6024);
      if (pos > length) return -1;
      int n = (int) Math.min(len, length - pos + 1);
      System.arraycopy(storage(), (int) pos - 1, dst, off, n);
      return n;
   }

   public synchronized void truncate(long len) throws SQLException {
      if (len < 0 || len > length) throw errors.createException(6024);
      length = (int) len;
   }

   private char[] storage() {
      if (chars == null) chars = new char[initialSize];
      return chars;
   }
}
