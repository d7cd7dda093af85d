/*
 * Implements app.core.c2_2 without declaring any members of its own.
 */
package app.camera;

import app.core.c2_2;

public class SessionOptionUnpacker implements c2_2 {
}
