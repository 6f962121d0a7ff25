/*
 * Provides static arithmetic and comparison operations over boxed or primitive operands. The
 * Object overloads pick a branch from the left operand's runtime class name, parse the right
 * operand's text into that same type, and hand double work to the realizar*Dobles helpers. Those
 * helpers compute in BigDecimal, round half-up to numDecimales and pass the result through
 * Formatear.FormatoDoble. The EvaluarOperacion overloads read a one-character operator code and
 * return a Boolean typed as Object; the Object overload uses OperadoresComparables and esNumero to
 * choose between a numeric comparison and a text match. No state is shared, and most failures are
 * printed to standard output and returned as null, zero or false rather than thrown.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador;

import com.selbezo.Utilidades.Formatear;

import java.math.BigDecimal;

/**
 * Holds only static methods and no fields, so no call depends on an earlier one.
 */
public class Operaciones {
	
	
	/*******************************************************************************************/	
	/************************* FUNCION  PARA SUMAR  ****************************/
	/*******************************************************************************************/
	public static Object sumar(Object opIzq,Object opDer, int numDecimales){
		// Any exception inside is printed and turned into a null result. This covers a null left
		// operand and a right operand whose text does not parse as the left operand's type:
		// Integer 2 plus Double 2.5 returns null because Integer.valueOf("2.5") throws.
		try{
			Object result =null;
			// Class.toString() gives "class " followed by the fully qualified name, so the
			// branches below match only these exact wrapper classes. Any other type, such as Short
			// or BigDecimal, matches none, and null is returned.
			String s = opIzq.getClass().toString();
			// int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE;
			// the Long branch wraps the same way.
			if(s.compareTo("class java.lang.Integer")==0){int res = Integer.valueOf(opIzq.toString()).intValue()+Integer.valueOf(opDer.toString()).intValue(); result = Integer.valueOf(res);}	
			if(s.compareTo("class java.lang.Long")==0){ long res = Long.valueOf(opIzq.toString())+Long.valueOf(opDer.toString()); result = Long.valueOf(res);}
			// Only the Double branch uses numDecimales; Float sums are returned unrounded.
			if(s.compareTo("class java.lang.Double")==0) { double res = realizarSumaDobles(Double.valueOf(opIzq.toString()) , Double.valueOf(opDer.toString()) ,numDecimales);
				result =  Double.valueOf(res);}
			if(s.compareTo("class java.lang.Float")==0){ float res = Float.valueOf(opIzq.toString())+Float.valueOf(opDer.toString()); result = Float.valueOf(res);}
			// Strings are concatenated, so "ab" plus "12" gives "ab12"; the right operand may be
			// of any non-null type because only its text is used.
			if(s.compareTo("class java.lang.String")==0){ result = new StringBuffer(opIzq.toString()).append(opDer.toString()).toString(); }
			return result;
		}catch(Exception e){System.out.println("Operaciones::sumar Objects : " + e.toString()); return null;}
	} 
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  SUMA PARA ENTEROS ***********************************/
	/*******************************************************************************************/	
	public static  int sumar(int opIzq,int opDer){
		return opIzq +  opDer;
	}

