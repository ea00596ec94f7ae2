/*
 * Condition whose check returns true every time.
 */
package io.records;

public final class AlwaysTrueCondition implements Condition
{
	@Override
	public final boolean check()
	{
		return true;
	}
}
