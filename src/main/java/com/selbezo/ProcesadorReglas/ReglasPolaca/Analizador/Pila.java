/*
 * Stack subclass whose count() reports how many elements this stack itself currently holds.
 */
package com.selbezo.ProcesadorReglas.ReglasPolaca.Analizador;

import java.util.Stack;

public class Pila extends Stack {
    private Stack pila = new Stack();

    Pila(Stack pilaOrigen) {
        super();
        pila = pilaOrigen;
    }
    public int count() {
        return this.elementCount;
    }
}
