package com.selbezo.Utilidades;

import java.util.HashMap;

public class FuncionesUtilesExportacion
{
	/**
	 * Construye un número de justificante de 13 dígitos: la cabecera (identificador de impresora,
	 * clave 0), el número de orden (clave 1) rellenado con ceros a la izquierda hasta completar 12
	 * dígitos entre ambos, y como dígito 13 el número de 12 dígitos módulo 7. Si la cabecera y el
	 * número no caben en 12 dígitos devuelve null.
	 */
	public static String generaNumeroJustificante(HashMap vParametros)
	{
		String cabecera=vParametros.get(new Integer(0)).toString().trim();
		String numero=String.valueOf(new Double(vParametros.get(new Integer(1)).toString()).longValue());
		while(cabecera.length()+numero.length()<12)
			numero="0"+numero;
		String justificante=cabecera+numero;
		if(!justificante.matches("[0-9]{12}"))
			return null;
		return justificante+(Long.parseLong(justificante)%7);
	}
}
