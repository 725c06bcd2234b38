/*
 * The DDBulkLoad a connection creates: a BulkLoader whose rows come from a CSV file. load reads
 * the file as rows of comma-separated values; a value in double quotes may hold commas, line
 * breaks and doubled quotes (""), an empty unquoted value is null, and a line starting with "//"
 * is a comment. The first row fixes the number of columns unless setFieldCount did. Rows that
 * fail are copied to the error file from this same file (see BulkLoader.executeLoad).
 */
package com.seltera.jdbc.greenplumbase;

import com.seltera.jdbc.extensions.DDBulkLoad;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

public class BaseBulkLoad extends BulkLoader implements DDBulkLoad {
    private static String footprint = "$Revision: #1 $";

    public BaseBulkLoad(BaseConnection connection) {
        super(connection);
    }

    public long load(String fileName) throws SQLException {
        if (tableName == null || fileName == null)
            throw connection.getErrorFactory().create(6002, new String[] { "DDBulkLoad.load" });
        File file = new File(fileName);
        CsvRowReader reader;
        try {
            reader = new CsvRowReader(new BufferedReader(new FileReader(file)), fieldCount, connection.getErrorFactory());
        } catch (IOException e) {
            throw connection.getErrorFactory().createException(e);
        }
        try {
            setSourceFile(file);
            setRowSource(reader);
            return executeLoad();
        } finally {
            reader.close();
            setRowSource(null);
        }
    }

    /**
     * The rows of a CSV text, all columns VARCHAR.
     */
    static final class CsvRowReader extends BulkDataReader {
        private final BufferedReader in;
        private int columnCount;
        private ArrayList<String> row;
        private ArrayList<String> pending;
        private boolean atEnd;

        CsvRowReader(BufferedReader in, int fieldCount, ErrorFactory errors) {
            super(errors);
            this.in = in;
            this.columnCount = fieldCount > 0 ? fieldCount : -1;
        }

        public int getColumnCount() throws SQLException {
            if (columnCount == -1) {
                pending = readRow();
                columnCount = pending == null ? 0 : pending.size();
            }
            return columnCount;
        }

        public boolean next() throws SQLException {
            getColumnCount();
            if (pending != null) {
                row = pending;
                pending = null;
            } else {
                row = readRow();
            }
            return row != null;
        }

        public int getColumnType(int column) {
            return Types.VARCHAR;
        }

        public boolean isNull(int column) {
            return row == null || column >= row.size() || row.get(column) == null;
        }

        public String getString(int column) {
            return isNull(column) ? null : row.get(column);
        }

        void close() {
            try {
                in.close();
            } catch (IOException e) {
            }
        }

        /**
         * The values of the next row, null after the last one.
         */
        private ArrayList<String> readRow() throws SQLException {
            if (atEnd)
                return null;
            String line;
            try {
                do {
                    line = in.readLine();
                } while (line != null && line.startsWith("//"));
                if (line == null) {
                    atEnd = true;
                    return null;
                }
                ArrayList<String> values = new ArrayList<String>();
                StringBuilder value = new StringBuilder();
                boolean quoted = false;
                boolean inQuote = false;
                int i = 0;
                while (true) {
                    if (i == line.length()) {
                        if (!inQuote)
                            break;
                        // A quoted value goes on over the line break.
                        String more = in.readLine();
                        if (more == null) {
                            atEnd = true;
                            throw new SQLException("Unterminated quoted value at the end of the file.", "ParserError");
                        }
                        value.append('\n');
                        line = more;
                        i = 0;
                        continue;
                    }
                    char ch = line.charAt(i++);
                    if (inQuote) {
                        if (ch == '"') {
                            if (i < line.length() && line.charAt(i) == '"') {
                                value.append('"');
                                i++;
                            } else {
                                inQuote = false;
                            }
                        } else {
                            value.append(ch);
                        }
                    } else if (ch == '"') {
                        inQuote = true;
                        quoted = true;
                    } else if (ch == ',') {
                        values.add(quoted || value.length() > 0 ? value.toString() : null);
                        value.setLength(0);
                        quoted = false;
                    } else {
                        value.append(ch);
                    }
                }
                values.add(quoted || value.length() > 0 ? value.toString() : null);
                return values;
            } catch (IOException e) {
                throw errors.createException(6024);
            }
        }
    }
}
