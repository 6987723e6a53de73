/*
 * Runs one of two event store operations for a single transport context, chosen by the kind fixed
 * at construction and performed when provideValue is called. Kind 0 answers whether any stored
 * event belongs to the context, inside one database transaction. Any other kind hands the store a
 * TaskDispatcher built for the context and returns the query result as an Iterable.
 */
package transport.runtime;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import persistence.SqliteEventStore;
import app.dispatch2.TaskDispatcher;

import app.provider.ValueProvider;

import transport.TransportContext;

import upload.EventUploader;

/**
 * Event store work for one transport context: kind 0 checks whether it has stored events, any
 * other kind queries them.
 */
public final class EventStoreTask implements ValueProvider {
    public final int kind;
    public final EventUploader storeHolder;
    public final TransportContext transportContext;

    public EventStoreTask(EventUploader eventUploader, TransportContext transportContext, int i)
    {
        this.kind = i;
        this.storeHolder = eventUploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object provideValue()
    {
        int i = kind;
        TransportContext transportContext = this.transportContext;
        EventUploader eventUploader = this.storeHolder;
        switch (i) {
        case 0:
            // The uploader's eventStore must be a SqliteEventStore for either kind, or the cast
            // throws.
            SqliteEventStore sqliteEventStore = (SqliteEventStore) eventUploader.eventStore;
            SQLiteDatabase db = sqliteEventStore.getDatabase();
            db.beginTransaction();
            try {
                Long contextId = SqliteEventStore.findContextId(db, transportContext);
                Boolean hasEvents;
                // A context with no stored id cannot own events, so the answer is false without
                // running the query.
                if (contextId == null) {
                    hasEvents = Boolean.FALSE;
                } else {
                    // LIMIT 1 stops at the first matching row, so moveToNext is true only if at
                    // least one event exists.
                    Cursor cursor = sqliteEventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                    try {
                        hasEvents = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                // Marking success before endTransaction makes it commit; an exception before this
                // line leaves it unmarked, so endTransaction rolls back.
                db.setTransactionSuccessful();
                return hasEvents;
            } finally {
                db.endTransaction();
            }
        default:
            SqliteEventStore batchStore = (SqliteEventStore) eventUploader.eventStore;
            return (Iterable) batchStore.query(new TaskDispatcher(0, batchStore, transportContext));
        }
    }
}
