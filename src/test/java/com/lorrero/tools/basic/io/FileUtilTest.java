/*
 * Tests FileUtil's reading, writing, touching and error handling against files in a per-test
 * temporary folder. Reads go through several handler shapes: line handlers with or without a line
 * count, byte-chunk handlers, and callbacks that receive the whole reader or stream. For line and
 * chunk handlers, the boolean result decides whether reading goes on. Failures on a missing path
 * are expected as the unchecked IoRuntimeException.
 */
package com.lorrero.tools.basic.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.handler.ICountLineHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void countLineHandlersAreNumberedFromOneAndCanStop() throws Exception {
        File file = folder.newFile();
        FileUtil.createFile(file, " first \nsecond\n third\nfourth\n");
        final List<String> seen = new ArrayList<String>();
        FileUtil.trimRead(file, new ICountLineHandler() {
            @Override
            public boolean handle(int lineNum, String line) {
                seen.add(lineNum + ":" + line);
                return lineNum < 3;
            }
        });
        assertEquals(Arrays.asList("1:first", "2:second", "3:third"), seen);
        seen.clear();
        // read leaves the surrounding spaces in place, and since add returns true it reads all
        // four lines.
        FileUtil.read(file, (int lineNum, String line) -> seen.add(lineNum + ":" + line));
        assertEquals(Arrays.asList("1: first ", "2:second", "3: third", "4:fourth"), seen);
    }

    @Test
    public void writeAndReadBack() {
        File file = new File(folder.getRoot(), "text.txt");
        FileUtil.createFile(file, " one \n");
        FileUtil.write(file, "two\n", true);
        FileUtil.write(file, (PrintWriter pw) -> pw.println(" three"), true);
        FileUtil.write(file, pw -> pw.print("four"), true, true);
        // println ends its line with the platform separator rather than the \n written elsewhere,
        // which is why the expected text joins with System.lineSeparator().
        assertEquals(" one \ntwo\n three" + System.lineSeparator() + "four", FileUtil.readFile(file));
        // Even with mixed line endings, readLines yields four lines.
        assertEquals(Arrays.asList(" one ", "two", " three", "four"), FileUtil.readLines(file));
        assertEquals(Arrays.asList("one", "two", "three", "four"), FileUtil.trimReadLines(file));
        assertEquals(" one ", FileUtil.readFirstLine(file));

        // false overwrites the file. Offset 1 and length 2 of abcdef then append bc, and the
        // stream callback appends !, which gives newbc!.
        FileUtil.write(file, "new".getBytes(), false);
        FileUtil.write(file, "abcdef".getBytes(), 1, 2, true);
        FileUtil.write(file, (OutputStream os) -> os.write('!'), true);
        assertEquals("newbc!", FileUtil.readFile(file));
        assertEquals(folder.getRoot(), FileUtil.getParentDir(file.getPath()));
    }

    @Test
    public void readThroughHandlers() throws Exception {
        File file = folder.newFile();
        FileUtil.createFile(file, "a\nb\nc\n");
        final List<String> lines = new ArrayList<String>();
        // add returns true, so the handler's result is false only for b, and reading stops after a
        // and b.
        FileUtil.read(file, (String line) -> lines.add(line) && !line.equals("b"));
        assertEquals(Arrays.asList("a", "b"), lines);
        lines.clear();
        FileUtil.trimRead(file, (String line) -> lines.add(line));
        assertEquals(Arrays.asList("a", "b", "c"), lines);

        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final List<Integer> chunks = new ArrayList<Integer>();
        // A chunk size of 4 over the 6 bytes of the file gives one full chunk and then one of 2.
        // The handler copies only len bytes.
        FileUtil.read(file, (byte[] buffer, int len) -> {
            bytes.write(buffer, 0, len);
            return chunks.add(len);
        }, 4);
        assertArrayEquals("a\nb\nc\n".getBytes(), bytes.toByteArray());
        assertEquals(Arrays.asList(4, 2), chunks);

        final StringBuilder text = new StringBuilder();
        // Each callback reads just one line or one character, so text gets a from both of them.
        FileUtil.read(file, (BufferedReader reader) -> text.append(reader.readLine()));
        FileUtil.read(file, (InputStream is) -> text.append((char) is.read()));
        assertEquals("aa", text.toString());
    }

    @Test
    public void touchCreatesOrUpdatesTheTime() throws Exception {
        File file = new File(folder.getRoot(), "touched");
        FileUtil.touch(file);
        assertTrue(file.isFile());
        // Sets a fixed timestamp so the next touch must move the time past it.
        assertTrue(file.setLastModified(1000000000000L));
        FileUtil.touch(file);
        assertTrue(file.lastModified() > 1000000000000L);
        // touch fails with IoRuntimeException when the parent directories do not exist.
        assertThrows(IoRuntimeException.class, () -> FileUtil.touch(new File(folder.getRoot(), "no/such/dir/file")));
    }

    @Test
    public void aMissingFileThrowsIoRuntimeException() {
        File missing = new File(folder.getRoot(), "missing.txt");
        assertThrows(IoRuntimeException.class, () -> FileUtil.readFile(missing));
        assertThrows(IoRuntimeException.class, () -> FileUtil.readLines(missing));
        // Writing to a path whose parent does not exist fails the same way.
        assertThrows(IoRuntimeException.class, () -> FileUtil.write(new File(missing, "child"), "x", false));
    }
}
