package com.selbezo.ProcesadorReglas.Analizador;

import com.selbezo.Utilidades.Formatear;

import java.math.BigDecimal;

/**
 * Arithmetic and comparisons on rule operands. The Object overloads dispatch on the runtime class
 * of the left operand and parse the right operand from its toString(). The right side may
 * therefore be another type if its text parses: Integer 2 + String "3" gives 5. Failures are
 * printed to standard output and returned as null, 0 or false rather than thrown.
 */
public class Operaciones
{

	/**
	 * realiza la suma de dos objetos
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static Object sumar(Object opIzq, Object opDer, int numDecimales)
	{
		try {
			
			Object result = null;
			// Only Integer, Long, Double, Float and String left operands are handled. Any other
			// class, such as BigDecimal or Short, returns null. A null left operand throws here,
			// is caught, and returns null.
			String s = opIzq.getClass().toString();
			// Integer sums wrap on overflow: 2147483647 + 1 gives -2147483648. A right operand
			// such as "2.5" does not parse as Integer, so the result is null.
			if (s.compareTo("class java.lang.Integer") == 0)
			{
				// realizamos la suma entera
				int res = (Integer.valueOf(opIzq.toString())).intValue() +
						  (Integer.valueOf(opDer.toString())).intValue();
				result = Integer.valueOf(res);
			}
			if (s.compareTo("class java.lang.Long") == 0)
			{
				// realizamos la suma larga
				long res = (Long.valueOf(opIzq.toString())).longValue() +
						  (Long.valueOf(opDer.toString())).longValue();
				result = Long.valueOf(res);
			}
			if (s.compareTo("class java.lang.Double") == 0)
			{
				// realizamos la suma flotante
				// With 2 decimals, 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
				double res = realizarSumaDobles(Double.valueOf(opIzq.toString()).doubleValue(), Double.valueOf(opDer.toString()).doubleValue(), numDecimales);
				result = Double.valueOf(res);
			}
			// Float has no rounding step, so numDecimales has no effect here.
			if (s.compareTo("class java.lang.Float") == 0)
			{
				// realizamos la suma flotante
				float res = (Float.valueOf(opIzq.toString())).floatValue() +
							 (Float.valueOf(opDer.toString())).floatValue();
				result = Float.valueOf(res);
			}
			// Only sumar accepts String operands, and it concatenates them: "12" + 3 gives "123".
			if (s.compareTo("class java.lang.String") == 0)
			{
				// realizamos la suma cadena
				result = new StringBuffer(opIzq.toString()).append(opDer.toString()).toString();
			}
			return result;
			
		} catch (Exception e) {
			System.out.println("Operaciones::sumar Objects : " +e.toString());
			return null;
		}

	}

	/**
	 * Realiza la suma de enteros
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static int sumar(int opIzq, int opDer)
	{
		// realiza la suma de enteros
		return opIzq + opDer;
	}

	public static long sumar(long opIzq, long opDer)
	{
		// realiza la suma de enteros
		return opIzq + opDer;
	}

	/**
	 * realiza la suma de float
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static float sumar(float opIzq, float opDer, int numDecimales)
	{
		// realiza la suma de float
		return opIzq + opDer;
	}

	/**
	 * realiza la suma de dobles
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double sumar(double opIzq, double opDer, int numDecimales)
	{
		// realiza la suma de dobles
		return realizarSumaDobles(opIzq, opDer, numDecimales);
	}

	/**
	 * realiza la resta de dos objetos
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static Object restar(Object opIzq, Object opDer, int numDecimales)
	{
		try {
			Object result = null;
			
			// There is no String branch here, so a String left operand returns null. The same
			// holds in multiplicar and dividir.
			String s = opIzq.getClass().toString();
			if (s.compareTo("class java.lang.Integer") == 0)
			{
				// realizamos la resta entera
				int res = (Integer.valueOf(opIzq.toString())).intValue() -
						  (Integer.valueOf(opDer.toString())).intValue();
				result = Integer.valueOf(res);
			}
				if (s.compareTo("class java.lang.Long") == 0)
				{
					// realizamos la resta larga
					long res = (Long.valueOf(opIzq.toString())).longValue() -
							  (Long.valueOf(opDer.toString())).longValue();
					result = Long.valueOf(res);
				}
				if (s.compareTo("class java.lang.Double") == 0)
				{
					// realizamos la resta flotante
					double res = realizarRestaDobles(Double.valueOf(opIzq.toString()).doubleValue(), Double.valueOf(opDer.toString()).doubleValue(), numDecimales);
					result = Double.valueOf(res);
				}
				if (s.compareTo("class java.lang.Float") == 0)
				{
					// realizamos la resta flotante
					float res = (Float.valueOf(opIzq.toString())).floatValue() -
								 (Float.valueOf(opDer.toString())).floatValue();
					result = Float.valueOf(res);
				}
				return result;
				
			} catch (Exception e) {
				System.out.println("Operaciones::restar Objects : " +e.toString());
				return null;
			}

	}

	/**
	 * realiza la resta de enteros
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static int restar(int opIzq, int opDer)
	{
		// realiza la resta de enteros
		return opIzq - opDer;
	}

	public static long restar(long opIzq, long opDer)
	{
		// realiza la resta de enteros
		return opIzq - opDer;
	}

	/**
	 * realiza la resta de dobles
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double restar(double opIzq, double opDer, int numDecimales)
	{
		// realiza la resta de dobles
		return realizarRestaDobles(opIzq, opDer, numDecimales);
	}

	/**
	 * realiza la resta de float
	 *
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static float restar(float opIzq, float opDer)
	{
		// realiza la resta de float
		return opIzq - opDer;
	}

	/**
	 * realiza la multiplicacion de dos objetos
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static Object multiplicar(Object opIzq, Object opDer, int numDecimales)
	{
		try { 
			Object result = null;
			String s = opIzq.getClass().toString();
			// Integer products wrap on overflow: 65536 * 65536 gives 0.
			if (s.compareTo("class java.lang.Integer") == 0)
			{
				// realizamos la multiplicacion entera
				int res = (Integer.valueOf(opIzq.toString())).intValue() *
						  (Integer.valueOf(opDer.toString())).intValue();
				result = Integer.valueOf(res);
			}
				if (s.compareTo("class java.lang.Long") == 0)
				{
					// realizamos la multiplicacion larga
					long res = (Long.valueOf(opIzq.toString())).longValue() *
							  (Long.valueOf(opDer.toString())).longValue();
					result = Long.valueOf(res);
				}
				if (s.compareTo("class java.lang.Double") == 0)
				{
					// realizamos la multiplicacion flotante
					double res = 0d;
					double dOpIzq, dOpDer;
					dOpIzq = Double.valueOf(opIzq.toString()).doubleValue();
					dOpDer = Double.valueOf(opDer.toString()).doubleValue();
					res = realizarMultiplicacionDobles(dOpIzq, dOpDer, numDecimales);
					result = new Double(res);
				} //Double
				if (s.compareTo("class java.lang.Float") == 0)
				{
					// realizamos la multiplicacion flotante
					float res = (Float.valueOf(opIzq.toString())).floatValue() *
								 (Float.valueOf(opDer.toString())).floatValue();
					result = Float.valueOf(res);
				} //Float
				return result;
				
			} catch (Exception e) {
				System.out.println("Operaciones::multiplicar Objects : " +e.toString());
				return null;
			}

	}

	/**
	 * realiza la multiplicacion de enteros
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static int multiplicar(int opIzq, int opDer)
	{
		// realiza la multiplicacion de enteros
		return opIzq * opDer;
	}

	public static long multiplicar(long opIzq, long opDer)
	{
		// realiza la multiplicacion de enteros
		return opIzq * opDer;
	}

	/**
	 * realiza la multiplicacion de dobles
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double multiplicar(double opIzq, double opDer, int numDecimales)
	{
		// realiza la multiplicacion de dobles
		return realizarMultiplicacionDobles(opIzq, opDer,numDecimales);
	}

	/**
	 * realiza la multiplicacion de float
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static float multiplicar(float opIzq, float opDer)
	{
		// realiza la multiplicacion de float
		return opIzq * opDer;
	}

	/**
	 * realiza la división de dos objetos; si el divisor es cero devuelve cero
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static Object dividir(Object opIzq, Object opDer, int numDecimales)
	{
		try {
			Object result = null;
			// As in sumar, restar and multiplicar, the right operand is parsed from its text as the
			// left operand's type before the zero test: Integer 7 / Long 2 gives 3, while Integer
			// 7 / Double 2.0 fails to parse and returns null.
			String s = opIzq.getClass().toString();
			if (s.compareTo("class java.lang.Integer") == 0)
			{
				// realizamos la division entera
				int res = 0;
				Integer oper2 = Integer.valueOf(opDer.toString());
				// A zero divisor gives a zero of the left operand's type instead of an exception.
				// Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3.
				if(oper2.intValue()==0)
				{
					result = new Integer(0);
				}
				else{
					res = (Integer.valueOf(opIzq.toString())).intValue() /
							  (Integer.valueOf(opDer.toString())).intValue();
					result = Integer.valueOf(res);
				}
			}
				if (s.compareTo("class java.lang.Long") == 0)
				{
					// realizamos la division larga
					long res = 0;
					Long oper2 = Long.valueOf(opDer.toString());
					if(oper2.longValue()==0)
					{
						result = new Long(0);
					}
					else{
						res = (Long.valueOf(opIzq.toString())).longValue() /
												  (Long.valueOf(opDer.toString())).longValue();
						result = Long.valueOf(res);
					}
				}
				if (s.compareTo("class java.lang.Double") == 0)
				{
					Double oper2 = Double.valueOf(opDer.toString());
					// A divisor of -0.0 also compares equal to 0, so it gives 0.0.
					if(oper2.doubleValue()==0)
					{
						result = new Double(0);
					}
					else{
						// realizamos la division flotante
						double dOpIzq, dOpDer, res = 0.0d;
						dOpIzq = Double.valueOf(opIzq.toString()).doubleValue();
						dOpDer = Double.valueOf(opDer.toString()).doubleValue();
						res = realizarDivisionDobles(dOpIzq, dOpDer, numDecimales);
						result = Double.valueOf(res);
					}
				} //Double
				if (s.compareTo("class java.lang.Float") == 0)
				{
					Float oper2 = Float.valueOf(opDer.toString());
					if(oper2.floatValue()==0)
					{
						result = new Float(0);
					}
					else{
						// realizamos la division flotante
						float res = (Float.valueOf(opIzq.toString())).floatValue() /
									 (Float.valueOf(opDer.toString())).floatValue();
						result = Float.valueOf(res);
					}
				} //Float
				return result;
				
			} catch (Exception e) {
				System.out.println("Operaciones::dividir Dobles : " +e.toString());
				return null;
			}

	}

	/**
	 * realiza la division de enteros
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static int dividir(int opIzq, int opDer)
	{
		// realiza la division de enteros
		try {
			// A zero divisor returns 0. Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE without
			// throwing.
			if (opDer != 0) {
				return (opIzq / opDer);
			}
			else return 0;
			
		} catch (Exception e) {
			System.out.println("Operaciones::dividir Enteros : " +e.toString());
			return 0;
		}
	}

	/**
	 * realiza la division de enteros largos
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static long dividir(long opIzq, long opDer)
	{
		// realiza la division de enteros largos
		try {
			if (opDer != 0) {
				return (opIzq / opDer);
			}
			else return 0;
			
		} catch (Exception e) {
			System.out.println("Operaciones::dividir Long : " +e.toString());
			return 0;
		}
	}

	/**
	 * realiza la division de float
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static float dividir(float opIzq, float opDer)
	{
		// realiza la division de float
		try {
			if (opDer != 0) {
				return (opIzq / opDer);
			}
			else return 0;
			
		} catch (Exception e) {
			System.out.println("Operaciones::dividir float : " +e.toString());
			return 0;
		}
	}

	/**
	 * realiza la division de dobles
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double dividir(double opIzq, double opDer, int numDecimales)
	{
		// realiza la division de dobles
		try {
			if (opDer != 0.0) {
				return (realizarDivisionDobles(opIzq, opDer, numDecimales));
			}
			else return 0;
			
		} catch (Exception e) {
			System.out.println("Operaciones::dividir Dobles : " +e.toString());
			return 0;
		}
	}

	/**
	 * Realiza la suma de los dos operandos y devuelve el resultado redondeado a numDecimales
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double realizarSumaDobles(double opIzq, double opDer, int numDecimales)
	{
		try {
			// String.valueOf gives the shortest decimal text for the double, so the BigDecimal
			// holds the value as written. With 2 decimals, 1.005 + 0 rounds to 1.01, while new
			// BigDecimal(1.005) would hold 1.00499... and give 1.00. NaN and Infinity print as
			// non-numeric text, so the constructor throws and the method returns 0.
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			BigDecimal resultado = opIzqBigDec.add(opDerBigDec);
			// HALF_UP rounds ties away from zero: 2.345 gives 2.35 and -2.345 gives -2.35. A
			// negative numDecimales rounds to tens or hundreds: 1234 with -2 gives 1200.
			resultado = resultado.setScale(numDecimales, BigDecimal.ROUND_HALF_UP);
			return(Formatear.FormatoDoble(resultado.doubleValue(), numDecimales));
		} catch (Exception e) {
			System.out.println("Operaciones::realizarSumaDobles : " +e.toString());
			return 0;
		}
	}

	/**
	 * Realiza la resta de los dos operandos y devuelve el resultado redondeado a numDecimales
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double realizarRestaDobles(double opIzq, double opDer, int numDecimales)
	{
		try {
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			BigDecimal resultado = opIzqBigDec.subtract(opDerBigDec);
			resultado = resultado.setScale(numDecimales, BigDecimal.ROUND_HALF_UP);
			return(Formatear.FormatoDoble(resultado.doubleValue(), numDecimales));
		} catch (Exception e) {
			System.out.println("Operaciones::realizarrestaDobles : " +e.toString());
			return 0;
		}
	}

	/**
	 * Realiza la multiplicación de los dos operandos y devuelve el resultado redondeado a numDecimales
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double realizarMultiplicacionDobles(double opIzq, double opDer, int numDecimales)
	{
		try {
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			BigDecimal resultado = opIzqBigDec.multiply(opDerBigDec);
			resultado = resultado.setScale(numDecimales, BigDecimal.ROUND_HALF_UP);
			return(Formatear.FormatoDoble(resultado.doubleValue(), numDecimales));
		} catch (Exception e) {
			System.out.println("Operaciones::realizarMultiplicacionDobles : " +e.toString());
			return 0;
		}
	}

	/**
	 * Realiza la división de los dos operandos y devuelve el resultado redondeado a numDecimales
	 * @param opIzq
	 * @param opDer
	 * @return
	 */
	public static double realizarDivisionDobles(double opIzq, double opDer, int numDecimales)
	{
		try {
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			// Dividing straight to numDecimales avoids the ArithmeticException that a
			// non-terminating quotient raises when no scale is given. At 2 decimals, 1 / 3 gives
			// 0.33 and 2 / 3 gives 0.67. A zero divisor still throws, and the method returns 0.
			BigDecimal resultado = opIzqBigDec.divide(opDerBigDec, numDecimales,BigDecimal.ROUND_HALF_UP);
			return(Formatear.FormatoDoble(resultado.doubleValue(), numDecimales));
		} catch (Exception e) {
			System.out.println("Operaciones::realizarDivisionDobles : " +e.toString());
			return 0;
		}
	}

