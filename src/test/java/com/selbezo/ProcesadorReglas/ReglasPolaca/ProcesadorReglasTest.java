/*
 * Runs rules through the ProcesadorReglas held by Entorno and checks the partidas afterwards. A
 * rule has a name, a type letter, a discriminant, destinations joined by the euro sign and a
 * condition. It also has instructions for a true and a false condition, where X means none. The
 * tests cover branch choice, VALI destinations that only pass or fail, discriminant filtering,
 * cascades from changed destinations, and filtering by a rule type or a list of types.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca;

import static org.junit.Assert.*;

import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Entorno;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ProcesadorReglasTest
{
	private Entorno e=new Entorno();

	/**
	 * Type O with an empty discriminant, which still runs when a discriminant is set.
	 */
	private RegRegla regla(String destino,String condicion,String opV,String opF)
	{
		return new RegRegla("R","O","",destino,condicion,opV,opF);
	}

	@Test
	public void unaReglaEligeLasInstruccionesYEscribeCadaDestino()
	{
		e.partidas.put("A",new Integer(0));
		e.partidas.put("B",new Integer(0));
		// 1 = 1 holds, so the true instructions run. The part before # pushes 10, the part after
		// adds 1, and 11 is written to both A and B.
		assertTrue(e.procesador.procesaRegla(regla("A\u20ACB","c:I(1);c:I(1);o:=;","c:I(10);#c:I(1);o:+;","c:I(20);"),"P"));
		assertEquals(new Integer(11),e.partidas.get("A"));
		assertEquals(new Integer(11),e.partidas.get("B"));
		// A false condition runs the other branch and writes 20.
		assertTrue(e.procesador.procesaRegla(regla("A","c:B(false);","c:I(10);","c:I(20);"),"P"));
		assertEquals(new Integer(20),e.partidas.get("A"));
		// X: sin instrucciones, no se escribe nada
		assertTrue(e.procesador.procesaRegla(regla("A","c:B(false);","c:I(10);","X"),"P"));
		assertEquals(new Integer(20),e.partidas.get("A"));
		// una condición que no deja ningún valor hace fallar la regla
		assertFalse(e.procesador.procesaRegla(regla("A","v:NOEXISTE;","c:I(10);","X"),"P"));
	}

	@Test
	public void valiDecidePorSuBooleano() throws Exception
	{
		e.procesador.addMonitorListener(e);
		// A Boolean true passes, while false or the non-Boolean 1 fails and logs an error event
		// for R. Each rule also logs one regla event for P.
		assertTrue(e.procesador.procesaRegla(regla("VALI","c:B(true);","c:B(true);","X"),"P"));
		assertFalse(e.procesador.procesaRegla(regla("VALI","c:B(true);","c:B(false);","X"),"P"));
		assertFalse(e.procesador.procesaRegla(regla("VALI","c:B(true);","c:I(1);","X"),"P"));
		assertEquals(Arrays.asList("regla:P","regla:P","error:Regla:R","regla:P","error:Regla:R"),e.eventos);
		// VALI is not stored as a partida.
		assertFalse(e.partidas.containsKey("VALI"));
	}

	@Test
	public void discriminanteYDestinoSinValor()
	{
		e.partidas.put("A",new Integer(0));
		e.procesador.setDiscriminante("2026");
		// A rule with a different discriminant is skipped but still reports true, and A keeps 0.
		RegRegla otra=new RegRegla("R","O","2025","A","c:B(true);","c:I(5);","X");
		assertTrue(e.procesador.procesaRegla(otra,"P"));
		assertEquals(new Integer(0),e.partidas.get("A"));
		RegRegla misma=new RegRegla("R","O","2026","A","c:B(true);","c:I(5);","X");
		assertTrue(e.procesador.procesaRegla(misma,"P"));
		assertEquals(new Integer(5),e.partidas.get("A"));
		// A skipped rule reports true, so the empty discriminant did not skip this one. The false
		// comes from SINVALOR not being a partida, and nothing is stored.
		assertFalse(e.procesador.procesaRegla(regla("SINVALOR","c:B(true);","c:I(5);","X"),"P"));
		assertNull(e.partidas.get("SINVALOR"));
	}

	@Test
	public void unDestinoQueCambiaDisparaSusReglas() throws Exception
	{
		e.procesador.addMonitorListener(e);
		e.partidas.put("IMPORTE",new Double(100));
		e.partidas.put("TOTAL",new Double(0));
		e.partidas.put("CUOTA",new Double(0));
		// e.regla registers a rule under the partida whose change triggers it. R1 sets TOTAL to
		// 100 × 2 = 200, which triggers R2 to set CUOTA to 200 × 0.21 = 42.
		e.regla("IMPORTE","R1","O","TOTAL","c:B(true);","v:IMPORTE;c:D(2);o:*;","X");
		e.regla("TOTAL","R2","O","CUOTA","c:B(true);","v:TOTAL;c:D(0.21);o:*;","X");
		assertTrue(e.procesar("IMPORTE"));
		assertEquals(new Double(200),e.partidas.get("TOTAL"));
		assertEquals(new Double(42),e.partidas.get("CUOTA"));
		// addMonitorListener llega al parser: las lecturas v: se avisan
		assertTrue(e.eventos.contains("valor:TOTAL"));
		// una regla con dos destinos se ejecuta una vez y dispara las reglas del segundo
		e.partidas.put("NETO",new Double(0));
		e.partidas.put("IVA",new Double(0));
		e.regla("IMPORTE","R3","O","NETO\u20ACIVA","c:B(true);","v:IMPORTE;c:D(3);o:*;","X");
		e.regla("IVA","R4","O","CUOTA","c:B(true);","v:IVA;c:D(0.1);o:*;","X");
		// R1 runs again, but TOTAL already holds 200, so R2 is not triggered. R3 writes 300 to
		// NETO and IVA, and the change to IVA lets R4 set CUOTA to 300 × 0.1 = 30.
		assertTrue(e.procesar("IMPORTE"));
		assertEquals(new Double(300),e.partidas.get("IVA"));
		assertEquals(new Double(30),e.partidas.get("CUOTA"));
		// sin cambio de valor no se dispara en cascada
		e.partidas.put("CUOTA",new Double(0));
		// TOTAL, NETO and IVA keep their values this time, so neither R2 nor R4 runs.
		assertTrue(e.procesar("IMPORTE"));
		assertEquals(new Double(0),e.partidas.get("CUOTA"));
	}

	@Test
	public void lasReglasSeProcesanPorTipo()
	{
		e.partidas.put("P",new Integer(1));
		e.partidas.put("O1",new Integer(0));
		// The V rule writes VALI: true when P > 0, false otherwise.
		e.regla("P","V1","V","VALI","v:P;c:I(0);o:G;","c:B(true);","c:B(false);");
		e.regla("P","O1","O","O1","c:B(true);","c:I(7);","X");
		assertTrue(e.procesar("P"));
		assertEquals(new Integer(7),e.partidas.get("O1"));
		// una V que falla detiene las O
		e.partidas.put("P",new Integer(-1));
		e.partidas.put("O1",new Integer(0));
		assertFalse(e.procesar("P"));
		assertEquals(new Integer(0),e.partidas.get("O1"));
		// tipo 2: solo las O
		e.procesador.setTipoReglaBusqueda(2);
		assertTrue(e.procesar("P"));
		assertEquals(new Integer(7),e.partidas.get("O1"));
		// tipo 1: solo las V
		e.procesador.setTipoReglaBusqueda(1);
		assertFalse(e.procesar("P"));
		// tipo 3: ninguna regla R
		e.procesador.setTipoReglaBusqueda(3);
		// P has no R rules, so type 3 runs nothing and succeeds.
		assertTrue(e.procesar("P"));
		// la lista: solo las reglas V
		e.procesador.setTipoReglaBusqueda(0);
		e.partidas.put("O1",new Integer(0));
		ArrayList todas=new ArrayList();
		// buscarReglasDePartidaClasificadas groups P's rules by type letter. The O rule goes first
		// in the list, yet O1 stays at 0 below.
		todas.addAll((ArrayList)e.procesador.buscarReglasDePartidaClasificadas("P").get("O"));
		todas.addAll((ArrayList)e.procesador.buscarReglasDePartidaClasificadas("P").get("V"));
		assertFalse(e.procesador.procesarReglas(todas,"P"));
		e.partidas.put("P",new Integer(1));
		assertTrue(e.procesador.procesarReglas(todas,"P"));
		assertEquals(new Integer(0),e.partidas.get("O1"));
	}

	@Test
	public void laListaDeTiposSeUsaEnCascadaYSeRestauraElTipo()
	{
		e.partidas.put("P",new Integer(0));
		e.partidas.put("D",new Integer(0));
		e.partidas.put("VIA_O",new Integer(0));
		e.partidas.put("VIA_R",new Integer(0));
		e.regla("P","O1","O","D","c:B(true);","c:I(1);","X");
		e.regla("D","O2","O","VIA_O","c:B(true);","c:I(2);","X");
		e.regla("D","R1","R","VIA_R","c:B(true);","c:I(3);","X");
		// P's own O rule still runs and sets D to 1. The cascade from D then uses type 3, so only
		// R1 writes.
		e.procesador.setListaTipoReglasBusqueda(new ArrayList(Arrays.asList(new Integer(3))));
		assertTrue(e.procesar("P"));
		assertEquals(new Integer(0),e.partidas.get("VIA_O"));
		assertEquals(new Integer(3),e.partidas.get("VIA_R"));
		assertEquals(0,e.procesador.getTipoReglaBusqueda());
	}
}
