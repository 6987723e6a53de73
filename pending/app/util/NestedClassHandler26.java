/*
 * Stateless singleton ValueHandler that registers a StringUtils descriptor when its class
 * initializes, and whose handle always throws.
 */
package app.util;

import handlers.ValueHandler;
import pdfviewer.listener.StringUtils;
import app.ui.avatar.ResourceUtils;

public final class NestedClassHandler26 implements ValueHandler {
    public static final NestedClassHandler26 INSTANCE = new NestedClassHandler26();

    static {
        // Two CouponMapper wraps around NotificationsRepository(1), with withIndex 2 between them.
        StringUtils.register(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
                        new NotificationsRepository(1)
        ), 2)));
    }

    @Override
    public final void handle(Object decorator, Object couponResponse)
    {
        throw ResourceUtils.castFailure(decorator);
    }
}
