/*
 * Sets up in-memory versions of the three objects the engine looks up by name, loads three rules
 * and one error, then runs the IMPORTE rules twice, once for each NIF. Configuracion keeps rules
 * nested by partida and then by type letter, the shape that getReglasDePartidaClasificadas must
 * return. Each pass rewrites NIF and IMPORTE before it runs. Errors are read from the processor's
 * list only after both runs.
 */
import com.selbezo.Configuracion.IGestorConfiguracion;
import com.selbezo.Configuracion.RegError;
import com.selbezo.Configuracion.RegRegla;
import com.selbezo.Motor.GestorPrincipal;
import com.selbezo.ProcesadorReglas.Analizador.IValidador;
import com.selbezo.ProcesadorReglas.Error;
import com.selbezo.ProcesadorReglas.ReglasPolaca.GestionReglas.ProcesadorReglas;
import com.selbezo.Puente.IPuenteOperacionesConDatos;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * La parte de la aplicación: implementa en memoria la configuración, el puente de datos y el
 * validador, los registra en un GestorPrincipal y ejecuta las reglas de la partida IMPORTE.
 * Se ejecuta con: java -cp target/classes examples/Ejemplo.java
 */
public class Ejemplo
{
	static class Configuracion implements IGestorConfiguracion
	{
		/**
		 * Maps a partida name to a HashMap from type letter to an ArrayList of RegRegla, and is
		 * filled only through anadirRegla.
		 */
		HashMap reglas=new HashMap();
		/**
		 * Keyed by the error id as text; funciones.error looks up String.valueOf of an int id, so
		 * id 1 is stored as "1".
		 */
		HashMap errores=new HashMap();

		public RegError getError(String idError)
		{
			return (RegError)errores.get(idError);
		}

		public HashMap getReglasDePartidaClasificadas(String nombrePartida)
		{
			return (HashMap)reglas.get(nombrePartida);
		}

		void anadirRegla(String partida,RegRegla regla)
		{
			if(!reglas.containsKey(partida))
				reglas.put(partida,new HashMap());
			HashMap porTipo=(HashMap)reglas.get(partida);
			// The inner map and list are created on first use, so rules of one partida and type
			// stay in insertion order.
			if(!porTipo.containsKey(regla.getTipoRegla()))
				porTipo.put(regla.getTipoRegla(),new ArrayList());
			((ArrayList)porTipo.get(regla.getTipoRegla())).add(regla);
		}
	}

	static class Puente implements IPuenteOperacionesConDatos
	{
		HashMap partidas=new HashMap();
		HashMap estados=new HashMap();
		/**
		 * Nothing fills this map, so obtenerTabla returns null for every table.
		 */
		HashMap tablas=new HashMap();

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
			estados.put(nombrePartida,Integer.valueOf(estado));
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
	}

	static class Validador implements IValidador
	{
		public Object ejecutarFuncion(String nombreFuncion,HashMap vParametros)
		{
			// Returns null for every name, so the application adds no functions of its own.
			return null;
		}
	}

	public static void main(String[] args)
	{
		Configuracion configuracion=new Configuracion();
		Puente puente=new Puente();
		// Si el NIF no es valido se anota el error 1 y la regla VALI falla.
		configuracion.anadirRegla("IMPORTE",new RegRegla("R1","V","","VALI",
			"v:NIF;f:1nifValido;","c:B(true);","c:I(1);f:1error;"));
		// TOTAL = IMPORTE * 2
		configuracion.anadirRegla("IMPORTE",new RegRegla("R2","O","","TOTAL",
			"c:B(true);","v:IMPORTE;c:D(2);o:*;","X"));
		// Regla de TOTAL, disparada en cascada cuando cambia: CUOTA = TOTAL * 0.21
		configuracion.anadirRegla("TOTAL",new RegRegla("R3","O","","CUOTA",
			"c:B(true);","v:TOTAL;c:D(0.21);o:*;","X"));
		configuracion.errores.put("1",new RegError("1","El NIF no es valido"));

		HashMap clases=new HashMap();
		clases.put("ClaseGestorConfiguracion",configuracion);
		// These keys must match the names the engine asks GestorPrincipal for.
		clases.put("ClasePuenteOperacionesConDatos",puente);
		clases.put("ClaseValidador",new Validador());
		ProcesadorReglas procesador=new ProcesadorReglas(new GestorPrincipal(clases));

		// Seeds TOTAL and CUOTA with 0.0, so reading them before any rule writes them gives a
		// number, not null.
		puente.establecerPartida("TOTAL",Double.valueOf(0));
		puente.establecerPartida("CUOTA",Double.valueOf(0));
		// 12345678 mod 23 is 14, which is the letter Z, so only the first NIF passes dameTipoNif.
		String[] nifs={"12345678Z","12345678A"};
		for(int i=0;i<nifs.length;i++)
		{
			puente.establecerPartida("NIF",nifs[i]);
			// IMPORTE is 100 and then 150, so by R2 and R3 TOTAL becomes 200 and then 300, and
			// CUOTA becomes about 42 and then 63.
			puente.establecerPartida("IMPORTE",Double.valueOf(100+i*50));
			boolean correcto=procesador.procesarReglas(procesador.buscarReglasDePartidaClasificadas("IMPORTE"),"IMPORTE");
			System.out.println("NIF="+nifs[i]+" reglas correctas="+correcto+" partidas="+puente.partidas);
		}
		ArrayList errores=procesador.getReferenciaListaErroresEnReglas();
		for(int i=0;i<errores.size();i++)
			System.out.println("Error "+((Error)errores.get(i)).getId()+": "+((Error)errores.get(i)).getMsgFormateado());
	}
}
