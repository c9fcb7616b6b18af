// Replacement for the maker's library: NoraLogger.
package net.rendavan.library.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class NoraLogger {
    private final Logger logger;

    private NoraLogger(Logger logger) {
        this.logger = logger;
    }

    public static NoraLogger get() {
        return new NoraLogger(LogManager.getLogger(NoraHelper.STACK_WALKER.getCallerClass()));
    }

    public static NoraLogger get(String modId, Class<?> type) {
        return new NoraLogger(LogManager.getLogger(modId + "/" + type.getSimpleName()));
    }

    public void info(String message, Object... args) {
        logger.info(message, args);
    }

    public void debug(String message, Object... args) {
        logger.debug(message, args);
    }

    public void error(String message, Object... args) {
        logger.error(message, args);
    }
}
