/*
 * Rebuilds dialog arguments from a navigation Bundle. It reads an optional isDialog boolean and a
 * required navArgs object and packs both into a PrileRaDialogFragmentArgs.
 */
package app.prilera;

import app.ui.ScreenLambda;

import android.os.Bundle;
import android.os.Parcelable;

import app.ui.MiscHelpers;

import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs;

import java.io.Serializable;

public abstract class PrileRaDialogArgs {
   public static final androidx.compose.runtime.internal.a_2 composable = new androidx.compose.runtime.internal.a_2(new ScreenLambda(25), -446881404, false);
   public static final int $stable = 0;
   public static final int $stableprop = 0;

   /**
    * isDialog defaults to true when the helper reports the key absent, so a bundle holding only
    * navArgs yields isDialog true. The navArgs entry must exist and be non-null, otherwise an
    * exception is thrown.
    */
   public static PrileRaDialogFragmentArgs fromBundle(Bundle bundle) {
      boolean isDialog = MiscHelpers.hasBundleKey(bundle, "bundle", PrileRaDialogFragmentArgs.class, "isDialog") ? bundle.getBoolean("isDialog") : true;
      if (!bundle.containsKey("navArgs")) {
         throw new IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue");
      }
      // This type check depends only on the class, not the bundle, so it either always passes or
      // always throws for a given build.
      if (!Parcelable.class.isAssignableFrom(PrileRaNavArgs.class)
              && !Serializable.class.isAssignableFrom(PrileRaNavArgs.class)) {
         throw new UnsupportedOperationException(PrileRaNavArgs.class.getName()
                 .concat(" must implement Parcelable or Serializable or must be an Enum."));
      }
      // A key that is present but mapped to null still passes containsKey, so the null test below
      // is needed.
      PrileRaNavArgs navArgs = (PrileRaNavArgs) bundle.get("navArgs");
      if (navArgs == null) {
         throw new IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.");
      }
      return new PrileRaDialogFragmentArgs(navArgs, isDialog);
   }
}
