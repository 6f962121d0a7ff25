package com.selbezo.ProcesadorReglas.Analizador;

import java.util.HashMap;

/**
 * Adapter over the base class of the same name. Each rule gets its arguments as a HashMap keyed by
 * Integer position (0, 1, ...) and forwards chosen positions, in order, as an Object array. Keys
 * must be Integer: a Long or String key 0 does not match, so that position is passed as null.
 * Entries not forwarded are ignored.
 */
public class Comprobaciones extends com.selbezo.ProcesadorReglas.Comprobaciones
{

	/**
	 * Comprueba si un NIF es Físico NF - NIF de persona física (8 dígitos +
	 * letra) NE - NIF de persona extranjera (X/Y/Z + 7 dígitos + letra) Nos dan
	 * un string con el NIF y devolvemos verdadero si el NIF es fisico
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: 1 - el NIF a comprobar 2
	 *            - El número de filas en la plantilla 3 - El código de la regla
	 * @return valor boolean que indica si el NIF es de persona física
	 */
	public static boolean nifFisica(HashMap vParametros)
	{
		// Only position 0 is forwarded. The row count and rule code listed above are not passed
		// on.
		return com.selbezo.ProcesadorReglas.Comprobaciones.nifFisica(new Object[]
		{ vParametros.get(new Integer(0)) });
	}
	
	/**
	 * Comprueba si un NIF es Jurídico NJ - NIF de persona jurídica (1 letra + 7
	 * dígitos + dígito de control o letra, donde el dígito es calcultado para
	 * todos los tipos de NIF Jurídico excepto K, P, Q, S) Nos dan un string con
	 * el NIF y devolvemos verdadero si el NIF es Jurídico
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: 1 - el NIF a comprobar 2
	 *            - El número de filas en la plantilla 3 - El código de la regla
	 * @return valor boolean que indica si el NIF es Jurídico
	 */	
	public static boolean nifJuridica (HashMap vParametros)
	{
		return com.selbezo.ProcesadorReglas.Comprobaciones.nifJuridica(new Object[] {vParametros.get(new Integer(0))});
	}


	/**
	 * Comprueba si un NIF es Físico ó Jurídico NJ - NIF de persona jurídica (1
	 * letra + 7 dígitos + dígito de control o letra, donde el dígito es
	 * calcultado para todos los tipos de NIF Jurídico excepto K, P, Q, S) NF -
	 * NIF de persona física (8 dígitos + letra) NE - NIF de persona extranjera
	 * (X/Y/Z + 7 dígitos + letra) Nos dan un string con el NIF y devolvemos
	 * verdadero si el NIF es fisico o Jurídico
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: 1 - el NIF a comprobar 2
	 *            - El número de filas en la plantilla 3 - El código de la regla
	 * @return valor boolean que indica si el NIF es físico o Jurídico
	 */
	public static boolean nifValido(HashMap vParametros)
	{
		return com.selbezo.ProcesadorReglas.Comprobaciones.nifValido(new Object[] {vParametros.get(new Integer(0))});
	}

	/**
	 * Comprueba si un Nombre es válido (sin carcacteres inválidos) Nos dan un
	 * string con nombre y devolvemos verdadero si es válido, es decir, no tiene
	 * caracteres especiales
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: 1 - el nombre a comprobar
	 *            2 - El número de filas en la plantilla 3 - El código de la regla
	 * @return valor boolean que indica si el nombre es válido
	 */
	public static boolean nombreValido(HashMap vParametros)
	{
		// An empty map gives false without delegating. A non-empty map that lacks key 0 still
		// delegates and passes null.
		if (vParametros.size() > 0)
		{
			return com.selbezo.ProcesadorReglas.Comprobaciones.nombreValido(new Object[] {vParametros.get(new Integer(0))});
		}
		// Si no tenemos parámetros devolvemos falso
		return false;
	}

	/**
	 * validarFecha Comprueba el plazo para un modelo
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la tabla rm_aux_2
	 *            Se usan las posiciones 0, 1 y 2.
	 * @return valor boolean que indica si la fecha es válida
	 */
	public static boolean validarFecha(HashMap vParametros)
	{
		// Positions 0, 1 and 2 are forwarded in that order, which sets the array index each value
		// gets.
		return com.selbezo.ProcesadorReglas.Comprobaciones.validarFecha(new Object[] {vParametros.get(new Integer(0)),
				vParametros.get(new Integer(1)),vParametros.get(new Integer(2))});
	}

	/**
	 * nifRegimenAtribucionRentas Comprueba que si es un NIF propio de Régimen
	 * de Atribución de Rentas, éste comienza por los dígitos correspondientes
	 * al estado (16 - 18) o a la provincia (01-52)
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la tabla rm_aux_2
	 *            La posición 0 tiene el nif a analizar.
	 * @return valor boolean que indica si el NIF cumple con lo requerido
	 */
	public static boolean nifRegimenAtribucionRentas(HashMap vParametros)
	{
		return com.selbezo.ProcesadorReglas.Comprobaciones.nifRegimenAtribucionRentas(new Object[] {vParametros.get(new Integer(0))});
	}
	
