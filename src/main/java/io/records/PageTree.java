/*
 * One class whose constructor picks a kind, and the untyped fields hold different data for each
 * kind. Kind 2 keeps QR encoding parts that toString prints. Kind 4 keeps HMAC settings and a key.
 * Kind 0 lays out slots and per-page offsets for a table with a RecordHeader. Kind 3 builds a PDF
 * page tree for a PdfWriter2: addPage must be called for every page first, then build writes the
 * parent nodes and returns the root reference.
 */
package io.records;

import com.itextpdf.text.ExceptionConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.handlers.PdfArray;
import app.handlers.PdfDictionary;
import app.handlers.PdfName;
import app.handlers.PdfNumber;
import app.handlers.PdfObject;
import app.handlers.PdfReference;
import app.handlers.PdfWriter2;

import com.itextpdf.text.pdf.qrcode.ByteMatrix;

import messages.MessageCatalog;

import com.itextpdf.text.pdf.qrcode.ErrorCorrectionLevel;
import com.itextpdf.text.pdf.qrcode.Mode;
import com.itextpdf.text.pdf.qrcode.Version;

import values.Slot;

public final class PageTree
{
	public final int kind;
	public Object pageList;
	public Object nodeList;
	public int count;
	public Object result;
	public Object rootRef;

	public PageTree( int kind )
	{
		this.kind = kind;
		// Kind 2 starts count at -1, which toString prints as maskPattern; every other kind starts
		// with ThemeConfig's shared empty lists.
		switch ( kind )
		{
		case 2:
			this.count = -1;
			break;
		default:
			this.pageList = ThemeConfig.emptyPageList;
			this.nodeList = ThemeConfig.emptyNodeList;
		}
	}

	@Override
	public final String toString()
	{
		// Only kind 2 has its own text, casting the fields to Mode, ErrorCorrectionLevel, Version
		// and ByteMatrix.
		switch ( kind )
		{
		case 2:
		{
			StringBuilder out = new StringBuilder( 200 );
			out.append( "<<\n" );
			out.append( " mode: " );
			out.append( (Mode)this.pageList );
			out.append( "\n" );
			out.append( " ecLevel: " );
			out.append( (ErrorCorrectionLevel)this.nodeList );
			out.append( "\n" );
			out.append( " version: " );
			out.append( (Version)this.rootRef );
			out.append( "\n" );
			out.append( " maskPattern: " );
			out.append( this.count );
			if ( (ByteMatrix)this.result == null )
				out.append( "\n matrix: null\n" );
			else
			{
				out.append( "\n matrix:\n" );
				out.append( (ByteMatrix)this.result );
			}

			out.append( ">>\n" );
			return out.toString();
		}
		default:
			return super.toString();
		}
	}

	/**
	 * Kind 4 stores the algorithm name, charset name, key and an iteration count of 1000; result
	 * stays null.
	 */
	public PageTree( byte[] key )
	{
		this.kind = 4;
		this.pageList = "HmacSHA1";
		this.rootRef = "ISO-8859-1";
		this.nodeList = key;
		this.count = 1000;
		this.result = null;
	}

	/**
	 * Kind 0 builds one Slot per entry, using the entry's index, and one offset per page.
	 */
	public PageTree( List entries, HashSet pageMap, int totalPages )
	{
		this.kind = 0;
		this.nodeList = new byte[64];
		this.count = totalPages;
		( (byte[])this.nodeList )[0] = 64;
		this.result = new Slot[entries.size()];

		for ( int i = 0; i < entries.size(); i++ )
		{
			PackedNameEntry entry = (PackedNameEntry)entries.get( i );
			( (Slot[])this.result )[i] = new Slot( i, entry.index, 3 );
		}

		this.rootRef = new int[totalPages];
		int offset = 0;

		// Pages found in pageMap get consecutive offsets 0, 16, 32; absent pages get -1. With 3
		// pages and a map holding 0 and 2, rootRef is [0, -1, 16].
		for ( short i = 0; i < totalPages; i++ )
		{
			if ( pageMap.contains( i ) )
			{
				( (int[])this.rootRef )[i] = offset;
				offset += 16;
			}
			else
				( (int[])this.rootRef )[i] = -1;
		}

		// Length covers an 84-byte fixed part, 4 bytes per page and 16 per slot; 3 pages and 2
		// entries give 84 + 12 + 32 = 128.
		int tableSize = 84 + ( ( (int[])this.rootRef ).length * 4 ) + ( ( (Slot[])this.result ).length * 16 );
		this.pageList = new RecordHeader( tableSize, (short)513, (short)84 );
	}

