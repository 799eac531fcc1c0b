// Stand-in for the game's registries (the game is a host that is not rebuilt here): two biomes,
// registered when this class loads.
package net.minecraft.core.data.registry;

import java.util.List;
import java.util.Map;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.MobPig;
import net.minecraft.core.entity.MobSquid;
import net.minecraft.core.entity.MobZombie;
import net.minecraft.core.entity.SpawnListEntry;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.weather.Weather;

public class Registries {

	public static final Registry<Biome> BIOMES = new Registry<>();

	static {
		BIOMES.register(new Biome("biome.plains", 0x8db360, Blocks.GRASS.id(), Blocks.DIRT.id(), false, false,
			new Weather[0], Map.of(
				MobCategory.MONSTER, List.of(new SpawnListEntry(MobZombie.class, 100)),
				MobCategory.CREATURE, List.of(new SpawnListEntry(MobPig.class, 10)),
				MobCategory.WATER_CREATURE, List.of(new SpawnListEntry(MobSquid.class, 5)))));
		BIOMES.register(new Biome("biome.tundra", 0x57ebf9, Blocks.STONE.id(), Blocks.STONE.id(), true, true,
			new Weather[] {new Weather("weather.rain"), new Weather("weather.storm")}, Map.of(
				MobCategory.MONSTER, List.of(new SpawnListEntry(MobZombie.class, 80), new SpawnListEntry(MobPig.class, 2)))));
	}
}
