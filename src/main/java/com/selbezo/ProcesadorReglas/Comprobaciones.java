package com.selbezo.ProcesadorReglas;

import com.selbezo.Utilidades.Formatear;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

/**
 * Las comprobaciones que llaman las reglas. Cada una recibe sus parámetros como Object[] en el
 * orden en que los pasa com.selbezo.ProcesadorReglas.Analizador.Comprobaciones. Un parámetro nulo
 * o mal formado da falso (0 en dameTipoNif), nunca una excepción.
 */
public class Comprobaciones
{
	private static final String LETRAS_NIF="TRWAGMYFPDXBNJZSQVHLCKE";
	private static final String LETRAS_NIF_JURIDICA="ABCDEFGHJKNPQRSUVW";
	private static final String LETRAS_CONTROL_JURIDICA="JABCDEFGHI";
	private static final DateTimeFormatter FORMATO_FECHA=
		DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);

	/**
	 * 1 NF (8 dígitos y letra), 2 NE (X, Y o Z, 7 dígitos y letra), 3 NJ (letra, 7 dígitos y
	 * control), 0 si no es un NIF válido.
	 */
	public static int dameTipoNif(Object[] vParametros)
	{
		if(vParametros[0]==null)
			return 0;
		String nif=vParametros[0].toString().trim().toUpperCase();
		if(nif.matches("[0-9]{8}[A-Z]"))
		{
			if(nif.charAt(8)==LETRAS_NIF.charAt(Integer.parseInt(nif.substring(0,8))%23))
				return 1;
		}
		else if(nif.matches("[XYZ][0-9]{7}[A-Z]"))
		{
			int numero=Integer.parseInt("XYZ".indexOf(nif.charAt(0))+nif.substring(1,8));
			if(nif.charAt(8)==LETRAS_NIF.charAt(numero%23))
				return 2;
		}
		else if(nif.matches("["+LETRAS_NIF_JURIDICA+"][0-9]{7}[0-9A-J]"))
		{
			// A: los dígitos en posición par; B: las cifras del doble de los de posición impar.
			int suma=0;
			for(int i=1;i<=7;i++)
			{
				int digito=nif.charAt(i)-'0';
				if(i%2==0)
					suma+=digito;
				else
					suma+=(digito*2)/10+(digito*2)%10;
			}
			int control=(10-suma%10)%10;
			char esperado;
			if("KPQS".indexOf(nif.charAt(0))>=0)
				esperado=LETRAS_CONTROL_JURIDICA.charAt(control);
			else
				esperado=(char)('0'+control);
			if(nif.charAt(8)==esperado)
				return 3;
		}
		return 0;
	}

	public static boolean nifFisica(Object[] vParametros)
	{
		int tipo=dameTipoNif(vParametros);
		return tipo==1 || tipo==2;
	}

	public static boolean nifJuridica(Object[] vParametros)
	{
		return dameTipoNif(vParametros)==3;
	}

	public static boolean nifValido(Object[] vParametros)
	{
		return dameTipoNif(vParametros)!=0;
	}

	/**
	 * Un NIF de persona jurídica no lleva nombre; uno de persona física lo lleva.
	 */
	public static boolean nombreyNif(Object[] vParametros)
	{
		int tipo=dameTipoNif(vParametros);
		boolean sinNombre=vParametros[1]==null || vParametros[1].toString().trim().length()==0;
		if(tipo==3)
			return sinNombre;
		if(tipo==1 || tipo==2)
			return !sinNombre;
		return false;
	}

	/**
	 * Un NIF que empieza por E o J (entidades en régimen de atribución de rentas) debe llevar en
	 * las posiciones 2 y 3 un código de provincia entre 01 y 52. Cualquier otro NIF pasa.
	 */
	public static boolean nifRegimenAtribucionRentas(Object[] vParametros)
	{
		if(vParametros[0]==null)
			return false;
		String nif=vParametros[0].toString().trim().toUpperCase();
		if(!nif.startsWith("E") && !nif.startsWith("J"))
			return true;
		return nif.length()>=3 && esProvincia(nif.substring(1,3));
	}

	/**
	 * Letras (también acentuadas, Ñ y Ç), dígitos, espacios y los signos . , - ' &
	 */
	public static boolean nombreValido(Object[] vParametros)
	{
		if(vParametros[0]==null || vParametros[0].toString().trim().length()==0)
			return false;
		return vParametros[0].toString().matches("[\\p{L}0-9 .,\\-'&]+");
	}

	/**
	 * Los apellidos y el nombre de una persona: dos palabras o más, solo letras y espacios
	 * sencillos.
	 */
	public static Boolean comprobarNombreFisica(Object[] vParametros)
	{
		if(vParametros[0]==null)
			return Boolean.FALSE;
		return Boolean.valueOf(vParametros[0].toString().matches("\\p{L}+( \\p{L}+)+"));
	}

	/**
	 * El plazo de un modelo: la fecha, el inicio y el fin en dd/MM/yyyy; cierto si
	 * inicio <= fecha <= fin.
	 */
	public static boolean validarFecha(Object[] vParametros)
	{
		try
		{
			LocalDate fecha=LocalDate.parse(vParametros[0].toString(),FORMATO_FECHA);
			LocalDate inicio=LocalDate.parse(vParametros[1].toString(),FORMATO_FECHA);
			LocalDate fin=LocalDate.parse(vParametros[2].toString(),FORMATO_FECHA);
			return !fecha.isBefore(inicio) && !fecha.isAfter(fin);
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * El IBAN por partes: país, control, parte intermedia y cuenta.
	 */
	public static Boolean valCntaPCampos(Object[] vParametros)
	{
		String iban="";
		for(int i=0;i<vParametros.length;i++)
		{
			if(vParametros[i]==null)
				return Boolean.FALSE;
			iban+=vParametros[i].toString();
		}
		return Boolean.valueOf(ibanCorrecto(iban));
	}

	/**
	 * El IBAN formado por las partes que no son nulas.
	 */
	public static Boolean valCntaPCadena(Object[] vParametros)
	{
		String iban="";
		for(int i=0;i<vParametros.length;i++)
		{
			if(vParametros[i]!=null)
				iban+=vParametros[i].toString();
		}
		return Boolean.valueOf(ibanCorrecto(iban));
	}

	/**
	 * ISO 13616: los cuatro primeros caracteres pasan al final, las letras valen de 10 a 35 y el
	 * número resultante módulo 97 debe ser 1.
	 */
	private static boolean ibanCorrecto(String iban)
	{
		iban=iban.toUpperCase();
		if(!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+"))
			return false;
		String reordenado=iban.substring(4)+iban.substring(0,4);
		int resto=0;
		for(int i=0;i<reordenado.length();i++)
		{
			int valor=Character.digit(reordenado.charAt(i),36);
			resto=(valor<10 ? resto*10 : resto*100)%97;
			resto=(resto+valor)%97;
		}
		return resto==1;
	}

	/**
	 * 13 dígitos, y el último es el dígito de control de generaNumeroJustificante.
	 */
	public static boolean comprobarNumeroJustificante(String numero)
	{
		if(numero==null || !numero.matches("[0-9]{13}"))
			return false;
		return Long.parseLong(numero.substring(0,12))%7==numero.charAt(12)-'0';
	}

	/**
	 * El número de justificante empieza por el identificador de la impresora y es correcto.
	 */
	public static boolean cabeceraNumeroJustificante(Object[] vParametros)
	{
		if(vParametros[0]==null || vParametros[1]==null)
			return false;
		String numero=vParametros[1].toString();
		return numero.startsWith(vParametros[0].toString()) && comprobarNumeroJustificante(numero);
	}

	/**
	 * 5 dígitos, y los dos primeros (la provincia) entre 01 y 52.
	 */
	public static boolean validarCodigoPostal(Object[] vParametros)
	{
		if(vParametros[0]==null)
			return false;
		String cp=vParametros[0].toString();
		return cp.matches("[0-9]{5}") && esProvincia(cp.substring(0,2));
	}

	private static boolean esProvincia(String codigo)
	{
		if(!codigo.matches("[0-9]{2}"))
			return false;
		int provincia=Integer.parseInt(codigo);
		return provincia>=1 && provincia<=52;
	}

	/**
	 * El valor redondeado a los decimales indicados; null si no es un número.
	 */
	public static Double rnd(Object valor,Object decimales)
	{
		try
		{
			return new Double(Formatear.FormatoDoble(new Double(valor.toString()).doubleValue(),
				new Double(decimales.toString()).intValue()));
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/**
	 * El valor absoluto en el mismo tipo (Integer, Long, Double o Float); null si no es un número.
	 */
	public static Object valorAbsoluto(Object valor)
	{
		if(valor instanceof Integer)
			return new Integer(Math.abs(((Integer)valor).intValue()));
		if(valor instanceof Long)
			return new Long(Math.abs(((Long)valor).longValue()));
		if(valor instanceof Double)
			return new Double(Math.abs(((Double)valor).doubleValue()));
		if(valor instanceof Float)
			return new Float(Math.abs(((Float)valor).floatValue()));
		return null;
	}
}
