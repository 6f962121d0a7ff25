package com.selbezo.ProcesadorReglas;

import com.selbezo.Configuracion.IGestorConfiguracion;
import com.selbezo.Configuracion.RegError;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador.ParserNPI;
import com.selbezo.Puente.IPuenteOperacionesConDatos;
import com.selbezo.Utilidades.StringUtility;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Las funciones de datos que llaman las reglas: valores y estados de las partidas, errores, tablas
 * y ficheros auxiliares. Los parámetros llegan como Object[] en el orden en que los pasa ParserNPI.
 */
public class funciones
{
	private GestorPrincipal gp;
	private IGestorConfiguracion gestorConfiguracion;
	private IPuenteOperacionesConDatos puente;
	private String separadorDestinos;
	private ArrayList listaErrores;

	/**
	 * numDecimales se recibe pero ninguna de estas funciones redondea.
	 */
	public funciones(GestorPrincipal gp,String separadorDestinos,int numDecimales,ArrayList listaErrores)
	{
		this.gp=gp;
		gestorConfiguracion=(IGestorConfiguracion)gp.getClass("ClaseGestorConfiguracion");
		puente=(IPuenteOperacionesConDatos)gp.getClass("ClasePuenteOperacionesConDatos");
		this.separadorDestinos=separadorDestinos;
		this.listaErrores=listaErrores;
	}

	public Object buscarValorPartida(String nombrePartida)
	{
		return puente.obtenerPartida(nombrePartida);
	}

	public String[] getDestinos(String nombre)
	{
		return StringUtility.split(nombre,separadorDestinos);
	}

	/**
	 * Añade a la lista el error configurado con ese identificador (puede venir como 12.0), igual
	 * que ParserNPI.AddMsgErrorListaErrores. Devuelve falso para que falle la regla VALI que lo
	 * llama. Un identificador sin error configurado no añade nada.
	 */
	public Boolean error(Object[] vParametros)
	{
		int id=new Double(vParametros[0].toString()).intValue();
		RegError err=gestorConfiguracion.getError(String.valueOf(id));
		if(err!=null)
			listaErrores.add(ParserNPI.ConstruirError(new Error(id,err.getCampoError(),"","")));
		return Boolean.FALSE;
	}

	/**
	 * Cierto si el estado de la partida es el indicado (Integer o Double).
	 */
	public Boolean comprobarEstadodePartida(Object[] vParametros)
	{
		int estado=new Double(vParametros[1].toString()).intValue();
		return Boolean.valueOf(puente.obtenerEstadoPartida(vParametros[0].toString())==estado);
	}

	/**
	 * Cierto si algún registro de la tabla tiene el campo igual al valor, comparados como texto.
	 */
	public boolean comprobarRegistro(Object[] vParametros)
	{
		ArrayList registros=puente.obtenerTabla(vParametros[0].toString());
		if(registros==null)
			return false;
		for(int i=0;i<registros.size();i++)
		{
			Object valor=((HashMap)registros.get(i)).get(vParametros[1].toString());
			if(valor!=null && valor.toString().equals(vParametros[2].toString()))
				return true;
		}
		return false;
	}

	/**
	 * Como comprobarRegistro, pero un registro que falta solo es un aviso: se anota y se da por
	 * bueno.
	 */
	public boolean comprobarRegistroWarning(Object[] vParametros)
	{
		if(!comprobarRegistro(vParametros))
			gp.mostrarError("funciones","comprobarRegistroWarning","Aviso: la tabla "+vParametros[0]
				+" no tiene ningún registro con "+vParametros[1]+" = "+vParametros[2]);
		return true;
	}

	public Integer numeroRegistrosTabla(Object[] vParametros)
	{
		ArrayList registros=puente.obtenerTabla(vParametros[0].toString());
		return new Integer(registros==null ? 0 : registros.size());
	}

	/**
	 * Cierto si alguna línea del fichero auxiliar tiene el valor como primer campo.
	 */
	public boolean validarContraFicheroAuxiliar(Object[] vParametros)
	{
		return buscarEnFicheroAuxiliar(vParametros[0],vParametros[1],null,0);
	}

	/**
	 * Cierto si una misma línea tiene el valor como primer campo y el valor relacionado en la
	 * columna indicada (contando desde 0).
	 */
	public boolean validarContraFicheroAuxiliarRelacionada(Object[] vParametros)
	{
		return buscarEnFicheroAuxiliar(vParametros[0],vParametros[1],vParametros[2],
			new Double(vParametros[3].toString()).intValue());
	}

	/**
	 * El fichero auxiliar es de texto, una entrada por línea y los campos separados por ';'. Un
	 * fichero que no se puede leer se anota y da falso.
	 */
	private boolean buscarEnFicheroAuxiliar(Object valor,Object fichero,Object valorRelacionado,int columna)
	{
		List lineas;
		try
		{
			lineas=Files.readAllLines(Paths.get(fichero.toString()),StandardCharsets.UTF_8);
		}
		catch(Exception e)
		{
			gp.mostrarError("funciones","buscarEnFicheroAuxiliar",fichero+" : "+e.toString());
			return false;
		}
		for(int i=0;i<lineas.size();i++)
		{
			String[] campos=StringUtility.split((String)lineas.get(i),";");
			if(campos[0].equals(valor.toString()))
			{
				if(valorRelacionado==null)
					return true;
				if(columna<campos.length && campos[columna].equals(valorRelacionado.toString()))
					return true;
			}
		}
		return false;
	}

	/**
	 * No vacío, sin espacios al principio ni al final ni dos seguidos, y con caracteres válidos.
	 */
	public boolean formatoNombreCorrecto(Object[] vParametros)
	{
		if(vParametros[0]==null)
			return false;
		String nombre=vParametros[0].toString();
		if(nombre.length()==0 || !nombre.equals(nombre.trim()) || nombre.indexOf("  ")>=0)
			return false;
		return Comprobaciones.nombreValido(vParametros);
	}

	/**
	 * Con formato correcto y nombre de persona física.
	 */
	public boolean nombreFisicoCorrecto(Object[] vParametros)
	{
		return formatoNombreCorrecto(vParametros) && Comprobaciones.comprobarNombreFisica(vParametros).booleanValue();
	}
}
