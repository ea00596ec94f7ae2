/*
 * Identifies a work spec by its id and a generation number: equal only when both parts match, and
 * hashed as generation plus 31 times the id hash, which the constructor's
 * NullChecks.checkParameter call on workSpecId is there to support.
 */
package app.support;

import app.checks.NullChecks;

import com.documentreader.docxreader.xs.fc.hssf.formula.StringHelper;

public final class WorkGenerationalId
{
	public final String workSpecId;
	public final int generation;

	public WorkGenerationalId(String workSpecId, int generation)
	{
		NullChecks.checkParameter(workSpecId, "workSpecId");
		this.workSpecId = workSpecId;
		this.generation = generation;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof WorkGenerationalId)) return false;
		WorkGenerationalId o = (WorkGenerationalId)obj;
		if (NullChecks.areEqual(workSpecId, o.workSpecId) == false) return false;
		return generation == o.generation;
	}

	@Override
	public final int hashCode()
	{
		// For id "a" (hash 97) and generation 2 this gives 97 * 31 + 2 = 3009.
		return generation + workSpecId.hashCode() * 31;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
		sb.append(workSpecId);
		sb.append(", generation=");
		return StringHelper.appendClosing(sb, generation, ')');
	}
}
