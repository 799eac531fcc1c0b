// Stand-in for the game's client (the game is a host that is not rebuilt here): no client runs, so
// only the per-user app folder is real.
package net.minecraft.client;

import java.io.File;

public class Minecraft {

	private File minecraftDir;

	public static Minecraft getMinecraft() {
		return null;
	}

	public File getMinecraftDir() {
		return minecraftDir;
	}

	/**
	 * Gives the folder {@code <user.home>/.<name>}, made when missing.
	 */
	public static File getAppDir(String name) {
		File dir = new File(System.getProperty("user.home"), "." + name);
		dir.mkdirs();
		return dir;
	}
}
