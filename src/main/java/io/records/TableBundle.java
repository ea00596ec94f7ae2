/*
 * Bundles a fixed 16-bit string table, a UTF-8 table of the entry names, a lookup table and an
 * info record. size() sums a fixed 288-byte part, both tables' total lengths, the lookup table and
 * its page tree. The constructor passes that sum to the RecordHeader, so all three tables must
 * exist before size() runs.
 */
package io.records;

import java.util.List;

import values.Slot;

public final class TableBundle
{
	public final StringTable fixedTable;
	public final StringTable nameTable;
	public final tables.LookupBundle lookupTable;
	public final IndexedName info;
	public final RecordHeader header;

	public TableBundle( IndexedName info, List<PackedNameEntry> entries )
	{
		this.info = info;
		this.fixedTable = new StringTable( false, "?1", "?2", "?3", "?4", "?5", "color" );
		String[] names = new String[entries.size()];
		for ( int i = 0; i < entries.size(); i++ )
			names[i] = ((PackedNameEntry)entries.get(i)).name;
		this.nameTable = new StringTable( true, names );
		this.lookupTable = new tables.LookupBundle( entries );
		this.header = new RecordHeader( this.size(), (short)512, (short)288 );
	}

	public final int size()
	{
		int headerSize = 288;
		headerSize += this.fixedTable.totalLength;
		headerSize += this.nameTable.totalLength;
		// 16 bytes plus 4 for each lookup entry.
		headerSize += 16 + this.lookupTable.entryCount * 4;
		PageTree tree = (PageTree)this.lookupTable.tree;
		// Same formula the kind 0 PageTree constructor uses for its own header length.
		headerSize += 84 + ((int[])tree.rootRef).length * 4 + ((Slot[])tree.result).length * 16;
		return headerSize;
	}
}
