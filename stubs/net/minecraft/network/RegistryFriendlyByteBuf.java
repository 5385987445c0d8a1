// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer with variable-length numbers.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream geschrieben = new ByteArrayOutputStream();
    private byte[] gelesen;
    private int stelle;

    public void writeVarLong(long wert) {
        while ((wert & ~0x7FL) != 0) {
            geschrieben.write((int) (wert & 0x7F) | 0x80);
            wert >>>= 7;
        }
        geschrieben.write((int) wert);
    }

    public long readVarLong() {
        // The written bytes are copied once at the first read, so later writes are never read
        // back, unlike a Netty buffer.
        if (gelesen == null) gelesen = geschrieben.toByteArray();
        long wert = 0;
        int schub = 0;
        byte b;
        do {
            b = gelesen[stelle++];
            wert |= (long) (b & 0x7F) << schub;
            schub += 7;
        } while ((b & 0x80) != 0);
        return wert;
    }

    public void writeVarInt(int wert) {
        writeVarLong(wert & 0xFFFFFFFFL);
    }

    public int readVarInt() {
        return (int) readVarLong();
    }
}
