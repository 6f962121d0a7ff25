package com.selbezo.ProcesadorReglas.Analizador;

import java.util.HashMap;

/**
 * Las funciones de validación de la aplicación, que las entrega en GestorPrincipal con el nombre
 * ClaseValidador. ParserNPI le pasa las funciones que no conoce.
 */
public interface IValidador
{
	/**
	 * El resultado de la función, o null si la aplicación no tiene ninguna con ese nombre.
	 */
	public Object ejecutarFuncion(String nombreFuncion,HashMap vParametros);
}
