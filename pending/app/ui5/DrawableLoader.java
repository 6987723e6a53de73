package app.ui5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import resources.DrawableManager;

public abstract class DrawableLoader
{
  public static final int CODE_A = 0;

  public static Drawable loadDrawable (Context context, int id) {
    // The lookup goes through the shared DrawableManager instance rather than straight through the
    // context.
    return DrawableManager.get().getDrawable(context, id);
  }
}
