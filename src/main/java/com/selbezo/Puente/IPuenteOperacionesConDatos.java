package com.selbezo.Puente;

import java.util.ArrayList;

/**
 * El acceso a los datos del formulario, que entrega la aplicación en GestorPrincipal con el nombre
 * ClasePuenteOperacionesConDatos.
 */
public interface IPuenteOperacionesConDatos
{
	public void establecerPartida(String nombrePartida,Object valor);

	/**
	 * El valor de la partida, o null si no existe.
	 */
	public Object obtenerPartida(String nombrePartida);

	public void establecerEstadoPartida(String nombrePartida,int estado,boolean protegido);

	public int obtenerEstadoPartida(String nombrePartida);

	/**
	 * Los registros de la tabla, cada uno un HashMap de nombre de campo a valor; null si la tabla
	 * no existe.
	 */
	public ArrayList obtenerTabla(String nombreTabla);
}