	/*******************************************************************************************/	
	/************************* FUNCION DE  SUMA PARA LONG     **********************************/
	/*******************************************************************************************/
	public static long sumar(long opIzq,long opDer){
		return opIzq +  opDer;
	}
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  SUMA PARA  FLOAT   **********************************/
	/*******************************************************************************************/
	public static float sumar(float opIzq,float opDer, int numDecimales){
		// numDecimales is ignored here; the float sum is returned without rounding.
		return opIzq +  opDer;
	}
	/*******************************************************************************************/	
	/************************* FUNCION DE  SUMA PARA  DOBLES   **********************************/
	/*******************************************************************************************/
	public static double sumar(double opIzq,double opDer, int numDecimales){
		return realizarSumaDobles(opIzq,opDer,numDecimales);
	}
	
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  RESTA PARA OBJETOS  ****************************************/
	/*******************************************************************************************/
	public static Object restar(Object opIzq,Object opDer,int numDecimales){
		// Uses the same dispatch as sumar(Object...) but has no String branch, so String operands
		// return null.
		try{
			Object result =null;
			String s = opIzq.getClass().toString();
			if(s.compareTo("class java.lang.Integer")==0){int res = Integer.valueOf(opIzq.toString()).intValue()-Integer.valueOf(opDer.toString()).intValue(); result = Integer.valueOf(res);}	
			if(s.compareTo("class java.lang.Long")==0){ long res = Long.valueOf(opIzq.toString())-Long.valueOf(opDer.toString()); result = Long.valueOf(res);}
			// Rounded half-up through realizarRestaDobles, so 5.0 minus 2.25 at one decimal is
			// 2.75, which becomes 2.8.
			if(s.compareTo("class java.lang.Double")==0){ double res = realizarRestaDobles(Double.valueOf(opIzq.toString())  , Double.valueOf(opDer.toString()) ,numDecimales); 
				result = Double.valueOf(res);}
			if(s.compareTo("class java.lang.Float")==0){ float res = Float.valueOf(opIzq.toString())-Float.valueOf(opDer.toString()); result = Float.valueOf(res);}		
			return result;
		}catch(Exception e){System.out.println("Operaciones::restar Objects : " + e.toString());return null;}

	}
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  RESTA PARA ENTEROS ***********************************/
	/*******************************************************************************************/	
	public static  int restar(int opIzq,int opDer){
		return opIzq -  opDer;
	}		

	/*******************************************************************************************/	
	/************************* FUNCION DE  RESTA PARA LONG     **********************************/
	/*******************************************************************************************/
	public static long restar(long opIzq,long opDer){
		return opIzq - opDer;
	}	
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  RESTA PARA DOBLES     **********************************/
	/*******************************************************************************************/
	public static double restar(double opIzq,double opDer,int numDecimales){
		return realizarRestaDobles(opIzq,opDer,numDecimales);
	}
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  RESTA PARA FLOAT     **********************************/
	/*******************************************************************************************/
	public static float restar(float opIzq,float opDer){
		return opIzq - opDer;
	}
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  MULTIPLICACION PARA OBJETOS      **********************/
	/*******************************************************************************************/
	public static Object multiplicar(Object opIzq,Object opDer,int numDecimales){
		// Uses the same dispatch as sumar(Object...) without a String branch; int and long
		// products wrap on overflow, so Integer 65536 times 65536 gives 0.
		try{Object result =null;
			String s = opIzq.getClass().toString();
			if(s.compareTo("class java.lang.Integer")==0){int res = Integer.valueOf(opIzq.toString()).intValue()*Integer.valueOf(opDer.toString()).intValue(); result = Integer.valueOf(res);}	
			if(s.compareTo("class java.lang.Long")==0){ long res = Long.valueOf(opIzq.toString()).longValue() * Long.valueOf(opDer.toString()).longValue(); result = Long.valueOf(res);}						
			if(s.compareTo("class java.lang.Double")==0){	double res = 0;
				double dOpIzq = Double.valueOf(opIzq.toString()).doubleValue() ;
				double dOpDer = Double.valueOf(opDer.toString()).doubleValue() ;
				res = realizarMultiplicacionDobles(dOpIzq,dOpDer,numDecimales);
				// Rounded half-up by realizarMultiplicacionDobles, so 1.25 times 1.5 at two
				// decimals is 1.875, which is stored as 1.88.
				result = new Double(res);} 
			if(s.compareTo("class java.lang.Float")==0){ float res = Float.valueOf(opIzq.toString()).floatValue() * Float.valueOf(opDer.toString()).floatValue(); result = Float.valueOf(res);}		
		return result ;
	}catch(Exception e){System.out.println("Operaciones::multiplicar Objects : " + e.toString());return null;}
	}
	/*******************************************************************************************/	
	/************************* FUNCION DE  MULTIPLICACION PARA ENTEROS ***********************************/
	/*******************************************************************************************/	
	public static  int multiplicar(int opIzq,int opDer){
		return opIzq *  opDer;
	}		

