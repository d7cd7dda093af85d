/*
 * Presents a use-case configuration for the metering repeating stream. The constructor builds one
 * option bundle holding a SessionOptionUnpacker, and the option lookups forward to that bundle.
 * The remaining getters pass this object to static helpers in r1_2, b0_2 and l_2.
 */
package app.camera;

import android.util.Range;

import java.util.Set;

import a1.b0_2;
import c0.a0_2;
import c0.t_2;
import app.core.a2_2;
import app.core.c2_2;
import e0.c_2;
import app.core.g0_2;
import app.core.h1_2;
import e0.i0_2;
import e0.j0_2;
import app.core.k2_2;
import app.core.m1_2;
import app.core.m2_2;
import app.core.r1_2;
import app.core.x0_2;
import pigeon.bindings.l_2;

/** Use case config of the metering repeating stream, backed by a mutable option bundle. */
public final class ConfigDelegate implements k2_2 {

    public final h1_2 config;

    @Override
    public int l() {
        // Relies on the bundle holding an Integer under x0_2.J; any other stored type makes the
        // cast throw ClassCastException.
        return (Integer) W(x0_2.J);
    }

    public ConfigDelegate() {
        h1_2 options = h1_2.b();

        SessionOptionUnpacker unpacker =
                new SessionOptionUnpacker();
        // The unpacker is stored under k2_2.a0 before the bundle is assigned to config, so every
        // read through j() already sees it.
        options.m(k2_2.a0, unpacker);

        config = options;
    }

    @Override
    public j0_2 j() {
        return config;
    }

    @Override
    public i0_2 G(c_2 option) {
        // Each lookup casts the bundle returned by j() to m1_2 and forwards its arguments
        // unchanged, so all lookups read the single store built in the constructor.
        return ((m1_2) j()).G(option);
    }

    @Override
    public Object I(c_2 option, Object fallback) {
        return ((m1_2) j()).I(option, fallback);
    }

    @Override
    public m2_2 K() {
        // Fixed, whatever the bundle contains.
        return m2_2.METERING_REPEATING;
    }

    @Override
    public boolean N(c_2 option) {
        return ((m1_2) j()).N(option);
    }

    @Override
    public Set d(c_2 option) {
        return ((m1_2) j()).d(option);
    }

    @Override
    public Set p() {
        return ((m1_2) j()).p();
    }

    @Override
    public Object W(c_2 option) {
        return ((m1_2) j()).W(option);
    }

    @Override
    public Object b0(c_2 cfg, i0_2 optOption) {
        return ((m1_2) j()).b0(cfg, optOption);
    }

    @Override
    public a2_2 t() {
        return r1_2.h(this);
    }

    @Override
    public c2_2 q() {
        return r1_2.g(this);
    }

    @Override
    public t_2 L() {
        return r1_2.c(this);
    }

    @Override
    public boolean M() {
        return r1_2.n(this);
    }

    @Override
    public g0_2 O() {
        return r1_2.f(this);
    }

    @Override
    public String A(String fallback) {
        return r1_2.m(this, fallback);
    }

    @Override
    public int T() {
        return r1_2.j(this);
    }

    @Override
    public String P() {
        return r1_2.l(this);
    }

    @Override
    public int r() {
        return r1_2.i(this);
    }

    @Override
    public Range k() {
        return r1_2.k(this);
    }

    @Override
    public a0_2 e() {
        return b0_2.b(this);
    }

    @Override
    public boolean Z() {
        return r1_2.o(this);
    }

    @Override
    public boolean o() {
        return b0_2.c(this);
    }

    @Override
    public void c() {
        l_2.a(this);
    }

    @Override
    public void w(TaskDispatcher lifecycleOwner) {
        r1_2.a(this, lifecycleOwner);
    }
}
