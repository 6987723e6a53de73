/*
 * Immutable state for the mini game dialog, made of three flags. Value equality and hashing cover
 * all three, and copy changes only the loading flag.
 */
package app.prilera;

import app.ui.avatar.ResourceUtils;

public final class MiniGameUiState {
   public final boolean isAgreement;
   public final boolean isMainPrize;
   public final boolean isLoading;

   public MiniGameUiState(boolean isAgreement, boolean isMainPrize, boolean isLoading) {
      this.isAgreement = isAgreement;
      this.isMainPrize = isMainPrize;
      this.isLoading = isLoading;
   }

   /**
    * Keeps isAgreement and isMainPrize from the given state and replaces only isLoading, for
    * example turning loading on without touching the other flags.
    */
   public static MiniGameUiState copy(MiniGameUiState miniGameUiState, boolean isLoading) {
      return new MiniGameUiState(miniGameUiState.isAgreement, miniGameUiState.isMainPrize, isLoading);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MiniGameUiState) {
            MiniGameUiState state = (MiniGameUiState)other;
            // Two states are equal only when all three flags match.
            if (this.isAgreement == state.isAgreement && this.isMainPrize == state.isMainPrize && this.isLoading == state.isLoading) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // isAgreement's hash times 31 is combined with isMainPrize by the helper, and isLoading's
      // hash is added last, so every flag affects the result.
      int base = Boolean.hashCode(this.isAgreement) * 31;
      return Boolean.hashCode(this.isLoading)+ ResourceUtils.hashCombine(base, 31, this.isMainPrize);
   }

   @Override
   public String toString() {
      // The printed label is MiniGameDialogUiState, not the class name, so logs show that text.
      StringBuilder builder = new StringBuilder("MiniGameDialogUiState(isAgreement=").append(this.isAgreement).append(", isMainPrize=").append(this.isMainPrize).append(", isLoading=");
      return builder.append(this.isLoading).append(")").toString();
   }
}
