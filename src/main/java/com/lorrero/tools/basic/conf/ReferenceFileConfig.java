/*
 * Extends file loading so that a root properties file can name further files to merge in. After
 * loading the root, it reads the comma-separated REFERENCE_CONFIG_FILES value and loads each
 * listed name, resolved against the root file's directory, into the same map, with later files
 * overriding earlier keys. The loader's single path slot is pointed at each file in turn, and a
 * finally block restores the root path.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.BasicRuntimeException;
import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.io.FileUtil;

import java.io.File;

public class ReferenceFileConfig extends PropertyFileConfig {

    public static final String REFERENCE_CONFIG_FILES = "REFERENCE_CONFIG_FILES";

    @Override
    public synchronized void loadPropertyFile() throws BasicRuntimeException {
        super.loadPropertyFile();

        String rootConfigFile = getPropertyFile();

        try {
            String[] referenceConfigFiles;
            try {
                // getString trims the whole value and the regex absorbs spaces around commas: "
                // a.properties , b.properties " gives [a.properties, b.properties].
                referenceConfigFiles = getString(REFERENCE_CONFIG_FILES).split("\\s*,\\s*");
            } catch (ConfigurationMissingException e) {
                // No key means no references, and the finally block still restores the root path.
                return;
            }
            File parentDir = FileUtil.getParentDir(rootConfigFile);
            for (String configFile : referenceConfigFiles) {
                loadSinglePropertyFile(parentDir, configFile);
            }
        } finally {
            setPropertyFile(rootConfigFile);
        }
    }

    private void loadSinglePropertyFile(File dir, String fileName) throws BasicRuntimeException {
        setPropertyFile(new File(dir, fileName).getAbsolutePath());
        // Calls the superclass load, so a REFERENCE_CONFIG_FILES key inside a referenced file is
        // not followed further.
        super.loadPropertyFile();
    }
}
