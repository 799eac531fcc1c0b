// Stand-in for the game's translator (the game is a host that is not rebuilt here): reads
// lang/<lang>.lang (key=value) from the classpath.
package net.minecraft.core.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {

	private static I18n instance;
	private final Properties translations = new Properties();

	public static void initialize(String lang) {
		instance = new I18n();
		try (InputStream in = I18n.class.getResourceAsStream("/lang/" + lang + ".lang")) {
			instance.translations.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static I18n getInstance() {
		return instance;
	}

	/**
	 * Gives the text of key, or key itself where the language file lacks it.
	 */
	public String translateKey(String key) {
		return translations.getProperty(key, key);
	}
}
