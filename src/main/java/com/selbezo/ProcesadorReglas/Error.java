/*
 * Carries one error's numeric id, message, token and extra text, all fixed at construction.
 * msgFormateado is the only mutable field and stays null until setMsgFormateado is called.
 */
package com.selbezo.ProcesadorReglas;

/**
 * Un error producido al ejecutar las reglas.
 */
public class Error
{
	private int id;
	private String msg;
	private String token;
	private String mensajeAdicional;
	/**
	 * Ejemplo prints this field, not msg.
	 */
	private String msgFormateado;

	public Error(int id,String msg,String token,String mensajeAdicional)
	{
		this.id=id;
		this.msg=msg;
		this.token=token;
		this.mensajeAdicional=mensajeAdicional;
	}

	public int getId()
	{
		return id;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getToken()
	{
		return token;
	}

	public String getMensajeAdicional()
	{
		return mensajeAdicional;
	}

	public String getMsgFormateado()
	{
		return msgFormateado;
	}

	public void setMsgFormateado(String msgFormateado)
	{
		this.msgFormateado=msgFormateado;
	}
}
