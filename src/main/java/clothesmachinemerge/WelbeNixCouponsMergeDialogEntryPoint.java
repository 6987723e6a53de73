package clothesmachinemerge;

/**
 * Marker type (declared nowhere; written from its caller): the account WelbeNix coupons merge dialog's Hilt glue casts
 * the generated component to it before reading analytics.
 */
public interface WelbeNixCouponsMergeDialogEntryPoint {
}
