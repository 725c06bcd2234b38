package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplum.wire.MessageReader;
import com.seltera.jdbc.greenplumbase.ColumnInfo;
import com.seltera.jdbc.greenplumbase.DataValue;

import java.sql.SQLException;

/**
 * Forward-only rows of an ExtendedQuery result: each next() reads the following DataRow into the values of the
 * query's field descriptions, until the result's CommandComplete (or the response's ReadyForQuery).
 */
public class GreenplumColumnInfo
  extends ColumnInfo
{
  private static String footprint = "$Revision: #1 $";
  ExtendedQuery query;
  int rowNumber;
  boolean exhausted;

  void attach(ExtendedQuery paramExtendedQuery) {
    this.query = paramExtendedQuery;
    this.rowNumber = 0;
    this.exhausted = paramExtendedQuery.state == 1;
  }

  // Reads messages up to the next DataRow; false once the result has no more rows.
  final boolean readRow() throws SQLException {
    if (this.exhausted) return false;
    MessageReader localMessageReader = this.query.protocol;
    while (true) {
      switch (localMessageReader.readMessageHeader()) {
        case 'D':
          localMessageReader.readDataRow(this.query.parameters);
          return true;
        case 'E':
          this.exhausted = true;
          this.query.state = 1;
          throw localMessageReader.readError();
        case 'N':
          localMessageReader.handleNotice();
          break;
        case 'Z':
          localMessageReader.handleReadyForQuery();
          this.exhausted = true;
          this.query.state = 1;
          return false;
        case 'C':
        case 's':
          // CommandComplete or PortalSuspended end the rows; what follows is for the query's next result
          localMessageReader.skipMessageBody();
          this.exhausted = true;
          return false;
        default:
          localMessageReader.skipMessageBody();
      }
    }
  }

  public boolean next() throws SQLException {
    if (readRow()) {
      this.rowNumber += 1;
      return true;
    }
    this.rowNumber = 0;
    return false;
  }

  public int getRow() throws SQLException {
    return this.rowNumber;
  }

  public DataValue getValue(int paramInt1, int paramInt2) throws SQLException {
    return (DataValue) this.query.parameters[paramInt1 - 1].value;
  }

  public void close() throws SQLException {
    if (!this.exhausted) {
      this.exhausted = true;
      this.query.protocol.drain();
      this.query.state = 1;
    }
  }
}
