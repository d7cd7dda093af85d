// Stand-in for Gson's JsonIOException as the obfuscated build names it (n_2); the served Gson's own class is final.
package com.google.gson;

public class n_2 extends RuntimeException {
    public n_2(String message) {
        super(message);
    }
}
