package com.seltera.jdbc.greenplumbase;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class manages a linked list of pooled prepared and callable
 * statements. A released statement is put at the end of the chain; when the
 * pool grows beyond its maximum size, the entry at the front is closed.
 */
public final class StatementPool {

  private static String footprint = "$Revision: #5 $";

  //-------------------------- VARIABLES ---------------------------
  Entry head;   // Front of the list
  Entry tail;   // Back of the list
  int size = 0;       // Current number of entries in the pool
  int maxSize;        // Maximum desired pool size
  boolean countStats; // Are we currently keeping statistics
  long hitCount;      // Times requested data was found in the pool.
  long missCount;     // Times requested data was not found in the pool.
  boolean frozen;

  //------------------------ CONSTRUCTORS --------------------------

  /**
   * Constructor.
   * 
   * @param maxSize the desired maximum size of the pool.
   */
  StatementPool(int maxSize) {
    this.maxSize = maxSize;
    this.hitCount = 0;
    this.missCount = 0;
    this.countStats = true;
    this.frozen = false;
  }

  //-------------------- API METHODS -------------------------------
  /**
   * Accessor for the variable <code>head</code>.
   * 
   * @return the value of head
   */
  public Entry getHead() {
    return head;
  }

  public int getSize() {
    return size;
  }

  public long getHitCount() {
    return hitCount;
  }

  public long getMissCount() {
    return missCount;
  }

  public void resetCounts() {
    hitCount = 0;
    missCount = 0;
  }

  /**
   * Update the countStats field.
   * 
   * @param countStats the set method parameter
   */
  public void setCountStats(boolean countStats) {
    this.countStats = countStats;
  }
  
  /**
   * @return Returns the maxSize.
   */
  public int getMaxSize() {
    return maxSize;
  }

