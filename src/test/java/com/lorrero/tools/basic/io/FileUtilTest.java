package com.lorrero.tools.basic.io;

import static org.junit.Assert.assertEquals;

import com.lorrero.tools.basic.io.handler.ICountLineHandler;

import java.io.File;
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
    }
}
