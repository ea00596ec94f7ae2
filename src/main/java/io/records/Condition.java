/*
 * One-method yes/no test; each implementation decides what check() returns.
 */
package io.records;

public interface Condition
{
	boolean check();
}
