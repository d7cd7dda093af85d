/*
 * Declares a use case config as an option-read interface with added getters, plus the key a0 under
 * which a c2_2 session config unpacker is stored; r1_2.g reads that key with a null default.
 */
package app.core;

import android.util.Range;

import app.camera.TaskDispatcher;
import c0.a0_2;
import c0.t_2;
import e0.c_2;
import e0.j0_2;

/** Use case config: option reads plus the getters its helpers compute. */
public interface k2_2 extends j0_2 {
    c_2 a0 = new c_2(c2_2.class, null, "camerax.core.useCase.sessionConfigUnpacker");

    j0_2 j();

    int l();

    m2_2 K();

    a2_2 t();

    c2_2 q();

    t_2 L();

    boolean M();

    g0_2 O();

    String A(String fallback);

    int T();

    String P();

    int r();

    Range k();

    a0_2 e();

    boolean Z();

    boolean o();

    void c();

    void w(TaskDispatcher lifecycleOwner);
}
