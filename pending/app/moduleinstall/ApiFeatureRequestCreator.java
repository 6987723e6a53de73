/*
 * Rebuilds an ApiFeatureRequest from a Parcel by reading tagged fields until the parcel position
 * reaches the bound returned by m7_2.x. Tag 1 is the Feature list, 2 the boolean, and 3 and 4 the
 * two strings. Other tags go to m7_2.w, and m7_2.k is called once after the loop. Fields absent
 * from the parcel stay null or false.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

import app.ui5.m7_2;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {

    @Override public final Object createFromParcel(Parcel parcel) {
        int i = m7_2.x(parcel);

        boolean booleanValue = false;
        String fV1 = null;
        String fV2 = null;
        ArrayList parcelable = null;

        while (parcel.dataPosition() < i) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which select the tag,
            // while the whole header is still passed to each reader.
            switch ((char)header) {
                case 1:
                    parcelable = m7_2.j(parcel,
                            header,
                            Feature.CREATOR
                    );
                    break;
                case 2:
                    booleanValue = m7_2.m(parcel, header);
                    break;
                case 3:
                    fV1 = m7_2.f(parcel, header);
                    break;
                case 4:
                    fV2 = m7_2.f(parcel, header);
                    break;
                default:
                    m7_2.w(parcel, header);
            }
        }
        m7_2.k(parcel, i);

        return new ApiFeatureRequest(parcelable, booleanValue, fV1, fV2);
    }

    @Override public final Object[] newArray(int i) {
        return new ApiFeatureRequest[i];
    }
}
