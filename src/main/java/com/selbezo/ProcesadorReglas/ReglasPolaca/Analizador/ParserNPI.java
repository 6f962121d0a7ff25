/*
 * Evaluates rule expressions written in postfix form: Ejecuta splits a ';'-separated token string,
 * and EvaluarExpresion evaluates each token against one shared Pila. That stack persists between
 * calls until resetearParser clears it. Tokens push constants, field values looked up through
 * funciones, results of binary operations on the top two stack elements, or results of named
 * functions whose arguments are popped into a map keyed by position. Function calls go to
 * funciones, Comprobaciones, the data bridge or, failing those, to the IValidador registered in
 * GestorPrincipal. Errors are reported through GestorPrincipal.mostrarError and usually become a
 * null result, which stops the remaining tokens.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador;

import com.selbezo.Configuracion.IGestorConfiguracion;
import com.selbezo.Configuracion.RegError;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.Analizador.Comprobaciones;
import com.selbezo.ProcesadorReglas.Analizador.IValidador;
import com.selbezo.ProcesadorReglas.IProcesadorReglas;
import com.selbezo.ProcesadorReglas.funciones;
import com.selbezo.Puente.IPuenteOperacionesConDatos;
import com.selbezo.Utilidades.FuncionesUtilesExportacion;
import com.selbezo.Utilidades.StringUtility;
import com.selbezo.util.monitor.IMonitorListener;
import com.selbezo.util.monitor.IMotorSourceEvent;
import com.selbezo.util.monitor.MotorEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

public class ParserNPI implements
									IMotorSourceEvent
{
	// listado de listeners
	protected ArrayList listeners       = new ArrayList();
	protected boolean   cortarEjecucionReglas;

	/**
	 * Working stack shared by every evaluation step; it is not cleared between Ejecuta calls, only
	 * by resetearParser, so values left by one expression are visible to the next.
	 */
	private Pila                pila                    = null;
	ArrayList         	        listaErroresEnReglas;
	IPuenteOperacionesConDatos  puente                  = null;
	IProcesadorReglas       	procesadorReglas        = null;
	IGestorConfiguracion        gestorXmlConfigManager  = null;
	/**
	 * Starts at 0, but the constructor sets 2 before building funciones; later changes through
	 * setNumDecimales affect the arithmetic here, not the value funciones received.
	 */
	private int   			   		numDecimales  			   = 0;
	/**
	 * Handed to funciones at construction; setSeparadorDestinos afterwards changes only this
	 * field.
	 */
	private String 				separadorDestinos 		   = "€";

	private GestorPrincipal gp = null;
	private funciones claseFunciones = null;

	/**
	 * Order matters: gp must be stored before the configuration manager is fetched from it,
	 * procesadorReglas before its data bridge is read, and numDecimales set to 2 before funciones
	 * is built with it.
	 */
	public ParserNPI(IProcesadorReglas ProcesadorReglas, ArrayList listaErrores,GestorPrincipal gp)
	{
		super();
		this.gp = gp;
		gestorXmlConfigManager = (IGestorConfiguracion) gp.getClass("ClaseGestorConfiguracion");
		pila = new Pila(new Stack());
		listaErroresEnReglas = listaErrores;
		procesadorReglas = ProcesadorReglas;
		puente = procesadorReglas.getPuenteAccesoDatos();
		numDecimales = 2;
		claseFunciones = new funciones(gp,separadorDestinos,numDecimales,listaErroresEnReglas);
	}

	public void setNumDecimales (int numDecimales){
		this.numDecimales= numDecimales;
	}
	public int getNumDecimales (){
		return this.numDecimales;
	}
	public void setCortarEjecucionReglas(boolean valor)
	{
		this.cortarEjecucionReglas = valor;
	}

	/**
	 * Runs a whole expression and returns the stack top. With exactly one element it is read and
	 * pushed back so it stays available; with more it is removed, e.g. tokens pushing 2 then 3
	 * return 3 and leave 2. An empty stack gives null.
	 */
	public Object Ejecuta(String expr)
	{
		Object  result = null;
		try
		{
			String[] vExpresion = partirExpresion(expr);
			// Ejecuto cada una de las expresiones, si es necesario,
			// para ello voy almacenando los resultados en la Pila de trabajo,
			if(vExpresion != null)
			{
				evaluarExpresiones(vExpresion);
			}
			// Si el tamaño de la pila es 1 el resultado es el valor de la pila
			// si es de tamaño mayor...
			// Dejo en la Pila el valor de la ejecución.
			if (	pila.count() == 0)
			{
				result = null;
			}
			else if (	pila.count() == 1)
			{
				result  = pila.pop();
				// Y también lo apilo de nuevo
				pila.push(result);
			}
			else
			{
				result = pila.pop();
			}
			return result;
		}
		catch (Exception e)
		{
			return result;
		}
	}
	/**
	 * Blank tokens are skipped, and each other token's value is pushed back because
	 * EvaluarExpresion pops it before returning. An exception is reported and abandons the
	 * remaining tokens.
	 */
	private void evaluarExpresiones(String[] arr)
	{
		try
		{
			Object valorPila = null;
			String s = "";
			for (int i = 0; i < arr.length; i++)
			{
				s = arr[i];
				if (s.trim().length() > 0)
				{
					valorPila = EvaluarExpresion(s);
					if (valorPila == null)
					{
						// Si el valor apilado es null, se acabó
						// la ejecución de la expresion, nos salimos del parser
						// --> devolvemos el control al procesador de reglas.
						return;
					}
					pila.push(valorPila);
				}
			}
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","evaluarExpresion",e.toString());
		}
	}
	/**
	 * Token format: the first character is the kind (c, v, o, s or f, any case), the second is
	 * skipped and the rest is the payload. Each branch leaves its value on top and the final pop
	 * returns it. An 's' token, an unknown kind or an 'o' with an unrecognised operator pushes
	 * nothing. The pop then returns whatever was already on top, which the caller pushes back, or
	 * null if the stack is empty.
	 */
	public Object  EvaluarExpresion(String expr)
	{
		try
		{
			Object result = null;
			String data  = expr.substring(2, expr.length());
			char[] vCaracteres  = expr.substring(0, 1).toLowerCase().toCharArray();
			switch(vCaracteres[0])
			{
				case 'c':  	   // Constante
				result = convertirAConstantes(data);
				pila.push(result);
				break;

				// Looks up the named field's value through funciones and tells monitor listeners
				// before pushing it.
				case 'v':
				result = claseFunciones.buscarValorPartida(data);

				fireValorPartida(data, result);
				pila.push(result);
				break;

				case 'o':    // operación
				if (operadorBinario(data))
				{
					result = ejecutaOperacion(data);
					pila.push(result);
				}
				break;

				case 's':
				case 'f':
				// The payload's first character is the argument count, a single digit, and the
				// rest is the function name: payload '2rnd' pops two arguments and calls rnd. A
				// non-digit count throws and ends in the catch below.
				HashMap vParametros = llenarParametrosFunciSub(data.substring(0, 1));
				if (vCaracteres[0] == 'f')
				{
					// A null function result is pushed too and popped back as null, which ends the
					// expression in evaluarExpresiones.
					result  = EjecutarFuncion(data.substring(1, data.length()), vParametros);
					pila.push(result);
				}
				else
				{
					EjecutarFuncion(data.substring(1, data.length()), vParametros);
				}
				break;

			}
			if (pila.count() > 0)
			{
				result = pila.pop();
			}
			return result;
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","evaluarExpresiones",e.toString());
			return null;
		}
	}

	private Object convertirAConstantes(String data)
	{
		Object obj = null;
		try
		{
			char[] vTipoData = data.substring(0, 1).toCharArray();
			String Valor    = data.substring(2, data.length()-1);
			switch (vTipoData[0])
			{
				case 'S': // String
				obj = String.valueOf(Valor);
				break;
				case 'B': // boolean
				obj = Boolean.valueOf(Valor);
				break;
				case 'I': // entero
				obj = Integer.valueOf(Valor);
				break;
				case 'C':
				obj = Double.valueOf(Valor);
				break;

				case 'D': // doble
				obj = Double.valueOf(Valor);
				break;

				default:
			}
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","convertirAConstantes",e.toString());
		}
		return obj;
	}
	/**
	 * A blank expression yields null, so nothing is evaluated; otherwise the last character is
	 * dropped before splitting on ';', e.g. 'a;b;' is cut to 'a;b'.
	 */
	private String[] partirExpresion(String expr)
	{
		String[] res = null;
		if( !expr.trim().equalsIgnoreCase("")){
			expr = StringUtility.substring(expr,0,expr.length()-1);
			res = StringUtility.split(expr,";");
		}
		return res;
	}

	/**
	 * Pops n arguments, filling keys from n-1 down to 0 so that key 0 holds the earliest pushed:
	 * with a, b, c pushed and n=3 the map is {0:a, 1:b, 2:c}. Zero gives an empty map, and running
	 * out of stack elements gives null. A non-numeric count throws before the try.
	 */
	public HashMap llenarParametrosFunciSub(String nParametros)
	{
		int iParametros = (Integer.parseInt(nParametros));

		HashMap vParametros = new HashMap(iParametros);
		try
		{
			if (iParametros > 0)
			{
				for (int i = iParametros-1; i >=0; i--)
					vParametros.put(new Integer(i),pila.pop());
				return vParametros;
			}
			else return vParametros;
		}
		catch (Exception e)
		{
			vParametros = null;
		}
		return vParametros;
	}

	/**
	 * Key 0 names the destination, key 1 must be a Double state that is truncated to int, and key
	 * 2 a Boolean flag. Always returns null; through an 'f' token that null ends the expression.
	 */
	private Boolean  setst(HashMap vParametros)
	{
		// Parametro 1 el destino sobre el que actuar. (partida,lista,,varios)
		// Parametro 2 el estado que se debe establecer. (0,1,2,...)
		// Parametro 3 Si se trata o no o de un campo protegido. (true,false)

		Double estAbierto   = (Double)vParametros.get(new Integer(1));
		Boolean abrir       = (Boolean)vParametros.get(new Integer(2));
		sets(vParametros.get(new Integer(0)).toString(), estAbierto.intValue(), abrir.booleanValue());
		return null;
	}
	/**
	 * Applies the state and flag through the data bridge to each destination that getDestinos
	 * derives from the name.
	 */
	void sets(String nombrePartida, int estAbierto, boolean abrir)
	{
		String[] arrayDestinos = claseFunciones.getDestinos(nombrePartida);
		for (int i=0;i<arrayDestinos.length;i++)
			puente.establecerEstadoPartida(arrayDestinos[i], estAbierto , abrir);
	}
	/**
	 * Dispatches on the function name, ignoring case, to funciones, Comprobaciones or
	 * FuncionesUtilesExportacion; map keys are argument positions. A name matched nowhere is tried
	 * on the IValidador from GestorPrincipal, and a null answer there is raised as an exception
	 * and reported. Any exception yields null.
	 */
	private Object EjecutarFuncion(String sNombre, HashMap vParametros)
	{
		try
		{
			Object retorno = null;


			if (sNombre.compareToIgnoreCase("setst") == 0) return  setst(vParametros) ;
			else if (sNombre.compareToIgnoreCase("error") == 0)
			{
				return claseFunciones.error( new Object[] {vParametros.get(new Integer(0))});
			}
			else if (sNombre.toLowerCase().compareTo("comprobarestadodepartida")   == 0)
			{
				// Only arguments 1 and 2 are forwarded; argument 0 is popped but not passed.
				return claseFunciones.comprobarEstadodePartida(
									new Object[] {	vParametros.get(new Integer(1)),
													vParametros.get(new Integer(2))
												});
			}
			else if (sNombre.toLowerCase().compareTo("nifvalido")   == 0) retorno = new Boolean(Comprobaciones.nifValido(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("niffisica")   == 0) retorno =  new Boolean(Comprobaciones.nifFisica(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("nifjuridica") == 0) retorno =  new Boolean(Comprobaciones.nifJuridica(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("dametiponif") == 0) retorno =  new Integer(Comprobaciones.dameTipoNif(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("nombreynif")  == 0) retorno =  new Boolean(Comprobaciones.nombreyNif(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("nombrevalido") == 0) retorno = new Boolean(Comprobaciones.nombreValido(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("validarfecha") == 0) retorno = new Boolean(Comprobaciones.validarFecha(vParametros));
			else if (sNombre.toLowerCase().compareToIgnoreCase("compararfecha") == 0) {
				// These two names only report a message, so retorno stays null and the call
				// returns null.
				gp.mostrarError("ParserNPI","EjecutarFuncion","Falta implementación de la función "+ sNombre);
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("compfechapost") == 0) {
				gp.mostrarError("ParserNPI","EjecutarFuncion","Falta implementación de la función "+ sNombre);
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("valcntapcampos") == 0)
			{
				return  Comprobaciones.valCntaPCampos(vParametros);
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("valcntapcadena") == 0)
			{
				return  Comprobaciones.valCntaPCadena(vParametros);
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("comprobarnumerojustificante") == 0)
			{
				return new Boolean(Comprobaciones.comprobarNumeroJustificante((vParametros.get(new Integer(0)).toString())));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("validarcodigopostal") == 0)
			{
				return new Boolean (Comprobaciones.validarCodigoPostal(vParametros));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("rnd") == 0)
			{
				return Comprobaciones.rnd(vParametros.get(new Integer(0)),vParametros.get(new Integer(1)));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("comprobarregistro") == 0)
			{
				return new Boolean(claseFunciones.comprobarRegistro(
									new Object[] {	vParametros.get(new Integer(0)),
													vParametros.get(new Integer(1)),
													vParametros.get(new Integer(2))
												}));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("comprobarregistrowarning") == 0)
			{
				return new Boolean(claseFunciones.comprobarRegistroWarning(
									new Object[] {	vParametros.get(new Integer(0)),
													vParametros.get(new Integer(1)),
													vParametros.get(new Integer(2))
												}));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("numeroregistrostabla") == 0)
			{
				return claseFunciones.numeroRegistrosTabla(	new Object[] {vParametros.get(new Integer(0))});
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("cabeceranumerojustificante") == 0)
			{
				return new Boolean(Comprobaciones.cabeceraNumeroJustificante(vParametros));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("comprobarnombrefisica") == 0)
			{
				return Comprobaciones.comprobarNombreFisica(vParametros);
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("valorabsoluto") == 0)
			{
				Object valor = vParametros.get(new Integer(0));
				return Comprobaciones.valorAbsoluto(valor);
			}

			else if (sNombre.toLowerCase().compareToIgnoreCase("validarcontraficheroauxiliar") == 0)
			{
				return  new Boolean(claseFunciones.validarContraFicheroAuxiliar(
									new Object[] {	vParametros.get(new Integer(0)),
													vParametros.get(new Integer(1))
												}));
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("validarcontraficheroauxiliarrelacionada") == 0)
			{
				return  new Boolean(claseFunciones.validarContraFicheroAuxiliarRelacionada(
									new Object[] {	vParametros.get(new Integer(0)),
													vParametros.get(new Integer(1)),
													vParametros.get(new Integer(2)),
													vParametros.get(new Integer(3))
												}));
			}

			else if (sNombre.toLowerCase().compareToIgnoreCase("generaNumeroJustificante") == 0)
			{
				return FuncionesUtilesExportacion.generaNumeroJustificante(vParametros).toString();
			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("formatonombrecorrecto") == 0)
			{
				return new Boolean(
					  claseFunciones.formatoNombreCorrecto(new Object[] {	vParametros.get(new Integer(0))}));

			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("nombrefisicocorrecto") == 0)
			{
				return new Boolean(
					  claseFunciones.nombreFisicoCorrecto(new Object[] {	vParametros.get(new Integer(0))}));

			}
			else if (sNombre.toLowerCase().compareToIgnoreCase("nifregimenatribucionrentas") == 0)
			{
				return new Boolean(Comprobaciones.nifRegimenAtribucionRentas(vParametros));
			}
			else
			{
				// Antes de mostrar el error de que no existe la función
				// hay que chequea si a lo mejor se trata de alguna función
				// de validación a nivel más general.
				// classValidador es una implementación en la aplicación general
				// que expone las funciones de validación de la misma,
				retorno = ((IValidador)gp.getClass("ClaseValidador")).ejecutarFuncion(sNombre,vParametros);
				if (retorno == null)
				{
					throw new Exception("Se está intentando ejecutar la función :" + sNombre + " no existe implementación. ");
				}
			}
			return retorno;
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","EjecutarFuncion",e.toString());
			return null;
		}
	}

	/**
	 * Records the error in this parser's own error list.
	 */
	void AñadirElErrorALaLista( String IdErrorProducido, String Token, String Partida)
	{
		AddMsgErrorListaErrores( IdErrorProducido,Token,Partida,listaErroresEnReglas);
	}

	/**
	 * The right operand is popped first because it was pushed last: for tokens pushing 7, then 2,
	 * then '-', it computes restar(7, 2). When OperadoresComparables accepts the pair, '+', '-',
	 * '*' and ':' go to the arithmetic helpers with numDecimales; any other operator or pair goes
	 * to EjecutarOperacionNoNumerica. With fewer than two elements, pop throws, which is reported
	 * as null.
	 */
	private Object  ejecutaOperacion(String data)
	{
		try
		{
			char[] c = data.substring(0, 1).toCharArray();
			Object result = null;
			// Se recogen los datos de la pila, están apilados en orden  inverso.
			Object operadorDcha = pila.pop();
			Object operadorIzq = pila.pop();
			String tipoDerecha =  operadorDcha.getClass().toString();
			String tipoIzquierda = operadorIzq.getClass().toString();
			// en esta sección se ejecutan las operaciones una vez recogido el valor
			if (Operaciones.OperadoresComparables( tipoDerecha, tipoIzquierda))
			{
				switch (c[0]) // operador binario
				{
					case '+':
						result = Operaciones.sumar(operadorIzq,operadorDcha,getNumDecimales());
						break;
					case '-':
						result = Operaciones.restar(operadorIzq,operadorDcha,getNumDecimales());
						break;
					case '*':
						result = Operaciones.multiplicar(operadorIzq,operadorDcha,getNumDecimales());
						break;
					case ':':
						result = Operaciones.dividir(operadorIzq,operadorDcha,getNumDecimales());
						break;
					default:
					{
						result = EjecutarOperacionNoNumerica( operadorIzq, operadorDcha, data.substring(0, 1));
					}
				}
			}
			else
			{
				result = EjecutarOperacionNoNumerica( operadorIzq, operadorDcha, data.substring(0, 1));
			}
			return result;
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","ejecutaOperacion",e.toString());
			return null;
		}
	}

	/**
	 * When both operands share a runtime class, Boolean, Integer, Double and String values go to
	 * the matching EvaluarOperacion overload, and only the Double one also receives numDecimales.
	 * Mixed or other classes use the Object overload with numDecimales. Classes are compared by
	 * their toString text, e.g. 'class java.lang.Integer'.
	 */
	private Object EjecutarOperacionNoNumerica(Object vOperIzquierda,Object vOperDerecha,String c)
	{
		try
		{
			Object result = null;
			if (vOperDerecha.getClass().toString().compareToIgnoreCase(vOperIzquierda.getClass().toString()) == 0)
			{
				if (vOperDerecha.getClass().toString().compareToIgnoreCase("class java.lang.Boolean")     == 0)
				{
					result = Operaciones.EvaluarOperacion(	Boolean.valueOf(vOperIzquierda.toString()).booleanValue(),
														Boolean.valueOf(vOperDerecha.toString()).booleanValue(), c);

				}
				else if (vOperDerecha.getClass().toString().compareToIgnoreCase("class java.lang.Integer") == 0)
				{
					result = Operaciones.EvaluarOperacion(	Integer.valueOf(vOperIzquierda.toString()).intValue(),
														Integer.valueOf(vOperDerecha.toString()).intValue(), c);
				}
				else if (vOperDerecha.getClass().toString().compareToIgnoreCase("class java.lang.Double")  == 0)
				{
					result = Operaciones.EvaluarOperacion(	Double.valueOf(vOperIzquierda.toString()).doubleValue(),
														Double.valueOf(vOperDerecha.toString()).doubleValue(), c,numDecimales);
				}
				else if (vOperDerecha.getClass().toString().compareToIgnoreCase("class java.lang.String")  == 0)
				{
					result = Operaciones.EvaluarOperacion((String)vOperIzquierda,(String)vOperDerecha, c);
				}
				else
				{
					result = Operaciones.EvaluarOperacion(vOperIzquierda,vOperDerecha, c,numDecimales);
				}
			}
			else
			{
				result = Operaciones.EvaluarOperacion(vOperIzquierda,vOperDerecha, c,numDecimales);
			}
			return result;
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","EjecutarOperacionNoNumerica",e.toString());
			return null;
		}
	}

	public void IntroducirElementoPila(Object obj)
	{
		pila.push(obj);
	}

	/**
	 * Throws if the stack is empty, as Stack.pop does.
	 */
	public Object SacarElementoPila()
	{
		return pila.pop();
	}

	public int ElementosEnPila()
	{
		return pila.count();
	}

	/**
	 * Clears values left on the stack and restores the default of 2 decimals; the value funciones
	 * received at construction is not touched.
	 */
	public void resetearParser()
	{
		pila.clear();
		this.numDecimales= 2;
	}
	/**
	 * Accepts only the twelve listed characters, checking just the first one; anything else
	 * returns false, so EvaluarExpresion pushes nothing for that token. An empty string throws.
	 */
	public boolean operadorBinario(String sOperador)
	{
		char[] c = sOperador.toCharArray();
		boolean retorno = true;
		switch (c[0]) // operador binario
		{
			case '+':
			case '-':
			case '*':
			case ':':
			case 'Y':
			case 'M':
			case 'H':
			case 'L':
			case 'O':
			case 'G':
			case '=':
			case '!':
			break;
			default: retorno = false;
		}
		return retorno;
	}

	/**
	 * The id is parsed as a double and truncated, so '12.0' and '12' both look up error '12' in
	 * configuration. The formatted error is added and true returned only when the id is
	 * configured; unknown ids return false, and unparsable ids are reported and return false.
	 */
	public boolean AddMsgErrorListaErrores(String id, String token,String MensajeAdicional, ArrayList listaErroresEnReglas)
	{
		try
		{
			String sIdError = new Integer(new Double(id).intValue()).toString();

			RegError Err = this.gestorXmlConfigManager.getError(sIdError);

			if (Err != null)
			{
				com.selbezo.ProcesadorReglas.Error er = new com.selbezo.ProcesadorReglas.Error(new Double(id).intValue(),Err.getCampoError(), token,MensajeAdicional);
				listaErroresEnReglas.add(ConstruirError(er));
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			gp.mostrarError("ParserNPI","AddMsgErrorListaErrores",e.toString());
			return false;
		}
	}
	/**
	 * Substitutes the token for the '%i' placeholder in the message, stores the result as the
	 * formatted message and returns the same Error; on an exception it prints a message and
	 * returns null.
	 */
	public static com.selbezo.ProcesadorReglas.Error ConstruirError(com.selbezo.ProcesadorReglas.Error EstructuraError)
	{
		try
		{
			int iLoc = 0;
			int iPos = 0;
			String sMsg = EstructuraError.getMsg();
			String sToken = EstructuraError.getToken();
			do
			{
				iPos = sMsg.indexOf("%i", iLoc);
				if (iPos < 0)
					break;
				else
					sMsg = sMsg.substring(0, iPos) + sToken + sMsg.substring(iPos + 2);
				iLoc = iPos + 2;
			}
			while (iPos == 0);
			EstructuraError.setMsgFormateado(sMsg);
			return EstructuraError;
		}
		catch (Exception Ex)
		{
			System.out.println("ParserNPI::ConstruirError " + Ex.toString());
		}
		return null;
	}
	public String getSeparadorDestinos()
	{
		return separadorDestinos;
	}
	public void setSeparadorDestinos(String valor)
	{
		this.separadorDestinos = valor;
	}
	/**
	   * @param l IMonitorListener
	   */
	public void addMonitorListener(IMonitorListener l) throws Exception{
		if(!this.listeners.contains(l))
			this.listeners.add(l);
	}

	public void removeMonitorListener(IMonitorListener l){
		if(this.listeners.contains(l))
			this.listeners.remove(l);
	}

	/**
	 * Sends a new MotorEvent carrying the field name and its looked-up value to each
	 * IMonitorListener in the list, skipping other objects.
	 */
	private void fireValorPartida(String data, Object result)
	{
	Iterator iter = this.listeners.iterator();
	while(iter.hasNext()){
		Object element=iter.next();
		if(element instanceof IMonitorListener)
			((IMonitorListener) element).monitorValorPartida(new MotorEvent(this, data, result));
	  }
	}
}
