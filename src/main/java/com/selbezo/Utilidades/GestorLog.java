package com.selbezo.Utilidades;

public class GestorLog
{
	/**
	 * Escribe la línea de error en la salida de error estándar.
	 */
	public static void mostrarERROR(String mensaje)
	{
		System.err.println(mensaje);
	}
}
