package app.account.orders;

/**
 * Empty interface; OrderDetailsHiltBase casts its generated component to it before injection.
 */
public interface OrderDetailsFragmentInjector {
}