  /**
   * @param maxSize The maxSize to set.
   */
  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
    if( size > this.maxSize ) {
      if( this.maxSize <= 0 ) {
        clear();
      } else {
        for( int i = size - this.maxSize; i > 0; --i ) {
          try {
            this.head.statement.close();
          } catch( SQLException ex ) {
            // ignore
          }
          this.head = this.head.next;
        }
        size = this.maxSize;
      }
    }
  }

  /**
   * Method to compute the new wrapper for prepared statements.
   */
  final PreparedStatement findPrepared(String sql, int type, int concurrency, int holdability, boolean keys, String[] keyColumns) {
    return prepareStatement(sql, type, concurrency, holdability, keys, keyColumns);
  }

  final CallableStatement findCallable(String sql, int type, int concurrency, int holdability) {
    return prepareCall(sql, type, concurrency, holdability);
  }

  final PreparedStatement addPrepared(GreenplumPreparedStatement statement) {
    return getPreparedStatement((BasePreparedStatement) statement);
  }

  final CallableStatement addCallable(CallableStatementImpl statement) {
    return getCallableStatement(statement);
  }

  final PreparedStatement getPreparedStatement(BasePreparedStatement statement) {
    final BaseStatement2Wrapper wrapper =
      JdbcWrapperFactory.instance.wrapPreparedStatement(statement, this);
    statement.wrapper = wrapper;
    return wrapper;
  }

  /**
   * Method to compute the new wrapper for callable statements.
   */
  final CallableStatement getCallableStatement(BaseCallableStatement statement) {
    final BaseCallableStatementWrapper wrapper =
      JdbcWrapperFactory.instance.wrapCallableStatement(statement, this);
    statement.wrapper = wrapper;
    return wrapper;
  }

  public void releasePreparedStatement(BasePreparedStatement statement) {
    try {
      statement.clearParameters();
    } catch( SQLException ignore ) {
      try {
        statement.close();
      } catch( SQLException ignore2 ) {     
      }
      return;
    }
    // 1 = prepared statement entry
    addEntry(1, statement);
  }

  public void releaseCallableStatement(BaseCallableStatement statement) {
    try {
      statement.clearParameters();
    } catch( SQLException ignore ) {
      try {
        statement.close();
      } catch( SQLException ignore2 ) {     
      }
      return;
    }
    // 2 = callable statement entry
    addEntry(2, statement);
  }

  private final void addEntry(final int type, final BasePreparedStatement statement) {
    // First release the statement, then add to the pool.
    try {
      statement.resetForPool();
      statement.setState(3, false);
      ((BaseStatement2)statement).info.markPoolEntry();
    } catch( SQLException ignore ) {
      try {
        statement.close();
      } catch( SQLException ignore2 ) {
      }
      return;
    }
    final Entry entry = new Entry();
    entry.statement = statement;
    entry.type = type;
    final Entry oldTail = this.tail;
    this.tail = entry;
    this.tail.prev = oldTail;
    this.tail.next = null;
    statement.wrapper = null;
    if (oldTail != null) {
      oldTail.next = this.tail;
    }
    if (this.head == null) {
      this.head = this.tail;
    }
    ++this.size;

    if (this.size > this.maxSize) {
      try {
        this.head.statement.close();
      } catch( SQLException ignore ) {
        // we tried
      }
      this.head = this.head.next;
      if (this.head != null) {
        this.head.prev = null;
      } else {
        this.tail = null;
      }
      --this.size;
    }
  }

  public PreparedStatement prepareStatement(final String sql,
      final int resultSetType, final int resultSetConcurrency,
                                            final int resultSetHoldability,
      final boolean autoGeneratedKeys, final String[] keyColumns) {
    return (PreparedStatement) findEntry(1, sql,
                                         resultSetType, resultSetConcurrency,
                                         resultSetHoldability,
                                         autoGeneratedKeys, keyColumns);
  }

  public CallableStatement prepareCall(final String sql,
      final int resultSetType, final int resultSetConcurrency,
      final int resultSetHoldability) {
    return (CallableStatement) findEntry(2, sql,
        resultSetType, resultSetConcurrency, resultSetHoldability, false, null);
  }

  private final boolean sameKeyColumns(final String[] keyColumns, final String[] other) {
    if (keyColumns == null) {
      if (other == null) {
        return true;
      } else {
        return false;
      }
    } else if (other == null) {
      return false;
    } else {
      if (keyColumns.length != other.length) {
        return false;
      } else {
        final int len = keyColumns.length;
        for (int index = 0; index < len; ++index) {
          if (keyColumns[index].compareTo(other[index]) != 0) {
            return false;
          }
        }
        return true;
      }
    }
  }

  private final Statement findEntry(final int type, final String sql,
      final int resultSetType, final int resultSetConcurrency,
      final int resultSetHoldability, final boolean autoGeneratedKeys,
      final String[] keyColumns) {
    for (Entry entry = head; entry != null; entry = entry.next) {
      if (entry.type == type
          && ((((ExtStatementInfo)entry.statement.info).cachedSql != null
              && ((ExtStatementInfo)entry.statement.info).cachedSql.equals(sql))
              || ((ExtStatementInfo)entry.statement.info).sqlHolder.getSqlText().equals(sql))
          && entry.statement.resultSetType == resultSetType
          && entry.statement.resultSetConcurrency == resultSetConcurrency
          && entry.statement.resultSetHoldability == resultSetHoldability
          && entry.statement.autoGeneratedKeys == autoGeneratedKeys
          && sameKeyColumns(((ExtStatementInfo)entry.statement.info).keyColumns, keyColumns)) {

        // Fix pointers
        if (entry.next != null) {
          entry.next.prev = entry.prev;
        }
        if (entry.prev != null) {
          entry.prev.next = entry.next;
        }
        if (entry == head) {
          head = head.next;
        }
        if (entry == tail) {
          tail = tail.prev;
          if (tail == null) {
            tail = head;
          }
        }
        --size;
        if (countStats) {
          ++hitCount;
        }

        // Finally, return the statement (2 = callable)
        if (type == 2) {
          return getCallableStatement((BaseCallableStatement)entry.statement);
        } else {
          return getPreparedStatement(entry.statement);
        }
      }
    }
    
    // didn't find one
    if (countStats) {
      ++missCount;
    }
    return null;
  }

  /**
   * This method clears the entire pool.
   */
  public void clear() {
    while (head != null) {
      try {
        head.statement.close();
      } catch( SQLException ex ) {
        // ignore
      }
      head = head.next;
    }
    size = 0;
    tail = null;
  }

  /**
   * Accessor for the variable <code>frozen</code>.
   * 
   * @return the value of frozen
   */
  public boolean isFrozen() {
    return frozen;
  }

  /**
   * Update the frozen field.
   *
   * @param frozen the new value
   */
  public void setFrozen(boolean frozen) {
    this.frozen = frozen;
    if (frozen) {
      for (Entry entry = head; entry != null; entry = entry.next) {
	entry.statement.needsReset = true;
      }
    }
  }

  // -------------------- INNER CLASSES --------------------------
  public class Entry {
    BasePreparedStatement statement;
    int type; // Prepared (1) or callable (2)
    Entry next;
    Entry prev;

    /**
     * Accessor for the variable statement
     * 
     * @return the pooled statement
     */
    public BasePreparedStatement getStatement() {
      return statement;
    }

    /**
     * Accessor for the variable type. Either 1 (prepared) or 2 (callable).
     * 
     * @return the entry type
     */
    public int getType() {
      return type;
    }

    /**
     * Accessor for the variable <code>next</code>.
     * 
     * @return null if this is the last entry in the pool
     */
    public Entry getNext() {
      return next;
    }
  }
}
