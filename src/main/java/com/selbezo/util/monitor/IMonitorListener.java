package com.selbezo.util.monitor;

/**
 * Recibe los avisos del motor de reglas.
 */
public interface IMonitorListener
{
	/** Se ha leído el valor de una partida con un token v: */
	public void monitorValorPartida(MotorEvent evento);

	/** Se va a procesar una regla. */
	public void monitorRegla(MotorEvent evento);

	/** Una regla ha fallado. */
	public void monitorReglaError(MotorEvent evento);
}
