/*
 * Immutable value holding an Integer sdkVersion and eleven string fields, all of them nullable.
 * equals compares the fields one by one in declaration order and treats two nulls as equal.
 * hashCode folds the same fields in the same order, so instances that are equal also hash alike.
 * toString lists every field by name inside AndroidClientInfo{...}.
 */
package app.transport.encoders;

public final class AndroidClientInfoImpl extends AndroidInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given, with no null checks; any of the twelve values may be null,
     * and equals, hashCode and toString all handle null.
     */
    public AndroidClientInfoImpl(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance always equals itself without any field being read.
        if (obj == this) {
            return true;
        } else if (obj instanceof AndroidInfoBase) {
            AndroidInfoBase that = (AndroidInfoBase) obj;
            // Each test is null-safe: a null field matches only a null field, and otherwise the
            // field's own equals decides. The first mismatch drops out of the nesting to return
            // false, so later fields are not compared.
            if (sdkVersion == null ? ((AndroidClientInfoImpl) that).sdkVersion == null : this.sdkVersion.equals(((AndroidClientInfoImpl) that).sdkVersion)) {
                if (this.model == null ? ((AndroidClientInfoImpl) that).model == null : this.model.equals(((AndroidClientInfoImpl) that).model)) {
                    if (this.hardware == null ? ((AndroidClientInfoImpl) that).hardware == null : this.hardware.equals(((AndroidClientInfoImpl) that).hardware)) {
                        if (this.device == null ? ((AndroidClientInfoImpl) that).device == null : this.device.equals(((AndroidClientInfoImpl) that).device)) {
                            if (this.product == null ? ((AndroidClientInfoImpl) that).product == null : this.product.equals(((AndroidClientInfoImpl) that).product)) {
                                if (this.osBuild == null ? ((AndroidClientInfoImpl) that).osBuild == null : this.osBuild.equals(((AndroidClientInfoImpl) that).osBuild)) {
                                    if (this.manufacturer == null ? ((AndroidClientInfoImpl) that).manufacturer == null : this.manufacturer.equals(((AndroidClientInfoImpl) that).manufacturer)) {
                                        if (this.fingerprint == null ? ((AndroidClientInfoImpl) that).fingerprint == null : this.fingerprint.equals(((AndroidClientInfoImpl) that).fingerprint)) {
                                            if (this.locale == null ? ((AndroidClientInfoImpl) that).locale == null : this.locale.equals(((AndroidClientInfoImpl) that).locale)) {
                                                if (this.country == null ? ((AndroidClientInfoImpl) that).country == null : this.country.equals(((AndroidClientInfoImpl) that).country)) {
                                                    if (this.mccMnc == null ? ((AndroidClientInfoImpl) that).mccMnc == null : this.mccMnc.equals(((AndroidClientInfoImpl) that).mccMnc)) {
                                                        // The last field's result is returned directly,
                                                        // because every earlier field had to match to reach
                                                        // this line.
                                                        return this.applicationBuild == null ? ((AndroidClientInfoImpl) that).applicationBuild == null : this.applicationBuild.equals(((AndroidClientInfoImpl) that).applicationBuild);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, with null adding 0; int overflow wraps silently. Example with only
        // sdkVersion = 5 set: 1 * 1000003 ^ 5 = 1000006, and each later step multiplies it again.
        // Field order changes the result, so this method and equals must keep covering the same
        // twelve fields.
        int h = 1;
        h *= 1000003;
        if (this.sdkVersion == null) { h ^= 0; } else {
            h ^= this.sdkVersion.hashCode();
        }
        h *= 1000003;
        if (this.model == null) { h ^= 0; } else {
            h ^= this.model.hashCode();
        }
        h *= 1000003;
        if (this.hardware == null) { h ^= 0; } else {
            h ^= this.hardware.hashCode();
        }
        h *= 1000003;
        if (this.device == null) { h ^= 0; } else {
            h ^= this.device.hashCode();

        }
        h *= 1000003;
        if (this.product == null) { h ^= 0; } else {
            h ^= this.product.hashCode();
        }
        h *= 1000003;
        if (this.osBuild == null) { h ^= 0; } else {
            h ^= this.osBuild.hashCode();
        }
        h *= 1000003;
        if (this.manufacturer == null) { h ^= 0; } else {
            h ^= this.manufacturer.hashCode();
        }
        h *= 1000003;
        if (this.fingerprint == null) { h ^= 0; } else {
            h ^= this.fingerprint.hashCode();
        }
        h *= 1000003;
        if (this.locale == null) { h ^= 0; } else {
            h ^= this.locale.hashCode();
        }
        h *= 1000003;
        if (this.country == null) { h ^= 0; } else {
            h ^= this.country.hashCode();
        }
        h *= 1000003;
        if (this.mccMnc == null) { h ^= 0; } else {
            h ^= this.mccMnc.hashCode();
        }
        h *= 1000003;
        if (this.applicationBuild == null) { h ^= 0; } else {
            h ^= this.applicationBuild.hashCode();
        }
        return h;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
                // StringBuilder.append prints null fields as the text null, so a partly filled
                // instance still prints every field name.
                sb.append("AndroidClientInfo{sdkVersion=").append(this.sdkVersion)
                .append(", model=").append(this.model)
                .append(", hardware=").append(this.hardware)
                .append(", device=").append(this.device)
                .append(", product=").append(this.product)
                .append(", osBuild=").append(this.osBuild)
                .append(", manufacturer=").append(this.manufacturer)
                .append(", fingerprint=").append(this.fingerprint)
                .append(", locale=").append(this.locale)
                .append(", country=").append(this.country)
                .append(", mccMnc=").append(this.mccMnc)
                .append(", applicationBuild=");


                // The builder, applicationBuild and the closing brace are passed to
                // MiscHelpers.appendTwoStrings, and its String result is what toString returns.
                return app.ui.MiscHelpers.appendTwoStrings(sb, applicationBuild,  "}");
    }
}
