/*
 * Calls each check function the way a rule would: it builds a postfix expression of constants
 * followed by an f: token and evaluates it through an Entorno. The groups cover tax identifiers,
 * names, a period of days, bank accounts, justificante numbers, postal codes, rounding and
 * absolute value. A last test shows that absent or wrong-type arguments give false.
 */
package com.selbezo.ProcesadorReglas;

import static org.junit.Assert.*;

import com.selbezo.Entorno;

import org.junit.Test;

/**
 * Las comprobaciones llamadas desde una regla, con tokens f: por ParserNPI.Ejecuta.
 */
public class ComprobacionesTest
{
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own Entorno.
	 */
	private Entorno e=new Entorno();

	/**
	 * Builds "arguments f:<count><name>;" and evaluates it. The count is the number of ';'-ended
	 * constants: "c:S(ES);c:S(91);" gives 2, because split drops the trailing empty piece. An
	 * empty argument string is set to 0 explicitly, since "".split(";") returns one empty element.
	 */
	private Object f(String funcion,String argumentos)
	{
		int n=argumentos.length()==0 ? 0 : argumentos.split(";").length;
		return e.evalua(argumentos+"f:"+n+funcion+";");
	}

	/**
	 * Wraps the identifier in one String constant, so the function gets exactly one argument.
	 */
	private Object nif(String funcion,String nif)
	{
		return f(funcion,"c:S("+nif+");");
	}

	@Test
	public void nif()
	{
		// Spaces around and a lower-case letter are accepted. 12345678 leaves 14 when divided by
		// 23, which the usual identity-number letter table maps to Z, so the A below is rejected.
		assertEquals(new Integer(1),nif("dameTipoNif"," 12345678z "));
		assertEquals(new Integer(2),nif("dameTipoNif","X1234567L"));
		// For B12345674 the digits in odd places (1, 3, 5, 7) are doubled and digit-summed to 14
		// and the rest add to 12. The total 26 leaves the control 10 - 6 = 4. After a P the
		// control is a letter, D.
		assertEquals(new Integer(3),nif("dameTipoNif","B12345674"));
		assertEquals(new Integer(3),nif("dameTipoNif","P1234567D"));
		assertEquals(new Integer(0),nif("dameTipoNif","12345678A"));
		assertEquals(new Integer(0),nif("dameTipoNif","X1234567A"));
		assertEquals(new Integer(0),nif("dameTipoNif","B12345675"));
		assertEquals(new Integer(0),nif("dameTipoNif","P12345674"));
		assertEquals(new Integer(0),nif("dameTipoNif","I12345674"));
		assertEquals(Boolean.TRUE,nif("nifValido","B12345674"));
		assertEquals(Boolean.FALSE,nif("nifValido","1234"));
		assertEquals(Boolean.TRUE,nif("nifFisica","X1234567L"));
		assertEquals(Boolean.FALSE,nif("nifFisica","B12345674"));
		assertEquals(Boolean.TRUE,nif("nifJuridica","B12345674"));
		assertEquals(Boolean.FALSE,nif("nifJuridica","12345678Z"));
		// A valid individual's identifier needs a non-blank name, while the B identifier passes
		// only with an empty one. An invalid identifier fails whatever the name.
		assertEquals(Boolean.TRUE,f("nombreyNif","c:S(12345678Z);c:S(GARCIA LOPEZ JUAN);"));
		assertEquals(Boolean.FALSE,f("nombreyNif","c:S(12345678Z);c:S( );"));
		assertEquals(Boolean.TRUE,f("nombreyNif","c:S(B12345674);c:S();"));
		assertEquals(Boolean.FALSE,f("nombreyNif","c:S(B12345674);c:S(EMPRESA SA);"));
		assertEquals(Boolean.FALSE,f("nombreyNif","c:S(12345678A);c:S(GARCIA LOPEZ JUAN);"));
		assertEquals(Boolean.TRUE,nif("nifRegimenAtribucionRentas","E28123456"));
		assertEquals(Boolean.FALSE,nif("nifRegimenAtribucionRentas","J53123456"));
		assertEquals(Boolean.FALSE,nif("nifRegimenAtribucionRentas","E00123456"));
		assertEquals(Boolean.TRUE,nif("nifRegimenAtribucionRentas","B99123456"));
	}

	@Test
	public void nombres()
	{
		// Accented letters, Ñ, Ç, &, comma, full stop, apostrophe, hyphen and digits all pass, but
		// @ or a blank-only name fails.
		assertEquals(Boolean.TRUE,f("nombreValido","c:S(Ñúñez & Çía, S.L. 'Hnos.'-2);"));
		assertEquals(Boolean.FALSE,f("nombreValido","c:S(GARCIA@LOPEZ);"));
		assertEquals(Boolean.FALSE,f("nombreValido","c:S(   );"));
		// Three single-spaced words pass. A single word, a double space or a digit fails.
		assertEquals(Boolean.TRUE,f("comprobarNombreFisica","c:S(MUÑOZ PEÑA JOSÉ);"));
		assertEquals(Boolean.FALSE,f("comprobarNombreFisica","c:S(MUÑOZ);"));
		assertEquals(Boolean.FALSE,f("comprobarNombreFisica","c:S(MUÑOZ  PEÑA);"));
		assertEquals(Boolean.FALSE,f("comprobarNombreFisica","c:S(MUÑOZ PEÑA 2);"));
	}

