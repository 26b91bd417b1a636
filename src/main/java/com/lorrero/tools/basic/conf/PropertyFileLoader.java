/*
 * Keeps one Properties object for its whole lifetime and fills it from the file at the stored
 * path, passing the stream that FileUtil.read supplies to Properties.load.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.NullUtil;
import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.FileUtil;
import com.lorrero.tools.basic.io.handler.IInputStreamHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileLoader implements IPropertyFileLoader {

    private Properties properties = new Properties();

    private String propertyFile;

    @Override
    public void setPropertyFile(String propertyFile) {
        this.propertyFile = NullUtil.notNull(propertyFile);
    }

    @Override
    public String getPropertyFile() {
        return propertyFile;
    }

    @Override
    public void loadPropertyFile() throws IoRuntimeException {
        FileUtil.read(new File(propertyFile), new IInputStreamHandler() {
            @Override
            public void handle(InputStream inputStream) throws IOException {
                properties.load(inputStream);
            }
        });
    }

    /**
     * Returns the live object rather than a copy, and PropertyFileConfig shares it among its
     * helpers.
     */
    public Properties getProperties() {
        return properties;
    }
}
