package com.selbezo.ProcesadorReglas.GestionReglas;

/**
 * Tipos de búsqueda de reglas. El 0 conserva todos los tipos de regla y procesa las de validación
 * (V) antes que las de operación (O); del 1 al 8 se procesa una sola letra (V, O, R, F, E, C, B, W).
 */
public class TipoValidacionReglas
{
	public static final int DispararLasReglasValidacionYOperacion=0;
}
