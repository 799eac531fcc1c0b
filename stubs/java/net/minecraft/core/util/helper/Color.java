// Stand-in for the game's Color (the game is a host that is not rebuilt here): a packed ARGB colour.
package net.minecraft.core.util.helper;

public class Color {

	private int argb;

	public Color setARGB(int argb) {
		this.argb = argb;
		return this;
	}

	public int getRed() {
		return (argb >> 16) & 0xFF;
	}

	public int getGreen() {
		return (argb >> 8) & 0xFF;
	}

	public int getBlue() {
		return argb & 0xFF;
	}
}
