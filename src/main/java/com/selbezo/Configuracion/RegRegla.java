/*
 * Holds one configured rule: its id, type letter, discriminante, destination, condition and the
 * operations for the true and false outcomes. The constructor sets every field except
 * separadorDestinos, which stays null until setSeparadorDestinos is called.
 */
package com.selbezo.Configuracion;

import com.selbezo.Utilidades.StringUtility;

public class RegRegla
{
	private String idRegla;
	private String tipoRegla;
	private String discriminante;
	private String destino;
	private String condicion;
	private String operacionV;
	private String operacionF;
	private String separadorDestinos;

	public RegRegla(String idRegla,String tipoRegla,String discriminante,String destino,
			String condicion,String operacionV,String operacionF)
	{
		this.idRegla=idRegla;
		this.tipoRegla=tipoRegla;
		this.discriminante=discriminante;
		this.destino=destino;
		this.condicion=condicion;
		this.operacionV=operacionV;
		this.operacionF=operacionF;
	}

	public String getIdRegla()
	{
		return idRegla;
	}

	public String getTipoRegla()
	{
		return tipoRegla;
	}

	public String getDiscriminante()
	{
		return discriminante;
	}

	public String getDestino()
	{
		return destino;
	}

	public String getCondicion()
	{
		return condicion;
	}

	public String getOperacionV()
	{
		return operacionV;
	}

	public String getOperacionF()
	{
		return operacionF;
	}

	public void setSeparadorDestinos(String separadorDestinos)
	{
		this.separadorDestinos=separadorDestinos;
	}

	/**
	 * El destino partido por el separador de destinos.
	 */
	public String[] getDestinos()
	{
		// Pattern.quote throws on a null separator, so setSeparadorDestinos must come first. A
		// destino that lacks the separator gives one element.
		return StringUtility.split(destino,separadorDestinos);
	}
}
