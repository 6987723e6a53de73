/*
 * Runnable that runs one app-level job, chosen by the mode fixed at construction, on the
 * measurement object shared through its ServiceContext. Modes 0, 1 and 2 each call T,
 * C0().checkState() and k0 first, and require the app info's d to be non-empty. Mode 0 calls E
 * repeatedly up to a configured limit, may call D, then may call m; mode 1 passes the app info to
 * b0, and mode 2 passes it to l0 then m0.
 */
package app.measurement2;

import app.common2.Preconditions;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.measurement.internal.zzr;

public final class BatchUploadTask implements Runnable {
	public final int mode;
	public final zzr appInfo;
	public final ServiceContext owner;

	public BatchUploadTask(ServiceContext owner, zzr appInfo, int mode) {
		this.mode = mode;
		this.appInfo = appInfo;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Every case returns, so only modes other than 0, 1 and 2 reach the fallback after the
		// switch.
		switch (mode) {
			case 0: {
				ServiceContext service = owner;
				service.measurement.T();
				com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
				measurement.C0().checkState();
				measurement.k0();
				zzr info = appInfo;
				Preconditions.checkNotNull(info);
				String packageName = info.d;
				Preconditions.checkNotEmpty(packageName);
				int events;
				// With the age flag on, E gets a null package and a time cutoff; otherwise it gets
				// this package and a zero cutoff.
				boolean usePerRequest = measurement.d0().isEnabled(null, MeasurementConstants.backgroundUploadByAge);
				if (usePerRequest) {
					measurement.Z().getClass();
					long now = System.currentTimeMillis(), cutoff;
					int max = measurement.d0().getIntValue(null, MeasurementConstants.backgroundUploadMaxBatches);
					measurement.d0();
					// For example, a current time of 900,000 ms and a max age of 600,000 ms give a
					// cutoff of 300,000.
					cutoff = now - (Long) MeasurementConstants.backgroundUploadMaxAge.get(null);
					// Stops after max calls or at the first call to E that returns false; a max of
					// zero makes no calls.
					for (events = 0; events < max; events++) {
						if (!measurement.E(null, cutoff)) {
							break;
						}
					}
				} else {
					measurement.d0();
					long max = ((Integer) MeasurementConstants.backgroundUploadBatchesPerApp.get(null)).intValue();
					for (events = 0; events < max; events++) {
						if (!measurement.E(packageName, 0L)) {
							break;
						}
					}
				}
				if (measurement.d0().isEnabled(null, MeasurementConstants.backgroundUploadFlush)) {
					measurement.C0().checkState();
					measurement.D();
				}
				ClientUploadGate gate = measurement.B0;
				zzin value = zzin.b(info.W0);
				gate.checkState();
				// Continues only when W0 maps to CLIENT_UPLOAD_ELIGIBLE and the package is not
				// restricted.
				if (value != zzin.CLIENT_UPLOAD_ELIGIBLE || ClientUploadGate.isRestricted(packageName)) {
					return;
				}
				InfoItem infoItem = gate.measurement.d;
				com.google.android.gms.measurement.internal.d_2.R(infoItem);
				b8_2 record = infoItem.findRecord(packageName);
				// A missing record, a false H or an empty I().u() also ends the job before m is
				// called.
				if (record == null || !record.H() || record.I().u().isEmpty()) {
					return;
				}
				measurement.K().uploadLog.logMessageWithValue(packageName, "[sgtm] Going background, trigger client side upload. appId");
				measurement.Z().getClass();
				measurement.m(packageName, System.currentTimeMillis());
				return;
			}
			case 1: {
				ServiceContext service = owner;
				service.measurement.T();
				com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
				measurement.C0().checkState();
				measurement.k0();
				zzr info = appInfo;
				Preconditions.checkNotEmpty(info.d);
				measurement.b0(info);
				return;
			}
			case 2: {
				ServiceContext service = owner;
				service.measurement.T();
				com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
				measurement.C0().checkState();
				measurement.k0();
				zzr info = appInfo;
				Preconditions.checkNotEmpty(info.d);
				measurement.l0(info);
				measurement.m0(info);
				return;
			}
		}
		com.google.android.gms.measurement.internal.d_2 measurement = owner.measurement;
		measurement.T();
		measurement.l0(appInfo);
	}
}
