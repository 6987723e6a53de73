/*
 * Reads metadata samples from the stream, decodes them, and delivers each result once the playback
 * position reaches its presentation time. decodeMetadata flattens entries, recursively unwrapping
 * those that wrap another supported format. render alternates two steps: it reads one sample only
 * while no result is pending, then emits the pending result once it is due, repeating while
 * anything was emitted. Delivery goes through a Handler on the supplied looper, or directly to
 * renderMetadata when there is none. renderMetadata merges the entries into the player's metadata
 * and queues listener events. Times are kept relative to streamOffsetUs, which onStreamChanged
 * sets and onDisable clears.
 */
package player.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import events.ListenerEvent;

import metadatamodel.MetadataBuilder;
import metadatamodel.MediaMetadata;
import metadatamodel.MetadataEntry;
import metadatamodel.Metadata;

import renderer.BaseRenderer;
import app.ui.holder.ExoPlayer;
import renderer.RendererOutput;

import app.util.Preconditions;

import decoders.MetadataDecoder;

import media.metadata.MotionPhotoBox;

import common.DecoderConstants;
import common.EventListenerSet;

import gcm.JsonReaderOptions;

import streams.MediaStream;

import java.util.ArrayList;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    /**
     * Created in onStreamChanged from the first format; null again after onDisable, so render
     * relies on a stream having been set.
     */
    public MetadataDecoder decoder;
    public final MetadataDecoderFactory decoderFactory;
    public boolean inputEnded;
    public boolean outputEnded;
    /**
     * Shared by render, for incoming samples, and decodeMetadata, for wrapped payloads; each use
     * resets it first, so no contents survive between uses.
     */
    public final MotionPhotoBox inputBuffer;
    public final RendererOutput output;
    /**
     * Null when no looper is given; results are then rendered synchronously on the thread calling
     * render.
     */
    public final Handler outputHandler;
    /**
     * At most one decoded result waiting for its time; while it is set, render reads no further
     * input.
     */
    public Metadata pendingMetadata;
    /**
     * Holds -9223372036854775807L while unset; getPresentationTimeUs rejects that value, so times
     * can only be computed after onStreamChanged.
     */
    public long streamOffsetUs;
    /**
     * Taken from the format's t field whenever a format is read, and stamped onto each later
     * buffer before decoding.
     */
    public long subsampleOffsetUs;

    public MetadataRenderer(RendererOutput rendererOutput, Looper looper) {
        super(5);
        this.output = rendererOutput;
        this.outputHandler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        this.inputBuffer = new MotionPhotoBox(1);
        this.streamOffsetUs = -9223372036854775807L;
    }

    /**
     * Appends entries to arrayList in order. An entry with no wrapped format, or one the factory
     * does not support, goes in as is. A supported wrapped entry is replaced by its decoded
     * entries, flattened recursively; a null decode drops it. Example: [A plain, B wrapping [C,
     * D]] yields [A, C, D].
     */
    public final void decodeMetadata(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            MetadataEntry[] metadataEntryArr = metadata.entries;
            if (i >= metadataEntryArr.length) {
                return;
            }
            androidx.media3.common.b_2 wrappedFormat = metadataEntryArr[i].getWrappedFormat();
            if (wrappedFormat == null || !this.decoderFactory.supports(wrappedFormat)) {
                arrayList.add(metadataEntryArr[i]);
            } else {
                // Entries wrapping another metadata format are decoded recursively.
                MetadataDecoderFactory metadataDecoderFactory = this.decoderFactory;
                MetadataDecoder createDecoder = metadataDecoderFactory.createDecoder(wrappedFormat);
                byte[] wrappedMetadataBytes = metadataEntryArr[i].getWrappedMetadataBytes();
                // Throws NullPointerException when a supported wrapped format comes without bytes.
                wrappedMetadataBytes.getClass();
                MotionPhotoBox motionPhotoBox = this.inputBuffer;
                // Reset, reserve and put, then flip, so the decoder reads exactly the wrapped
                // bytes from position zero.
                motionPhotoBox.reset();
                motionPhotoBox.reserve(wrappedMetadataBytes.length);
                motionPhotoBox.data.put(wrappedMetadataBytes);
                motionPhotoBox.flip();
                Metadata decode = createDecoder.decode(motionPhotoBox);
                if (decode != null) {
                    decodeMetadata(decode, arrayList);
                }
            }
            i++;
        }
    }

    /**
     * Converts a stream timestamp to one relative to the current stream start. Example: 5,000,000
     * with an offset of 1,000,000 gives 4,000,000. Neither value may be the unset sentinel.
     */
    public final long getPresentationTimeUs(long j) {
        Preconditions.checkArgument(j != -9223372036854775807L);
        Preconditions.checkArgument(this.streamOffsetUs != -9223372036854775807L);
        return j - this.streamOffsetUs;
    }

    /**
     * Lets each entry fill a builder seeded with the player's current metadata, then stores the
     * result. Event 14 is queued only when the recomputed combined metadata differs from
     * playlistMetadata. Event 28, carrying the raw metadata, is always queued before the flush.
     */
    public final void renderMetadata(Metadata metadata) {
        RendererOutput rendererOutput = this.output;
        ExoPlayer player = rendererOutput.player;
        MediaMetadata mediaMetadata = player.mediaMetadata;
        EventListenerSet listenerSet = player.listeners;
        MetadataBuilder buildUpon = mediaMetadata.buildUpon();
        int i = 0;
        while (true) {
            MetadataEntry[] metadataEntryArr = metadata.entries;
            if (i >= metadataEntryArr.length) {
                break;
            }
            metadataEntryArr[i].populateMediaMetadata(buildUpon);
            i++;
        }
        player.mediaMetadata = new MediaMetadata(buildUpon);
        MediaMetadata buildMediaMetadata = player.buildMediaMetadata();
        if (!buildMediaMetadata.equals(player.playlistMetadata)) {
            player.playlistMetadata = buildMediaMetadata;
            listenerSet.queueEvent(14, new ListenerEvent(28, rendererOutput));
        }
        listenerSet.queueEvent(28, new ListenerEvent(29, metadata));
        listenerSet.flushEvents();
    }

    @Override
    public final boolean handleMessage(Message message) {
        // render posts only what 1, so any other message is treated as impossible.
        if (message.what != 1) {
            throw new IllegalStateException();
        }
        renderMetadata((Metadata) message.obj);
        return true;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisable() {
        // Clears decoder and offset as well, so a new onStreamChanged is needed before render can
        // run again.
        this.pendingMetadata = null;
        this.decoder = null;
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long j, boolean z, boolean z2) {
        // Drops the pending result and reopens input after a seek; decoder and stream offset are
        // kept.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void onStreamChanged(androidx.media3.common.b_2[] formats, long offsetUs, long startPositionUs, MediaStream stream) {
        // Only the first format is used to build the decoder.
        androidx.media3.common.b_2 format = formats[0];
        this.decoder = this.decoderFactory.createDecoder(format);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            // Rebase the pending metadata onto the new stream offset.
            long j = metadata.presentationTimeUs;
            // Pending time was relative to the old offset; adding that offset back and subtracting
            // the new start rebases it. Example: old offset 1,000,000, pending 500,000, new start
            // 1,200,000 gives 300,000.
            long j2 = (this.streamOffsetUs + j) - startPositionUs;
            if (j != j2) {
                metadata = new Metadata(j2, metadata.entries);
            }
            this.pendingMetadata = metadata;
        }
        this.streamOffsetUs = startPositionUs;
    }

    @Override
    public final int supportsFormat(androidx.media3.common.b_2 format) {
        if (this.decoderFactory.supports(format)) {
            // Supported formats report level 4 when their P field is 0, otherwise 2; unsupported
            // formats report 0.
            return BaseRenderer.create(format.P == 0 ? 4 : 2, 0, 0, 0);
        }
        return BaseRenderer.create(0, 0, 0, 0);
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        boolean madeProgress = true;
        while (madeProgress) {
            // Reading only while nothing is pending bounds the renderer to one decoded result in
            // flight.
            if (!this.inputEnded && this.pendingMetadata == null) {
                MotionPhotoBox motionPhotoBox = this.inputBuffer;
                motionPhotoBox.reset();
                JsonReaderOptions jsonReaderOptions = this.formatHolder;
                jsonReaderOptions.clear();
                // -4 is handled as a filled buffer and -5 as a format placed in
                // formatHolder.second; any other result leaves state unchanged, and the loop then
                // stops unless a result is due.
                int readSource = readSource(jsonReaderOptions, motionPhotoBox, 0);
                if (readSource != -4) {
                    if (readSource == -5) {
                        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) jsonReaderOptions.second;
                        format.getClass();
                        this.subsampleOffsetUs = format.t;
                    }
                } else if (motionPhotoBox.hasFlag(4)) {
                    this.inputEnded = true;
                } else if (motionPhotoBox.timeUs >= this.decodeStartUs) {
                    motionPhotoBox.startOffset = this.subsampleOffsetUs;
                    motionPhotoBox.flip();
                    MetadataDecoder metadataDecoder = this.decoder;
                    String str = DecoderConstants.NAME;
                    Metadata decode = metadataDecoder.decode(motionPhotoBox);
                    if (decode != null) {
                        ArrayList arrayList = new ArrayList(decode.entries.length);
                        decodeMetadata(decode, arrayList);
                        // When flattening leaves no entries, nothing becomes pending and the
                        // sample is dropped.
                        if (!arrayList.isEmpty()) {
                            this.pendingMetadata = new Metadata(getPresentationTimeUs(motionPhotoBox.timeUs), (MetadataEntry[]) arrayList.toArray(new MetadataEntry[0]));
                        }
                    }
                }
            }
            Metadata metadata = this.pendingMetadata;
            // Due once its relative time is at or before the relative playback position; for
            // example, pending 300,000 is emitted when the position maps to 300,000 or later.
            if (metadata != null && metadata.presentationTimeUs <= getPresentationTimeUs(positionUs)) {
                Metadata metadata2 = this.pendingMetadata;
                Handler handler = this.outputHandler;
                if (handler != null) {
                    handler.obtainMessage(1, metadata2).sendToTarget();
                } else {
                    renderMetadata(metadata2);
                }
                this.pendingMetadata = null;
                madeProgress = true;
            } else {
                madeProgress = false;
            }
            // Output ends only once input has ended and the last pending result has been
            // delivered.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        }
    }
}