	@Test
	public void plazoDePresentacion()
	{
		// The first constant is the day to check, the other two the start and end of the period.
		String plazo="c:S(01/04/2026);c:S(30/06/2026);";
		assertEquals(Boolean.TRUE,f("validarFecha","c:S(15/05/2026);"+plazo));
		// Both ends count as inside. A day April does not have and a date without leading zeros
		// are rejected.
		assertEquals(Boolean.TRUE,f("validarFecha","c:S(01/04/2026);"+plazo));
		assertEquals(Boolean.TRUE,f("validarFecha","c:S(30/06/2026);"+plazo));
		assertEquals(Boolean.FALSE,f("validarFecha","c:S(31/03/2026);"+plazo));
		assertEquals(Boolean.FALSE,f("validarFecha","c:S(01/07/2026);"+plazo));
		assertEquals(Boolean.FALSE,f("validarFecha","c:S(31/04/2026);"+plazo));
		assertEquals(Boolean.FALSE,f("validarFecha","c:S(1/5/2026);"+plazo));
	}

	@Test
	public void cuentasBancarias()
	{
		// The account comes in four parts: country, check digits, eight digits and twelve digits.
		// Check digits 92 fail, and so does country plus check digits in one constant, which
		// leaves three arguments.
		assertEquals(Boolean.TRUE,f("valCntaPCampos","c:S(ES);c:S(91);c:S(21000418);c:S(450200051332);"));
		assertEquals(Boolean.FALSE,f("valCntaPCampos","c:S(ES);c:S(92);c:S(21000418);c:S(450200051332);"));
		assertEquals(Boolean.FALSE,f("valCntaPCampos","c:S(ES91);c:S(21000418);c:S(450200051332);"));
		// The whole account as one text. A changed last digit breaks the check, and a space or a
		// short text fails.
		assertEquals(Boolean.TRUE,f("valCntaPCadena","c:S(ES9121000418450200051332);"));
		assertEquals(Boolean.FALSE,f("valCntaPCadena","c:S(ES9121000418450200051333);"));
		assertEquals(Boolean.FALSE,f("valCntaPCadena","c:S(ES91 2100);"));
	}

	@Test
	public void numerosDeJustificante()
	{
		// The number is the header 714, then 45 padded with zeros to nine digits, then one digit
		// the checks recompute.
		String numero=(String)f("generaNumeroJustificante","c:S(714);c:I(45);");
		assertEquals(13,numero.length());
		assertTrue(numero.startsWith("714000000045"));
		assertEquals(Boolean.TRUE,f("comprobarNumeroJustificante","c:S("+numero+");"));
		assertEquals(Boolean.TRUE,f("cabeceraNumeroJustificante","c:S(714);c:S("+numero+");"));
		assertEquals(Boolean.FALSE,f("cabeceraNumeroJustificante","c:S(715);c:S("+numero+");"));
		// Adds one to the last digit modulo 10, so 9 becomes 0 and the digit always differs.
		String cambiado=numero.substring(0,12)+((numero.charAt(12)-'0'+1)%10);
		assertEquals(Boolean.FALSE,f("comprobarNumeroJustificante","c:S("+cambiado+");"));
		// Dropping the first character leaves twelve characters, which fails.
		assertEquals(Boolean.FALSE,f("comprobarNumeroJustificante","c:S("+numero.substring(1)+");"));
		// A seven-character header with 123456 gives null instead of a number.
		assertNull(f("generaNumeroJustificante","c:S(7140000);c:I(123456);"));
	}

	@Test
	public void codigoPostalRedondeoYValorAbsoluto()
	{
		// The Integer 52001 passes like text. A first pair above 52 or equal to 00 fails, and the
		// Integer 8001 has only four digits.
		assertEquals(Boolean.TRUE,f("validarCodigoPostal","c:S(28001);"));
		assertEquals(Boolean.TRUE,f("validarCodigoPostal","c:I(52001);"));
		assertEquals(Boolean.FALSE,f("validarCodigoPostal","c:S(53001);"));
		assertEquals(Boolean.FALSE,f("validarCodigoPostal","c:S(00100);"));
		assertEquals(Boolean.FALSE,f("validarCodigoPostal","c:I(8001);"));
		// rnd returns a Double even for an Integer input: 1234 at -2 places is 1200. Text input
		// gives null.
		assertEquals(new Double(2.35),f("rnd","c:D(2.345);c:I(2);"));
		assertEquals(new Double(1200),f("rnd","c:I(1234);c:D(-2);"));
		assertNull(f("rnd","c:S(mucho);c:I(2);"));
		// valorAbsoluto keeps the numeric type of its argument and gives null for text.
		assertEquals(new Integer(5),f("valorAbsoluto","c:I(-5);"));
		assertEquals(new Double(1.5),f("valorAbsoluto","c:D(-1.5);"));
		assertNull(f("valorAbsoluto","c:S(-5);"));
	}

	@Test
	public void unArgumentoQueFaltaDaFalso()
	{
		// Each listed function called with no arguments (f:0) gives false, and dameTipoNif gives
		// 0.
		String[] funciones={"nifValido","nifFisica","nifJuridica","nombreyNif","nifRegimenAtribucionRentas",
			"nombreValido","comprobarNombreFisica","validarFecha","valCntaPCadena","cabeceraNumeroJustificante",
			"validarCodigoPostal"};
		for(int i=0;i<funciones.length;i++)
			assertEquals(funciones[i],Boolean.FALSE,f(funciones[i],""));
		assertEquals(new Integer(0),f("dameTipoNif",""));
		// An Integer where text is expected, or three non-text arguments to validarFecha, also
		// gives false.
		assertEquals(Boolean.FALSE,f("nifValido","c:I(12345678);"));
		assertEquals(Boolean.FALSE,f("validarFecha","c:B(true);c:I(1);c:D(2.5);"));
	}
}
