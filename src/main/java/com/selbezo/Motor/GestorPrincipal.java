package com.selbezo.Motor;

import com.selbezo.Utilidades.GestorLog;

import java.util.HashMap;

/**
 * Guarda los objetos que la aplicación entrega al motor, cada uno bajo su nombre
 * (ClaseGestorConfiguracion, ClasePuenteOperacionesConDatos, ClaseValidador).
 */
public class GestorPrincipal
{
	private HashMap clases;

	public GestorPrincipal(HashMap clases)
	{
		this.clases=clases;
	}

	/**
	 * Devuelve el objeto registrado con ese nombre, o null si no hay ninguno.
	 */
	public Object getClass(String nombre)
	{
		return clases.get(nombre);
	}

	public void mostrarError(String clase,String funcion,String motivo)
	{
		GestorLog.mostrarERROR(clase+"::"+funcion+"::"+motivo);
	}
}
