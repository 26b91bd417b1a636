/*
 * Tests SerializationUtil's round trips through byte arrays, files and streams, its deep clone,
 * and how it reports bad input. sample builds a fresh map on each call, so the equality checks
 * compare separately built values.
 */
package com.lorrero.tools.basic.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.IoRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerializationUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static HashMap<String, ArrayList<Integer>> sample() {
        HashMap<String, ArrayList<Integer>> map = new HashMap<String, ArrayList<Integer>>();
        map.put("primes", new ArrayList<Integer>(Arrays.asList(2, 3, 5)));
        return map;
    }

    @Test
    public void roundTrips() {
        assertEquals(sample(), SerializationUtil.deserialize(SerializationUtil.serialize(sample())));

        String path = new File(folder.getRoot(), "object.ser").getPath();
        // The object is written to a file path and then read back from the same path.
        SerializationUtil.serialize(sample(), path, false);
        assertEquals(sample(), SerializationUtil.deserialize(path));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both objects share one stream and are read back in the order they were written.
        SerializationUtil.serialize("first", out, false);
        SerializationUtil.serialize(42, out, false);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals("first", SerializationUtil.deserialize(in, false));
        assertEquals(Integer.valueOf(42), SerializationUtil.deserialize(in, true));
    }

    @Test
    public void cloneIsADeepCopy() {
        HashMap<String, ArrayList<Integer>> original = sample();
        HashMap<String, ArrayList<Integer>> copy = SerializationUtil.clone(original);
        assertEquals(original, copy);
        // The nested list is a distinct object, so adding 7 to the copy leaves the original with
        // its three elements.
        assertNotSame(original.get("primes"), copy.get("primes"));
        copy.get("primes").add(7);
        assertEquals(3, original.get("primes").size());
    }

    @Test
    public void badInputThrows() {
        // A null array surfaces as NullPointerException rather than IoRuntimeException. Bytes that
        // are not a serialized stream, and a missing file, both give IoRuntimeException.
        assertThrows(NullPointerException.class, () -> SerializationUtil.deserialize((byte[]) null));
        assertThrows(IoRuntimeException.class, () -> SerializationUtil.deserialize("not serialized".getBytes()));
        assertThrows(IoRuntimeException.class, () -> SerializationUtil.deserialize(new File(folder.getRoot(), "missing").getPath()));
    }
}
