package app.ui5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatDrawableManager;

public abstract class DrawableLoader
{
  public static final int CODE_A = 0;

  public static Drawable loadDrawable (Context context, int id) {
    // The lookup goes through the shared AppCompatDrawableManager instance rather than straight through the
    // context.
    return AppCompatDrawableManager.get().getDrawable(context, id);
  }
}
