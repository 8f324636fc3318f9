// Stand-in for Bukkit's PluginDescriptionFile: reads plugin.yml from the class path.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	/**
	 * Only the authors key is read. Bukkit also adds a single author key.
	 */
	public List<String> getAuthors() {
		return (List<String>) yaml.get("authors");
	}

	public String getWebsite() {
		return (String) yaml.get("website");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yaml.get("commands");
	}

}