	/**
	 * Funcion dameTipoNif Identifica el tipo de NIF recibido y devuelve un
	 * número que identifica el tipo de NIF:
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la tabla rm_aux_2
	 *            La posición 0 tiene el nif a analizar.
	 * @return Entero con el siguiente significado: 0 - No es un NIF válido 1 -
	 *         (NF) Es el NIF de una persona física 2 - (NE) Es el NIF de una
	 *         persona extranjera 3 - (NJ) Es el NIF de una persona jurídica
	 */
	public static int dameTipoNif (HashMap vParametros)
	{
		// The numeric code from the base class is returned unchanged.
		return com.selbezo.ProcesadorReglas.Comprobaciones.dameTipoNif(new Object[] {vParametros.get(new Integer(0))});
	}

	/**
	 * Función valCntaPCampos Comprueba el dígito de control del IBAN recibida
	 * en su desglose. Por lo general obligará a tener el código de pais y
	 * código de control en un cuadro previo al código de cuenta
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la plantilla.
	 * @return valor boolean que indica si el dígito de control es correcto
	 */
	public static Boolean valCntaPCampos(HashMap vParametros)
	{
		boolean res = false;
		// Only a map of exactly four entries is forwarded. An empty map, or one with three or five
		// entries, gives Boolean.FALSE without calling the base check.
		if(vParametros.size()==4)
		{
			return com.selbezo.ProcesadorReglas.Comprobaciones.valCntaPCampos(new Object[] {vParametros.get(new Integer(0)),
				vParametros.get(new Integer(1)), vParametros.get(new Integer(2)),vParametros.get(new Integer(3))});
		}
		else{
			return new Boolean(res);
		}
	}

	/**
	 * Función valCntaPCadena Comprueba el dígito de control del IBAN recibida
	 * completo con alguna letra o número que se quiera incluir entre el
	 * identificador de pais y el código de cuenta
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la plantilla.
	 * @return valor boolean que indica si el dígito de control es correcto
	 */
	public static Boolean valCntaPCadena(HashMap vParametros)
	{
		// This method has no size check, unlike valCntaPCampos. Any of positions 0 to 3 that is
		// absent is forwarded as null.
		return com.selbezo.ProcesadorReglas.Comprobaciones.valCntaPCadena(new Object[] {vParametros.get(new Integer(0)),
			vParametros.get(new Integer(1)),vParametros.get(new Integer(2)), vParametros.get(new Integer(3))});
	}


	/**
	 * nombreyNif comprueba que si el NIF es de persona jurídica no exista
	 * nombre y apellidos, mientras que si es NIF de física sea obligatorio
	 * tenerlos.
	 *
	 * @param vParametros
	 *            Es un HashMap con los datos de la tabla rm_aux_2
	 *            Se usan las posiciones 0 y 1.
	 * @return valor boolean que indica si el NIF cumple con lo requerido
	 */
	public static boolean nombreyNif(HashMap vParametros)
	{
		// Positions 0 and 1 are forwarded, in that order.
		return com.selbezo.ProcesadorReglas.Comprobaciones.nombreyNif(new Object[] {vParametros.get(new Integer(0)),vParametros.get(new Integer(1))});
	}

	/**
	 * Comprueba si un código postal es válido
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: la posición 0 tiene el
	 *            código postal a comprobar
	 * @return valor boolean que indica si el código postal es válido
	 */
	public static boolean validarCodigoPostal(HashMap vParametros)
	{
		return com.selbezo.ProcesadorReglas.Comprobaciones.validarCodigoPostal(new Object[] {vParametros.get(new Integer(0))});
	}

	/**
	 * Comprueba si un numero de justificante es correcto Nos dan un string con
	 * el IDENTIFICADOR DE IMPRESORA y un string con el NUMERO DE JUSTIFICANTE y
	 * devolvemos verdadero si el Justificante es Correcto
	 *
	 * @param vParametros
	 *            HashMap que contiene los parámetros: 1 - el valor del códgio
	 *            de la impresora 2 - El número de Justificante 3 - El número de
	 *            filas en la plantilla 4 - El código de la regla
	 * @return valor boolean que indica si el número de justificante es válido
	 */
	public static boolean cabeceraNumeroJustificante(HashMap vParametros)
	{
		// Only positions 0 and 1, the printer code and the receipt number, are forwarded. The row
		// count and rule code are not.
		return com.selbezo.ProcesadorReglas.Comprobaciones.cabeceraNumeroJustificante(new Object[] {vParametros.get(new Integer(0)),vParametros.get(new Integer(1))});
	}

	/**
	 * Funcion comprobarNombreFisica Dado el nombre indica si corresponde a una persona física o no.
	 * @param vParametros Es un HashMap con los datos de la tabla rm_aux_2
	 *            La posición 0 tiene el nombre a analizar.
	 * @return 	Boolean que indica si el nombre corresponde a una persona física
	 */
	public static Boolean comprobarNombreFisica (HashMap vParametros){
		return com.selbezo.ProcesadorReglas.Comprobaciones.comprobarNombreFisica(new Object[] {vParametros.get(new Integer(0))});
	}
}
