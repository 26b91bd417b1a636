/*
 * Checks how ReferenceFileConfig merges a root properties file with the files named by its
 * REFERENCE_CONFIG_FILES key. Each test builds the same conf folder through load, triggers loading
 * through loadPropertyFile or update, and then reads values by key and the recorded root path.
 */
package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.FileUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReferenceFileConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a.properties and b.properties beside a root file whose text the caller supplies, then
     * points a fresh config at the root without loading anything yet.
     */
    private ReferenceFileConfig load(String rootContent) throws Exception {
        File dir = folder.newFolder("conf");
        FileUtil.createFile(new File(dir, "a.properties"), "shared=a\nonlyA=a\n");
        FileUtil.createFile(new File(dir, "b.properties"), "shared=b\n");
        File root = new File(dir, "root.properties");
        FileUtil.createFile(root, rootContent);
        ReferenceFileConfig config = new ReferenceFileConfig();
        config.setPropertyFile(root.getPath());
        return config;
    }

    @Test
    public void referencedFilesAreLoadedAfterTheRoot() throws Exception {
        // Spaces around the equals sign and the commas must be tolerated. Because b is listed
        // last, shared resolves to b over both root and a, while onlyA from a and own from the
        // root survive.
        ReferenceFileConfig config = load("own=root\nshared=root\nREFERENCE_CONFIG_FILES = a.properties , b.properties\n");
        String root = config.getPropertyFile();
        config.loadPropertyFile();
        assertEquals("b", config.getString("shared"));
        assertEquals("a", config.getString("onlyA"));
        assertEquals("root", config.getString("own"));
        // Loading the referenced files must not leave the config pointing at one of them.
        assertEquals(root, config.getPropertyFile());
    }

    @Test
    public void aMissingReferencedFileThrowsAndKeepsTheRoot() throws Exception {
        ReferenceFileConfig config = load("REFERENCE_CONFIG_FILES=a.properties,missing.properties\n");
        String root = config.getPropertyFile();
        // a.properties is listed before the missing file, so its values are already in place when
        // the exception comes, as the onlyA check below shows.
        assertThrows(IoRuntimeException.class, () -> config.loadPropertyFile());
        assertEquals(root, config.getPropertyFile());
        assertEquals("a", config.getString("onlyA"));
    }

    @Test
    public void withoutTheKeyOnlyTheRootIsLoaded() throws Exception {
        ReferenceFileConfig config = load("shared=root\n");
        // With no reference key, update loads only the root, so onlyA falls back to the default.
        config.update();
        assertEquals("root", config.getString("shared"));
        assertEquals("none", config.getString("onlyA", "none"));
    }
}
