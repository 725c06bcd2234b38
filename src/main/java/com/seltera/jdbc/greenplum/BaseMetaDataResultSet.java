package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseData;
import com.seltera.jdbc.greenplumbase.ErrorFactory;

import java.sql.SQLException;

/**
 * Rows of a catalog query whose columns a subclass may derive from the row (getMetaValue) instead of returning
 * them as the server sent them. Each row's values are kept as data objects in columns.
 */
public abstract class BaseMetaDataResultSet
  extends GreenplumColumnInfo
{
  private static String footprint = "$Revision: #1 $";

  /**
   * One column of the current row.
   */
  static final class MetaColumn {
    BaseData value;
  }

  // 0 returns the query's columns as they are, 1 lets getMetaValue derive them
  int mode;
  // the MetaDataRequest naming the catalog function
  Object request;
  GreenplumImplConnection connection;
  MetaColumn[] columns;
  // error factory the row's values convert with
  ErrorFactory rowData;

  /**
   * Set the connection and the catalog function request of the rows.
   */
  void setRequest(GreenplumImplConnection paramGreenplumImplConnection, Object paramObject) {
    this.connection = paramGreenplumImplConnection;
    this.rowData = paramGreenplumImplConnection.errorFactory;
    this.request = paramObject;
  }

  // Keeps the text of each value of the row just read.
  private final void loadRow() throws SQLException {
    FieldDescriptor[] arrayOfFieldDescriptor = this.query.parameters;
    if (this.columns == null || this.columns.length != arrayOfFieldDescriptor.length) {
      this.columns = new MetaColumn[arrayOfFieldDescriptor.length];
      for (int i = 0; i < this.columns.length; i++) this.columns[i] = new MetaColumn();
    }
    for (int i = 0; i < arrayOfFieldDescriptor.length; i++) {
      BaseData localBaseData = this.connection.newStringData();
      String str = arrayOfFieldDescriptor[i].value.getString(-1, this.rowData);
      if (str == null) {
        localBaseData.setNull();
      } else {
        localBaseData.setString(str);
      }
      this.columns[i].value = localBaseData;
    }
  }

  public boolean next() throws SQLException {
    if (!super.next()) return false;
    loadRow();
    return true;
  }

  /**
   * The value of a column (1-based) in the current row: here the one the query returned.
   */
  public BaseData getMetaValue(int paramInt1, int paramInt2) throws SQLException {
    return this.columns[paramInt1 - 1].value;
  }

  /**
   * Move numRows rows forward; false when the rows end first.
   */
  public boolean advanceRow(int paramInt) throws SQLException {
    for (int i = 0; i < paramInt; i++) {
      if (!next()) return false;
    }
    return true;
  }
}
