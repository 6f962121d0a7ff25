/*
 * Evaluates configured rules for a named data item (partida) through a ParserNPI, and cascades to
 * the rules of any other item whose value a rule changes. Rule lists come from gestorConfigManager
 * as a map keyed by one-letter rule type. They are narrowed to the type that tipoValidacionReglas
 * selects, or run as V then O in the combined mode. procesaRegla runs a rule's condition, then its
 * true or false instruction string, and writes the result to the rule's destinations.
 * dispararRegla then reenters the lookup for each changed destination, so evaluation is recursive.
 * The single parser holds state between calls, and calcularInstrucciones resets it after writing
 * results.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca.GestionReglas;

import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.AbstractProcesadorReglas;
import com.selbezo.ProcesadorReglas.GestionReglas.TipoValidacionReglas;
import com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador.ParserNPI;
import com.selbezo.Utilidades.GestorLog;
import com.selbezo.Utilidades.StringUtility;
import com.selbezo.util.monitor.IMonitorListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class ProcesadorReglas extends AbstractProcesadorReglas
{
    /**
     * Bounds the type loops: with 2, procesarLosTiposReglasValidacionYOperacion visits indices 0
     * (V) and 1 (O), while the ArrayList overload of procesarReglas, which starts at 1, visits
     * only type 1 (V).
     */
    private int cuantosTiposDeReglasTenemosQueProcesar=2;
    /**
     * Shared evaluator for every rule of this processor; calcularInstrucciones reads what it holds
     * after each Ejecuta, so rule evaluations must not interleave on it.
     */
    private ParserNPI parser;

	public ProcesadorReglas(GestorPrincipal gp)
	{
		super();
		this.gp=gp;
        constructor();
		parser = new ParserNPI(this, getReferenciaListaErroresEnReglas(), gp);
		// Set last because the overridden setSeparadorDestinos also pushes the value into the
		// parser, which would be null before the line above.
		this.setSeparadorDestinos("\u20AC");
	}

	protected void mostrarError(String Funcion,String Motivo)
	{
		GestorLog.mostrarERROR("ProcesadorReglas::"+Funcion+"::"+Motivo);
	}

   	protected void resetearParser()
   	{
		parser.resetearParser();
    }

    /**
     * Thin wrappers over the shared parser: Ejecuta evaluates one expression, and the other two
     * report and remove the elements it holds.
     */
    private void Ejecuta(String expresion)
    {
        parser.Ejecuta(expresion);
    }

    private int ElementosEnPila()
    {
		return parser.ElementosEnPila();
    }

    private Object SacarElementoPila()
    {
		return parser.SacarElementoPila();
    }

    /**
     * Returns true when the rule does not apply, or when it and every cascade it triggers succeed;
     * returns false on a failed rule, a failed cascade, an unreadable destination value or any
     * exception.
     */
    public boolean procesaRegla(RegRegla rsAux, String nombrePartida)
    {
		fireRegla(nombrePartida, rsAux);

        boolean resDispararReglas=false;
        try
        {
            rsAux.setSeparadorDestinos(this.getSeparadorDestinos());
            resDispararReglas=true;

            String sOperacionF="";
            String sOperacionV="";
            String sDestino="";
            String sDis="";
            String[] arrayDestinos=null;

            // A null discriminator is treated as empty, which lets the rule run whatever this
            // processor's discriminator is.
            if(rsAux.getDiscriminante()==null)
                sDis="";
            else
                sDis=rsAux.getDiscriminante();

            // A rule with a discriminator only runs when it equals this processor's; otherwise
            // nothing happens and the method returns true.
            if(sDis.compareTo("")==0 || this.discriminante.compareTo(sDis)==0)
            {
                rsAux.setSeparadorDestinos(this.separadorDestinos);
                arrayDestinos=rsAux.getDestinos();
                Object vDestinoDespues;
                // The rule runs once and writes every destination, so all their values are read
                // before it runs.
                Object[] vDestinosAntes=new Object[arrayDestinos.length];
                for(int i=0;i<arrayDestinos.length;i++)
                    vDestinosAntes[i]=this.obtenerDestino(arrayDestinos[i]==null ? "" : arrayDestinos[i]);
                boolean bReglaCorrecta=false;

                for(int i=0;i<arrayDestinos.length;i++)
                {
                    sDestino=arrayDestinos[i];
                    if(sDestino==null)
                        sDestino="";

                    Object vDestinoAntes=vDestinosAntes[i];
                    // A destination whose current value cannot be read aborts with false; for i
                    // greater than 0 the rule has already run and written its results by then.
                    if(vDestinoAntes==null) return false;

                    // An operation of "X" means no instructions for that branch.
                    if(rsAux.getOperacionV().compareTo("X")==0)
                        sOperacionV="";
                    else
                        sOperacionV=rsAux.getOperacionV();
                    if(rsAux.getOperacionF().compareTo("X")==0)
                        sOperacionF="";
                    else
                        sOperacionF=rsAux.getOperacionF();

                    // Only the first pass runs the rule, since calcularInstrucciones writes all
                    // destinations at once; later passes reuse bReglaCorrecta.
                    if(i==0)
                        bReglaCorrecta=calcularInstrucciones(rsAux.getCondicion(),sOperacionV,sOperacionF,arrayDestinos,nombrePartida);
                    if(bReglaCorrecta)
                    {
                        vDestinoDespues=this.obtenerDestino(sDestino); 
                        // A cascade fires only for a destination other than the item being
                        // processed, so its own rules are not re-entered, and only when the string
                        // form of its value changed; e.g. a destination going from 10 to 12
                        // triggers its rules, one rewritten with 10 does not.
                        boolean bOtroDestino=(sDestino.compareTo(nombrePartida)!=0);
                        boolean bValorCambiado=(vDestinoAntes.toString().compareTo(vDestinoDespues.toString())!=0);
                        if(bOtroDestino&&bValorCambiado)
                        {
                            // A failed cascade marks the result false, but later destinations are
                            // still processed.
                            if(!this.dispararRegla(sDestino))
                            {
                                resDispararReglas=false;
                            }
                        }
                    }
                    else
                    {
                        this.fireReglaError("Regla:"+rsAux.getIdRegla(),new Boolean(false));
                        // A failed rule marks the result false but does not stop the loop, so the
                        // error is reported once for each destination.
                        resDispararReglas=false;
                    }
                }
            }
        }
        catch(Exception e)
        {
            System.out.print("Error en ProcesarReglas::procesaRegla debido a: "+e.toString());
            return false;
        }

        return resDispararReglas;
    }

    /**
     * Evaluates sCondicion, which must leave exactly one element; a Boolean picks sOperacionV or
     * sOperacionF, whose '#'-separated instructions run in order. The last element left is written
     * to every destination except VALI. For VALI it decides the result instead: only a Boolean
     * true keeps it true. Returns false for a non-single condition result, a null final value or
     * any exception.
     */
    protected boolean calcularInstrucciones(String sCondicion,String sOperacionV,String sOperacionF,
    		String[] sDestinos, String nodoDatos)
    {
        try
        {
            this.Ejecuta(sCondicion);
            boolean res=true;
            if(this.ElementosEnPila()==1)
            {
                String[] instrucciones = null;
                Object objRes=this.SacarElementoPila();
                if(objRes.getClass().toString().compareTo("class java.lang.Boolean")==0)
                {
                    Boolean b=(Boolean)objRes;
                    if(b.booleanValue()==true)
                        instrucciones=this.partirInstrucciones(sOperacionV);
                    else
                        instrucciones=this.partirInstrucciones(sOperacionF);                    
                }
                // A non-Boolean condition result, or a branch string partirInstrucciones cannot
                // split, leaves no instructions, and the rule counts as correct without writing
                // anything.
                if(instrucciones==null) return true;
                for(int i=0;i<instrucciones.length;i++)
                {
                    this.Ejecuta(instrucciones[i]);
                }
                // If the instructions leave nothing, nothing is written and res stays true.
                if(this.ElementosEnPila()>0)
                {
                    Object resEvaluar=this.SacarElementoPila();
                    if(resEvaluar!=null)
                    {
                   		for(int i=0; i<sDestinos.length;i++)
                   		{
                  			// With several VALI destinations, the last one decides res.
                  			if(sDestinos[i].compareTo("VALI")==0)
                  			{
                  				if(resEvaluar.getClass().toString().compareTo("class java.lang.Boolean")==0)
                  	            {
                  					if(resEvaluar.toString().compareTo("false")!=0)
                  					{
                  						if(resEvaluar.toString().compareTo("true")==0)
                  						{
                  							res=true;
                  						}
                  						else
                  						{
                  							res=false;
                  						}
                  					}
                  					else
                  		           		res=false;
                  	            }
                  	            else
                  	            {
                   					res=false;
                  	            }
                  			}
                  			else
                  			{
                	            this.puente.establecerPartida(sDestinos[i],resEvaluar);
                  			}
                   		}
                    }
                    else
                    {
                        res=false;
                    }
                }
            }
            else
            {
                res=false;
            }
            // Clears the parser so the next rule starts from nothing.
            resetearParser();
            return res;
        }
        catch(Exception e)
        {
            System.out.println("GestionReglas::calcularInstrucciones : "+e.toString());
        }
        return false;
    }

    /**
     * Runs the rules of nombrePartida after its value changed. Without ListaTipoReglasBusqueda it
     * uses the current search type once; an item with no rules counts as success.
     */
    protected boolean dispararRegla(String nombrePartida)
	{
		try
		{
			if(ListaTipoReglasBusqueda==null)
			{
				HashMap rsReglasPartidas=buscarReglasDePartidaClasificadas(nombrePartida);
				if(rsReglasPartidas==null) return true;
				return this.procesarReglas(rsReglasPartidas,nombrePartida);
			}
			else
			{
				return dispararRegla(nombrePartida,ListaTipoReglasBusqueda);
			}
		}
		catch(Exception e)
		{
			mostrarError("DispararRegla",nombrePartida+" : "+e.toString());
		}
		return false;
	}

	/**
	 * Returns the map keyed by rule type letter; outside the combined mode it keeps only the
	 * current type's entry. On exception it logs and returns null, which dispararRegla treats the
	 * same as an item with no rules.
	 */
	public HashMap buscarReglasDePartidaClasificadas(String nombrePartida)
	{
		try
		{
			HashMap rsReglasPartidas=gestorConfigManager.getReglasDePartidaClasificadas(nombrePartida);
			
			if(rsReglasPartidas==null) return null;
			
			if(this.tipoValidacionReglas!=TipoValidacionReglas.DispararLasReglasValidacionYOperacion)
				rsReglasPartidas=filtrarReglasSegunElTipoReglas(rsReglasPartidas);
			
        	return rsReglasPartidas;
		}
		catch(Exception e)
		{
			mostrarError("BuscarReglasDePartida",nombrePartida+" : "+e.toString());
		}
		return null;
	
	}

	/**
	 * In the combined mode, V rules run before O rules; otherwise only the list under the current
	 * mode's letter runs, and a missing list counts as success.
	 */
	public boolean procesarReglas(HashMap rsReglasPartidas, String nombrePartida)
    {
    	boolean resDispararReglas = false;
        try
        {
            resDispararReglas=true;

            if(rsReglasPartidas!=null)
            {
            	if(this.tipoValidacionReglas==TipoValidacionReglas.DispararLasReglasValidacionYOperacion)
            	{
            		resDispararReglas=procesarLosTiposReglasValidacionYOperacion(rsReglasPartidas,nombrePartida);
            	}
            	else
            	{
            		String clave=this.dameClaveReglaSegunTipoValidacionMotor();
            		resDispararReglas=this.procesarTipoConcretoReglas((ArrayList)rsReglasPartidas.get(clave),nombrePartida);
            	}
            }
        }
        catch(Exception e)
        {
            mostrarError("ProcesarReglas",e.toString());
        	    	
        }
        return resDispararReglas;
    }

    /**
     * Passes the whole string, taken by StringUtility.substring from 0 to its length, to
     * StringUtility.split with '#' as the separator. Any exception, such as from a null string,
     * yields null, which calcularInstrucciones treats as nothing to run.
     */
    protected String[] partirInstrucciones(String sInstrucciones)
    {
		try
		{
			return StringUtility.split(StringUtility.substring(sInstrucciones,
				0,sInstrucciones.length()),"#");
		}
		catch(Exception e)
		{
			return null;
		}    
    }

	/**
	 * Builds a new map holding only the current mode's letter and its list. If that letter has no
	 * list, the map is empty rather than null, so callers still proceed and find nothing to run.
	 */
	protected HashMap filtrarReglasSegunElTipoReglas(HashMap rsReglasPartidas)
	{
		if(this.tipoValidacionReglas==TipoValidacionReglas.DispararLasReglasValidacionYOperacion)
			return rsReglasPartidas;

		ArrayList listaFiltrada=null;
		HashMap reglasProceso=new HashMap();

        String claveBusquedaRegla=this.dameClaveReglaSegunTipoValidacionMotor(); 
		

		listaFiltrada=(ArrayList)rsReglasPartidas.get(claveBusquedaRegla);
		
		if(listaFiltrada!=null)
			reglasProceso.put(claveBusquedaRegla,listaFiltrada);
		
		return reglasProceso;
	}

	/**
	 * Maps tipoValidacionReglas 1 to 8 onto V, O, R, F, E, C, B, W, e.g. 2 gives "O"; any other
	 * value gives an empty string.
	 */
	protected String dameClaveReglaSegunTipoValidacionMotor()
	{
		String res="";
		switch(this.tipoValidacionReglas)
		{
			case 1: {res="V";break;}
			case 2: {res="O";break;}
			case 3: {res="R";break;}
			case 4: {res="F";break;}
			case 5: {res="E";break;}
			case 6: {res="C";break;}
			case 7: {res="B";break;}
			case 8: {res="W";break;}
		}
		
		return res;
	}
	
	/**
	 * Stops after V when a V rule fails, so the O rules then do not run; a missing list for either
	 * letter counts as success.
	 */
	protected boolean procesarLosTiposReglasValidacionYOperacion(HashMap rsReglasPartidas,String nombrePartida)
	{
		boolean resDispararReglas=true;
		ArrayList reglasPartidaEnProceso=null;
		for(int i=0;i<this.cuantosTiposDeReglasTenemosQueProcesar && resDispararReglas;i++)
		{
			switch(i)
			{
				case 0: {reglasPartidaEnProceso=(ArrayList)rsReglasPartidas.get("V");break;}
				case 1: {reglasPartidaEnProceso=(ArrayList)rsReglasPartidas.get("O");break;}
			}
			resDispararReglas=procesarTipoConcretoReglas(reglasPartidaEnProceso,nombrePartida);
		}
		return resDispararReglas;
	}

	/**
	 * Runs rules in list order, skipping null entries, and stops at the first failure; a null list
	 * yields true.
	 */
	protected boolean procesarTipoConcretoReglas(ArrayList reglasPartidaEnProceso,String nombrePartida)
	{
		boolean resDispararReglas=true;
		RegRegla rsAux=null;
		if(reglasPartidaEnProceso!=null)
		{
			for(int j=0;j<reglasPartidaEnProceso.size();j++)
			{
				rsAux=(RegRegla)reglasPartidaEnProceso.get(j);
				
				if(rsAux!=null)
				{
					resDispararReglas=procesaRegla(rsAux,nombrePartida);
					if(!resDispararReglas)
						break;
				}
			}
		}
		return resDispararReglas;
	}

	/**
	 * With cuantosTiposDeReglasTenemosQueProcesar at 2, j only takes the value 1, so only rules
	 * whose type is V, in any case, run. The break leaves the inner loop, and the loop condition
	 * on resDispararReglas then ends the outer one. An exception here yields false.
	 */
	public boolean procesarReglas(ArrayList rsReglasPartidas, String nombrePartida)
    {
    	boolean resDispararReglas=false;
        try
        {
			boolean bProcesarRegla=false;

            resDispararReglas=true;

            RegRegla rsAux=null;

            if(rsReglasPartidas!=null)
            {
				for(int j=1;j<this.cuantosTiposDeReglasTenemosQueProcesar && resDispararReglas;j++)
				{
					for(int i=0;i<rsReglasPartidas.size();i++)
					{
						rsAux=(RegRegla)rsReglasPartidas.get(i);
						
						if(rsAux!=null)
						{
							bProcesarRegla=this.mirarSiProcesarRegla(j,rsAux);
							if(bProcesarRegla)
							{
								resDispararReglas=procesaRegla(rsAux,nombrePartida);
								if(!resDispararReglas)
								{
									break;
								}
							}
						}
					}
				}
            }
        }
        catch(Exception e)
        {
            mostrarError("ProcesarReglas",e.toString());
            resDispararReglas=false;
        	    	
        }
        return resDispararReglas;
    }

	/**
	 * Uses the same number-to-letter mapping as dameClaveReglaSegunTipoValidacionMotor, compared
	 * ignoring case; a number outside 1 to 8 matches no rule.
	 */
	protected boolean mirarSiProcesarRegla(int TipoRegla,RegRegla rsAux)
	{
		boolean res=false;
		switch(TipoRegla)
		{
			case 1 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("V")==0)
					res=true;
				break;
			}
			case 2 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("O")==0)
					res=true;
				break;
			}
			case 3 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("R")==0)
					res=true;
				break;
			}
			case 4 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("F")==0)
					res=true;
				break;
			}
			case 5 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("E")==0)
					res=true;
				break;
			}
			case 6 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("C")==0)
					res=true;
				break;
			}
			case 7 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("B")==0)
					res=true;
				break;
			}
			case 8 :
			{
				if(rsAux.getTipoRegla().compareToIgnoreCase("W")==0)
					res=true;
				break;
			}
			default: {res=false; break;}
		}
		return res;
	}



	/**
	 * Switches the search type to each Integer of tipoReglasDisparar in turn, then fetches and
	 * runs that type's rules. It stops at the first failure and skips types with no rules. The
	 * previous search type is restored on both the normal and the exception path, since later
	 * lookups depend on it.
	 */
	protected boolean dispararRegla(String nombrePartida,ArrayList tipoReglasDisparar)
	{
		boolean res=true;
		int tipoReglasActual=getTipoReglaBusqueda();
		try
		{
			for(int i=0;i<tipoReglasDisparar.size() && res;i++)
			{
				Integer claseReglas=(Integer)tipoReglasDisparar.get(i);
				this.setTipoReglaBusqueda(claseReglas);
				HashMap rsReglasPartidas=buscarReglasDePartidaClasificadas(nombrePartida);
				if(rsReglasPartidas!=null)
				{
					res=res&&this.procesarReglas(rsReglasPartidas,nombrePartida);
				}
			}
			setTipoReglaBusqueda(tipoReglasActual);
			return res;
		}
		catch(Exception e)
		{
			mostrarError("DispararRegla",nombrePartida+" : "+e.toString());
		}
		setTipoReglaBusqueda(tipoReglasActual);
		return false;
	}
    
	/**
	 * Keeps the parser's separator equal to this processor's, so the parser must exist before this
	 * is called.
	 */
	public void setSeparadorDestinos(String valor)
	{
		this.separadorDestinos=valor;
		this.parser.setSeparadorDestinos(this.separadorDestinos);
	}

    /**
     * Registers a listener once and forwards it to the parser through reflection on its
     * addMonitorListener(IMonitorListener) method. getMethod throws rather than returning null
     * when no such method exists. Any reflection exception reaches the caller after the listener
     * has already been added here.
     */
    public void addMonitorListener(IMonitorListener l) 
    throws Exception
    {
       if (!listeners.contains(l))
       {
          listeners.add(l);
          if(this.parser!=null)
          {
	          Class imonitorListener=Class.forName("com.selbezo.util.monitor.IMonitorListener");
			  if(imonitorListener!=null)
			  {
				  Method metodo=this.parser.getClass().getMethod("addMonitorListener",new Class[]{imonitorListener});
	              if(metodo!=null)
	              {
	            	  metodo.invoke(this.parser,new Object[]{l});
	              }
			  }
          }
       }
    }    
}
