// Stand-in for the game's NBT tag (the game is a host that is not rebuilt here): holds one JNBT tag,
// or a compound's own map.
package com.mojang.nbt.tags;

public class Tag<T> {

	private final T value;

	Tag(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}
}
