// Stand-in for CameraX extensions' obfuscated session processor (a type used as an option's value class).
package androidx.camera.extensions.internal.sessionprocessor;

public class f_2 {
}
