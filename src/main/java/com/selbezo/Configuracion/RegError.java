package com.selbezo.Configuracion;

public class RegError
{
	private String idError;
	private String campoError;

	public RegError(String idError,String campoError)
	{
		this.idError=idError;
		this.campoError=campoError;
	}

	/**
	 * El texto del mensaje; puede llevar una marca %i donde va el token.
	 */
	public String getCampoError()
	{
		return campoError;
	}
}
