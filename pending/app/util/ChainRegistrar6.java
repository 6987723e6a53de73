/*
 * Singleton u20.d_2: loading it calls li.m_2.C on a single li.m_2.q call; a always throws
 * hm.d_2.i(key).
 */
package app.util;

public final class ChainRegistrar6 implements u20.d_2 {
    public static final ChainRegistrar6 INSTANCE = new ChainRegistrar6();

    static {
        li.m_2.C(li.m_2.q(ty.t_2.class, new ty.q_2(1)));
    }

    @Override
    public final void a(Object key, Object value) {
        throw hm.d_2.i(key);
    }
}