	/**
	 * Evalua la operación de dos enteros
	 * @param vOpIzq
	 * @param vOpDer
	 * @param sOperador
	 * @return Object
	 */
	public static Object EvaluarOperacion(int vOpIzq, int vOpDer, String sOperador)
	{
		// The result is always a Boolean, false unless the comparison holds.
		Object resultado = Boolean.valueOf("false");
		try {

			// Only the first character of sOperador is read, so "!=" acts as '!'. The codes are
			// '!' different, 'M' <=, 'H' >=, 'G' >, 'L' < and '=' equal. An unknown code gives
			// false, and an empty or null operator throws, is caught, and gives false.
			switch (sOperador.toCharArray() [0])
			{
				// diferente
			case '!':

				if (vOpIzq != vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor o igual
			case 'M':
				if (vOpIzq <= vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
				// mayor o igual
			case 'H':
				if (vOpIzq >= vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// mayor
			case 'G':
				if (vOpIzq > vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor
			case 'L':
				if (vOpIzq < vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// igual
			case '=':
				if (vOpIzq == vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
			} //switch

			return resultado;
			
		} catch (Exception e) {
			System.out.println("Operaciones::EvaluarOperacion : " +e.toString());
			return resultado;
		}
	}

	/**
	 * Evalua la operación de dos valores dobles redondeados a numDecimales
	 * @param vOpIzq
	 * @param vOpDer
	 * @param sOperador
	 * @return Object
	 */
	public static Object EvaluarOperacion(double vOpIzq, double vOpDer, String sOperador, int numDecimales)
	{
		Object resultado = Boolean.valueOf("false");
		// The operand is built from its exact binary value, not from String.valueOf as in the
		// arithmetic helpers. So at 2 decimals 1.005 becomes 1.00 here. This is outside the try
		// block, so NaN or Infinity throws NumberFormatException to the caller.
		BigDecimal bdOpIzq = new BigDecimal(vOpIzq);
		bdOpIzq = bdOpIzq.setScale(numDecimales, BigDecimal.ROUND_HALF_UP);
		BigDecimal bdOpDer = new BigDecimal(vOpDer);
		bdOpDer = bdOpDer.setScale(numDecimales, BigDecimal.ROUND_HALF_UP);
		
		try {
			// Operands are compared after rounding, so at 2 decimals 2.004 equals 2.0. compareTo
			// ignores scale.
			int i = bdOpIzq.compareTo(bdOpDer);
			switch (sOperador.toCharArray() [0])
			{
				// diferente
			case '!':
				if (i != 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor o igual
			case 'M':
				if (i <= 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
				// mayor o igual
			case 'H':
				if (i >= 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// mayor
			case 'G':
				if (i > 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor
			case 'L':
				if (i < 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// igual
			case '=':
				if (i == 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
			}
			return resultado;
			
		} catch (Exception e) {
			System.out.println("Operaciones::EvaluarOperacion : " +e.toString());
			return resultado;
		}
	}

	/**
	 * Evalua la operación de dos valores String
	 * @param vOpIzq
	 * @param vOpDer
	 * @param sOperador
	 * @return Object
	 */
	public static Object EvaluarOperacion(String vOpIzq, String vOpDer, String sOperador)
	{
		Object resultado = Boolean.valueOf("false");
		try {

			// compara strings
			int i = 0;
			// The comparison ignores case and goes character by character: "abc" equals "ABC", and
			// "10" sorts before "9".
			i = vOpIzq.compareToIgnoreCase(vOpDer);

			switch (sOperador.toCharArray() [0])
			{
				// igual
			case '=':
				if ((vOpIzq.compareToIgnoreCase(vOpDer)) == 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// diferente
			case '!':
				if ((vOpIzq.compareToIgnoreCase(vOpDer)) != 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor o igual
			case 'M':
				if (i <= 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
				// mayor o igual
			case 'H':
				if (i >= 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// mayor
			case 'G':
				if (i > 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// menor
			case 'L':
				if (i < 0)
				{
					resultado = Boolean.valueOf("true");
				}
				break;
			default:
				resultado = Boolean.FALSE;
			}
			return resultado;
			
		} catch (Exception e) {
			System.out.println("Operaciones::EvaluarOperacion : " +e.toString());
			return resultado;
		}
	}

	/**
	 * Evalua la operación de dos booleanos
	 * @param vOpIzq
	 * @param vOpDer
	 * @param sOperador
	 * @return Object
	 */
	public static Object EvaluarOperacion(boolean vOpIzq, boolean vOpDer, String sOperador)
	{
		Object resultado = Boolean.valueOf("false");
		try {

			// Only 'Y' (and), 'O' (or), '!' and '=' are handled. Ordering codes give false.
			switch (sOperador.toCharArray() [0])
			{
				// &
			case 'Y':
				if (vOpIzq && vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// |
			case 'O':
				if (vOpIzq || vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// diferente
			case '!':
				if (vOpIzq != vOpDer)
				{
					resultado = Boolean.valueOf("true");
				}
				break;

				// igual
			case '=':
				{
					if (vOpIzq == vOpDer)
					{
						resultado = Boolean.valueOf("true");
					}
					break;
				}
			}
			return resultado;
			
		} catch (Exception e) {
			System.out.println("Operaciones::EvaluarOperacion : " +e.toString());
			return resultado;
		}
	}

	/**
	 * Returns true when both class-name strings match, ignoring case, or both name one of the four
	 * numeric wrappers. The arguments are getClass() strings such as "class java.lang.Integer".
	 */
	private static boolean OperadoresComparables(String opIzq, String opDer)
	{
		boolean result = false;
		
		try {
			if (opIzq.compareToIgnoreCase(opDer) == 0)
				result = true;
			else
			{
				result = (OperadorNumerico(opIzq) && OperadorNumerico(opDer));
			}
		} catch (Exception e) {
			System.out.println("Operaciones::OperadoresComparables : " +e.toString());
			return result;
		}
		return result;
	}

	private static boolean OperadorNumerico(String operador)
	{
		try {
			boolean result = false;
			if ((operador.compareToIgnoreCase("class java.lang.Integer") == 0) ||
					(operador.compareToIgnoreCase("class java.lang.Double") == 0) ||
					(operador.compareToIgnoreCase("class java.lang.Long") == 0) ||
					(operador.compareToIgnoreCase("class java.lang.Float") == 0))
				result = true;
			return result;
			
		} catch (Exception e) {
			System.out.println("Operaciones::OperadorNumerico : " +e.toString());
			return false;
		}
	}

	/**
	 * Indica si el texto del valor se lee como un número doble.
	 */
	private static boolean esNumero(Object valor)
	{
		try {
			Double.valueOf(valor.toString());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Evalua la operación dados dos operandos y el operador.
	 * @param vOpIzq
	 * @param vOpDer
	 * @param sOperador
	 * @return Object
	 */
	public static Object EvaluarOperacion(Object vOpIzq, Object vOpDer, String sOperador, int numDecimales)
	{
		Object resultado = Boolean.valueOf("false");
		try {

			// Operands of the same class also take this path when both texts are numbers: two
			// Strings "10" and "9" compare as numbers, while two non-numeric Strings or two
			// Booleans go to the '=' below. Mixed numeric types compare as doubles, so Integer 5
			// equals Double 5.0. A null operand throws in getClass(), is caught, and gives false.
			if (OperadoresComparables(String.valueOf(vOpDer.getClass()), String.valueOf(vOpIzq.getClass())) == true
					&& esNumero(vOpIzq) && esNumero(vOpDer))
			{
				// los operandos son comparables: se evalúan como dobles
				Double dizq, dder;
				dizq = new Double(vOpIzq.toString());
				dder = new Double(vOpDer.toString());
				resultado = EvaluarOperacion(dizq.doubleValue(), dder.doubleValue(), sOperador, numDecimales);
			}

			else
			{
				// Operands that are not compared as numbers support only '=', which compares
				// toString() with case: String "5" equals Integer 5. Every other code gives false.
				switch (sOperador.toCharArray() [0])
				{

					// igual
				case '=':
					if ((vOpIzq.toString().compareTo(vOpDer.toString())) == 0)
					{
						resultado = Boolean.valueOf("true");
					}
					break;
				default:
					resultado = Boolean.FALSE;
					break;
				}
			}

			return resultado;
			
		} catch (Exception e) {
			System.out.println("Operaciones::EvaluarOperacion : " +e.toString());
			return resultado;
		}
	}

}
