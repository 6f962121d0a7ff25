/*
 * Drives ParserNPI through Entorno with postfix token strings. c: pushes a constant typed I, S, D
 * or B, v: reads a partida, o: applies an operator and f: calls a function. The tests also check
 * what stays on the stack, that unreadable tokens end with null, and how configured errors are
 * added.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca;

import static org.junit.Assert.*;

import com.selbezo.Configuracion.RegError;
import com.selbezo.Entorno;
import com.selbezo.ProcesadorReglas.Error;

import java.util.ArrayList;
import org.junit.Test;

public class ParserNPITest
{
	private Entorno e=new Entorno();

	@Test
	public void evaluaConstantesPartidasOperadoresYFunciones() throws Exception
	{
		// With Entorno as listener, each partida read is recorded as a "valor:" event.
		e.parser.addMonitorListener(e);
		e.partidas.put("BASE",new Double(10.5));
		assertEquals(new Integer(5),e.evalua("c:I(5);"));
		assertEquals("texto",e.evalua("c:S(texto);"));
		assertEquals(new Double(1.5),e.evalua("c:D(1.5);"));
		assertEquals(Boolean.TRUE,e.evalua("c:B(true);"));
		assertEquals(new Double(12.5),e.evalua("v:BASE;c:D(2);o:+;"));
		// o:: divides: Integer 7 by 2 gives 3, and the Double 10.5 by 2 gives 5.25.
		assertEquals(new Integer(3),e.evalua("c:I(7);c:I(2);o::;"));
		assertEquals(new Double(5.25),e.evalua("v:BASE;c:I(2);o::;"));
		assertEquals(new Integer(5),e.evalua("c:I(7);c:I(2);o:-;"));
		assertEquals(Boolean.TRUE,e.evalua("c:I(2);c:I(3);o:L;"));
		assertEquals(Boolean.TRUE,e.evalua("c:B(true);c:B(false);o:O;"));
		assertEquals(Boolean.FALSE,e.evalua("c:B(true);c:B(false);o:Y;"));
		// f: toma tantos argumentos como indica su primer carácter
		assertEquals(new Integer(1),e.evalua("c:I(9);c:S(12345678Z);f:1dameTipoNif;"));
		// con más de un valor, Ejecuta saca el de arriba
		assertEquals(1,e.parser.ElementosEnPila());
		assertEquals(new Integer(9),e.parser.SacarElementoPila());
		assertTrue(e.eventos.contains("valor:BASE"));
		// el valor queda en la pila
		assertEquals(new Integer(6),e.evalua("c:I(4);f:1doble;c:I(2);o:-;"));
		assertEquals(1,e.parser.ElementosEnPila());
	}

	@Test
	public void unTokenIlegibleTerminaLaExpresion()
	{
		// An unknown type X, non-numeric Integer text and an unknown partida each give null.
		assertNull(e.evalua("c:X(1);c:I(2);"));
		assertNull(e.evalua("c:I(uno);c:I(2);"));
		assertNull(e.evalua("v:DESCONOCIDA;c:I(2);o:+;"));
		// Nothing is left on the stack after these.
		assertEquals(0,e.parser.ElementosEnPila());
		// un operador desconocido no apila nada ni consume operandos
		assertEquals(new Integer(2),e.evalua("c:I(1);c:I(2);o:?;"));
		// Of 1 and 2 the top value 2 was returned, leaving the 1.
		assertEquals(1,e.parser.ElementosEnPila());
	}

	@Test
	public void anadeElErrorConfiguradoConElToken()
	{
		e.errores.put("12",new RegError("12","El valor %i no es correcto"));
		ArrayList lista=new ArrayList();
		// "12.0" finds the error stored under "12", and %i in its message becomes the token. "13"
		// has no entry and "doce" is not a number, so neither adds anything.
		assertTrue(e.parser.AddMsgErrorListaErrores("12.0","CASILLA_5","adicional",lista));
		assertFalse(e.parser.AddMsgErrorListaErrores("13","CASILLA_5","adicional",lista));
		assertFalse(e.parser.AddMsgErrorListaErrores("doce","CASILLA_5","adicional",lista));
		assertEquals(1,lista.size());
		Error error=(Error)lista.get(0);
		assertEquals(12,error.getId());
		assertEquals("El valor CASILLA_5 no es correcto",error.getMsgFormateado());
	}

	@Test
	public void lasFuncionesDesconocidasVanAlValidador()
	{
		// doble doubles 4. triple and compararfecha give null, and the constant after triple makes
		// no difference.
		assertEquals(new Integer(8),e.evalua("c:I(4);f:1doble;"));
		assertNull(e.evalua("c:I(4);f:1triple;c:I(1);"));
		assertNull(e.evalua("c:S(01/01/2026);c:S(01/01/2026);f:2compararfecha;"));
	}
}
