/*
 * Immutable pair of a number and a label, set once in the constructor.
 */
package io.records;

public final class IndexedName
{
	public final int number;
	public final String label;

	public IndexedName( int number, String label )
	{
		this.number = number;
		this.label = label;
	}
}
