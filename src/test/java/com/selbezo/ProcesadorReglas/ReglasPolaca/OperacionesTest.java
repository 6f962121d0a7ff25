/*
 * Checks the rule engine's Operaciones. Arithmetic keeps the left operand's type and rounds to the
 * given places. Comparisons take the codes =, !, L, G, M and H. Operands of non-comparable classes
 * can only be tested for equality, through their text.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca;

import static org.junit.Assert.*;

import com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador.Operaciones;

import org.junit.Test;

public class OperacionesTest
{
	private static final Boolean SI=Boolean.TRUE;
	private static final Boolean NO=Boolean.FALSE;

	@Test
	public void aritmetica()
	{
		// el tipo lo decide el operando izquierdo; el derecho se lee de su texto
		assertEquals(new Integer(8),Operaciones.sumar(new Integer(5),new Long(3),2));
		// Double 2.5 is not Integer text, so the sum is null. Strings join on + and give null on
		// -.
		assertNull(Operaciones.sumar(new Integer(5),new Double(2.5),2));
		assertEquals("abcd",Operaciones.sumar("ab","cd",2));
		assertNull(Operaciones.restar("ab","cd",2));
		assertEquals(new Double(0.3),Operaciones.sumar(new Double(0.1),new Double(0.2),2));
		// The double 1.005 lies just below 1.005, yet the expected result at two places is 1.01.
		// Likewise 2.345 gives 2.35.
		assertEquals(new Double(1.01),Operaciones.multiplicar(new Double(1.005),new Double(1),2));
		assertEquals(new Double(2.35),Operaciones.restar(new Double(2.345),new Double(0),2));
		// 65536 × 65536 is 2^32, which wraps to 0 in an int.
		assertEquals(new Integer(0),Operaciones.multiplicar(new Integer(65536),new Integer(65536),2));
		// divisor cero: cero del tipo del operando izquierdo
		assertEquals(new Integer(0),Operaciones.dividir(new Integer(7),new Integer(0),2));
		assertEquals(new Double(0),Operaciones.dividir(new Double(7),new Double(0),2));
		// The primitive int overload also gives 0.
		assertEquals(0,Operaciones.dividir(7,0));
		assertNull(Operaciones.dividir(new Integer(7),new Double(2),2));
		// Integer division truncates toward zero: -7 / 2 is -3.
		assertEquals(new Integer(-3),Operaciones.dividir(new Integer(-7),new Integer(2),2));
		assertEquals(new Double(0.67),Operaciones.dividir(new Double(2),new Double(3),2));
	}

	@Test
	public void comparaciones()
	{
		String[] codigos={"=","!","L","G","M","H"};
		// For 2 and 3, only not equal, less and less or equal hold.
		Boolean[] dosYTres={NO,SI,SI,NO,SI,NO};
		for(int i=0;i<codigos.length;i++)
		{
			assertEquals(codigos[i],dosYTres[i],Operaciones.EvaluarOperacion(2,3,codigos[i]));
			assertEquals(codigos[i],dosYTres[i],Operaciones.EvaluarOperacion(2.0,3.0,codigos[i],2));
			// b and C compare ignoring case, so b is less, though by raw character codes C comes
			// first.
			assertEquals(codigos[i],dosYTres[i],Operaciones.EvaluarOperacion("b","C",codigos[i]));
			assertEquals(codigos[i],dosYTres[i],Operaciones.EvaluarOperacion(new Integer(2),new Double(3),codigos[i],2));
		}
		// An unknown code gives false.
		assertEquals(NO,Operaciones.EvaluarOperacion(2,3,"?"));
		// 0.1 + 0.2 is not exactly 0.3 as a double, but the two agree at two places.
		assertEquals(SI,Operaciones.EvaluarOperacion(0.1+0.2,0.3,"=",2));
		assertEquals(SI,Operaciones.EvaluarOperacion("abc","ABC","="));
		assertEquals(NO,Operaciones.EvaluarOperacion(true,false,"Y"));
		assertEquals(SI,Operaciones.EvaluarOperacion(true,false,"O"));
		// Ordering codes on booleans give false.
		assertEquals(NO,Operaciones.EvaluarOperacion(true,false,"G"));
		// tipos no comparables: solo '=', por su texto
		assertEquals(SI,Operaciones.EvaluarOperacion("5",new Integer(5),"=",2));
		assertEquals(NO,Operaciones.EvaluarOperacion("5",new Integer(6),"L",2));
		// dos iguales de la misma clase no numérica
		assertEquals(SI,Operaciones.EvaluarOperacion((Object)"abc",(Object)"abc","=",2));
		assertEquals(SI,Operaciones.EvaluarOperacion((Object)SI,(Object)SI,"=",2));
		// Classes are named by their Class.toString text. Two numeric classes are comparable,
		// String and Float are not.
		assertTrue(Operaciones.OperadoresComparables("class java.lang.Long","class java.lang.Float"));
		assertFalse(Operaciones.OperadoresComparables("class java.lang.String","class java.lang.Float"));
	}
}
