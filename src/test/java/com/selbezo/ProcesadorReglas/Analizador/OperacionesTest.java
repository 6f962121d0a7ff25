/*
 * Checks both Operaciones helpers with fixed examples. For arithmetic the left operand picks the
 * result type and the right one is converted to it. The last argument sets the decimal places used
 * for rounding.
 */
package com.selbezo.ProcesadorReglas.Analizador;

import static org.junit.Assert.*;

import org.junit.Test;

public class OperacionesTest
{
	private static final Boolean SI=Boolean.TRUE;
	private static final Boolean NO=Boolean.FALSE;

	@Test
	public void aritmetica()
	{
		// Integer 2 plus the text "3" gives Integer 5, but "2.5" cannot become an Integer, so the
		// next sum is null.
		assertEquals(new Integer(5),Operaciones.sumar(new Integer(2),"3",2));
		assertNull(Operaciones.sumar(new Integer(2),"2.5",2));
		// With a String on the left, + joins the texts ("12" and "3" make "123"), while
		// multiplication gives null.
		assertEquals("123",Operaciones.sumar("12",new Integer(3),2));
		assertNull(Operaciones.multiplicar("12",new Integer(3),2));
		assertNull(Operaciones.sumar(new java.math.BigDecimal(1),new Integer(3),2));
		assertEquals(new Double(0.3),Operaciones.sumar(new Double(0.1),new Double(0.2),2));
		// A negative place count rounds left of the point: 1234 at -2 places becomes 1200.
		assertEquals(new Double(1200),Operaciones.sumar(new Double(1234),new Double(0),-2));
		// -2.345 at two places rounds away from zero, to -2.35.
		assertEquals(new Double(-2.35),Operaciones.restar(new Double(-2.345),new Double(0),2));
		// Integer addition wraps: MAX_VALUE + 1 comes back as MIN_VALUE.
		assertEquals(new Integer(Integer.MIN_VALUE),Operaciones.sumar(new Integer(Integer.MAX_VALUE),new Integer(1),2));
		// A zero divisor gives zero of the left operand's type, not an exception.
		assertEquals(new Long(0),Operaciones.dividir(new Long(7),new Long(0),2));
		assertEquals(new Float(0),Operaciones.dividir(new Float(7),new Float(0),2));
		// Double 2 reads as "2.0", which is not Integer text, so the result is null.
		assertNull(Operaciones.dividir(new Integer(7),new Double(2),2));
		// el divisor se lee de su texto, como en las demás operaciones
		assertEquals(new Integer(3),Operaciones.dividir(new Integer(7),new Long(2),2));
		assertEquals(new Integer(3),Operaciones.dividir(new Integer(7),"2",2));
		assertEquals(new Double(0.33),Operaciones.dividir(new Double(1),new Double(3),2));
		assertEquals(0.0,Operaciones.dividir(1.0,0.0,2),0);
	}

	@Test
	public void comparaciones()
	{
		// The expected values fit = equal, ! not equal, L less, G greater, M less or equal and H
		// greater or equal.
		String[] codigos={"=","!","L","G","M","H"};
		Boolean[] tresYTres={SI,NO,NO,NO,SI,SI};
		for(int i=0;i<codigos.length;i++)
		{
			assertEquals(codigos[i],tresYTres[i],Operaciones.EvaluarOperacion(3,3,codigos[i]));
			// 3.0 and 3.004 both round to 3.00 at two places, so they count as equal.
			assertEquals(codigos[i],tresYTres[i],Operaciones.EvaluarOperacion(3.0,3.004,codigos[i],2));
			assertEquals(codigos[i],tresYTres[i],Operaciones.EvaluarOperacion("abc","ABC",codigos[i]));
			assertEquals(codigos[i],tresYTres[i],Operaciones.EvaluarOperacion(new Long(3),new Double(3),codigos[i],2));
		}
		// dos String numéricos se comparan como números; dos no numéricos o dos Boolean, por su texto
		assertEquals(SI,Operaciones.EvaluarOperacion((Object)"10",(Object)"9","G",2));
		assertEquals(SI,Operaciones.EvaluarOperacion((Object)"abc",(Object)"abc","=",2));
		assertEquals(SI,Operaciones.EvaluarOperacion((Object)SI,(Object)SI,"=",2));
		// The String overload compares by text, so "10" is less than "9" because '1' precedes '9'.
		assertEquals(SI,Operaciones.EvaluarOperacion("10","9","L"));
		assertEquals(SI,Operaciones.EvaluarOperacion(true,true,"Y"));
		assertEquals(NO,Operaciones.EvaluarOperacion(false,false,"O"));
		assertEquals(SI,Operaciones.EvaluarOperacion(true,false,"!"));
		assertEquals(SI,Operaciones.EvaluarOperacion("5",new Integer(5),"=",2));
		assertEquals(NO,Operaciones.EvaluarOperacion("5",new Integer(5),"H",2));
		// A null left operand gives false.
		assertEquals(NO,Operaciones.EvaluarOperacion(null,new Integer(5),"=",2));
	}
}