	/**
	 * Kind 3 uses count as the fan-out, so each node holds at most 10 kids.
	 */
	public PageTree( PdfWriter2 r )
	{
		this.kind = 3;
		this.pageList = new ArrayList();
		this.nodeList = new ArrayList();
		this.count = 10;
		this.rootRef = r;
	}

	public final void addPage( PdfDictionary page )
	{
		try
		{
			// Reserves a new leaf parent reference at pages 0, 10, 20, and so on, so each leaf
			// node gathers up to count pages.
			if ( ( (ArrayList)this.pageList ).size() % this.count == 0 )
				( (ArrayList)this.nodeList ).add( ( (PdfWriter2)this.rootRef ).body.nextReference() );

			PdfReference parent = (PdfReference)( (ArrayList)this.nodeList ).get( ( (ArrayList)this.nodeList ).size() - 1 );
			page.put( PdfName.PARENT, parent );
			// The page is written under the writer's reference for its current page number, and
			// that reference is kept for build.
			PdfReference pageRef = ( (PdfWriter2)this.rootRef ).getPageReference( ( (PdfWriter2)this.rootRef ).currentPageNumber );
			( (PdfWriter2)this.rootRef ).addToBody( page, pageRef );
			( (ArrayList)this.pageList ).add( pageRef );
		}
		catch ( Exception ex )
		{
			// Any failure, checked or not, leaves as an unchecked ExceptionConverter.
			throw new ExceptionConverter( ex );
		}
	}

	// Groups the page references into page nodes, one level at a time, until a single root remains.
	public final PdfReference build()
	{
		try
		{
			// An empty tree fails here before anything is written.
			if ( ( (ArrayList)this.pageList ).isEmpty() )
				throw new IOException( MessageCatalog.getMessage( "the.document.has.no.pages" ) );

			// pageIndex is the number of pages one kid covers at the current level; it starts at 1
			// for the page level.
			int pageIndex = 1;
			ArrayList parentList = (ArrayList)this.pageList;
			ArrayList leafList = (ArrayList)this.nodeList;
			int nodeCount = leafList.size();

			while ( true )
			{
				int prevGroup = this.count;
				// groupSize is the number of pages one node at this level covers, and remainder is
				// the kid count of the last node. Example with 25 pages: level one has 3 nodes
				// holding 10, 10 and 5 pages; level two has groupSize 100, remainder 3, and one
				// root node with 25 pages.
				int groupSize = pageIndex * prevGroup;
				int remainder = parentList.size() % this.count;
				if ( remainder == 0 )
					remainder = this.count;

				ArrayList newnodes = new ArrayList();

				for ( int i = 0; i < nodeCount; i++ )
				{
					int pages;
					int base;
					// Only the last node can be partial, so its page count is the total modulo
					// groupSize, with a zero result meaning a full group.
					if ( i == nodeCount - 1 )
					{
						pages = ( (ArrayList)this.pageList ).size() % groupSize;
						if ( pages == 0 )
							pages = groupSize;
						base = remainder;
					}
					else
					{
						pages = groupSize;
						base = prevGroup;
					}

					PdfDictionary dic = new PdfDictionary( PdfName.PAGES );
					dic.put( PdfName.COUNT, new PdfNumber( pages ) );
					PdfArray pdfArray = new PdfArray();
					// Kids are a slice of the level below; with 25 pages the last leaf takes
					// references 20 to 24.
					pdfArray.items.addAll( parentList.subList( i * prevGroup, i * prevGroup + base ) );
					dic.put( PdfName.KIDS, pdfArray );
					// A parent is reserved per count nodes only when this level has more than one
					// node; the single root gets no PARENT.
					if ( nodeCount > 1 )
					{
						if ( i % this.count == 0 )
							newnodes.add( ( (PdfWriter2)this.rootRef ).body.nextReference() );

						dic.put( PdfName.PARENT, (PdfObject)newnodes.get( i / this.count ) );
					}

					( (PdfWriter2)this.rootRef ).addToBody( dic, (PdfReference)leafList.get( i ) );
				}

				// A single node means the root was just written.
				if ( nodeCount == 1 )
					break;

				// The nodes just written become the kids for the next level, whose parents were
				// reserved in newnodes.
				parentList = leafList;
				leafList = newnodes;
				nodeCount = leafList.size();
				pageIndex = groupSize;
			}

			this.result = (PdfReference)leafList.get( 0 );
		}
		catch ( Throwable tx )
		{
			// IOException and other checked exceptions propagate unchanged without being declared.
			throw rethrow( tx );
		}

		return (PdfReference)this.result;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		throw (T)thrown;
	}

}
