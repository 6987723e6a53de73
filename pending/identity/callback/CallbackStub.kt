/*
 * Routes incoming Binder transactions for several callback interfaces through one base class,
 * picking the route by the stubId given at construction. Codes above 16777215 go to the base
 * Binder first, and lower codes must pass an interface-token check before any argument is read.
 * Ids 3, 6 and 8 decode the parcel here: credential results are passed to CredentialCallbackStub
 * methods, an update bundle resolves an UpdateCallback completion, and an integrity bundle
 * resolves an IntegrityCallbackStub completion. The other ids hand the parcel to abstract or open
 * hooks. Every branch decoded here calls enforceFullyConsumed before it acts on the result.
 */
package identity.callback

import android.app.PendingIntent
import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Process
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse
import com.google.android.gms.identitycredentials.ClearExportResponse
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.CreateCredentialResponse
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.integrity.IntegrityServiceException
import app.ui.avatar.ResourceUtils
import app.ui.inbox.UpdateCallback
import app.ui.inbox.UpdateInfo
import parcel.ParcelUtils
import credentials.CredentialCallbackStub
import texture.IntegrityCallbackStub
import texture.IntegrityTokenResult
import integrity.IntegrityTask

/**
 * stubId selects the branch in onTransact and must match the concrete subclass, because ids 3, 6
 * and 8 cast this to CredentialCallbackStub, UpdateCallback and IntegrityCallbackStub, and a
 * mismatch throws ClassCastException.
 */
