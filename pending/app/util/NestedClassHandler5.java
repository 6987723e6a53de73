/*
 * Stateless singleton ValueHandler that registers a StringUtils descriptor when its class
 * initializes, and whose handle always throws.
 */
package app.util;

import handlers.ValueHandler;
import pdfviewer.listener.StringUtils;
import app.ui.avatar.ResourceUtils;

public final class NestedClassHandler5 implements ValueHandler {
    public static final NestedClassHandler5 INSTANCE = new NestedClassHandler5();

    static {
        // Four CouponMapper wraps around NotificationsRepository(1), innermost first, with
        // withIndex 2, 3 and 4 between them.
        StringUtils.register(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
                        new NotificationsRepository(1)
        ), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object decorator, Object couponResponse)
    {
        throw ResourceUtils.castFailure(decorator);
    }
}
