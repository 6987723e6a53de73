/*
 * Collects five component lists (fetchers, decoders, encoders, model loaders and resource
 * decoders) into ArrayList fields that the add methods append to. One constructor takes all five
 * straight from an AppInfo. The other takes three from a DeliveryPointsRepository and builds the
 * model-loader and resource-decoder lists by wrapping each entry of that repository's lazy lists.
 */
package app.drawable2;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import config.ConfigManager;
import decode2.DecoderFactory;
import encoders.ResourceEncoder;
import info.AppInfo;
import loaders.ModelLoader;
import values.IntValue;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ComponentRegistry {
    public final ArrayList fetchers;
    public final ArrayList decoders;
    public final ArrayList encoders;
    /**
     * Raw list whose element type depends on the constructor: Pairs from addModelLoader, or
     * DispatchFunction wrappers from the DeliveryPointsRepository constructor, so readers must
     * handle both.
     */
    public final ArrayList modelLoaders;
    public final ArrayList resourceDecoders;

    public ComponentRegistry(AppInfo appInfo) {
        this.fetchers = CollectionsKt.w0(appInfo.fetchers);
        this.decoders = CollectionsKt.w0(appInfo.decoders);
        this.encoders = CollectionsKt.w0(appInfo.encoders);
        this.modelLoaders = CollectionsKt.w0(appInfo.modelLoaders);
        this.resourceDecoders = CollectionsKt.w0(appInfo.resourceDecoders);
    }

    public ComponentRegistry(DeliveryPointsRepository deliveryPointsRepository) {
        this.fetchers = CollectionsKt.w0(deliveryPointsRepository.fetchers);
        this.decoders = CollectionsKt.w0(deliveryPointsRepository.decoders);
        this.encoders = CollectionsKt.w0(deliveryPointsRepository.encoders);
        // getValue forces the lazy list at construction time. Each Pair is wrapped in a
        // DispatchFunction of kind 0 instead of being stored directly.
        Iterable iterable = (List) deliveryPointsRepository.lazyModelLoaders.getValue();
        ArrayList arrayList = new ArrayList();
        for (Pair pair : (Iterable<Pair>) iterable) {
            arrayList.add(new DispatchFunction(0, pair));
        }
        this.modelLoaders = arrayList;
        // Each DecoderFactory is likewise wrapped in a SourceValues of kind 0 rather than stored
        // as is.
        Iterable iterable2 = (List) deliveryPointsRepository.lazyResourceDecoders.getValue();
        ArrayList arrayList2 = new ArrayList();
        for (DecoderFactory decoderFactory : (Iterable<DecoderFactory>) iterable2) {
            arrayList2.add(new SourceValues(decoderFactory, 0));
        }
        this.resourceDecoders = arrayList2;
    }

    /**
     * Appends to the end, so model loaders added here come after those taken from the
     * constructor's source.
     */
    public final void addModelLoader(ModelLoader modelLoader, Class cls) {
        this.modelLoaders.add(new Pair(modelLoader, cls));
    }

    public final void addDecoder(Analytics analytics, Class cls) {
        this.decoders.add(new Pair(analytics, cls));
    }

    public final void addResourceEncoder(ResourceEncoder resourceEncoder, q70.c_2 kClass) {
        this.modelLoaders.add(new ConfigManager(2, resourceEncoder, kClass));
    }

    /**
     * Stores the encoder paired with its class key, after any encoders copied in by the
     * constructor.
     */
    public final void addEncoder(IntValue intValue, q70.c_2 kClass) {
        this.encoders.add(new Pair(intValue, kClass));
    }
}
