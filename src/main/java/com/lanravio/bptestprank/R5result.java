package com.lanravio.bptestprank;

/**
 * The result screen under the name that E5M opens.
 */
public class R5result extends ResultApp {
}
