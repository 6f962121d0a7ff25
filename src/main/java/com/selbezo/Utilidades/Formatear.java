package com.selbezo.Utilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Formatear
{
	/**
	 * Redondea el valor, tomado de su texto decimal, a numDecimales con redondeo hacia arriba en
	 * el caso medio: 2.345 con 2 decimales da 2.35.
	 */
	public static double FormatoDoble(double valor,int numDecimales)
	{
		return new BigDecimal(String.valueOf(valor)).setScale(numDecimales,RoundingMode.HALF_UP).doubleValue();
	}
}
