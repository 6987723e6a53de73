/*
 * Singleton u20.d_2: loading it passes four nested li.m_2.q calls, with v taking 2 through 4, to
 * li.m_2.C; a always throws hm.d_2.i(key).
 */
package app.util;

public final class ChainRegistrar5 implements u20.d_2 {
    public static final ChainRegistrar5 INSTANCE = new ChainRegistrar5();

    static {
        li.m_2.C(li.m_2.q(ty.t_2.class, li.m_2.v(li.m_2.q(ty.t_2.class, li.m_2.v(li.m_2.q(ty.t_2.class, li.m_2.v(li.m_2.q(ty.t_2.class, new ty.q_2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object key, Object value) {
        throw hm.d_2.i(key);
    }
}
