/*
 * Holds two fixed scope lists: allScopes with the four scopes in newsletter, partners, push, blog
 * order, and pushScopes with push notifications only.
 */
package app.agreement;

import com.renneno.ecommerce.data.api.models.AgreementScope;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AgreementScopes {
    public static final List allScopes;
    public static final List pushScopes;

    static {
        allScopes = CollectionsKt.listOf(new AgreementScope[]{AgreementScope.NEWSLETTER, AgreementScope.PARTNERS, AgreementScope.PUSH_NOTIFICATIONS, AgreementScope.BLOG_NOTIFICATIONS});
        pushScopes = CollectionsKt.listOf(AgreementScope.PUSH_NOTIFICATIONS);
    }
}
