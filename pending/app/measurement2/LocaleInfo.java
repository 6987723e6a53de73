/*
 * When initialized, captures the device's current UTC offset in minutes and a lower-case
 * language-country tag; two getters return them, each calling the base class's checkInitialized
 * first.
 */
package app.measurement2;

import app.ui.avatar.ResourceUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends InitializableComponent {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        TimeUnit unit = TimeUnit.MINUTES;
        // ZONE_OFFSET (15) plus DST_OFFSET (16), in milliseconds
        int zoneOffset = instance.get(15);
        // For example, UTC+5:30 with no daylight saving gives 19,800,000 ms, which converts to 330
        // minutes; zones west of UTC give a negative value.
        offsetMinutes = unit.convert(instance.get(16) + zoneOffset, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        String str = "-";
        // Yields, for example, "en-us"; an empty country still keeps the dash, as in "en-".
        this.localeTag = ResourceUtils.appendAndBuild(new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length()), lowerCase, str, lowerCase2);
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public LocaleInfo(AppContext appContext) {
        super(appContext);
    }
}
