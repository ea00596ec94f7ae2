/*
 * Pairs a work spec id with its progress data, passing both through NullChecks.checkParameter
 * under their own names before storing them.
 */
package app.support;

import androidx.work.h_2;

import app.checks.NullChecks;

public final class WorkProgressRecord
{
	public final String workSpecId;
	public final h_2 progress;

	public WorkProgressRecord(String workSpecId, h_2 progress)
	{
		NullChecks.checkParameter(workSpecId, "workSpecId");
		NullChecks.checkParameter(progress, "progress");
		this.workSpecId = workSpecId;
		this.progress = progress;
	}
}
