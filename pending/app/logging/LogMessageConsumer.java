/*
 * Receives each emitted value, casts it to String, wraps it as a message and appends it to
 * MessageLog, then returns Unit; a value that is not a String throws ClassCastException.
 */
package app.logging;

import kotlin.Unit;

import la0.f_2;

import logs.MessageLog;

import messages.MessageFactory;

import app.coroutine.a_2;

public final class LogMessageConsumer implements f_2 {
    @Override
    public final Object a(Object string, a_2 continuation) {
        String message = (String) string;
        MessageLog.add(MessageFactory.create(message));
        return Unit.INSTANCE;
    }
}
