/*
 * Stateless singleton ValueHandler that registers a StringUtils descriptor when its class
 * initializes, and whose handle always throws.
 */
package app.util;

import handlers.ValueHandler;
import pdfviewer.listener.StringUtils;
import app.ui.avatar.ResourceUtils;

public final class NestedClassHandler21 implements ValueHandler {
    public static final NestedClassHandler21 INSTANCE = new NestedClassHandler21();

    static {
        // Seven CouponMapper wraps around NotificationsRepository(1), built innermost first, with
        // withIndex 2 through 7 between successive wraps. INSTANCE is already assigned here
        // because static initializers run in textual order.
        StringUtils.register(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
        StringUtils.withIndex(StringUtils.wrap(CouponMapper.class,
                        new NotificationsRepository(1)
        ), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object decorator, Object couponResponse)
    {
        throw ResourceUtils.castFailure(decorator);
    }
}
