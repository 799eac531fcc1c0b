// Stand-in for the game's biome (the game is a host that is not rebuilt here).
package net.minecraft.core.world.biome;

import java.util.List;
import java.util.Map;

import net.minecraft.core.entity.SpawnListEntry;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.world.weather.Weather;

public class Biome {

	public final String translationKey;
	public final int color;
	public final int topBlock;
	public final int fillerBlock;
	public final Weather[] blockedWeathers;
	private final boolean surfaceSnow;
	private final boolean surfaceIce;
	private final Map<MobCategory, List<SpawnListEntry>> spawnableLists;

	public Biome(String translationKey, int color, int topBlock, int fillerBlock, boolean surfaceSnow, boolean surfaceIce,
			Weather[] blockedWeathers, Map<MobCategory, List<SpawnListEntry>> spawnableLists) {
		this.translationKey = translationKey;
		this.color = color;
		this.topBlock = topBlock;
		this.fillerBlock = fillerBlock;
		this.surfaceSnow = surfaceSnow;
		this.surfaceIce = surfaceIce;
		this.blockedWeathers = blockedWeathers;
		this.spawnableLists = spawnableLists;
	}

	public boolean hasSurfaceSnow() {
		return surfaceSnow;
	}

	public boolean hasSurfaceIce() {
		return surfaceIce;
	}

	public List<SpawnListEntry> getSpawnableList(MobCategory category) {
		return spawnableLists.getOrDefault(category, List.of());
	}
}