	/*******************************************************************************************/	
	/************************* FUNCION DE  MULTIPLICACION PARA LONG     **********************************/
	/*******************************************************************************************/
	public static long multiplicar(long opIzq,long opDer){
		return opIzq *opDer;
	}	
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  MULTIPLICACION PARA DOBLES     **********************************/
	/*******************************************************************************************/
	public static double multiplicar(double opIzq,double opDer,int numDecimales){
		return realizarMultiplicacionDobles(opIzq,opDer,numDecimales);
	}
	
	/*******************************************************************************************/	
	/************************* FUNCION DE  MULTIPLICACION PARA FLOAT     **********************************/
	/*******************************************************************************************/
	public static float multiplicar(float opIzq,float opDer){
		return opIzq * opDer;
	}

	
	
	
	/*******************************************************************************************/	
	/*****************************FUNCION PARA DIVIDIR PARA OBJETOS**************************************/
	/*******************************************************************************************/
	public static Object dividir(Object opIzq,Object opDer,int numDecimales){
		try{Object result =null;
			String s = opIzq.getClass().toString();
			// Integer and Long division truncate toward zero, so 7 divided by 2 gives 3 and -7
			// divided by 2 gives -3. An unparseable right operand throws and ends in null.
			if(s.compareTo("class java.lang.Integer")==0){
				// The right operand is parsed from its text as the left operand's type, as in sumar.
				// A zero divisor returns zero of the left operand's type instead of throwing.
				Integer oper2 = Integer.valueOf(opDer.toString());
				if(oper2.intValue()==0){result = new Integer(0);}
				else {int res =Integer.valueOf(opIzq.toString()).intValue()/Integer.valueOf(opDer.toString()).intValue(); result = Integer.valueOf(res);	}
			}	
			if(s.compareTo("class java.lang.Long")==0){ Long oper2 = Long.valueOf(opDer.toString());
				if(oper2.longValue()==0){result = new Long(0);}
				else {long res =Long.valueOf(opIzq.toString())/Long.valueOf(opDer.toString());	result =Long.valueOf(res);}
			}
			
			// A Double divisor of 0.0 or -0.0 takes the zero branch, since both compare equal to
			// 0. Other divisors are rounded half-up by realizarDivisionDobles, so 1.0 by 3.0 at
			// two decimals gives 0.33.
			if(s.compareTo("class java.lang.Double")==0){ Double oper2 = Double.valueOf(opDer.toString());
				if(oper2.doubleValue()==0){result = new Double(0);}
				else {double dOpIzq = Double.valueOf(opIzq.toString()).doubleValue() ;
					  double dOpDer = Double.valueOf(opDer.toString()).doubleValue() ;
					  double res   = realizarDivisionDobles(dOpIzq,dOpDer,numDecimales);
					  result = Double.valueOf(res);}
			}
			// Float quotients are not rounded, so numDecimales has no effect in this branch.
			if(s.compareTo("class java.lang.Float")==0){ Float oper2 = Float.valueOf(opDer.toString());
				if(oper2.floatValue()==0){result = new Float(0);}
				else {float res =Float.valueOf(opIzq.toString())/Float.valueOf(opDer.toString());	result = Float.valueOf(res);	}
			}
			return result ;
		}catch(Exception e){
			System.out.println("Operaciones::dividir Dobles : " + e.toString());
			return null;
		}
	}

	/*******************************************************************************************/	
	/********************************FUNCION PARA DIVIDIR ENTEROS **************************************/
	/*******************************************************************************************/
	public static int dividir(int opIzq,int opDer){
		try{
			// A zero divisor returns 0 rather than throwing; Integer.MIN_VALUE divided by -1 does
			// not throw in Java and wraps back to Integer.MIN_VALUE.
			if(opDer!=0){ return opIzq / opDer; }
			else{ return 0; }
		}catch(Exception e){
			System.out.println("Operaciones::dividir Enteros : " + e.toString());
			return 0;
		}
	}
	
