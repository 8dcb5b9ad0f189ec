/*
 * Holds one named int constant, inlined by javac into any reader.
 */
package com.briravik.rwabrd;

public final class R$xml {
    public static final int network_anu_iif_config = 2131820545;
}
