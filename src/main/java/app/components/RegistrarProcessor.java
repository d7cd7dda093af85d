/*
 * Maps a ComponentRegistrar to a raw List of components.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List components(ComponentRegistrar registrar);
}
