// Stand-in for the Bukkit server API: a plug-in's config.yml, flat dotted keys over their defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults = new LinkedHashMap<>();
	/**
	 * Keys stay flat with their dots, so save writes "Message.Join" as one top-level key, unlike
	 * Bukkit, which nests dotted paths.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The file's value, else the default. */
	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public Options options() {
		return new Options();
	}

	public class Options {

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void load(File file) {
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> read = new Yaml().load(reader);
			if(read != null) {
				values.putAll(read);
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the values, and with copyDefaults every default not already set. */
	public void save(File file) {
		if(copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
