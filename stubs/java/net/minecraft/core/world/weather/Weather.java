// Stand-in for the game's weather (the game is a host that is not rebuilt here).
package net.minecraft.core.world.weather;

public class Weather {

	private final String languageKey;

	public Weather(String languageKey) {
		this.languageKey = languageKey;
	}

	public String getLanguageKey() {
		return languageKey;
	}
}
