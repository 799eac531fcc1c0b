// Stand-in for the game's region file (the game is a host that is not rebuilt here), reading and
// writing the format for real: 4096-byte sectors; the first holds one int per chunk at x + z * 32
// (sector offset << 8 | sector count, 0 for no chunk), the second the timestamps; a chunk is its
// length, one byte of compression (1 gzip, 2 zlib) and the data.
package net.minecraft.core.world.save.mcregion;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {

	private static final int SECTOR = 4096;

	private final RandomAccessFile file;
	private final int[] offsets = new int[1024];

	public RegionFile(File path) throws IOException {
		file = new RandomAccessFile(path, "rw");
		if (file.length() < 2 * SECTOR) {
			file.write(new byte[2 * SECTOR]);
		}
		file.seek(0);
		for (int i = 0; i < offsets.length; i++) {
			offsets[i] = file.readInt();
		}
	}

	public boolean chunkExists(int x, int z) {
		return offsets[x + z * 32] != 0;
	}

	DataInputStream getChunkDataInputStream(int x, int z) throws IOException {
		int offset = offsets[x + z * 32];
		if (offset == 0) {
			return null;
		}
		file.seek((long) (offset >> 8) * SECTOR);
		byte[] data = new byte[file.readInt() - 1];
		int compression = file.readByte();
		file.readFully(data);
		InputStream in = new ByteArrayInputStream(data);
		return new DataInputStream(new BufferedInputStream(compression == 1 ? new GZIPInputStream(in) : new InflaterInputStream(in)));
	}

	/**
	 * The chunk is deflated into memory and written to the file when the stream is closed.
	 */
	DataOutputStream getChunkDataOutputStream(int x, int z) {
		return new DataOutputStream(new BufferedOutputStream(new DeflaterOutputStream(new ByteArrayOutputStream() {
			@Override
			public void close() throws IOException {
				writeChunk(x, z, buf, count);
			}
		})));
	}

	private void writeChunk(int x, int z, byte[] data, int length) throws IOException {
		int index = x + z * 32;
		int sectors = (length + 5 + SECTOR - 1) / SECTOR;
		int sector = offsets[index] >> 8;
		// Kept in its old sectors when it fits, else appended at the file's end.
		if (sector == 0 || sectors > (offsets[index] & 0xFF)) {
			sector = (int) ((file.length() + SECTOR - 1) / SECTOR);
		}
		file.seek((long) sector * SECTOR);
		file.writeInt(length + 1);
		file.writeByte(2);
		file.write(data, 0, length);
		file.setLength(Math.max(file.length(), (long) (sector + sectors) * SECTOR));
		offsets[index] = sector << 8 | sectors;
		file.seek(index * 4L);
		file.writeInt(offsets[index]);
		file.seek(SECTOR + index * 4L);
		file.writeInt((int) (System.currentTimeMillis() / 1000));
	}
}
