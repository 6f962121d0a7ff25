package com.selbezo.Configuracion;

import java.util.HashMap;

/**
 * La configuración de los formularios, que entrega la aplicación en GestorPrincipal con el nombre
 * ClaseGestorConfiguracion.
 */
public interface IGestorConfiguracion
{
	/**
	 * El error configurado con ese identificador, o null si no hay ninguno.
	 */
	public RegError getError(String idError);

	/**
	 * Las reglas que se ejecutan cuando cambia la partida, por letra de tipo de regla (V, O, R,
	 * F, E, C, B, W), cada una un ArrayList de RegRegla; null si la partida no tiene reglas.
	 */
	public HashMap getReglasDePartidaClasificadas(String nombrePartida);
}
