// Stand-in for the game's global hooks (the game is a host that is not rebuilt here).
package net.minecraft.core;

public class Global {

	public static MinecraftAccessor accessor;
	public static boolean isServer = false;
}
