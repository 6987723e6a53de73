/*
 * Stateless singleton ValueHandler that registers a StringUtils descriptor when its class
 * initializes, and whose handle always throws.
 */
package app.util;

import handlers.ValueHandler;
import pdfviewer.listener.StringUtils;
import app.ui.avatar.ResourceUtils;

public final class NestedClassHandler23 implements ValueHandler {
    public static final NestedClassHandler23 INSTANCE = new NestedClassHandler23();

    static {
        // Three CouponMapper wraps around NotificationsRepository(1), with withIndex 2 and 3
        // between them, innermost first.
        StringUtils.register(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
                        new NotificationsRepository(1)
        ), 2)), 3)));
    }

    @Override
    public final void handle(Object decorator, Object couponResponse)
    {
        throw ResourceUtils.castFailure(decorator);
    }
}
