/*
 * Collects stored ANR reports and sends up to five of them in one batch. It returns early when
 * CrashShield shields the class or when WishListRepository reports a restriction. It lists the
 * reports directory through AnrFileFilter, builds a report for each file, keeps only the valid
 * ones and sorts them with ReportComparator. The selected reports go into a JSONArray that is sent
 * under the "anr_reports" key. Any Throwable is caught and passed to CrashShield instead of
 * reaching the caller.
 */
package app.anr;

import app.crashlytics.AnrFileFilter;
import app.util.CrashReportBuilder;
import app.util.SdkStackFrameFilter;

import crash2.CrashShield;

import instrument.AnrReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.json.JSONArray;

import ranges.IntMath;

import repository.WishListRepository;

import sorting.ReportComparator;

public abstract class AnrReportUploader {
    public static final AtomicBoolean sendStarted = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        // A shielded class does no work at all, not even the directory scan.
        if (CrashShield.isShielded(AnrReportUploader.class)) {
            return;
        }
        try {
            boolean restricted = WishListRepository.isRestricted();
            if (restricted) {
                return;
            }

            File reportsDirectory = SdkStackFrameFilter.getReportsDirectory();
            File[] anrFiles0;
            // Both a missing directory and a failed listing become an empty array, so the later
            // loops run zero times and an empty batch is still sent.
            if (reportsDirectory == null) {
                anrFiles0 = new File[0];
            } else {
                anrFiles0 = reportsDirectory.listFiles(new AnrFileFilter(6));
                if (anrFiles0 == null) {
                    anrFiles0 = new File[0];
                }
            }
            // Each file turns into exactly one report, valid or not; filtering happens only in the
            // next loop.
            ArrayList reports = new ArrayList(anrFiles0.length);
            int anrFilesCount = anrFiles0.length;

            for (int i = 0; i < anrFilesCount; i++) {
                File file = anrFiles0[i];
                reports.add(CrashReportBuilder.fromFile(file));
            }

            ArrayList anrReports = new ArrayList();
            Iterator anrReportIterator = reports.iterator();

            // The loop adds valid reports until the iterator runs out, and only then does the
            // exhausted branch sort, select, send and return.
            while (true) {
                if (!anrReportIterator.hasNext()) {
                    // Sorting happens after filtering, so the five-report cap counts only valid
                    // reports.
                    List reportsSorted = CollectionsKt.sortedWith(anrReports, new ReportComparator(10));
                    JSONArray reports0 = new JSONArray();
                    // At most five of the sorted valid reports are sent.
                    Iterator reportsSelected = IntMath.range(0, Math.min(reportsSorted.size(), 5)).iterator();

                    // The index bound is the smaller of the list size and five: with 8 valid
                    // reports indices 0 to 4 are put, with 3 reports indices 0 to 2.
                    while (reportsSelected.hasNext()) {
                        int index = ((IntIterator) reportsSelected).nextInt();
                        reports0.put(reportsSorted.get(index));
                    }

                    // The response handler receives the whole sorted list, not only the reports
                    // placed in the array.
                    SdkStackFrameFilter.sendReports("anr_reports", reports0, new ReportResponseHandler(reportsSorted, 0));
                    return;
                }
                Object reportSelected = anrReportIterator.next();

                // The cast assumes CrashReportBuilder.fromFile returns AnrReport instances; any
                // other type would throw and end up in the catch block.
                if (((AnrReport) reportSelected).isValid()) {
                    anrReports.add(reportSelected);
                }
            }
        } catch (Throwable throwable) {
            // A failure at any step, including the send, is logged and the method returns without
            // rethrowing.
            CrashShield.logCrash(AnrReportUploader.class, throwable);
        }
    }
}
