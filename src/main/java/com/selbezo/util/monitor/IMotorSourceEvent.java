/*
 * Adds and removes monitor listeners; adding one may throw a checked exception.
 */
package com.selbezo.util.monitor;

public interface IMotorSourceEvent
{
	public void addMonitorListener(IMonitorListener l) throws Exception;

	public void removeMonitorListener(IMonitorListener l);
}
