/*
 * Exercises the data functions a rule can call. They read and flag partidas, add configured errors
 * while a rule runs, count and search in-memory tables, check values against a ';'-separated file
 * and test name formats. Each test fills its own Entorno's partidas, errores or tablas first. It
 * then evaluates postfix expressions or processes a rule against that state.
 */
package com.selbezo.ProcesadorReglas;

import static org.junit.Assert.*;

import com.selbezo.Configuracion.RegError;
import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Entorno;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Las funciones de datos llamadas desde una regla, por ParserNPI.Ejecuta y ProcesadorReglas.
 */
public class FuncionesTest
{
	/**
	 * JUnit creates the folder before each test and deletes it afterwards, so the file does not
	 * outlive the test.
	 */
	@Rule
	public TemporaryFolder carpeta=new TemporaryFolder();

	private Entorno e=new Entorno();

	@Test
	public void leeLasPartidas()
	{
		e.partidas.put("NOMBRE","ANA");
		assertEquals("ANA",e.evalua("v:NOMBRE;"));
		// Reading a partida that is not there ends the expression with null, even with tokens
		// after it.
		assertNull(e.evalua("v:APELLIDO;c:S(x);o:+;"));
	}

	@Test
	public void estadosDeLasPartidas()
	{
		// setst gets destination names joined by the euro sign, a state and a Boolean. The Double
		// 2 is stored as Integer 2 for both A and B.
		e.evalua("c:S(A\u20ACB);c:D(2);c:B(true);s:3setst;");
		assertEquals(new Integer(2),e.estados.get("A"));
		assertEquals(new Integer(2),e.estados.get("B"));
		// The state check matches Double 2 and Integer 2 alike, and the unflagged C gives false.
		assertEquals(Boolean.TRUE,e.evalua("c:S(-);c:S(B);c:D(2);f:3comprobarEstadodePartida;"));
		assertEquals(Boolean.TRUE,e.evalua("c:S(-);c:S(A);c:I(2);f:3comprobarEstadodePartida;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(-);c:S(C);c:I(2);f:3comprobarEstadodePartida;"));
	}

	@Test
	public void elErrorSeAnadeYHaceFallarLaRegla()
	{
		e.errores.put("7",new RegError("7","La casilla no cuadra"));
		// Arguments are name, type, discriminant, destination VALI, condition, true-branch
		// instructions and false-branch instructions. The false condition runs f:1error with 7.
		RegRegla conError=new RegRegla("R","V","","VALI","c:B(false);","X","c:I(7);f:1error;");
		assertFalse(e.procesador.procesaRegla(conError,"P"));
		ArrayList lista=e.procesador.getReferenciaListaErroresEnReglas();
		assertEquals(1,lista.size());
		// The Integer 7 finds the error stored under key "7".
		assertEquals(7,((Error)lista.get(0)).getId());
		assertEquals("La casilla no cuadra",((Error)lista.get(0)).getMsgFormateado());
		// No error 8 is configured, so nothing is added, yet the rule still fails.
		RegRegla sinError=new RegRegla("R","V","","VALI","c:B(false);","X","c:D(8.0);f:1error;");
		assertFalse(e.procesador.procesaRegla(sinError,"P"));
		assertEquals(1,lista.size());
	}

	@Test
	public void tablas()
	{
		HashMap espana=new HashMap();
		espana.put("CODIGO","ES");
		espana.put("PREFIJO",new Integer(34));
		HashMap francia=new HashMap();
		francia.put("CODIGO","FR");
		e.tablas.put("PAISES",new ArrayList(Arrays.asList(espana,francia)));
		assertEquals(new Integer(2),e.evalua("c:S(PAISES);f:1numeroRegistrosTabla;"));
		assertEquals(new Integer(0),e.evalua("c:S(MONEDAS);f:1numeroRegistrosTabla;"));
		// The text "34" is expected to match the Integer stored under PREFIJO.
		assertEquals(Boolean.TRUE,e.evalua("c:S(PAISES);c:S(PREFIJO);c:S(34);f:3comprobarRegistro;"));
		assertEquals(Boolean.TRUE,e.evalua("c:S(PAISES);c:S(CODIGO);c:S(FR);f:3comprobarRegistro;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(PAISES);c:S(CODIGO);c:S(PT);f:3comprobarRegistro;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(MONEDAS);c:S(CODIGO);c:S(ES);f:3comprobarRegistro;"));
		// The warning variant gives true for PT even though no row holds it.
		assertEquals(Boolean.TRUE,e.evalua("c:S(PAISES);c:S(CODIGO);c:S(PT);f:3comprobarRegistroWarning;"));
	}

	@Test
	public void ficherosAuxiliares() throws Exception
	{
		File fichero=carpeta.newFile("provincias.txt");
		// Each line holds ';'-separated fields, and the first field is the key.
		Files.write(fichero.toPath(),Arrays.asList("28;MADRID;ES","08;BARCELONA;ES"));
		String ruta="c:S("+fichero.getPath()+");";
		// 08 is a first field and passes. MADRID appears only second and fails, and an absent file
		// gives false.
		assertEquals(Boolean.TRUE,e.evalua("c:S(08);"+ruta+"f:2validarContraFicheroAuxiliar;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(MADRID);"+ruta+"f:2validarContraFicheroAuxiliar;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(28);c:S("+fichero.getPath()+".no);f:2validarContraFicheroAuxiliar;"));
		// Arguments are key, file, expected value and field index. Index 1 of the 28 line is
		// MADRID and index 2 is ES, while the 08 line has BARCELONA there.
		assertEquals(Boolean.TRUE,e.evalua("c:S(28);"+ruta+"c:S(MADRID);c:I(1);f:4validarContraFicheroAuxiliarRelacionada;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(28);"+ruta+"c:S(MADRID);c:I(2);f:4validarContraFicheroAuxiliarRelacionada;"));
		assertEquals(Boolean.FALSE,e.evalua("c:S(08);"+ruta+"c:S(MADRID);c:I(1);f:4validarContraFicheroAuxiliarRelacionada;"));
	}

	@Test
	public void formatosDeNombre()
	{
		// Both checks reject a double space, a leading space and empty text. Only the general
		// format accepts the company name with comma and full stops.
		String[] nombres={"GARCIA LOPEZ JUAN","GARCIA  LOPEZ JUAN"," GARCIA LOPEZ","","EMPRESA, S.L."};
		Boolean[] formato={Boolean.TRUE,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,Boolean.TRUE};
		Boolean[] fisico={Boolean.TRUE,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE};
		for(int i=0;i<nombres.length;i++)
		{
			assertEquals(nombres[i],formato[i],e.evalua("c:S("+nombres[i]+");f:1formatoNombreCorrecto;"));
			assertEquals(nombres[i],fisico[i],e.evalua("c:S("+nombres[i]+");f:1nombreFisicoCorrecto;"));
		}
	}
}
