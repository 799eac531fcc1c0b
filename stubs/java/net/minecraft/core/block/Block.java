// Stand-in for the game's block (the game is a host that is not rebuilt here).
package net.minecraft.core.block;

import net.minecraft.core.data.tag.ITaggable;
import net.minecraft.core.item.Item;

public class Block<T> implements ITaggable<Block<?>> {

	private final String key;
	private final int id;
	private final float hardness;
	private final float blastResistance;
	private final Item item;

	public Block(String key, int id, float hardness, float blastResistance) {
		this.key = key;
		this.id = id;
		this.hardness = hardness;
		this.blastResistance = blastResistance;
		this.item = new Item(key, id, 0, 64);
	}

	public int id() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public float getHardness() {
		return hardness;
	}

	public float getBlastResistance(Object entity) {
		return blastResistance;
	}

	public Item asItem() {
		return item;
	}
}
