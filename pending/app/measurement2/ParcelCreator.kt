/*
 * Reads Android parcels into instances of the imported credential, task and measurement classes,
 * choosing the class by the integer type given at construction, and writes two of those classes
 * back in a matching layout. Most branches of createFromParcel share one loop.
 * ParcelReader.readHeaderEnd gives the object's end position, and each field starts with an int
 * header whose low 16 bits are its field id. Known ids are read by ParcelReader helpers into
 * locals that start at defaults, and any other id goes to ParcelReader.skipUnknown; after the loop
 * ParcelReader.finishReading gets the same end and the constructor gets the locals. newArray maps
 * the same type numbers to typed arrays, and any type without a branch falls through to
 * SignalCredentialStateResponse in both methods. The companion writers use ParcelWriter to emit
 * the field ids that the type 3 and type 8 branches expect.
 */
package app.measurement2

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import com.google.android.gms.gcm.OneoffTask
import com.google.android.gms.gcm.PendingCallback
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse
import com.google.android.gms.identitycredentials.ClearExportResponse
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.CreateCredentialResponse
import com.google.android.gms.identitycredentials.CredentialOption
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzao
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzbh
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzoo
import com.google.android.gms.measurement.internal.zzoq
import com.google.android.gms.measurement.internal.zzpl
import com.google.android.gms.measurement.internal.zzr
import java.util.ArrayList
import app.ui5.ParcelReader
import app.ui5.ParcelWriter

/**
 * Shared [Parcelable.Creator] for several Parcelable classes.
 *
 * The [type] selects which class is read from a parcel or created as an array.
 */
class ParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {

    /**
     * Dispatches on the constructor's type on every call and builds a new object each time, so
     * nothing carries over between reads. The parcel's data position must be at the start of an
     * object written in the layout the chosen branch expects, because each framed branch first
     * calls ParcelReader.readHeaderEnd at the current position.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // The case numbers here must stay in step with those in newArray, or an array of one class
        // would be paired with objects of another.
        when (type) {
            // Field 1 is a string and field 2 a Bundle, and both stay null if the writer left them
            // out. Inside this block the local named type shadows the constructor property, so any
            // use of type here means the string and not the selector.
            18 -> {
                var type: String? = null
                var data: Bundle? = null
                // The loop runs until the data position reaches this end. It relies on each helper
                // consuming exactly its own field's payload, so that the next readInt lands on the
                // following header.
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Masking with 0xFFFF keeps the low 16 bits as the field id, while the full
                    // header, upper bits included, is passed on to the helper. For example, a
                    // header of 0x00080002 selects id 2.
                    when (header and 0xFFFF) {
                        1 -> type = ParcelReader.readString(parcel, header)
                        2 -> data = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                // This is called with the same end after the loop. It runs even when the loop read
                // nothing, for example for an object written with no fields.
                ParcelReader.finishReading(parcel, end)
                // Either argument can be null when its field was missing from the parcel.
                return CreateCredentialResponse(type, data)
            }
            // Six fields with ids 1 to 6 are passed to CredentialOption in id order. Fields 1, 5
            // and 6 start as empty strings rather than null, so a parcel that omits them still
            // yields non-null values. Fields 2, 3 and 4 stay null when absent. The local named
            // type again shadows the selector property inside this block.
            19 -> {
                var type: String? = ""
                var candidateQueryData: Bundle? = null
                var requestData: Bundle? = null
                var requestSubType: String? = null
                var credentialRetrievalData: String? = ""
                var requestFlow: String? = ""
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> type = ParcelReader.readString(parcel, header)
                        2 -> candidateQueryData = ParcelReader.readBundle(parcel, header)
                        3 -> requestData = ParcelReader.readBundle(parcel, header)
                        4 -> requestSubType = ParcelReader.readString(parcel, header)
                        5 -> credentialRetrievalData = ParcelReader.readString(parcel, header)
                        6 -> requestFlow = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return CredentialOption(
                    type,
                    candidateQueryData,
                    requestData,
                    requestSubType,
                    credentialRetrievalData,
                    requestFlow,
                )
            }
            // A single boolean at id 1 that stays false when absent. Types 15 and 16 read the same
            // layout into ClearExportResponse and ClearRegistryResponse.
            13 -> {
                var value: Boolean = false
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> value = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return ClearCreationOptionsResponse(value)
            }
            // ClearCredentialStateResponse takes no arguments, so every header is passed to
            // skipUnknown. The loop still runs so that any fields a writer included are consumed
            // and the position reaches end before finishReading.
            14 -> {
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, header)
                }
                ParcelReader.finishReading(parcel, end)
                return ClearCredentialStateResponse()
            }
            // This uses the same field-less pattern as type 14 and returns RegistrationResponse.
            28 -> {
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, header)
                }
                ParcelReader.finishReading(parcel, end)
                return RegistrationResponse()
            }
            // Field 1 is a list decoded element by element with CredentialOption.CREATOR, so each
            // element follows the layout that creator reads. Field 4 is a ResultReceiver decoded
            // with its platform creator. Any of the four values can be null when its field is
            // absent.
            22 -> {
                var credentialOptions: ArrayList<CredentialOption>? = null
                var candidateCredentialMetadata: Bundle? = null
                var relyingPartyDisplayName: String? = null
                var requestVerifyCallback: ResultReceiver? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // The list comes back from readParcelableList as an ArrayList, which
                        // GetCredentialRequest receives as is.
                        1 -> credentialOptions = ParcelReader.readParcelableList(parcel, header, CredentialOption.CREATOR)
                        2 -> candidateCredentialMetadata = ParcelReader.readBundle(parcel, header)
                        3 -> relyingPartyDisplayName = ParcelReader.readString(parcel, header)
                        4 -> requestVerifyCallback = ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return GetCredentialRequest(
                    credentialOptions,
                    candidateCredentialMetadata,
                    relyingPartyDisplayName,
                    requestVerifyCallback,
                )
            }
            // One Bundle at id 1. Types 21 and 23 read the identical layout into
            // ExportCredentialsToDeviceSetupResponse and ImportCredentialsForDeviceSetupResponse.
            20 -> {
                var bundle: Bundle? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> bundle = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return CredentialTransferCapabilities(bundle)
            }
            // One PendingIntent at id 1, decoded with PendingIntent.CREATOR and left null when
            // absent. Type 25 reads the same layout into PendingImportCredentialsHandle.
            24 -> {
                var pendingIntent: PendingIntent? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return PendingGetCredentialHandle(pendingIntent)
            }
            // This has the same single-boolean layout as type 13, defaulting to false, and
            // produces ClearExportResponse.
            15 -> {
                var value: Boolean = false
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> value = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return ClearExportResponse(value)
            }
            // This has the same single-Bundle layout as type 20 and produces
            // ImportCredentialsForDeviceSetupResponse.
            23 -> {
                var bundle: Bundle? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> bundle = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return ImportCredentialsForDeviceSetupResponse(bundle)
            }
            // This has the same field-less pattern as type 14 and produces
            // RegisterCreationOptionsResponse.
            26 -> {
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, header)
                }
                ParcelReader.finishReading(parcel, end)
                return RegisterCreationOptionsResponse()
            }
            // This has the same single-boolean layout as type 13 and produces
            // ClearRegistryResponse.
            16 -> {
                var value: Boolean = false
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> value = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return ClearRegistryResponse(value)
            }
            // Field 1 is a PendingIntent and field 2 is a nested CreateCredentialResponse decoded
            // by that class's CREATOR, so its inner layout is whatever that creator reads. Either
            // value may be null.
            17 -> {
                var pendingIntent: PendingIntent? = null
                var response: CreateCredentialResponse? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                        2 -> response = ParcelReader.readParcelable(parcel, header, CreateCredentialResponse.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return CreateCredentialHandle(pendingIntent, response)
            }
            // This has the same single-PendingIntent layout as type 24 and produces
            // PendingImportCredentialsHandle.
            25 -> {
                var pendingIntent2: PendingIntent? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> pendingIntent2 = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return PendingImportCredentialsHandle(pendingIntent2)
            }
            // This has the same field-less pattern as type 14 and produces RegisterExportResponse.
            27 -> {
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, header)
                }
                ParcelReader.finishReading(parcel, end)
                return RegisterExportResponse()
            }
            // This has the same single-Bundle layout as type 20 and produces
            // ExportCredentialsToDeviceSetupResponse.
            21 -> {
                var bundle: Bundle? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> bundle = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return ExportCredentialsToDeviceSetupResponse(bundle)
            }
            // Types 12 and 11 pass the parcel straight to the constructor, which reads its own
            // layout from the current position. No object header or end is read or checked here.
            12 -> return PendingCallback(parcel)
            11 -> return OneoffTask(parcel)
            // Type 10 is not header-framed. It reads one raw int and treats any nonzero value as
            // true, so 1 or -1 give true and 0 gives false.
            10 -> return LoyaltyCardPreviewNavArgs(parcel.readInt() != 0)
            // This is the widest layout here, covering ids 2 to 39. Ids 1, 13, 17, 19, 20, 24 and
            // 33 are not read and go to skipUnknown like any unknown id. The zzr constructor takes
            // the locals in ascending id order.
            9 -> {
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var longField6: Long = 0L
                var longField7: Long = 0L
                var stringField8: String? = null
                // Not every default is zero or null when a field is absent. Fields 9 and 16 start
                // true, field 11 starts at -2147483648, field 30 at 100, and fields 25, 26, 31 and
                // 36 as empty strings.
                var flagField9: Boolean = true
                var flagField10: Boolean = false
                var longField11: Long = -2147483648L
                var stringField12: String? = null
                var longField14: Long = 0L
                var intField15: Int = 0
                var flagField16: Boolean = true
                var flagField18: Boolean = false
                // Field 21 is a nullable Boolean, unlike the plain flags. Both a missing field and
                // a field written with size 0 leave it null.
                var flagField21: Boolean? = null
                var longField22: Long = 0L
                var listField23: ArrayList<String>? = null
                var stringField25: String? = ""
                var stringField26: String? = ""
                var stringField27: String? = null
                var flagField28: Boolean = false
                var longField29: Long = 0L
                var intField30: Int = 100
                var stringField31: String? = ""
                var intField32: Int = 0
                var longField34: Long = 0L
                var stringField35: String? = null
                var stringField36: String? = ""
                var longField37: Long = 0L
                var intField38: Int = 0
                var longField39: Long = 0L
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> stringField2 = ParcelReader.readString(parcel, header)
                        3 -> stringField3 = ParcelReader.readString(parcel, header)
                        4 -> stringField4 = ParcelReader.readString(parcel, header)
                        5 -> stringField5 = ParcelReader.readString(parcel, header)
                        6 -> longField6 = ParcelReader.readLong(parcel, header)
                        7 -> longField7 = ParcelReader.readLong(parcel, header)
                        8 -> stringField8 = ParcelReader.readString(parcel, header)
                        9 -> flagField9 = ParcelReader.readBoolean(parcel, header)
                        10 -> flagField10 = ParcelReader.readBoolean(parcel, header)
                        11 -> longField11 = ParcelReader.readLong(parcel, header)
                        12 -> stringField12 = ParcelReader.readString(parcel, header)
                        14 -> longField14 = ParcelReader.readLong(parcel, header)
                        15 -> intField15 = ParcelReader.readInt(parcel, header)
                        16 -> flagField16 = ParcelReader.readBoolean(parcel, header)
                        18 -> flagField18 = ParcelReader.readBoolean(parcel, header)
                        21 -> {
                            // A size of 0 means the value was written as null
                            val size = ParcelReader.readSize(parcel, header)
                            // A nonzero size is passed to ensureSize together with 4, the byte
                            // width of the raw int read next. Any nonzero int then becomes true.
                            if (size == 0) {
                                flagField21 = null
                            } else {
                                ParcelReader.ensureSize(parcel, size, 4)
                                flagField21 = parcel.readInt() != 0
                            }
                        }
                        22 -> longField22 = ParcelReader.readLong(parcel, header)
                        // Field 23 is a list of strings read by ParcelReader.readStringList, and
                        // it stays null when the field is absent.
                        23 -> listField23 = ParcelReader.readStringList(parcel, header)
                        25 -> stringField25 = ParcelReader.readString(parcel, header)
                        26 -> stringField26 = ParcelReader.readString(parcel, header)
                        27 -> stringField27 = ParcelReader.readString(parcel, header)
                        28 -> flagField28 = ParcelReader.readBoolean(parcel, header)
                        29 -> longField29 = ParcelReader.readLong(parcel, header)
                        30 -> intField30 = ParcelReader.readInt(parcel, header)
                        31 -> stringField31 = ParcelReader.readString(parcel, header)
                        32 -> intField32 = ParcelReader.readInt(parcel, header)
                        34 -> longField34 = ParcelReader.readLong(parcel, header)
                        35 -> stringField35 = ParcelReader.readString(parcel, header)
                        36 -> stringField36 = ParcelReader.readString(parcel, header)
                        37 -> longField37 = ParcelReader.readLong(parcel, header)
                        38 -> intField38 = ParcelReader.readInt(parcel, header)
                        39 -> longField39 = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzr(
                    stringField2,
                    stringField3,
                    stringField4,
                    stringField5,
                    longField6,
                    longField7,
                    stringField8,
                    flagField9,
                    flagField10,
                    longField11,
                    stringField12,
                    longField14,
                    intField15,
                    flagField16,
                    flagField18,
                    flagField21,
                    longField22,
                    listField23,
                    stringField25,
                    stringField26,
                    stringField27,
                    flagField28,
                    longField29,
                    intField30,
                    stringField31,
                    intField32,
                    longField34,
                    stringField35,
                    stringField36,
                    longField37,
                    intField38,
                    longField39,
                )
            }
            // Field 1 holds a list of ints that is decoded inline here rather than by a
            // ParcelReader helper.
            6 -> {
                var initialEventsList: ArrayList<Int>? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            // A size of 0 means the list was written as null
                            val size = ParcelReader.readSize(parcel, header)
                            // The start of the payload is saved so that the position can be set to
                            // position plus size afterwards, landing on the next header whatever
                            // count said. For example, size 12 with count 2 reads 4 + 2 * 4 = 12
                            // bytes and then seeks to position + 12.
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                initialEventsList = null
                            } else {
                                val list = ArrayList<Int>()
                                // The payload starts with the element count, followed by that many
                                // ints. A count of 0 gives an empty list, not null; only size 0
                                // gives null.
                                val count = parcel.readInt()
                                for (index in 0 until count) {
                                    list.add(parcel.readInt())
                                }
                                initialEventsList = list
                                parcel.setDataPosition(position + size)
                            }
                        }
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzoo(initialEventsList)
            }
            // Field 1 is a list whose elements are each decoded with zzom.CREATOR. It stays null
            // when absent.
            7 -> {
                var delegate: ArrayList<zzom>? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> delegate = ParcelReader.readParcelableList(parcel, header, zzom.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzoq(delegate)
            }
            // Ids 1 to 8 are passed to zzpl in id order. Fields 4, 5 and 8 are nullable numbers,
            // so an absent field leaves null, while fields 1 and 3 default to 0. writeUserProperty
            // in the companion writes this layout apart from field 5.
            8 -> {
                var intField1: Int = 0
                var stringField2: String? = null
                var longField3: Long = 0L
                var longField4: Long? = null
                var floatField5: Float? = null
                var stringField6: String? = null
                var stringField7: String? = null
                var doubleField8: Double? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> intField1 = ParcelReader.readInt(parcel, header)
                        2 -> stringField2 = ParcelReader.readString(parcel, header)
                        3 -> longField3 = ParcelReader.readLong(parcel, header)
                        4 -> {
                            // A size of 0 means the value was written as null
                            val size = ParcelReader.readSize(parcel, header)
                            // Size 0 maps to null. Otherwise ensureSize receives 8, the width of
                            // the long read next.
                            if (size == 0) {
                                longField4 = null
                            } else {
                                ParcelReader.ensureSize(parcel, size, 8)
                                longField4 = parcel.readLong()
                            }
                        }
                        // readFloatObject returns a nullable Float, which matches the nullable
                        // constructor argument.
                        5 -> floatField5 = ParcelReader.readFloatObject(parcel, header)
                        6 -> stringField6 = ParcelReader.readString(parcel, header)
                        7 -> stringField7 = ParcelReader.readString(parcel, header)
                        8 -> {
                            val size = ParcelReader.readSize(parcel, header)
                            // This follows the same null-or-8-byte rule as field 4, here for a
                            // double.
                            if (size == 0) {
                                doubleField8 = null
                            } else {
                                ParcelReader.ensureSize(parcel, size, 8)
                                doubleField8 = parcel.readDouble()
                            }
                        }
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzpl(
                    intField1,
                    stringField2,
                    longField3,
                    longField4,
                    floatField5,
                    stringField6,
                    stringField7,
                    doubleField8,
                )
            }
            // Ids 1 to 3 hold uploadBatchId, timestamp and value, but zzoh takes them in the
            // reverse order value, timestamp, uploadBatchId. The constructor call has to keep that
            // order if either side changes.
            4 -> {
                var value: Int = 0
                var timestamp: Long = 0L
                var uploadBatchId: String? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> uploadBatchId = ParcelReader.readString(parcel, header)
                        2 -> timestamp = ParcelReader.readLong(parcel, header)
                        3 -> value = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzoh(value, timestamp, uploadBatchId)
            }
            // Seven fields with ids 1 to 7 are passed to zzom in id order. Field 2 is a byte array
            // and field 4 a Bundle, and both are null when absent; the longs and the int default
            // to 0.
            5 -> {
                var longField1: Long = 0L
                var bytesField2: ByteArray? = null
                var stringField3: String? = null
                var bundleField4: Bundle? = null
                var intField5: Int = 0
                var longField6: Long = 0L
                var stringField7: String? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> longField1 = ParcelReader.readLong(parcel, header)
                        2 -> bytesField2 = ParcelReader.readByteArray(parcel, header)
                        3 -> stringField3 = ParcelReader.readString(parcel, header)
                        4 -> bundleField4 = ParcelReader.readBundle(parcel, header)
                        5 -> intField5 = ParcelReader.readInt(parcel, header)
                        6 -> longField6 = ParcelReader.readLong(parcel, header)
                        7 -> stringField7 = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzom(
                    longField1,
                    bytesField2,
                    stringField3,
                    bundleField4,
                    intField5,
                    longField6,
                    stringField7,
                )
            }
            // Ids start at 2, so id 1 and any id above 6 are skipped. Field 3 is a nested object
            // decoded with zzbf.CREATOR. writeEvent in the companion writes exactly ids 2 to 6 in
            // this layout.
            3 -> {
                var stringField2: String? = null
                var paramsField3: zzbf? = null
                var stringField4: String? = null
                var longField5: Long = 0L
                var longField6: Long = 0L
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> stringField2 = ParcelReader.readString(parcel, header)
                        3 -> paramsField3 = ParcelReader.readParcelable(parcel, header, zzbf.CREATOR)
                        4 -> stringField4 = ParcelReader.readString(parcel, header)
                        5 -> longField5 = ParcelReader.readLong(parcel, header)
                        6 -> longField6 = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzbh(stringField2, paramsField3, stringField4, longField5, longField6)
            }
            // The only field read has id 2. A field with id 1 is skipped like any unknown id.
            2 -> {
                var parameters: android.os.Bundle? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> parameters = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzbf(parameters)
            }
            // A single Bundle at id 1 is passed to zzao and stays null when absent.
            1 -> {
                var currentState: android.os.Bundle? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> currentState = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzao(currentState)
            }
            // Ids 2 to 12 are read here. Field 4 is decoded with zzpl.CREATOR, and fields 8, 10
            // and 12 each with zzbh.CREATOR. The constructor takes the values in ascending id
            // order, so triggerTimeout, read at id 7, is passed after creationTimestamp and active
            // rather than in declaration order. The locals named triggerEventName and triggerEvent
            // both hold zzbh objects.
            0 -> {
                var appId: String? = null
                var origin: String? = null
                var name: zzpl? = null
                var triggerTimeout: String? = null
                var creationTimestamp: Long = 0L
                var active: Boolean = false
                var triggerTimeoutMillis: Long = 0L
                var triggerEventName: zzbh? = null
                var triggerEvent: zzbh? = null
                var timeToLiveMillis: Long = 0L
                var timedOutEvent: zzbh? = null
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> appId = ParcelReader.readString(parcel, header)
                        3 -> origin = ParcelReader.readString(parcel, header)
                        4 -> name = ParcelReader.readParcelable(parcel, header, zzpl.CREATOR)
                        5 -> creationTimestamp = ParcelReader.readLong(parcel, header)
                        6 -> active = ParcelReader.readBoolean(parcel, header)
                        7 -> triggerTimeout = ParcelReader.readString(parcel, header)
                        8 -> triggerEventName = ParcelReader.readParcelable(parcel, header, zzbh.CREATOR)
                        9 -> triggerTimeoutMillis = ParcelReader.readLong(parcel, header)
                        10 -> triggerEvent = ParcelReader.readParcelable(parcel, header, zzbh.CREATOR)
                        11 -> timeToLiveMillis = ParcelReader.readLong(parcel, header)
                        12 -> timedOutEvent = ParcelReader.readParcelable(parcel, header, zzbh.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishReading(parcel, end)
                return zzah(
                    appId,
                    origin,
                    name,
                    creationTimestamp,
                    active,
                    triggerTimeout,
                    triggerEventName,
                    triggerTimeoutMillis,
                    triggerEvent,
                    timeToLiveMillis,
                    timedOutEvent,
                )
            }
            else -> {
                // Any type without its own branch, such as 29 or a negative number, reads as a
                // field-less SignalCredentialStateResponse and skips every field present.
                val end = ParcelReader.readHeaderEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, header)
                }
                ParcelReader.finishReading(parcel, end)
                return SignalCredentialStateResponse()
            }
        }
    }

    /**
     * Each branch builds an array whose runtime element class is the selected type. Because JVM
     * arrays are covariant, the cast to Array<Any?> succeeds, but storing an object of another
     * class into the result throws ArrayStoreException. A negative size throws
     * NegativeArraySizeException. The else branch matches the fallback in createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        18 -> arrayOfNulls<CreateCredentialResponse>(size)
        19 -> arrayOfNulls<CredentialOption>(size)
        13 -> arrayOfNulls<ClearCreationOptionsResponse>(size)
        14 -> arrayOfNulls<ClearCredentialStateResponse>(size)
        28 -> arrayOfNulls<RegistrationResponse>(size)
        22 -> arrayOfNulls<GetCredentialRequest>(size)
        20 -> arrayOfNulls<CredentialTransferCapabilities>(size)
        24 -> arrayOfNulls<PendingGetCredentialHandle>(size)
        15 -> arrayOfNulls<ClearExportResponse>(size)
        23 -> arrayOfNulls<ImportCredentialsForDeviceSetupResponse>(size)
        26 -> arrayOfNulls<RegisterCreationOptionsResponse>(size)
        16 -> arrayOfNulls<ClearRegistryResponse>(size)
        17 -> arrayOfNulls<CreateCredentialHandle>(size)
        25 -> arrayOfNulls<PendingImportCredentialsHandle>(size)
        27 -> arrayOfNulls<RegisterExportResponse>(size)
        21 -> arrayOfNulls<ExportCredentialsToDeviceSetupResponse>(size)
        12 -> arrayOfNulls<PendingCallback>(size)
        11 -> arrayOfNulls<OneoffTask>(size)
        10 -> arrayOfNulls<LoyaltyCardPreviewNavArgs>(size)
        9 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzr>(size)
        6 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzoo>(size)
        7 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzoq>(size)
        8 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzpl>(size)
        4 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzoh>(size)
        5 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzom>(size)
        3 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzbh>(size)
        2 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzbf>(size)
        1 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzao>(size)
        0 -> arrayOfNulls<com.google.android.gms.measurement.internal.zzah>(size)
        else -> arrayOfNulls<SignalCredentialStateResponse>(size)
    } as Array<Any?>

    /**
     * These are writers for two of the classes that createFromParcel reads. Each wraps its fields
     * in an object header opened by beginHeader and closed by finishHeader using the returned
     * start.
     */
    companion object {
        @JvmStatic
        fun writeEvent(source: zzbh, dest: Parcel, flags: Int) {
            // The position returned here is handed to finishHeader after the last field, so every
            // field write must happen between these two calls.
            val start = ParcelWriter.beginHeader(dest)
            ParcelWriter.writeString(dest, 2, source.d)
            ParcelWriter.writeParcelable(dest, 3, source.e, flags)
            ParcelWriter.writeString(dest, 4, source.i)
            // The header for id 5 gives size 8 for the raw long written right after it. The two
            // longs are written this way instead of through a string or parcelable helper.
            ParcelWriter.writeHeader(dest, 5, 8)
            dest.writeLong(source.v)
            ParcelWriter.writeHeader(dest, 6, 8)
            dest.writeLong(source.w)
            ParcelWriter.finishHeader(dest, start)
        }

        @JvmStatic
        fun writeUserProperty(source: zzpl, dest: Parcel) {
            val start = ParcelWriter.beginHeader(dest)
            // The int at id 1 gets an explicit header of size 4, followed by its raw value.
            ParcelWriter.writeHeader(dest, 1, 4)
            dest.writeInt(source.d)
            ParcelWriter.writeString(dest, 2, source.e)
            ParcelWriter.writeHeader(dest, 3, 8)
            dest.writeLong(source.i)
            // When v is null no header is written at all, so the reader keeps its null default. A
            // present value gets a header of size 8, matching the 8 that the type 8 reader passes
            // to ensureSize for id 4.
            source.v?.let {
                ParcelWriter.writeHeader(dest, 4, 8)
                dest.writeLong(it)
            }
            ParcelWriter.writeString(dest, 6, source.w)
            ParcelWriter.writeString(dest, 7, source.X)
            // This follows the same pattern for the double at id 8. A null Y writes nothing, and
            // the reader leaves that argument null.
            source.Y?.let {
                ParcelWriter.writeHeader(dest, 8, 8)
                dest.writeDouble(it)
            }
            // Closes the object header opened at start, after the optional id 8, which makes it
            // the last field written.
            ParcelWriter.finishHeader(dest, start)
        }
    }
}
