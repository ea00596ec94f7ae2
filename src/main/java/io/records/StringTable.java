/*
 * Encodes strings into one binary table. The constructor encodes each string, either as UTF-8 or
 * as 16-bit chars, records its byte offset, pads the data to a multiple of 4 and computes the
 * header fields. writeTo then emits the header, the counts, the encoding flag, the offsets, the
 * data and the padding in that order without changing any state. Each per-string extra list is
 * created empty, so surplus is 0 and the bucket section is dropped.
 */
package io.records;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringTable
{
	public final boolean wide;
	public final int totalLength;
	public final RecordHeader header;
	public final ArrayList recordOffsets;
	public final ArrayList bucketOffsets;
	public final ArrayList dataChunks;
	public final ArrayList extraLists;
	public final int stringCount;
	public final int surplus;
	public final int extraOffset;
	public final int dataOffset;
	public final int padding;

	public StringTable( boolean wide, String... strings )
	{
		this.recordOffsets = new ArrayList();
		this.bucketOffsets = new ArrayList();
		this.dataChunks = new ArrayList();
		this.extraLists = new ArrayList();
		this.wide = wide;
		int offset = 0;

		for ( int i = 0; i < strings.length; i++ )
		{
			byte[] encoded;
			if ( this.wide )
			{
				// Wide mode stores the UTF-8 byte length twice, the bytes, then a zero, so "color"
				// becomes 8 bytes. A length of 128 or more takes two bytes each time, high bit set.
				byte[] utf8 = strings[i].getBytes( Charset.forName( "UTF-8" ) );
				int len = utf8.length;
				int pre = len > 0x7F ? 2 : 1;
				encoded = new byte[len + pre * 2 + 1];
				System.arraycopy( utf8, 0, encoded, pre * 2, len );
				if ( pre == 2 )
				{
					// For a length of 300, both prefix pairs are 0x81, 0x2C.
					encoded[0] = encoded[2] = (byte)(0x80 | (len >> 8));
					encoded[1] = encoded[3] = (byte)len;
				}
				else
				{
					encoded[1] = (byte)len;
					encoded[0] = (byte)len;
				}
				encoded[len + pre * 2] = 0;
			}
			else
			{
				// Non-wide mode writes a 16-bit char count, two bytes per char, then two zero
				// bytes; "?1" takes 2 + 4 + 2 = 8 bytes.
				char[] chars = strings[i].toCharArray();
				int charLen = chars.length * 2;
				encoded = new byte[charLen + 4];
				byte[] lenBytes = ByteEncoder.encodeShort( (short)chars.length );
				encoded[0] = lenBytes[0];
				encoded[1] = lenBytes[1];

				for ( int j = 0; j < chars.length; j++ )
				{
					byte[] cBytes = ByteEncoder.encodeChar( chars[j] );
					encoded[j * 2 + 2] = cBytes[0];
					encoded[j * 2 + 3] = cBytes[1];
				}

				encoded[charLen + 2] = 0;
				encoded[charLen + 3] = 0;
			}

			Pair<byte[], List> pair = new Pair( encoded, Collections.emptyList() );
			// Offsets are relative to the start of the string data, so the first string is at 0.
			this.recordOffsets.add( Integer.valueOf( offset ) );
			offset += ((byte[])pair.first).length;
			this.dataChunks.add( pair.first );
			this.extraLists.add( (List)pair.second );
		}

		int extraOffset = 0;

		for ( Object item : this.extraLists )
		{
			// the extra lists are always empty, so this body never runs
			for ( Iterator it = ((List)item).iterator(); it.hasNext(); it.next() )
			{
				com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtils.verify( it.next() );
				this.recordOffsets.add( Integer.valueOf( offset ) );
				throw null;
			}

			this.bucketOffsets.add( Integer.valueOf( extraOffset ) );
			extraOffset += ((List)item).size() * 12 + 4;
		}

		int remainder = offset % 4;
		// With 54 data bytes the remainder is 2, which adds 2 padding bytes.
		this.padding = remainder == 0 ? 0 : 4 - remainder;
		this.stringCount = this.dataChunks.size();
		// dataChunks gets exactly one chunk per string, so surplus is 0.
		this.surplus = this.dataChunks.size() - strings.length;
		boolean hasBuckets = this.dataChunks.size() - strings.length > 0;

		// With no surplus, the bucket offsets and per-string lists are cleared, so writeTo writes
		// neither their offsets nor their -1 markers.
		if ( !hasBuckets )
		{
			this.bucketOffsets.clear();
			this.extraLists.clear();
		}

		// 28 covers the header plus the five ints writeTo emits after it; each string adds a
		// 4-byte offset.
		int headerSize = 28 + this.stringCount * 4;
		this.dataOffset = headerSize + this.bucketOffsets.size() * 4;
		this.extraOffset = hasBuckets ? this.dataOffset + (offset + this.padding) : 0;
		// Example: five "?n" strings of 8 bytes and "color" at 14 bytes give 54 data bytes and 2
		// padding bytes; with headerSize 52 the total is 52 + 56 = 108.
		this.totalLength = this.dataOffset + (offset + this.padding) + (hasBuckets ? extraOffset : 0);
		this.header = new RecordHeader( this.totalLength, (short)1, (short)28 );
	}

	public final void writeTo( ByteArrayOutputStream out )
	{
		try
		{
			this.header.writeTo( out );
			out.write( ByteEncoder.encodeInt( this.stringCount ) );
			out.write( ByteEncoder.encodeInt( this.surplus ) );
			// 256 flags UTF-8 data and 0 flags 16-bit chars.
			out.write( ByteEncoder.encodeInt( this.wide ? 256 : 0 ) );
			out.write( ByteEncoder.encodeInt( this.dataOffset ) );
			out.write( ByteEncoder.encodeInt( this.extraOffset ) );

			// Offsets are written in the same order as the chunks that follow.
			for ( Object item : this.recordOffsets )
				out.write( ByteEncoder.encodeInt( (Integer)item ) );

			for ( Object item : this.bucketOffsets )
				out.write( ByteEncoder.encodeInt( (Integer)item ) );

			for ( byte[] chunk : (ArrayList<byte[]>)this.dataChunks )
				out.write( chunk );

			if ( this.padding > 0 )
				out.write( new byte[this.padding] );

			for ( Object item : this.extraLists )
			{
				for ( Iterator it = ((List)item).iterator(); it.hasNext(); it.next() )
				{
					com.documentreader.docxreader.xs.fc.hssf.formula.FormulaUtils.verify( it.next() );
					throw null;
				}

				out.write( ByteEncoder.encodeInt( -1 ) );
			}
		}
		catch ( Throwable ex )
		{
			// Checked IOException from the stream propagates without being declared.
			throw rethrow( ex );
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		throw (T)thrown;
	}
}