	/*******************************************************************************************/	
	/********************************FUNCION PARA DIVIDIR LONG **************************************/
	/*******************************************************************************************/
	public static long dividir(long opIzq,long opDer){
		try{
			if(opDer!=0){ return opIzq / opDer; }
			else{ return 0; }
		}catch(Exception e){
			System.out.println("Operaciones::dividir Long : " + e.toString());
			return 0;
		}
	}

	/*******************************************************************************************/	
	/********************************FUNCION PARA DIVIDIR FLOAT **************************************/
	/*******************************************************************************************/
	public static float dividir(float opIzq,float opDer){
		try{
			// A divisor of 0.0f or -0.0f returns 0 instead of an infinity or NaN; other quotients
			// are returned unrounded.
			if(opDer!=0){ return opIzq / opDer; }
			else{ return 0; }
		}catch(Exception e){
			System.out.println("Operaciones::dividir float : " + e.toString());
			return 0;
		}
	}
	
	/*******************************************************************************************/	
	/********************************FUNCION PARA DIVIDIR DOBLES **************************************/
	/*******************************************************************************************/
	public static double dividir(double opIzq,double opDer,int numDecimales){
		try{
			// The zero check comes first, so a 0.0 divisor never reaches BigDecimal. A NaN divisor
			// passes the check, but realizarDivisionDobles cannot convert it and returns 0.
			if(opDer!=0){ return realizarDivisionDobles(opIzq,opDer,numDecimales); }
			else{ return 0; }
		}catch(Exception e){
			System.out.println("Operaciones::dividir Dobles : " + e.toString());
			return 0;
		}
	}
	
	/*******************************************************************************************/	
	/************************* REALIZAR LA OPERACION SUMA DOBLES******************************/
	/*******************************************************************************************/
	public static double realizarSumaDobles(double opIzq,double opDer,int numDecimales){
		try{
			// The double goes through String.valueOf so that BigDecimal starts from its shortest
			// decimal form: 0.1 stays 0.1 instead of its long binary expansion. NaN or an infinity
			// gives text BigDecimal cannot parse, and the catch returns 0.
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			// setScale rounds half-up, so 0.1 plus 0.2 at two decimals gives exactly 0.30, and
			// 1.005 plus 0.0 gives 1.01. A negative numDecimales rounds to tens or hundreds.
			BigDecimal resultado = opIzqBigDec.add(opDerBigDec).setScale(numDecimales,BigDecimal.ROUND_HALF_UP);
			// The value reaches the caller only after Formatear.FormatoDoble, so a change there
			// alters all four double operations.
			return Formatear.FormatoDoble(resultado.doubleValue(),numDecimales);
		}catch(Exception e){
			System.out.println("Operaciones::realizarSumaDobles : " + e.toString());
			return 0;
			}
	}
	
