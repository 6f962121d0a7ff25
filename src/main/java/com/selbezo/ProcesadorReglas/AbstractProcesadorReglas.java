package com.selbezo.ProcesadorReglas;

import com.selbezo.Configuracion.IGestorConfiguracion;
import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.GestionReglas.TipoValidacionReglas;
import com.selbezo.Puente.IPuenteOperacionesConDatos;
import com.selbezo.util.monitor.IMonitorListener;
import com.selbezo.util.monitor.MotorEvent;

import java.util.ArrayList;

/**
 * El estado común de un procesador de reglas: la configuración y el puente de datos que entrega
 * la aplicación, la lista de errores, el tipo de búsqueda de reglas y los listeners.
 */
public abstract class AbstractProcesadorReglas implements IProcesadorReglas
{
	protected GestorPrincipal gp=null;
	protected IGestorConfiguracion gestorConfigManager=null;
	protected IPuenteOperacionesConDatos puente=null;
	protected String discriminante="";
	protected String separadorDestinos;
	protected int tipoValidacionReglas=TipoValidacionReglas.DispararLasReglasValidacionYOperacion;
	protected ArrayList ListaTipoReglasBusqueda=null;
	protected ArrayList listeners=new ArrayList();
	private ArrayList listaErroresEnReglas=new ArrayList();

	/**
	 * Toma de gp la configuración y el puente de datos.
	 */
	protected void constructor()
	{
		gestorConfigManager=(IGestorConfiguracion)gp.getClass("ClaseGestorConfiguracion");
		puente=(IPuenteOperacionesConDatos)gp.getClass("ClasePuenteOperacionesConDatos");
	}

	/**
	 * La lista de errores en reglas, cada uno un com.selbezo.ProcesadorReglas.Error.
	 */
	public ArrayList getReferenciaListaErroresEnReglas()
	{
		return listaErroresEnReglas;
	}

	public IPuenteOperacionesConDatos getPuenteAccesoDatos()
	{
		return puente;
	}

	public String getSeparadorDestinos()
	{
		return separadorDestinos;
	}

	public int getTipoReglaBusqueda()
	{
		return tipoValidacionReglas;
	}

	public void setTipoReglaBusqueda(int tipo)
	{
		tipoValidacionReglas=tipo;
	}

	public void setDiscriminante(String valor)
	{
		discriminante=valor;
	}

	/**
	 * Los tipos de regla (Integer, 0 a 8) que se disparan cuando cambia el valor de un destino.
	 */
	public void setListaTipoReglasBusqueda(ArrayList lista)
	{
		ListaTipoReglasBusqueda=lista;
	}

	protected void fireRegla(String nombrePartida,RegRegla regla)
	{
		for(int i=0;i<listeners.size();i++)
			((IMonitorListener)listeners.get(i)).monitorRegla(new MotorEvent(this,nombrePartida,regla));
	}

	protected void fireReglaError(String nombre,Object valor)
	{
		for(int i=0;i<listeners.size();i++)
			((IMonitorListener)listeners.get(i)).monitorReglaError(new MotorEvent(this,nombre,valor));
	}

	/**
	 * El valor actual del destino. VALI no se escribe nunca, pero tampoco debe hacer fallar la
	 * regla, así que devuelve el propio nombre.
	 */
	protected Object obtenerDestino(String sDestino)
	{
		if(sDestino.compareTo("VALI")==0)
			return sDestino;
		return puente.obtenerPartida(sDestino);
	}
}
