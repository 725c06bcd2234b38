/*
 * Holds a column value as character data in a reference-counted CharacterBuffer and hands it out
 * as strings, readers, byte streams, a Clob or parsed numbers, dates and booleans. Data comes in
 * through assignFrom, which copies another value's characters, or readFrom, which reads a null
 * flag and then the characters, the same order writeTo emits them. Before either reload,
 * releaseBuffer uses the buffer's reference count to decide whether the buffer can be reused or
 * must be left to callers who still hold it. The typed getters all read through getString, parse
 * the trimmed text, and turn non-SQL failures into error 6024.
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.greenplumutil.Codec;
import com.seltera.greenplumutil.ReaderInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

public abstract class BufferedValue extends ColumnValue {

   /**
    * Capacity for buffers created in readFrom, taken from the connection; -1 there means use 2048.
    */
   protected final int bufferSize;
   protected CharacterBuffer buffer;
   /**
    * True only after readFrom has taken a reference on the buffer; releaseBuffer gives that
    * reference back and clears the flag.
    */
   protected boolean bufferOwned;
   /**
    * When false, getCharacterStream returns the buffer's reader without a CharacterStreamParam
    * wrapper, so no character limit is applied.
    */
   protected boolean wrapStreams = true;
   private final char[] emptyChars = new char[0];
   /**
    * Scratch array reused by getString; it starts as the shared empty array and only grows when a
    * longer read is needed.
    */
   private char[] charBuffer = emptyChars;
   /**
    * Arrays longer than this are not kept after a getString call, so one very long value does not
    * pin a large array in memory.
    */
   private final int maxRetainedChars = 65536;

   protected BufferedValue(BaseConnection connection, int typeOid) {
      super.connection = connection;
      super.typeOid = typeOid;
      bufferSize = connection.getBufferSize();
   }

   @Override
   public boolean isStreamable() {
      return true;
   }

   @Override
   public void reset() {
      isNull = true;
      hasCachedValue = false;
      cachedValue = null;
   }

   @Override
   public void assignFrom(ColumnValue val) throws SQLException {
      // The superclass decides isNull from val, so the copy runs only for non-null sources.
      super.assignFrom(val);
      if (!isNull) {
         releaseBuffer();
         if (buffer == null) {
            // A buffer created here has no size limit and is not marked owned, unlike one made in
            // readFrom.
            buffer = new CharacterBuffer(Integer.MAX_VALUE, connection.getErrorFactory());
         } else {
            // A kept buffer is emptied first so no characters from the earlier value remain past
            // the end of the new one.
            buffer.truncate(0L);
         }
         buffer.writeAt(0L, val.getCharacterReader(-1, connection, connection.getErrorFactory()));
      }
   }

   @Override
   public Reader getCharacterStream(int streamMaxBytes, BaseConnection statementConnection, ErrorFactory errorFactory, boolean newStreams) throws SQLException {
      if (isNull) {
         return null;
      } else {
         Reader resp = null;

         try {
            resp = buffer.getReader();
            if (wrapStreams) {
               if (!(resp instanceof CharacterStreamParam)) {
                  resp = new CharacterStreamParam((Reader)resp, -1, statementConnection, errorFactory);
               }

               if (streamMaxBytes != -1) {
                  ((CharacterStreamParam)resp).maxChars = streamMaxBytes / 2;
               }
            }

            return (Reader)resp;
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public InputStream getBinaryStream(int streamMaxBytes, BaseConnection statementConnection, ErrorFactory errorFactory, boolean newStreams) throws SQLException {
      if (isNull) {
         return null;
      } else {
         Object resp = new ReaderInputStream(buffer.getReader());
         if (resp != null) {
            if (!(resp instanceof BinaryStreamParam)) {
               resp = new BinaryStreamParam((InputStream)resp, -1L, statementConnection, errorFactory);
            }

            if (streamMaxBytes != -1) {
               ((BinaryStreamParam)resp).maxBytes = (long)streamMaxBytes;
            }
         }

         return (InputStream)resp;
      }
   }

   @Override
   public String getString(int maxLength, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            // The length is cut to maxLength when one is given, e.g. a 25-character value with
            // maxLength 10 yields its first 10 characters.
            long resp = buffer.length();
            if (maxLength != -1 && resp > (long)maxLength) {
               resp = (long)maxLength;
            }

            // Lengths that cannot fit in an int array are refused before any allocation.
            if (resp >= Integer.MAX_VALUE) {
               throw errorFactory.createException(6024);
            } else {
               if (charBuffer.length < (int)resp) {
                  charBuffer = new char[(int)resp];
               }

               // Reads start at position 1 of the buffer, which appears to count positions from
               // one.
               buffer.readChars(charBuffer, 0, 1L, (int)resp);
               String result = new String(charBuffer, 0, (int)resp);
               // Drop oversized scratch arrays instead of keeping them around
               if (charBuffer.length > maxRetainedChars) {
                  charBuffer = emptyChars;
               }

               return result;
            }
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public Object getObject() throws SQLException {
      if (isNull) {
         return null;
      } else {
         // The caller gets the shared buffer itself, so a reference is added first; the count
         // above one later keeps releaseBuffer from reusing it.
         buffer.addReference();
         return buffer;
      }
   }

   @Override
   public Clob getClob(BaseConnection statementConnection, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            // The Clob shares this buffer instead of copying it, so it takes its own reference in
            // the same way as getObject.
            buffer.addReference();
            return new ClobImpl(buffer, statementConnection, errorFactory);
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public void writeTo(ValueWriter out) throws SQLException {
      out.writeBoolean(isNull);
      if (!isNull) {
         out.writeCharacters(buffer.getReader());
      }

   }

   @Override
   public void readFrom(ValueReader in) throws SQLException {
      // Any previous reference is given back before the new value arrives, even when the incoming
      // value is null.
      releaseBuffer();
      isNull = in.readBoolean();
      if (!isNull) {
         Reader reader = in.readCharacters();
         if (buffer == null) {
            int size = bufferSize;
            if (size == -1) {
               size = 2048;
            }

            buffer = new CharacterBuffer(size, connection.getErrorFactory());
         } else {
            // A buffer kept by releaseBuffer gets its reference back here, because ownership is
            // marked again just below.
            buffer.addReference();
         }

         bufferOwned = true;
         buffer.load(reader);
      }

      // The cache is cleared after loading so no getter can return a value parsed from the
      // previous contents.
      hasCachedValue = false;
      cachedValue = null;
   }

   @Override
   public boolean isLazy() {
      return true;
   }

   @Override
   public void setWrapStreams(boolean wrapStreams) {
      this.wrapStreams = wrapStreams;
   }

   @Override
   public byte getByte(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0;
      } else {
         try {
            // Surrounding whitespace is removed before parsing; text out of byte range or not
            // numeric becomes error 6024.
            return Byte.parseByte(getString(-1, errorFactory).trim());
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public BigDecimal getBigDecimal(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            String resp = getString(-1, errorFactory);
            return new BigDecimal(resp.trim());
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public boolean getBoolean(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return false;
      } else {
         try {
            String resp = getString(-1, errorFactory);
            resp = resp.trim();
            // Only true, 1, false and 0 are accepted, in any letter case; any other text,
            // including an empty string, is an error.
            if (!resp.equalsIgnoreCase("true") && !resp.equalsIgnoreCase("1")) {
               if (!resp.equalsIgnoreCase("false") && !resp.equalsIgnoreCase("0")) {
                  throw errorFactory.createException(6024);
               } else {
                  return false;
               }
            } else {
               return true;
            }
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public byte[] getBytes(int maxLength, Codec buffCodec, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            // The full string is encoded with the given codec and then cut, e.g. 5 encoded bytes
            // with maxLength 3 keep the first 3, which can split a multi-byte character.
            byte[] bytes = toBytes(getString(-1, errorFactory), buffCodec, errorFactory);
            if (maxLength != -1 && bytes.length > maxLength) {
               byte[] resp = new byte[maxLength];
               System.arraycopy(bytes, 0, resp, 0, maxLength);
               bytes = resp;
            }

            return bytes;
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public Date getDate(int maxLength, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            String resp = getString(-1, errorFactory);
            // maxLength is not used here; Date.valueOf needs the yyyy-mm-dd form, and anything
            // else fails as error 6024.
            Date date = Date.valueOf(resp.trim());
            return date;
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public Time getTime(int maxLength, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            String resp = getString(-1, errorFactory);
            // maxLength is not used here; Time.valueOf needs the hh:mm:ss form.
            Time time = Time.valueOf(resp.trim());
            return time;
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public CalendarTimestamp getTypedValue(int maxLength, ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return null;
      } else {
         try {
            String resp = getString(-1, errorFactory);
            // Parsing of the trimmed text is left to CalendarTimestamp.parse, and its failures are
            // reported as error 6024.
            CalendarTimestamp timestamp = CalendarTimestamp.parse(resp.trim());
            return timestamp;
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public short getShort(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0;
      } else {
         try {
            return Short.parseShort(getString(-1, errorFactory).trim());
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public int getInt(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0;
      } else {
         try {
            return Integer.parseInt(getString(-1, errorFactory).trim());
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public long getLong(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0L;
      } else {
         try {
            return Long.parseLong(getString(-1, errorFactory).trim());
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public float getFloat(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0.0F;
      } else {
         try {
            // Float.valueOf accepts Java float syntax, including NaN and Infinity, after the text
            // is trimmed.
            return Float.valueOf(getString(-1, errorFactory).trim()).floatValue();
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   @Override
   public double getDouble(ErrorFactory errorFactory) throws SQLException {
      if (isNull) {
         return 0.0D;
      } else {
         try {
            return Double.valueOf(getString(-1, errorFactory).trim()).doubleValue();
         } catch (Exception ex) {
            if (ex instanceof SQLException) {
               throw (SQLException)ex;
            } else {
               throw errorFactory.createException(6024);
            }
         }
      }
   }

   /**
    * Decides whether this value may keep using its buffer, based on the count read before any
    * release. Owned with count 1: the reference is given back and the buffer is kept for reuse by
    * the next load. Owned with count 2, for example after getClob: the reference is given back and
    * the field is dropped, leaving the buffer to the Clob. Not owned with any outstanding
    * reference: the field is dropped without releasing.
    */
   protected void releaseBuffer() throws SQLException {
      if (buffer != null) {
         // The count must be read before releaseReference so it reflects the holders that existed
         // before this value gave its reference back.
         int refCnt = buffer.getReferenceCount();
         if (bufferOwned) {
            buffer.releaseReference();
            bufferOwned = false;
            if (refCnt > 1) {
               buffer = null;
            }
         } else if (refCnt > 0) {
            buffer = null;
         }
      }

   }
}
