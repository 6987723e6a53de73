/*
 * Packs the arguments of one of four screen composables into one Function2, so the composer can
 * later call it with only a composer and a changed mask. Each constructor fixes switchId (0 return
 * history list, 1 product stores map, 2 login fields, 3 login suggestion content) and spreads its
 * six arguments over the shared captured slots in its own order. invoke switches on switchId,
 * casts the slots back and forwards them with the composer and updateChangedFlags(1). A
 * constructor and its invoke case must agree on slot order, or the casts fail with
 * ClassCastException.
 */
package app.ui.compose2;

import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestScreenKt;
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.LoginHelper;

import app.flow.Flow;

import app.modifier.Modifier;

import app.composer.Composer;
import app.composer.ComposerUtils;

public final class CapturedLambda implements Function2 {
    /**
     * Set by the chosen constructor and never changed; only 0 to 3 are ever stored, so the default
     * branch of invoke serves id 3 alone.
     */
    public final int switchId;
    /**
     * The six slots have no fixed meaning of their own: captured2 holds the password for id 2 but
     * the skip callback for id 3.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;

    /**
     * Variant 2 fills the slots in parameter order, captured1 to captured6.
     */
    public CapturedLambda(String email, String password, Integer emailError, Integer passwordError, Function1 onEmailChange, Function1 onPasswordChange, int flags) {
        this.switchId = 2;
        this.captured1 = email;
        this.captured2 = password;
        this.captured3 = emailError;
        this.captured4 = passwordError;
        this.captured5 = onEmailChange;
        this.captured6 = onPasswordChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0: {
                // Mirrors the variant-0 constructor: history in captured1, section callback in
                // captured2, tab bar in captured3, back in captured4, return and info callbacks in
                // captured5 and captured6.
                Flow history = (Flow) this.captured1;
                Function1 onReturnClick = (Function1) this.captured5;
                Function1 onInfoClick = (Function1) this.captured6;
                Function2 tabBar = (Function2) this.captured3;
                Function1 onSectionSelect = (Function1) this.captured2;
                Function0 onBack = (Function0) this.captured4;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RmaHistoryScreenKt.PagedRmaList(history, onReturnClick, onInfoClick, tabBar, onSectionSelect, onBack, composer, ComposerUtils.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                // Function2 must return an Object, so each branch hands back the Unit singleton.
                return unit;
            }
            case 1: {
                // Mirrors the variant-1 constructor: products in captured1, filters in captured2,
                // modifier in captured3, back in captured4, filter callback in captured5, stores
                // in captured6.
                Flow products = (Flow) this.captured1;
                Flow stores = (Flow) this.captured6;
                List filters = (List) this.captured2;
                Function1 selectFilter = (Function1) this.captured5;
                Function0 onBack = (Function0) this.captured4;
                Modifier modifier = (Modifier) this.captured3;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProductStoresMapKt.ProductStoresMap(products, stores, filters, selectFilter, onBack, modifier, composer, ComposerUtils.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                String email = (String) this.captured1;
                String password = (String) this.captured2;
                Integer emailError = (Integer) this.captured3;
                Integer passwordError = (Integer) this.captured4;
                Function1 onEmailChange = (Function1) this.captured5;
                Function1 onPasswordChange = (Function1) this.captured6;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LoginHelper.LoginFields(email, password, emailError, passwordError, onEmailChange, onPasswordChange, composer, ComposerUtils.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                // Reached only through the variant-3 constructor, whose slot mapping this branch
                // reads back.
                List suggestions = (List) this.captured1;
                LoginSuggestType type = (LoginSuggestType) this.captured5;
                Function0 onLogin = (Function0) this.captured4;
                Function0 onRegister = (Function0) this.captured6;
                Function0 onSkip = (Function0) this.captured2;
                Function0 onClose = (Function0) this.captured3;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                LoginSuggestScreenKt.LoginSuggestContent(suggestions, type, onLogin, onRegister, onSkip, onClose, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    /**
     * Variant 3 fills the slots out of parameter order, e.g. onSkip goes to captured2.
     */
    public CapturedLambda(List suggestions, LoginSuggestType type, Function0 onLogin, Function0 onRegister, Function0 onSkip, Function0 onClose, int flags) {
        this.switchId = 3;
        this.captured1 = suggestions;
        this.captured5 = type;
        this.captured4 = onLogin;
        this.captured6 = onRegister;
        this.captured2 = onSkip;
        this.captured3 = onClose;
    }

    /**
     * Variant 0; the history flow lands in captured1 and is cast back to Flow in case 0.
     */
    public CapturedLambda(Flow flow, Function1 onReturnClick, Function1 onInfoClick, Function2 tabBar, Function1 onSectionSelect, Function0 onBack, int flags) {
        this.switchId = 0;
        this.captured1 = flow;
        this.captured5 = onReturnClick;
        this.captured6 = onInfoClick;
        this.captured3 = tabBar;
        this.captured2 = onSectionSelect;
        this.captured4 = onBack;
    }

    /**
     * Variant 1 keeps both flows: products in captured1, stores in captured6.
     */
    public CapturedLambda(Flow products, Flow stores, List filters, Function1 selectFilter, Function0 onBack, Modifier modifier, int flags) {
        this.switchId = 1;
        this.captured1 = products;
        this.captured6 = stores;
        this.captured2 = filters;
        this.captured5 = selectFilter;
        this.captured4 = onBack;
        this.captured3 = modifier;
    }
}
