package com.lanravio.bptestprank;

/**
 * The result screen under the name that E3M opens.
 */
public class R3result extends ResultApp {
}
