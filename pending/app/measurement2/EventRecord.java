/*
 * Holds one measurement event in final fields (name, origin, parameter Bundle and two timestamps)
 * and converts it to and from the library's zzbh event type. fromEvent and toEvent are the two
 * directions of that conversion, and toString renders origin, name and params as text.
 */
package app.measurement2;

import android.os.Bundle;

import app.ui.MiscHelpers;

import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;

public final class EventRecord {
    public final long creationTimestamp;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long triggerTimestamp;


    public EventRecord(long creationTimestamp, long triggerTimestamp, Bundle params, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.creationTimestamp = creationTimestamp;
        this.triggerTimestamp = triggerTimestamp;
    }

    public static EventRecord fromEvent(zzbh event) {
        return new EventRecord(event.v, event.w, event.e.L(), event.d, event.i);
    }

    public final zzbh toEvent() {
        // Wraps a new Bundle built from params, so changes to the returned event's top-level
        // parameters do not reach this record's Bundle; the copy is shallow.
        return new zzbh(this.name, new zzbf(new Bundle(this.params)), this.origin, this.creationTimestamp, this.triggerTimestamp);
    }

    @Override
    public final String toString() {
        String paramsText = this.params.toString();
        String originText = this.origin;
        int length = String.valueOf(originText).length();
        String nameText = this.name;
        // Sizes the builder exactly: 13 is the length of "origin=" plus ",name=", and 8 is the
        // length of ",params="; String.valueOf counts a null origin or name as the four characters
        // of "null".
        StringBuilder sb = new StringBuilder(length + 13 + String.valueOf(nameText).length() + 8 + paramsText.length());
        MiscHelpers.appendAll(sb, "origin=", originText, ",name=", nameText);
        return MiscHelpers.appendTwoStrings(sb, ",params=", paramsText);
    }
}
