package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.DataValue;
import com.seltera.jdbc.greenplumbase.ValueBase;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Scrollable rows of an ExtendedQuery result: the rows are read as they are first reached and kept as copies
 * of their values, so that the cursor can move back and to any row.
 */
public class GreenplumDynamicColumnInfo
  extends GreenplumColumnInfo
{
  private static String footprint = "$Revision: #1 $";
  private final ArrayList<ValueBase[]> rows = new ArrayList<ValueBase[]>();
  // 0 before the first row, rows.size() + 1 after the last
  private int current;

  void attach(ExtendedQuery paramExtendedQuery) {
    super.attach(paramExtendedQuery);
    this.rows.clear();
    this.current = 0;
  }

  // Reads rows until row number n (1-based) is kept or the result ends.
  private final boolean fetchTo(int paramInt) throws SQLException {
    while (this.rows.size() < paramInt && readRow()) {
      FieldDescriptor[] arrayOfFieldDescriptor = this.query.parameters;
      ValueBase[] arrayOfValueBase = new ValueBase[arrayOfFieldDescriptor.length];
      for (int i = 0; i < arrayOfFieldDescriptor.length; i++) {
        arrayOfValueBase[i] = arrayOfFieldDescriptor[i].value.copy();
      }
      this.rows.add(arrayOfValueBase);
    }
    return this.rows.size() >= paramInt;
  }

  private final int count() throws SQLException {
    fetchTo(Integer.MAX_VALUE);
    return this.rows.size();
  }

  private final boolean moveTo(int paramInt) throws SQLException {
    if (paramInt <= 0) {
      this.current = 0;
      return false;
    }
    if (fetchTo(paramInt)) {
      this.current = paramInt;
      return true;
    }
    this.current = this.rows.size() + 1;
    return false;
  }

  public boolean next() throws SQLException {
    return moveTo(this.current + 1);
  }

  public boolean previous() throws SQLException {
    return moveTo(this.current - 1);
  }

  public boolean first() throws SQLException {
    return moveTo(1);
  }

  public boolean last() throws SQLException {
    return moveTo(count());
  }

  public void beforeFirst() throws SQLException {
    this.current = 0;
  }

  public void afterLast() throws SQLException {
    this.current = count() + 1;
  }

  // A negative row counts from the end, -1 being the last row.
  public boolean absolute(int paramInt) throws SQLException {
    if (paramInt < 0) {
      int i = count() + 1 + paramInt;
      if (i <= 0) {
        this.current = 0;
        return false;
      }
      return moveTo(i);
    }
    return moveTo(paramInt);
  }

  public boolean relative(int paramInt) throws SQLException {
    return moveTo(this.current + paramInt);
  }

  public boolean isBeforeFirst() throws SQLException {
    return this.current == 0 && fetchTo(1);
  }

  public boolean isAfterLast() throws SQLException {
    return this.current > 0 && this.current > count();
  }

  public boolean isFirst() throws SQLException {
    return this.current == 1;
  }

  public boolean isLast() throws SQLException {
    return this.current > 0 && this.current == count();
  }

  public int getRow() throws SQLException {
    return this.current > this.rows.size() ? 0 : this.current;
  }

  public DataValue getValue(int paramInt1, int paramInt2) throws SQLException {
    return (DataValue) this.rows.get(this.current - 1)[paramInt1 - 1];
  }
}
