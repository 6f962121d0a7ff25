/*
 * A single object acts as the configuration, data bridge, validator and monitor listener, and it
 * registers itself under all three engine names, so tests read and change its public maps
 * directly. The constructor builds a ProcesadorReglas over that GestorPrincipal and a ParserNPI
 * that is given the processor's own error list. regla fills the nested rule map the same way as
 * Ejemplo's anadirRegla, and procesar runs a partida's rules. eventos records each listener call
 * as text with the prefix valor:, regla: or error:.
 */
package com.selbezo;

import com.selbezo.Configuracion.IGestorConfiguracion;
import com.selbezo.Configuracion.RegError;
import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.Analizador.IValidador;
import com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador.ParserNPI;
import com.selbezo.ProcesadorReglas.ReglasPolaca.GestionReglas.ProcesadorReglas;
import com.selbezo.Puente.IPuenteOperacionesConDatos;
import com.selbezo.util.monitor.IMonitorListener;
import com.selbezo.util.monitor.MotorEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * La parte de la aplicación en las pruebas: configuración, puente de datos, validador y listener
 * en memoria, registrados en un GestorPrincipal como lo hace la aplicación.
 */
public class Entorno implements IGestorConfiguracion, IPuenteOperacionesConDatos, IValidador, IMonitorListener
{
	public HashMap reglas=new HashMap();
	public HashMap errores=new HashMap();
	public HashMap partidas=new HashMap();
	public HashMap estados=new HashMap();
	public HashMap tablas=new HashMap();
	/**
	 * Filled only by the monitor callbacks; for example, a fireRegla on IMPORTE adds
	 * "regla:IMPORTE".
	 */
	public ArrayList eventos=new ArrayList();
	public GestorPrincipal gp;
	public ProcesadorReglas procesador;
	public ParserNPI parser;

	public Entorno()
	{
		HashMap clases=new HashMap();
		clases.put("ClaseGestorConfiguracion",this);
		clases.put("ClasePuenteOperacionesConDatos",this);
		clases.put("ClaseValidador",this);
		gp=new GestorPrincipal(clases);
		procesador=new ProcesadorReglas(gp);
		// getReferenciaListaErroresEnReglas returns the processor's field itself, so both share
		// one list.
		parser=new ParserNPI(procesador,procesador.getReferenciaListaErroresEnReglas(),gp);
	}

	/** Evalúa la expresión con la pila vacía. */
	public Object evalua(String expresion)
	{
		parser.resetearParser();
		return parser.Ejecuta(expresion);
	}

	/**
	 * Returns the new rule so a test can adjust it, for example with setSeparadorDestinos; its
	 * discriminante is always empty.
	 */
	public RegRegla regla(String partida,String id,String tipo,String destino,String condicion,String opV,String opF)
	{
		RegRegla regla=new RegRegla(id,tipo,"",destino,condicion,opV,opF);
		if(!reglas.containsKey(partida))
			reglas.put(partida,new HashMap());
		HashMap porTipo=(HashMap)reglas.get(partida);
		if(!porTipo.containsKey(tipo))
			porTipo.put(tipo,new ArrayList());
		((ArrayList)porTipo.get(tipo)).add(regla);
		return regla;
	}

	public boolean procesar(String partida)
	{
		return procesador.procesarReglas(procesador.buscarReglasDePartidaClasificadas(partida),partida);
	}

	public RegError getError(String idError)
	{
		return (RegError)errores.get(idError);
	}

	public HashMap getReglasDePartidaClasificadas(String nombrePartida)
	{
		return (HashMap)reglas.get(nombrePartida);
	}

	public void establecerPartida(String nombrePartida,Object valor)
	{
		partidas.put(nombrePartida,valor);
	}

	public Object obtenerPartida(String nombrePartida)
	{
		return partidas.get(nombrePartida);
	}

	public void establecerEstadoPartida(String nombrePartida,int estado,boolean protegido)
	{
		// protegido is ignored; only the state number is kept.
		estados.put(nombrePartida,new Integer(estado));
	}

	public int obtenerEstadoPartida(String nombrePartida)
	{
		Integer estado=(Integer)estados.get(nombrePartida);
		// A partida with no stored state reads as 0.
		return estado==null ? 0 : estado.intValue();
	}

	public ArrayList obtenerTabla(String nombreTabla)
	{
		return (ArrayList)tablas.get(nombreTabla);
	}

	/** La aplicación solo tiene la función doble. */
	public Object ejecutarFuncion(String nombreFuncion,HashMap vParametros)
	{
		if(nombreFuncion.equals("doble"))
			return new Integer(((Integer)vParametros.get(new Integer(0))).intValue()*2);
		return null;
	}

	public void monitorValorPartida(MotorEvent evento)
	{
		eventos.add("valor:"+evento.getNombre());
	}

	public void monitorRegla(MotorEvent evento)
	{
		eventos.add("regla:"+evento.getNombre());
	}

	public void monitorReglaError(MotorEvent evento)
	{
		eventos.add("error:"+evento.getNombre());
	}
}
