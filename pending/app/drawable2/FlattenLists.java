/*
 * Deferred computation that gathers an owner's list of list-producing functions into one new
 * ArrayList. Kind 0 reads modelLoaderSources, and any other kind reads resourceDecoderSources.
 * Each function is invoked in index order, and its List is passed with the result to f0_2.t. Then
 * the owner's field is replaced with EmptyList.d, so the original sources are no longer held.
 */
package app.drawable2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.f0_2;
import kotlin.jvm.functions.Function0;

public final class FlattenLists implements Function0 {
    public final int kind;
    public final DeliveryPointsRepository owner;

    public FlattenLists(DeliveryPointsRepository deliveryPointsRepository, int kind) {
        this.kind = kind;
        this.owner = deliveryPointsRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeliveryPointsRepository deliveryPointsRepository = this.owner;
                List list = deliveryPointsRepository.modelLoaderSources;
                ArrayList arrayList = new ArrayList();
                // The size is read once before the loop, and the loop calls the functions strictly
                // by index.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    f0_2.t(arrayList, (List) ((Function0) list.get(i)).invoke());
                }
                // The field is replaced only after every source has run; if one throws, the
                // exception propagates and the owner keeps its sources.
                deliveryPointsRepository.modelLoaderSources = EmptyList.d;
                return arrayList;
            default:
                DeliveryPointsRepository deliveryPointsRepository2 = this.owner;
                List list2 = deliveryPointsRepository2.resourceDecoderSources;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    f0_2.t(arrayList2, (List) ((Function0) list2.get(i2)).invoke());
                }
                deliveryPointsRepository2.resourceDecoderSources = EmptyList.d;
                return arrayList2;
        }
    }
}
