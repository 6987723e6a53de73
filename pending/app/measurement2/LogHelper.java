/*
 * Fixed-configuration front end to ErrorLogger that stores a level and two flags once and passes
 * them, with a message and up to three values, to writeLog. The overloads differ only in how many
 * values they supply, and every value slot they leave unused is sent as null.
 */
package app.measurement2;

public final class LogHelper {
    public final int level;
    public final boolean enabled;
    public final boolean debug;
    public final ErrorLogger logger;

    public LogHelper(ErrorLogger logger, int level, boolean enabled, boolean debug) {
        this.logger = logger;
        this.level = level;
        this.enabled = enabled;
        this.debug = debug;
    }

    public final void logMessage(String message) {
        this.logger.writeLog(this.level, this.enabled, this.debug, message, null, null, null);
    }

    public final void logMessageWithValue(Object value, String message) {
        this.logger.writeLog(this.level, this.enabled, this.debug, message, value, null, null);
    }

    public final void logMessageWithTwoValues(Object firstValue, Object secondvalue, String message) {
        this.logger.writeLog(this.level, this.enabled, this.debug, message, firstValue, secondvalue, null);
    }

    /**
     * Unlike the other overloads, this one takes the message as its first argument.
     */
    public final void logMessageWithThreeValues(String message, Object firstValue, Object secondValue, Object thirdValue) {
        this.logger.writeLog(this.level, this.enabled, this.debug, message, firstValue, secondValue, thirdValue);
    }
}
