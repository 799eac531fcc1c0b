// Stand-in for the game's spawn list entry (the game is a host that is not rebuilt here).
package net.minecraft.core.entity;

public class SpawnListEntry {

	public final Class<?> entityClass;
	public final int spawnFrequency;

	public SpawnListEntry(Class<?> entityClass, int spawnFrequency) {
		this.entityClass = entityClass;
		this.spawnFrequency = spawnFrequency;
	}
}
