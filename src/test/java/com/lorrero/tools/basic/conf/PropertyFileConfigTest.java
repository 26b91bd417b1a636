/*
 * Checks PropertyFileConfig over a real temporary file. It covers loading after setPropertyFile,
 * typed and predicate reads, adding entries at runtime, update rereading the file over the current
 * entries, and clear removing every entry.
 */
package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;
import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.FileUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyFileConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadReadAddUpdateAndClear() throws Exception {
        File file = folder.newFile("app.properties");
        // The comment line and the spaces around "=" are handled by the properties format, so
        // "name" reads as "tools".
        FileUtil.createFile(file, "# settings\nname = tools\nport=42\nratio=0.5\non=true\n");
        PropertyFileConfig config = new PropertyFileConfig();
        config.setPropertyFile(file.getPath());
        config.loadPropertyFile();
        assertEquals(file.getPath(), config.getPropertyFile());
        assertEquals("tools", config.getString("name"));
        assertEquals(42, config.getInt("port"));
        assertEquals(0.5, config.getDouble("ratio"), 0);
        assertEquals(true, config.getBoolean("on"));
        assertEquals(42, config.getInt("port", i -> i > 0));
        assertEquals(1, config.getInt("port", i -> i < 0, 1));
        assertEquals(0.5, config.getDouble("ratio", d -> d < 1), 0);
        assertEquals("tools", config.getString("name", s -> s.startsWith("t")));
        assertThrows(InvalidConfiguration.class, () -> config.getString("name", s -> s.isEmpty()));

        // An added entry is readable at once, without touching the file.
        config.addConfig("extra", 7);
        assertEquals(7, config.getInt("extra"));

        // After the file is rewritten and update is called, port changes to 43 while name, which
        // is no longer in the file, is still present, so update merges instead of replacing.
        FileUtil.createFile(file, "port=43\n");
        config.update();
        assertEquals(43, config.getInt("port"));
        assertEquals("tools", config.getString("name"));

        // After clear, the next update restores only what the file now holds, so name falls back
        // to its default.
        config.clear();
        assertThrows(ConfigurationMissingException.class, () -> config.getString("port"));
        config.update();
        assertEquals(43, config.getInt("port"));
        assertEquals("gone", config.getString("name", "gone"));
    }

    @Test
    public void aFileThatDoesNotExistThrowsIoRuntimeException() {
        PropertyFileConfig config = new PropertyFileConfig();
        config.setPropertyFile(new File(folder.getRoot(), "missing.properties").getPath());
        // A missing file fails at load time with the library's unchecked IO exception.
        assertThrows(IoRuntimeException.class, () -> config.loadPropertyFile());
    }
}
