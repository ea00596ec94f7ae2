/*
 * Three static hooks; only newDeletionBuilder acts, creating a DeletionRequest.Builder and
 * discarding it.
 */
package io.records;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionHelper
{
	public static void warmUp()
	{
	}

	public static void newDeletionBuilder()
	{
		new DeletionRequest.Builder();
	}
	public static void cleanUp()
	{
	}
}
