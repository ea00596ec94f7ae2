/*
 * Holds a name and an index, plus a 32-bit value split into its low 16 bits, next byte and top
 * byte.
 */
package io.records;

public final class PackedNameEntry
{
	public final String name;
	public final short lowWord;
	public final byte midByte;
	public final byte highByte;
	public final int index;

	public PackedNameEntry( int packed, String name, int index )
	{
		this.name = name;
		this.index = index;
		// For packed 0x12345678, lowWord is 0x5678, midByte 0x34 and highByte 0x12.
		this.lowWord = (short)(packed & 0xffff);
		this.midByte = (byte)((packed >> 16) & 0xff);
		this.highByte = (byte)((packed >> 24) & 0xff);
	}
}
