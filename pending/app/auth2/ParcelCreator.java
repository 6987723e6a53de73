/*
 * Rebuilds one of three sign-in parcelables from a Parcel, chosen by kind: 0 gives
 * GoogleSignInAccount, 1 gives GoogleSignInOptions and any other value gives SignInAccount. Each
 * branch of createFromParcel follows the same steps. It takes an end position from m7_2.x and
 * reads int headers until the data position reaches that end. Each header sends one field to an
 * m7_2 reader, then m7_2.k is called with the end and the constructor is built from the collected
 * locals. newArray uses the same mapping, so arrays match the objects created.
 */
package app.auth2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.ui5.m7_2;

// Locals that hold parcel fields are named after the field ids they are read from.
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Fixed at construction and read by both methods; values other than 0 and 1 all fall to the
     * default branches.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                Uri uri = null;
                // Used only as the loop bound and for the final m7_2.k call; fields are read while
                // dataPosition() is below it.
                int end = m7_2.x(parcel);
                // Each of these locals stays at its default (0 or null) if the parcel has no field
                // with the matching id, and is passed to the constructor that way.
                int int1 = 0;
                long long8 = 0;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string7 = null;
                String string9 = null;
                String string11 = null;
                String string12 = null;
                ArrayList scopes = null;
                // Fields may come in any order; if an id appears twice, the later read overwrites
                // the earlier value.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id, so a
                    // header of 0x00100005 selects case 5; the full header is still passed to each
                    // reader.
                    switch ((char) readInt) {
                        case 1:
                            int1 = m7_2.s(parcel, readInt);
                            break;
                        case 2:
                            string2 = m7_2.f(parcel, readInt);
                            break;
                        case 3:
                            string3 = m7_2.f(parcel, readInt);
                            break;
                        case 4:
                            string4 = m7_2.f(parcel, readInt);
                            break;
                        case 5:
                            string5 = m7_2.f(parcel, readInt);
                            break;
                        case 6:
                            uri = (Uri) m7_2.e(parcel, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            string7 = m7_2.f(parcel, readInt);
                            break;
                        case '\b':
                            long8 = m7_2.u(parcel, readInt);
                            break;
                        case '\t':
                            string9 = m7_2.f(parcel, readInt);
                            break;
                        case '\n':
                            scopes = m7_2.j(parcel, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            string11 = m7_2.f(parcel, readInt);
                            break;
                        case '\f':
                            string12 = m7_2.f(parcel, readInt);
                            break;
                        // Ids with no case here go to m7_2.w with their header.
                        default:
                            m7_2.w(parcel, readInt);
                            break;
                    }
                }
                m7_2.k(parcel, end);
                // Arguments are in field-id order, 1 through 12.
                return new GoogleSignInAccount(int1, string2, string3, string4, string5, uri, string7, long8, string9, scopes, string11, string12);
            }
            case 1: {
                ArrayList scopes = null;
                Account account = null;
                int end = m7_2.x(parcel);
                int int1 = 0;
                // The three flags default to false when their ids 4 to 6 are absent.
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                String string7 = null;
                String string8 = null;
                ArrayList extensions = null;
                String string10 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            int1 = m7_2.s(parcel, readInt);
                            break;
                        case 2:
                            scopes = m7_2.j(parcel, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) m7_2.e(parcel, readInt, Account.CREATOR);
                            break;
                        case 4:
                            flag4 = m7_2.m(parcel, readInt);
                            break;
                        case 5:
                            flag5 = m7_2.m(parcel, readInt);
                            break;
                        case 6:
                            flag6 = m7_2.m(parcel, readInt);
                            break;
                        case 7:
                            string7 = m7_2.f(parcel, readInt);
                            break;
                        case '\b':
                            string8 = m7_2.f(parcel, readInt);
                            break;
                        case '\t':
                            // The extension list from id 9 stays null if absent and is passed
                            // through GoogleSignInOptions.B before construction.
                            extensions = m7_2.j(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            string10 = m7_2.f(parcel, readInt);
                            break;
                        default:
                            m7_2.w(parcel, readInt);
                            break;
                    }
                }
                m7_2.k(parcel, end);
                // Arguments follow field-id order 1 through 10, with id 9 replaced by the result
                // of GoogleSignInOptions.B.
                return new GoogleSignInOptions(int1, scopes, account, flag4, flag5, flag6, string7, string8, GoogleSignInOptions.B(extensions), string10);
            }
            default: {
                // Unlike the other two branches, the strings here default to empty strings rather
                // than null.
                String string4 = "";
                GoogleSignInAccount googleSignInAccount = null;
                int end = m7_2.x(parcel);
                String string8 = "";
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    switch (fieldId) {
                        case 4:
                            string4 = m7_2.f(parcel, readInt);
                            // Each case ends in continue; nothing follows the switch in the loop,
                            // so this acts the same as break.
                            continue;
                        case 7:
                            googleSignInAccount = (GoogleSignInAccount) m7_2.e(parcel, readInt, GoogleSignInAccount.CREATOR);
                            continue;
                        case '\b':
                            string8 = m7_2.f(parcel, readInt);
                            continue;
                        default:
                            m7_2.w(parcel, readInt);
                            continue;
                    }
                }
                m7_2.k(parcel, end);
                // Only ids 4, 7 and 8 are kept; the nested account is null if id 7 never appears.
                return new SignInAccount(string4, googleSignInAccount, string8);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new GoogleSignInAccount[i];
            case 1:
                return new GoogleSignInOptions[i];
            default:
                return new SignInAccount[i];
        }
    }
}
