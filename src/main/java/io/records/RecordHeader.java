/*
 * Header of a record, written as width and height shorts, then length as an int, using
 * ByteEncoder's encodings. In StringTable, height is the 28-byte fixed part and length is the
 * whole table, header included.
 */
package io.records;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class RecordHeader
{
	public final short width;
	public final short height;
	public final int length;

	public RecordHeader( int length, short width, short height )
	{
		this.width = width;
		this.height = height;
		this.length = length;
	}

	public final void writeTo( ByteArrayOutputStream out ) throws IOException
	{
		out.write( ByteEncoder.encodeShort( this.width ) );
		out.write( ByteEncoder.encodeShort( this.height ) );
		out.write( ByteEncoder.encodeInt( this.length ) );
	}
}
