/*
 * Gives callers the data bridge a rule processor reads and writes.
 */
package com.selbezo.ProcesadorReglas;

import com.selbezo.Puente.IPuenteOperacionesConDatos;

public interface IProcesadorReglas
{
	public IPuenteOperacionesConDatos getPuenteAccesoDatos();
}