abstract class CallbackStub(
  val stubId: Int,
) : Binder(), IInterface {
  /**
   * Registers this object under descriptor s, so an in-process queryLocalInterface with s returns
   * it and interfaceDescriptor reports s to the enforceInterface checks in onTransact.
   */
  constructor(
    s: String,
    i: Int,
  ) : this(i) {
    when (i) {
      in 1..5 -> attachInterface(this, s)
      else -> attachInterface(this, s)
    }
  }

  /**
   * The stub is its own Binder, so callers holding the interface get this same object back.
   */
  override fun asBinder(): IBinder = this

  /**
   * Hook for stubId 0, called after the token check; its return value becomes the onTransact
   * result, where false tells Binder the code was not handled.
   */
  abstract fun handleCredentialStatus(code: Int, data: Parcel, reply: Parcel): Boolean

  /**
   * Hook for stubId 1, with the same contract as handleCredentialStatus.
   */
  abstract fun handleCredentialResult(code: Int, data: Parcel, reply: Parcel): Boolean

  /**
   * Hook for stubId 4; the parcel comes first and the code second, the reverse of the other hooks.
   */
  abstract fun handleBooleanRequest(data: Parcel, code: Int): Boolean

  /**
   * Shared by stubIds 2 and 5; the default returns false, so those stubs reject every code unless
   * a subclass overrides it.
   */
  open fun handleOtherTransaction(code: Int, data: Parcel, reply: Parcel): Boolean = false

  /**
   * Returns true when the transaction was handled; any id without a branch goes straight to the
   * base Binder.
   */
  override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
    when (stubId) {
      // Id 1 routes every code to handleCredentialResult.
      1 -> {
        // Codes above 16777215 fall outside the user call range, so they are system transactions
        // such as ping or interface queries that the base Binder answers; if it does not, the code
        // still reaches the handler, with no token check.
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          // Throws SecurityException when the caller's interface token differs from this
          // descriptor, and moves the read position past the token so that argument reads start at
          // the payload.
          data.enforceInterface(interfaceDescriptor)
        }
        return handleCredentialResult(code, data, reply)
      }
      // Ids 2 and 5 both route to handleOtherTransaction.
      2 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        return handleOtherTransaction(code, data, reply)
      }
      3 -> {
        // In this branch a user code never counts as handled before decoding; only the base Binder
        // can return true early.
        val handled: Boolean
        if (code > 16777215) {
          handled = super.onTransact(code, data, reply, flags)
        } else {
          data.enforceInterface(interfaceDescriptor)
          handled = false
        }
        if (handled) return true
        // The cast runs before the code is checked, so a subclass of the wrong type fails even on
        // unknown codes.
        val callback = this as CredentialCallbackStub
        return when (code) {
          1 -> {
            // Each credential code carries a Status followed by one result object, read in that
            // order; both are held as nullable.
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val handle = ParcelUtils.readParcelable(data, PendingGetCredentialHandle.CREATOR) as PendingGetCredentialHandle?
            enforceFullyConsumed(data)
            // Code 1 forwards the status and the pending handle; returning true marks the
            // transaction as handled.
            callback.onGetCredential(status, handle)
            true
          }
          2 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, RegistrationResponse.CREATOR) as RegistrationResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          3 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ClearRegistryResponse.CREATOR) as ClearRegistryResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          4 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val handle = ParcelUtils.readParcelable(data, PendingImportCredentialsHandle.CREATOR) as PendingImportCredentialsHandle?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          5 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, RegisterExportResponse.CREATOR) as RegisterExportResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          6 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, CreateCredentialResponse.CREATOR) as CreateCredentialResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          7 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val handle = ParcelUtils.readParcelable(data, CreateCredentialHandle.CREATOR) as CreateCredentialHandle?
            enforceFullyConsumed(data)
            callback.onCreateCredential(status, handle)
            true
          }
          8 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, RegisterCreationOptionsResponse.CREATOR) as RegisterCreationOptionsResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          // Codes 9 and 10 follow the same pattern with response objects instead of handles.
          9 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ClearCredentialStateResponse.CREATOR) as ClearCredentialStateResponse?
            enforceFullyConsumed(data)
            callback.onClearCredentialState(status, response)
            true
          }
          10 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, SignalCredentialStateResponse.CREATOR) as SignalCredentialStateResponse?
            enforceFullyConsumed(data)
            callback.onSignalCredentialState(status, response)
            true
          }
          11 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ClearExportResponse.CREATOR) as ClearExportResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          12 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ImportCredentialsForDeviceSetupResponse.CREATOR) as ImportCredentialsForDeviceSetupResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          13 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ExportCredentialsToDeviceSetupResponse.CREATOR) as ExportCredentialsToDeviceSetupResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          14 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val capabilities = ParcelUtils.readParcelable(data, CredentialTransferCapabilities.CREATOR) as CredentialTransferCapabilities?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          15 -> {
            val status = ParcelUtils.readParcelable(data, Status.CREATOR) as Status?
            val response = ParcelUtils.readParcelable(data, ClearCreationOptionsResponse.CREATOR) as ClearCreationOptionsResponse?
            enforceFullyConsumed(data)
            throw UnsupportedOperationException()
          }
          else -> false
        }
      }
      // Id 4 passes the parcel to handleBooleanRequest.
      4 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        return handleBooleanRequest(data, code)
      }
      5 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        return handleOtherTransaction(code, data, reply)
      }
      6 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        // UpdateCallback supplies the manager, logger, request and completion used below.
        val callback = this as UpdateCallback
        return when (code) {
          2 -> {
            // A leading int flags whether a Bundle follows: zero means null, and any other value
            // means a Bundle is parsed from the rest of the parcel.
            val bundle = if (data.readInt() != 0) {
              Bundle.CREATOR.createFromParcel(data)
            } else {
              null
            }
            // Runs before the task is removed, so a parcel with extra bytes throws
            // BadParcelableException and leaves the completion registered and unresolved.
            enforceFullyConsumed(data)
            // Detaches the completion from the task runner before resolving it.
            callback.manager.taskRunner.removeTask(callback.completion)
            callback.logger.log("onRequestInfo")
            // A missing error.code reads as -2, so only an explicit 0 counts as success: an empty
            // bundle resolves with InstallException(-2), and error.code 5 resolves with
            // InstallException(5).
            if (bundle!!.getInt("error.code", -2) != 0) {
              callback.completion.trySetException(InstallException(bundle.getInt("error.code", -2)))
            } else {
              val request = callback.request
              // Missing keys fall back to version.code -1, install.status 0 and priority 0;
              // update.availability and the three byte counts use Bundle's own default of 0.
              val versionCode = bundle.getInt("version.code", -1)
              val updateAvailability = bundle.getInt("update.availability")
              val installStatus = bundle.getInt("install.status", 0)
              // -1 marks staleness as absent and maps to null: a missing key gives null, 3 gives
              // 3, and a stored -1 also gives null.
              val clientVersionStaleness = if (bundle.getInt("client.version.staleness", -1) != -1) {
                bundle.getInt("client.version.staleness")
              } else {
                null
              }
              val priority = bundle.getInt("in.app.update.priority", 0)
              val bytesDownloaded = bundle.getLong("bytes.downloaded")
              val totalBytesToDownload = bundle.getLong("total.bytes.to.download")
              val additionalBytesRequired = bundle.getLong("additional.size.required")
              // This size is measured from the local assetpacks directory under filesDir on the
              // binder thread, not taken from the bundle.
              val storageDirectorySize =
                app.ui.inbox.StorageHelper.directorySize(
                  java.io.File(request.storage.context.filesDir, "assetpacks"),
                )
              // Each of the four intents is read as a nullable PendingIntent, so a missing key
              // gives null.
              val immediateUpdateIntent = bundle.getParcelable<PendingIntent>("blocking.intent")
              val immediateNonblockingUpdateIntent = bundle.getParcelable<PendingIntent>("nonblocking.intent")
              val immediateDestructiveUpdateIntent = bundle.getParcelable<PendingIntent>("blocking.destructive.intent")
              val immediateDestructiveNonblockingUpdateIntent = bundle.getParcelable<PendingIntent>("nonblocking.destructive.intent")
              // The map always holds exactly these four intent keys, each with a set filled from
              // the matching "update.precondition.failures:" list; a missing list leaves the set
              // empty, and duplicates collapse, so [1, 1, 2] becomes {1, 2}.
              val updatePreconditionFailures = HashMap<String, MutableCollection<Int>>()
              updatePreconditionFailures["blocking.destructive.intent"] =
                HashSet<Int>().apply {
                  bundle.getIntegerArrayList("update.precondition.failures:blocking.destructive.intent")?.let {
                    addAll(it)
                  }
                }
              updatePreconditionFailures["nonblocking.destructive.intent"] =
                HashSet<Int>().apply {
                  bundle.getIntegerArrayList("update.precondition.failures:nonblocking.destructive.intent")?.let {
                    addAll(it)
                  }
                }
              updatePreconditionFailures["blocking.intent"] =
                HashSet<Int>().apply {
                  bundle.getIntegerArrayList("update.precondition.failures:blocking.intent")?.let {
                    addAll(it)
                  }
                }
              updatePreconditionFailures["nonblocking.intent"] =
                HashSet<Int>().apply {
                  bundle.getIntegerArrayList("update.precondition.failures:nonblocking.intent")?.let {
                    addAll(it)
                  }
                }
              // The arguments are positional, so their order must match the UpdateInfo constructor
              // parameters.
              callback.completion.trySetResult(
                UpdateInfo(
                  versionCode,
                  updateAvailability,
                  installStatus,
                  clientVersionStaleness,
                  priority,
                  bytesDownloaded,
                  totalBytesToDownload,
                  additionalBytesRequired,
                  storageDirectorySize,
                  immediateUpdateIntent,
                  immediateNonblockingUpdateIntent,
                  immediateDestructiveUpdateIntent,
                  immediateDestructiveNonblockingUpdateIntent,
                  updatePreconditionFailures,
                ),
              )
            }
            true
          }
          // Code 3 reports the end of an update and uses the same bundle framing and error.code
          // rule as code 2.
          3 -> {
            val bundle = if (data.readInt() != 0) {
              Bundle.CREATOR.createFromParcel(data)
            } else {
              null
            }
            enforceFullyConsumed(data)
            callback.manager.taskRunner.removeTask(callback.completion)
            // The completion is detached, then resolved with the error code or with success.
            callback.logger.log("onCompleteUpdate")
            if (bundle!!.getInt("error.code", -2) != 0) {
              callback.completion.trySetException(InstallException(bundle.getInt("error.code", -2)))
            } else {
              // A successful update carries no value, so the completion resolves with null.
              callback.completion.trySetResult(null)
            }
            true
          }
          else -> false
        }
      }
      8 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        // IntegrityCallbackStub supplies the holder, with its manager and packageName, plus the
        // completion and logger.
        val callback = this as IntegrityCallbackStub
        return when (code) {
          2 -> {
            val bundle = if (data.readInt() != 0) {
              Bundle.CREATOR.createFromParcel(data)
            } else {
              null
            }
            enforceFullyConsumed(data)
            val manager = callback.holder.manager
            val completion = callback.completion
            // The pending-task set is changed only under manager.lock, so this removal cannot
            // overlap other code that holds the same lock.
            synchronized(manager.lock) {
              manager.pendingTasks.remove(completion)
            }
            // An IntegrityTask built with 1 and the manager is posted to the manager's handler, so
            // it runs later on that handler's thread rather than inline.
            val task = IntegrityTask(1, manager)
            manager.handler().post(task)
            callback.logger.log("onRequestIntegrityToken")
            // getInt defaults to 0, so a bundle with no error key counts as success here, unlike
            // the -2 default on the update path.
            val errorCode = bundle!!.getInt("error")
            val exception = if (errorCode == 0) null else IntegrityServiceException(errorCode, null)
            if (exception != null) {
              callback.completion.trySetException(exception)
            } else {
              val token = bundle.getString("token")
              // Error 0 with no token still fails, with IntegrityServiceException(-100); with a
              // token present, the completion receives an IntegrityTokenResult wrapping it.
              if (token == null) {
                callback.completion.trySetException(IntegrityServiceException(-100, null))
              } else {
                val requestTokenSid = bundle.getLong("request.token.sid")
                val packageName = callback.holder.packageName
                val uid = Process.myUid()
                val pid = Process.myPid()
                val stringBuilder = ResourceUtils.concatStrings(uid, pid, "UID: [", "]  PID: [", "] ") +
                  "IntegrityDialogWrapper"
                callback.completion.trySetResult(IntegrityTokenResult(token))
              }
            }
            true
          }
          else -> false
        }
      }
      // Id 0 routes every code to handleCredentialStatus.
      0 -> {
        if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) return true
        } else {
          data.enforceInterface(interfaceDescriptor)
        }
        return handleCredentialStatus(code, data, reply)
      }
      else -> return super.onTransact(code, data, reply, flags)
    }
  }

  companion object {
    @JvmStatic
    fun enforceFullyConsumed(parcel: Parcel) {
      // dataAvail is the count of bytes between the read position and the end; for example, 8
      // unread bytes throw with "unread size: 8", while zero passes.
      val remaining = parcel.dataAvail()
      if (remaining > 0) {
        throw BadParcelableException("Parcel data not fully consumed, unread size: $remaining")
      }
    }
  }
}
