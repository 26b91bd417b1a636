/*
 * Writes four entries to a temporary .properties file and loads them through PropertyFileConfig,
 * which needs setPropertyFile before loadPropertyFile. It then reads the entries back as string,
 * int, boolean and double, splits the host list into trimmed parts and counts those longer than
 * four characters before printing everything.
 */
import com.lorrero.tools.basic.StringUtil;
import com.lorrero.tools.basic.conf.PropertyFileConfig;
import com.lorrero.tools.basic.function.IPredicate;
import com.lorrero.tools.basic.function.PredicateUtil;
import com.lorrero.tools.basic.io.FileUtil;

import java.io.File;
import java.util.List;

/**
 * A caller of the library: writes a .properties file, reads typed values from it and works on them.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		File file = File.createTempFile("example", ".properties");
		// The temporary file is removed when the JVM exits, so repeated runs leave nothing behind.
		file.deleteOnExit();
		FileUtil.createFile(file, "name = lorrero tools\nport = 8080\ndebug = TRUE\nhosts = alpha, beta , gamma\n");

		PropertyFileConfig config = new PropertyFileConfig();
		config.setPropertyFile(file.getPath());
		config.loadPropertyFile();

		String name = config.getString("name");
		int port = config.getInt("port");
		boolean debug = config.getBoolean("debug");
		// The file has no "timeout" entry, so the default is returned and printed as 30.0.
		double timeout = config.getDouble("timeout", 30);
		// The value "alpha, beta , gamma" becomes [alpha, beta, gamma] once each part is trimmed.
		List<String> hosts = StringUtil.trimSplit(config.getString("hosts"), ",");
		// Only alpha and gamma have five letters; beta has exactly four and fails the strict test,
		// so the count is 2.
		int longHosts = PredicateUtil.count(hosts, new IPredicate<String>() {
			@Override
			public boolean apply(String host) {
				return host.length() > 4;
			}
		});

		System.out.println("name: " + name);
		System.out.println("port: " + port + ", debug: " + debug + ", timeout: " + timeout);
		System.out.println("hosts: " + hosts + ", longer than 4 letters: " + longHosts);
	}
}
