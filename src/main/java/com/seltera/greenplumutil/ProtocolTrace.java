package com.seltera.greenplumutil;

import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.Properties;

/**
 * Protocol tracing for debugging: wraps a socket so that every byte sent and received is written
 * as a hex dump to the file named by DDTDBG.PROTOCOLTRACEFILE, or to standard error when none is
 * named.
 */
public class ProtocolTrace {

    private static String footprint = "$Revision: #1 $";

    /**
     * @param socket The connected socket.
     * @param props  The connection properties.
     * @return A socket that traces the traffic of the given one.
     */
    public static Socket wrap(Socket socket, Properties props) {
        PrintStream out = System.err;
        String fileName = props == null ? null : props.getProperty("DDTDBG.PROTOCOLTRACEFILE");
        if (fileName != null && fileName.length() > 0) {
            try {
                out = new PrintStream(new FileOutputStream(fileName, true), true);
            } catch (IOException e) {
                out = System.err;
            }
        }
        return new TracingSocket(socket, out);
    }

    static void dump(PrintStream out, String direction, byte[] b, int off, int len) {
        synchronized (out) {
            out.println(direction + " " + len + " bytes");
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < len; i += 16) {
                line.setLength(0);
                String offset = Integer.toHexString(i);
                for (int k = offset.length(); k < 8; k++) line.append('0');
                line.append(offset).append("  ");
                int n = Math.min(16, len - i);
                byte[] hex = new byte[n * 2];
                byte[] part = new byte[n];
                System.arraycopy(b, off + i, part, 0, n);
                HexEncoder.encode(part, hex);
                for (int k = 0; k < 16; k++) {
                    if (k < n) line.append((char) hex[2 * k]).append((char) hex[2 * k + 1]).append(' ');
                    else line.append("   ");
                }
                line.append(' ');
                for (int k = 0; k < n; k++) {
                    int c = part[k] & 0xff;
                    line.append(c >= 0x20 && c < 0x7f ? (char) c : '.');
                }
                out.println(line);
            }
            out.flush();
        }
    }

    static final class TracingSocket extends Socket {
        private final Socket socket;
        private final PrintStream out;
        private InputStream in;
        private OutputStream os;

        TracingSocket(Socket socket, PrintStream out) {
            this.socket = socket;
            this.out = out;
        }

        public synchronized InputStream getInputStream() throws IOException {
            if (in == null) {
                in = new FilterInputStream(socket.getInputStream()) {
                    public int read() throws IOException {
                        int c = super.read();
                        if (c != -1) dump(out, "RECV", new byte[]{(byte) c}, 0, 1);
                        return c;
                    }

                    public int read(byte[] b, int off, int len) throws IOException {
                        int n = super.read(b, off, len);
                        if (n > 0) dump(out, "RECV", b, off, n);
                        return n;
                    }
                };
            }
            return in;
        }

        public synchronized OutputStream getOutputStream() throws IOException {
            if (os == null) {
                os = new FilterOutputStream(socket.getOutputStream()) {
                    public void write(int b) throws IOException {
                        dump(TracingSocket.this.out, "SEND", new byte[]{(byte) b}, 0, 1);
                        super.out.write(b);
                    }

                    public void write(byte[] b, int off, int len) throws IOException {
                        dump(TracingSocket.this.out, "SEND", b, off, len);
                        super.out.write(b, off, len);
                    }
                };
            }
            return os;
        }

        public void close() throws IOException {
            socket.close();
            if (out != System.err) out.close();
        }

        public boolean isClosed() { return socket.isClosed(); }
        public boolean isConnected() { return socket.isConnected(); }
        public boolean isBound() { return socket.isBound(); }
        public boolean isInputShutdown() { return socket.isInputShutdown(); }
        public boolean isOutputShutdown() { return socket.isOutputShutdown(); }
        public void shutdownInput() throws IOException { socket.shutdownInput(); }
        public void shutdownOutput() throws IOException { socket.shutdownOutput(); }
        public InetAddress getInetAddress() { return socket.getInetAddress(); }
        public InetAddress getLocalAddress() { return socket.getLocalAddress(); }
        public int getPort() { return socket.getPort(); }
        public int getLocalPort() { return socket.getLocalPort(); }
        public SocketAddress getRemoteSocketAddress() { return socket.getRemoteSocketAddress(); }
        public SocketAddress getLocalSocketAddress() { return socket.getLocalSocketAddress(); }
        public void setSoTimeout(int timeout) throws SocketException { socket.setSoTimeout(timeout); }
        public int getSoTimeout() throws SocketException { return socket.getSoTimeout(); }
        public void setTcpNoDelay(boolean on) throws SocketException { socket.setTcpNoDelay(on); }
        public boolean getTcpNoDelay() throws SocketException { return socket.getTcpNoDelay(); }
        public void setKeepAlive(boolean on) throws SocketException { socket.setKeepAlive(on); }
        public boolean getKeepAlive() throws SocketException { return socket.getKeepAlive(); }
        public void setSoLinger(boolean on, int linger) throws SocketException { socket.setSoLinger(on, linger); }
        public int getSoLinger() throws SocketException { return socket.getSoLinger(); }
        public void setSendBufferSize(int size) throws SocketException { socket.setSendBufferSize(size); }
        public int getSendBufferSize() throws SocketException { return socket.getSendBufferSize(); }
        public void setReceiveBufferSize(int size) throws SocketException { socket.setReceiveBufferSize(size); }
        public int getReceiveBufferSize() throws SocketException { return socket.getReceiveBufferSize(); }
        public String toString() { return "ProtocolTrace[" + socket + "]"; }
    }
}
