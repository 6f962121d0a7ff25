/*
 * Event handed to monitor listeners: the source plus a name and an untyped value, such as a
 * partida and the RegRegla that fireRegla passes.
 */
package com.selbezo.util.monitor;

import java.util.EventObject;

public class MotorEvent extends EventObject
{
	private String nombre;
	private Object valor;

	public MotorEvent(Object source,String nombre,Object valor)
	{
		super(source);
		this.nombre=nombre;
		this.valor=valor;
	}

	public String getNombre()
	{
		return nombre;
	}

	public Object getValor()
	{
		return valor;
	}
}
