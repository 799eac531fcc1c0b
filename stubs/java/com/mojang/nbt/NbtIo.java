// Stand-in for the game's NBT reader and writer (the game is a host that is not rebuilt here):
// hands the plain big-endian NBT bytes on to JNBT.
package com.mojang.nbt;

import com.mojang.nbt.tags.CompoundTag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jnbt.NBTInputStream;
import org.jnbt.NBTOutputStream;

public class NbtIo {

	public static CompoundTag read(DataInputStream in) throws IOException {
		return new CompoundTag((org.jnbt.CompoundTag) new NBTInputStream(in).readTag());
	}

	public static void write(CompoundTag tag, DataOutputStream out) throws IOException {
		new NBTOutputStream(out).writeTag(tag.toJnbt());
	}
}
