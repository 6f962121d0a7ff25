package com.selbezo.Utilidades;

import java.util.regex.Pattern;

public class StringUtility
{
	/**
	 * Parte la cadena por el separador tomado literalmente (no es una expresión regular). Se
	 * conservan los trozos vacíos, y una cadena sin separador da un solo trozo.
	 */
	public static String[] split(String cadena,String separador)
	{
		return cadena.split(Pattern.quote(separador),-1);
	}

	public static String substring(String cadena,int inicio,int fin)
	{
		return cadena.substring(inicio,fin);
	}
}
