/*
 * When invoked, reads the url of the stored video and passes it to the stored callback, returning
 * Unit. Both mode branches behave identically.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation.Video;

public final class StringCallback
implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final Video video;

    public StringCallback(Function1 callback, Video video, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The url is read at call time, so whatever the field holds then, null included,
                // is passed to the callback as is.
                String string2 = this.video.url;
                this.callback.invoke(string2);
                return Unit.INSTANCE;
            }
            default: {
                String string2 = this.video.url;
                this.callback.invoke(string2);
                return Unit.INSTANCE;
            }
        }
    }
}
