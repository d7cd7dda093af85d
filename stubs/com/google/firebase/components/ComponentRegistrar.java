// Stand-in for Firebase's ComponentRegistrar: a registrar that lists its components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
