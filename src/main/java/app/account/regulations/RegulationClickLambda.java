/*
 * Click callback that passes the stored regulation element to the adapter's onItemClick function;
 * RegulationContentLambda creates it for both of its clickable bodies.
 */
package app.account.regulations;

import com.renneno.ecommerce.data.api.models.RegulationElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegulationClickLambda implements Function0 {
    public final int classId;
    public final RegulationsGroupAdapter onItemClick;
    public final RegulationElement element;

    public RegulationClickLambda(RegulationsGroupAdapter regulationsGroupAdapter, RegulationElement regulationElement, int i) {
        this.classId = i;
        this.onItemClick = regulationsGroupAdapter;
        this.element = regulationElement;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so any classId value gives identical behaviour.
        switch (this.classId) {
            case 0:
                {
                    RegulationElement regulationElement = this.element;
                    // The callback is fetched through getOnItemClick() on each click rather than
                    // when the lambda is built.
                    this.onItemClick.getOnItemClick().invoke(regulationElement);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RegulationElement regulationElement = this.element;
                    this.onItemClick.getOnItemClick().invoke(regulationElement);
                    return Unit.INSTANCE;
                }
        }
    }
}
