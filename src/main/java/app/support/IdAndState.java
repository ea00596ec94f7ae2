/*
 * Pairs an id with an int state: two instances are equal when both match, the hash is
 * ActionFlags.hash(state) plus 31 times the id hash, and toString shows the state by its
 * WorkStates name.
 */
package app.support;

import app.callbacks.ActionFlags;
import app.checks.NullChecks;
import app.work.WorkStates;

public final class IdAndState
{
	public String id;
	public int state;

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) return true;
		if (!(other instanceof IdAndState)) return false;
		IdAndState o = (IdAndState)other;
		if (NullChecks.areEqual(id, o.id) == false) return false;
		return state == o.state;
	}

	@Override
	public final int hashCode()
	{
		// Calls id.hashCode(), so id must be set first.
		return ActionFlags.hash(state) + id.hashCode() * 31;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("IdAndState(id=");
		sb.append(id);
		sb.append(", state=");
		sb.append(WorkStates.nameOf(state));
		sb.append(')');
		return sb.toString();
	}
}
