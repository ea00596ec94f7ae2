/*
 * Supplies SQL that deletes WorkProgress rows: queryType 0 removes the rows of one work spec,
 * bound through the single parameter, and any other value removes every row.
 */
package app.support;

import app.invalidation.Database;
import app.ui.SqlStatement;

public final class WorkProgressDeleteQuery extends SqlStatement
{

	public final int queryType;
	public WorkProgressDeleteQuery(Database database, int queryTypeId)
	{
		super(database);
		queryType = queryTypeId;
	}
	
	@Override
	public final String createQuery()
	{
		switch(queryType)
		{
			default:
			return "DELETE FROM WorkProgress";
			case 0:
			return "DELETE from WorkProgress where work_spec_id=?";
		}
	}

}
