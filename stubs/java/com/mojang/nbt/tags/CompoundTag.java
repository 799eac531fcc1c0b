// Stand-in for the game's NBT compound (the game is a host that is not rebuilt here): a map of name
// to Tag, made from a JNBT compound and turned back into one, so what is removed from the map is
// not written.
package com.mojang.nbt.tags;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag extends Tag<Map<String, Tag<?>>> {

	private final String name;

	public CompoundTag(org.jnbt.CompoundTag tag) {
		super(new LinkedHashMap<>());
		name = tag.getName();
		tag.getValue().forEach((key, child) -> getValue().put(key,
			child instanceof org.jnbt.CompoundTag ? new CompoundTag((org.jnbt.CompoundTag) child) : new Tag<>(child)));
	}

	public CompoundTag getCompound(String key) {
		return (CompoundTag) getValue().get(key);
	}

	public org.jnbt.CompoundTag toJnbt() {
		Map<String, org.jnbt.Tag> children = new LinkedHashMap<>();
		getValue().forEach((key, child) -> children.put(key,
			child instanceof CompoundTag ? ((CompoundTag) child).toJnbt() : (org.jnbt.Tag) child.getValue()));
		return new org.jnbt.CompoundTag(name, children);
	}
}
