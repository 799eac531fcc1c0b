// Stand-in for the game's mob categories (the game is a host that is not rebuilt here).
package net.minecraft.core.enums;

public enum MobCategory {
	MONSTER,
	CREATURE,
	WATER_CREATURE,
	AMBIENT
}
