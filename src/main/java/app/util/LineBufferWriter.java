/*
 * A Writer that collects written characters in a StringBuilder line buffer. A newline, flush or
 * close empties the buffer, and newline characters are never stored.
 */
package app.util;

import java.io.Writer;

@Deprecated
public class LineBufferWriter extends Writer {
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LineBufferWriter(String tag){
        this.tag = tag;
    }

    private void flushLine(){
        if (buffer.length() > 0){
            buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // Reads cbuf from off through off + len - 1; a carriage return is not a line end and stays
        // in the buffer.
        for (int i = 0; i < len; i++){
            char cur = cbuf[off + i];
            if (cur == '\n'){
                flushLine();
            } else {
                buffer.append(cur);
            }
        }
    }
}