	/*******************************************************************************************/	
	/************************* REALIZAR LA OPERACION RESTA DOBLES******************************/
	/*******************************************************************************************/
	public static double realizarRestaDobles(double opIzq,double opDer,int numDecimales){
		try{
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			// Uses the same conversion and rounding as realizarSumaDobles: 0.3 minus 0.1 at two
			// decimals gives 0.20, while plain double subtraction gives 0.19999999999999998.
			BigDecimal resultado = opIzqBigDec.subtract(opDerBigDec).setScale(numDecimales,BigDecimal.ROUND_HALF_UP);
			return Formatear.FormatoDoble(resultado.doubleValue(),numDecimales);
		}catch(Exception e){
			System.out.println("Operaciones::realizarrestaDobles : " + e.toString());
			return 0;
			}		
	}
	/*******************************************************************************************/	
	/************************* REALIZAR LA OPERACION MULTIPLICACIÓN DOBLES******************************/
	/*******************************************************************************************/
	public static double realizarMultiplicacionDobles(double opIzq,double opDer,int numDecimales){
		try{
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			// The exact product is rounded only once, so 0.1 times 3 at two decimals gives 0.30,
			// while plain double multiplication gives 0.30000000000000004.
			BigDecimal resultado = opIzqBigDec.multiply(opDerBigDec).setScale(numDecimales,BigDecimal.ROUND_HALF_UP);
			return Formatear.FormatoDoble(resultado.doubleValue(),numDecimales);
		}catch(Exception e){
			System.out.println("Operaciones::realizarMultiplicacionDobles : " + e.toString());
			return 0;
			}		
	}
	/*******************************************************************************************/	
	/************************* REALIZAR LA OPERACION DIVISIÓN DOBLES******************************/
	/*******************************************************************************************/	
	public static double realizarDivisionDobles(double opIzq,double opDer,int numDecimales){
		try{
			BigDecimal opIzqBigDec = new BigDecimal(String.valueOf(opIzq));
			BigDecimal opDerBigDec = new BigDecimal(String.valueOf(opDer));
			// Passing a scale and rounding mode avoids the ArithmeticException that an unscaled
			// divide raises for repeating quotients, so 2 by 3 gives 0.67 at two decimals. A zero
			// divisor still throws, and the catch returns 0.
			BigDecimal resultado = opIzqBigDec.divide(opDerBigDec,numDecimales,BigDecimal.ROUND_HALF_UP);
			return Formatear.FormatoDoble(resultado.doubleValue(),numDecimales);
		}catch(Exception e){
			System.out.println("Operaciones::realizarDivisionDobles : " + e.toString());
			return 0;
			}		
	}
	
