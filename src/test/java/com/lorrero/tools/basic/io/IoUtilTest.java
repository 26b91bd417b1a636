/*
 * Tests IoUtil's stream and reader helpers: reading a whole stream to a string, line reading with
 * a flag that decides whether the reader is closed afterwards, writing bytes and text, and close
 * methods that accept null and report success as a boolean. Readers come from in-memory strings
 * through reader, so a reader that a call has closed shows up as an IOException on the next read.
 */
package com.lorrero.tools.basic.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.handler.ICountLineHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

public class IoUtilTest {

    private static BufferedReader reader(String text) {
        return new BufferedReader(new StringReader(text));
    }

    @Test
    public void readAStreamToAString() {
        // Appends 400 copies of two escaped non-ASCII characters. The expected value is decoded
        // from the same bytes with the platform charset, so the comparison holds whatever that
        // charset is.
        StringBuilder big = new StringBuilder("line ");
        for (int i = 0; i < 400; i++) {
            big.append("\u8bfb\u53d6");
        }
        byte[] bytes = big.toString().getBytes();
        assertEquals(new String(bytes), IoUtil.read(new ByteArrayInputStream(bytes)));
        // Every read from this stream fails; IoUtil.read must turn that IOException into
        // IoRuntimeException.
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        assertThrows(IoRuntimeException.class, () -> IoUtil.read(failing));
    }

    @Test
    public void closeOnExitDecidesWhetherTheReaderStaysOpen() throws Exception {
        BufferedReader open = reader("a\nb\nc\n");
        // false keeps the reader open, so readLines continues from the second line and leaves the
        // reader at its end.
        assertEquals("a", IoUtil.readFirstLine(open, false));
        assertEquals(Arrays.asList("b", "c"), IoUtil.readLines(open, false));
        assertEquals(-1, open.read());

        final List<String> lines = new ArrayList<String>();
        BufferedReader closed = reader(" x \n y ");
        // Without the flag, the reader is closed after reading, so reading from it again throws
        // IOException.
        IoUtil.trimRead(closed, (int lineNum, String line) -> lines.add(lineNum + line));
        assertEquals(Arrays.asList("1x", "2y"), lines);
        assertThrows(IOException.class, () -> closed.read());
        assertEquals(Arrays.asList("p", "q"), IoUtil.trimReadLines(reader(" p\nq ")));
        assertEquals("first", IoUtil.readFirstLine(reader("first\nsecond")));
        // An empty source gives an empty string rather than null.
        assertEquals("", IoUtil.readFirstLine(reader("")));
        // The cast selects the line-count handler overload. lines already holds 1x and 2y, so z
        // lands at index 2.
        IoUtil.read(reader("z"), (ICountLineHandler) (lineNum, line) -> lines.add(line), true);
        assertEquals("z", lines.get(2));
    }

    @Test
    public void writeBytesAndStrings() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        IoUtil.write(bytes, "abc".getBytes(), false);
        // Offset 1 and length 1 of xyz write only y.
        IoUtil.write(bytes, "xyz".getBytes(), 1, 1, false);
        IoUtil.write(bytes, out -> out.write('!'), false);
        assertEquals("abcy!", bytes.toString());

        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        IoUtil.write(writer, "one ", false);
        // true closes the writer after this write, so the later print sets the error flag that
        // checkError reports.
        IoUtil.write(writer, (PrintWriter pw) -> pw.print("two"), true);
        assertEquals("one two", text.toString());
        writer.print("ignored");
        assertTrue(writer.checkError());
    }

    @Test
    public void closeHelpers() throws Exception {
        // Each close overload accepts null and reports true.
        assertTrue(IoUtil.close((Closeable) null));
        assertTrue(IoUtil.close((Scanner) null));
        assertTrue(IoUtil.close((Socket) null));
        assertTrue(IoUtil.close((ServerSocket) null));
        final boolean[] closed = {false};
        assertTrue(IoUtil.close(() -> closed[0] = true));
        assertTrue(closed[0]);
        // An IOException thrown from close is swallowed and reported as false.
        assertFalse(IoUtil.close(() -> {
            throw new IOException("cannot close");
        }));
        Socket socket = new Socket();
        assertTrue(IoUtil.close(socket));
        assertTrue(socket.isClosed());
        ServerSocket server = new ServerSocket();
        assertTrue(IoUtil.close(server));
        assertTrue(server.isClosed());
        assertTrue(IoUtil.close(new Scanner("s")));
    }
}
