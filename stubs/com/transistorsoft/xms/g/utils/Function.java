// Stand-in for the Transistorsoft XMS Function: one value to another.
package com.transistorsoft.xms.g.utils;

public interface Function {
    Object apply_2(Object value);
}
