/*
 * Stateless singleton ValueHandler that registers a StringUtils descriptor when its class
 * initializes, and whose handle always throws.
 */
package app.util;

import handlers.ValueHandler;
import pdfviewer.listener.StringUtils;
import app.ui.avatar.ResourceUtils;

public final class NestedClassHandler6 implements ValueHandler {
    public static final NestedClassHandler6 INSTANCE = new NestedClassHandler6();

    static {
        // A single CouponMapper wrap with no withIndex step.
        StringUtils.register(StringUtils.wrap(CouponMapper.class,
                        new NotificationsRepository(1)
        ));
    }

    @Override
    public final void handle(Object decorator, Object couponResponse)
    {
        throw ResourceUtils.castFailure(decorator);
    }
}
