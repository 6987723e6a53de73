/*
 * Turns each incoming value into a ConstraintsStatus and hands it to a channel through trySend,
 * which does not suspend. The a_2 controller's e result chooses the status: true gives
 * ConstraintsUnmet carrying d(), and false gives the shared ConstraintsSatisfied instance.
 */
package app.work.constraints;

import androidx.work.impl.constraints.controllers.a_2;

import app.coroutines.ChannelProducer;
import app.coroutines.ChannelScope;
import app.work.state.ConstraintsSatisfied;
import app.work.state.ConstraintsStatus;
import app.work.state.ConstraintsUnmet;

public final class ConstraintStateEmitter {
  public final a_2 controller;
  public final ChannelScope channel;
  
  public ConstraintStateEmitter(a_2 controller, ChannelScope channel)
  {
    this.controller = controller;
    this.channel = channel;
  }
  
  public final void emit(Object paramObject)
  {
    a_2 controller = this.controller;
    ConstraintsStatus uiState;
    if (controller.e(paramObject)) {
      uiState = new ConstraintsUnmet(controller.d());
    } else {
      uiState = ConstraintsSatisfied.INSTANCE;
    }
    // The channel must be a ChannelProducer at runtime, or this cast throws ClassCastException.
    ChannelProducer producer = (ChannelProducer) this.channel;
    producer.trySend(uiState);
  }
}