	/*******************************************************************************************/	
	/*****************EVALUA LA OPERACION RELACIONAL CON ENTEROS********************************/
	/*******************************************************************************************/	
	public static Object EvaluarOperacion(int vOpIzq,int vOpDer, String sOperador) {	 
		// Only the first character of sOperador is read: '=' is equal, '!' not equal, 'L' less,
		// 'G' greater, 'M' less or equal and 'H' greater or equal. Any other character leaves
		// false, and an empty or null operator throws inside the try, which also yields this
		// false.
		Object resultado = Boolean.valueOf("false");
		try{ 
			// Because only the first character counts, "!=" means not equal, while "<" is not
			// recognised and gives false.
			switch (sOperador.toCharArray()[0]) {
				case '=':
					if (vOpIzq==vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case '!':
					if (vOpIzq!=vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'L':
					if (vOpIzq <vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'G':
					if (vOpIzq>vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'M':
					if (vOpIzq<=vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'H':
					if (vOpIzq >=vOpDer)
						resultado = Boolean.valueOf("true");
					break;
			}
			return resultado;
		}catch(Exception e){
			System.out.println("Operaciones::EvaluarOperacion : " + e.toString());
			return resultado;
			}
	}
	
	/************************************************************************************/	
	/*****************EVALUA LA OPERACION RELACIONAL CON DOBLES********************************/
	/*******************************************************************************************/
	public static Object EvaluarOperacion(double vOpIzq,double vOpDer, String sOperador,int numDecimales) {	 
		// Unlike the arithmetic helpers, the BigDecimal here is built from the exact binary value
		// of each double and then rounded half-up. For example, 0.004 and 0.0 at two decimals both
		// become 0.00 and compare equal.
		Object resultado = Boolean.valueOf("false");
		// These conversions sit outside the try, so NaN or an infinite operand throws
		// NumberFormatException to the caller instead of returning false.
		BigDecimal bdOpIzq = new BigDecimal(vOpIzq).setScale(numDecimales,BigDecimal.ROUND_HALF_UP);
		BigDecimal bdOpDer = new BigDecimal(vOpDer).setScale(numDecimales,BigDecimal.ROUND_HALF_UP);
		try{ 
			// compareTo ignores scale, and both sides already share numDecimales; the sign of i
			// drives the same letter codes as the int overload.
			int i = bdOpIzq.compareTo(bdOpDer);					     	     
			switch (sOperador.toCharArray()[0]) {
				case '=':
					if (i == 0)  resultado = Boolean.valueOf("true");
					break;
				case '!':
					if (i != 0) resultado = Boolean.valueOf("true");
					break;
				case 'L':
					if (i < 0) resultado = Boolean.valueOf("true");
					break;
				case 'G':
					if (i > 0) resultado = Boolean.valueOf("true");
					break;
				case 'M':
					if (i <= 0)
						resultado = Boolean.valueOf("true");
					break;
				case 'H':	 
					if (i >= 0) resultado = Boolean.valueOf("true");
					break;
			}
			return resultado;
		}catch(Exception e){
			System.out.println("Operaciones::EvaluarOperacion : " + e.toString());
			return resultado;
			}
	}


	/************************************************************************************/	
	/*****************EVALUA LA OPERACION RELACIONAL CON STRING********************************/
	/*******************************************************************************************/
	public static Object EvaluarOperacion(String vOpIzq,String vOpDer, String sOperador) {	 
		// Strings are compared ignoring case, so "abc" equals "ABC" and "apple" is less than
		// "Banana". A null vOpDer makes compareToIgnoreCase throw, and the result stays false.
		Object resultado = Boolean.valueOf("false");
		try{ 
			int i = 0;
			// Ordering is lexical, not numeric, so "10" is less than "9" because '1' sorts before
			// '9'.
			i = vOpIzq.compareToIgnoreCase(vOpDer); 

			switch (sOperador.toCharArray()[0]) {
			case '=':
				if (vOpIzq.compareToIgnoreCase(vOpDer)==0)
					resultado = Boolean.valueOf("true");
				break;
			case '!':
				if (vOpIzq.compareToIgnoreCase(vOpDer)!=0)
					resultado = Boolean.valueOf("true");
				break;
			case 'L':
				if (i < 0)
					resultado = Boolean.valueOf("true");
				break;
			case 'G':
				if (i > 0)
					resultado = Boolean.valueOf("true");
				break;
			case 'M':
				if (i <= 0)
					resultado = Boolean.valueOf("true");
				break;
			case 'H':
				 
				if (i >= 0)
					resultado = Boolean.valueOf("true");
				break;
			default:
				resultado = Boolean.FALSE;


			}
			return resultado;
		}catch(Exception e){
			System.out.println("Operaciones::EvaluarOperacion : " + e.toString());
			return resultado;
			}
	}
	
	/************************************************************************************/	
	/*****************EVALUA LA OPERACION RELACIONAL CON BOOLEAN********************************/
	/*******************************************************************************************/	
	public static Object EvaluarOperacion(boolean vOpIzq,boolean vOpDer, String sOperador) {	 
		// Besides '=' and '!', this overload accepts 'Y' for logical and, and 'O' for logical or.
		// The relational letters 'L', 'G', 'M' and 'H' are not handled and give false.
		Object resultado = Boolean.valueOf("false");
		try{ 
			switch (sOperador.toCharArray()[0]) {
				case '=':
					if (vOpIzq==vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case '!':
					if (vOpIzq !=vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'Y':
					if (vOpIzq && vOpDer)
						resultado = Boolean.valueOf("true");
					break;
				case 'O':
					if (vOpIzq || vOpDer)
						resultado =Boolean.valueOf("true");
					break;
			}
			return resultado;
		}catch(Exception e){
			System.out.println("Operaciones::EvaluarOperacion : " + e.toString());
			return resultado;
		}
	}	

	/*******************************************************************************************/	
	/*************** DETERMINAR SI LOS OBJETOS SON COMPARABLES**************************/
	/*****************************************************************************/
	public static boolean OperadoresComparables(String opIzq, String opDer) {
		// Takes class-name strings as produced by getClass().toString(), not values. Names that
		// are equal ignoring case match; otherwise both must be numeric wrappers, so Integer with
		// Double is comparable but Integer with String is not. A null name throws inside the try
		// and returns false.
		boolean result= false;
	try{
		if(opIzq.compareToIgnoreCase(opDer)==0)result = true; 
		else{
			result =(OperadorNumerico(opIzq) && OperadorNumerico(opDer));	}
		return result;
	}catch(Exception e){
		System.out.println("Operaciones::OperadoresComparables : " + e.toString());
		return result;
	}
  }

	/*******************************************************************************************/	
	/*************** DETERMINAR SI EL OBJETO ES NUMERICO**************************/
	/*****************************************************************************/
	public static boolean OperadorNumerico(String operador) {
		try{
			boolean result = false;
			// Only Integer, Double, Long and Float match by full class name, so Short, Byte or
			// BigDecimal count as non-numeric.
			if (    (operador.compareToIgnoreCase("class java.lang.Integer")==0)
				|| (operador.compareToIgnoreCase("class java.lang.Double")==0) 
				|| (operador.compareToIgnoreCase("class java.lang.Long")==0)
				|| (operador.compareToIgnoreCase("class java.lang.Float")==0)) {
				result = true;	}
			return result;
		}catch(Exception e){
		System.out.println("Operaciones::OperadorNumerico : " + e.toString());
		return false;
		}
	}

	/*******************************************************************************************/	
	/*************** DETERMINAR SI EL TEXTO DEL OBJETO ES UN NUMERO**************************/
	/*****************************************************************************/
	private static boolean esNumero(Object valor) {
		// Double.valueOf accepts surrounding whitespace, exponents and the words NaN and Infinity,
		// so " 5 ", "1e3" and "NaN" all count as numbers. Only NumberFormatException is caught, so
		// a null valor throws NullPointerException to the caller.
		try{ Double.valueOf(valor.toString()); return true; }
		catch(NumberFormatException e){ return false; }
	}

	/**************************************************************************************/	
	/*****************EVALUA LA OPERACION RELACIONAL CON OBJETOS********************************/
	/*******************************************************************************************/
	public static Object EvaluarOperacion(Object vOpIzq,Object vOpDer, String sOperador,int numDecimales) {	 
		// The false default is set before the try, so a null operand or an empty operator, which
		// throws inside, returns false.
		Object resultado = Boolean.valueOf("false");
		try{ 
			// Operands are comparable when their class names match, or when both are Integer,
			// Long, Double or Float. Comparable pairs whose texts are numbers are compared as
			// doubles at numDecimales, so Integer 3 equals Double 3.0; two Strings or Booleans
			// that are not numbers go to the '=' below. A Long above 2^53 loses precision here,
			// so 9007199254740993 compares equal to 9007199254740992.
			if (OperadoresComparables(vOpDer.getClass().toString(), vOpIzq.getClass().toString()) && esNumero(vOpIzq) && esNumero(vOpDer)) {
				// Two Strings "10" and "10.0" reach this branch because their classes match, and
				// they compare equal as 10.0. A text of "NaN" parses here but makes the double
				// overload's BigDecimal throw, and the catch below turns that into false.
				Double dizq = new Double(vOpIzq.toString());
				Double dder = new Double(vOpDer.toString());
				resultado = EvaluarOperacion(dizq.doubleValue(), dder.doubleValue(),sOperador,numDecimales);
			}else {
				// Operands not compared as numbers support only '=', which compares their toString
				// forms exactly and case-sensitively. Every other operator gives false.
				switch (sOperador.toCharArray()[0]) {
					case '=':
						 // Integer 5 and String "5" are not comparable classes, yet their texts
						 // match, so '=' gives true here.
						 if(vOpIzq.toString().compareTo(vOpDer.toString())==0)
							 resultado = Boolean.valueOf("true");
						break;
					default:
						resultado = Boolean.FALSE;
					}	
				}
			return resultado;
		}catch(Exception e){
			System.out.println("Operaciones::EvaluarOperacion : " + e.toString());
			return resultado;
		}
	}


}
