// Stand-in for Bukkit's YAML configuration and its options: the file's values over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header = "";
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String lines) {
		header = "# " + lines.replace("\n", "\n# ") + "\n";
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Keys are flat here, so a dotted path is not split into sections as in Bukkit, and a
	 * non-string value throws instead of being turned into a string.
	 */
	public String getString(String path) {
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public void save() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), (header + new Yaml(options).dump(values)).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
